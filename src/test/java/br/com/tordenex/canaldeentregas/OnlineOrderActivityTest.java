/*
 * Drives OnlineOrderActivity the way a user reaches it: the landing screen's other-options button
 * is tapped, and the activity is built from the intent that tap started. The tests then check what
 * each panel sends on to MainActivity: a typed CEP, a city and neighbourhood, a city and shop, or
 * the counter-pickup menu item. Every helper ends with idle() so queued work and server replies
 * finish before assertions read the screen. begin() taps the begin button and returns the next
 * started intent, which is null when validation blocks the start. Spinner rows come from the
 * served seed data, with a prompt row at position 0.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing an area or a shop by hand, or counter pickup, from the landing screen. */
public class OnlineOrderActivityTest extends ScreenTestBase {

    /**
     * Rebuilt before every test; the connection test replaces it with an activity built while the
     * network is gone.
     */
    private OnlineOrderActivity activity;

    @Before
    public void openFromLanding() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.btnOthersOptions).performClick();
        idle();
        // Building from the intent the landing screen started keeps whatever extras that screen
        // put in it, as a real launch would.
        activity = Robolectric.buildActivity(OnlineOrderActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads each row through the adapter's getView and the platform text1 id, so the result shows
     * the prompt string at 0 and data rows from 1 on, as a user sees them.
     */
    private static List<String> rows(Spinner spinner) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            rows.add(text(spinner.getAdapter().getView(i, null, spinner), android.R.id.text1));
        return rows;
    }

    private void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    /**
     * Returns null when the activity refused to start anything, which the validation tests use as
     * proof that no screen opened.
     */
    private Intent begin() {
        click(R.id.btnBeginOrder);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aNeighbourhoodOfAServedCityOpensItsShopList() {
        click(R.id.btnNeighborhood);
        assertEquals(Arrays.asList(activity.getString(R.string.choose_one_city), "SP - São Paulo", "SP - Campinas"),
                rows(activity.findViewById(R.id.spnCityNeighborhood)));
        // Position 1 skips the prompt row and picks the first listed city, which fills the
        // neighbourhood spinner below.
        select(R.id.spnCityNeighborhood, 1);
        assertEquals(Arrays.asList(activity.getString(R.string.choose_one_neighbor), "Bela Vista", "Moema", "Pinheiros", "Tatuapé"),
                rows(activity.findViewById(R.id.spnNeighborhood)));
        select(R.id.spnNeighborhood, 1);

        Intent next = begin();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("city", 0));
        assertEquals(1, next.getIntExtra("neighborhood", 0));
        // Delivery type 1 is the delivery listing, against 2 sent by the counter-pickup test.
        assertEquals(1, next.getShortExtra("foodshoplist:deliverytype", (short) 0));
        MainActivity main = openMain(next);
        assertEquals(Arrays.asList("Pizzaria Bella Napoli", "Sushi Hana"), shopNames(main));
    }

    @Test
    public void aTypedCepGetsItsDashBeforeTheShopListOpens() {
        // Eight digits are typed with no dash; the activity must insert it after the fifth digit
        // before putting "cep" in the intent.
        type(activity, R.id.etCEP, "01310100");
        Intent next = begin();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01310-100", next.getStringExtra("cep"));
        assertEquals(1, next.getShortExtra("foodshoplist:deliverytype", (short) 0));
    }

    @Test
    public void aShopOfTheChosenCityOpensTheListWithThatShop() {
        click(R.id.btnShopPlace);
        select(R.id.spnCityFoodShop, 1);
        assertEquals(Arrays.asList(activity.getString(R.string.choose_one_foodshop), "Pizzaria Bella Napoli", "Sushi Hana"),
                rows(activity.findViewById(R.id.spnFoodShop)));
        select(R.id.spnFoodShop, 2);

        Intent next = begin();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sushi Hana", ((EstabelecimentoEntity) next.getParcelableExtra("foodshop")).getNome());
    }

    @Test
    public void eachPanelAsksForItsChoiceBeforeBeginning() {
        // Seven digits are not a valid CEP, so begin() shows the CEP message and starts nothing.
        type(activity, R.id.etCEP, "0131010");
        begin();
        assertEquals(activity.getString(R.string.you_must_type_in_valid_cep_validation_message), latestToast());

        // Switching panels makes the new panel's choice the one validated; with a city but no
        // neighbourhood the neighbourhood message wins.
        click(R.id.btnNeighborhood);
        select(R.id.spnCityNeighborhood, 1);
        begin();
        assertEquals(activity.getString(R.string.you_must_choose_one_neighborhood_validation_message), latestToast());

        click(R.id.btnShopPlace);
        select(R.id.spnCityFoodShop, 1);
        assertEquals(null, begin());
        assertEquals(activity.getString(R.string.you_must_choose_one_foodshop_validation_message), latestToast());
    }

    @Test
    public void counterPickupListsTheShopsThatOfferIt() {
        // The menu item only raises a confirmation alert; MainActivity starts only after its
        // positive button is clicked.
        shadowOf(activity).clickMenuItem(R.id.action_balcony);
        assertEquals(activity.getString(R.string.balcony_delivery_type_alert_message), shadowOf(latestAlert()).getMessage().toString());
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getShortExtra("foodshoplist:deliverytype", (short) 0));
        // The CartManager singleton also records method 2, so later cart steps see a pickup order.
        assertEquals(2, (short) CartManager.getInstance().getDeliveryMethodId());
        MainActivity main = openMain(next);
        assertEquals(Arrays.asList("Pizzaria Bella Napoli", "Lanchonete Cambuí", "Padaria Pão Quente"), shopNames(main));
    }

    @Test
    public void citiesThatFailForWantOfAConnectionLoadOnTheNextPanelTap() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is dropped only after the first activity has loaded, so a fresh activity is
        // built to make the city load fail and show the no-connection alert.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(OnlineOrderActivity.class).setup().get();
        idle();
        assertEquals(activity.getString(R.string.no_internet_connection), shadowOf(latestAlert()).getMessage().toString());
        click(R.id.btnNeighborhood);
        // With no cities loaded the neighbourhood panel has nothing to choose, so begin stops at
        // validation.
        assertEquals(null, begin());
        assertEquals(activity.getString(R.string.you_must_choose_one_neighborhood_validation_message), latestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(R.id.btnShopPlace);
        // With the network back, tapping a panel retries the city load: 3 rows are the prompt plus
        // the two served cities.
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spnCityFoodShop)).getAdapter().getCount());
    }
}
