/*
 * Shows one item, either a product or a sale, keeps its price total current as the customer
 * changes options, and adds it to the cart. onCreate reads the "product", "argsale" and "foodshop"
 * extras, and every later branch checks product before sale. For a product, choosing a size
 * reloads the half-deal flavors for that size and reprices. Changes to quantity, complements or
 * flavor go through refreshTotal. The chosen size is held in SizeAdapter, and the chosen
 * complements exist only as check marks on their rows. Adding checks that the cart allows this
 * shop, clearing the cart if the user agrees, and a sale also needs a login, which resumes through
 * onActivityResult.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.sync.AddProductListener;
import br.com.tordenex.canaldeentregas.sync.AddProductTask;
import br.com.tordenex.canaldeentregas.widget.ui.NumberChangeListener;
import br.com.tordenex.canaldeentregas.widget.ui.NumberSwitcher;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ComplementoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoMeioSaborEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PromocaoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.TamanhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetMeioSaborOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase.TaskListener;
import br.com.tordenex.canaldeentregaslibrary.util.CEUtil;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;
import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;
import br.com.tordenex.canaldeentregaslibrary.widget.WrapLinearLayoutManager;
import br.com.tordenex.canaldeentregaslibrary.widget.WrapLinearLayoutManager.WrapLinearLayoutManagerListener;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shop from the "foodshop" extra. The product path uses it for the shop id and the half-deal
     * surcharge; the sale path takes its shop id from the sale instead.
     */
    private EstabelecimentoEntity foodshop;
    /**
     * Set from the "product" extra. When it is non-null, the product path wins over the sale in
     * every branch, even if a sale was also passed.
     */
    ProdutoEntity product;
    /**
     * Set from the "argsale" extra; used only when product is null.
     */
    private PromocaoEntity sale;

    /**
     * ButterKnife fills these views in onCreate after setContentView, so they are null before that
     * call.
     */
    @InjectView(R.id.svProductDetails)
    ScrollView svProductDetails;
    @InjectView(R.id.ivProduct)
    ImageView ivProduct;
    @InjectView(R.id.tvProductName)
    TextView tvProductName;
    @InjectView(R.id.tvProductDescription)
    TextView tvProductDescription;
    @InjectView(R.id.nsQuantity)
    NumberSwitcher nsQuantity;
    @InjectView(R.id.rvSize)
    RecyclerView rvSize;
    @InjectView(R.id.tvTotalValue)
    TextView tvTotalValue;
    @InjectView(R.id.etComments)
    EditText etComments;
    @InjectView(R.id.fabAddToCart)
    FloatingActionButton fabAddToCart;
    @InjectView(R.id.llHalfDeal)
    LinearLayout llHalfDeal;
    @InjectView(R.id.cbHalfDeal)
    CheckBox cbHalfDeal;
    @InjectView(R.id.spnHalfSize)
    Spinner spnHalfSize;
    @InjectView(R.id.additional_item)
    TextView additional_item;
    @InjectView(R.id.cvAdditionalItems)
    CardView cvAdditionalItems;
    @InjectView(R.id.rvAdditionalItems)
    RecyclerView rvAdditionalItems;
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    /**
     * Scrolls to the bottom of the page. A click on the comments field posts it with a one-second
     * delay.
     */
    final Runnable scrollDownRunnable = new Runnable() {
        @Override
        public void run() {
            svProductDetails.fullScroll(ScrollView.FOCUS_DOWN);
        }
    };

    /**
     * Scrolls back to the top once the complement list has been measured. It then detaches that
     * layout manager's listener, so later measure passes don't scroll the page again.
     */
    final Runnable scrollUpRunnable = new Runnable() {
        @Override
        public void run() {
            svProductDetails.fullScroll(ScrollView.FOCUS_UP);
            ((WrapLinearLayoutManager)rvAdditionalItems.getLayoutManager()).setWrapLinearLayoutManagerListener(null);
        }
    };

    /**
     * Reprices only while the half-deal box is checked, because the flavor is ignored in the total
     * otherwise. The switch on the id limits it to the flavor spinner.
     */
    private AdapterView.OnItemSelectedListener halfSizeSelectedListener = new AdapterView.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch(parent.getId()){
                case R.id.spnHalfSize:
                    if(cbHalfDeal.isChecked())
                        refreshTotal(nsQuantity.getValue());
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Single entry point for repricing, used by quantity changes, complement toggles, size
     * selection and flavor selection. If neither a product nor a sale was passed, nothing is shown
     * or updated.
     */
    private void refreshTotal(final int quantity) {
        if(product != null)
            updateProductTotal(quantity);
        else if(sale != null)
            updateSaleTotal(quantity);
    }

    /**
     * Each size selection builds a new adapter from the flavors returned for that size, replacing
     * the previous list.
     */
    private void setupHalfSizeSpinner(List<ProdutoMeioSaborEntity> products) {
        spnHalfSize.setOnItemSelectedListener(halfSizeSelectedListener);
        ProductFlavorAdapter adapter = new ProductFlavorAdapter(this, this, products);
        spnHalfSize.setAdapter(adapter);
    }

    /**
     * Precondition: a size must already be selected, because getSelectedHolder() is null until
     * SizeAdapter.select runs. In a half deal the unit price is the higher of the size price and
     * the flavor price, plus the shop surcharge. Example: size 30.00, flavor 34.00, surcharge 2.00
     * gives a unit of 36.00; with 5.00 of complements and quantity 2 the total is (36 + 5) * 2 =
     * 82.00. Until a flavor is listed, a half deal is priced as the size alone.
     */
    private void updateProductTotal(int quantity) {
        SizeAdapter adapter = (SizeAdapter) rvSize.getAdapter();
        SizeAdapter.SizeViewHolder holder = adapter.getSelectedHolder();
        TamanhoEntity size = holder.size;
        Float unit = size.getVl_tamanho();
        if(cbHalfDeal.isChecked() && spnHalfSize.getSelectedItem() != null){
            ProdutoMeioSaborEntity flavor = (ProdutoMeioSaborEntity)spnHalfSize.getSelectedItem();
            Float halfPrice = Math.max(size.getVl_tamanho(), flavor.getVr_valor());
            unit =  halfPrice + foodshop.getVr_meio_sabor();
        }
        float additional = sumAdditionalPrices();
        final Float total = (unit + additional) * quantity;
        tvTotalValue.setText(CartBadgeUtil.formatCurrencyValue(total));
        YoYo.with(Techniques.Tada).playOn(tvTotalValue);
    }

    /**
     * The complement list uses a wrapping layout manager. Its measure callback posts
     * scrollUpRunnable after 100 ms, and that runnable clears the callback, so the page scrolls to
     * the top once after the list first lays out.
     */
    private void setupAdditionalItems(List<ComplementoEntity> items) {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setWrapLinearLayoutManagerListener(new WrapLinearLayoutManagerListener() {
            @Override
            public void onMeasureFinished() {
                svProductDetails.postDelayed(scrollUpRunnable, 100);
            }
        });
        rvAdditionalItems.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        rvAdditionalItems.addItemDecoration(itemDecoration);
        AdditionalItemsAdapter adapter = new AdditionalItemsAdapter(items);
        rvAdditionalItems.setAdapter(adapter);
    }

    /**
     * A sale has no sizes and no half deal, so the unit is the sale price plus the checked
     * complements. Example: price 20.00, complements 3.50, quantity 3 gives (20 + 3.5) * 3 =
     * 70.50.
     */
    private void updateSaleTotal(int quantity) {
        Float unit = Float.valueOf(sale.getVr_preco_produto());
        float additional = sumAdditionalPrices();
        Float total = (unit + additional) * quantity;
        tvTotalValue.setText(CartBadgeUtil.formatCurrencyValue(total));
        YoYo.with(Techniques.Tada).playOn(tvTotalValue);
    }

    /**
     * Product first, then sale. With neither set, the screen keeps the layout's defaults.
     */
    private void showDetails() {
        if(product != null)
            showProductDetails();
        else if (sale != null)
            showSaleDetails();
    }

    /**
     * getComplementos must not be null here, since isEmpty is called on it. An empty list hides
     * both the complements header and its card.
     */
    private void showProductDetails() {
        if(!product.getComplementos().isEmpty()) {
            setupAdditionalItems(product.getComplementos());
            additional_item.setVisibility(View.VISIBLE);
            cvAdditionalItems.setVisibility(View.VISIBLE);
        }else{
            additional_item.setVisibility(View.GONE);
            cvAdditionalItems.setVisibility(View.GONE);
        }
        // The image address joins the configured products base with the product's image name.
        // ImageLoader fetches it and places it into ivProduct asynchronously.
        String image_url = CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PRODUCTS_LOGO_URL,product.getImagem());
        ImageLoader.getInstance().displayImage(image_url, ivProduct);
        tvProductName.setText(product.getNome());
        tvProductDescription.setText(product.getDescricao());
        // Declared final so the anonymous listener below can detach itself from this same manager.
        final WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Once the list is measured, select the first visible size by default.
        final WrapLinearLayoutManagerListener listener = new WrapLinearLayoutManagerListener() {
            @Override
            public void onMeasureFinished() {
                WrapLinearLayoutManager llm = (WrapLinearLayoutManager)rvSize.getLayoutManager();
                // NO_POSITION means nothing is laid out, for example when there are no sizes. In
                // that case the listener stays attached and tries again on the next measure.
                int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    View firstVisibleItem = llm.findViewByPosition(firstVisibleItemPosition);
                    if(firstVisibleItem != null) {
                        SizeAdapter.SizeViewHolder holder = (SizeAdapter.SizeViewHolder)rvSize.getChildViewHolder(firstVisibleItem);
                        SizeAdapter adapter = (SizeAdapter)rvSize.getAdapter();
                        // select checks the row, which prices the item and may load flavors. The
                        // listener is detached afterwards, so the default is applied only once and
                        // later measures don't override the user's choice.
                        adapter.select(holder);
                        layoutManager.setWrapLinearLayoutManagerListener(null);
                    }
                }
            }
        };
        layoutManager.setWrapLinearLayoutManagerListener(listener);
        rvSize.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        rvSize.addItemDecoration(itemDecoration);
        SizeAdapter adapter = new SizeAdapter();
        rvSize.setAdapter(adapter);
        // Here the quantity is set before the listener is attached; the first product total comes
        // from the default size selection instead. The sale path attaches first, so any
        // notification from setValue reaches refreshTotal.
        nsQuantity.setValue(1);
        nsQuantity.setNumberSwitcherListener(new NumberChangeListener() {
            @Override
            public void onNumberChanged(NumberSwitcher numberSwitcher, int oldValue, int newValue) {
                refreshTotal(newValue);
            }
        });
        // A value of 1 allows a half deal. The section is shown, but its flavor spinner stays
        // invisible until the checkbox is ticked.
        if (product.getFl_meio_sabor() == 1) {
            llHalfDeal.setVisibility(View.VISIBLE);
            spnHalfSize.setVisibility(View.INVISIBLE);
        } else
            llHalfDeal.setVisibility(View.GONE);
    }


    /**
     * Same layout as a product, but the size list and the half-deal section are hidden, because a
     * sale has a single price.
     */
    private void showSaleDetails(){
        if(!sale.getComplementos().isEmpty()) {
            setupAdditionalItems(sale.getComplementos());
            additional_item.setVisibility(View.VISIBLE);
            cvAdditionalItems.setVisibility(View.VISIBLE);
        }else{
            additional_item.setVisibility(View.GONE);
            cvAdditionalItems.setVisibility(View.GONE);
        }
        String image_url = CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PRODUCTS_LOGO_URL,sale.getImagem_produto());
        ImageLoader.getInstance().displayImage(image_url, ivProduct);
        tvProductName.setText(sale.getNome_produto());
        tvProductDescription.setText(sale.getDescricao_produto());
        rvSize.setVisibility(View.GONE);
        nsQuantity.setNumberSwitcherListener(new NumberChangeListener() {
            @Override
            public void onNumberChanged(NumberSwitcher numberSwitcher, int oldValue, int newValue) {
                refreshTotal(newValue);
            }
        });
        nsQuantity.setValue(1);
        llHalfDeal.setVisibility(View.GONE);
    }

    /**
     * Reached only from SizeAdapter.select, and sizes are shown only on the product path, so
     * product is non-null here. Flavors are fetched per size id, so each new size reloads them.
     */
    final void onSizeSelected() {
        if (product.getFl_meio_sabor() == 1) {
            loadHalfSizes();
        }
        refreshTotal(nsQuantity.getValue());
    }

    /**
     * Runs a background request for the half-deal flavors of the selected size. On success the
     * spinner is rebuilt; on failure the task's error message is shown as a toast.
     */
    private void loadHalfSizes() {
        ProductDetailsMeioSaborTask task = new ProductDetailsMeioSaborTask(this, this, true, this.swipe_container);
        task.setTaskListener(new TaskListener() {
            // Not part of TaskListener; onTaskFinished calls it so the result arrives already cast
            // to GetMeioSaborOut.
            public void handleHalfSizes(AsyncTaskBase task, boolean success, GetMeioSaborOut result) {
                if (success) {
                    setupHalfSizeSpinner(result.getProdutos());
                }
                else {
                    CartBadgeUtil.showToastMessage(ProductDetailsActivity.this, task.getProcessingErrorMessage());
                }
            }
            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                handleHalfSizes(task, success, (GetMeioSaborOut) result);
            }
        });
        SizeAdapter adapter = (SizeAdapter)rvSize.getAdapter();
        SizeAdapter.SizeViewHolder holder = adapter.getSelectedHolder();
        // Requires a selected size; the single argument is that size's id.
        task.execute(new Integer[]{holder.size.getId_tamanho()});
    }

    /**
     * The shop id comes from foodshop for a product and from the sale itself for a sale. If the
     * cart refuses it, "yes" clears the cart and runs this check again, and "no" only closes the
     * dialog.
     */
    final void confirmAddToCart() {
        EnvironmentUtil.hideSoftKeyboard(this.etComments);
        int estabelecimento = product != null ? foodshop.getId() : sale.getId_estabelecimento();
        if(CartManager.getInstance().canUseEstablishment(estabelecimento)){
            addToCart();
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.there_is_another_foodshop_in_cart_validation_message);
            builder.setPositiveButton(R.string.button_text_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CartManager.getInstance().clearCart();
                    confirmAddToCart();
                }
            });
            builder.setNegativeButton(R.string.button_text_no, null);
            builder.create().show();
        }
    }
    /**
     * The task arguments are positional, and the order must match what AddProductTask expects.
     * The size id falls back to 0 when the holder has no size. As in the total, the half deal
     * counts only once a flavor is listed; otherwise its id is null. Only the sale path checks
     * login.
     */
    private void addToCart() {
        if(product != null){
            AddProductTask task = new AddProductTask(this, true, R.string.add_product_in_cart_message);
            task.setTaskListener(new AddProductListener() {
                public void handleResult(AsyncTaskBase task, boolean success, Boolean result) {
                    if (success) {
                        Toast.makeText(ProductDetailsActivity.this, R.string.product_succesfully_added_in_cart_message, Toast.LENGTH_LONG).show();
                        ProductDetailsActivity.this.finish();
                    } else {
                        CartBadgeUtil.showAlertMessage(ProductDetailsActivity.this, task.getProcessingErrorMessage());
                    }
                }

                @Override
                public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                    handleResult(task, success, (Boolean) result);
                }
            });
            // Requires a size holder to have been selected; the fallback to 0 covers only a holder
            // whose size is null.
            SizeAdapter sizeAdapter = (SizeAdapter) rvSize.getAdapter();
            TamanhoEntity size = sizeAdapter.getSelectedHolder().size;
            task.execute(
                    foodshop.getId(),
                    product.getId(),
                    size == null ? 0 : size.getId_tamanho(),
                    nsQuantity.getValue(),
                    etComments.getText().toString().trim(),
                    cbHalfDeal.isChecked() && spnHalfSize.getSelectedItem() != null,
                    cbHalfDeal.isChecked() && spnHalfSize.getSelectedItem() != null ?
                            ((ProdutoMeioSaborEntity) spnHalfSize.getSelectedItem()).getId_produto_tamanho() : null,
                    selectedComplementIds());
        }
        else if(sale != null){
            // Without a login, the login screen opens for a result. onActivityResult calls
            // addToCart again on success without repeating the shop check.
            if(UserSession.getInstance().isLoggedIn()){
                AddSaleToCartTask task = new AddSaleToCartTask(this, this, true, R.string.add_sale_in_cart_message);
                task.setTaskListener(new TaskListener() {
                    public void handleResult(AsyncTaskBase task, boolean success, Boolean result) {
                        if (success) {
                            Toast.makeText(ProductDetailsActivity.this, R.string.product_succesfully_added_in_cart_message, Toast.LENGTH_LONG).show();
                            ProductDetailsActivity.this.finish();
                        } else {
                            CartBadgeUtil.showAlertMessage(ProductDetailsActivity.this, task.getProcessingErrorMessage());
                        }
                    }

                    @Override
                    public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                        handleResult(task, success, (Boolean) result);
                    }
                });
                // Positional arguments: the sale's shop id, promotion id, quantity, trimmed
                // comments, then the ids of the checked complements.
                task.execute(
                        sale.getId_estabelecimento(),
                        sale.getId_promocao(),
                        nsQuantity.getValue(),
                        etComments.getText().toString().trim(),
                        selectedComplementIds()
                );
            }
            else{
                startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.loginRequestCode);
            }
        }
    }

    /**
     * Adds the value of each checked complement, giving 0 when none is checked. Example: 2.50 and
     * 1.00 checked gives 3.50, which the callers add once per unit.
     */
    private float sumAdditionalPrices(){
        float result = 0;
        List<ComplementoEntity> items = selectedAdditionalItems();
        for (ComplementoEntity item : items)
            result += item.getValor();
        return result;
    }

    /**
     * Ids follow the order of the checked rows in the list and are empty when nothing is checked.
     */
    private List<Integer> selectedComplementIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        List<ComplementoEntity> items = selectedAdditionalItems();
        for (ComplementoEntity item : items)
            ids.add(item.getId());
        return ids;
    }

    /**
     * Reads the selection from the check marks on the row views, since the adapter keeps no
     * selection state. Child index i is taken as position i, and indices where getChildAt returns
     * null are skipped. With no adapter, meaning complements were never set up, the list is empty.
     */
    private List<ComplementoEntity> selectedAdditionalItems(){
        ArrayList<ComplementoEntity> result = new ArrayList<ComplementoEntity>();
        if(rvAdditionalItems.getAdapter() != null){
            for (int i = 0; i < rvAdditionalItems.getAdapter().getItemCount(); i++) {
                View item = rvAdditionalItems.getChildAt(i);
                if(item != null) {
                    AdditionalItemsAdapter.AdditionalItemViewHolder holder = (AdditionalItemsAdapter.AdditionalItemViewHolder) rvAdditionalItems.getChildViewHolder(item);
                    if (holder.ctvAdditionalItem.isChecked())
                        result.add(holder.complement);
                }
            }
        }
        return result;
    }


    /**
     * Only a successful return from the login request resumes adding the sale; a cancelled login
     * leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == LoginActivity.loginRequestCode && resultCode == Activity.RESULT_OK){
            addToCart();
        }
    }

    /**
     * Opens the cart for the cart action id; any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.action_cart:
                Intent intent = new Intent(this, CartActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Order matters here. Views must be injected before use, and the extras must be read before
     * showDetails, which branches on product and sale.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.inject(this);
        Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().getExtras() != null) {
            if(getIntent().getParcelableExtra("product") != null)
                this.product = getIntent().getParcelableExtra("product");
            if(getIntent().getParcelableExtra("argsale") != null)
                this.sale =getIntent().getParcelableExtra("argsale");
            if(getIntent().getParcelableExtra("foodshop") != null)
                this.foodshop = getIntent().getParcelableExtra("foodshop");
        }
        swipe_container.setEnabled(false);
        showDetails();
        fabAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAddToCart();
            }
        });
        // Checking shows the spinner and slides it in. Unchecking only plays the slide-out and
        // doesn't change the spinner's visibility. The price is then recomputed through the
        // product path, which needs a selected size; the section is shown only for products.
        cbHalfDeal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked){
                    spnHalfSize.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideInDown).playOn(spnHalfSize);
                }
                else
                    YoYo.with(Techniques.SlideOutDown).playOn(spnHalfSize);

                updateProductTotal(nsQuantity.getValue());
            }
        });
        etComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svProductDetails.postDelayed(scrollDownRunnable, 1000);
            }
        });
    }

    /**
     * The cart badge is refreshed each time the menu is built, so it reflects the current cart
     * when the screen appears.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.global, menu);
        CartManager.getInstance().refreshCartBadge(CartBadgeUtil.findCartBadge(menu, this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        // Up navigation goes to the parent declared for this activity rather than simply finishing
        // it.
        if (id == android.R.id.home) {
            android.support.v4.app.NavUtils.navigateUpFromSameTask(this);
            result = true;
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        // Hides the keyboard on each return to the screen, including after the login screen.
        super.onResume();
        EnvironmentUtil.hideSoftKeyboard(this.etComments);
    }

    /**
     * An inner class so a row click can call the activity's refreshTotal with the current
     * quantity. One adapter instance listens to clicks on every row.
     */
    public class AdditionalItemsAdapter extends RecyclerView.Adapter<AdditionalItemsAdapter.AdditionalItemViewHolder>
                                        implements View.OnClickListener {

        private List<ComplementoEntity> items;

        public AdditionalItemsAdapter(List<ComplementoEntity> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public AdditionalItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return inflateHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(AdditionalItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Toggles the check mark of the clicked row. The view holds the only record of the
         * selection, so the total is recomputed from the views right away.
         */
        @Override
        public void onClick(View view) {
            CheckedTextView ctvAdditionalItem = (CheckedTextView) view.findViewById(R.id.ctvAdditionalItem);
            ctvAdditionalItem.setChecked(!ctvAdditionalItem.isChecked());
            refreshTotal(nsQuantity.getValue());
        }

        public void bindItem(AdditionalItemViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        public AdditionalItemViewHolder inflateHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.additional_list_item, parent, false);
            view.setOnClickListener(this);
            return new AdditionalItemViewHolder(view);
        }

        public class AdditionalItemViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.ctvAdditionalItem)
            CheckedTextView ctvAdditionalItem;

            @InjectView(R.id.tvAdditionalItemPrice)
            TextView tvAdditionalItemPrice;

            /**
             * Set by bind and read by selectedAdditionalItems to price and identify a checked row.
             */
            public ComplementoEntity complement;

            public AdditionalItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }

            public void bind(ComplementoEntity complement) {
                this.complement = complement;
                ctvAdditionalItem.setText(this.complement.getNome());
                tvAdditionalItemPrice.setText(CEUtil.formatCurrencyValue(this.complement.getValor()));
            }
        }
    }

    /**
     * Reads sizes straight from the activity's product and keeps a single selection in
     * selectedHolder.
     */
    public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.SizeViewHolder>
                                implements View.OnClickListener {

        private SizeViewHolder selectedHolder;

        public SizeAdapter() {
        }

        @Override
        public int getItemCount() {
            // A product whose size list is null shows no rows.
            return product.getTamanhos() == null ? 0 : product.getTamanhos().size();
        }

        @Override
        public SizeViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return inflateHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(SizeViewHolder holder, int position) {
            bind(holder, position);
        }

        /**
         * Resolves the clicked row to its holder, then makes it the single selection.
         */
        @Override
        public void onClick(View view) {
            SizeViewHolder holder = (SizeViewHolder) rvSize.getChildViewHolder(view);
            select(holder);
        }

        /**
         * Unchecks the previous holder before checking the new one. Selecting the same row again
         * still calls onSizeSelected, which reloads flavors and reprices.
         */
        public void select(SizeViewHolder holder){
            if(selectedHolder != null)
                selectedHolder.ctvProductSize.setChecked(false);
            selectedHolder = holder;
            selectedHolder.ctvProductSize.setChecked(true);
            onSizeSelected();
        }

        public void bind(SizeViewHolder holder, int position) {
            holder.bind(product.getTamanhos().get(position));
        }

        public SizeViewHolder inflateHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_size_list_item, parent, false);
            view.setOnClickListener(this);
            return new SizeViewHolder(view);
        }

        /**
         * Null until select runs for the first time. Pricing, flavor loading and adding to the
         * cart all rely on it being set.
         */
        public SizeViewHolder getSelectedHolder(){
            return selectedHolder;
        }

        public class SizeViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.ctvProductSize)
            CheckedTextView ctvProductSize;

            @InjectView(R.id.tvProductSizePrice)
            TextView tvProductSizePrice;

            /**
             * Set by bind; read for the unit price and for the size id sent to the tasks.
             */
            public TamanhoEntity size;

            public SizeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }

            public void bind(TamanhoEntity size) {
                this.size = size;
                ctvProductSize.setText(size.getDs_tamanho());
                tvProductSizePrice.setText(CartBadgeUtil.formatCurrencyValue(size.getVl_tamanho()));
            }
        }
    }

}
