package br.com.tordenex.canaldeentregas.widget.ui;

import android.view.View;

/**
 * Increment handler. It reads the displayed number, adds one with no upper limit, shows the
 * result, then notifies the listener.
 */
class NumberSwitcher$1 implements View.OnClickListener {
	 NumberSwitcher$1(NumberSwitcher switcher) {
		this.switcher = switcher;
	}
	
	final NumberSwitcher switcher;
	
	 @Override
	 public void onClick(View v) {
		            String value = switcher.valueView.getText().toString().trim();
		            int newValue = Integer.valueOf(value == null ? "1" : value);
		
		            int oldValue = newValue;
		
		            newValue++;
		
		            switcher.valueView.setText(String.valueOf(newValue));
		
		            if (switcher.listener != null)
		                switcher.listener.onNumberChanged(switcher, oldValue, newValue);
		        }
}
