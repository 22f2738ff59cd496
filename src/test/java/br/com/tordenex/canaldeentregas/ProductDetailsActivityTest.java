/*
 * Tests the product details screen reached from a shop's product list. It covers price
 * recalculation as size, quantity, extras and half flavour change, and adding the product to the
 * server cart. It also covers an inactive cart, a cart of another shop, a promotion that needs a
 * login first, and a flavour list that fails to load offline. openProduct taps a row in
 * FoodShopDetailsActivity and builds the details activity from the started intent. serverCart
 * reads back the cart whose hash the app stored in shared preferences, so assertions check the
 * server as well as the screen.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.HorarioEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoMeioSaborEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PromocaoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.TamanhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddProdutoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetCarrinhoOut;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailsActivityTest extends ScreenTestBase {

    /** Taps the product row at that position (after the header) and opens the screen it starts. */
    private static ProductDetailsActivity openProduct(FoodShopDetailsActivity shop, int position) {
        ((RecyclerView) shop.findViewById(R.id.rvProducts)).getChildAt(position + 1).performClick();
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    private static String total(Activity activity) {
        return text(activity, R.id.tvTotalValue);
    }

    private static void tapRow(Activity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(position).performClick();
        idle();
    }

    private static GetCarrinhoOut serverCart() throws Exception {
        // Reads the same preference the app uses for its cart hash, so it follows any cart the app
        // swapped in.
        return api().getCarrinho(new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).getPropertyCartHash());
    }

    private static TextView cartBadge(FoodShopDetailsActivity shop) {
        // The badge lives inside the cart menu item's action view, not in the activity layout.
        return FoodShopDetailsActivityTest.menu(shop).findItem(R.id.action_cart).getActionView().findViewById(R.id.tvCartIconBadge);
    }

    @Test
    public void configuresAPizzaAndAddsItToANewCart() throws Exception {
        ActivityController<FoodShopDetailsActivity> shop = FoodShopDetailsActivityTest.openShop();
        ProductDetailsActivity activity = openProduct(shop.get(), 0);
        assertEquals("Pizza Margherita", ((TextView) activity.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("Molho de tomate, muçarela, tomate e manjericão", ((TextView) activity.findViewById(R.id.tvProductDescription)).getText().toString());
        RecyclerView sizes = activity.findViewById(R.id.rvSize);
        assertTrue(((CheckedTextView) sizes.getChildAt(0).findViewById(R.id.ctvProductSize)).isChecked());
        // The first size is checked by default and priced at 35.
        assertEquals("R$ 35,00", total(activity));

        tapRow(activity, R.id.rvSize, 1);
        assertEquals("R$ 45,00", total(activity));
        ((ViewGroup) activity.findViewById(R.id.nsQuantity)).getChildAt(2).performClick();
        assertEquals("R$ 90,00", total(activity));
        tapRow(activity, R.id.rvAdditionalItems, 0);
        // The first extra adds 6 per unit: (45 + 6) x 2 = 102.
        assertEquals("R$ 102,00", total(activity));
        // half Calabresa Grande (R$ 49) with the shop's R$ 3 surcharge: (49 + 3 + 6) x 2
        activity.findViewById(R.id.cbHalfDeal).performClick();
        idle();
        Spinner flavours = activity.findViewById(R.id.spnHalfSize);
        // The flavour spinner shows and slides in down to its place.
        finishAnimations();
        assertEquals(View.VISIBLE, flavours.getVisibility());
        assertEquals(1f, flavours.getAlpha(), 0.001f);
        assertEquals(0f, flavours.getTranslationY(), 0.001f);
        assertEquals("Pizza Calabresa", ((ProdutoMeioSaborEntity) flavours.getSelectedItem()).getNome_produto());
        assertEquals("R$ 116,00", total(activity));
        ((EditText) activity.findViewById(R.id.etComments)).setText("Sem cebola");

        activity.findViewById(R.id.fabAddToCart).performClick();
        idle();
        assertEquals(activity.getString(R.string.product_succesfully_added_in_cart_message), latestToast());
        assertTrue(activity.isFinishing());
        List<ItemCarrinhoEntity> items = serverCart().getItems();
        assertEquals(1, items.size());
        assertEquals(2, items.get(0).getQtd_produto());
        // The stored unit price is the per-unit figure behind the total: 116 / 2 = 58.
        assertEquals(58f, items.get(0).getPreco_produto(), 0.001f);
        assertEquals("Pizza Calabresa", items.get(0).getProduto_meio_sabor());
        assertEquals("Sem cebola", items.get(0).getObservacao());

        // Pausing and resuming the shop screen makes it refresh its badge; the badge reads 1 for
        // one item, not quantity 2.
        shop.pause().resume();
        idle();
        assertEquals("1", cartBadge(shop.get()).getText().toString());
    }

    /** A shop and a product read from JSON without their optional keys, and their parts on their own, come back as sent from a Parcel. */
    @Test
    public void aShopAndAProductWithoutOptionalKeysComeBackFromAParcel() throws Exception {
        ObjectMapper json = new ObjectMapper();
        // Only some keys are given, so Boolean and Float fields with no key must come back null,
        // not false or 0.
        EstabelecimentoEntity shop = throughParcel(json.readValue("{\"id\": 1, \"fl_delivery\": true, \"minimo_entrega\": 20.0}", EstabelecimentoEntity.class));
        assertEquals(Boolean.TRUE, shop.isFl_delivery());
        assertNull(shop.isFl_aberto());
        assertEquals(Float.valueOf(20f), shop.getMinimo_entrega());
        assertNull(shop.getVr_meio_sabor());
        ProdutoEntity product = throughParcel(json.readValue("{\"id\": 1, \"tamanhos\": [{\"ds_tamanho\": \"Média\"}]}", ProdutoEntity.class));
        assertNull(product.getQuantidade());
        assertNull(product.getTamanhos().get(0).getId_tamanho());
        TamanhoEntity size = throughParcel(json.readValue("{\"id_tamanho\": 101, \"vl_tamanho\": 35.0}", TamanhoEntity.class));
        assertEquals(Float.valueOf(35f), size.getVl_tamanho());
        HorarioEntity hours = throughParcel(json.readValue("{\"dia_semana\": 2, \"hora_inicio\": \"18:00\"}", HorarioEntity.class));
        assertEquals("18:00", hours.getHora_inicio());
    }

    @Test
    public void aHalfDealTickedWithoutFlavoursIsChargedAndAddedAsTheSizeAlone() throws Exception {
        FoodShopDetailsActivity shop = FoodShopDetailsActivityTest.openShop().get();
        ((RecyclerView) shop.findViewById(R.id.rvProducts)).getChildAt(1).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) shop.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is dropped after the row tap but before the details activity is built, so
        // its own load fails with the toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(activity.getString(R.string.no_internet_connection), latestToast());

        activity.findViewById(R.id.cbHalfDeal).performClick();
        idle();
        // With no flavours loaded, ticking the half deal leaves the price at the size's 35.
        assertEquals("R$ 35,00", total(activity));
        // The network is restored so the add can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(R.id.fabAddToCart).performClick();
        idle();
        assertEquals(activity.getString(R.string.product_succesfully_added_in_cart_message), latestToast());
        ItemCarrinhoEntity item = serverCart().getItems().get(0);
        assertEquals(35f, item.getPreco_produto(), 0.001f);
        assertNull(item.getProduto_meio_sabor());
    }

    @Test
    public void anInactiveCartIsReplacedWhenAProductIsAdded() throws Exception {
        CarrinhoEntity old = api().carrinhoCreate().getCarrinho();
        // The cart is marked inactive only in the app's copy; adding then makes the app create a
        // new cart instead of using this one.
        old.setFl_ativo(0);
        CartManager.getInstance().setCart(old);
        addToCart(1, 1, 101);
        assertNotEquals(old.getHash_id(), CartManager.getInstance().getCart().getHash_id());
        assertEquals(1, serverCart().getItems().size());
    }

    @Test
    public void aCartOfAnotherShopIsEmptiedAfterAYes() throws Exception {
        // a cart holding Sushi Hana's combo, kept by its hash as the app keeps it
        String hash = api().carrinhoCreate().getCarrinho().getHash_id();
        // Builds a server cart for shop 2 with one item, then stores its hash where the app looks
        // for its cart.
        api().setEstabelecimentoCarrinho(hash, 2);
        AddProdutoCarrinhoIn in = new AddProdutoCarrinhoIn();
        in.setHash_carrinho(hash);
        in.setId_produto(5);
        in.setId_tamanho(201);
        in.setQtd(1);
        api().addProdutoCarrinho(in);
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setPropertyCartHash(hash);

        ProductDetailsActivity activity = openProduct(FoodShopDetailsActivityTest.openShop().get(), 3);
        activity.findViewById(R.id.fabAddToCart).performClick();
        idle();
        assertEquals(activity.getString(R.string.there_is_another_foodshop_in_cart_validation_message),
                shadowOf(latestAlert()).getMessage().toString());
        // The positive button accepts emptying the other shop's cart; the add then goes on.
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(activity.getString(R.string.product_succesfully_added_in_cart_message), latestToast());
        GetCarrinhoOut cart = serverCart();
        // A new hash shows the old cart was replaced, holding only the new product.
        assertNotEquals(hash, cart.getCarrinho().getHash_id());
        assertEquals(1, cart.getItems().size());
        assertEquals("Refrigerante 2 litros", cart.getItems().get(0).getDescricao_produto());
    }

    @Test
    public void aPromotionGoesOnAfterALogin() throws Exception {
        PromocaoEntity sale = api().getPromocoes().getPromocoes().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        // The first served promotion is passed as "argsale", so the screen shows the promotion's
        // product and price.
        intent.putExtra("argsale", sale);
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        idle();
        assertEquals("Pizza Margherita", ((TextView) activity.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("R$ 39,90", total(activity));

        activity.findViewById(R.id.fabAddToCart).performClick();
        idle();
        // With no logged-in user the add starts LoginActivity for a result with its request code,
        // instead of adding.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(LoginActivity.loginRequestCode, login.requestCode);

        // Once the login result is delivered, the activity finishes the add it held back and
        // closes.
        logInThrough(activity, login);
        idle();

        assertEquals(activity.getString(R.string.product_succesfully_added_in_cart_message), latestToast());
        assertTrue(activity.isFinishing());
        List<ItemCarrinhoEntity> items = serverCart().getItems();
        assertEquals(1, items.size());
        // The cart item keeps the promotion's id, here 1.
        assertEquals(Integer.valueOf(1), items.get(0).getId_promocao());
    }
}
