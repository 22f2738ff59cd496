/*
 * Logs in off the UI thread, choosing between UserSession.loginWithFacebook and
 * UserSession.loginSite by the first string parameter and returning that call's result. This form
 * of the base task takes a ContentLoadingProgressBar rather than a refresh layout or message.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

/**
 * Runs a login off the UI thread; the Boolean result is the login outcome.
 */
public class LoginTask extends CEApiTaskBase {

    public LoginTask(final Context context,
                     final boolean executeLongOperation,
                     final ContentLoadingProgressBar progressBar) {
        super(context, executeLongOperation, progressBar);
    }

    /**
     * params[0] picks the route, "fb" or "site", and params[1] and params[2] are passed through.
     * Any other route returns false without setting processingErrorMessage.
     */
    protected Boolean login(final String... params) {
        Boolean result = false;

        try {
            // A failed precondition throws before any route is chosen and ends in the catch with
            // the result still false.
            validatePreConditions();

            // A null params[0] throws here and is caught, giving false.
            if (params[0].equals("fb")) {
                // With "fb", params[1] and params[2] go to loginWithFacebook in that order. An
                // array shorter than three throws ArrayIndexOutOfBoundsException, which the catch
                // below turns into false.
                result = UserSession.getInstance().loginWithFacebook(params[1], params[2]);
            } else
            if (params[0].equals("site")) {
                result = UserSession.getInstance().loginSite(params[1], params[2]);
            }

        } catch (final Exception exception) {
            // imprimindo erro na tela
            exception.printStackTrace();

            // atribuindo mensagem de erro ocorrido
            this.processingErrorMessage = exception.getMessage();
        }

        return result;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        // The array given to execute must really be a String[]; an Object[] that only holds
        // strings still fails this cast.
        return login((String[]) params);
    }
}
