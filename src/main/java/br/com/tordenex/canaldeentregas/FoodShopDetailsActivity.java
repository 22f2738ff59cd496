/*
 * Shows one food shop as a parallax header above a list of its products, which are fetched in the
 * background. The header holds the logo, categories, opening hours, open state and payment types.
 * onCreate reads the shop and delivery type from the intent extras, binds the header, then calls
 * loadProducts, and pull-to-refresh repeats that load. Each successful load stores the full list
 * in products and passes it to showProducts, which fills the single ParallaxRecyclerAdapter. The
 * category filter always starts from that full list and shows a subset without replacing it.
 * Tapping a row opens product details, passing the product and the shop.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.dialog.CategoryPickerDialogFragment;
import br.com.tordenex.canaldeentregas.dialog.CategoryPickerListener;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.FetchProductsListener;
import br.com.tordenex.canaldeentregas.sync.FetchProductsTask;
import br.com.tordenex.canaldeentregas.widget.adapter.PaymentTypeAdapter;
import br.com.tordenex.canaldeentregaslibrary.bll.FoodshopBLL;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CategoriaEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarProdutosIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarProdutosOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.poliveira.parallaxrecycleradapter.ParallaxRecyclerAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class FoodShopDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Last scroll fraction of the parallax header, from 0 to 1. onResume reads it so the toolbar
     * keeps the same transparency after returning to this screen.
     */
    float parallaxOffset = 0f;

    /**
     * Sent with the shop id when fetching products. It is 2 when neither the extras nor the saved
     * state supply it.
     */
    private short deliveryType;

    @InjectView(R.id.ivFoodshopLogo)
    ImageView ivFoodshopLogo;

    @InjectView(R.id.rlFoodshopHeader)
    LinearLayout rlFoodshopHeader;

    @InjectView(R.id.tvFoodshopCategories)
    TextView tvFoodshopCategories;

    @InjectView(R.id.tvDeliveryOpeningHours)
    TextView tvDeliveryOpeningHours;

    @InjectView(R.id.rvPaymentType)
    RecyclerView rvPaymentType;

    @InjectView(R.id.vwOpenedDot)
    View vwOpenedDot;

    @InjectView(R.id.tvOpened)
    TextView tvOpened;

    @InjectView(R.id.vwPagseguro)
    View vwPagseguro;

    @InjectView(R.id.tvPagseguro)
    TextView tvPagseguro;

    SwipeRefreshLayout swipeRefresh;

    RecyclerView productsList;

    TextView noResultsText;

    EstabelecimentoEntity foodshop;

    ParallaxRecyclerAdapter<ProdutoEntity> productsAdapter;

    MenuItem filterItem;

    /**
     * The last full list of products loaded. Filtering reads this list and never overwrites it.
     */
    List<ProdutoEntity> products;

    Toolbar toolbar;

    View headerView;

    /**
     * Takes either the full list or a filtered subset. The adapter's data is always what is on
     * screen, while the products field keeps the unfiltered list.
     */
    private void showProducts(List<ProdutoEntity> products){
        if (productsAdapter == null) {
            // The adapter, the header setup and the scroll listener are built only on the first
            // call. Later calls only swap the data.
            productsAdapter = new ParallaxRecyclerAdapter<>(products);
            productsAdapter.setParallaxHeader(headerView, productsList);
            productsAdapter.implementRecyclerAdapterMethods(adapterDataSource);
            productsAdapter.setOnParallaxScroll(new ParallaxRecyclerAdapter.OnParallaxScroll() {
                @Override
                public void onParallaxScroll(float fraction, float direction, View header) {

                    // Fade the toolbar in as the parallax header scrolls away
                    parallaxOffset = fraction;
                    // The fraction is mapped to an alpha from 0 to 255. For example, 0.5 gives
                    // Math.round(127.5) = 128, so the toolbar is half opaque.
                    toolbar.getBackground().setAlpha(Math.round(parallaxOffset * 255f));
                }
            });
        }
        // setData changes the list that adapterDataSource reads for the count and for binding. The
        // adapter is then set on the list again.
        productsAdapter.setData(products);
        productsList.setAdapter(productsAdapter);
    }

    /**
     * Item count and binding both read the same list that productsAdapter.getData() returns, so
     * positions always match the count.
     */
    private ParallaxRecyclerAdapter.RecyclerAdapterMethods adapterDataSource = new ParallaxRecyclerAdapter.RecyclerAdapterMethods() {
        @Override
        public int getItemCount() {
            return productsAdapter.getData().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
            return new ProductsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            ((ProductsViewHolder)holder).bind(productsAdapter.getData().get(pos));
        }
    };

    /**
     * This is an inner class rather than a static one, so clicks can start activities and read the
     * activity's foodshop.
     */
    public class ProductsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.tvProductName)
        TextView tvProductName;

        @InjectView(R.id.tvProductDescription)
        TextView tvProductDescription;

        @InjectView(R.id.tvProductPrice)
        TextView tvProductPrice;

        private ProdutoEntity product;

        public ProductsViewHolder(View itemView) {
            super(itemView);

            // The whole row is clickable, not just one of its text views.
            itemView.setOnClickListener(this);

            ButterKnife.inject(this, itemView);
        }

        public void bind(ProdutoEntity product){
            this.product = product;

            tvProductName.setText(product.getNome());
            tvProductDescription.setText(product.getDescricao());

            // Price of the first size, formatted as Brazilian currency
            NumberFormat fmt = NumberFormat.getCurrencyInstance();
            // Only the currency is changed. Separators and symbol placement still follow the
            // device's default locale.
            fmt.setCurrency(Currency.getInstance(new Locale("pt", "br")));
            // Reads the first entry of the size list, so every product shown needs at least one
            // size.
            String price = fmt.format(product.getTamanhos().get(0).getVl_tamanho());
            tvProductPrice.setText(price);
        }

        @Override
        public void onClick(View v) {
            // product stays null until bind runs, so a click before binding does nothing.
            if (this.product != null) {
                Intent intent = new Intent(FoodShopDetailsActivity.this, ProductDetailsActivity.class);
                intent.putExtra("product", this.product);
                intent.putExtra("foodshop", foodshop);
                startActivity(intent);
            }
        }
    }

    /**
     * Both callbacks start from the full products list. Picking a second category therefore
     * replaces the first filter instead of narrowing it, and clearing restores everything.
     */
    private CategoryPickerListener filterListener = new CategoryPickerListener() {
        @Override
        public void onClearClicked(CategoryPickerDialogFragment dlg) {
            showProducts(products);

            filterItem.setIcon(R.drawable.ic_action_filter);
        }

        @Override
        public void onCategorySelected(CategoryPickerDialogFragment dlg, CategoriaEntity category) {
            FoodshopBLL bll = new FoodshopBLL();
            List<ProdutoEntity> filteredProducts = bll.filterProductsUsingCategory(products, category);

            showProducts(filteredProducts);

            // The filled icon marks a filter as active. onClearClicked switches it back to the
            // outline icon.
            filterItem.setIcon(R.drawable.ic_action_filter_filled);
        }
    };

    /**
     * Builds the picker's choices from the distinct categories of the given list.
     * onOptionsItemSelected passes the full list, so categories hidden by a current filter are
     * still offered.
     */
    private void showCategoryFilter(List<ProdutoEntity> products) {

        FoodshopBLL bll = new FoodshopBLL();
        List<CategoriaEntity> categories = bll.extractDistinctProductsCategories(products);

        CategoryPickerDialogFragment dialog = CategoryPickerDialogFragment.newInstance(new ArrayList<CategoriaEntity>(categories));
        dialog.setTitle(R.string.choose_one_group);
        dialog.setListener(filterListener);
        dialog.show(getSupportFragmentManager(), CategoryPickerDialogFragment.TAG);
    }

    /**
     * Uses a horizontal grid whose span count is its number of rows. For example, 7 payment types
     * give 2 rows, while 6 or fewer give a single row.
     */
    private void setupPaymentTypes() {
        PaymentTypeAdapter adapter = new PaymentTypeAdapter(foodshop.getPagamento_entrega());

        // More than six payment types are laid out in two rows
        if (foodshop.getPagamento_entrega().size() > 6) {
            rvPaymentType.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        } else {
            rvPaymentType.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        }

        rvPaymentType.setAdapter(adapter);
    }

    /**
     * Expects the logo to be a BitmapDrawable, which is why it is only called after the image has
     * finished loading. Palette works in the background and delivers its result to the listener.
     */
    final void applyLogoColors() {
        // Tint the header texts with colors taken from the logo
        Palette.generateAsync(((BitmapDrawable) ivFoodshopLogo.getDrawable()).getBitmap(), new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {

                // Each color falls back to black when the logo has no matching swatch.
                tvFoodshopCategories.setTextColor(palette.getDarkVibrantColor(Color.BLACK));
                tvDeliveryOpeningHours.setTextColor(palette.getVibrantColor(Color.BLACK));
            }
        });
    }

    /**
     * Does nothing when no shop was passed in, so the header keeps its layout defaults.
     */
    private void bindFoodshop () {
        if (foodshop != null) {
            // The logo URL is the configured base URL plus the shop's logo name. Header colors
            // change only after a successful load, and a failed or cancelled load leaves them as
            // they are.
            ImageLoader.getInstance().displayImage(CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_FOODSHOPS_LOGO_URL, foodshop.getLogo()), ivFoodshopLogo, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    applyLogoColors();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

            getSupportActionBar().setTitle(foodshop.getNome());

            FoodshopBLL bll = new FoodshopBLL();
            tvFoodshopCategories.setText(bll.getCategoriesDescription(this.foodshop));
            tvDeliveryOpeningHours.setText(bll.getOpeningHoursDescription(this.foodshop));

            // The open flag chooses the dot, the text and the text color together: green with the
            // opened text, or red with the closed text.
            if (foodshop.isFl_aberto()) {
                vwOpenedDot.setBackgroundDrawable(vwOpenedDot.getContext().getResources().getDrawable(R.drawable.green_dot));
                tvOpened.setText(tvOpened.getContext().getString(R.string.opened_text));
                tvOpened.setTextColor(tvOpened.getContext().getResources().getColor(R.color.ce_green_dark));
            } else {
                vwOpenedDot.setBackgroundDrawable(vwOpenedDot.getContext().getResources().getDrawable(R.drawable.red_dot));
                tvOpened.setText(tvOpened.getContext().getString(R.string.closed_text));
                tvOpened.setTextColor(tvOpened.getContext().getResources().getColor(R.color.ce_red_dark));
            }

            // This indicator is just the dot's color and has no text.
            if (foodshop.isFl_pag_seguro()) {
                vwPagseguro.setBackgroundDrawable(vwPagseguro.getContext().getResources().getDrawable(R.drawable.green_dot));
            } else {
                vwPagseguro.setBackgroundDrawable(vwPagseguro.getContext().getResources().getDrawable(R.drawable.red_dot));
            }

            setupPaymentTypes ();
        }
    }

    /**
     * Called on create and on each pull-to-refresh, and each call starts a new task. The swipe
     * layout is passed to the task along with the listener.
     */
    final void loadProducts() {

        FetchProductsTask task = new FetchProductsTask(this, true, swipeRefresh);
        task.setTaskListener(new FetchProductsListener() {
            public void handleResult(AsyncTaskBase task, boolean result, BuscarProdutosOut output) {
                if (result) {

                    // Stores the full list before showing it, so the filter and the options menu
                    // see the new products.
                    products = output.getProdutos();

                    showProducts(products);

                    // Rebuilds the menu so the filter action appears once there are products.
                    supportInvalidateOptionsMenu();
                } else {
                    CartBadgeUtil.showAlertMessage(FoodShopDetailsActivity.this, task.getProcessingErrorMessage());
                }

                // Runs on success and on failure alike, so the swipe layout is enabled again
                // either way.
                updateResultsCount();
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean result, Object output) {
                handleResult(task, result, (BuscarProdutosOut) output);
            }
        });
        // Asks for the products of this shop's id for the chosen delivery type.
        task.execute(new BuscarProdutosIn[]{new BuscarProdutosIn(foodshop.getId(), deliveryType)});
    }

    /**
     * Counts the adapter's data, meaning what is on screen. It is only called after a load, so the
     * subtitle shows the count at load time. For example, 3 products pass 3 both as the plural
     * quantity and as the format argument.
     */
    final void updateResultsCount() {
        swipeRefresh.setEnabled(true);

        if (productsAdapter != null && productsAdapter.getData().size() > 0) {
            noResultsText.setVisibility(View.GONE);

            getSupportActionBar().setSubtitle(getResources().getQuantityString(R.plurals.products_result_quantity_description, productsAdapter.getData().size(), productsAdapter.getData().size()));
        } else {
            noResultsText.setVisibility(View.VISIBLE);

            // The empty case passes 0 as the format argument too, including when loading failed
            // before any adapter existed.
            getSupportActionBar().setSubtitle(getResources().getQuantityString(R.plurals.products_result_quantity_description, 0, 0));
        }
    }

    /**
     * Opens the cart when the view clicked has the cart action's ID. Clicks from any other view
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.action_cart) {
            Intent intent = new Intent(FoodShopDetailsActivity.this, CartActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The order matters. The header fields are injected before bindFoodshop fills them, and the
     * shop is read from the extras before binding and loading use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_shop_details_content);

        // These views are in the activity's content layout, unlike the header views, which
        // ButterKnife injects from headerView below.
        toolbar = ButterKnife.findById(this, R.id.tool_bar);
        productsList = ButterKnife.findById(this, R.id.rvProducts);
        noResultsText = ButterKnife.findById(this, R.id.tvNoResults);
        swipeRefresh = ButterKnife.findById(this, R.id.swipe_container);

        productsList.setLayoutManager(new LinearLayoutManager(this));
        productsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The list is used only to size the layout, and the view is not attached. The adapter adds
        // it later as the parallax header.
        headerView = getLayoutInflater().inflate(R.layout.activity_food_shop_details_header, productsList, false);

        // Header fields are injected from headerView, not from the activity, because those views
        // live in the header layout.
        ButterKnife.inject(this, headerView);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("foodshop") != null) {
            foodshop = getIntent().getExtras().getParcelable("foodshop");
            // Defaults to 2 when the extra is missing.
            deliveryType = getIntent().getExtras().getShort("foodshopdetail:deliverytype", (short) 2);
        }

        bindFoodshop ();

        loadProducts ();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts ();
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restored values are used by later refreshes rather than
        // by the first bind and load.
        foodshop = savedInstanceState.getParcelable("foodshop");
        deliveryType = savedInstanceState.getShort("foodshopdetail:deliverytype", (short) 2);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Gives the toolbar back the transparency that matches the header's last scroll position,
        // undoing what onPause set.
        toolbar.getBackground().setAlpha(Math.round(parallaxOffset * 255f));

        // Rebuilds the menu so the cart badge is refreshed when the user comes back.
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Makes the toolbar fully opaque while the activity is not in the foreground.
        toolbar.getBackground().setAlpha(255);
    }

    /**
     * Saves under the same keys that onCreate reads from the extras and onRestoreInstanceState
     * reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("foodshop", foodshop);
        outState.putShort("foodshopdetail:deliverytype", deliveryType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.global, menu);

        // The cart badge is refreshed every time the menu is built, which happens on resume and
        // after each successful load.
        CartManager.getInstance().refreshCartBadge(CartBadgeUtil.findCartBadge(menu, this));

        // The category filter is only offered once products are loaded
        if (products != null && !products.isEmpty()) {
            // filterItem is set only when this menu is added. Without products there is no filter
            // action to tap.
            getMenuInflater().inflate(R.menu.menu_foodshop, menu);

            filterItem = menu.findItem(R.id.action_filter);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retVal;

        // Home goes to the parent screen. The filter action opens the category picker, built from
        // the full list.
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);

            retVal = true;
        } else if (item.getItemId() == R.id.action_filter) {
            showCategoryFilter(products);

            retVal = true;
        } else {
            retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }
}
