/*
 * Reloads the cart in the background through CartManager.loadCart, using the refresh-layout form
 * of the base task. doInBackground narrows the raw array to Void[], and loadCart returns only true
 * or false, never the cart itself.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public class LoadCartTask extends CEApiTaskBase {

    public LoadCartTask(final Context context,
                      final boolean executeLongOperation,
                      final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    /**
     * The only work done is reloading the cart through loadCart. Returns true when that completes,
     * or false with processingErrorMessage set if it throws; params is ignored.
     */
    protected Boolean loadCart(final Void... params) {
        // The initial null is never returned, because both the try and the catch assign a value.
        Boolean result = null;

        try {
            validatePreConditions();

            // obtendo instancia do carrinho
            CartManager cartManager = CartManager.getInstance();

            // recupera o carrinho
            cartManager.loadCart();

            // retornando valor de verdadeiro
            result = true;

        } catch (final Exception exception) {
            // imprimindo erro na tela
            exception.printStackTrace();

            // atribuindo mensagem de erro ocorrido
            this.processingErrorMessage = exception.getMessage();

            // atribuindo falha na operacao
            result = false;
        }

        return result;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        // A params array of any other type makes this cast throw here, outside loadCart's try, so
        // processingErrorMessage is not set.
        return loadCart((Void[]) params);
    }
}
