/*
 * Callback receiving the email and two phone numbers the user confirmed in a dialog.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;

public interface ContactConfirmationListener {
    void onContactInformationConfirmed(DialogInterface dialog, String email, String phone1, String phone2);
}
