/*
 * Shows the cart held by the CartManager singleton and lets the user remove items or go on to
 * checkout. onCreate binds the views and calls loadCart, whose LoadCartTask reports to
 * CartLoadedListener; that calls refreshView, which picks the filled or the empty layout. Tapping
 * the checkout button checks the login and the establishment's minimum order before opening
 * checkout. A logged-out user is sent to login, and a successful login repeats the click. Rows
 * share one MultiSelector and action mode controller: a long press starts selection, and
 * deleteItems runs RemoveCartItemsTask, whose success closes the action mode and reloads the cart.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.sync.LoadCartListener;
import br.com.tordenex.canaldeentregas.sync.LoadCartTask;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CartActivity extends AppCompatActivity {
	
	/**
	 * This class never assigns this field, yet each row holder calls setVisible on it after every
	 * selection change, so it must already be set by then.
	 */
	MenuItem removeItemsMenuItem;
	
	/**
	 * One selector is shared by the action mode callback and every row holder, so all of them see
	 * the same set of selected positions.
	 */
	MultiSelector selectionManager = new MultiSelector();
	
	CartActionModeCallback actionModeController = new CartActionModeCallback(this, selectionManager);
	
  @InjectView(R.id.tvNoResults)
  TextView tvNoResults;

  @InjectView(R.id.rvCartItems)
  RecyclerView rvCartItems;

  CartItemsAdapter adapter;

  @InjectView(R.id.llCartResume)
  RelativeLayout llCartResume;

  @InjectView(R.id.swipe_container)
  SwipeRefreshLayout swipe_container;

  @InjectView(R.id.delivery_rate)
  TextView delivery_rate;

  @InjectView(R.id.tvDeliveryRate)
  TextView tvDeliveryRate;

  @InjectView(R.id.tvCartTotal)
  TextView tvCartTotal;

  @InjectView(R.id.fabProceedCheckout)
  FloatingActionButton fabProceedCheckout;

  /**
   * An empty list does nothing, so no task starts. Otherwise the items go to the task as an array,
   * and ItemsRemovedListener decides what happens after removal.
   */
  void deleteItems(final List<ItemCarrinhoEntity> items) {
	    if(items.size() > 0) {
		    RemoveCartItemsTask task = new RemoveCartItemsTask(this, true, swipe_container);
		    
		    task.setTaskListener(new ItemsRemovedListener(this));
		    
		    task.execute(items.toArray(new ItemCarrinhoEntity[items.size()]));
	    }
  }
  
  /**
   * The task is given swipe_container. Its result goes to CartLoadedListener, which refreshes the
   * view whether or not the load succeeded.
   */
  final void loadCart() {
    LoadCartTask task = new LoadCartTask(this, true, swipe_container);
    
    task.setTaskListener(new CartLoadedListener(this));
    
    task.execute(new Void[0]);
  }
  
  /**
   * A null item list and an empty one both give the empty layout.
   */
  final void refreshView() {
    if(CartManager.getInstance().getCartItems() != null && CartManager.getInstance().getCartItems().size() > 0) {
      showCart();
    } else {
      showEmptyCart();
    }
  }
  
  private void showCart() {
    if(CartManager.getInstance().getEstablishment() != null) {
      getSupportActionBar().setSubtitle(CartManager.getInstance().getEstablishment().getNome());
    }
    
    tvNoResults.setVisibility(View.GONE);
    llCartResume.setVisibility(View.VISIBLE);
    fabProceedCheckout.setVisibility(View.VISIBLE);
    rvCartItems.setVisibility(View.VISIBLE);
    // The list is set up the first time only, so dividers are not added again on each reload.
    if(rvCartItems.getLayoutManager() == null) {
      rvCartItems.setLayoutManager(new LinearLayoutManager(this));
      rvCartItems.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }
    // Each call builds a new adapter over the list CartManager holds right now, so a reload shows
    // the current items.
    adapter = new CartItemsAdapter(this, CartManager.getInstance().getCartItems());
    rvCartItems.setAdapter(adapter);
    
    // If reading the cart or formatting its values throws, the trace is printed and the two
    // amounts keep whatever text they had before.
    try {
      CarrinhoEntity cart = CartManager.getInstance().getCart();
      
      tvDeliveryRate.setText(CartBadgeUtil.formatCurrencyValue(cart.getVr_valor_entrega()));
      tvCartTotal.setText(CartBadgeUtil.formatCurrencyValue(cart.getTotal_carrinho()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Delivery method 2 has no delivery fee to show.
    if(CartManager.getInstance().getDeliveryMethodId().shortValue() == 2) {
      delivery_rate.setVisibility(View.GONE);
      tvDeliveryRate.setVisibility(View.GONE);
    } else {
      delivery_rate.setVisibility(View.VISIBLE);
      tvDeliveryRate.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * The button and the list use INVISIBLE, which keeps their layout space, while the summary uses
   * GONE. Clearing the adapter drops the old rows.
   */
  private void showEmptyCart() {
    fabProceedCheckout.setVisibility(View.INVISIBLE);
    rvCartItems.setAdapter(null);
    rvCartItems.setVisibility(View.INVISIBLE);
    tvNoResults.setVisibility(View.VISIBLE);
    llCartResume.setVisibility(View.GONE);
  }
  
  /**
   * A logged-in user is checked against the minimum order. For example, a total of 15.0 with a
   * minimum of 20.0 shows the alert and stays here, while 25.0 opens CheckoutActivity with this
   * activity's intent extras copied in. Any exception along the way is only printed. A logged-out
   * user is sent to LoginActivity for a result instead.
   */
  @OnClick(R.id.fabProceedCheckout)
  public void fabProceedCheckoutClick() {
    if(UserSession.getInstance().isLoggedIn()) {
      try {
        CarrinhoEntity cart = CartManager.getInstance().getCart();
        
        if(cart.getTotal_carrinho() < CartManager.getInstance().getEstablishment().getMinimo_entrega()) {
          CartBadgeUtil.showAlertMessage(CartActivity.this, getString(R.string.foodshop_min_order_value_validation_message, CartBadgeUtil.formatCurrencyValue(cart.getTotal_carrinho()), CartBadgeUtil.formatCurrencyValue(CartManager.getInstance().getEstablishment().getMinimo_entrega()), CartManager.getInstance().getEstablishment().getNome()));
          
          return;
        }
        
        Intent intent = new Intent(this, CheckoutActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.loginRequestCode);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    // Only a successful result for the login request retries the click, so the minimum-order check
    // runs again once the user is logged in.
    if(requestCode == LoginActivity.loginRequestCode && resultCode == RESULT_OK) {
      fabProceedCheckoutClick();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // The layout must be set before ButterKnife.inject, because inject looks the views up in the
    // content view. The toolbar must be installed before getSupportActionBar is called on it.
    setContentView(R.layout.activity_cart);
    ButterKnife.inject(this);
    Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
    loadCart();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
      // The up arrow closes this screen. The call then still falls through to the superclass.
      switch(item.getItemId())
      {
          case android.R.id.home:
              finish();
              break;
      }
      
      return super.onOptionsItemSelected(item);
  }

	/**
	 * Keeps a reference to the list it was given, not a copy. A null list counts as zero rows.
	 */
	public static class CartItemsAdapter extends RecyclerView.Adapter {

		private List<ItemCarrinhoEntity> items;

		final CartActivity activity;

		public CartItemsAdapter(CartActivity activity, List<ItemCarrinhoEntity> items) {
			this.activity = activity;
			this.items = items;
		}

		@Override
		public int getItemCount() {
			return this.items == null ? 0 : this.items.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			return createViewHolder(viewGroup, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The cast holds because createViewHolder is the only place holders are made.
			bindItem((CartItemsViewHolder) holder, position);
		}

		public void bindItem(CartItemsViewHolder holder, int position) {
			holder.bind(this.items.get(position));
		}

		public CartItemsViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		    View view = inflater.inflate(R.layout.cart_list_item, viewGroup, false);
		    return new CartItemsViewHolder(this, view);
		}

		public ItemCarrinhoEntity getItem(int position) {
			return this.items.get(position);
		}

		/**
		 * Each row is a SwappingHolder tied to the activity's shared MultiSelector, so it takes
		 * part in multi-selection. Clicks and long presses on the row are handled by the holder
		 * itself.
		 */
		public static class CartItemsViewHolder extends com.bignerdranch.android.multiselector.SwappingHolder implements View.OnClickListener,
		      View.OnLongClickListener {
			final CartItemsAdapter adapter;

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

			public CartItemsViewHolder(CartItemsAdapter adapter,
					View itemView) {
				super(itemView, adapter.activity.selectionManager);
				this.adapter = adapter;

				ButterKnife.inject(this, itemView);
				itemView.setOnClickListener(this);
				itemView.setOnLongClickListener(this);

				// This background is used while the row is in selection mode.
				this.setSelectionModeBackgroundDrawable(CartBadgeUtil.getSelectionColorStateDrawable(itemView
						.getContext()));
			}

			/**
			 * getActionMode must already return a live mode, which onLongClick arranges by
			 * starting it first.
			 */
			private void updateSelectionTitle() {
				// Shows the size of selectionManager.getSelectedPositions() as text, for example "3" for three entries.
				adapter.activity.actionModeController.getActionMode().setTitle(
						String.valueOf(adapter.activity.selectionManager.getSelectedPositions()
								.size()));
			}

			private void updateMenuVisibility() {
				// The menu item is visible only while selectionManager.getSelectedPositions() is non-empty.
				adapter.activity.removeItemsMenuItem.setVisible(adapter.activity.selectionManager
						.getSelectedPositions().size() > 0);
			}

			/**
			 * Keeps the item so onClick can tell a bound row from an unbound one. Each optional
			 * view is set back to VISIBLE or GONE on every bind, so a recycled row never keeps the
			 * previous item's state. For example, a null or empty comment hides tvProductComments.
			 */
			public void bind(ItemCarrinhoEntity item) {
				this.item = item;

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

				if ((item.getObservacao() == null)
						|| (item.getObservacao().isEmpty()))
					this.tvProductComments.setVisibility(View.GONE);
				else {
					this.tvProductComments.setVisibility(View.VISIBLE);
				}

				// The half-deal line is filled from the string resource only when the item has a
				// value; otherwise it is hidden.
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

				this.tvProductDescription.setText(item.getDescricao());
			}

			@Override
			public void onClick(View view) {
				// Taps on a row that has not been bound yet are ignored.
				if(this.item != null) {
		  		// The title and the menu visibility update only when selectionManager.tapSelection(this) returns
		  		// true.
		  		if (adapter.activity.selectionManager.tapSelection(this)) {
		  			this.updateSelectionTitle();
		  			this.updateMenuVisibility();
		  		}
		    }
			}

			/**
			 * Returning true consumes the long press, so no ordinary click is delivered after it.
			 * The row is marked selected directly instead of through tapSelection.
			 */
			@Override
			public boolean onLongClick(View view) {
		    // Runs before the title update, which reads getActionMode() from the same controller.
		    adapter.activity.startSupportActionMode(adapter.activity.actionModeController);
		    adapter.activity.selectionManager.setSelected(this, true);
		    this.updateSelectionTitle();
		    this.updateMenuVisibility();

		    return true;
			}

		}
	}

	/**
	 * After a failure it shows the task's error message and still refreshes, so the screen matches
	 * whatever CartManager holds.
	 */
	static class CartLoadedListener implements LoadCartListener {

		final CartActivity activity;

		CartLoadedListener(CartActivity activity) {
			this.activity = activity;
		}

		public void handleResult(AsyncTaskBase task, boolean success, Boolean result) {
		        if(!success) {
		          CartBadgeUtil.showAlertMessage(activity, task.getProcessingErrorMessage());
		        }

		        activity.refreshView();
		}

		@Override
		public void onTaskFinished(AsyncTaskBase task, boolean success,
				Object result) {
			// The result is cast to Boolean but then ignored by handleResult, which uses only the
			// success flag.
			this.handleResult(task, success, (Boolean)result);
		}
	}

	/**
	 * On success it closes the selection action mode and reloads the cart, so the list reflects
	 * the removal. On failure only a toast appears, and the action mode stays open with the
	 * selection kept.
	 */
	static class ItemsRemovedListener implements ActivityTaskListener {

		final CartActivity activity;

		ItemsRemovedListener(CartActivity activity) {
			this.activity = activity;
		}

		public void handleResult(AsyncTaskBase task, boolean success, Boolean result) {
		          if(success) {
		            activity.actionModeController.getActionMode().finish();
		            activity.loadCart();
		          } else {
		            CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
		          }
		}

		@Override
		public void onTaskFinished(AsyncTaskBase task, boolean success,
				Object result) {
			this.handleResult(task, success, (Boolean)result);		
		}
	}
}
