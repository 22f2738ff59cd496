/*
 * Background task that loads the user's addresses from the shared UserSession singleton and turns
 * a null answer into an empty list. doInBackground casts its arguments to Boolean[] and hands them
 * to fetchAddresses. Any exception there, including a failed precondition check, is caught, its
 * message is stored in processingErrorMessage, and null is returned.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FetchAddressesTask extends CEApiTaskBase {

    public FetchAddressesTask(final Context context,
                                final boolean executeLongOperation,
                                final SwipeRefreshLayout refreshLayout) {
        super(context, executeLongOperation, refreshLayout);
    }

    /**
     * Expects at least one Boolean; params[0] goes to loadAddresses, so an empty array throws
     * inside the try and yields null.
     */
    protected List<EnderecoEntity> fetchAddresses(final Boolean... params) {
        List<EnderecoEntity> result = null;

        try {
            validatePreConditions();

            // realiza a carga dos endereços
            result = UserSession.getInstance().loadAddresses(params[0]);

            // se a lista de endereços não for informada, retorna uma lista vazia
            if (result == null) {
                result = new ArrayList<EnderecoEntity>();
            }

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
        return fetchAddresses((Boolean[]) params);
    }
}
