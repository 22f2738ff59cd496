package br.com.tordenex.canaldeentregas.dialog;

import android.view.View;

class ChangeForDialogFragment$3 implements View.OnClickListener {
    final ChangeForDialogFragment this$0;

    ChangeForDialogFragment$3(ChangeForDialogFragment changeForDialogFragment) {
        this.this$0 = changeForDialogFragment;
    }

    /**
     * Installed in onStart. It submits without closing the dialog.
     */
    @Override
    public void onClick(View view) {
        this.this$0.submitChange();
    }
}
