/*
 * Asks the UserSession singleton for the user in the background and discards what it returns. The
 * Boolean result therefore only reports whether the fetch went through, and a failure leaves its
 * message in processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

public class FetchUserTask extends CEApiTaskBase<Void, Void, Boolean> {
	public FetchUserTask(Context context) {
		super(context);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// True only when preconditions pass and the session call returns without throwing;
		// otherwise false, with the exception message recorded.
		Boolean result = false;

		try {
			validatePreConditions();

			// The return value is ignored; only whether this call throws affects the result.
			UserSession.getInstance().getUser();

			result = true;
		} catch (Exception ex) {
			processingErrorMessage = ex.getMessage();
			result = false;
		}

		return result;
	}
}
