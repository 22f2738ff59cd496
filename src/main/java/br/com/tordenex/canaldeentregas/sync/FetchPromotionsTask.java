/*
 * Background task that fetches the current promotions from the web service, taking no input, and
 * returns the GetPromocoesOut response. doInBackground casts its arguments to Void[] and calls
 * fetchPromotions. A failure in validatePreConditions or in the call is caught, its message is
 * saved in processingErrorMessage, and null is returned.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPromocoesOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public class FetchPromotionsTask extends CEApiTaskBase {

    public FetchPromotionsTask(final Context context,
                           final boolean executeLongOperation,
                           final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    protected GetPromocoesOut fetchPromotions(final Void... params) {
        GetPromocoesOut result = null;

        try {
            validatePreConditions();

            // executando metodo para realizar a chamada do webservice
            result = getApiInstance().getPromocoes();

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
        // The Void[] cast only matches the method signature; the values are never read.
        return fetchPromotions((Void[]) params);
    }
}
