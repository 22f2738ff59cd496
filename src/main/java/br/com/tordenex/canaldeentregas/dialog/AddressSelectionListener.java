/*
 * Callback an activity implements to receive the address chosen in the address dialog, together
 * with that dialog.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressEntity;

public interface AddressSelectionListener {

	void onAddressSelected( DialogInterface dialog, GoogleMapsLocationAddressEntity address );

}
