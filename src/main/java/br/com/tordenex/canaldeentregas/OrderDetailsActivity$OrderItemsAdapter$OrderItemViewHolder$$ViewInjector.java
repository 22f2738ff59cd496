/*
 * Finds each view of one order item row inside the row view passed as source, casts it to the
 * holder field's type and stores it, while reset nulls the same eight fields. It runs from the
 * holder's constructor, so the row layout must contain every id or constructing a holder fails.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder$$ViewInjector<T extends OrderDetailsActivity.OrderItemsAdapter.OrderItemViewHolder> implements Injector<T> {
  /**
   * The row only displays data, so there are no click bindings; each lookup is required and fails
   * on a missing id or wrong type.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivProduct, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.ivProduct, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tvProductPrice, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tvProductPrice, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tvQtd, "field 'tvQtd'");
    target.tvQtd = finder.castView(view, R.id.tvQtd, "field 'tvQtd'");
    view = finder.findRequiredView(source, R.id.tvProductPriceTotal, "field 'tvProductPriceTotal'");
    target.tvProductPriceTotal = finder.castView(view, R.id.tvProductPriceTotal, "field 'tvProductPriceTotal'");
    view = finder.findRequiredView(source, R.id.tvProductComments, "field 'tvProductComments'");
    target.tvProductComments = finder.castView(view, R.id.tvProductComments, "field 'tvProductComments'");
    view = finder.findRequiredView(source, R.id.tvAdditionalInfo, "field 'tvAdditionalInfo'");
    target.tvAdditionalInfo = finder.castView(view, R.id.tvAdditionalInfo, "field 'tvAdditionalInfo'");
    view = finder.findRequiredView(source, R.id.tvHalfDealDescription, "field 'tvHalfDealDescription'");
    target.tvHalfDealDescription = finder.castView(view, R.id.tvHalfDealDescription, "field 'tvHalfDealDescription'");
  }

  /**
   * Clears only the eight view fields; the holder's item and adapter references are left
   * untouched.
   */
  @Override public void reset(T target) {
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvQtd = null;
    target.tvProductPriceTotal = null;
    target.tvProductComments = null;
    target.tvAdditionalInfo = null;
    target.tvHalfDealDescription = null;
  }
}
