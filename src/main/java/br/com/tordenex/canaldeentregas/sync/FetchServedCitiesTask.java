/*
 * Background task that fetches the list of cities the service covers and returns the
 * BuscarCidadesAtendidasOut response. It needs no input: doInBackground casts its arguments to
 * Void[] and calls fetchServedCities. There, validatePreConditions runs first, and any exception
 * is caught, recorded in processingErrorMessage, and turned into a null result.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarCidadesAtendidasOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public class FetchServedCitiesTask extends CEApiTaskBase {

    public FetchServedCitiesTask(final Context context,
                                 final boolean executeLongOperation,
                                 final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    protected BuscarCidadesAtendidasOut fetchServedCities(final Void... params) {
        BuscarCidadesAtendidasOut result = null;

        try {
            validatePreConditions();

            // executando metodo para realizar a chamada do webservice
            result = getApiInstance().buscarCidadesAtendidas();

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
        // fetchServedCities never reads the parameters.
        return fetchServedCities((Void[]) params);
    }
}
