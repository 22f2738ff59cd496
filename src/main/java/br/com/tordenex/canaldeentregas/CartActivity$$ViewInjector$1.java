package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing listener for the checkout button. Each click it lets through calls
 * fabProceedCheckoutClick.
 */
class CartActivity$$ViewInjector$1 extends DebouncingOnClickListener {
	
	final CartActivity$$ViewInjector injector;
	final CartActivity activity;

	CartActivity$$ViewInjector$1(CartActivity$$ViewInjector injector, CartActivity target) {
		this.injector = injector;
		activity = target;
	 }

	@Override
	public void doClick(View view) {
		activity.fabProceedCheckoutClick();
	}
}
