/*
 * Feeds a RecyclerView with PromocaoEntity sales, one sale_list_item row per sale.
 * onCreateViewHolder inflates a row and builds a SaleViewHolder, whose constructor injects its
 * views and attaches the shared click listener to the add-to-cart button. onBindViewHolder looks
 * up the sale at that position and passes it to the holder's bind, which fills the image, texts
 * and prices. The clicked sale reaches the listener through the button's tag, which bind sets
 * again on every reuse.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PromocaoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.SaleViewHolder> {
    private List<PromocaoEntity> sales;
    /**
     * A single listener instance serves the add-to-cart button of every row. It can tell rows
     * apart only through the clicked view's tag.
     */
    View.OnClickListener clickListener;

    public SalesAdapter(List<PromocaoEntity> sales, View.OnClickListener clickListener) {
        this.sales = sales;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested. bindSale itself does not check for
        // null.
        return sales == null ? 0 : sales.size();
    }

    @Override
    public SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSaleViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SaleViewHolder holder, int position) {
        bindSale(holder, position);
    }

    public void bindSale(SaleViewHolder holder, int position) {
        PromocaoEntity sale = sales.get(position);
        holder.bind(sale);
    }

    public SaleViewHolder createSaleViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sale_list_item, parent, false);
        return new SaleViewHolder(this, view, clickListener);
    }

    public static class SaleViewHolder extends RecyclerView.ViewHolder {
    	 @InjectView(R.id.tvPoints) TextView tvPoints;
    	 @InjectView(R.id.tvProductName) TextView tvProductName;
    	 @InjectView(R.id.ivProduct) ImageView ivProduct;
    	 @InjectView(R.id.tvProductDescription) TextView tvProductDescription;
    	 @InjectView(R.id.tvProductPriceOld) TextView tvProductPriceOld;
    	 @InjectView(R.id.tvProductPriceNew) TextView tvProductPriceNew;
    	 @InjectView(R.id.tvFoodshopName) TextView tvFoodshopName;
    	 @InjectView(R.id.btnAddToCart) Button btnAddToCart;

    	 private PromocaoEntity sale;
    	 final SalesAdapter adapter;

    	 public SaleViewHolder(SalesAdapter adapter, View itemView, View.OnClickListener clickListener) {
    			super(itemView);
    			this.adapter = adapter;

    			// The views must be injected before the next line, which would otherwise find
    			// btnAddToCart still null.
    			ButterKnife.inject(this, itemView);

    			btnAddToCart.setOnClickListener(clickListener);
    		} 

    	 public void bind(PromocaoEntity sale) {
    			this.sale = sale;

    			// Holders are recycled, so the tag is set again on every bind. Without this, a
    			// click would report the sale this row showed earlier.
    			btnAddToCart.setTag(this.sale);

    			// Joins the sale's image path onto the configured product image base URL.
    			String saleImageUrl = CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PRODUCTS_LOGO_URL, this.sale.getImagem_produto());

    			// The same placeholder covers loading, an empty URI and a failed load, so a reused
    			// row does not keep showing the previous sale's picture.
    			DisplayImageOptions options = new DisplayImageOptions.Builder()
    																	.cacheInMemory(true)
    																	.showImageOnLoading(R.drawable.ic_no_logo)
    																	.showImageForEmptyUri(R.drawable.ic_no_logo)
    																	.showImageOnFail(R.drawable.ic_no_logo)
    																	.build();

    			ImageLoader.getInstance().displayImage(saleImageUrl, ivProduct, options);

    			Context context = this.tvPoints.getContext();
    			Resources res = context.getResources();
    			// The points count both chooses the plural form and fills the format argument. For
    			// example, in a locale with one/other forms, 1 picks the singular text and 5 the
    			// plural.
    			tvPoints.setText(res.getQuantityString(R.plurals.sale_points_label_text, 
    												   sale.getQt_pontos_resgate(), 
    												   sale.getQt_pontos_resgate()));
    			tvProductName.setText(sale.getNome_produto());
    			tvProductDescription.setText(sale.getDescricao_produto());
    			// The old price is formatted by CartBadgeUtil.formatCurrencyValue and then
    			// inserted into the old_product_price string.
    			tvProductPriceOld.setText(tvProductPriceOld.getContext().getString(R.string.old_product_price, CartBadgeUtil.formatCurrencyValue(sale.getValor_produto())));
    			// The strike-through flag is OR-ed into the existing paint flags. Setting it on
    			// every bind has no cumulative effect.
    			tvProductPriceOld.setPaintFlags(tvProductPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    			tvProductPriceNew.setText(tvProductPriceNew.getContext().getString(R.string.new_product_price, CartBadgeUtil.formatCurrencyValue(sale.getVr_preco_produto())));
    			tvFoodshopName.setText(sale.getNome_estabelecimento());
    		}
    }
}
