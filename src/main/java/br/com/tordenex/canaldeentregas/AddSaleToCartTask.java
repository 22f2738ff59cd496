/*
 * Background task that adds a promotion to the shared cart, with its quantity, note and
 * complements. It returns the cart's Boolean answer, and on any exception it returns false and
 * keeps the message for the caller.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

import java.util.List;

class AddSaleToCartTask extends CEApiTaskBase<Object, Void, Boolean> {
	final ProductDetailsActivity activity;

	// Task to add a promotion to the shopping cart
	public AddSaleToCartTask(ProductDetailsActivity productDetailsActivity, Context applicationContext, boolean displayProgress, int progressMessageResId) {
		// The base constructor takes the context, the progress flag and the progress message
		// resource id.
		super(applicationContext, displayProgress, progressMessageResId);
		activity = productDetailsActivity;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		Boolean result = false;

		try {
			// Runs before any argument is read, so a failed check skips the cart call and goes
			// straight to the catch.
			validatePreConditions();

			// Arguments are positional: establishment id, promotion id, quantity, observation and
			// complement id list. A missing or mistyped entry throws and returns false.
			Integer establishmentId = (Integer) params[0];
			Integer promotionId = (Integer) params[1];
			Integer amount = (Integer) params[2];
			String productObs = (String) params[3];
			List complementsList = (List) params[4];

			// The result is whatever CartManager reports, so a call that does not throw can still
			// give false.
			result = CartManager.getInstance().addPromotion(establishmentId, promotionId, amount, productObs, complementsList);

		} catch (Exception ex) {
			ex.printStackTrace();

			// Kept for whoever reads the finished task; it can be null when the exception carries
			// no message.
			processingErrorMessage = ex.getMessage();
			result = false;
		}

		return result;
	}
}
