/*
 * Drives registration end to end through Robolectric. The login screen's new-user button starts
 * RegisterActivity for a result, and fill types the form and taps register. The assertions then
 * read the toast, the activity result, the UserSession singleton and ServerStub's answer. The
 * first test also hands RegisterActivity's result back to the login screen, which must finish with
 * RESULT_OK too. The second test types an e-mail the seed data already holds, so registration is
 * refused and nobody is logged in.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends ScreenTestBase {

    /**
     * Typing alone sends nothing; the click starts the request and idle() delivers its result,
     * because the base class runs tasks inline but posts their results to the main looper.
     */
    private static void fill(RegisterActivity register, String name, String email, String password) {
        type(register, R.id.etName, name);
        type(register, R.id.etEmail, email);
        type(register, R.id.etPassword, password);
        register.findViewById(R.id.btnRegister).performClick();
        idle();
    }

    @Test
    public void newUserIsCreatedLoggedInAndLoginReturnsOk() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnNewUser).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(RegisterActivity.registerRequestCode, started.requestCode);
        // The register screen is built from the exact intent the login screen started, so it
        // receives whatever extras login put in it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();

        fill(register, "Ana Souza", "ana@exemplo.com.br", "segredo1");

        assertEquals(register.getString(R.string.user_was_successfully_registered), latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());
        UserEntity user = UserSession.getInstance().fetchUser();
        // Only the first word of the typed full name is kept as the first name: the two-word name
        // typed above yields just its first word here.
        assertEquals("Ana", user.getNome());
        assertEquals("ana@exemplo.com.br", user.getEmail());

        // Plays the system's part of returning the register result to login under the same intent;
        // login's own result and finishing are what the next two lines check.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmailTheServerHoldsShowsItsMessageAndTheScreenStays() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        fill(register, "Outra Maria", "maria@exemplo.com.br", "outra123");

        // Compared as literal text, unlike the success toast read from resources, since this
        // message comes in the server's reply.
        assertEquals("Já existe um usuário cadastrado com este e-mail.", latestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(register.isFinishing());
    }
}
