/*
 * Loads the cart and then the user in one background step for CheckoutActivity, using the
 * refresh-layout form of the base task constructor. The work is in loadCheckoutData, and
 * doInBackground only narrows the raw Object[] to Void[] and forwards it.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * A task that loads checkout-related data.
 */
class LoadCheckoutDataTask extends CEApiTaskBase {
    final CheckoutActivity checkoutActivity;

    public LoadCheckoutDataTask(CheckoutActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.checkoutActivity = activity;
    }

    /**
     * Both return values are discarded. true only means that neither getCart nor getUser threw.
     */
    protected Boolean loadCheckoutData(Void... params) {
        Boolean result = false;
        try {
            validatePreConditions();
            CartManager cartManager = CartManager.getInstance();
            // The cart is fetched before the user, so if getCart throws, getUser is never called
            // and the result stays false.
            cartManager.getCart();
            UserSession.getInstance().getUser();
            result = true;
        } catch (Exception e) {
            // The stack trace only goes to the log output; callers see the failure through
            // processingErrorMessage, which may be null.
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params array must be a Void[] at runtime for this cast to succeed.
        return loadCheckoutData((Void[]) params);
    }
}
