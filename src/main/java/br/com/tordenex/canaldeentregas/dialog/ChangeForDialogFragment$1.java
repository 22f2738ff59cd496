package br.com.tordenex.canaldeentregas.dialog;

import android.content.DialogInterface;

class ChangeForDialogFragment$1 implements DialogInterface.OnClickListener {
    final ChangeForDialogFragment this$0;

    ChangeForDialogFragment$1(ChangeForDialogFragment changeForDialogFragment) {
        this.this$0 = changeForDialogFragment;
    }

    /**
     * Positive button handler from the builder. It only runs until onStart replaces the button's
     * click handler.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.this$0.submitChange();
    }
}
