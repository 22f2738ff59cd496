/*
 * Callback that receives the switcher plus its value before and after each change.
 */
package br.com.tordenex.canaldeentregas.widget.ui;

public interface NumberChangeListener {
    public void onNumberChanged(NumberSwitcher switcher, int oldNumber, int newNumber);
}
