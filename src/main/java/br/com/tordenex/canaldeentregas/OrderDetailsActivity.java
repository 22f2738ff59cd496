/*
 * Shows one past order: onCreate reads the order id from the intent, loadOrder runs a background
 * task, and handleOrderResult stores the order, shop, customer, delivery method and address before
 * showOrder fills the screen and the item list. The floating menu offers repeating the order,
 * which fills the cart and opens the cart screen, or cancelling it, which closes this screen on
 * success. A shadow view appears while the menu is expanded and collapses it when touched. The
 * nested adapter and holder render each ordered item with prices, quantity, complements and notes.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ComplementoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.FormaPagamentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemPedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.MetodoEntregaEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPedidoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.CEUtil;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;
import br.com.tordenex.canaldeentregaslibrary.widget.WrapLinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The injected view fields are filled by ButterKnife.inject in onCreate and are null before that
 * call.
 */
public class OrderDetailsActivity extends AppCompatActivity {

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @InjectView(R.id.tvFoodshopName)
    TextView tvFoodshopName;
    @InjectView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @InjectView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @InjectView(R.id.tvDeliveryType)
    TextView tvDeliveryType;
    @InjectView(R.id.tvPhone1)
    TextView tvPhone1;
    @InjectView(R.id.tvPhone2)
    TextView tvPhone2;
    @InjectView(R.id.tvEmail)
    TextView tvEmail;
    @InjectView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @InjectView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @InjectView(R.id.tvPaymentStatus)
    TextView tvPaymentStatus;
    @InjectView(R.id.rvOrderItems)
    RecyclerView rvOrderItems;

    @InjectView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @InjectView(R.id.tvDeliveryRate)
    TextView tvDeliveryRate;
    @InjectView(R.id.tvDiscount)
    TextView tvDiscount;
    @InjectView(R.id.tvOrderTotal)
    TextView tvOrderTotal;
    @InjectView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @InjectView(R.id.tvMoneyChange)
    TextView tvMoneyChange;
    @InjectView(R.id.tvAddressCardTitle)
    TextView tvAddressCardTitle;
    @InjectView(R.id.cvAddress)
    CardView cvAddress;
    @InjectView(R.id.tvAddressLine1)
    TextView tvAddressLine1;
    @InjectView(R.id.tvAddressLine2)
    TextView tvAddressLine2;
    @InjectView(R.id.tvAddressLine3)
    TextView tvAddressLine3;
    @InjectView(R.id.rlOrderContent)
    RelativeLayout rlOrderContent;

    /**
     * These five entity fields stay null until a successful load; showOrder and handleRepeatResult
     * dereference them, so they may only run after handleOrderResult has stored them.
     */
    EstabelecimentoEntity foodshop;
    PedidoEntity order;
    MetodoEntregaEntity deliveryMethod;
    EnderecoEntity deliveryAddress;
    UserEntity customer;
    /**
     * Id of the order to load; it stays 0 when the intent carries no "argorder" extra.
     */
    int orderId;

    @InjectView(R.id.famOrder)
    FloatingActionsMenu famOrder;
    /**
     * Overlay that is visible only while the floating menu is expanded, driven by the listeners
     * set in onCreate.
     */
    @InjectView(R.id.shadowView)
    View shadowView;

    /**
     * Bound to the repeat button. Collapsing the menu first also hides shadowView through the
     * update listener; then the task that fills the cart with this order's items starts, and its
     * result goes to handleRepeatResult.
     */
    @OnClick(R.id.fabReOrder)
    public void repeatOrderAsync(){
        famOrder.collapse();
        AddItemsToCartTask task = new AddItemsToCartTask(this, this, true,
                R.string.wait_while_cart_is_being_created);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase t, boolean success, Object result) {
                // The result is cast to Boolean, so the task must deliver a Boolean or null.
                handleRepeatResult(t, success, (Boolean) result);
            }
        });
        task.execute();

    }

    /**
     * Bound to the cancel button; same flow as repeatOrderAsync, with the task result cast to
     * ServiceBaseOut for handleCancelResult.
     */
    @OnClick(R.id.fabCancelOrder)
    public void cancelOrderAsync(){
        famOrder.collapse();
        CancelOrderTask task = new CancelOrderTask(this, this, true,
                R.string.wait_while_order_is_being_canceled);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase t, boolean success, Object result) {
                handleCancelResult(t, success, (ServiceBaseOut) result);
            }
        });
        task.execute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        // Must come after setContentView so the views exist, because every lookup is required and
        // fails on a missing id.
        ButterKnife.inject(this);

        Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().getExtras() != null){
            // The extra is read only when present; otherwise orderId keeps its default of 0.
            if (getIntent().getExtras().get("argorder") != null){
                orderId = getIntent().getIntExtra("argorder", 0);
            }

        }

        // Keeps shadowView's visibility in step with the menu: shown on expand, hidden on
        // collapse.
        famOrder.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener(){

            @Override
            public void onMenuExpanded() {
                shadowView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                shadowView.setVisibility(View.GONE);
            }
        });

        // Any touch on the shadow collapses the menu, and returning true consumes the event so it
        // never reaches the content underneath.
        shadowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                famOrder.collapse();
                return true;
            }
        });

        // Loads with the id taken from the intent; onRestoreInstanceState runs after onCreate, so
        // a restored id plays no part in this load.
        loadOrder();
    }

    private void loadOrder() {
        // The task gets the order id as its execute argument, and its result is cast to
        // GetPedidoOut for handleOrderResult.
        GetOrderTask task = new GetOrderTask(this, this, true, swipe_container);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase t, boolean success, Object result) {
                handleOrderResult(t, success, (GetPedidoOut) result);
            }
        });
        task.execute(orderId);
    }

    /**
     * Fills every view from the five entity fields, so all of them must be non-null, including
     * deliveryAddress when the delivery method id is 1. It ends by fading the content in and
     * making it visible.
     */
    final void showOrder(){
        setupItemsList();

        tvFoodshopName.setText(foodshop.getNome());
        // Prefixes the numeric id with a hash, so order 123 shows as "#123".
        tvOrderNumber.setText(String.format("#%d", order.getId_pedido()));

        // Pattern: abbreviated weekday, day, month, year, the quoted literal "às", then 24-hour
        // time, in a Portuguese (Brazil) locale; the same formatter is reused for the delivery
        // time below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy '" +
                "à" +
                "s' HH:mm:ss", new Locale("pt", "br"));
        String orderDate = dateFormat.format(order.getDt_pedido());
        tvOrderDate.setText(orderDate);

        tvDeliveryType.setText(deliveryMethod.getMetodo_entrega());
        // get(0) needs at least one phone number; the second is optional and shown as empty text
        // when the list has only one.
        tvPhone1.setText(customer.getTelefone().get(0));
        tvPhone2.setText(customer.getTelefone().size() > 1 ? customer.getTelefone().get(1) : "");
        tvEmail.setText(customer.getEmail());

        // Prefers the actual delivery date and falls back to the expected one; when both are null
        // the field is cleared.
        Date deliveryTime = order.getDt_entrega() != null ? order.getDt_entrega() : order.getDt_previsto_entrega();
        if (deliveryTime != null){
            tvDeliveryTime.setText(dateFormat.format(deliveryTime));
        }
        else{
            tvDeliveryTime.setText("");
        }
        tvOrderStatus.setText(order.getDs_status());
        tvPaymentStatus.setText(order.getStatus_pagamento());

        tvSubTotal.setText(CartBadgeUtil.formatCurrencyValue(order.getVr_valor_pedido()));
        tvDeliveryRate.setText(CartBadgeUtil.formatCurrencyValue(order.getVr_valor_entrega()));
        tvDiscount.setText(CartBadgeUtil.formatCurrencyValue(order.getVr_desconto()));
        // Total is subtotal plus delivery rate minus discount: 50.00 + 5.00 - 10.00 gives 45.00.
        tvOrderTotal.setText(CartBadgeUtil.
                formatCurrencyValue(order.getVr_valor_pedido() + order.getVr_valor_entrega() - order.getVr_desconto()));

        // Payment method 1 is the online PagSeguro payment; others are paid on delivery
        if (order.getId_forma_pagamento() == 1){
            tvPaymentMethod.setText(R.string.pagseguro_payment_description);
        }
        else{
            // A probe entity built from just the id is searched for in the shop's pay-on-delivery
            // list with indexOf, which compares by equals; when nothing matches, the payment text
            // is left unchanged.
            FormaPagamentoEntity pagamento = new FormaPagamentoEntity(order.getId_forma_pagamento());
            int idx = foodshop.getPagamento_entrega().indexOf(pagamento);
            if (idx > -1){
                pagamento = foodshop.getPagamento_entrega().get(idx);
                tvPaymentMethod.setText(pagamento.getNome());
            }
        }
        // This amount is formatted with CEUtil, while the other amounts use CartBadgeUtil.
        tvMoneyChange.setText(CEUtil.formatCurrencyValue(order.getVr_pagamento_dinheiro()));



        // Delivery method 1 delivers to an address, so the address card is shown
        if (deliveryMethod.getId_metodo_entrega() == 1){

            tvAddressCardTitle.setVisibility(View.VISIBLE);
            cvAddress.setVisibility(View.VISIBLE);

            String addressLine1 = String.format("%s, %s", deliveryAddress.getLogradouro(),
                    deliveryAddress.getNumero());
            tvAddressLine1.setText(addressLine1);

            // The complement and " - " are prefixed only when the complement is non-empty;
            // getComplemento must not return null, since isEmpty is called on it directly.
            String addressLine2 = (!deliveryAddress.getComplemento().isEmpty() ? deliveryAddress.getComplemento() + " - " : "") +
                    deliveryAddress.getNome_bairro();
            tvAddressLine2.setText(addressLine2);

            String addressLine3 = "";
            if (deliveryAddress.getCep() != null && !deliveryAddress.getCep().isEmpty()){
                addressLine3 += deliveryAddress.getCep();
            }
            if (deliveryAddress.getNome_cidade() != null && !deliveryAddress.getNome_cidade().isEmpty()){
                addressLine3 += " - " + deliveryAddress.getNome_cidade();
            }
            if (deliveryAddress.getUf() != null && !deliveryAddress.getUf().isEmpty()){
                addressLine3 += " - " + deliveryAddress.getUf();
            }
            tvAddressLine3.setText(addressLine3);
        }
        else{
            tvAddressCardTitle.setVisibility(View.GONE);
            cvAddress.setVisibility(View.GONE);
        }

        // Starts the fade-in on the order content and then makes it visible.
        YoYo.with(Techniques.FadeIn).playOn(rlOrderContent);
        rlOrderContent.setVisibility(View.VISIBLE);
    }

    /**
     * Sets a vertical layout manager, a divider decoration and an adapter over the order's items;
     * it reads order, so it runs from showOrder after a successful load.
     */
    private void setupItemsList() {
        rvOrderItems.setLayoutManager(new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvOrderItems.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvOrderItems.setAdapter(new OrderItemsAdapter(this, order.getPedido_items()));
    }

    /**
     * Maps each complement to its id, keeping the order of the input; an empty list gives an empty
     * list.
     */
    List<Integer> getCartComplements(List<ComplementoEntity> complementoEntityList){
        ArrayList<Integer> out = new ArrayList<>();
        for(ComplementoEntity complemento : complementoEntityList){
            out.add(complemento.getId());
        }
        return out;
    }

    /**
     * On success it stores the five parts of the response and calls showOrder; on failure it shows
     * the task's error message in a toast and leaves the screen as it was.
     */
    void handleOrderResult(AsyncTaskBase t, boolean success, GetPedidoOut out){
        if (success){
            order = out.getPedido();
            foodshop = out.getEstabelecimento();
            customer = out.getCliente();
            deliveryMethod = out.getMetodo_entrega();
            deliveryAddress = out.getEndereco();
            showOrder();
        }
        else {
            CartBadgeUtil.showToastMessage(this, t.getProcessingErrorMessage());
        }
    }

    /**
     * A successful cancel shows a confirmation toast and closes this screen; the result body
     * itself is not read.
     */
    private void handleCancelResult(AsyncTaskBase t, boolean success, ServiceBaseOut result) {
        if (success){
            CartBadgeUtil.showToastMessage(this, R.string.order_was_successfully_canceled);
            finish();
        }
        else{
            CartBadgeUtil.showToastMessage(this, t.getProcessingErrorMessage());
        }
    }

    /**
     * On success it opens the cart screen with the order's payment method id and cash amount,
     * adding the address id only for delivery method 1, where an address applies, and then
     * finishes this screen. The Boolean result is not inspected.
     */
    private void handleRepeatResult(AsyncTaskBase t, boolean success, Boolean result) {
        if (success){
            Intent intent = new Intent(OrderDetailsActivity.this, CartActivity.class);
            if (deliveryMethod.getId_metodo_entrega() == 1) {
                intent.putExtra("argrepeatedaddressid", deliveryAddress.getId());
            }
            intent.putExtra("argrepeatedpaymentmethodid", order.getId_forma_pagamento());
            intent.putExtra("argrepeatedpaymentmoneyquantity", order.getVr_pagamento_dinheiro());
            startActivity(intent);
            finish();
        }
        else{
            CartBadgeUtil.showToastMessage(OrderDetailsActivity.this, t.getProcessingErrorMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "argorder" key the intent uses.
        outState.putInt("argorder", orderId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, when the load has already been started with the intent's id.
        orderId = savedInstanceState.getInt("argorder");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter with a single view type over a list of ItemPedidoEntity; the constructor accepts a
     * raw List, so element types are not checked when it is passed in.
     */
    public static class OrderItemsAdapter extends RecyclerView.Adapter {

            final OrderDetailsActivity activity;
            private List<ItemPedidoEntity> items;

            /**
             * Keeps a reference to the given list instead of copying it.
             */
            public OrderItemsAdapter(OrderDetailsActivity activity, List items){
                this.activity = activity;
                this.items = items;
            }

            @Override
            public int getItemCount() {
                // A null list counts as empty, so no rows are created.
                return items == null ? 0 : items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createItemHolder(viewGroup, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindItemAt((OrderItemViewHolder) holder, position);
            }

            public OrderItemViewHolder createItemHolder(ViewGroup viewGroup, int viewType){

                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // still passed so the row's layout params resolve.
                View itemView = inflater.inflate(R.layout.order_details_list_item, viewGroup, false);

                return new OrderItemViewHolder(this, itemView);
            }

            public void bindItemAt(final OrderItemViewHolder holder, int position){

                // RecyclerView binds only positions from 0 to getItemCount() - 1, so a null list
                // is never indexed here.
                holder.bindItem(items.get(position));
            }



        /**
         * Holds one row's views, which ButterKnife fills in the constructor, plus the adapter that
         * created it.
         */
        public static class OrderItemViewHolder extends RecyclerView.ViewHolder {


                    @InjectView(R.id.ivProduct)
                    ImageView ivProduct;
                    @InjectView(R.id.tvProductName)
                    TextView tvProductName;
                    @InjectView(R.id.tvProductPrice)
                    TextView tvProductPrice;
                    @InjectView(R.id.tvQtd)
                    TextView tvQtd;
                    @InjectView(R.id.tvProductPriceTotal)
                    TextView tvProductPriceTotal;
                    @InjectView(R.id.tvProductComments)
                    TextView tvProductComments;
                    @InjectView(R.id.tvAdditionalInfo)
                    TextView tvAdditionalInfo;
                    @InjectView(R.id.tvHalfDealDescription)
                    TextView tvHalfDealDescription;
                    /**
                     * The item most recently bound; it is replaced on every bindItem as rows are
                     * recycled.
                     */
                    private ItemPedidoEntity item;
                    final OrderItemsAdapter adapter;

                    public OrderItemViewHolder(OrderItemsAdapter adapter,
                            View view) {
                        super(view);
                        this.adapter = adapter;
                        ButterKnife.inject(this, view);
                    }

                    /**
                     * Sets every row view from the item, explicitly showing or hiding the comments
                     * and half-deal lines so a recycled row keeps nothing from its previous item.
                     */
                    public void bindItem(ItemPedidoEntity item){
                        this.item = item;
                        // The item's image name is joined to the products base URL, and
                        // ImageLoader loads the image into ivProduct.
                        String imageUrl = CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PRODUCTS_LOGO_URL, this.item.getImagem());
                        ImageLoader.getInstance().displayImage(imageUrl, ivProduct);

                        // The name gets " + size" appended only when a size description is
                        // present.
                        if (this.item.getDs_tamanho_produto() != null && !this.item.getDs_tamanho_produto().isEmpty()){
                            tvProductName.setText(this.item.getNome() + " + " + this.item.getDs_tamanho_produto());
                        }
                        else{
                            tvProductName.setText(this.item.getNome());
                        }

                        tvProductPrice.setText(CartBadgeUtil.formatCurrencyValue(this.item.getValor()));

                        tvQtd.setText(tvQtd.getContext().
                                getString(R.string.quantity_cart_item_description,
                                        this.item.getQtd_item()));

                        // Row total is unit price times quantity: 12.50 × 2 gives 25.00.
                        tvProductPriceTotal.setText(
                                CartBadgeUtil.formatCurrencyValue(this.item.getValor() * this.item.getQtd_item()));


                        tvProductComments.setText(this.item.getObservacao());
                        // The comment text is always set, but the view is shown only when the text
                        // is non-empty.
                        if (this.item.getObservacao() != null && !this.item.getObservacao().isEmpty()){
                            tvProductComments.setVisibility(View.VISIBLE);
                        }
                        else{
                            tvProductComments.setVisibility(View.GONE);
                        }

                        if (this.item.getProduto_meio_sabor() != null && !this.item.getProduto_meio_sabor().isEmpty()){
                            tvHalfDealDescription.setText(tvHalfDealDescription.getContext().getString(R.string.half_deal_item_description, this.item.getProduto_meio_sabor()));

                            tvHalfDealDescription.setVisibility(View.VISIBLE);
                        }
                        else{
                            tvHalfDealDescription.setVisibility(View.GONE);
                        }

                        // Comma-separated list of the item's complement names
                        String additionalInfo = "";
                        // Each complement adds ", name", so complements A and B build ", A, B";
                        // getComplementos must not return null.
                        for(ComplementoEntity complemento : this.item.getComplementos()){
                            additionalInfo = additionalInfo + ", " + complemento.getNome();
                        }
                        // Strips the leading separator, turning ", A, B" into "A, B"; with no
                        // complements the string stays empty. replaceFirst takes a regex, and ", "
                        // contains no special characters.
                        if (additionalInfo.startsWith(", ")){
                            additionalInfo = additionalInfo.replaceFirst(", ",  "");
                        }
                        tvAdditionalInfo.setText(additionalInfo);
                    }

                }
    }
}
