// Stand-in for the support library's AppCompatActivity: the toolbar becomes the framework action
// bar, and support action modes run in android.support.v7.internal.app.WindowDecorActionBar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.internal.app.WindowDecorActionBar;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
  private ActionBar actionBar;
  private WindowDecorActionBar actionModes;

  public void setSupportActionBar(Toolbar toolbar) {
    setActionBar(toolbar);
  }

  /** Null while the activity has no action bar. */
  public ActionBar getSupportActionBar() {
    android.app.ActionBar frameworkBar = getActionBar();
    if (frameworkBar == null)
      return null;
    // Wraps the framework bar and rebuilds the wrapper when the activity's bar changes; the
    // library wraps the Toolbar itself.
    if (actionBar == null || actionBar.actionBar != frameworkBar)
      actionBar = new ActionBar(frameworkBar);
    return actionBar;
  }

  /** Null when the callback declines the mode. */
  public ActionMode startSupportActionMode(ActionMode.Callback callback) {
    if (actionModes == null)
      actionModes = new WindowDecorActionBar(this);
    return actionModes.startActionMode(callback);
  }
}
