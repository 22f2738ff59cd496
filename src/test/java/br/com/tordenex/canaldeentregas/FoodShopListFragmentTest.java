/*
 * Tests the shop list inside MainActivity. It covers listing by CEP, open and closed state against
 * a fixed server clock, pull-to-refresh, surviving a rebuilt view, a preselected shop, the
 * category filter and the no-connection errors. setNow puts a fixed Clock on the shared server, so
 * whether a shop counts as open depends only on the chosen instant. stopDelivering edits the
 * server's data by reflection while a screen is open. openCategoryFilter and filterIcon work
 * through the activity's options menu, and recreateListView detaches and reattaches the list
 * fragment to rebuild its view.
 */
package br.com.tordenex.canaldeentregas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosIn;
import stubs.server.ServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FoodShopListFragmentTest extends ScreenTestBase {

    /** 12:00 and 19:00 in São Paulo: Sushi Hana (18:00-23:00) is closed, then open. */
    static final Instant NOON = Instant.parse("2030-03-05T15:00:00Z");
    static final Instant EVENING = Instant.parse("2030-03-05T22:00:00Z");

    static void setNow(Instant now) {
        // A fixed clock returns the same instant on every read, so opening status cannot change in
        // the middle of a test; the clock stays set on the shared server until another call
        // replaces it.
        server.setClock(Clock.fixed(now, ZoneOffset.UTC));
    }

    private static AlertDialog openCategoryFilter(MainActivity activity) {
        // The assertTrue makes the helper fail at once when the filter click is not handled,
        // instead of failing later on a missing dialog.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_filter));
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static int filterIcon(MainActivity activity) {
        // The resource id the filter icon was built from tells the plain icon from the filled one
        // that marks an active filter.
        return shadowOf(shadowOf(activity).getOptionsMenu().findItem(R.id.action_filter).getIcon()).getCreatedFromResId();
    }

    /** The shop list's view is destroyed and made again, as a pager does with a page it leaves. */
    private static void recreateListView(MainActivity activity) {
        // The shop list is a child fragment of the fragment in R.id.container, so it is searched
        // for in that fragment's child manager.
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment page : main.getChildFragmentManager().getFragments())
            if (page instanceof FoodShopListFragment) {
                // Detaching destroys the fragment's view and attaching builds a new one while the
                // fragment instance and its fields survive; executePendingTransactions after each
                // commit makes each step happen at once and in order.
                main.getChildFragmentManager().beginTransaction().detach(page).commit();
                main.getChildFragmentManager().executePendingTransactions();
                main.getChildFragmentManager().beginTransaction().attach(page).commit();
                main.getChildFragmentManager().executePendingTransactions();
            }
        idle();
    }

    @Test
    public void listsTheShopsServingTheCepRefreshesAndOpensTheShopTapped() {
        setNow(NOON);
        // The CEP extra selects the shops serving that postal code; at NOON only the first of the
        // two is open.
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));
        ViewGroup list = activity.findViewById(R.id.rvFoodshops);
        assertEquals(List.of("Pizzaria Bella Napoli", "Sushi Hana"), shopNames(activity));
        View sushi = list.getChildAt(1);
        assertEquals("Sushi", text(sushi, R.id.tvFoodshopCategories));
        // The minimum order is formatted into the string resource with a plain space, unlike the
        // product prices on the details screen.
        assertEquals(activity.getString(R.string.foodshop_min_order_value_description, "R$ 30,00"), text(sushi, R.id.tvFoodshopMinOrder));
        assertEquals(activity.getString(R.string.closed_text), text(sushi, R.id.tvOpened));
        assertEquals("Pizzas, Pizzas doces, Bebidas", text(list.getChildAt(0), R.id.tvFoodshopCategories));
        assertEquals(activity.getString(R.string.opened_text), text(list.getChildAt(0), R.id.tvOpened));

        setNow(EVENING);
        // The swipe container is the list's parent, and pulling it refetches with the clock now at
        // EVENING, so the second shop reads open; its row is looked up again after the refresh.
        pullToRefresh((View) list.getParent());
        sushi = list.getChildAt(1);
        assertEquals(activity.getString(R.string.opened_text), text(sushi, R.id.tvOpened));

        recreateListView(activity);
        assertEquals(List.of("Pizzaria Bella Napoli", "Sushi Hana"), shopNames(activity));
        // The old list reference belongs to the destroyed view, so the new RecyclerView is fetched
        // before clicking.
        list = activity.findViewById(R.id.rvFoodshops);
        sushi = list.getChildAt(1);
        sushi.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, ((EstabelecimentoEntity) details.getParcelableExtra("foodshop")).getId());
        // The tapped shop's delivery type is passed on as a short under the details screen's own
        // key, and building that screen from the same intent shows the shop's name as title.
        assertEquals(1, details.getShortExtra("foodshopdetail:deliverytype", (short) 0));
        FoodShopDetailsActivity shop = Robolectric.buildActivity(FoodShopDetailsActivity.class, details).setup().get();
        idle();
        assertEquals("Sushi Hana", shop.getActionBar().getTitle());
    }

    @Test
    public void cepThatNoShopServesSendsTheUserToChooseANeighbourhood() {
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("cep", "22021-001"));
        AlertDialog dialog = latestAlert();
        // A CEP that no shop serves ends in an alert instead of an empty list.
        assertEquals(activity.getString(R.string.user_location_adresses_could_not_be_retrieved), shadowOf(dialog).getMessage());

        // Confirming starts OnlineOrderActivity with agrtab 1 and finishes the main screen, and
        // the started screen shows its neighbourhood section.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getShortExtra("agrtab", (short) 0));
        assertTrue(activity.isFinishing());
        OnlineOrderActivity online = Robolectric.buildActivity(OnlineOrderActivity.class, next).setup().get();
        idle();
        assertEquals(View.VISIBLE, online.findViewById(R.id.llNeighborhood).getVisibility());
    }

    @Test
    public void preselectedShopIsListedAloneAndOpensAtOnce() throws Exception {
        // Index 1 of that result is the shop with id 4, checked below.
        EstabelecimentoEntity bakery = api()
                .buscarEstabelecimentos(new BuscarEstabelecimentosIn(null, (short) 2, 1, null, null)).getEstabelecimentos().get(1);  // counter shops of São Paulo: 1, then 4
        // With a shop extra in place of a CEP, the list holds that shop alone and its details
        // screen starts at once, before any tap.
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("foodshop", bakery));

        assertEquals(List.of("Padaria Pão Quente"), shopNames(activity));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, ((EstabelecimentoEntity) details.getParcelableExtra("foodshop")).getId());
        // Nothing was fetched, so there are no categories to filter by.
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_filter));

        // After the view is rebuilt the shop is still alone, and no second details intent is
        // started, so the automatic opening happens once per fragment, not once per view.
        recreateListView(activity);
        assertEquals(List.of("Padaria Pão Quente"), shopNames(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoryFilterReloadsWithItsShopsAndClearReloadsThemAll() {
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));
        assertEquals(R.drawable.ic_action_filter, filterIcon(activity));

        AlertDialog picker = openCategoryFilter(activity);
        assertEquals(activity.getString(R.string.choose_one_category), shadowOf(picker).getTitle());
        ListView categories = findList(picker.getWindow().getDecorView());
        // The CEP's shops span two categories, and picking the first reloads the list with only
        // the shops in it and fills the filter icon.
        assertEquals(2, categories.getCount());
        shadowOf(categories).performItemClick(0);  // Comida japonesa
        idle();
        assertEquals(List.of("Sushi Hana"), shopNames(activity));
        assertEquals(R.drawable.ic_action_filter_filled, filterIcon(activity));

        // The negative button of the reopened picker clears the filter and reloads every shop,
        // with the plain icon back.
        click(openCategoryFilter(activity), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("Pizzaria Bella Napoli", "Sushi Hana"), shopNames(activity));
        assertEquals(R.drawable.ic_action_filter, filterIcon(activity));
    }

    @Test
    public void filterLeftWithNoShopsSaysSoAndReloadsUnfiltered() throws Exception {
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));
        AlertDialog picker = openCategoryFilter(activity);
        // The server changes after the picker lists its categories but before the pick, so the
        // filtered reload finds no shop.
        stopDelivering(2);  // Sushi Hana, the only Comida japonesa shop
        shadowOf(findList(picker.getWindow().getDecorView())).performItemClick(0);
        idle();

        AlertDialog dialog = latestAlert();
        assertEquals(activity.getString(R.string.foodshops_were_not_found_with_filters_selected), shadowOf(dialog).getMessage());
        // Confirming the empty-result alert reloads without a filter, and with shop 2 no longer
        // delivering only one shop comes back.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Pizzaria Bella Napoli"), shopNames(activity));
        assertEquals(R.drawable.ic_action_filter, filterIcon(activity));
    }

    @Test
    public void withoutAConnectionBothTabsTellTheUser() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connection is removed before the main screen opens, so every load it starts fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));

        List<CharSequence> messages = new ArrayList<>();
        // getShownDialogs keeps the order of showing, so the assert checks the sequence: the
        // no-connection alert, the could-not-retrieve alert, then no-connection again.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            messages.add(shadowOf((AlertDialog) dialog).getMessage());
        String noConnection = activity.getString(R.string.no_internet_connection);
        assertEquals(List.of(noConnection, activity.getString(R.string.user_location_adresses_could_not_be_retrieved), noConnection), messages);
    }

    /** The shop stops delivering on the server stand-in while the list is on screen. */
    private static void stopDelivering(int shopId) throws Exception {
        // The private field "store" of ServerStub and the "db" JSON tree inside it are reached by
        // reflection; getDeclaredField throws NoSuchFieldException if either field is renamed.
        Field storeField = ServerStub.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field dbField = store.getClass().getDeclaredField("db");
        dbField.setAccessible(true);
        // Holding the store's monitor keeps this edit from interleaving with other code that locks
        // the same object.
        synchronized (store) {
            // path returns a missing node for an absent id and asInt gives 0 for it, so a shop
            // without an id never matches a positive shopId; every shop whose id matches is set to
            // no delivery.
            for (JsonNode shop : ((ObjectNode) dbField.get(store)).get("estabelecimentos"))
                if (shop.path("id").asInt() == shopId)
                    ((ObjectNode) shop).put("fl_delivery", false);
        }
    }
}
