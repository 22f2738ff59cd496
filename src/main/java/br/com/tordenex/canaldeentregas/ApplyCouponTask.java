/*
 * Background task that applies the coupon code given as the first parameter to the shared cart.
 * doInBackground narrows the raw parameters to strings and hands them to applyCoupon, which turns
 * any exception into a false result plus a stored message.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * A task that applies a coupon to the cart.
 *
 * @see CheckoutActivity
 */
class ApplyCouponTask extends CEApiTaskBase {
    /**
     * The checkout screen that runs this task.
     */
    final CheckoutActivity checkoutActivity;

    public ApplyCouponTask(CheckoutActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        // Unlike AddSaleToCartTask, progress here is tied to a SwipeRefreshLayout rather than a
        // message resource.
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.checkoutActivity = activity;
    }

    /**
     * Passes params[0] to applyCoupon on the shared CartManager. Returns true only if nothing
     * throws; otherwise false, with the message in processingErrorMessage.
     */
    protected Boolean applyCoupon(String... params) {
        Boolean result = false;
        try {
            // A failed check skips applyCoupon and lands in the catch, so the result stays false.
            validatePreConditions();
            CartManager cartManager = CartManager.getInstance();

            // Only params[0] is used; an empty array throws here and is reported like any other
            // failure.
            cartManager.applyCoupon(params[0]);

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params array must be a String[] at runtime for this cast to succeed.
        return applyCoupon((String[]) params);
    }
}
