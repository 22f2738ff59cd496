/*
 * Saves one address through UserSession and returns the Boolean that saveAddress gives back,
 * passing the feedback flag and message to the base class. Only params[0] is saved. An exception
 * leaves the result false and stores its message in processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

/**
 * A task that saves an address.
 */
class SaveAddressTask extends CEApiTaskBase {
    final EditAddressActivity activity;

    public SaveAddressTask(EditAddressActivity activity, Context context, boolean showFeedback, int feedbackMessage) {
        super(context, showFeedback, feedbackMessage);
        this.activity = activity;
    }

    protected Boolean saveAddress(EnderecoEntity... params) {
        Boolean result = false;
        try {
            validatePreConditions();
            // The session's answer is returned as it is, so false means either a caught exception
            // or a false answer from saveAddress.
            result = UserSession.getInstance().saveAddress(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveAddress((EnderecoEntity[]) params);
    }
}
