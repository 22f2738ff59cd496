/*
 * Robolectric tests of the cart screen, built on the helpers inherited from ScreenTestBase. Each
 * test fills the cart through the CartManager singleton, sets a delivery method, builds
 * CartActivity, and lets pending work finish with idle() before it reads the views. The tests
 * cover the rows and totals shown, removal through the action mode, the login step before
 * checkout, pickup with a shop minimum, a cart the server no longer holds, the offline paths, and
 * a Parcel round trip of CarrinhoEntity.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test builds its own activities and cart contents; the totals below depend on the two rows
 * that fillCart adds.
 */
public class CartActivityTest extends ScreenTestBase {

    /** Fills the cart as ProductDetailsActivity does: a Grande Margherita with the catupiry edge
     * twice, and a Média Margherita half Calabresa. */
    private static void fillCart() throws Exception {
        // The first row, the Margherita at quantity 2; the badge, row and total asserts below all
        // assume it.
        OrderHistoryActivityTest.addMargheritas(102, 2);
        // The second row, the half-and-half pizza of the javadoc, at quantity 1.
        CartManager.getInstance().addProduct(1, 1, 101, 1, "", true, 103, Collections.<Integer>emptyList());
    }

    @Test
    public void cartActionOpensTheCartWithItsItemsFeeAndTotal() throws Exception {
        fillCart();
        // Back from checkout, where the cart took the user and the Av. Paulista address (fee R$ 5).
        logIn();
        EnderecoEntity paulista = new EnderecoEntity();
        paulista.setId(1);
        // Giving the cart a user and an address is what brings the delivery fee into the totals
        // here; the removal test sets neither and its total has no fee.
        CartManager.getInstance().setCartUser(MARIA_TOKEN);
        CartManager.getInstance().setCartAddress(paulista);
        // As LandingActivity opens the main screen for a CEP; the drawer was opened once before.
        CartManager.getInstance().setDeliveryMethodId((short) 1);
        // commit() writes synchronously, so the flag is stored before openMain lets MainActivity
        // read it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("navigation_drawer_learned", true).commit();
        MainActivity main = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));

        android.widget.Toolbar toolbar = main.findViewById(R.id.tool_bar);
        View cartAction = toolbar.getMenu().findItem(R.id.action_cart).getActionView();
        // The badge counts rows, not units: the rows hold 2 and 1 units, which would give 3.
        assertEquals("2", text(cartAction, R.id.tvCartIconBadge));
        cartAction.performClick();

        // The click only starts CartActivity; Robolectric records the Intent, and building the
        // activity from it carries over the same extras.
        Intent started = shadowOf(main).getNextStartedActivity();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, started).setup().get();
        // Lets the cart load finish before any view is read.
        idle();

        assertEquals("Pizzaria Bella Napoli", cart.getActionBar().getSubtitle());
        ViewGroup rows = cart.findViewById(R.id.rvCartItems);
        assertEquals(2, rows.getChildCount());
        View first = rows.getChildAt(0), second = rows.getChildAt(1);
        assertEquals("Pizza Margherita", text(first, R.id.tvProductName));
        assertEquals("Grande + Borda de catupiry", text(first, R.id.tvProductDescription));
        // The row shows the unit price; the quantity is shown apart and multiplied in the total.
        assertEquals("R$ 51,00", text(first, R.id.tvProductPrice));
        assertEquals("Qtd: 2", text(first, R.id.tvQtd));
        assertEquals("Sem cebola", text(first, R.id.tvProductComments));
        // Sections with nothing to show are GONE, not blank text.
        assertEquals(View.GONE, first.findViewById(R.id.tvHalfDealDescription).getVisibility());
        assertEquals("Meio a meio com Pizza Calabresa", text(second, R.id.tvHalfDealDescription));
        assertEquals("R$ 41,00", text(second, R.id.tvProductPrice));
        assertEquals(View.GONE, second.findViewById(R.id.tvProductComments).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvDeliveryRate).getVisibility());
        assertEquals("R$ 5,00", text(cart.findViewById(android.R.id.content), R.id.tvDeliveryRate));
        // 148 = 2 × 51 for the first row + 41 for the second + 5 for delivery.
        assertEquals("R$ 148,00", text(cart.findViewById(android.R.id.content), R.id.tvCartTotal));
        assertEquals(View.GONE, cart.findViewById(R.id.tvNoResults).getVisibility());
    }

    /** The button of the action mode's bar, the last child of the content, that reads text. */
    private static Button barButton(CartActivity cart, String text) {
        ViewGroup content = cart.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        // The action mode bar is taken to be the content's last child; the text match ignores case
        // and accepts a substring, and get(0) throws when nothing matches, failing the test.
        content.getChildAt(content.getChildCount() - 1).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    /** A cart with a coupon's discount and no delivery yet comes back whole from a Parcel. */
    @Test
    public void aCartComesBackWholeFromAParcel() throws Exception {
        // Only hash_id, dt_criacao, id_cupom and vr_desconto are set; every other field starts
        // null, and the asserts check that those nulls come back as nulls.
        CarrinhoEntity sent = new ObjectMapper().readValue("{\"hash_id\": \"c1\", \"dt_criacao\": \"2026-03-10 12:30:00\","
                + " \"id_cupom\": 1, \"vr_desconto\": 10.0}", CarrinhoEntity.class);
        CarrinhoEntity cart = throughParcel(sent);
        // A delta of 0 demands the discount back exactly as parsed.
        assertEquals(10f, cart.getVr_desconto(), 0);
        assertEquals(sent.getDt_criacao(), cart.getDt_criacao());
        assertEquals(Integer.valueOf(1), cart.getId_cupom());
        assertNull(cart.getId_usuario());
        assertNull(cart.getDt_entrega_efetivada());
    }

    @Test
    public void selectedRowsAreRemovedAndTheCartReloads() throws Exception {
        fillCart();
        CartManager.getInstance().setDeliveryMethodId((short) 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idle();
        ViewGroup rows = cart.findViewById(R.id.rvCartItems);

        // A long click starts the action mode with that row selected; the title counts the
        // selected rows.
        rows.getChildAt(0).performLongClick();
        assertEquals("1", cart.actionModeController.getActionMode().getTitle().toString());
        // The proceed button takes off while the action mode shows: faded out, its visibility untouched.
        View fab = cart.findViewById(R.id.fabProceedCheckout);
        // Runs the fab's fade to its end so its final alpha can be read.
        finishAnimations();
        assertEquals(0f, fab.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, fab.getVisibility());
        // Selecting row 1 and then clearing row 0 leaves only the half-and-half row chosen, so the
        // removal keeps the Margherita.
        rows.getChildAt(1).performClick();
        assertEquals("2", cart.actionModeController.getActionMode().getTitle().toString());
        rows.getChildAt(0).performClick();
        assertEquals("1", cart.actionModeController.getActionMode().getTitle().toString());
        barButton(cart, "Remover do carrinho").performClick();
        idle();

        // The action mode closes once the removal completes.
        assertNull(cart.actionModeController.getActionMode());
        // and lands again once the mode is gone.
        finishAnimations();
        assertEquals(1f, fab.getAlpha(), 0.001f);
        assertEquals(1, rows.getChildCount());
        assertEquals("Pizza Margherita", text(rows.getChildAt(0), R.id.tvProductName));
        assertEquals("Qtd: 2", text(rows.getChildAt(0), R.id.tvQtd));
        // 102 = 2 × 51; the removed row's 41 is gone and no delivery fee is counted.
        assertEquals("R$ 102,00", text(cart.findViewById(android.R.id.content), R.id.tvCartTotal));
    }

    @Test
    public void proceedAsksForLoginFirstThenOpensCheckoutWithTheCartExtras() throws Exception {
        fillCart();
        CartManager.getInstance().setDeliveryMethodId((short) 1);
        // The -1 default below makes a dropped extra fail the test rather than pass by chance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class).putExtra("argrepeatedaddressid", 2);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        idle();

        cart.findViewById(R.id.fabProceedCheckout).performClick();
        idle();
        // With no logged-in user, the fab starts LoginActivity for a result instead of checkout.
        ShadowActivity.IntentForResult login = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(LoginActivity.loginRequestCode, login.requestCode);
        // Completes that login and hands its result back to the cart, which then goes on to
        // checkout.
        logInThrough(cart, login);

        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(2, checkout.getIntExtra("argrepeatedaddressid", -1));
        // Building CheckoutActivity from the recorded Intent checks that it starts with these
        // extras without throwing.
        Robolectric.buildActivity(CheckoutActivity.class, checkout).setup();
        idle();
    }

    @Test
    public void aPickupCartHidesTheFeeAndUnderTheShopMinimumStaysWithAnAlert() throws Exception {
        logIn();
        addToCart(1, 4, 106);
        // Delivery method 2 is the pickup case named in the test, so both the fee label and its
        // value are GONE.
        CartManager.getInstance().setDeliveryMethodId((short) 2);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, cart.findViewById(R.id.delivery_rate).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.tvDeliveryRate).getVisibility());

        // The cart holds R$ 12,00, under the R$ 20,00 minimum named in the message, so only an
        // alert shows and no activity starts.
        cart.findViewById(R.id.fabProceedCheckout).performClick();
        idle();
        assertEquals("O seu pedido soma R$ 12,00, mas o pedido mínimo de Pizzaria Bella Napoli é R$ 20,00.",
                shadowOf(latestAlert()).getMessage().toString());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void aCartTheServerNoLongerHoldsIsReplacedByANewEmptyOne() throws Exception {
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        // A stored hash the server no longer holds as an open cart.
        prefs.setPropertyCartHash("carrinho-finalizado");
        CartManager.getInstance().setDeliveryMethodId((short) 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idle();

        // The empty state shows; the fab is INVISIBLE, keeping its space, while the summary is
        // GONE.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvNoResults).getVisibility());
        assertEquals(View.INVISIBLE, cart.findViewById(R.id.fabProceedCheckout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.llCartResume).getVisibility());
        String hash = prefs.getPropertyCartHash();
        assertNotEquals("carrinho-finalizado", hash);
        // The new hash is a cart the server stores with fl_ativo 1.
        assertEquals(1, api().getCarrinho(hash).getCarrinho().getFl_ativo());
    }

    @Test
    public void offlineTheCartAlertsOnLoadAndToastsOnRemove() throws Exception {
        fillCart();
        CartManager.getInstance().setDeliveryMethodId((short) 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idle();
        ConnectivityManager connectivity = (ConnectivityManager) cart.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From here on the device reports no active network; the first load already ran while
        // online.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String offline = cart.getString(R.string.no_internet_connection);

        ViewGroup rows = cart.findViewById(R.id.rvCartItems);
        rows.getChildAt(0).performLongClick();
        barButton(cart, "Remover do carrinho").performClick();
        idle();
        // Removing while offline only shows a toast; the selection and both rows stay as they
        // were.
        assertEquals(offline, latestToast());
        assertEquals("1", cart.actionModeController.getActionMode().getTitle().toString());
        assertEquals(2, rows.getChildCount());

        CartActivity again = Robolectric.buildActivity(CartActivity.class).setup().get();
        idle();
        // A fresh screen that loads offline shows an alert instead, and still lists the two rows.
        assertEquals(offline, shadowOf(latestAlert()).getMessage().toString());
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.rvCartItems)).getChildCount());
    }
}
