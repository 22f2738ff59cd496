/*
 * Checks the main screen's second tab, the promotions list. With the clock fixed by
 * FoodShopListFragmentTest.setNow, only promotions running at that instant and belonging to shops
 * the first tab loaded for the cep appear. Moving the clock and pulling to refresh re-queries, and
 * a second promotion joins. Tapping a row's add-to-cart button starts ProductDetailsActivity with
 * the promotion parcelled under "argsale". The clock must be set before openMain, because the
 * lists load while the activity is set up.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Instant;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PromocaoEntity;

import static br.com.tordenex.canaldeentregas.FoodShopListFragmentTest.setNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalesListFragmentTest extends ScreenTestBase {

    @Test
    public void secondTabListsThePromotionsOfTheLoadedShopsRefreshesAndOpensOne() {
        setNow(FoodShopListFragmentTest.NOON);
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));
        // sliding_tabs holds a strip as its first child, and that strip's children are the tab
        // views, so child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        ViewGroup sales = activity.findViewById(R.id.rvSales);
        assertTrue(sales.isShown());

        // The X-Salada promotion belongs to a shop of another city, which the first tab did not load.
        assertEquals(1, sales.getChildCount());
        View margherita = sales.getChildAt(0);
        assertEquals("Pizza Margherita", text(margherita, R.id.tvProductName));
        assertEquals("Pizzaria Bella Napoli", text(margherita, R.id.tvFoodshopName));
        // The points label is a plural resource, so the expected text uses the same resource with
        // 50 both as the quantity that picks the form and as the format argument.
        assertEquals(activity.getResources().getQuantityString(R.plurals.sale_points_label_text, 50, 50), text(margherita, R.id.tvPoints));
        assertEquals(activity.getString(R.string.old_product_price, "R$ 45,00"), text(margherita, R.id.tvProductPriceOld));
        // The old price is struck through by a paint flag, not by its text, so the STRIKE_THRU bit
        // is tested directly.
        assertTrue((((TextView) margherita.findViewById(R.id.tvProductPriceOld)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(activity.getString(R.string.new_product_price, "R$ 39,90"), text(margherita, R.id.tvProductPriceNew));

        // In January 2021 Sushi Hana's promotion was running too.
        setNow(Instant.parse("2021-01-15T15:00:00Z"));
        // The gesture goes to the list's parent, the swipe-refresh container, since the list
        // itself does not trigger a refresh.
        pullToRefresh((View) sales.getParent());
        assertEquals(2, sales.getChildCount());
        assertEquals("Combinado Hana 20 peças", text(sales.getChildAt(1), R.id.tvProductName));

        // Row 0 is still the first promotion after the refresh; its id 1 reaches the details
        // screen as a Parcelable extra.
        sales.getChildAt(0).findViewById(R.id.btnAddToCart).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((PromocaoEntity) next.getParcelableExtra("argsale")).getId_promocao());
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        idle();
        assertEquals("Pizza Margherita", ((TextView) product.findViewById(R.id.tvProductName)).getText().toString());
    }
}
