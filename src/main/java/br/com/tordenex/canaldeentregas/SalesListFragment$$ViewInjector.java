/*
 * Copies the three views that SalesListFragment uses out of its inflated view into its fields, and
 * sets them back to null on reset.
 */
package br.com.tordenex.canaldeentregas;

import butterknife.ButterKnife;

public class SalesListFragment$$ViewInjector<T extends br.com.tordenex.canaldeentregas.SalesListFragment>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from the fragment's view, so all three ids
        // must exist in fragment_sales_list.
        target.tvNoResults = finder.castView(finder.findRequiredView(source, R.id.tvNoResults, "field 'tvNoResults'"), R.id.tvNoResults, "field 'tvNoResults'");
        target.rvSales = finder.castView(finder.findRequiredView(source, R.id.rvSales, "field 'rvSales'"), R.id.rvSales, "field 'rvSales'");
        target.swipe_container = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'");
    }

    @Override public void reset(T target) {
        target.tvNoResults = null;
        target.rvSales = null;
        target.swipe_container = null;
    }

}
