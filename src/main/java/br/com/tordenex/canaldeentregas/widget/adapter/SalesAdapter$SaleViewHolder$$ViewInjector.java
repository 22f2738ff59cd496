/*
 * Binds the views of one sale row to the matching fields of a SalesAdapter.SaleViewHolder through
 * ButterKnife's Injector contract. inject looks up each id inside source with findRequiredView,
 * casts the view to the field's type and stores it. reset sets all eight fields back to null. The
 * quoted string passed with each id names the field in the error the finder raises when the view
 * is missing or the cast fails.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SalesAdapter$SaleViewHolder$$ViewInjector<T extends SalesAdapter.SaleViewHolder> implements Injector<T> {
  /**
   * ButterKnife.inject calls this from the holder constructor with the row view as source. Every
   * lookup is required, so each of these ids must exist in the inflated layout.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    target.tvPoints = finder.castView(finder.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'");
    target.tvProductName = finder.castView(finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'"), R.id.tvProductName, "field 'tvProductName'");
    target.ivProduct = finder.castView(finder.findRequiredView(source, R.id.ivProduct, "field 'ivProduct'"), R.id.ivProduct, "field 'ivProduct'");
    target.tvProductDescription = finder.castView(finder.findRequiredView(source, R.id.tvProductDescription, "field 'tvProductDescription'"), R.id.tvProductDescription, "field 'tvProductDescription'");
    target.tvProductPriceOld = finder.castView(finder.findRequiredView(source, R.id.tvProductPriceOld, "field 'tvProductPriceOld'"), R.id.tvProductPriceOld, "field 'tvProductPriceOld'");
    target.tvProductPriceNew = finder.castView(finder.findRequiredView(source, R.id.tvProductPriceNew, "field 'tvProductPriceNew'"), R.id.tvProductPriceNew, "field 'tvProductPriceNew'");
    target.tvFoodshopName = finder.castView(finder.findRequiredView(source, R.id.tvFoodshopName, "field 'tvFoodshopName'"), R.id.tvFoodshopName, "field 'tvFoodshopName'");
    target.btnAddToCart = finder.castView(finder.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart'"), R.id.btnAddToCart, "field 'btnAddToCart'");
  }

  /**
   * Clears every view reference, so the holder stops keeping those row views reachable.
   */
  @Override public void reset(T target) {
    target.tvPoints = null;
    target.tvProductName = null;
    target.ivProduct = null;
    target.tvProductDescription = null;
    target.tvProductPriceOld = null;
    target.tvProductPriceNew = null;
    target.tvFoodshopName = null;
    target.btnAddToCart = null;
  }
}
