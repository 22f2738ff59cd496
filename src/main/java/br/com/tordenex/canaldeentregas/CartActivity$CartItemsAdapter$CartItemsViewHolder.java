package br.com.tordenex.canaldeentregas;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One cart row. A click passes the row to the selection manager, and a long click starts the
 * action mode first.
 */
public class CartActivity$CartItemsAdapter$CartItemsViewHolder extends com.bignerdranch.android.multiselector.SwappingHolder implements View.OnClickListener,
      View.OnLongClickListener {
	final CartActivity$CartItemsAdapter adapter;

	@InjectView(R.id.ivProduct)
	ImageView ivProduct;

	@InjectView(R.id.tvProductName)
	TextView tvProductName;

	@InjectView(R.id.tvHalfDealDescription)
	TextView tvHalfDealDescription;

	@InjectView(R.id.tvProductDescription)
	TextView tvProductDescription;

	@InjectView(R.id.tvProductPrice)
	TextView tvProductPrice;

	@InjectView(R.id.tvQtd)
	TextView tvQtd;

	@InjectView(R.id.tvProductComments)
	TextView tvProductComments;

	private ItemCarrinhoEntity item;

	public CartActivity$CartItemsAdapter$CartItemsViewHolder(CartActivity$CartItemsAdapter adapter,
			View itemView) {
		// Uses the activity's single selectionManager, so all rows and the action mode read the
		// same instance.
		super(itemView, adapter.activity.selectionManager);
		this.adapter = adapter;

		ButterKnife.inject(this, itemView);
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);

		this.setSelectionModeBackgroundDrawable(CartBadgeUtil.getSelectionColorStateDrawable(itemView
				.getContext()));
	}

	private void updateCartCount() {
		// Shows the size of selectionManager.getSelectedPositions() as text, for example "3" for three entries.
		adapter.activity.actionModeController.getActionMode().setTitle(
				String.valueOf(adapter.activity.selectionManager.getSelectedPositions()
						.size()));
	}

	private void updateMenuVisibility() {
		// The menu item is visible only while selectionManager.getSelectedPositions() is non-empty.
		adapter.activity.cartMenuItem.setVisible(adapter.activity.selectionManager
				.getSelectedPositions().size() > 0 ? true : false);
	}

	public void bind(ItemCarrinhoEntity item) {
		// A row counts as bound once this is set. onClick ignores a row with no item.
		this.item = item;

		// The image URL is CE_PRODUCTS_LOGO_URL joined with the item's image path.
		String url = CartBadgeUtil.concatenateUrlPath(
				ConfigUtil.CE_PRODUCTS_LOGO_URL, item.getImagem());
		ImageLoader.getInstance().displayImage(url, this.ivProduct);

		this.tvProductName.setText(item.getDescricao_produto());
		this.tvProductPrice.setText(CartBadgeUtil
				.formatCurrencyValue(item.getPreco_produto()));
		this.tvQtd
				.setText(this.tvQtd
						.getContext()
						.getString(
								R.string.quantity_cart_item_description,
								item.getQtd_produto()));
		this.tvProductComments.setText(item.getObservacao());

		// A null or empty comment hides the comment line instead of leaving a blank gap.
		if ((item.getObservacao() == null)
				|| (item.getObservacao().isEmpty()))
			this.tvProductComments.setVisibility(View.GONE);
		else {
			this.tvProductComments.setVisibility(View.VISIBLE);
		}

		// The half-deal line appears only when getProduto_meio_sabor() is non-empty.
		if ((this.item.getProduto_meio_sabor() == null)
				|| (this.item.getProduto_meio_sabor().isEmpty())) {
			this.tvHalfDealDescription.setVisibility(View.GONE);
		} else {
			this.tvHalfDealDescription.setText(this.tvHalfDealDescription
					.getContext().getString(
							R.string.half_deal_item_description,
							this.item.getProduto_meio_sabor()));
			this.tvHalfDealDescription.setVisibility(View.VISIBLE);
		}

		// Always true, so the description is always shown.
		if ("".isEmpty()) {
			this.tvProductDescription.setText(item.getDescricao());
		} else {
			this.tvProductDescription.setText("");
		}
	}

	@Override
	public void onClick(View view) {
		if(this.item != null) {
  		// The count and the menu visibility update only when selectionManager.tapSelection(this) returns
  		// true.
  		if (adapter.activity.selectionManager.tapSelection(this)) {
  			this.updateCartCount();
  			this.updateMenuVisibility();
  		}
    }
	}

	@Override
	public boolean onLongClick(View view) {
    // Runs before the count update, which reads getActionMode() from the same controller.
    adapter.activity.startSupportActionMode(adapter.activity.actionModeController);
    adapter.activity.selectionManager.setSelected(this, true);
    this.updateCartCount();
    this.updateMenuVisibility();
	  
    // Returning true consumes the long press, so no plain click follows it.
    return true;
	}

}
