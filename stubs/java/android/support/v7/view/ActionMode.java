// Stand-in for the support library's ActionMode; android.support.v7.internal.app.ActionModeImpl is
// the implementation.
package android.support.v7.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {
  public interface Callback {
    boolean onCreateActionMode(ActionMode mode, Menu menu);

    boolean onPrepareActionMode(ActionMode mode, Menu menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);
  }

  public abstract MenuInflater getMenuInflater();

  public abstract void setTitle(int resId);

  public abstract void setCustomView(View view);

  public abstract void setSubtitle(CharSequence subtitle);

  /** ActionModeImpl keeps the hint in its bar. */
  public void setTitleOptionalHint(boolean titleOptional) {
  }

  public abstract Menu getMenu();

  public abstract void setSubtitle(int resId);

  public abstract void setTitle(CharSequence title);

  public abstract void finish();

  public abstract void invalidate();

  public abstract CharSequence getTitle();

  public abstract CharSequence getSubtitle();

  /**
   * Abstract here, while the support ActionMode returns false unless overridden.
   */
  public abstract boolean isTitleOptional();

  public abstract View getCustomView();
}
