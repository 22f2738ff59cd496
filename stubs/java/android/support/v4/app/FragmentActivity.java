// Stand-in for the support library's FragmentActivity, built on the framework Activity and its
// FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
  /** The fragment manager of this activity (≈ getSupportFragmentManager). */
  public m f() {
    return new m(getFragmentManager());
  }

  /** ≈ supportInvalidateOptionsMenu. */
  public void d() {
    invalidateOptionsMenu();
  }
}
