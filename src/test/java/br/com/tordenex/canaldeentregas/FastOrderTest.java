/*
 * Robolectric tests of the landing screen's fast-order flow. A tap makes LandingActivity wait for
 * a location fix and look up street addresses for it. One address opens MainActivity with its CEP
 * and delivery type 1, several addresses bring up a CEP picker, and none leads to
 * OnlineOrderActivity. openLanding enables both providers on the shadow LocationManager before
 * each test, and fixAt feeds fixes through that same shadow. Tests that need a provider or the
 * connection missing change the shadows before or during the tap.
 */
package br.com.tordenex.canaldeentregas;

import android.support.v4.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLocationManager;

import br.com.tordenex.canaldeentregas.bll.CartManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fast order from the landing screen by the device's location. */
public class FastOrderTest extends ScreenTestBase {

    private LandingActivity activity;
    private ShadowLocationManager locations;

    /**
     * Both providers start enabled so the tests can get a fix; the settings test switches them off
     * again.
     */
    @Before
    public void openLanding() throws Exception {
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private void tapFastOrder() {
        activity.findViewById(R.id.btnFastOrder).performClick();
        idle();
    }

    /** The device reports a GPS fix at the point. */
    private void fixAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The shadow hands the fix to the registered listeners, and idle lets the address lookup
        // and what follows finish.
        locations.simulateLocation(fix);
        idle();
    }

    private void fastOrderAt(double latitude, double longitude) {
        tapFastOrder();
        // The wait alert must already be showing before the fix arrives, so the tap is expected to
        // start locating and not act at once.
        assertEquals(activity.getString(R.string.wait_while_location_is_determined_message), alertMessage());
        fixAt(latitude, longitude);
    }

    private String alertMessage() {
        return shadowOf(latestAlert()).getMessage().toString();
    }

    @Test
    public void aFixWithOneStreetAddressOpensTheShopListForItsCep() {
        fastOrderAt(-23.5646, -46.6527);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With a single street address, its CEP goes out as "cep" and delivery type 1 is set both
        // in the intent and on the CartManager singleton.
        assertEquals("01310-100", next.getStringExtra("cep"));
        assertEquals(1, next.getShortExtra("foodshoplist:deliverytype", (short) 0));
        assertEquals(1, (short) CartManager.getInstance().getDeliveryMethodId());
    }

    @Test
    public void severalStreetAddressesAreOfferedByCepAndThePickedOneIsUsed() {
        fastOrderAt(-23.5670, -46.6930);

        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GoogleMapsAddressDialogFragment");
        // The addresses also come back from the picker's arguments as a saved state keeps them.
        assertEquals(3, throughParcel(picker.getArguments()).getParcelableArrayList("GoogleMapsAddress").size());
        // The picker is titled to ask for a CEP.
        assertEquals(activity.getString(R.string.choose_one_cep), shadowOf(picker.getDialog()).getTitle().toString());
        // The address list is the first child of the dialog's view.
        ListView list = (ListView) ((ViewGroup) shadowOf((android.app.AlertDialog) picker.getDialog()).getView()).getChildAt(0);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("05406-000", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Row 2 shows its CEP in text1 and a line containing the street number in text2.
        assertTrue(((TextView) row.findViewById(android.R.id.text2)).getText().toString().contains("1200"));

        // Picking row 2 sends its CEP on to MainActivity.
        shadowOf(list).performItemClick(2);
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("05406-000", next.getStringExtra("cep"));
        assertEquals(1, next.getShortExtra("foodshoplist:deliverytype", (short) 0));
    }

    @Test
    public void noFixOrNoStreetAddressOffersTheOtherOptionsByNeighbourhood() {
        // The provider goes off before any fix arrived.
        tapFastOrder();
        // Switching GPS off before any fix is treated as no address found.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle();
        assertEquals(activity.getString(R.string.user_location_adresses_could_not_be_retrieved), alertMessage());

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fix whose lookup gives no street address leads to the same message.
        fastOrderAt(-23.5874, -46.6576);
        assertEquals(activity.getString(R.string.user_location_adresses_could_not_be_retrieved), alertMessage());

        // Accepting the alert opens OnlineOrderActivity, where the neighbourhood section is shown
        // and its button starts disabled.
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineOrderActivity.class.getName(), next.getComponent().getClassName());
        OnlineOrderActivity options = Robolectric.buildActivity(OnlineOrderActivity.class, next).setup().get();
        idle();
        assertEquals(View.VISIBLE, options.findViewById(R.id.llNeighborhood).getVisibility());
        assertFalse(options.findViewById(R.id.btnNeighborhood).isEnabled());
    }

    @Test
    public void withNoProviderEnabledTheLocationSettingsAreOffered() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both providers off, the settings screen is offered and no location listener may be
        // registered.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        tapFastOrder();
        assertEquals(activity.getString(R.string.gps_network_not_enabled), alertMessage());
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withNoConnectionItStopsBeforeLocatingOrBeforeGeocoding() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved to restore later; null stands for no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapFastOrder();
        assertEquals(activity.getString(R.string.no_internet_connection), alertMessage());
        // The connection is checked before any location listener registers.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        // The connection drops while the device is being located.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        tapFastOrder();
        // The connection drops after the tap and before the fix, so the flow must stop before the
        // address lookup and start nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fixAt(-23.5646, -46.6527);
        assertEquals(activity.getString(R.string.no_internet_connection), alertMessage());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
