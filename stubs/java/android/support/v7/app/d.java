// Stand-in for the support library's action bar activity: the toolbar becomes the framework
// action bar, and support action modes run in android.support.v7.internal.a.g.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class d extends FragmentActivity {
  private ActionBar actionBar;
  private android.support.v7.internal.a.g actionModes;

  /** ≈ setSupportActionBar. */
  public void a(Toolbar toolbar) {
    setActionBar(toolbar);
  }

  /** ≈ getSupportActionBar; null while the activity has no action bar. */
  public ActionBar g() {
    android.app.ActionBar frameworkBar = getActionBar();
    if (frameworkBar == null)
      return null;
    if (actionBar == null || actionBar.actionBar != frameworkBar)
      actionBar = new ActionBar(frameworkBar);
    return actionBar;
  }

  /** ≈ startSupportActionMode: null when the callback declines the mode. */
  public android.support.v7.e.a a(android.support.v7.e.b callback) {
    if (actionModes == null)
      actionModes = new android.support.v7.internal.a.g(this);
    return actionModes.startActionMode(callback);
  }
}
