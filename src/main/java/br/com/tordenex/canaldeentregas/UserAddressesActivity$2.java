package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.view.View;

class UserAddressesActivity$2
  implements View.OnClickListener
{
  final UserAddressesActivity activity;

  UserAddressesActivity$2(UserAddressesActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // onActivityResult checks for request code 101 and reloads the list after a save.
    activity.startActivityForResult(new Intent(activity, EditAddressActivity.class), 101);
  }
}
