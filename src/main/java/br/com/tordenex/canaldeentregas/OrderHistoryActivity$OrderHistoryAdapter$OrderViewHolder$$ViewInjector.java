/*
 * Fills an order row holder's five text views from the row view it is given, and clears them again
 * on reset. inject runs from the holder's constructor, before any bind call reads these fields.
 */
package br.com.tordenex.canaldeentregas;

import butterknife.ButterKnife;

public class OrderHistoryActivity$OrderHistoryAdapter$OrderViewHolder$$ViewInjector<T extends br.com.tordenex.canaldeentregas.OrderHistoryActivity.OrderHistoryAdapter.OrderViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each id must be present in order_list_item for findRequiredView to succeed. castView
        // hands the view back typed as the holder's field, here a TextView.
        target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'"), R.id.tvOrderNumber, "field 'tvOrderNumber'");
        target.tvFoodshopName = finder.castView(finder.findRequiredView(source, R.id.tvFoodshopName, "field 'tvFoodshopName'"), R.id.tvFoodshopName, "field 'tvFoodshopName'");
        target.tvOrderDate = finder.castView(finder.findRequiredView(source, R.id.tvOrderDate, "field 'tvOrderDate'"), R.id.tvOrderDate, "field 'tvOrderDate'");
        target.tvOrderStatus = finder.castView(finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'");
        target.tvPaymentStatus = finder.castView(finder.findRequiredView(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'"), R.id.tvPaymentStatus, "field 'tvPaymentStatus'");
    }

    /**
     * After reset the holder's text fields are null, so bind must not run on this holder again
     * until inject has run.
     */
    @Override public void reset(T target) {
        target.tvOrderNumber = null;
        target.tvFoodshopName = null;
        target.tvOrderDate = null;
        target.tvOrderStatus = null;
        target.tvPaymentStatus = null;
    }

}
