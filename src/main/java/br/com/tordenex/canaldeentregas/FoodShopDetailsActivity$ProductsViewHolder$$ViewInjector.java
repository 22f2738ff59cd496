/*
 * Binds a product row's name, description and price text views to a ProductsViewHolder. The
 * holder's constructor calls it with the row's root view. inject finds each view under that root,
 * casts it to TextView and assigns it. reset sets the three fields back to null.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FoodShopDetailsActivity$ProductsViewHolder$$ViewInjector<T extends br.com.tordenex.canaldeentregas.FoodShopDetailsActivity.ProductsViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tvProductDescription, "field 'tvProductDescription'");
    target.tvProductDescription = finder.castView(view, R.id.tvProductDescription, "field 'tvProductDescription'");
    view = finder.findRequiredView(source, R.id.tvProductPrice, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tvProductPrice, "field 'tvProductPrice'");
  }

  @Override public void reset(T target) {
    target.tvProductName = null;
    target.tvProductDescription = null;
    target.tvProductPrice = null;
  }
}
