/*
 * Places an order for the current cart: the caller passes one checkout request, and the task fills
 * in the cart hash and user token from the shared CartManager and UserSession singletons before
 * sending it through the API. On a result code of 1 it refreshes the logged-in user. Any exception
 * is caught and its message is kept in processingErrorMessage, and the returned result stays null.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

/**
 * A task that places a new order using the cart and shipping data provided.
 */
class CheckoutTask extends CEApiTaskBase {
    final CheckoutActivity checkoutActivity;

    public CheckoutTask(CheckoutActivity activity, Context context, boolean showFeedback, int feedbackMessage) {
        super(context, showFeedback, feedbackMessage);
        this.checkoutActivity = activity;
    }

    protected FazerCheckoutOut submitCheckout(FazerCheckoutIn... params) {
        FazerCheckoutOut result = null;
        try {
            validatePreConditions();

            // add cart and user hashes to request
            FazerCheckoutIn checkoutIn = params[0];
            // Only params[0] is used, and the caller's own object is changed in place, so any hash
            // values already set on it are overwritten.
            checkoutIn.setHash_carrinho(CartManager.getInstance().getCart().getHash_id());
            checkoutIn.setHash_usuario(UserSession.getInstance().getToken());

            result = getApiInstance().fazerCheckoutCarrinho(checkoutIn);
            if (result.getCr()==1) {
                // refresh logged in user data
                UserSession.getInstance().refreshUser(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return submitCheckout((FazerCheckoutIn[]) params);
    }
}
