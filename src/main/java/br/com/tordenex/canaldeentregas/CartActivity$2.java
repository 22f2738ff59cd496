package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

class CartActivity$2 implements ActivityTaskListener {
	
	final CartActivity activity;

	CartActivity$2(CartActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(AsyncTaskBase task, boolean result, Boolean canceled) {
	          if(result) {
	            activity.actionModeController.getActionMode().finish();
	            activity.loadCart();
	          } else {
	            CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
	          }
	}

	@Override
	public void onTaskFinished(AsyncTaskBase task, boolean result,
			Object data) {
		this.handleResult(task, result, (Boolean)data);		
	}
}
