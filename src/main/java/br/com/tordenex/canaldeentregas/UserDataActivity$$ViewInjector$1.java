package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls saveDateAsync when btnUpdate is clicked. The debouncing base class ignores clicks that
 * come too close together, so a fast double tap does not start two saves.
 */
class UserDataActivity$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final UserDataActivity$$ViewInjector injector;
  final UserDataActivity activity;

  UserDataActivity$$ViewInjector$1(UserDataActivity$$ViewInjector injector, UserDataActivity activity)
  {
    super();
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    activity.saveDateAsync();
  }
}
