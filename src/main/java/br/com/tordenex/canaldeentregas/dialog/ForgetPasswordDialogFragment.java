package br.com.tordenex.canaldeentregas.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Asks for the e-mail to send a password recovery message to. The field is prefilled with the
 * address passed to newInstance.
 */
public class ForgetPasswordDialogFragment extends DialogFragment {

    public static String TAG = ForgetPasswordDialogFragment.class.getSimpleName();
    public static String ARG_EMAIL = "argemail";

    @InjectView(R.id.etEmail) EditText etEmail;

    private String email;

    public ForgetPasswordDialogFragment() {
    }

    public static ForgetPasswordDialogFragment newInstance(String email) {
        ForgetPasswordDialogFragment fragment = new ForgetPasswordDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_EMAIL, email);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a non-null e-mail is kept. Otherwise the field starts empty.
        if (getArguments() != null && getArguments().getString(ARG_EMAIL) != null) {
            email = getArguments().getString(ARG_EMAIL);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Cancel has no listener, so it only dismisses the dialog.
        builder.setTitle(R.string.forget_password_dialog_title)
                .setPositiveButton(R.string.button_text_ok, confirmListener)
                .setNegativeButton(R.string.button_text_cancel, null);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customDialogView = inflater.inflate(R.layout.dialog_forget_password, null);

        ButterKnife.inject(this, customDialogView);

        if (email != null) {
            etEmail.setText(email);
        }

        builder.setView(customDialogView);

        return builder.create();
    }

    /**
     * OK starts the recovery request. The dialog closes on click, so the result is shown by a
     * listener tied to the activity.
     */
    private DialogInterface.OnClickListener confirmListener = new ForgetPasswordDialogFragment$1(this);
}
