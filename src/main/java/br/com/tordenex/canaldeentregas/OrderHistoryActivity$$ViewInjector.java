/*
 * Copies the three views that OrderHistoryActivity uses out of the given source into its fields,
 * and sets them back to null on reset.
 */
package br.com.tordenex.canaldeentregas;

import butterknife.ButterKnife;

public class OrderHistoryActivity$$ViewInjector<T extends br.com.tordenex.canaldeentregas.OrderHistoryActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not found in the source, so each of these ids must
        // be in the layout; castView then gives it the field's declared type.
        target.tvNoResults = finder.castView(finder.findRequiredView(source, R.id.tvNoResults, "field 'tvNoResults'"), R.id.tvNoResults, "field 'tvNoResults'");
        target.rvOrderHistory = finder.castView(finder.findRequiredView(source, R.id.rvOrderHistory, "field 'rvOrderHistory'"), R.id.rvOrderHistory, "field 'rvOrderHistory'");
        target.swipe_container = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'");
    }

    @Override public void reset(T target) {
        target.tvNoResults = null;
        target.rvOrderHistory = null;
        target.swipe_container = null;
    }

}
