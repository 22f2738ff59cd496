package br.com.tordenex.canaldeentregas;

import android.support.v7.widget.at;
import android.support.v7.widget.br_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;

import java.util.List;

/**
 * Keeps the list it is given rather than a copy, so a new adapter is built each time the cart is
 * shown.
 */
public class CartActivity$CartItemsAdapter extends at  {

	private List<ItemCarrinhoEntity> items;

	final CartActivity activity;
	
	public CartActivity$CartItemsAdapter(CartActivity activity, List<ItemCarrinhoEntity> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int a() {
		// A null list counts as zero rows.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public br_2 a(ViewGroup viewGroup, int i) {
		return createViewHolder(viewGroup, i);
	}

	@Override
	public void a(br_2 holder, int i) {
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
