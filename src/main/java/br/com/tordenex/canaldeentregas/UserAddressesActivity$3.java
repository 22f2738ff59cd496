package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.FetchAddressesListener;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

import java.util.List;

class UserAddressesActivity$3
  implements FetchAddressesListener
{
  final UserAddressesActivity activity;

  UserAddressesActivity$3(UserAddressesActivity activity)
  {
    this.activity = activity;
  }

  /**
   * On success the shown list is replaced. On failure the old list stays and an alert shows the
   * task's error. updateEmptyState runs in both cases.
   */
  public void handleAddressesLoaded(AsyncTaskBase task, boolean success, List<EnderecoEntity> addresses)
  {
    if (success)
    {
      activity.showAddresses(addresses);
    }
    else
    {
      CartBadgeUtil.showAlertMessage(activity, task.getProcessingErrorMessage());
    }
    activity.updateEmptyState();
  }

  @Override
  public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
  {
    // The result is cast unchecked to List. A null list gives zero items through the adapter.
    handleAddressesLoaded(task, success, (List) result);
  }
}
