/*
 * A horizontal quantity picker built in code: a minus button, a read-only number text and a plus
 * button, starting at 1. Each click listener parses the current text, steps it by one, writes it
 * back and then notifies the optional NumberChangeListener with the old and new values. setValue
 * writes a value directly and also notifies. The number is stored only as the displayed text, so
 * getValue and both listeners rely on it holding a plain integer.
 */
package br.com.tordenex.canaldeentregas.widget.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberSwitcher extends LinearLayout {
    /**
     * Field initializers run before the constructor body, so both listeners already exist when
     * initViews attaches them.
     */
    private View.OnClickListener incrementListener = new IncrementClickListener(this);

    private View.OnClickListener decrementListener = new DecrementClickListener(this);

    private Button decrementButton;
    private Button incrementButton;
    TextView valueView;

    NumberChangeListener listener;

    public NumberSwitcher(Context context) {
        this(context, null);
    }

    public NumberSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {
        // Converts 40dp to pixels for the current density, e.g. 80 px at density 2.0. Both buttons
        // share this one LayoutParams object as their width.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams((int) dp, LayoutParams.WRAP_CONTENT);

        decrementButton = new Button(context);
        decrementButton.setLayoutParams(params);
        decrementButton.setText(" - ");
        decrementButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        decrementButton.setOnClickListener(decrementListener);

        incrementButton = new Button(context);
        incrementButton.setLayoutParams(params);
        incrementButton.setText(" + ");
        incrementButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        incrementButton.setOnClickListener(incrementListener);

        // The number text gets its own 50dp-wide params, which leaves the buttons' shared params
        // untouched.
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        params = new LayoutParams((int) dp, LayoutParams.WRAP_CONTENT);

        valueView = new TextView(context);
        valueView.setLayoutParams(params);
        valueView.setGravity(Gravity.CENTER);
        valueView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The text is disabled so that the number changes only through the buttons or setValue.
        valueView.setEnabled(false);
        valueView.setTextColor(Color.BLACK);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        valueView.setText("1");

        setOrientation(HORIZONTAL);
        addView(decrementButton, 0);
        addView(valueView, 1);
        addView(incrementButton, 2);
    }

    public int getValue() {
        String value = valueView.getText().toString().trim();
        // Throws NumberFormatException if the text is not an integer. Every writer in this class
        // only ever writes integers.
        return Integer.valueOf(value);
    }

    public void setNumberSwitcherListener(NumberChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(int value) {
        // Values below 1 are silently ignored, keeping the same floor of 1 that the decrement
        // listener enforces. A successful call reports the new value as both old and new, e.g.
        // setValue(4) reports (4, 4).
        if (value >= 1) {
            valueView.setText(String.valueOf(value));

            if (listener != null)
                listener.onNumberChanged(this, value, value);
        }
    }

    static class IncrementClickListener implements View.OnClickListener {
    	 IncrementClickListener(NumberSwitcher switcher) {
    		this.switcher = switcher;
    	}

    	final NumberSwitcher switcher;

    	 @Override
    	 public void onClick(View v) {
    		            String value = switcher.valueView.getText().toString().trim();
    		            int newValue = Integer.valueOf(value);

    		            // The old value is kept for the listener, e.g. 3 becomes 4 and reports (3,
    		            // 4). No upper bound is applied.
    		            int oldValue = newValue;

    		            newValue++;

    		            switcher.valueView.setText(String.valueOf(newValue));

    		            if (switcher.listener != null)
    		                switcher.listener.onNumberChanged(switcher, oldValue, newValue);
    		        }
    }

    static class DecrementClickListener implements View.OnClickListener {
    	 DecrementClickListener(NumberSwitcher switcher) {
    		this.switcher = switcher;
    	}

    	final NumberSwitcher switcher;

    	 @Override
    	 public void onClick(View v) {
    		            String value = switcher.valueView.getText().toString().trim();
    		            int newValue = Integer.valueOf(value);

    		            int oldValue = newValue;

    		            newValue--;
    		            // The value never drops below 1: at 1 the step is undone, and the listener
    		            // still fires with (1, 1).
    		            if (newValue <= 0) newValue = oldValue;

    		            switcher.valueView.setText(String.valueOf(newValue));

    		            if (switcher.listener != null)
    		                switcher.listener.onNumberChanged(switcher, oldValue, newValue);
    		        }
    }
}
