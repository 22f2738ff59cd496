/*
 * Tests MainActivity's chrome: the two tab labels, the drawer items enabled by login state, the
 * header filled with the user's data, and the drawer that opens by itself until the user has used
 * it. It also checks that drawer item 0 replaces the content with a new MainFragment.
 * tapDrawerButton stands in for the user tapping the toolbar's navigation button.
 */
package br.com.tordenex.canaldeentregas;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTestBase {

    /** The toolbar's navigation (drawer) button. */
    private static void tapDrawerButton(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // Every ImageButton child of the toolbar is clicked, not just the first one found.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
    }

    @Test
    public void drawerShowsMenuAndUserOpensByItselfUntilUsedAndItemZeroShowsMainFragment() {
        MainActivity activity = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));
        View drawer = activity.findViewById(R.id.navigation_drawer);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(activity.findViewById(R.id.tool_bar).isShown());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        // Tab titles are shown upper-cased, so the resource strings are upper-cased in the default
        // locale before comparing.
        assertEquals(activity.getString(R.string.food_shop_tab_title).toUpperCase(), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.sales_tab_title).toUpperCase(), ((TextView) tabs.getChildAt(1)).getText().toString());

        // Logged out: the header is blank and only "order" and "log out" can be used.
        ListView menu = activity.findViewById(R.id.lvMenu);
        String[] items = activity.getResources().getStringArray(R.array.navigation_drawer_items);
        assertEquals(items.length, menu.getCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], menu.getItemAtPosition(i));
            // getChildAt relies on every drawer item being laid out; logged out, only positions 0
            // and 4 are enabled.
            assertEquals(i == 0 || i == 4, menu.getChildAt(i).isEnabled());
        }
        // Joining the three header texts checks in one assert that all of them are empty.
        assertEquals("", text(drawer, R.id.tvName) + text(drawer, R.id.tvEmail) + text(drawer, R.id.tvPoints));

        // The user closes the drawer and opens it once: from then on it no longer opens by itself.
        tapDrawerButton(activity);
        // The first tap closes the drawer that opened by itself; the next two open and close it,
        // which counts as using it, so the later screen starts with it closed.
        assertEquals(View.GONE, drawer.getVisibility());
        tapDrawerButton(activity);
        tapDrawerButton(activity);

        logIn();
        activity = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));
        drawer = activity.findViewById(R.id.navigation_drawer);
        assertEquals(View.GONE, drawer.getVisibility());
        tapDrawerButton(activity);
        idle();
        assertEquals("Maria Oliveira", text(drawer, R.id.tvName));
        assertEquals("maria@exemplo.com.br", text(drawer, R.id.tvEmail));
        // Quantity 120 chooses the plural form and also fills the number into the points text.
        assertEquals(activity.getResources().getQuantityString(R.plurals.user_points_label_text, 120, 120), text(drawer, R.id.tvPoints));
        menu = activity.findViewById(R.id.lvMenu);
        for (int i = 0; i < items.length; i++)
            assertTrue(menu.getChildAt(i).isEnabled());

        // The fragment shown before the click is kept to prove that item 0 puts in a new
        // MainFragment even when one is already shown, and that the drawer closes.
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        shadowOf(menu).performItemClick(0);
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof MainFragment);
        assertFalse(shown == before);
        assertEquals(View.GONE, drawer.getVisibility());
    }
}
