/*
 * Background task that fetches the list of states from the web service and returns the
 * GetEstadosOut response. doInBackground casts the arguments to Void[] and delegates to
 * fetchStates. When validatePreConditions or the service call throws, the exception is printed,
 * its message kept in processingErrorMessage, and the method returns null.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEstadosOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public class FetchStatesTask extends CEApiTaskBase {

    public FetchStatesTask(final Context context,
                                 final boolean executeLongOperation,
                                 final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    protected GetEstadosOut fetchStates(final Void... params) {
        // Starts as null and keeps that value whenever the try block throws.
        GetEstadosOut result = null;

        try {
            validatePreConditions();

            // executando metodo para realizar a chamada ao webservice
            result = getApiInstance().getEstados();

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
        return fetchStates((Void[]) params);
    }
}
