/*
 * Robolectric tests of the address form as reached from the address list. openList logs in and
 * builds UserAddressesActivity into the list field. An action on the list starts
 * EditAddressActivity for a result; openForm builds the form from that recorded intent and keeps
 * it in opened. saveAndReturn saves and feeds the form's result back to the list, which then shows
 * the new data. openForm must follow the action that started the form, and saveAndReturn needs
 * both list and opened set.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.BairroEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CidadeEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstadoEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditAddressActivityTest extends ScreenTestBase {

    private UserAddressesActivity list;
    private ShadowActivity.IntentForResult opened;

    private UserAddressesActivity openList() {
        logIn();
        list = Robolectric.buildActivity(UserAddressesActivity.class).setup().get();
        idle();
        return list;
    }

    /** Builds the form from the intent the list started. */
    private EditAddressActivity openForm() {
        // Reading the next started intent consumes it, so each opening of the form is read once.
        opened = shadowOf(list).getNextStartedActivityForResult();
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, opened.intent).setup().get();
        idle();
        return form;
    }

    /** Saves, and hands the form's result back to the list as the system would. */
    private void saveAndReturn(EditAddressActivity form) {
        form.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(form.getString(R.string.address_was_successfully_saved), latestToast());
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Robolectric does not pass results between separately built activities, so the form's
        // result code and intent are handed to the list by hand, tied to the intent that started
        // it.
        shadowOf(list).receiveResult(opened.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();
    }

    /** Picks the row showing this text, as a user does in the spinner's list. */
    private static void choose(Spinner spinner, String text) {
        // Each row's text1 is read from a freshly built adapter view, as the user would see it; a
        // missing text throws, so a test never carries on with the old selection.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text(spinner.getAdapter().getView(i, null, spinner), android.R.id.text1).equals(text)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String row(UserAddressesActivity list, int index) {
        // Joins a list row's two lines with " / ", read through UserAddressesActivityTest's row
        // helper.
        return UserAddressesActivityTest.row(list, index, R.id.text1) + " / " + UserAddressesActivityTest.row(list, index, R.id.text2);
    }

    @Test
    public void newAddressFoundByCepIsSavedAndListed() {
        openList().fabNewAddress.performClick();
        EditAddressActivity form = openForm();
        assertEquals(form.getString(R.string.choose_one_state), ((EstadoEntity) form.spnState.getSelectedItem()).getNome());
        // The state spinner opens on its placeholder and holds 4 rows.
        assertEquals(4, form.spnState.getCount());

        type(form, R.id.etCEP, "05406-000");
        // The CEP search is expected to fill state, city and neighbourhood.
        form.findViewById(R.id.btnSearchCep).performClick();
        idle();
        assertEquals("SP", ((EstadoEntity) form.spnState.getSelectedItem()).getUF());
        assertEquals("São Paulo", ((CidadeEntity) form.spnCity.getSelectedItem()).getCidade());
        assertEquals("Pinheiros", ((BairroEntity) form.spnNeighborhood.getSelectedItem()).getBairro());

        type(form, R.id.etStreet, "Rua Teodoro Sampaio");
        type(form, R.id.etNumber, "300");
        type(form, R.id.etComplement, "Casa 2");
        saveAndReturn(form);

        // The new address is the third row, at index 2.
        assertEquals(3, list.rvUserAddresses.getChildCount());
        assertEquals("Rua Teodoro Sampaio, 300 - Casa 2 / São Paulo - SP - Pinheiros - 05406-000", row(list, 2));
    }

    @Test
    public void editedAddressIsSavedAndListed() {
        // A long click on the second row starts action mode, and its edit action opens the form
        // prefilled with that address.
        openList().rvUserAddresses.getChildAt(1).performLongClick();
        list.actionModeController.getActionMode().getMenu().performIdentifierAction(R.id.action_edit_item, 0);
        EditAddressActivity form = openForm();
        assertEquals("05422-000", ((TextView) form.findViewById(R.id.etCEP)).getText().toString());
        assertEquals("500", ((TextView) form.findViewById(R.id.etNumber)).getText().toString());
        assertEquals("Pinheiros", ((BairroEntity) form.spnNeighborhood.getSelectedItem()).getBairro());

        // The user moves it to Campinas through the spinners.
        choose(form.spnCity, "SP - Campinas");
        // The state stays as prefilled; the city is chosen before the neighbourhood, whose options
        // follow the city.
        choose(form.spnNeighborhood, "Centro");
        type(form, R.id.etCEP, "13010-111");
        type(form, R.id.etStreet, "Rua Barão de Jaguara");
        saveAndReturn(form);

        assertEquals(2, list.rvUserAddresses.getChildCount());
        // An empty complement still leaves the " - " separator, hence the double space before the
        // slash.
        assertEquals("Rua Barão de Jaguara, 500 -  / Campinas - SP - Centro - 13010-111", row(list, 1));
    }

    @Test
    public void refusedAddressShowsWhyAndStays() {
        openList().fabNewAddress.performClick();
        EditAddressActivity form = openForm();
        type(form, R.id.etCEP, "99999-999");
        form.findViewById(R.id.btnSearchCep).performClick();
        idle();
        // An unknown CEP shows the lookup's message in an alert.
        assertEquals("CEP não encontrado.", shadowOf(latestAlert()).getMessage().toString());

        // After the failed search, the spinners are filled by hand.
        choose(form.spnState, "Rio de Janeiro - RJ");
        choose(form.spnCity, "RJ - Rio de Janeiro");
        choose(form.spnNeighborhood, "Copacabana");
        type(form, R.id.etCEP, "22021-001");
        type(form, R.id.etNumber, "10");
        // The street is left empty, so the save is refused with that message and the form stays
        // open.
        form.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Informe o logradouro.", latestToast());
        assertFalse(form.isFinishing());
    }
}
