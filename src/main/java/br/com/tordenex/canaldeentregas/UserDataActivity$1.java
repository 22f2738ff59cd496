package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

class UserDataActivity$1
  implements AsyncTaskBase.TaskListener
{
  final UserDataActivity activity;

  UserDataActivity$1(UserDataActivity activity)
  {
    this.activity = activity;
  }

  /**
   * On failure the fields stay as laid out and a toast shows the task's error.
   */
  @Override
  public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
  {
    if (success)
    {
      activity.fillFields();
      return;
    }
    CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
  }
}
