/*
 * Tests the login screen: email and password login reached from the landing screen, the validation
 * and server error messages, Facebook login both cancelled and with a current token, and the
 * forgotten-password dialog, which survives recreation. Outcomes are read from latestToast, the
 * UserSession singleton and the activity's result code and finishing state. type and the other
 * helpers come from ScreenTestBase.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.facebook.AccessToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import br.com.tordenex.canaldeentregas.bll.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ScreenTestBase {

    @Test
    public void logInWithEmailAndPasswordReturnsOk() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.btnLogin).performClick();
        idle();
        // The landing screen starts login for a result with loginRequestCode, and the same intent
        // then builds LoginActivity as if launched from there.
        ShadowActivity.IntentForResult started = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(LoginActivity.loginRequestCode, started.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        type(login, R.id.etEmail, "maria@exemplo.com.br");
        type(login, R.id.etPassword, "senha123");
        login.findViewById(R.id.btnLogin).performClick();
        idle();

        assertEquals(login.getString(R.string.login_succesfully_made), latestToast());
        // On success the session holds the token returned by the server, the result is RESULT_OK
        // and the screen finishes.
        assertEquals(MARIA_TOKEN, UserSession.getInstance().getToken());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordGiveTheirMessagesAndStay() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The email is checked before the password, so the password message appears only once an
        // email is typed.
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        assertEquals(login.getString(R.string.field_email_validation_message), latestToast());

        type(login, R.id.etEmail, "maria@exemplo.com.br");
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        assertEquals(login.getString(R.string.field_password_validation_message), latestToast());

        type(login, R.id.etPassword, "errada");
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        // A wrong password shows the server's own message, leaves the session logged out and keeps
        // the screen open.
        assertEquals("E-mail ou senha inválidos.", latestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void facebookButtonReportsACancelAndACurrentTokenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Here the Facebook button ends as a cancel, shown in a toast and with no session.
        login.findViewById(R.id.fbLogin).performClick();
        idle();
        assertEquals(login.getString(R.string.facebook_login_cancelled_by_user), latestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());

        // With a current access token set before creation, the new screen logs in straight away
        // and takes the token's user id; the finally block clears the token even if setup throws.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-123", "fb-user-9", false));
        LoginActivity resumed;
        try {
            resumed = Robolectric.buildActivity(LoginActivity.class).setup().get();
            idle();
        } finally {
            AccessToken.setCurrentAccessToken((AccessToken) null);
        }
        assertEquals(login.getString(R.string.login_succesfully_made), latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(resumed).getResultCode());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("fb-user-9", UserSession.getInstance().getUserId());
    }

    @Test
    public void forgetPasswordSendsTheTypedEmailAndShowsTheServersAnswer() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.etEmail, "maria@exemplo.com.br");
        login.findViewById(R.id.btnForgetPassword).performClick();
        idle();
        AlertDialog dialog = latestAlert();
        // The email typed on the screen is copied into the dialog's own etEmail field, and the
        // positive button sends that address.
        assertEquals("maria@exemplo.com.br", ((EditText) dialog.findViewById(R.id.etEmail)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(login.getString(R.string.recovery_email_was_successfully_sent), latestToast());

        type(login, R.id.etEmail, "ninguem@exemplo.com.br");
        login.findViewById(R.id.btnForgetPassword).performClick();
        idle();
        // The dialog outlives a rotation.
        controller.recreate();
        idle();
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("E-mail não cadastrado.", latestToast());
    }
}
