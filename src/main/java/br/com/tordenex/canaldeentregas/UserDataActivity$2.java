package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

class UserDataActivity$2
  implements AsyncTaskBase.TaskListener
{
  final UserDataActivity activity;

  UserDataActivity$2(UserDataActivity activity)
  {
    this.activity = activity;
  }

  /**
   * On success the result is set to -1, the screen finishes, and a toast confirms. On failure the
   * screen stays open with the entries kept so the user can retry. result is not read.
   */
  public void handleUpdateResult(AsyncTaskBase task, boolean success, Boolean result)
  {
    if (success)
    {
      activity.setResult(-1);
      activity.finish();
      CartBadgeUtil.showToastMessage(activity, R.string.user_data_was_successfully_updated);
      return;
    }
    CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
  }

  @Override
  public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
  {
    handleUpdateResult(task, success, (Boolean) result);
  }
}
