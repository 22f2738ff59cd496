/*
 * Binds each FoodshopViewHolder field to its view by resource id. inject looks up each id under
 * source with findRequiredView, which fails with the quoted field description when a view is
 * missing, and castView converts the result to the field's type. reset sets every field back to
 * null so the holder no longer refers to the row's views.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife;

/**
 * The type parameter lets this injector fill any subclass of FoodshopViewHolder.
 */
public class FoodshopsAdapter$FoodshopViewHolder$$ViewInjector<T extends FoodshopsAdapter.FoodshopViewHolder>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder,
			final T target, Object source) {
		target.tvFoodshopName = finder.castView(
				finder.findRequiredView(source,
						R.id.tvFoodshopName, "field 'tvFoodshopName'"),
				R.id.tvFoodshopName, "field 'tvFoodshopName'");
		target.ivFoodshopLogo = finder.castView(
				finder.findRequiredView(source,
						R.id.ivFoodshopLogo, "field 'ivFoodshopLogo'"),
				R.id.ivFoodshopLogo, "field 'ivFoodshopLogo'");
		target.tvFoodshopCategories = finder
				.castView(finder.findRequiredView(source,
						R.id.tvFoodshopCategories,
						"field 'tvFoodshopCategories'"),
						R.id.tvFoodshopCategories, "field 'tvFoodshopCategories'");
		target.tvFoodshopMinOrder = finder.castView(
				finder.findRequiredView(source,
						R.id.tvFoodshopMinOrder, "field 'tvFoodshopMinOrder'"),
				R.id.tvFoodshopMinOrder, "field 'tvFoodshopMinOrder'");
		// No castView here, because the field is declared as a plain View.
		target.vwOpenedDot = finder.findRequiredView(source,
				R.id.vwOpenedDot, "field 'vwOpenedDot'");
		target.tvOpened = finder.castView(
				finder.findRequiredView(source,
						R.id.tvOpened, "field 'tvOpened'"),
				R.id.tvOpened, "field 'tvOpened'");
		target.vwPagseguro = finder.findRequiredView(source,
				R.id.vwPagseguro, "field 'vwPagseguro'");
		target.tvPagseguro = finder.castView(
				finder.findRequiredView(source,
						R.id.tvPagseguro, "field 'tvPagseguro'"),
				R.id.tvPagseguro, "field 'tvPagseguro'");
	}
	@Override
	public void reset(T target) {
		target.tvFoodshopName = null;
		target.ivFoodshopLogo = null;
		target.tvFoodshopCategories = null;
		target.tvFoodshopMinOrder = null;
		target.vwOpenedDot = null;
		target.tvOpened = null;
		target.vwPagseguro = null;
		target.tvPagseguro = null;
	}
}
