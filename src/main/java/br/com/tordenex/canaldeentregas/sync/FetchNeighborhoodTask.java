package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarBairroOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import com.google.common.base.Preconditions;

public class FetchNeighborhoodTask extends CEApiTaskBase {

    public FetchNeighborhoodTask(final Context context,
                             final boolean executeLongOperation,
                             final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    /**
     * params must hold city id, state and partial name, in that order. Any exception, including a
     * short array or a non-numeric city id, returns null with processingErrorMessage set to the
     * exception message.
     */
    protected BuscarBairroOut fetchNeighborhood(final String... params) {
        BuscarBairroOut result = null;

        try {
            validatePreConditions();

            // verificando se os parametros foram informados
            Preconditions.checkNotNull(params);
            Preconditions.checkArgument(params.length >= 1);

            // obtendo id da cidade
            final Integer cityId = Integer.valueOf(params[0]);

            // obtendo estado
            final String state = params[1];

            // obtendo parte do nome do bairro
            final String partialName = params[2];

            // executando metodo para realizar a chamada do webservice
            result = getApiInstance().buscarBairro(cityId, state, partialName);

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
        return fetchNeighborhood((String[]) params);
    }
}
