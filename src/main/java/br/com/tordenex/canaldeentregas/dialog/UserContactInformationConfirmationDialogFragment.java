/*
 * Asks the user to confirm an email and up to two phone numbers before they are passed on.
 * newInstance stores the prefilled values in the arguments, onCreate copies them into fields, and
 * onCreateDialog inflates the layout, binds the EditTexts through ButterKnife and fills each value
 * that is not null. The OK button runs confirm, which requires a non-blank email and first phone
 * and otherwise shows a toast while leaving the dialog open. On success it notifies the host
 * activity if that activity implements ContactConfirmationListener, hides the keyboard and
 * dismisses the dialog. Cancel only hides the keyboard before AlertDialog closes it.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class UserContactInformationConfirmationDialogFragment extends DialogFragment {

    public static String TAG = UserContactInformationConfirmationDialogFragment.class.getSimpleName();
    public static String ARG_EMAIL = "argemail";
    public static String ARG_PHONE1 = "argphone1";
    public static String ARG_PHONE2 = "argphone2";
    /**
     * Set in onAttach only when the activity implements the interface, otherwise null.
     */
    private ContactConfirmationListener confirmationListener;
    private String email;
    private String phone1;
    private String phone2;
    /**
     * These three are filled by ButterKnife.inject in onCreateDialog and are null before that
     * call.
     */
    @InjectView(R.id.etEmail)
    EditText etEmail;
    @InjectView(R.id.etPhone1)
    EditText etPhone1;
    @InjectView(R.id.etPhone2)
    EditText etPhone2;


    /**
     * Given to the builder so that a positive button exists; onStart then replaces the button's
     * own click handler, so this listener is not reached from that button.
     */
    private DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            confirm();
        }
    };

    public UserContactInformationConfirmationDialogFragment() {
    }

    final void confirm(){
        String enteredEmail = etEmail.getText().toString().trim();
        String enteredPhone1 = etPhone1.getText().toString().trim();
        String enteredPhone2 = etPhone2.getText().toString().trim();
        if ( enteredEmail.isEmpty() || enteredPhone1.isEmpty()) {
            CartBadgeUtil.showToastMessage(getActivity(), R.string.required_contact_information_field_validation_message);
        } else {
            // With no listener the entered values are not reported, but the dialog still closes.
            if ( confirmationListener != null ){
                confirmationListener.onContactInformationConfirmed( getDialog(), enteredEmail, enteredPhone1, enteredPhone2 );
            }
            // Hides the keyboard through the dialog, so this call comes before dismiss.
            EnvironmentUtil.hideSoftKeyboard(getDialog());
            dismiss();
        }
    }

    public static UserContactInformationConfirmationDialogFragment newInstance( String email, String phone1, String phone2 ) {
        UserContactInformationConfirmationDialogFragment f = new UserContactInformationConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString( ARG_EMAIL, email);
        args.putString( ARG_PHONE1, phone1);
        args.putString( ARG_PHONE2, phone2);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if ( activity instanceof  ContactConfirmationListener ) {
            this.confirmationListener = (ContactConfirmationListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value passed to newInstance as null stays null here, and onCreateDialog then leaves
        // that field empty.
        if (getArguments() != null) {
            email = getArguments().getString(ARG_EMAIL);
            phone1 = getArguments().getString(ARG_PHONE1);
            phone2 = getArguments().getString(ARG_PHONE2);

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //Build the Alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.user_contact_information_confirmation_dialog_title);
        builder.setPositiveButton(R.string.button_text_ok, okClickListener);
        builder.setNegativeButton(R.string.button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EnvironmentUtil.hideSoftKeyboard(dialog);
            }
        });

        //Inflate and load the layout of the dialog
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_contact_confirmation, null);
        // Must run after inflation and before the setText calls below, which use the bound fields.
        ButterKnife.inject(this, view);
        if (email != null){
            etEmail.setText(email);
        }
        if (phone1 != null){
            etPhone1.setText(phone1);
        }

        if (phone2 != null){
            etPhone2.setText(phone2);
        }

        // add text fields into the dialog
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AlertDialog)getDialog()).getButton(Dialog.BUTTON_POSITIVE).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

}
