/*
 * Robolectric tests drive CheckoutActivity from start to finish against the test server reached
 * through api() and server. Each test logs in, puts one product in the cart and opens checkout
 * through openCheckout. It then acts through the floating action menu, the spinners and the dialog
 * fragments, and checks texts, toasts, alerts, started intents and the orders stored on the
 * server. openCheckout keeps the latest ActivityController in the static checkout field so a test
 * can recreate the screen. Every UI step is followed by idle() so that posted work and server
 * replies settle before any assertion reads the screen.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Date;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.FormaPagamentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddEnderecoIn;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, cart, server access, toast and alert lookups, and view-text helpers all come from
 * ScreenTestBase.
 */
public class CheckoutActivityTest extends ScreenTestBase {

    /** Monday 7 Jan 2030, 12:00 in São Paulo: Sushi Hana (18:00-23:00) is closed. */
    private static final Clock NOON = Clock.fixed(OffsetDateTime.of(2030, 1, 7, 12, 0, 0, 0, ZoneOffset.ofHours(-3)).toInstant(), ZoneOffset.UTC);

    /** The screen the last openCheckout opened. */
    private static ActivityController<CheckoutActivity> checkout;

    /** Maria logged in with one product in her cart (added as ProductDetailsActivity adds it), then checkout opened as CartActivity opens it. */
    private static CheckoutActivity openCheckout(int shop, int product, int size, Intent extras) throws Exception {
        // Login comes first so the cart added next belongs to a logged-in session; the first test
        // expects the server cart to carry user id 1.
        logIn();
        addToCart(shop, product, size);
        // The delivery method lives on the CartManager singleton and is set before the activity
        // starts, so the screen opens in delivery mode, which the tests then assert through the
        // delivery label.
        CartManager.getInstance().setDeliveryMethodId((short) 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        // A null extras bundle leaves the intent bare.
        if (extras != null)
            intent.putExtras(extras);
        // setup() runs the activity through create, start and resume; the controller is stored so
        // a test can call recreate() on it later.
        checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup();
        // Lets the screen's startup requests and callbacks finish before the activity is returned.
        idle();
        return checkout.get();
    }

    /** A Pizza Margherita Grande (R$ 45,00) of Pizzaria Bella Napoli, for delivery. */
    private static CheckoutActivity openCheckout() throws Exception {
        // Shop 1, product 1 and size 102 are the fixture ids; the totals tests expect a subtotal
        // of R$ 45,00 with a fee of R$ 5,00.
        return openCheckout(1, 1, 102, null);
    }

    /** Opens the actions menu with its "+" toggle, then clicks the button. */
    private static void clickFab(CheckoutActivity a, int id) {
        // The menu's last child is its expand toggle; the buttons inside must be shown by clicking
        // it before the target button is clicked.
        ViewGroup menu = a.famCheckout;
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        a.findViewById(id).performClick();
        // Dialogs or requests started by the click need the idle to appear or finish.
        idle();
    }

    private static AlertDialog dialog(CheckoutActivity a, String tag) {
        // Dialog fragments are found by the tag they were shown with; if none is showing, the
        // lookup returns null and this throws, failing the test.
        return (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void choosePayment(CheckoutActivity a, int position) {
        // Position 0 is the "choose one" placeholder, so tests pick 1 or above.
        a.spnPaymentTypes.setSelection(position);
        idle();
    }

    /** fabCheckout, then OK on the contact dialog as prefilled. */
    private static void placeOrder(CheckoutActivity a) {
        clickFab(a, R.id.fabCheckout);
        // The positive button accepts the contact details exactly as prefilled.
        click(dialog(a, "UserContactInformationConfirmationDialogFragment"), AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void openingCheckoutTiesTheCartToTheUserAndShowsPaymentsAndTotals() throws Exception {
        CheckoutActivity a = openCheckout();

        String hash = new SharedPreferenceUtil(a).getPropertyCartHash();
        // The cart is found by the hash kept in shared preferences; opening checkout is expected
        // to have tied it to user id 1 on the server.
        assertEquals(Integer.valueOf(1), api().getCarrinho(hash).getCarrinho().getId_usuario());
        assertEquals(a.getString(R.string.delivery_type_delivery), text(a.tvDeliveryType));
        assertEquals(View.VISIBLE, a.llPagSeguro.getVisibility());
        SpinnerAdapter payments = a.spnPaymentTypes.getAdapter();
        // Four rows: the placeholder first, then the payment methods, with Dinheiro at position 1.
        assertEquals(4, payments.getCount());
        assertEquals(a.getString(R.string.choose_one_payment_method), ((FormaPagamentoEntity) payments.getItem(0)).getNome());
        assertEquals("Dinheiro", ((FormaPagamentoEntity) payments.getItem(1)).getNome());
        assertEquals("R$ 45,00", text(a.tvSubTotal));
        assertEquals("R$ 5,00", text(a.tvDeliveryRate));
        assertEquals("R$ 0,00", text(a.tvDiscount));
        // Total = subtotal 45,00 + fee 5,00 − discount 0,00 = 50,00.
        assertEquals("R$ 50,00", text(a.tvCartTotal));
    }

    @Test
    public void choosingAnAddressShowsItsTimeAndFee() throws Exception {
        CheckoutActivity a = openCheckout();
        // Two addresses are offered and the one with id 1 is selected at first.
        assertEquals(2, a.spnAddress.getAdapter().getCount());
        assertEquals(1, ((EnderecoEntity) a.spnAddress.getSelectedItem()).getId());
        assertEquals("30 - 45 min", text(a.tvDeliveryTime));

        // The second address brings its own time and fee: 45,00 + 7,50 = 52,50.
        a.spnAddress.setSelection(1);
        idle();
        assertEquals("40 - 60 min", text(a.tvDeliveryTime));
        assertEquals("R$ 7,50", text(a.tvDeliveryRate));
        assertEquals("R$ 52,50", text(a.tvCartTotal));

        clickFab(a, R.id.fabAddAddress);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        // The address form is started for a result with request code 102, the same code the
        // no-address test expects.
        assertEquals(102, started.requestCode);
    }

    @Test
    public void pickupHidesTheAddressAndFeeAndDeliveryComesBack() throws Exception {
        CheckoutActivity a = openCheckout();

        clickFab(a, R.id.fabChangeDeliveryType);
        // Switching to pickup first asks for confirmation, and only the positive button applies
        // it.
        assertEquals(a.getString(R.string.balcony_delivery_type_alert_message), shadowOf(latestAlert()).getMessage());
        click(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.delivery_type_balcony), text(a.tvDeliveryType));
        // In pickup mode the time label shows the cook-time text, and both the address row and the
        // fee are hidden.
        assertEquals(a.getString(R.string.cook_time_field_label_text), text(a.delivery_time));
        assertEquals(View.GONE, a.llDeliveryAddress.getVisibility());
        assertEquals(View.GONE, a.tvDeliveryRate.getVisibility());

        // Going back to delivery takes no confirmation click before the assertions.
        clickFab(a, R.id.fabChangeDeliveryType);
        assertEquals(a.getString(R.string.delivery_type_delivery), text(a.tvDeliveryType));
        assertEquals(View.VISIBLE, a.llDeliveryAddress.getVisibility());
        assertEquals(View.VISIBLE, a.tvDeliveryRate.getVisibility());
    }

    @Test
    public void scheduleShowsTheChosenMomentUntilCancelled() throws Exception {
        CheckoutActivity a = openCheckout();

        clickFab(a, R.id.fabSchedule);
        // DatePicker.updateDate takes a zero-based month.
        AlertDialog picker = dialog(a, "DateTimePickerDialogFragment");
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2030, 0, 7);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(5);
        click(picker, AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, a.delivery_schedule.getVisibility());
        // The chosen moment is shown as day/month/year hour:minute.
        assertEquals("07/01/2030 09:05", text(a.tvDeliverySchedule));

        // The picker is reopened and the activity recreated; the fragment must be restored by its
        // tag in the new instance, which replaces a.
        clickFab(a, R.id.fabSchedule);
        // The dialog outlives a rotation.
        checkout.recreate();
        idle();
        a = checkout.get();
        // Negative cancels the schedule and hides both schedule views.
        click(dialog(a, "DateTimePickerDialogFragment"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.GONE, a.delivery_schedule.getVisibility());
        assertEquals(View.GONE, a.tvDeliverySchedule.getVisibility());
    }

    @Test
    public void couponIsCheckedAndAppliedByTheServer() throws Exception {
        CheckoutActivity a = openCheckout();

        // An empty code is refused with a local message; an unknown code shows the server's own
        // message.
        a.findViewById(R.id.btnApplyCoupon).performClick();
        idle();
        assertEquals(a.getString(R.string.empty_coupon_code_validation_message), latestToast());

        a.etDiscountCoupon.setText("NAOEXISTE");
        a.findViewById(R.id.btnApplyCoupon).performClick();
        idle();
        assertEquals("Cupom inválido.", latestToast());

        // The padded code still applies, so the surrounding spaces must be ignored: a 10,00
        // discount brings 50,00 down to 40,00.
        a.etDiscountCoupon.setText(" BEMVINDO10 ");
        a.findViewById(R.id.btnApplyCoupon).performClick();
        idle();
        assertEquals(a.getString(R.string.coupon_code_was_successfully_applied), latestToast());
        assertEquals("R$ 10,00", text(a.tvDiscount));
        assertEquals("R$ 40,00", text(a.tvCartTotal));
    }

    @Test
    public void cashAsksForChangeAboveTheTotal() throws Exception {
        CheckoutActivity a = openCheckout();
        // The PagSeguro radio and the other-payments radio exclude each other, and picking a
        // spinner payment switches to the other-payments radio.
        a.rbPagSeguro.performClick();
        assertFalse(a.rbOtherPayments.isChecked());

        choosePayment(a, 1);
        assertTrue(a.rbOtherPayments.isChecked());
        assertFalse(a.rbPagSeguro.isChecked());
        // Cash, at position 1, opens a change-for dialog.
        AlertDialog changeFor = dialog(a, "ChangeForDialogFragment");
        EditText value = changeFor.findViewById(R.id.etChangeFor);
        // 50 equals the 50,00 total and is refused, so change must be strictly greater; the dialog
        // stays open.
        value.setText("50");
        click(changeFor, AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.change_for_must_be_greater_than_order_total_value), latestToast());
        assertTrue(changeFor.isShowing());

        // An unparsable "." must add exactly one new toast with the same message; counting toasts
        // keeps the earlier toast from passing the check.
        int toasts = ShadowToast.shownToastCount();
        value.setText(".");
        click(changeFor, AlertDialog.BUTTON_POSITIVE);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.change_for_must_be_greater_than_order_total_value), latestToast());
        assertTrue(changeFor.isShowing());

        // 100 is above the total, so the dialog closes and the spinner's selected row shows the
        // change amount.
        value.setText("100");
        click(changeFor, AlertDialog.BUTTON_POSITIVE);
        assertFalse(changeFor.isShowing());
        assertEquals("Dinheiro - Troco para: R$ 100,00", text(a.spnPaymentTypes.getSelectedView().findViewById(android.R.id.text1)));
    }

    @Test
    public void placingTheOrderClearsTheCartAndOpensItsDetails() throws Exception {
        // MainActivity is built first so it can later receive, through newIntent, the intent
        // checkout starts after ordering.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                mainIntent((short) 1).putExtra("cep", "01310-100")).setup();
        idle();
        CheckoutActivity a = openCheckout();

        // With no payment method chosen, the order is refused before any dialog opens.
        clickFab(a, R.id.fabCheckout);
        assertEquals(a.getString(R.string.payment_type_field_validation_error_message), latestToast());

        choosePayment(a, 2);
        clickFab(a, R.id.fabCheckout);
        AlertDialog contact = dialog(a, "UserContactInformationConfirmationDialogFragment");
        EditText email = contact.findViewById(R.id.etEmail);
        // The contact dialog is prefilled from the user's profile, and a blank e-mail is refused
        // by a local message.
        assertEquals("maria@exemplo.com.br", email.getText().toString());
        assertEquals("(11) 3251-4000", ((EditText) contact.findViewById(R.id.etPhone1)).getText().toString());
        email.setText("");
        click(contact, AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.required_contact_information_field_validation_message), latestToast());

        email.setText("maria@exemplo.com.br");
        click(contact, AlertDialog.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.order_was_successfully_made), latestToast());
        // Success removes the cart hash from preferences, and the newest order records payment
        // method id 2.
        assertNull(new SharedPreferenceUtil(a).getPropertyCartHash());
        PedidoEntity order = newestOrder();
        assertEquals(2, order.getId_forma_pagamento());

        // Checkout's next intent goes to the existing MainActivity, which must forward to the
        // order history, which in turn opens the new order's details with its id under "argorder".
        main.newIntent(shadowOf(a).getNextStartedActivity());
        idle();
        Intent history = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OrderHistoryActivity.class.getName(), history.getComponent().getClassName());
        OrderHistoryActivity h = Robolectric.buildActivity(OrderHistoryActivity.class, history).setup().get();
        idle();
        Intent details = shadowOf(h).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(order.getId_pedido(), details.getIntExtra("argorder", -1));
    }

    @Test
    public void pagSeguroOrderOpensTheServersPaymentPageThenTheMainScreen() throws Exception {
        CheckoutActivity a = openCheckout();
        // Robolectric resolves no browser by default, so one is registered for the payment page
        // URL on the test server; the screen can then start it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/pagseguro/1"));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(page, browser);

        a.rbPagSeguro.performClick();
        placeOrder(a);
        // An alert explains the payment step before leaving the app.
        assertEquals(a.getString(R.string.pagseguro_payment_alert_message), shadowOf(latestAlert()).getMessage());
        click(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(page.getData(), started.intent.getData());
        // The payment page is started for a result with request code 1001.
        assertEquals(1001, started.requestCode);

        // Even a cancelled result leads on to MainActivity, with the flag set to open the current
        // order.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("opencurrentorderactivity", false));
    }

    @Test
    public void withoutAnAddressCheckoutLeadsToEditAddressAndRefetchesOnReturn() throws Exception {
        // Both of the user's addresses are removed on the server before checkout opens, so
        // checkout must alert and offer the address form.
        api().removeEndereco(MARIA_TOKEN, 1);
        api().removeEndereco(MARIA_TOKEN, 2);
        CheckoutActivity a = openCheckout();
        assertEquals(a.getString(R.string.you_must_have_an_address_to_continue), shadowOf(latestAlert()).getMessage());
        click(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(102, started.requestCode);

        // With the form not returned yet, ordering is refused with the address message.
        choosePayment(a, 2);
        clickFab(a, R.id.fabCheckout);
        assertEquals(a.getString(R.string.address_field_validation_error_message), latestToast());

        // What EditAddressActivity saves, then its RESULT_OK
        AddEnderecoIn in = new AddEnderecoIn();
        in.setHash_usuario(MARIA_TOKEN);
        in.setLogradouro("Rua Augusta");
        in.setNumero(200);
        in.setCep("01310-100");
        in.setComplemento("");
        in.setId_bairro(1);
        in.setId_cidade(1);
        in.setUf("SP");
        in.setFl_principal(1);
        // A cr of 1 means the save worked. The address must exist on the server before RESULT_OK
        // arrives, because checkout is expected to fetch addresses again; the result intent is
        // null.
        assertEquals(1, api().addEndereco(in).getCr());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        // The new address is selected and brings the fee back to 5,00.
        assertEquals("Rua Augusta", ((EnderecoEntity) a.spnAddress.getSelectedItem()).getLogradouro());
        assertEquals("R$ 5,00", text(a.tvDeliveryRate));
    }

    @Test
    public void pickupOrderGoesWithoutFee() throws Exception {
        // Same fixture as the default overload, spelled out.
        CheckoutActivity a = openCheckout(1, 1, 102, null);

        clickFab(a, R.id.fabChangeDeliveryType);
        click(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        choosePayment(a, 2);
        placeOrder(a);
        assertEquals(a.getString(R.string.order_was_successfully_made), latestToast());
        // The order is read back from the server to check that its stored delivery fee is zero.
        PedidoEntity order = api().getPedido(newestOrder().getId_pedido()).getPedido();
        assertEquals(0f, order.getVr_valor_entrega(), 0f);
    }

    @Test
    public void scheduledOrderReachesAClosedShopWithItsDate() throws Exception {
        // With the server clock fixed at NOON, shop 2 is closed, so only a scheduled order can go
        // through.
        server.setClock(NOON);
        CheckoutActivity a = openCheckout(2, 5, 201, null);
        // Shop 2 does not offer the PagSeguro option.
        assertEquals(View.GONE, a.llPagSeguro.getVisibility());
        choosePayment(a, 2);

        clickFab(a, R.id.fabSchedule);
        AlertDialog picker = dialog(a, "DateTimePickerDialogFragment");
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2030, 0, 7);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(19);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(30);
        // 19:30 local falls on NOON's day and inside the opening hours noted on NOON.
        click(picker, AlertDialog.BUTTON_POSITIVE);
        placeOrder(a);
        assertEquals(a.getString(R.string.order_was_successfully_made), latestToast());
        // The expected due time uses the same -3 offset, so it equals the instant the server
        // stores.
        Date due = Date.from(OffsetDateTime.of(2030, 1, 7, 19, 30, 0, 0, ZoneOffset.ofHours(-3)).toInstant());
        assertEquals(due, api().getPedido(newestOrder().getId_pedido()).getPedido().getDt_entrega());
    }

    @Test
    public void serverRefusalsShowTheirMessageAndKeepTheCart() throws Exception {
        server.setClock(NOON);
        CheckoutActivity a = openCheckout(2, 5, 201, null);

        // The second address is outside this shop's delivery area, and the server's refusal shows
        // as a toast.
        a.spnAddress.setSelection(1);
        idle();
        assertEquals("O estabelecimento não entrega neste endereço.", latestToast());

        // Back on the first address, an unscheduled order at NOON is refused as closed, and the
        // cart hash stays in preferences.
        a.spnAddress.setSelection(0);
        idle();
        choosePayment(a, 2);
        placeOrder(a);
        assertEquals("O estabelecimento está fechado agora. Agende o pedido ou tente mais tarde.", latestToast());
        assertNotNull(new SharedPreferenceUtil(a).getPropertyCartHash());
    }
}
