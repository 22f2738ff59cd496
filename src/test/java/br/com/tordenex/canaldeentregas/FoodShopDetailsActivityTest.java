/*
 * Drives the shop details screen under Robolectric. Every test starts from openShop, which fetches
 * shop 1 through the ScreenTestBase API helper and launches the activity with the same extras the
 * shop list sends. Visible rows are read back through texts, and the framework toolbar's menu
 * through menu. The tests then click rows and menu items, switch the network off and on, pull to
 * refresh and use the group filter dialog. They check titles, subtitles, product rows and the
 * intents started next, using the shared idle, waitUntil, latestAlert, findList, click and
 * pullToRefresh helpers.
 */
package br.com.tordenex.canaldeentregas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pt-rBR qualifier makes resources and formatting Brazilian Portuguese, so weekday names, the
 * "produtos" plural and the R$ prices match the literal strings asserted below.
 */
@Config(qualifiers = "pt-rBR")
public class FoodShopDetailsActivityTest extends ScreenTestBase {

    /** The shop as the shop list hands it on: Pizzaria Bella Napoli, for delivery. */
    static ActivityController<FoodShopDetailsActivity> openShop() throws Exception {
        // getEstabelecimento returns a wrapper; the entity inside it is what gets sent as a
        // Parcelable extra.
        EstabelecimentoEntity shop = api().getEstabelecimento(1).getEstabelecimento();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodShopDetailsActivity.class);
        intent.putExtra("foodshop", shop);
        // The delivery type is put as a short; a reader using getShortExtra gets its default
        // instead if the extra is stored with another type.
        intent.putExtra("foodshopdetail:deliverytype", (short) 1);
        // setup drives the activity through create, start and resume, and idle then lets the work
        // queued during startup run before any caller inspects the views.
        ActivityController<FoodShopDetailsActivity> controller = Robolectric.buildActivity(FoodShopDetailsActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Only rows currently laid out as children are visited, not every adapter item, and children
     * without the given id, such as a header row, are skipped, so result indexes need not match
     * child indexes.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null)
                out.add(text.getText().toString());
        }
        return out;
    }

    /**
     * The toolbar is the framework android.widget.Toolbar serving as the action bar, so its menu
     * holds the items inflated for the activity.
     */
    static Menu menu(FoodShopDetailsActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.tool_bar)).getMenu();
    }

    @Test
    public void showsTheShopAndItsMenu() throws Exception {
        FoodShopDetailsActivity activity = openShop().get();

        assertEquals("Pizzaria Bella Napoli", activity.getActionBar().getTitle());
        ImageView logo = activity.findViewById(R.id.ivFoodshopLogo);
        // The logo arrives asynchronously, so the test polls for a drawable rather than checking
        // right after setup.
        waitUntil(() -> logo.getDrawable() != null);
        assertEquals("Pizzas, Pizzas doces, Bebidas", ((TextView) activity.findViewById(R.id.tvFoodshopCategories)).getText().toString());
        // Only the opening lines are compared: the first two weekdays, each with its hours,
        // followed by a newline.
        assertTrue(((TextView) activity.findViewById(R.id.tvDeliveryOpeningHours)).getText().toString()
                .startsWith("Domingo, 00:00 - 23:59\nSegunda-feira, 00:00 - 23:59\n"));
        assertEquals(activity.getString(R.string.opened_text), ((TextView) activity.findViewById(R.id.tvOpened)).getText().toString());
        // Payment rows use android.R.id.text1, the label id of the platform's simple list item
        // layout.
        assertEquals(Arrays.asList("Dinheiro", "Cartão de crédito", "Cartão de débito"),
                texts(activity.findViewById(R.id.rvPaymentType), android.R.id.text1));

        RecyclerView products = activity.findViewById(R.id.rvProducts);
        assertEquals(Arrays.asList("Pizza Margherita", "Pizza Calabresa", "Pizza de Chocolate", "Refrigerante 2 litros"),
                texts(products, R.id.tvProductName));
        assertEquals("Molho de tomate, muçarela, tomate e manjericão", texts(products, R.id.tvProductDescription).get(0));
        // Prices follow the pt-BR currency format: symbol, a non-breaking space (U+00A0) and a
        // comma before the cents.
        assertEquals(Arrays.asList("R$\u00A035,00", "R$\u00A038,00", "R$\u00A040,00", "R$\u00A012,00"), texts(products, R.id.tvProductPrice));
        assertEquals("4 produtos", activity.getActionBar().getSubtitle());

        // the first row after the header opens that product, with the shop
        products.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call after the cart
        // click sees only the intent started by that click.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Pizza Margherita", ((ProdutoEntity) details.getParcelableExtra("product")).getNome());
        assertEquals(1, ((EstabelecimentoEntity) details.getParcelableExtra("foodshop")).getId());

        // The cart entry has a custom action view, so the click goes to that view rather than
        // through performIdentifierAction.
        menu(activity).findItem(R.id.action_cart).getActionView().performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsNoProductsAndAPullLoadsThemAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored for the reload; with a null active
        // network the activity finds no connection while loading.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        FoodShopDetailsActivity activity = openShop().get();
        assertEquals(activity.getString(R.string.no_internet_connection), shadowOf(latestAlert()).getMessage().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoResults).getVisibility());
        // In getQuantityString the first 0 chooses the plural form and the second fills the number
        // in the text, giving the zero-products subtitle.
        assertEquals(activity.getResources().getQuantityString(R.plurals.products_result_quantity_description, 0, 0),
                activity.getActionBar().getSubtitle());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, a pull on the swipe container reloads the products, which hides
        // the empty view and restores the count of four.
        pullToRefresh(activity.findViewById(R.id.swipe_container));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoResults).getVisibility());
        assertEquals(4, texts(activity.findViewById(R.id.rvProducts), R.id.tvProductName).size());
        assertEquals("4 produtos", activity.getActionBar().getSubtitle());
    }

    @Test
    public void theGroupFilterShowsOneGroupUntilCleared() throws Exception {
        FoodShopDetailsActivity activity = openShop().get();
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        // The filter item is held so its icon can be compared after each filter change.
        MenuItem filter = menu(activity).findItem(R.id.action_filter);

        // performIdentifierAction dispatches the item as if tapped, and idle lets the chooser
        // dialog appear.
        menu(activity).performIdentifierAction(R.id.action_filter, 0);
        idle();
        AlertDialog dialog = latestAlert();
        assertEquals(activity.getString(R.string.choose_one_group), shadowOf(dialog).getTitle().toString());
        ListView groups = findList(dialog.getWindow().getDecorView());
        assertEquals(3, groups.getCount());
        // The adapter's getView builds the label for position 2 directly, so the check does not
        // depend on which rows the dialog has laid out.
        assertEquals("Bebidas", ((TextView) groups.getAdapter().getView(2, null, groups).findViewById(android.R.id.text1)).getText().toString());
        // Picking the third group leaves only its single product in the list, and
        // getCreatedFromResId shows the icon switched to the filled drawable.
        shadowOf(groups).performItemClick(2);
        idle();
        assertEquals(Arrays.asList("Refrigerante 2 litros"), texts(products, R.id.tvProductName));
        assertEquals(R.drawable.ic_action_filter_filled, shadowOf(filter.getIcon()).getCreatedFromResId());

        menu(activity).performIdentifierAction(R.id.action_filter, 0);
        idle();
        // Reopening the chooser and pressing its negative button clears the filter, bringing back
        // all four products and the plain icon.
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, texts(products, R.id.tvProductName).size());
        assertEquals(R.drawable.ic_action_filter, shadowOf(filter.getIcon()).getCreatedFromResId());
    }
}
