/*
 * Checks the landing button for a logged-in user. With a saved primary address it starts
 * MainActivity with that address's CEP and delivery type 1, and the list shows only shops serving
 * that CEP. With no saved address it leads to UserAddressesActivity.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import br.com.tordenex.canaldeentregas.bll.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LandingActivity's btnLogin, logged in, orders to the user's saved address. */
public class MyAddressTest extends ScreenTestBase {

    @Test
    public void useMyAddressOpensMainActivityWithThePrimaryAddressCep() {
        logIn();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        Button btnLogin = landing.findViewById(R.id.btnLogin);
        assertEquals(landing.getString(R.string.use_my_address_button_text), btnLogin.getText().toString());

        btnLogin.performClick();
        idle();

        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01310-100", intent.getStringExtra("cep"));
        // The delivery type travels as a short under the list screen's key, separate from the key
        // the details screen reads.
        assertEquals(1, intent.getShortExtra("foodshoplist:deliverytype", (short) 0));
        assertTrue(btnLogin.isEnabled());
        MainActivity main = openMain(intent);
        // shows walks the whole window, so these checks pass or fail wherever the shop name would
        // appear.
        assertTrue(shows(main.getWindow().getDecorView(), "Pizzaria Bella Napoli"));
        assertFalse(shows(main.getWindow().getDecorView(), "Lanchonete Cambuí"));
    }

    private static boolean shows(View view, String text) {
        // Depth-first search that stops at the first match; contentEquals compares with any
        // CharSequence, including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void aUserWithNoAddressGoesToUserAddresses() throws Exception {
        // A user created through register has no saved address, so the same button opens the
        // address screen instead of the shop list.
        UserSession.getInstance().register("Ana Souza", "ana@exemplo.com.br", "segredo1");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();

        landing.findViewById(R.id.btnLogin).performClick();
        idle();

        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(UserAddressesActivity.class.getName(), intent.getComponent().getClassName());
    }
}
