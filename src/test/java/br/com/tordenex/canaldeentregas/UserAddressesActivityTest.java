/*
 * Exercises the address list opened from the drawer's fourth item, index 3. The seed user's two
 * addresses load, and one added directly through api() appears after a pull to refresh. The
 * floating button and an edit from selection mode both start EditAddressActivity with request code
 * 101. Deleting two selected rows then removes them on the server. The steps share one activity,
 * so each step's row indexes and selection state depend on the steps before it.
 */
package br.com.tordenex.canaldeentregas;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddEnderecoIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserAddressesActivityTest extends ScreenTestBase {

    /**
     * Reads one text view inside the index-th laid-out row; package-visible so that other tests in
     * the package can reuse it.
     */
    static String row(UserAddressesActivity activity, int index, int line) {
        return text(activity.rvUserAddresses.getChildAt(index), line);
    }

    private static void menuItem(UserAddressesActivity activity, int id) {
        // Fires the selection mode's menu item through its Menu, as a tap would, so the screen's
        // own action-mode handling runs.
        activity.actionModeController.getActionMode().getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void managesTheAddressesFromTheDrawer() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        UserAddressesActivity activity = openFromDrawer(main, 3, UserAddressesActivity.class);

        assertEquals(2, activity.rvUserAddresses.getChildCount());
        assertEquals("Avenida Paulista, 1000 - Apto 52", row(activity, 0, R.id.text1));
        assertEquals("São Paulo - SP - Bela Vista - 01310-100", row(activity, 0, R.id.text2));

        // An address added elsewhere shows after a pull to refresh.
        AddEnderecoIn in = new AddEnderecoIn();
        in.setHash_usuario(MARIA_TOKEN);
        in.setLogradouro("Rua Augusta");
        in.setNumero(200);
        in.setCep("01305-000");
        // Only street, number, cep and district are set; with no complement the row text ends in a
        // dash and a blank, as the assertion below shows.
        in.setId_bairro(1);
        api().addEndereco(in);
        pullToRefresh(activity.swipe_container);
        // The new address comes third, at index 2, after the two seed addresses.
        assertEquals(3, activity.rvUserAddresses.getChildCount());
        assertEquals("Rua Augusta, 200 - ", row(activity, 2, R.id.text1));

        activity.fabNewAddress.performClick();
        ShadowActivity.IntentForResult newAddress = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), newAddress.intent.getComponent().getClassName());
        assertEquals(101, newAddress.requestCode);
        // A missing "argaddress" extra is what distinguishes a new address from an edit.
        assertFalse(newAddress.intent.hasExtra("argaddress"));

        // Long press selects a row in the selection mode; edit opens the form with it.
        activity.rvUserAddresses.getChildAt(1).performLongClick();
        assertTrue(activity.editMenuItem.isVisible());
        // The new-address button takes off while the selection mode shows.
        finishAnimations();
        // finishAnimations lets the hiding animation run to its end, so the check sees alpha 0
        // rather than a value partway through.
        assertEquals(0f, activity.fabNewAddress.getAlpha(), 0.001f);
        menuItem(activity, R.id.action_edit_item);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(101, edit.requestCode);
        assertEquals(2, ((EnderecoEntity) edit.intent.getParcelableExtra("argaddress")).getId());

        // With two rows selected only delete is offered; it removes both on the server.
        activity.rvUserAddresses.getChildAt(2).performClick();
        assertFalse(activity.editMenuItem.isVisible());
        assertTrue(activity.deleteMenuItem.isVisible());
        menuItem(activity, R.id.action_delete_items);
        idle();
        // Rows 1 and 2 are gone, so the first seed address is the only row left, and the server
        // also holds just one.
        assertEquals(1, activity.rvUserAddresses.getChildCount());
        assertEquals("Avenida Paulista, 1000 - Apto 52", row(activity, 0, R.id.text1));
        assertEquals(1, api().getEnderecos(MARIA_TOKEN).getEnderecos().size());
    }
}
