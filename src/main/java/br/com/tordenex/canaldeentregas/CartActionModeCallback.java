package br.com.tordenex.canaldeentregas;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

/**
 * Contains callbacks for the action mode of CartActivity
 */
class CartActionModeCallback extends ModalMultiSelectorCallback {
    final CartActivity activity;
    private ActionMode actionMode;

    public CartActionModeCallback(CartActivity activity, MultiSelector multiSelector) {
        super(multiSelector);
        this.activity = activity;
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        super.onDestroyActionMode(mode);

        // Reset so that getActionMode reports no mode once this runs.
        actionMode = null;
        activity.removeItemsMenuItem = null;
        activity.selectionManager.clearSelections();

        // Since the action mode is no longer shown, show the FAB again
        // and animate there entrance
        YoYo.with(Techniques.Landing)
                .playOn(activity.fabProceedCheckout);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Stored first so that getActionMode returns this mode while its menu is built.
        actionMode = mode;

        activity.getMenuInflater().inflate(R.menu.menu_cart, menu);

        // we need to save references to some of the menu items so that we can
        // alter their attributes later
        activity.removeItemsMenuItem = menu.findItem(R.id.action_empty_cart);

        // When the action mode is shown, remove the FAB and animate it's exit
        YoYo.with(Techniques.TakingOff)
                .playOn(activity.fabProceedCheckout);

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, android.view.MenuItem item) {
        boolean processed = false;
        // Only empty-cart is handled. Every selected row is collected and passed to deleteItems
        // together.
        if (item.getItemId() == R.id.action_empty_cart) {
            ArrayList itemsToDelete = new ArrayList();
            for (int index : activity.selectionManager.getSelectedPositions())
                itemsToDelete.add(activity.adapter.getItem(index));
            activity.deleteItems(itemsToDelete);

            processed = true;
        } else {
            // Any other item leaves processed false after calling selectionManager.clearSelections().
            activity.selectionManager.clearSelections();
        }

        return processed;
    }
}
