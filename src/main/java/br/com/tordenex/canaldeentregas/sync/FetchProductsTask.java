/*
 * Background task that calls the web service product search with one BuscarProdutosIn and returns
 * the BuscarProdutosOut it answers. doInBackground casts the arguments and delegates to
 * fetchProducts, where any exception is caught, its message kept in processingErrorMessage, and
 * null returned.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarProdutosIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarProdutosOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public class FetchProductsTask extends CEApiTaskBase {

    public FetchProductsTask(final Context context,
                               final boolean executeLongOperation,
                               final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    protected BuscarProdutosOut fetchProducts(final BuscarProdutosIn... params) {
        BuscarProdutosOut result = null;

        try {
            validatePreConditions();

            // executando metodo para realizar a chamada ao webservice
            result = getApiInstance().buscarProdutos(params[0]);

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
        return fetchProducts((BuscarProdutosIn[]) params);
    }
}
