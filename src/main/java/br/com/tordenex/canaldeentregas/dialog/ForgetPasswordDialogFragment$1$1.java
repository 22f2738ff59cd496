package br.com.tordenex.canaldeentregas.dialog;

import android.app.Activity;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.RecoverPasswordListener;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

/**
 * Shows the recovery result as a toast on the activity that was current when OK was pressed.
 */
class ForgetPasswordDialogFragment$1$1 implements RecoverPasswordListener {
    final ForgetPasswordDialogFragment$1 this$1;
    final Activity val$activity;

    ForgetPasswordDialogFragment$1$1(final ForgetPasswordDialogFragment$1 this$1, final Activity val$activity) {
        this.this$1 = this$1;
        this.val$activity = val$activity;
    }

    /**
     * serviceBaseOut is not read. Success shows a fixed message, and failure shows the task's
     * error message.
     */
    public void showResult(final AsyncTaskBase asyncTaskBase, final boolean success, final ServiceBaseOut serviceBaseOut) {
        if (success) {
            // showToastMessage is the static helper inherited from CEUtil.
            CartBadgeUtil.showToastMessage(this.val$activity, this.val$activity.getString(R.string.recovery_email_was_successfully_sent));
            return;
        }
        CartBadgeUtil.showToastMessage(this.val$activity, asyncTaskBase.getProcessingErrorMessage());
    }

    @Override
    public void onTaskFinished(final AsyncTaskBase asyncTaskBase, final boolean success, final Object result) {
        // The result must be a ServiceBaseOut or null, or this cast throws.
        this.showResult(asyncTaskBase, success, (ServiceBaseOut)result);
    }
}
