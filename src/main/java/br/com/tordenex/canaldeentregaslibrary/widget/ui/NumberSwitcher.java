/*
 * Builds a horizontal counter widget in code, with a minus button, a centered number display that
 * starts at 1, and a plus button. Both click handlers and getValue read the current number back
 * from the display's text, so that text is the only place the value is stored. The counter stays
 * at 1 or above: minus will not go below 1, and setValue ignores values under 1. A listener set
 * through setNumberSwitcherListenet is told of changes with the old and new values.
 */
package br.com.tordenex.canaldeentregaslibrary.widget.ui;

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
    private Button btnMinus;
    private Button btnPlus;
    TextView tvNumber;

    NumberSwitcherListener mListener;

    public NumberSwitcher(Context context)
    {
        this(context, null);
    }

    public NumberSwitcher(Context context, AttributeSet attrs)
    {
        super(context,attrs);

        createControls(context);
    }

    private void createControls(Context context)
    {
        // Both buttons share this 40 dp wide params object. applyDimension converts dp to pixels,
        // so on a screen with density 3.0 the width is 120 px.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.getResources().getDisplayMetrics()), LayoutParams.WRAP_CONTENT);

        //Minus button
        btnMinus = new Button(context);
        btnMinus.setLayoutParams(buttonParams);
        btnMinus.setText(" - ");
        btnMinus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btnMinus.setOnClickListener(minusClick);

        //Plus button
        btnPlus = new Button(context);
        btnPlus.setLayoutParams(buttonParams);
        btnPlus.setText(" + ");
        btnPlus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btnPlus.setOnClickListener(plusClick);

        LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.getResources().getDisplayMetrics()), LayoutParams.WRAP_CONTENT);

        tvNumber = new TextView(context);
        tvNumber.setLayoutParams(numberParams);
        tvNumber.setGravity(Gravity.CENTER);
        tvNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The display is disabled so the user cannot type into it. Its value changes only through
        // the buttons or setValue.
        tvNumber.setEnabled(false);
        tvNumber.setTextColor(Color.BLACK);
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvNumber.setText("1");

        this.setOrientation(LinearLayout.HORIZONTAL);

        // The fixed indices put minus on the left, the number in the middle and plus on the right.
        this.addView(btnMinus, 0);
        this.addView(tvNumber, 1);
        this.addView(btnPlus, 2);
    }

    private View.OnClickListener plusClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String sNumber = tvNumber.getText().toString().trim();
            if(sNumber == null)
                sNumber = "1";

            int iCurrent = Integer.valueOf(sNumber);
            int iNumber = iCurrent + 1;

            tvNumber.setText(String.valueOf(iNumber));

            // The listener is called after the display has been updated, with the values from
            // before and after the click.
            if(mListener != null)
                mListener.onValueChanged(NumberSwitcher.this, iCurrent, iNumber);
        }
    };

    private View.OnClickListener minusClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String sNumber = tvNumber.getText().toString().trim();
            if(sNumber == null)
                sNumber = "1";

            int iCurrent = Integer.valueOf(sNumber);
            int iNumber = iCurrent - 1;
            // At 1, subtracting gives 0, so the value stays at 1. The listener is still called, in
            // this case with (1, 1).
            if(iNumber <= 0)
                iNumber = iCurrent;

            tvNumber.setText(String.valueOf(iNumber));

            if(mListener != null)
                mListener.onValueChanged(NumberSwitcher.this, iCurrent, iNumber);
        }
    };

    public int getValue()
    {
        String sNumber = tvNumber.getText().toString().trim();
        if(sNumber == null)
            sNumber = "1";

        return Integer.valueOf(sNumber);
    }

    public void setNumberSwitcherListenet(NumberSwitcherListener l)
    {
        mListener = l;
    }

    public void setValue(int iValue)
    {
        // Values below 1 are dropped without a listener call. For an accepted value the listener
        // gets the same number as both old and new, because the earlier value is never read.
        if(iValue >= 1)
        {
            tvNumber.setText(String.valueOf(iValue));

            if(mListener != null)
                mListener.onValueChanged(NumberSwitcher.this, iValue, iValue);
        }
    }

    public interface NumberSwitcherListener {
        void onValueChanged(NumberSwitcher numberSwitcher, int oldValue, int iNewValue);
    }

}
