/*
 * Shows a dialog with an email field, prefilled from the arguments, and on OK starts a password
 * recovery task for the trimmed text. newInstance stores the email, onCreate copies it when
 * present, and onCreateDialog inflates the layout, binds etEmail and fills it in.
 * ConfirmClickListener builds a RecoverPasswordTask with the fragment's activity, attaches a
 * RecoveryResultListener that holds the same activity, and runs the task. When the task finishes,
 * that listener shows a toast with either the success text or the task's error message.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.RecoverPasswordListener;
import br.com.tordenex.canaldeentregas.sync.RecoverPasswordTask;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ForgetPasswordDialogFragment extends DialogFragment {

    public static String TAG = ForgetPasswordDialogFragment.class.getSimpleName();
    public static String ARG_EMAIL = "argemail";

    @InjectView(R.id.etEmail) EditText etEmail;

    /**
     * Stays null when no email was given, and the field then keeps whatever the layout defines.
     */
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

        // A missing arguments bundle and a missing email key both leave email null.
        if (getArguments() != null && getArguments().getString(ARG_EMAIL) != null) {
            email = getArguments().getString(ARG_EMAIL);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.forget_password_dialog_title)
                .setPositiveButton(R.string.button_text_ok, confirmListener)
                .setNegativeButton(R.string.button_text_cancel, null);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customDialogView = inflater.inflate(R.layout.dialog_forget_password, null);

        // Binding must come before the prefill below, because etEmail is found inside
        // customDialogView.
        ButterKnife.inject(this, customDialogView);

        if (email != null) {
            etEmail.setText(email);
        }

        builder.setView(customDialogView);

        return builder.create();
    }

    private DialogInterface.OnClickListener confirmListener = new ConfirmClickListener(this);

    static class ConfirmClickListener implements DialogInterface.OnClickListener {
        final ForgetPasswordDialogFragment fragment;

        ConfirmClickListener(ForgetPasswordDialogFragment forgetPasswordDialogFragment) {
            this.fragment = forgetPasswordDialogFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The task and its result listener use the activity rather than the fragment, because
            // AlertDialog dismisses the dialog as soon as this listener returns.
            FragmentActivity activity = this.fragment.getActivity();
            RecoverPasswordTask recoverPasswordTask = new RecoverPasswordTask(activity, true, R.string.wait_while_recovery_email_is_being_sent);
            recoverPasswordTask.setTaskListener(new RecoveryResultListener(activity));
            // Leading and trailing spaces are removed before the text is passed to execute as a
            // single-element array.
            recoverPasswordTask.execute(new String[] { this.fragment.etEmail.getText().toString().trim() });
        }

        /**
         * Keeps only the activity, which showResult needs for the toast and for the success
         * string.
         */
        static class RecoveryResultListener implements RecoverPasswordListener {
            final Activity activity;

            RecoveryResultListener(final Activity activity) {
                this.activity = activity;
            }

            /**
             * On success it shows the recovery string and returns early. Otherwise the toast text
             * comes from the task's getProcessingErrorMessage.
             */
            public void showResult(final AsyncTaskBase asyncTaskBase, final boolean success, final ServiceBaseOut serviceBaseOut) {
                if (success) {
                    CartBadgeUtil.showToastMessage(this.activity, this.activity.getString(R.string.recovery_email_was_successfully_sent));
                    return;
                }
                CartBadgeUtil.showToastMessage(this.activity, asyncTaskBase.getProcessingErrorMessage());
            }

            @Override
            public void onTaskFinished(final AsyncTaskBase asyncTaskBase, final boolean success, final Object result) {
                // The result is cast to ServiceBaseOut before it is passed on, while showResult
                // decides only from success and the task.
                this.showResult(asyncTaskBase, success, (ServiceBaseOut)result);
            }
        }
    }
}
