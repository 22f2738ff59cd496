package br.com.tordenex.canaldeentregas;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;

import java.util.List;

/**
 * Keeps the list it is given rather than a copy, so a new adapter is built each time the cart is
 * shown.
 */
public class CartActivity$CartItemsAdapter extends RecyclerView.Adapter {

	private List<ItemCarrinhoEntity> items;

	final CartActivity activity;
	
	public CartActivity$CartItemsAdapter(CartActivity activity, List<ItemCarrinhoEntity> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createViewHolder(viewGroup, i);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		bindItem((CartActivity$CartItemsAdapter$CartItemsViewHolder) holder, i);
	}

	public void bindItem(CartActivity$CartItemsAdapter$CartItemsViewHolder vh, int i) {
		vh.bind(this.items.get(i));
	}

	public CartActivity$CartItemsAdapter$CartItemsViewHolder createViewHolder(ViewGroup viewGroup, int i) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
	    // attachToRoot is false because the RecyclerView attaches row views itself.
	    View view = inflater.inflate(R.layout.cart_list_item, viewGroup, false);
	    return new CartActivity$CartItemsAdapter$CartItemsViewHolder(this, view);
	}

	public ItemCarrinhoEntity getItem(int i) {
		return this.items.get(i);
	}
}
