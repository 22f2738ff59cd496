/*
 * Adds one product to the cart in the background. doInBackground hands the raw parameter array to
 * addProduct, which unpacks eight positional values and passes them to CartManager.addProduct.
 * That call's result becomes the task result, and any exception, including a bad cast or a short
 * array, gives false. Callers must build the array in exactly the order addProduct reads it.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

import java.util.List;

/**
 * Adds a product to the cart through CartManager off the UI thread; the Boolean result is the
 * outcome of addProduct.
 */
public class AddProductTask extends CEApiTaskBase {

    public AddProductTask(final Context context,
                          final boolean executeLongOperation,
                          final int progressMsgResId) {
        super(context, executeLongOperation, progressMsgResId);
    }

    /**
     * The unchecked warning comes from the raw List of add-ons handed on to addProduct.
     */
    @SuppressWarnings(value = "unchecked")
    protected Boolean addProduct(final Object... params) {
        Boolean result = null;

        try {
            validatePreConditions();

            // params is positional, index 0 to 7 in the order read below. A wrong type or a short
            // array throws inside the try, so the method returns false and processingErrorMessage
            // holds the exception message, which may be null.
            Integer idEstabelecimento = (Integer) params[0];
            Integer idProduto = (Integer) params[1];
            Integer idTamanho = (Integer) params[2];
            Integer quantidade = (Integer) params[3];
            String observacao = (String) params[4];
            Boolean meioSabor = (Boolean) params[5];
            // This is read whatever meioSabor holds, so the array needs an entry at index 6 even
            // when it is null; casting null to Integer does not throw.
            Integer idMeioSabor = (Integer) params[6];
            // A raw List cast only checks that the object is a List. The element types are not
            // checked here.
            List adicionais = (List) params[7];

            // obtendo instancia do carrinho
            CartManager cartManager = CartManager.getInstance();

            // adiciona o produto no carrinho
            result = cartManager.addProduct(idEstabelecimento, idProduto, idTamanho, quantidade, observacao, meioSabor, idMeioSabor, adicionais);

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
        // The array is passed on unchanged as Object[], so any mix of types reaches addProduct and
        // is checked only by its casts.
        return addProduct(params);
    }
}
