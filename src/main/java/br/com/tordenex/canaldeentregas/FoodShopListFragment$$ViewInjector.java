/*
 * Binds the fragment's list, empty-state text and swipe container fields to views found by id in
 * source, and sets them back to null on reset. A missing view makes the required lookup fail.
 */
package br.com.tordenex.canaldeentregas;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FoodShopListFragment$$ViewInjector<T extends br.com.tordenex.canaldeentregas.FoodShopListFragment> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.rvFoodshops = finder.castView(finder.findRequiredView(source, R.id.rvFoodshops, "field 'rvFoodshops'"), R.id.rvFoodshops, "field 'rvFoodshops'");
    target.tvNoResults = finder.castView(finder.findRequiredView(source, R.id.tvNoResults, "field 'tvNoResults'"), R.id.tvNoResults, "field 'tvNoResults'");
    target.swipe_container = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'");
  }

  /**
   * Call after the view hierarchy is discarded so the fragment holds no stale view references.
   */
  @Override public void reset(T target) {
    target.rvFoodshops = null;
    target.tvNoResults = null;
    target.swipe_container = null;
  }
}
