/*
 * Passes seven profile strings, in the order given, to UserSession.updateProfile and returns its
 * Boolean result. When an exception is caught, the result is false and the message is left in
 * processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

/**
 * Saves the user's profile data.
 */
class SaveUserDataTask extends CEApiTaskBase {
    final UserDataActivity activity;

    SaveUserDataTask(UserDataActivity activity, Context context, boolean showFeedback, int feedbackMessage) {
        super(context, showFeedback, feedbackMessage);
        this.activity = activity;
    }

    protected Boolean saveUserData(String... params) {
        Boolean result = false;
        try {
            validatePreConditions();
            // The caller must pass at least seven strings in the order updateProfile expects;
            // fewer throw an index exception, which is caught and gives false.
            result = UserSession.getInstance().updateProfile(params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
        } catch (Exception ex) {
            processingErrorMessage = ex.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveUserData((String[])params);
    }
}
