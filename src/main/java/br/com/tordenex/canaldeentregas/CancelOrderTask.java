/*
 * Cancels the order held by OrderDetailsActivity through the API in the background, using the
 * session token. The service response is returned as is. On any exception the message goes to
 * processingErrorMessage and null is returned, so callers must treat null as failure.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

class CancelOrderTask extends CEApiTaskBase<Void, Void, ServiceBaseOut> {
	final OrderDetailsActivity activity;

	// Task to cancel an order
	CancelOrderTask(OrderDetailsActivity orderDetailsActivity, Context applicationContext, boolean displayProgress, int progressMessageResId) {
		super(applicationContext, displayProgress, progressMessageResId);
		activity = orderDetailsActivity;
	}

	@Override
	protected ServiceBaseOut doInBackground(Void... params) {
		ServiceBaseOut result = null;

		try {
			validatePreConditions();

			// Cancel the order through the API
			result = getApiInstance().cancelarPedido(UserSession.getInstance().getToken(), activity.orderId);

		} catch (Exception ex) {
			ex.printStackTrace();

			processingErrorMessage = ex.getMessage();
			result = null;
		}

		return result;
	}
}
