// Stand-in for the support library's MenuBuilder.Callback.
package android.support.v7.internal.view.menu;

import android.view.MenuItem;

public interface j {
  /** The menu's items changed. */
  void a(i menu);

  /** An item was chosen. */
  boolean a(i menu, MenuItem item);
}
