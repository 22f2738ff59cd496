/*
 * Removes each given address through the user session, one at a time, and returns true only when
 * every removal finishes without an exception. If a removal throws, the loop stops there:
 * addresses earlier in the array stay removed, the result is false and the message goes to
 * processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * An AsyncTask that deletes addresses
 */
class DeleteAddressesTask extends CEApiTaskBase {
    final UserAddressesActivity activity;

    public DeleteAddressesTask(UserAddressesActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.activity = activity;
        // Set after super: when the task ends, the refresh animation is left as it is and only the
        // listener is told.
        mAutoHideFeedbak = false;
    }

    protected Boolean deleteAddresses(EnderecoEntity... params) {
        // An empty params array skips the loop and still returns true.
        Boolean result = false;
        try {
            validatePreConditions();
            UserSession session = UserSession.getInstance();

            for (EnderecoEntity item : params) {
                session.removeAddress(item);
            }

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteAddresses((EnderecoEntity[]) params);
    }
}
