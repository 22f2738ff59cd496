package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;

import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

/**
 * Contains callbacks for the action mode of UserAddressesActivity
 */
class UserAddressesActionModeCallback extends ModalMultiSelectorCallback {
    final UserAddressesActivity activity;
    /**
     * Set when the menu is created and reset to null in onDestroyActionMode. getActionMode reads it
     * from here.
     */
    private ActionMode actionMode;

    public UserAddressesActionModeCallback(UserAddressesActivity activity, MultiSelector multiSelector) {
        super(multiSelector);
        this.activity = activity;
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // super runs before the references below are cleared.
        super.onDestroyActionMode(mode);

        // The edit and delete items belong to this mode's menu, so the activity's references to
        // them are dropped along with it.
        actionMode = null;
        activity.editMenuItem = null;
        activity.deleteMenuItem = null;
        activity.selection.clearSelections();

        // Since the action mode is no longer shown, show the FAB again
        // and animate there entrance
        YoYo.with(Techniques.Landing)
                .playOn(activity.fabNewAddress);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Stored first so that getActionMode returns this mode while its menu is being built.
        actionMode = mode;

        activity.getMenuInflater().inflate(R.menu.menu_addresses, menu);

        // we need to save references to some of the menu items so that we can
        // alter their attributes later
        activity.editMenuItem = menu.findItem(R.id.action_edit_item);
        activity.deleteMenuItem = menu.findItem(R.id.action_delete_items);

        // When the action mode is shown, remove the FAB and animate it's exit
        YoYo.with(Techniques.TakingOff)
                .playOn(activity.fabNewAddress);

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean processed = false;
        // Delete gathers every selected position and hands all of them to deleteAddresses in a
        // single call. Only this branch reports the item as handled.
        if (item.getItemId() == R.id.action_delete_items) {
            ArrayList<EnderecoEntity> addressesToDelete = new ArrayList<EnderecoEntity>();
            for (int index : activity.selection.getSelectedPositions())
                addressesToDelete.add(activity.addressesAdapter.getAddress(index));
            activity.deleteAddresses(addressesToDelete);
            processed = true;
        } else if (item.getItemId() == R.id.action_edit_item) {
            // Edit uses only the first selected position. With nothing selected, get(0) throws
            // IndexOutOfBoundsException. processed stays false here.
            EnderecoEntity address = activity.addressesAdapter.getAddress(activity.selection.getSelectedPositions().get(0));

            // initiate edit screen with selected address, for editing
            Intent editIntent = new Intent(activity, EditAddressActivity.class);
            editIntent.putExtra("argaddress", address);
            // Request code 101 is the code the edit screen's result comes back under in
            // onActivityResult.
            activity.startActivityForResult(editIntent, 101);
        }

        return processed;
    }
}
