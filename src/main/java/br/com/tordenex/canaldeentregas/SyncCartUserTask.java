package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * A task that sync the logged user with the cart.
 */
class SyncCartUserTask extends CEApiTaskBase {
    final CheckoutActivity checkoutActivity;

    public SyncCartUserTask(CheckoutActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.checkoutActivity = activity;
        // Set after super: when the task ends, the refresh animation is left as it is and only the
        // listener is told.
        mAutoHideFeedbak = false;
    }

    protected Boolean syncCartUser(Void... params) {
        Boolean result = false;
        try {
            validatePreConditions();
            UserSession user = UserSession.getInstance();
            // A session that is not logged in is not a failure; the result is still true.
            if(user.isLoggedIn()){

                CartManager cartManager = CartManager.getInstance();

                // A user is only assigned when the cart has none yet, so a cart already tied to a
                // user keeps it.
                if(cartManager.getCart().getId_usuario() == null){
                    cartManager.setCartUser(user.getToken());
                }
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return syncCartUser((Void[]) params);
    }
}
