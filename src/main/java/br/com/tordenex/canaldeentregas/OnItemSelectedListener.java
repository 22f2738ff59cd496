package br.com.tordenex.canaldeentregas;

/**
 * Callback notified when an item is selected.
 */
public interface OnItemSelectedListener {
	/**
	 * Called with the position of the selected item.
	 */
	void onItemSelected(int position);
}
