package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

class UserAddressesActivity$4
  implements AsyncTaskBase.TaskListener
{
  final UserAddressesActivity activity;

  UserAddressesActivity$4(UserAddressesActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Only a successful delete reloads the list. On failure the list stays as it was and a toast
   * shows the error. result is not read.
   */
  public void handleAddressesDeleted(AsyncTaskBase task, boolean success, Boolean result)
  {
    if (success)
    {
      activity.loadAddresses(true);
      return;
    }
    CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
  }

  @Override
  public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
  {
    handleAddressesDeleted(task, success, (Boolean) result);
  }
}
