package br.com.tordenex.canaldeentregas;

import android.support.v4.widget.SwipeRefreshLayout;

class UserAddressesActivity$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  final UserAddressesActivity activity;

  UserAddressesActivity$1(UserAddressesActivity activity)
  {
    this.activity = activity;
  }

  /**
   * A pull-to-refresh reloads the list with loading feedback turned on.
   */
  @Override
  public void onRefresh()
  {
    activity.loadAddresses(true);
  }
}
