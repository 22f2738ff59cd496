package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.LogoutListener;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

class CartActivity$1 implements LogoutListener {
	
	final CartActivity activity;

	CartActivity$1(CartActivity activity) {
		this.activity = activity;
	}

	public void handleResult(AsyncTaskBase task, boolean result, Boolean canceled) {
	        if(!result) {
	          CartBadgeUtil.showAlertMessage(activity, task.getProcessingErrorMessage());
	        }
	        
	        activity.refreshView();
	}

	@Override
	public void onTaskFinished(AsyncTaskBase task, boolean result,
			Object data) {
		this.handleResult(task, result, (Boolean)data);
	}
}
