/*
 * Background task that asks the web service to start password recovery for the string given as the
 * first argument and returns the ServiceBaseOut reply. doInBackground casts the arguments to
 * String[] and calls recoverPassword; any exception is caught, its message stored in
 * processingErrorMessage, and null returned.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

public class RecoverPasswordTask extends CEApiTaskBase {

    public RecoverPasswordTask(final Context context,
                               final boolean executeLongOperation,
                               final int progressMsgResId) {
        // Takes a progress message resource id rather than a refresh layout, unlike the fetch
        // tasks in this package.
        super(context, executeLongOperation, progressMsgResId);
    }

    protected ServiceBaseOut recoverPassword(final String... params) {
        ServiceBaseOut result = null;

        try {
            validatePreConditions();

            // executando metodo para realizar a chamada do webservice
            result = getApiInstance().recuperaSenha(params[0]);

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
        return recoverPassword((String[]) params);
    }
}
