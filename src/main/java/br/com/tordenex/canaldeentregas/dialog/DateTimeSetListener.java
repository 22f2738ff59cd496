/*
 * Callbacks for a date and time picked in a dialog, or for its cancellation.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;

public interface DateTimeSetListener {

	void onDateTimeSet( DialogInterface dialog, int year, int month, int day, int hourOfDay, int minute );

	void onCancelled( DialogInterface dialog );

}
