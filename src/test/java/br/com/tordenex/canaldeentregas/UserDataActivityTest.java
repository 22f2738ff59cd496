/*
 * Tests the profile screen opened from the drawer's third item, index 2, while the seed user is
 * logged in. The fields are filled from the server. An update with matching new passwords changes
 * the surname and the password on the server. A blank field or mismatched passwords keeps the
 * screen open with a toast and leaves the server unchanged.
 */
package br.com.tordenex.canaldeentregas;

import org.junit.Test;
import org.robolectric.Robolectric;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserDataActivityTest extends ScreenTestBase {

    /** Opens "Meus dados" from the drawer of the main screen, as a logged-in user does. */
    private UserDataActivity openFromDrawer() {
        // The token is stored before MainActivity is built, so the screen starts with the session
        // already in place.
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return openFromDrawer(main, 2, UserDataActivity.class);
    }

    @Test
    public void editsTheProfileFromTheDrawer() throws Exception {
        UserDataActivity activity = openFromDrawer();
        assertEquals("Maria", text(activity, R.id.etName));
        assertEquals("Oliveira", text(activity, R.id.etSurName));
        assertEquals("maria@exemplo.com.br", text(activity, R.id.etEmail));
        assertEquals("(11) 3251-4000", text(activity, R.id.etPhone1));
        assertEquals("(11) 98765-4321", text(activity, R.id.etPhone2));

        type(activity, R.id.etSurName, "Souza");
        type(activity, R.id.etPassword, "nova123");
        type(activity, R.id.etRepeatPassword, "nova123");
        activity.findViewById(R.id.btnUpdate).performClick();
        idle();

        assertEquals(activity.getString(R.string.user_data_was_successfully_updated), latestToast());
        assertTrue(activity.isFinishing());
        UserEntity user = api().getUsuario(MARIA_TOKEN).getUser();
        assertEquals("Souza", user.getSobrenome());
        // The password only counts as changed if loginSite with the new one answers with cr 1, the
        // value this test takes as success.
        assertEquals(1, api().loginSite("maria@exemplo.com.br", "nova123").getCr());
    }

    @Test
    public void blankFieldsAndDifferentPasswordsAreRefused() throws Exception {
        UserDataActivity activity = openFromDrawer();

        // A single space is refused as blank, so the check does not accept whitespace as a value.
        type(activity, R.id.etPhone2, " ");
        activity.findViewById(R.id.btnUpdate).performClick();
        idle();
        assertEquals(activity.getString(R.string.required_field_validation_error_message), latestToast());

        // The phone is filled in again first, so the blank-field check passes and the password
        // comparison produces the next toast.
        type(activity, R.id.etPhone2, "(11) 90000-0000");
        type(activity, R.id.etPassword, "nova123");
        type(activity, R.id.etRepeatPassword, "outra");
        activity.findViewById(R.id.btnUpdate).performClick();
        idle();
        assertEquals(activity.getString(R.string.password_does_not_match_validation_error_message), latestToast());

        assertFalse(activity.isFinishing());
        // The second phone, at index 1, still holds the seed value, so neither refused attempt
        // reached the server.
        assertEquals("(11) 98765-4321", api().getUsuario(MARIA_TOKEN).getUser().getTelefone().get(1));
    }
}
