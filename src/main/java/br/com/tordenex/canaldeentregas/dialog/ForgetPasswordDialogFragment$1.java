package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.sync.RecoverPasswordTask;

class ForgetPasswordDialogFragment$1 implements DialogInterface.OnClickListener {
    final ForgetPasswordDialogFragment this$0;

    ForgetPasswordDialogFragment$1(ForgetPasswordDialogFragment forgetPasswordDialogFragment) {
        this.this$0 = forgetPasswordDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read at click time, before the dialog is dismissed. The result listener keeps this
        // activity, not the fragment.
        FragmentActivity activity = (FragmentActivity) this.this$0.getActivity();
        RecoverPasswordTask recoverPasswordTask = new RecoverPasswordTask(activity, true, R.string.wait_while_recovery_email_is_being_sent);
        recoverPasswordTask.setTaskListener(new ForgetPasswordDialogFragment$1$1(this, activity));
        // The e-mail is trimmed. An empty field still starts the task with an empty string.
        recoverPasswordTask.execute(new String[] { this.this$0.etEmail.getText().toString().trim() });
    }
}
