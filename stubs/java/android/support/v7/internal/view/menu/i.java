// Stand-in for the support library's MenuBuilder, on the framework's own menu builder.
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class i extends MenuBuilder {
  private j callback;
  private boolean dispatchStopped;

  public i(Context context) {
    super(context);
  }

  /** ≈ setDefaultShowAsAction. */
  public i a(int showAsAction) {
    setDefaultShowAsAction(showAsAction);
    return this;
  }

  /** ≈ setCallback. */
  public void a(j callback) {
    this.callback = callback;
    setCallback(new Callback() {
      @Override
      public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return i.this.callback != null && i.this.callback.a(i.this, item);
      }

      @Override
      public void onMenuModeChange(MenuBuilder menu) {
      }
    });
  }

  /** ≈ stopDispatchingItemsChanged. */
  public void g() {
    dispatchStopped = true;
    stopDispatchingItemsChanged();
  }

  /** ≈ startDispatchingItemsChanged; changes made meanwhile are reported now. */
  public void h() {
    dispatchStopped = false;
    startDispatchingItemsChanged();
  }

  @Override
  public void onItemsChanged(boolean structureChanged) {
    super.onItemsChanged(structureChanged);
    if (!dispatchStopped && callback != null)
      callback.a(this);
  }
}
