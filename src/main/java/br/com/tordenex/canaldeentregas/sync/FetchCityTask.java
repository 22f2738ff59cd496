/*
 * Background task that queries the web service for cities matching a partial name and returns its
 * BuscarCidadeOut response. doInBackground casts the arguments to String[] and delegates to
 * fetchCity. fetchCity catches every exception, records the message in processingErrorMessage, and
 * returns null instead.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarCidadeOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import com.google.common.base.Preconditions;

public class FetchCityTask extends CEApiTaskBase {

    public FetchCityTask(final Context context,
                             final boolean executeLongOperation,
                             final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    protected BuscarCidadeOut fetchCity(final String... params) {
        BuscarCidadeOut result = null;

        try {
            // The base-class checks run before argument validation, so if they fail, their message
            // is the one stored.
            validatePreConditions();

            // verificando se os parametros foram informados
            Preconditions.checkNotNull(params);
            // Only the first argument is read, so extra strings are accepted and ignored, while an
            // empty array fails here and falls to the catch block.
            Preconditions.checkArgument(params.length >= 1);

            // obtendo parte do nome da cidade
            final String cityName = params[0];

            // executando metodo para realizar a chamada do webservice
            result = getApiInstance().buscarCidade(cityName);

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
        return fetchCity((String[]) params);
    }
}
