/*
 * Runs UserSession.refreshUser(true) in the background for UserDataActivity, through the
 * refresh-layout form of the base task. doInBackground narrows the raw parameters to Void[], and
 * refreshUser turns the outcome into a Boolean.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * Refreshes the logged in user data.
 */
class RefreshUserTask extends CEApiTaskBase {
    final UserDataActivity activity;

    RefreshUserTask(UserDataActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.activity = activity;
    }

    /**
     * Only calls refreshUser(true). It returns true when that completes, and false with
     * processingErrorMessage set when it throws.
     */
    protected Boolean refreshUser(Void... params) {
        Boolean result;
        try {
            // A failed precondition throws before refreshUser, so it gives the same false result
            // and message path as a failed refresh.
            validatePreConditions();
            UserSession.getInstance().refreshUser(true);
            result = true;
        } catch (Exception ex) {
            processingErrorMessage = ex.getMessage();
            result = false;
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params are never read, but an array that is not a Void[] still makes this cast throw
        // before refreshUser runs.
        return refreshUser((Void[]) params);
    }
}
