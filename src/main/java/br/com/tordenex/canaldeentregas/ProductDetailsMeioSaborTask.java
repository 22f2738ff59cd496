/*
 * Calls the API's getMeioSabor with the first Integer argument and returns its result, passing the
 * swipe-refresh layout to the base class as its feedback. The result is null on any exception, and
 * the message is saved in processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetMeioSaborOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

/**
 * Fetches "meio a meio" data for a product.
 */
class ProductDetailsMeioSaborTask extends CEApiTaskBase {
    final ProductDetailsActivity activity;

    ProductDetailsMeioSaborTask(ProductDetailsActivity activity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
        super(context, showSwipeRefreshAnimation, swipeLayout);
        this.activity = activity;
    }

    protected GetMeioSaborOut fetchMeioSabor(Integer... params) {
        GetMeioSaborOut meioSaborOut = null;
        try {
            validatePreConditions();
            // Only the first argument is sent, so any extra arguments are ignored; an empty array
            // throws here and is caught.
            meioSaborOut = getApiInstance().getMeioSabor(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
            processingErrorMessage = e.getMessage();
        }
        return meioSaborOut;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchMeioSabor((Integer[]) params);
    }
}
