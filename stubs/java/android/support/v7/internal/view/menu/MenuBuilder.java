// Stand-in for the support library's MenuBuilder, on the framework's own menu builder.
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
  public interface Callback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    /** Here: the menu's items changed. */
    void onMenuModeChange(MenuBuilder menu);
  }

  private Callback callback;
  private boolean dispatchStopped;

  public MenuBuilder(Context context) {
    super(context);
  }

  @Override
  public MenuBuilder setDefaultShowAsAction(int showAsAction) {
    super.setDefaultShowAsAction(showAsAction);
    return this;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
    setCallback(new com.android.internal.view.menu.MenuBuilder.Callback() {
      @Override
      public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder menu, MenuItem item) {
        return MenuBuilder.this.callback != null && MenuBuilder.this.callback.onMenuItemSelected(MenuBuilder.this, item);
      }

      // Mode changes from the framework builder are dropped here, so onMenuModeChange never
      // reports a real menu mode change as it does in the support library.
      @Override
      public void onMenuModeChange(com.android.internal.view.menu.MenuBuilder menu) {
      }
    });
  }

  @Override
  public void stopDispatchingItemsChanged() {
    dispatchStopped = true;
    super.stopDispatchingItemsChanged();
  }

  /** Changes made meanwhile are reported now. */
  @Override
  public void startDispatchingItemsChanged() {
    dispatchStopped = false;
    super.startDispatchingItemsChanged();
  }

  @Override
  public void onItemsChanged(boolean structureChanged) {
    super.onItemsChanged(structureChanged);
    if (!dispatchStopped && callback != null)
      callback.onMenuModeChange(this);
  }
}
