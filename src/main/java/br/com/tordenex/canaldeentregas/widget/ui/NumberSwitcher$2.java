package br.com.tordenex.canaldeentregas.widget.ui;

import android.view.View;

class NumberSwitcher$2 implements View.OnClickListener {
	 NumberSwitcher$2(NumberSwitcher switcher) {
		this.switcher = switcher;
	}
	
	final NumberSwitcher switcher;
	
	 @Override
	 public void onClick(View v) {
		            String value = switcher.valueView.getText().toString().trim();
		            int newValue = Integer.valueOf(value == null ? "1" : value);
		
		            int oldValue = newValue;
		
		            newValue--;
		            // At 1 the value stays 1. The listener is still called, with old and new
		            // values equal.
		            if (newValue <= 0) newValue = oldValue;
		
		            switcher.valueView.setText(String.valueOf(newValue));
		
		            if (switcher.listener != null)
		                switcher.listener.onNumberChanged(switcher, oldValue, newValue);
		        }
}
