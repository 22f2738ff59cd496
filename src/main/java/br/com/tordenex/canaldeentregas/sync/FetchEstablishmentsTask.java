/*
 * Background task that sends a single BuscarEstabelecimentosIn request to the web service and
 * returns the BuscarEstabelecimentosOut reply. doInBackground casts its arguments to
 * BuscarEstabelecimentosIn[] and calls fetchEstablishments, which turns any exception into a
 * stored processingErrorMessage and a null result.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import com.google.common.base.Preconditions;

public class FetchEstablishmentsTask extends CEApiTaskBase {

    public FetchEstablishmentsTask(final Context context,
                             final boolean executeLongOperation,
                             final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    protected BuscarEstabelecimentosOut fetchEstablishments(final BuscarEstabelecimentosIn... params) {
        BuscarEstabelecimentosOut result = null;

        try {
            validatePreConditions();

            // verificando se os parametros foram informados
            Preconditions.checkNotNull(params);
            // Exactly one request object is required, unlike the city search, which tolerates
            // extras; zero or two arguments throw IllegalArgumentException, which is caught below,
            // so the task returns null.
            Preconditions.checkArgument(params.length == 1);

            // obtendo entrada
            final BuscarEstabelecimentosIn model = params[0];

            // executando metodo para realizar a chamada do webservice
            result = getApiInstance().buscarEstabelecimentos(model);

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
        // The cast needs the task to have been started with a BuscarEstabelecimentosIn array; a
        // plain Object[] would throw ClassCastException outside the try.
        return fetchEstablishments((BuscarEstabelecimentosIn[]) params);
    }
}
