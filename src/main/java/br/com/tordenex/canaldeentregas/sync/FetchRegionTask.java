/*
 * Background task that looks up a region by city id through the web service and returns the
 * GetRegiaoOut response. doInBackground casts the arguments to String[] and delegates to
 * fetchRegion, which catches any exception, stores its message in processingErrorMessage, and
 * returns null.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetRegiaoOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public class FetchRegionTask extends CEApiTaskBase {

    public FetchRegionTask(final Context context,
                           final boolean executeLongOperation,
                           final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    protected GetRegiaoOut fetchRegion(final String... params) {
        GetRegiaoOut result = null;

        try {
            validatePreConditions();

            // obtendo id da cidade
            final String cityId = params[0];

            // executando metodo para realizar a chamada do webservice
            result = getApiInstance().getRegiao(cityId);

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
        return fetchRegion((String[]) params);
    }
}
