package br.com.tordenex.canaldeentregas.dialog;

import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;

class ChangeForDialogFragment$2 implements Runnable {
    final ChangeForDialogFragment this$0;

    ChangeForDialogFragment$2(ChangeForDialogFragment changeForDialogFragment) {
        this.this$0 = changeForDialogFragment;
    }

    /**
     * Runs on the main thread after onResume, once the EditText is attached, so the keyboard can
     * open.
     */
    @Override
    public void run() {
        EnvironmentUtil.showSoftKeyboard(this.this$0.etChangeFor);
    }
}
