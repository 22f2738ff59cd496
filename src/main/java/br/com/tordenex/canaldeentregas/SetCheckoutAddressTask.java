/*
 * Sets the shared cart's delivery address to the first address given, passing the swipe-refresh
 * layout to the base class as its feedback. Returns true once CartManager.setCartAddress returns
 * without throwing; otherwise it returns false and keeps the exception message in
 * processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * A task that sets the cart address
 *
 * @see CheckoutActivity
 */
class SetCheckoutAddressTask extends CEApiTaskBase {
    final CheckoutActivity checkoutActivity;

    public SetCheckoutAddressTask(CheckoutActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.checkoutActivity = activity;
    }

    protected Boolean setCheckoutAddress(EnderecoEntity... params) {
        Boolean result = false;
        try {
            validatePreConditions();
            CartManager cartManager = CartManager.getInstance();
            // Only params[0] is used; an empty array throws inside the try and so gives false.
            cartManager.setCartAddress(params[0]);
            // True shows only that no exception escaped; any value setCartAddress returns is not
            // used.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return setCheckoutAddress((EnderecoEntity[]) params);
    }
}
