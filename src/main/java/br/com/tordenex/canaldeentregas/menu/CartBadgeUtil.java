package br.com.tordenex.canaldeentregas.menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.util.CEUtil;

/**
 * Shared helpers for the cart item in the action bar. Static helpers inherited from CEUtil are
 * also called through this class.
 */
public class CartBadgeUtil extends CEUtil {


    /**
     * Encontra o badge do carrinho no actionbar e associa o click do icone do menu
     * com a respectiva action da activity através de View.OnClickListener
     *
     * @param menu              menu com o badge do carrinho
     * @param onClickListener   view.onclicklistener da activity
     * @return                  View do TextView da badge do carrinho no action bar
     */
    public static TextView findCartBadge(Menu menu, Activity onClickListener) {
        // Null when the menu was not inflated with the cart item, and the method then returns
        // null.
        MenuItem menuItem = menu.findItem(R.id.action_cart);

        if (menuItem != null) {
            View view = menuItem.getActionView();

            if (view != null) {
                // The activity must implement View.OnClickListener, or this cast throws. The
                // listener is set even when no badge view is found below.
                view.setOnClickListener((View.OnClickListener) onClickListener);
                View cartBadgeView = view.findViewById(R.id.tvCartIconBadge);
                if (cartBadgeView != null)
                    return (TextView) cartBadgeView;
            }
        }
        // Callers must handle null. It is returned when there is no cart item, no action view, or
        // no badge inside it.
        return null;
    }
}
