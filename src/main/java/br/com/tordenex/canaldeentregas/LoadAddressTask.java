/*
 * Gets the logged-in user's primary address from UserSession and returns it, passing the content
 * loading progress bar to the base class as its feedback. The result is null when the session has
 * none, or when an exception is caught, in which case the message is kept in
 * processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

/**
 * A task that loads the logged user primary address.
 */
class LoadAddressTask extends CEApiTaskBase {
    public LoadAddressTask(Context context, boolean showContentLoading, ContentLoadingProgressBar contentLoadingProgressBar) {
        super(context, showContentLoading, contentLoadingProgressBar);
    }

    /**
     * The params array is not read; the address comes only from the session.
     */
    protected EnderecoEntity loadAddress(Void... params) {
        EnderecoEntity result = null;
        try {
            validatePreConditions();
            UserSession session = UserSession.getInstance();
            result = session.getPrimaryAddress();
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadAddress((Void[]) params);
    }
}
