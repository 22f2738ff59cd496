/*
 * Tests the order details screen reached from the order history. It covers the fields shown for a
 * placed order, Parcel round trips of an order, and the cancel and re-order actions of the
 * floating menu. Orders are created straight through the test server's checkout call by
 * OrderHistoryActivityTest helpers after logIn(), so the history's first row is always the newest
 * order. openDetails clicks that row and builds the details activity from the intent it starts.
 * What each action changed is read back from the server through api().
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.TimeZone;

import com.fasterxml.jackson.databind.ObjectMapper;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetCarrinhoOut;

import static br.com.tordenex.canaldeentregas.OrderHistoryActivityTest.BELLA_NAPOLI_TOKEN;
import static br.com.tordenex.canaldeentregas.OrderHistoryActivityTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsActivityTest extends ScreenTestBase {

    /**
     * Builds the history from an explicit intent, not through the main screen's drawer as
     * OrderHistoryActivityTest.openHistory does; idle() lets the order list load before a row is
     * clicked.
     */
    static OrderHistoryActivity openHistory() {
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class)).setup().get();
        idle();
        return history;
    }

    /** The history's newest row opens the details screen of its order. */
    static OrderDetailsActivity openDetails() {
        return openDetails(openHistory());
    }

    /**
     * Child 0 is the newest row; the details activity is built from the very intent that click
     * started, so it gets that order's "argorder" extra.
     */
    static OrderDetailsActivity openDetails(OrderHistoryActivity history) {
        ((ViewGroup) history.findViewById(R.id.rvOrderHistory)).getChildAt(0).performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, started).setup().get();
        idle();
        return details;
    }

    /** Opens the floating menu with its "+" button, then taps the action. */
    static void tapAction(OrderDetailsActivity details, int fabId) {
        ViewGroup menu = details.findViewById(R.id.famOrder);
        // The menu's last child is taken as its "+" button; the shadow-view check proves the menu
        // opened before the action button is tapped.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.shadowView).getVisibility());
        details.findViewById(fabId).performClick();
        idle();
    }

    @Test
    public void showsTheOrder() throws Exception {
        logIn();
        // Ordered on Tuesday 10 March 2026 at 12:30 in São Paulo; the area's wait is 30 - 45 min.
        server.setClock(Clock.fixed(Instant.parse("2026-03-10T15:30:00Z"), ZoneOffset.UTC));
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        int id = placeOrder(101, 2, 1, 63);

        OrderDetailsActivity details = openDetails();
        // The zone is restored before any assertion, so a failed assertion cannot leave the
        // changed zone for later tests; the screen has already formatted its dates by then.
        TimeZone.setDefault(deviceZone);
        assertEquals("Pizzaria Bella Napoli", text(details, R.id.tvFoodshopName));
        assertEquals("#" + id, text(details, R.id.tvOrderNumber));
        assertEquals("ter., 10 mar. 2026 às 12:30:00", text(details, R.id.tvOrderDate));
        assertEquals("Entrega", text(details, R.id.tvDeliveryType));
        assertEquals("(11) 3251-4000", text(details, R.id.tvPhone1));
        assertEquals("(11) 98765-4321", text(details, R.id.tvPhone2));
        assertEquals("maria@exemplo.com.br", text(details, R.id.tvEmail));
        // Order time plus the upper end of the area's wait: 12:30 + 45 min = 13:15.
        assertEquals("ter., 10 mar. 2026 às 13:15:00", text(details, R.id.tvDeliveryTime));
        assertEquals("Aguardando confirmação", text(details, R.id.tvOrderStatus));
        assertEquals("Pendente", text(details, R.id.tvPaymentStatus));
        // Margherita Média R$35 + catupiry crust R$6, twice.
        View item = ((ViewGroup) details.findViewById(R.id.rvOrderItems)).getChildAt(0);
        assertEquals("Pizza Margherita + Média", text(item, R.id.tvProductName));
        // Unit price is size plus crust, 35 + 6 = 41, and the line total is 41 x 2 = 82.
        assertEquals("R$ 41,00", text(item, R.id.tvProductPrice));
        assertEquals("Qtd: 2", text(item, R.id.tvQtd));
        assertEquals("R$ 82,00", text(item, R.id.tvProductPriceTotal));
        assertEquals("Borda de catupiry", text(item, R.id.tvAdditionalInfo));
        assertEquals("Sem cebola", text(item, R.id.tvProductComments));
        assertEquals("R$ 82,00", text(details, R.id.tvSubTotal));
        assertEquals("R$ 5,00", text(details, R.id.tvDeliveryRate));
        assertEquals("R$ 0,00", text(details, R.id.tvDiscount));
        // Subtotal 82 + delivery 5 - discount 0 = 87.
        assertEquals("R$ 87,00", text(details, R.id.tvOrderTotal));
        assertEquals("Dinheiro", text(details, R.id.tvPaymentMethod));
        // The change amount comes from checkout(), which sends 200 whenever the payment id is 63.
        assertEquals("R$ 200,00", text(details, R.id.tvMoneyChange));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cvAddress).getVisibility());
        assertEquals("Avenida Paulista, 1000", text(details, R.id.tvAddressLine1));
        assertEquals("Apto 52 - Bela Vista", text(details, R.id.tvAddressLine2));
        assertEquals("01310-100 - São Paulo - SP", text(details, R.id.tvAddressLine3));
    }

    /** An order not yet delivered, with a discount and no repeat flag, comes back whole from a Parcel. */
    @Test
    public void anOrderComesBackWholeFromAParcel() throws Exception {
        // Only some keys are given, so the Parcel must carry null dates and a null repeat flag and
        // still keep the nested items and their complements.
        PedidoEntity sent = new ObjectMapper().readValue("{\"id_pedido\": 7, \"dt_pedido\": \"2026-03-10 12:30:00\", \"vr_desconto\": 10.0,"
                + " \"pedido_items\": [{\"nome\": \"Pizza Margherita\", \"complementos\": [{\"nome\": \"Borda de catupiry\"}]}]}", PedidoEntity.class);
        PedidoEntity order = throughParcel(sent);
        assertEquals(sent.getDt_pedido(), order.getDt_pedido());
        assertNull(order.getDt_entrega());
        assertNull(order.getDt_entrega_efetivada());
        assertNull(order.getIs_repetivel());
        assertEquals(10f, order.getVr_desconto(), 0);
        assertEquals("Pizza Margherita", order.getPedido_items().get(0).getNome());
        assertEquals("Borda de catupiry", order.getPedido_items().get(0).getComplementos().get(0).getNome());
    }

    @Test
    public void cancelCancelsANewOrderAndTheHistoryShowsIt() throws Exception {
        logIn();
        placeOrder(101, 1, 1, 63);

        OrderHistoryActivity history = openHistory();
        OrderDetailsActivity details = openDetails(history);
        tapAction(details, R.id.fabCancelOrder);
        assertEquals(details.getString(R.string.order_was_successfully_canceled), latestToast());
        // A successful cancel closes the details screen, leaving the history beneath it.
        assertTrue(details.isFinishing());

        // Back in the history, a pull shows the order cancelled.
        pullToRefresh(history.findViewById(R.id.swipe_container));
        View row = ((ViewGroup) history.findViewById(R.id.rvOrderHistory)).getChildAt(0);
        assertEquals("Cancelado", text(row, R.id.tvOrderStatus));
        assertEquals("Cancelado", text(row, R.id.tvPaymentStatus));
    }

    @Test
    public void cancelOfAnAcceptedOrderShowsTheServersMessage() throws Exception {
        logIn();
        int id = placeOrder(101, 1, 1, 63);
        // Status 2 is the one the final assertion reads back as "Em preparo"; once an order has
        // it, the server refuses a cancel.
        api().alterarStatusPedido(BELLA_NAPOLI_TOKEN, id, 2);

        OrderDetailsActivity details = openDetails();
        tapAction(details, R.id.fabCancelOrder);
        // The toast is the server's own message text; the screen stays open and the order's status
        // is unchanged.
        assertEquals("O pedido já foi aceito pelo estabelecimento e não pode mais ser cancelado.", latestToast());
        assertFalse(details.isFinishing());
        assertEquals("Em preparo", api().getPedido(id).getPedido().getDs_status());
    }

    @Test
    public void reOrderFillsANewCartAndCarriesAddressAndPaymentToCheckout() throws Exception {
        logIn();
        int id = placeOrder(102, 2, 2, 63);

        OrderDetailsActivity details = openDetails();
        tapAction(details, R.id.fabReOrder);
        assertTrue(details.isFinishing());
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), started.getComponent().getClassName());
        // The re-order passes the old order's address, payment method and change amount as extras;
        // the cart screen forwards them to checkout.
        assertEquals(2, started.getIntExtra("argrepeatedaddressid", -1));
        assertEquals(63, started.getIntExtra("argrepeatedpaymentmethodid", -1));
        assertEquals(200f, started.getFloatExtra("argrepeatedpaymentmoneyquantity", 0), 0.001);

        // The server's new cart holds the order's item, and the cart screen lists it.
        String hash = CartManager.getInstance().getCart().getHash_id();
        GetCarrinhoOut cart = api().getCarrinho(hash);
        assertEquals(1, cart.getItems().size());
        ItemCarrinhoEntity item = cart.getItems().get(0);
        assertEquals(102, (int) item.getId_produto_tamanho());
        assertEquals(2, item.getQtd_produto());
        assertEquals("Borda de catupiry", item.getComplementos().get(0).getNome());
        // The cart activity is built from the re-order intent so it receives the repeated extras,
        // as it would at runtime.
        CartActivity cartActivity = Robolectric.buildActivity(CartActivity.class, started).setup().get();
        idle();
        assertEquals(1, ((ViewGroup) cartActivity.findViewById(R.id.rvCartItems)).getChildCount());

        cartActivity.findViewById(R.id.fabProceedCheckout).performClick();
        Intent checkout = shadowOf(cartActivity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(63, checkout.getIntExtra("argrepeatedpaymentmethodid", -1));
        CheckoutActivity checkoutActivity = Robolectric.buildActivity(CheckoutActivity.class, checkout).setup().get();
        idle();
        Spinner address = checkoutActivity.findViewById(R.id.spnAddress);
        // Checkout preselects the address whose id arrived in the forwarded extra.
        assertEquals(2, ((EnderecoEntity) address.getSelectedItem()).getId());
    }

    /** A counter pickup paid online, one half-and-half pizza: the branches of delivery, payment and flavour. */
    @Test
    public void aPickupOrderPaidOnlineHasNoAddressAndReOrdersForPickupWithItsHalfFlavour() throws Exception {
        logIn();
        // The true flag and size 104 make this a half-and-half pizza with no complements; the
        // re-order must keep the half size.
        CartManager.getInstance().addProduct(1, 1, 102, 1, "", true, 104, Collections.<Integer>emptyList());
        // A null address makes checkout() send delivery method 2 (pickup); payment 1 is shown on
        // screen with the pagseguro_payment_description string.
        OrderHistoryActivityTest.checkout(null, 1);

        OrderDetailsActivity details = openDetails();
        assertEquals("Retirar no balcão", text(details, R.id.tvDeliveryType));
        assertEquals(View.GONE, details.findViewById(R.id.cvAddress).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tvAddressCardTitle).getVisibility());
        assertEquals(details.getString(R.string.pagseguro_payment_description), text(details, R.id.tvPaymentMethod));
        assertEquals("Meio a meio com Pizza Calabresa", text(details, R.id.tvHalfDealDescription));

        tapAction(details, R.id.fabReOrder);
        Intent started = shadowOf(details).getNextStartedActivity();
        // A pickup order sends no address extra at all, rather than a default id.
        assertFalse(started.hasExtra("argrepeatedaddressid"));
        assertEquals(1, started.getIntExtra("argrepeatedpaymentmethodid", -1));
        // The re-order also sets the app's delivery method back to 2, so the new cart goes on as a
        // pickup order.
        assertEquals(2, (short) CartManager.getInstance().getDeliveryMethodId());
        ItemCarrinhoEntity item = api().getCarrinho(CartManager.getInstance().getCart().getHash_id()).getItems().get(0);
        assertEquals(104, (int) item.getId_tamanho_produto_meio_sabor());
    }

    /** A cart holding another shop's items is emptied: the order's items go into a new cart. */
    @Test
    public void reOrderReplacesACartOfAnotherShop() throws Exception {
        logIn();
        placeOrder(101, 1, 1, 63);
        // After placeOrder cleared the app cart, a new one is filled with another shop's item;
        // that is the cart the re-order must replace.
        addToCart(2, 6, 202);
        String sushiCart = CartManager.getInstance().getCart().getHash_id();

        OrderDetailsActivity details = openDetails();
        tapAction(details, R.id.fabReOrder);
        assertEquals(CartActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        GetCarrinhoOut cart = api().getCarrinho(CartManager.getInstance().getCart().getHash_id());
        // A different hash shows the other shop's cart was dropped for a new one, not emptied in
        // place.
        assertNotEquals(sushiCart, cart.getCarrinho().getHash_id());
        assertEquals(1, (int) cart.getCarrinho().getId_estabelecimento());
        assertEquals(1, cart.getItems().size());
        assertEquals(1, cart.getItems().get(0).getId_produto());
    }

    /** Opened for an order the server doesn't know (a stale notification): its message, no content. */
    @Test
    public void anUnknownOrderToastsTheServersMessage() {
        logIn();
        // The server holds no order 999; the screen loads the id itself, shows the server's error
        // message and keeps its content hidden.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("argorder", 999)).setup().get();
        idle();
        assertEquals("Pedido não encontrado.", latestToast());
        assertNotEquals(View.VISIBLE, details.findViewById(R.id.rlOrderContent).getVisibility());
    }
}
