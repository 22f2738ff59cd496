/*
 * Reads the points balance from the UserSession singleton in doInBackground and returns it as the
 * task's String result. Any failure turns into "0", with the exception message kept in
 * processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

public class FetchPointsBalanceTask extends CEApiTaskBase<Void, Void, String> {
	public FetchPointsBalanceTask(Context context) {
		super(context);
	}

	@Override
	protected String doInBackground(Void... params) {
		// Defaults to "0" so callers always get a balance string, even when preconditions or the
		// session call throw.
		String result = "0";

		try {
			validatePreConditions();

			result = UserSession.getInstance().getPointsBalance();
		} catch (Exception ex) {
			// getMessage may be null, so processingErrorMessage can be null even though this
			// branch ran. A "0" result alone does not tell a real zero from a failure.
			processingErrorMessage = ex.getMessage();
			result = "0";
		}

		return result;
	}
}
