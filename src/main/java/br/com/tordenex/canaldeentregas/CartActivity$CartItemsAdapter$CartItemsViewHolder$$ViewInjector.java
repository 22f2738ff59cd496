/*
 * Binds the seven views of one cart row holder from the row's item view, looking each up by id as
 * a required view and casting it to the field type. reset nulls each of those fields again.
 */
package br.com.tordenex.canaldeentregas;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CartActivity$CartItemsAdapter$CartItemsViewHolder$$ViewInjector<T extends CartActivity.CartItemsAdapter.CartItemsViewHolder> implements Injector<T> {

	@Override
	public void inject(final Finder finder, final T target, Object source) {

		target.ivProduct = finder.castView(finder
				.findRequiredView(source, R.id.ivProduct,
						"field 'ivProduct'"), R.id.ivProduct,
				"field 'ivProduct'");
		target.tvProductName = finder
				.castView(finder.findRequiredView(
						source, R.id.tvProductName, "field 'tvProductName'"),
						R.id.tvProductName, "field 'tvProductName'");
		target.tvHalfDealDescription = finder
				.castView(finder.findRequiredView(
						source, R.id.tvHalfDealDescription,
						"field 'tvHalfDealDescription'"), R.id.tvHalfDealDescription,
						"field 'tvHalfDealDescription'");
		target.tvProductDescription = finder
				.castView(finder.findRequiredView(
						source, R.id.tvProductDescription,
						"field 'tvProductDescription'"), R.id.tvProductDescription,
						"field 'tvProductDescription'");
		target.tvProductPrice = finder.castView(finder
				.findRequiredView(source, R.id.tvProductPrice,
						"field 'tvProductPrice'"), R.id.tvProductPrice,
				"field 'tvProductPrice'");
		target.tvQtd = finder.castView(finder
				.findRequiredView(source, R.id.tvQtd,
						"field 'tvQtd'"), R.id.tvQtd,
				"field 'tvQtd'");
		target.tvProductComments = finder
				.castView(finder.findRequiredView(
						source, R.id.tvProductComments,
						"field 'tvProductComments'"), R.id.tvProductComments,
						"field 'tvProductComments'");
	}

	/**
	 * Clears the same seven fields that inject set, in the same order.
	 */
	@Override
	public void reset(T target) {
		target.ivProduct = null;
		target.tvProductName = null;
		target.tvHalfDealDescription = null;
		target.tvProductDescription = null;
		target.tvProductPrice = null;
		target.tvQtd = null;
		target.tvProductComments = null;
	}
	
}
