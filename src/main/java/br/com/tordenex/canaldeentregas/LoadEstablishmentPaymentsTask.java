package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * A task that loads the payment methods of the establishment.
 */
class LoadEstablishmentPaymentsTask extends CEApiTaskBase {
    final CheckoutActivity checkoutActivity;

    public LoadEstablishmentPaymentsTask(CheckoutActivity activity, Context context, boolean autoHideFeedback, SwipeRefreshLayout swipeLayout) {
        super(context, autoHideFeedback, swipeLayout);
        this.checkoutActivity = activity;
        // Forced to false after super, so the constructor's autoHideFeedback argument is replaced.
        mAutoHideFeedbak = false;
    }

    /**
     * The result is whatever loadEstablishmentPayments returns. It is also false when that call
     * throws.
     */
    protected Boolean loadEstablishmentPayments(Void... params) {
        Boolean result = false;
        try {
            validatePreConditions();
            CartManager cartManager = CartManager.getInstance();
            result = cartManager.loadEstablishmentPayments();
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadEstablishmentPayments((Void[]) params);
    }
}
