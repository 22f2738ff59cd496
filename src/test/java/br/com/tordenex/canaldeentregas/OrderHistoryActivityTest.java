/*
 * Tests the order history screen and holds helpers that other screen tests use to create orders
 * without the UI. Items go into the app's cart through CartManager, then checkout() calls the test
 * server's checkout directly for the logged-in seed user. It then clears the app cart and returns
 * the newest order's id. The history tests open the screen from the main screen's drawer or from
 * an explicit intent. They check row order, status refresh on pull, the one-time opening of the
 * newest order, the empty state, and the error toast for an unknown user token.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutIn;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryActivityTest extends ScreenTestBase {

    /** The seed shop Pizzaria Bella Napoli's admin token, for the shop-side status calls. */
    static final String BELLA_NAPOLI_TOKEN = "loja-bella-napoli-7f3a";

    /** Margheritas of the given size with catupiry crust, "Sem cebola", into the app's cart. */
    static void addMargheritas(int sizeId, int quantity) throws Exception {
        // The false flag and null size mean no half flavour; complement 1 is the crust the details
        // test prices at R$6.
        CartManager.getInstance().addProduct(1, 1, sizeId, quantity, "Sem cebola", false, null, Collections.singletonList(1));
    }

    /** Test setup: Margheritas of the given size with catupiry crust, ordered as checkout() says. */
    static int placeOrder(int sizeId, int quantity, Integer addressId, int paymentId) throws Exception {
        addMargheritas(sizeId, quantity);
        return checkout(addressId, paymentId);
    }

    /**
     * Test setup: the seed user checks out the app's cart through the checkout call: delivered to
     * the address (null: counter pickup), paid with the payment method (cash: change for R$200).
     */
    static int checkout(Integer addressId, int paymentId) throws Exception {
        CartManager cart = CartManager.getInstance();
        FazerCheckoutIn in = new FazerCheckoutIn();
        in.setHash_carrinho(cart.getCart().getHash_id());
        in.setHash_usuario(MARIA_TOKEN);
        in.setId_endereco(addressId);
        // A null address means counter pickup, method 2; any address means delivery, method 1.
        in.setId_metodo_entrega(addressId == null ? 2 : 1);
        in.setId_forma_pagamento(paymentId);
        // Only payment 63 sends a change amount, 200; every other method sends null.
        in.setTroco_para(paymentId == 63 ? 200f : null);
        in.setUsuario_email("maria@exemplo.com.br");
        in.setUsuario_telefone("(11) 3251-4000");
        in.setUsuario_telefone2("(11) 98765-4321");
        // The test requires result code 1 here; any other code stops the test before the app cart
        // is cleared.
        assertEquals(1, api().fazerCheckoutCarrinho(in).getCr());
        // Clearing the app cart makes the next placeOrder start a fresh cart instead of adding to
        // an ordered one.
        cart.clearCart();
        // Relies on the order just placed being the server's newest for this user.
        return newestOrder().getId_pedido();
    }

    /** Drawer item 1 of the main screen opens the history. */
    static OrderHistoryActivity openHistory() {
        MainActivity main = openMain(mainIntent((short) 1).putExtra("cep", "01310-100"));
        // Checks that drawer row 1 is enabled before tapping it, so a disabled entry fails here
        // rather than as a missing activity.
        assertTrue(((ListView) main.findViewById(R.id.lvMenu)).getAdapter().isEnabled(1));
        return openFromDrawer(main, 1, OrderHistoryActivity.class);
    }

    @Test
    public void drawerOpensTheHistoryNewestFirstAndARowOpensItsOrder() throws Exception {
        logIn();
        int first = placeOrder(101, 1, 1, 63);
        int second = placeOrder(102, 1, 1, 63);

        OrderHistoryActivity history = openHistory();
        ViewGroup rows = history.findViewById(R.id.rvOrderHistory);
        assertEquals(2, rows.getChildCount());
        View newest = rows.getChildAt(0);
        assertEquals("#" + second, text(newest, R.id.tvOrderNumber));
        assertEquals("Pizzaria Bella Napoli", text(newest, R.id.tvFoodshopName));
        assertTrue(text(newest, R.id.tvOrderDate).contains(" às "));
        assertEquals("Aguardando confirmação", text(newest, R.id.tvOrderStatus));
        assertEquals("Pendente", text(newest, R.id.tvPaymentStatus));
        assertEquals("#" + first, text(rows.getChildAt(1), R.id.tvOrderNumber));

        // The shop accepts the first order; a pull reloads the list.
        api().alterarStatusPedido(BELLA_NAPOLI_TOKEN, first, 2);
        pullToRefresh(history.findViewById(R.id.swipe_container));
        assertEquals("Em preparo", text(rows.getChildAt(1), R.id.tvOrderStatus));

        // Row 1 is the older order; the intent its click starts carries that order's id in
        // "argorder".
        rows.getChildAt(1).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(first, details.getIntExtra("argorder", 0));
    }

    @Test
    public void theNewestOrderOpensOnceWhenAsked() throws Exception {
        logIn();
        // The flag asks the history to open the newest order's details once the orders have
        // loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class)
                .putExtra("openrecentorderdetailsactivity", true);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
        idle();
        // No orders exist yet, so nothing is started and the request is still pending.
        assertNull(shadowOf(history).getNextStartedActivity());

        int order = placeOrder(101, 1, 1, 63);
        pullToRefresh(history.findViewById(R.id.swipe_container));
        // The first refresh that finds an order opens it; the second refresh starts nothing, so
        // the request is used up after one opening.
        assertEquals(order, shadowOf(history).getNextStartedActivity().getIntExtra("argorder", 0));
        pullToRefresh(history.findViewById(R.id.swipe_container));
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void withoutOrdersShowsTheNoResultsText() {
        logIn();
        OrderHistoryActivity history = openHistory();
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNoResults).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rvOrderHistory).getVisibility());
    }

    @Test
    public void aFailedLoadToastsTheServersMessage() {
        // A token the server does not know is stored in preferences; the load fails and the screen
        // toasts the server's message.
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setPropertyUserToken("token-antigo");
        Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        idle();
        assertEquals("Usuário não encontrado. Faça login novamente.", latestToast());
    }
}
