/*
 * Checks that the landing screen's login button shows the login text with no stored user token and
 * the use-my-address text once a token is stored and the screen resumes.
 */
package br.com.tordenex.canaldeentregas;

import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;

public class LandingActivityTest extends ScreenTestBase {

    @Test
    public void loginButtonReadsLoginUntilATokenIsStored() {
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        LandingActivity activity = controller.get();
        Button login = activity.findViewById(R.id.btnLogin);
        assertEquals(activity.getString(R.string.login_button_text), login.getText().toString());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.btnFastOrder).getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.btnOthersOptions).getVisibility());

        new SharedPreferenceUtil(activity).setPropertyUserToken("usuario-maria-4d2e8b");
        // Pausing and resuming, without recreating the activity, makes the same button read the
        // stored token again and change its label.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.use_my_address_button_text), login.getText().toString());
    }
}
