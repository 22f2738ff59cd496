/*
 * Runs CartManager.loadEstablishmentPayments in the background for CheckoutActivity and returns
 * what it gives as the task result. Unlike the checkout-data task, it turns off the base class's
 * automatic feedback hiding. Whoever handles the listener call must therefore deal with the
 * refresh indicator itself.
 */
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

    public LoadEstablishmentPaymentsTask(CheckoutActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.checkoutActivity = activity;
        // Set after super: when the task ends, the refresh animation is left as it is and only the
        // listener is told.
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
        // If execute was given any other array type, this cast throws ClassCastException here,
        // outside the try in loadEstablishmentPayments, so processingErrorMessage is not set.
        return loadEstablishmentPayments((Void[]) params);
    }
}
