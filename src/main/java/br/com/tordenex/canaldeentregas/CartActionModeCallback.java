package br.com.tordenex.canaldeentregas;

import android.view.Menu;
import android.view.MenuItem;

import com.a.a.a.a;
import com.a.a.a.b;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

/**
 * Contains callbacks for the action mode of CartActivity
 */
class CartActionModeCallback extends a {
    final CartActivity activity;
    private android.support.v7.e.a actionMode;

    public CartActionModeCallback(CartActivity activity, b adapter) {
        super(adapter);
        this.activity = activity;
    }

    public android.support.v7.e.a getActionMode() {
        return actionMode;
    }

    @Override
    public void a(android.support.v7.e.a mode) {
        super.a(mode);

        // Reset so that getActionMode reports no mode once this runs.
        actionMode = null;
        activity.cartMenuItem = null;
        activity.selectionManager.a();

        // Since the action mode is no longer shown, show the FAB again
        // and animate there entrance
        YoYo.with(Techniques.Landing)
                .playOn(activity.fabProceedCheckout);
    }

    @Override
    public boolean a(android.support.v7.e.a mode, Menu menu) {
        // Stored first so that getActionMode returns this mode while its menu is built.
        actionMode = mode;

        activity.getMenuInflater().inflate(R.menu.menu_cart, menu);

        // we need to save references to some of the menu items so that we can
        // alter their attributes later
        activity.cartMenuItem = menu.findItem(R.id.action_empty_cart);

        // When the action mode is shown, remove the FAB and animate it's exit
        YoYo.with(Techniques.TakingOff)
                .playOn(activity.fabProceedCheckout);

        return true;
    }

    @Override
    public boolean a(android.support.v7.e.a mode, android.view.MenuItem item) {
        boolean processed = false;
        // Only empty-cart is handled. Every selected row is collected and passed to deleteItems
        // together.
        if (item.getItemId() == R.id.action_empty_cart) {
            ArrayList itemsToDelete = new ArrayList();
            for (int index : activity.selectionManager.b())
                itemsToDelete.add(activity.adapter.getItem(index));
            activity.deleteItems(itemsToDelete);

            processed = true;
        } else {
            // Any other item leaves processed false after calling selectionManager.a().
            activity.selectionManager.a();
        }

        return processed;
    }
}
