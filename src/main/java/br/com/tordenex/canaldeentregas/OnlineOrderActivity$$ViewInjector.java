/*
 * Wires the activity's views and click handlers on its behalf. inject looks up each id in source,
 * casts the view into the matching field of target, and attaches click listeners. The CEP,
 * neighborhood and shop-place buttons all go to filtersButtonClick, and the begin-order button
 * goes to beginOrderClick. It ends by building the two ordered lists of filter layouts and
 * buttons. Each lookup is ButterKnife's required lookup, which throws when the id is missing from
 * the layout; the quoted text names the field or method in that error. reset undoes only the field
 * assignments.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class OnlineOrderActivity$$ViewInjector<T extends OnlineOrderActivity>
    implements ButterKnife.Injector<T> {
  /**
   * target and finder are final because the anonymous listeners below capture them; view is reused
   * for every view that also receives a listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.llFilterOptions = finder.castView(finder.findRequiredView(source,
        R.id.llFilterOptions, "field 'llFilterOptions'"), R.id.llFilterOptions, "field 'llFilterOptions'");
    target.llCEP = finder.castView(finder.findRequiredView(source,
        R.id.llCEP, "field 'llCEP'"), R.id.llCEP, "field 'llCEP'");
    target.llNeighborhood = finder.castView(finder.findRequiredView(source,
        R.id.llNeighborhood, "field 'llNeighborhood'"), R.id.llNeighborhood, "field 'llNeighborhood'");
    target.llFoodShop = finder.castView(finder.findRequiredView(source,
        R.id.llFoodShop, "field 'llFoodShop'"), R.id.llFoodShop, "field 'llFoodShop'");
    // btnCEP is looked up once and serves both as a field and as a click source, so the error text
    // names both uses.
    view = finder.findRequiredView(source,
        R.id.btnCEP, "field 'btnCEP' and method 'filtersButtonClick'");
    target.btnCEP = finder.castView(view, R.id.btnCEP, "field 'btnCEP'");
    // ButterKnife's debouncing listener ignores further clicks until its re-enable is posted back
    // to the main thread, so a burst of rapid taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        // castParam turns the clicked View into the Button parameter of filtersButtonClick, so the
        // handler receives the exact button tapped and branches on its id.
        target.filtersButtonClick(finder.castParam(p0, "doClick", 0, "filtersButtonClick", 0));
      }
    });
    target.spnCityNeighborhood = finder.castView(finder.findRequiredView(source,
        R.id.spnCityNeighborhood, "field 'spnCityNeighborhood'"), R.id.spnCityNeighborhood, "field 'spnCityNeighborhood'");
    target.spnNeighborhood = finder.castView(finder.findRequiredView(source,
        R.id.spnNeighborhood, "field 'spnNeighborhood'"), R.id.spnNeighborhood, "field 'spnNeighborhood'");
    target.spnCityFoodShop = finder.castView(finder.findRequiredView(source,
        R.id.spnCityFoodShop, "field 'spnCityFoodShop'"), R.id.spnCityFoodShop, "field 'spnCityFoodShop'");
    target.spnFoodShop = finder.castView(finder.findRequiredView(source,
        R.id.spnFoodShop, "field 'spnFoodShop'"), R.id.spnFoodShop, "field 'spnFoodShop'");
    target.etCEP = finder.castView(finder.findRequiredView(source,
        R.id.etCEP, "field 'etCEP'"), R.id.etCEP, "field 'etCEP'");
    target.swipe_container = finder.castView(finder.findRequiredView(source,
        R.id.swipe_container, "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'");
    // btnNeighborhood has no field of its own; it is bound only for its click and, below, as an
    // element of lstFilterOptionsButtons.
    view = finder.findRequiredView(source, R.id.btnNeighborhood, "method 'filtersButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.filtersButtonClick(finder.castParam(p0, "doClick", 0, "filtersButtonClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.btnShopPlace, "method 'filtersButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.filtersButtonClick(finder.castParam(p0, "doClick", 0, "filtersButtonClick", 0));
      }
    });
    // beginOrderClick takes no argument, so the clicked view is not cast or passed on.
    view = finder.findRequiredView(source, R.id.btnBeginOrder, "method 'beginOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.beginOrderClick();
      }
    });
    // The list order fixes the indexes: 0 CEP, 1 neighborhood, 2 food shop. These are the same
    // view instances as llCEP, llNeighborhood and llFoodShop, because the ids are looked up in the
    // same source.
    target.lstFilterOptionsLayout = Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.llCEP, "field 'lstFilterOptionsLayout'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.llNeighborhood, "field 'lstFilterOptionsLayout'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.llFoodShop, "field 'lstFilterOptionsLayout'"));
    // The indexes match the layouts above; selectInitialFilter clicks buttons by these indexes.
    target.lstFilterOptionsButtons = Finder.listOf(
        finder.<Button>findRequiredView(source, R.id.btnCEP, "field 'lstFilterOptionsButtons'"), 
        finder.<Button>findRequiredView(source, R.id.btnNeighborhood, "field 'lstFilterOptionsButtons'"), 
        finder.<Button>findRequiredView(source, R.id.btnShopPlace, "field 'lstFilterOptionsButtons'"));
  }

  /**
   * Only field references are cleared; the listeners set by inject remain on the views themselves.
   */
  @Override public void reset(T target) {
    target.llFilterOptions = null;
    target.llCEP = null;
    target.llNeighborhood = null;
    target.llFoodShop = null;
    target.btnCEP = null;
    target.spnCityNeighborhood = null;
    target.spnNeighborhood = null;
    target.spnCityFoodShop = null;
    target.spnFoodShop = null;
    target.etCEP = null;
    target.swipe_container = null;
    target.lstFilterOptionsLayout = null;
    target.lstFilterOptionsButtons = null;
  }
}
