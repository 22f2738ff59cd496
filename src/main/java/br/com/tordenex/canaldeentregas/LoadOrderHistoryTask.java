/*
 * Loads the signed-in user's orders from the API in the background for OrderHistoryActivity, using
 * the session token. On any exception the message is kept in processingErrorMessage and null is
 * returned in place of the response.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.PedidosUsuarioOut;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

class LoadOrderHistoryTask extends CEApiTaskBase<Void, Void, PedidosUsuarioOut> {
	final OrderHistoryActivity activity;

	// Task to retrieve the order history
	LoadOrderHistoryTask(OrderHistoryActivity orderHistoryActivity, Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeLayout) {
		// The swipe flag and layout go to the base task, in place of the progress-message
		// constructor used by the other tasks.
		super(context, showSwipeRefreshAnimation, swipeLayout);
		activity = orderHistoryActivity;
	}

	@Override
	protected PedidosUsuarioOut doInBackground(Void... params) {
		PedidosUsuarioOut result = null;

		try {
			validatePreConditions();

			// Get the list of the user's orders
			result = getApiInstance().pedidosUsuario(UserSession.getInstance().getToken());
		} catch (Exception ex) {
			ex.printStackTrace();

			processingErrorMessage = ex.getMessage();
			result = null;
		}

		return result;
	}
}
