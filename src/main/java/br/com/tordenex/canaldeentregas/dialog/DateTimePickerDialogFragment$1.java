package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;

class DateTimePickerDialogFragment$1 implements DialogInterface.OnClickListener {
    final DateTimePickerDialogFragment this$0;

    DateTimePickerDialogFragment$1(DateTimePickerDialogFragment dateTimePickerDialogFragment) {
        this.this$0 = dateTimePickerDialogFragment;
    }

    /**
     * OK button. It reports the picker values, and AlertDialog dismisses the dialog after this
     * returns.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.this$0.notifyDateTimeSelected();
    }
}
