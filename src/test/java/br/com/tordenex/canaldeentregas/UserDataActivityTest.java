package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import br.com.tordenex.canaldeentregaslibrary.busservice.CanalEntregasApiBiding;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserDataActivityTest extends ScreenTestBase {

    /** Opens "Meus dados" from the drawer of the main screen, as a logged-in user does. */
    private UserDataActivity openFromDrawer() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView menu = main.findViewById(R.id.lvMenu);
        menu.performItemClick(null, 2, 2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDataActivity.class.getName(), started.getComponent().getClassName());
        UserDataActivity activity = Robolectric.buildActivity(UserDataActivity.class, started).setup().get();
        idle();
        return activity;
    }

    private static void type(UserDataActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(UserDataActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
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
        CanalEntregasApiBiding api = new CanalEntregasApiBiding(RuntimeEnvironment.getApplication(), ConfigUtil.CE_BUSSERVICE_URL);
        UserEntity user = api.getUsuario(MARIA_TOKEN).getUser();
        assertEquals("Souza", user.getSobrenome());
        assertEquals(1, api.loginSite("maria@exemplo.com.br", "nova123").getCr());
    }

    @Test
    public void blankFieldsAndDifferentPasswordsAreRefused() throws Exception {
        UserDataActivity activity = openFromDrawer();

        type(activity, R.id.etPhone2, " ");
        activity.findViewById(R.id.btnUpdate).performClick();
        idle();
        assertEquals(activity.getString(R.string.required_field_validation_error_message), latestToast());

        type(activity, R.id.etPhone2, "(11) 90000-0000");
        type(activity, R.id.etPassword, "nova123");
        type(activity, R.id.etRepeatPassword, "outra");
        activity.findViewById(R.id.btnUpdate).performClick();
        idle();
        assertEquals(activity.getString(R.string.password_does_not_match_validation_error_message), latestToast());

        assertFalse(activity.isFinishing());
        CanalEntregasApiBiding api = new CanalEntregasApiBiding(RuntimeEnvironment.getApplication(), ConfigUtil.CE_BUSSERVICE_URL);
        assertEquals("(11) 98765-4321", api.getUsuario(MARIA_TOKEN).getUser().getTelefone().get(1));
    }
}
