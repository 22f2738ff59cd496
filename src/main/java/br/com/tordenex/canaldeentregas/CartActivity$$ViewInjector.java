/*
 * Binds the cart screen's views into the matching fields of CartActivity, looking each one up by
 * id in the given source and casting it to the field's type. Each lookup is required: if a view is
 * absent or of the wrong type, Finder fails with the quoted description naming the field. The
 * checkout button also gets a click listener that calls the activity's fabProceedCheckoutClick.
 * reset clears the same eight fields that inject fills.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class CartActivity$$ViewInjector<T extends CartActivity> implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		target.tvNoResults = finder.castView(finder
				.findRequiredView(source, R.id.tvNoResults,
						"field 'tvNoResults'"), R.id.tvNoResults,
				"field 'tvNoResults'");
		target.rvCartItems = finder.castView(finder
				.findRequiredView(source, R.id.rvCartItems,
						"field 'rvCartItems'"), R.id.rvCartItems,
				"field 'rvCartItems'");
		target.llCartResume = finder
				.castView(finder.findRequiredView(
						source, R.id.llCartResume,
						"field 'llCartResume'"), R.id.llCartResume,
						"field 'llCartResume'");
		target.swipe_container = finder
				.castView(finder.findRequiredView(
						source, R.id.swipe_container,
						"field 'swipe_container'"), R.id.swipe_container,
						"field 'swipe_container'");
		target.delivery_rate = finder.castView(finder
				.findRequiredView(source, R.id.delivery_rate,
						"field 'delivery_rate'"), R.id.delivery_rate,
				"field 'delivery_rate'");
		target.tvDeliveryRate = finder
				.castView(finder.findRequiredView(source,
						R.id.tvDeliveryRate, "field 'tvDeliveryRate'"), R.id.tvDeliveryRate,
						"field 'tvDeliveryRate'");
		target.tvCartTotal = finder.castView(finder
				.findRequiredView(source, R.id.tvCartTotal,
						"field 'tvCartTotal'"), R.id.tvCartTotal,
				"field 'tvCartTotal'");

		// The button is found once and used both for its field and for the listener, so the error
		// text names both the field and the click method.
		View view = finder.findRequiredView(source,
				R.id.fabProceedCheckout,
				"field 'fabProceedCheckout' and method 'fabProceedCheckoutClick'");
		target.fabProceedCheckout = finder
				.castView(view, R.id.fabProceedCheckout,
						"field 'fabProceedCheckout'");
		// The listener extends DebouncingOnClickListener, so rapid repeated taps on the button are
		// collapsed before fabProceedCheckoutClick runs.
		view.setOnClickListener(new CheckoutClickListener(this, target));
	}

	/**
	 * Only the field references are cleared here; the click listener stays attached to the button
	 * view.
	 */
	@Override
	public void reset(T target) {
		target.tvNoResults = null;
		target.rvCartItems = null;
		target.llCartResume = null;
		target.swipe_container = null;
		target.delivery_rate = null;
		target.tvDeliveryRate = null;
		target.tvCartTotal = null;
		target.fabProceedCheckout = null;
	}

	/**
	 * Forwards a debounced click on the checkout button to the activity it was built with.
	 */
	static class CheckoutClickListener extends DebouncingOnClickListener {

		final CartActivity$$ViewInjector injector;
		final CartActivity activity;

		CheckoutClickListener(CartActivity$$ViewInjector injector, CartActivity target) {
			this.injector = injector;
			activity = target;
		 }

		@Override
		public void doClick(View view) {
			activity.fabProceedCheckoutClick();
		}
	}
}
