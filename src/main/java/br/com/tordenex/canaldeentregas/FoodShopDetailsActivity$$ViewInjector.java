/*
 * Binds the food shop screen's header views to the activity's fields. inject looks up each view by
 * its ID inside source, which is the header view the activity inflates and passes in. It then
 * assigns each view to the matching field. findRequiredView fails with the given description when
 * an ID is absent, so every one of these views must exist in that layout. reset sets the same nine
 * fields back to null.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FoodShopDetailsActivity$$ViewInjector<T extends br.com.tordenex.canaldeentregas.FoodShopDetailsActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlFoodshopHeader, "field 'rlFoodshopHeader'");
    target.rlFoodshopHeader = finder.castView(view, R.id.rlFoodshopHeader, "field 'rlFoodshopHeader'");
    view = finder.findRequiredView(source, R.id.ivFoodshopLogo, "field 'ivFoodshopLogo'");
    target.ivFoodshopLogo = finder.castView(view, R.id.ivFoodshopLogo, "field 'ivFoodshopLogo'");
    view = finder.findRequiredView(source, R.id.tvFoodshopCategories, "field 'tvFoodshopCategories'");
    target.tvFoodshopCategories = finder.castView(view, R.id.tvFoodshopCategories, "field 'tvFoodshopCategories'");
    view = finder.findRequiredView(source, R.id.tvDeliveryOpeningHours, "field 'tvDeliveryOpeningHours'");
    target.tvDeliveryOpeningHours = finder.castView(view, R.id.tvDeliveryOpeningHours, "field 'tvDeliveryOpeningHours'");
    view = finder.findRequiredView(source, R.id.rvPaymentType, "field 'rvPaymentType'");
    target.rvPaymentType = finder.castView(view, R.id.rvPaymentType, "field 'rvPaymentType'");
    view = finder.findRequiredView(source, R.id.vwOpenedDot, "field 'vwOpenedDot'");
    // There is no castView here because the field is a plain View, so any view type is accepted.
    target.vwOpenedDot = view;
    view = finder.findRequiredView(source, R.id.tvOpened, "field 'tvOpened'");
    target.tvOpened = finder.castView(view, R.id.tvOpened, "field 'tvOpened'");
    view = finder.findRequiredView(source, R.id.vwPagseguro, "field 'vwPagseguro'");
    // Same as vwOpenedDot: this is a plain View field and needs no cast.
    target.vwPagseguro = view;
    view = finder.findRequiredView(source, R.id.tvPagseguro, "field 'tvPagseguro'");
    target.tvPagseguro = finder.castView(view, R.id.tvPagseguro, "field 'tvPagseguro'");
  }

  /**
   * Clears every field that inject set, so the activity no longer holds these views.
   */
  @Override public void reset(T target) {
    target.rlFoodshopHeader = null;
    target.ivFoodshopLogo = null;
    target.tvFoodshopCategories = null;
    target.tvDeliveryOpeningHours = null;
    target.rvPaymentType = null;
    target.vwOpenedDot = null;
    target.tvOpened = null;
    target.vwPagseguro = null;
    target.tvPagseguro = null;
  }
}
