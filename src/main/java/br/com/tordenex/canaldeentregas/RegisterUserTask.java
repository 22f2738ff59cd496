/*
 * Registers a user in the background by passing three strings to UserSession.register and
 * returning its result. The caller sees a failure as false plus processingErrorMessage. The
 * feedback flag and message go straight to the base task constructor.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

/**
 * A task that registers a user with the given credentials.
 */
public class RegisterUserTask extends CEApiTaskBase {

    public RegisterUserTask(Context context, boolean showFeedback, int feedbackMessage) {
        super(context, showFeedback, feedbackMessage);
    }

    /**
     * Expects three strings in the order register takes them. Fewer than three throw inside the
     * try, so the task returns false with processingErrorMessage set, as it does for any other
     * failure.
     */
    protected Boolean registerUser(String... params) {
        Boolean result = false;
        try {
            validatePreConditions();
            // validatePreConditions runs first, so a failed check skips the register call and
            // leaves the result false.
            result = UserSession.getInstance().register(params[0], params[1], params[2]);
        } catch (Exception ex) {
            processingErrorMessage = ex.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params array must be a String[] at runtime, or this cast throws before
        // registerUser runs.
        return  registerUser((String[])params);
    }
}
