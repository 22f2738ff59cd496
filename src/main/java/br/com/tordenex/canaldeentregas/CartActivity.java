package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.sync.LogoutTask;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Shows the cart held by CartManager. loadCart reloads it, and refreshView then picks the cart
 * layout or the empty layout.
 */
public class CartActivity extends AppCompatActivity {
	
	MenuItem cartMenuItem;
	
	MultiSelector selectionManager = new MultiSelector();
	
	/**
	 * Shares the selectionManager field with every row holder, so the action mode and the rows
	 * work on one instance.
	 */
	CartActionModeCallback actionModeController = new CartActionModeCallback(this, selectionManager);
	
  @InjectView(R.id.tvNoResults)
  TextView tvNoResults;

  @InjectView(R.id.rvCartItems)
  RecyclerView rvCartItems;

  CartActivity$CartItemsAdapter adapter;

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

  // Static entry point so other classes of the package can delete items.
  static void access$1900(CartActivity activity, List list) {
    activity.deleteItems(list);
  }

  void deleteItems(final List<ItemCarrinhoEntity> items) {
	    // An empty list starts no task, so no listener runs and nothing is closed or reloaded.
	    if(items.size() > 0) {
		    RemoveCartItemsTask task = new RemoveCartItemsTask(this, true, swipe_container);
		    
		    task.setTaskListener(new CartActivity$2(this));
		    
		    // The task takes varargs, so the list is copied into an array of the same size.
		    task.execute(items.toArray(new ItemCarrinhoEntity[items.size()]));
	    }
  }
  
  final void loadCart() {
    LogoutTask task = new LogoutTask(this, true, swipe_container);
    
    // The listener calls refreshView on success and on failure, so the screen always matches
    // CartManager afterwards.
    task.setTaskListener(new CartActivity$1(this));
    
    task.execute(new Void[0]);
  }
  
  final void refreshView() {
    // A null item list is treated the same as an empty one.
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
      rvCartItems.addItemDecoration(new DividerItemDecoration(this, 1));
    }
    // A new adapter is built over CartManager's current list each time the cart is shown.
    adapter = new CartActivity$CartItemsAdapter(this, CartManager.getInstance().getCartItems());
    rvCartItems.setAdapter(adapter);
    
    // A failure while reading the cart or formatting its values is only logged. The two labels
    // then keep their earlier text.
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
  
  private void showEmptyCart() {
    // The button and list use INVISIBLE and keep their space, while the summary bar uses GONE and
    // collapses.
    fabProceedCheckout.setVisibility(View.INVISIBLE);
    rvCartItems.setAdapter(null);
    rvCartItems.setVisibility(View.INVISIBLE);
    tvNoResults.setVisibility(View.VISIBLE);
    llCartResume.setVisibility(View.GONE);
  }
  
  @OnClick(R.id.fabProceedCheckout)
  public void fabProceedCheckoutClick() {
    if(UserSession.getInstance().isLoggedIn()) {
      try {
        CarrinhoEntity cart = CartManager.getInstance().getCart();
        
        // An order below the establishment's minimum stops here, with a message that names both
        // amounts and the establishment.
        if(cart.getTotal_carrinho() < CartManager.getInstance().getEstablishment().getMinimo_entrega()) {
          CartBadgeUtil.showAlertMessage(CartActivity.this, getString(R.string.foodshop_min_order_value_validation_message, CartBadgeUtil.formatCurrencyValue(cart.getTotal_carrinho()), CartBadgeUtil.formatCurrencyValue(CartManager.getInstance().getEstablishment().getMinimo_entrega()), CartManager.getInstance().getEstablishment().getNome()));
          
          return;
        }
        
        Intent intent = new Intent(this, CheckoutActivity.class);
        // Extras from the intent that opened this screen are carried on to checkout.
        intent.putExtras(getIntent());
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // When not logged in, login runs first. onActivityResult retries this click if login returns
      // RESULT_OK.
      startActivityForResult(new Intent(this, LoginActivity.class), LoginActivity.loginRequestCode);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    // Only a successful result for this request code repeats the checkout attempt. A cancelled
    // login leaves the cart as it was.
    if(requestCode == LoginActivity.loginRequestCode && resultCode == RESULT_OK) {
      fabProceedCheckoutClick();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_cart);
    // Views must be injected before loadCart, whose listener reads them.
    ButterKnife.inject(this);
    Toolbar toolbar = (Toolbar) ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
    loadCart();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
      switch(item.getItemId())
      {
          // Home closes the screen, and the item is still passed on to the superclass.
          case android.R.id.home:
              finish();
              break;
      }
      
      return super.onOptionsItemSelected(item);
  }
}
