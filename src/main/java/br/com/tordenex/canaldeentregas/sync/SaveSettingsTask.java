package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

import java.util.List;

/**
 * Logs in through UserSession off the UI thread; the Boolean result is the login outcome.
 */
public class SaveSettingsTask extends CEApiTaskBase {

    public SaveSettingsTask(final Context context,
                            final boolean executeLongOperation,
                            final int progressMsgResId) {
        super(context, executeLongOperation, progressMsgResId);
    }

    /**
     * The unchecked warning comes from the raw List of add-ons handed on to addProduct.
     */
    @SuppressWarnings(value = "unchecked")
    protected Boolean saveSettings(final Object... params) {
        Boolean result = null;

        try {
            validatePreConditions();

            // params is positional, index 0 to 7 in the order read below. A wrong type or a short
            // array throws inside the try, so the method returns false and processingErrorMessage
            // holds the exception message, which may be null.
            Integer idProduto = (Integer) params[0];
            Integer idOpcao = (Integer) params[1];
            Integer quantidade = (Integer) params[2];
            Integer idTipoEntrega = (Integer) params[3];
            String observacao = (String) params[4];
            Boolean forcarTroco = (Boolean) params[5];
            Integer idEstabelecimento = (Integer) params[6];
            List adicionais = (List) params[7];

            // obtendo instancia do carrinho
            CartManager cartManager = CartManager.getInstance();

            // adiciona o produto no carrinho
            result = cartManager.addProduct(idProduto, idOpcao, quantidade, idTipoEntrega, observacao, forcarTroco, idEstabelecimento, adicionais);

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
        return saveSettings(params);
    }
}
