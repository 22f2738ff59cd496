/*
 * Callback carrying a float value chosen in a dialog, with that dialog.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;

public interface ValueSelectionListener {
	void onValueSelected(DialogInterface dialog, float value);
}
