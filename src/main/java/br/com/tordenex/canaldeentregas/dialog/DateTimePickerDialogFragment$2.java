package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;

class DateTimePickerDialogFragment$2 implements DialogInterface.OnClickListener {
    final DateTimePickerDialogFragment this$0;

    DateTimePickerDialogFragment$2(DateTimePickerDialogFragment dateTimePickerDialogFragment) {
        this.this$0 = dateTimePickerDialogFragment;
    }

    /**
     * Cancel button. This is the only path that calls onCancelled, and the dialog is dismissed
     * afterwards.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.this$0.notifyCancelled();
    }
}
