/*
 * Fetches an order's details from the API in the background. The order id is the first execute
 * parameter, and the swipe layout is handed to the base task. On any exception the message is kept
 * in processingErrorMessage and null is returned.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPedidoOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

class GetOrderTask extends CEApiTaskBase<Integer, Void, GetPedidoOut> {
	final OrderDetailsActivity activity;

	// Task to load the details of an order
	GetOrderTask(OrderDetailsActivity orderDetailsActivity, Context applicationContext, boolean displayProgress, SwipeRefreshLayout swipeLayout) {
		super(applicationContext, displayProgress, swipeLayout);
		activity = orderDetailsActivity;
	}

	@Override
	protected GetPedidoOut doInBackground(Integer... params) {
		GetPedidoOut result = null;

		try {
			validatePreConditions();

			// Get the order details
			result = getApiInstance().getPedido(params[0]);

		} catch (Exception ex) {
			ex.printStackTrace();

			processingErrorMessage = ex.getMessage();
			result = null;
		}

		return result;
	}
}
