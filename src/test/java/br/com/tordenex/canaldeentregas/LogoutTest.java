/*
 * Checks logging out through the MainActivity drawer for a logged-in user who has a cart: the
 * session and the stored cart hash are cleared, LandingActivity starts with
 * FLAG_ACTIVITY_CLEAR_TOP, and it shows the login label again.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Drawer item 4 of MainActivity logs out. */
public class LogoutTest extends ScreenTestBase {

    @Test
    public void logoutClearsSessionAndCartAndLandingReadsLoginAgain() throws Exception {
        logIn();
        addToCart(1, 1, 101);
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        // The stored cart hash shows there is cart state for logout to remove.
        assertNotNull(prefs.getPropertyCartHash());

        LandingActivity start = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Logged in, the landing button opens MainActivity, and the started intent is reused to
        // open it.
        start.findViewById(R.id.btnLogin).performClick();
        idle();
        Intent open = shadowOf(start).getNextStartedActivity();
        MainActivity main = openMain(open);
        ListView menu = main.findViewById(R.id.lvMenu);
        shadowOf(menu).performItemClick(4);
        idle();

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(prefs.getPropertyCartHash());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with the flag checks only FLAG_ACTIVITY_CLEAR_TOP and ignores any other flags on
        // the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        assertEquals(landing.getString(R.string.login_button_text),
                ((Button) landing.findViewById(R.id.btnLogin)).getText().toString());
    }
}
