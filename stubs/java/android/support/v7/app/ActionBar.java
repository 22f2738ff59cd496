// Stand-in for the support library's ActionBar: forwards to the framework ActionBar of the
// activity.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Concrete here, with a handful of methods, while the support library's ActionBar is abstract.
 */
public class ActionBar {
  public static final int NAVIGATION_MODE_STANDARD = android.app.ActionBar.NAVIGATION_MODE_STANDARD;

  /** The type that android.support.v7.internal.app.TabImpl implements. */
  public abstract static class Tab {
    public abstract int getPosition();

    public abstract Drawable getIcon();

    public abstract CharSequence getText();

    public abstract View getCustomView();

    public abstract void select();

    public abstract CharSequence getContentDescription();
  }

  /** Only used as a type. */
  public interface TabListener {
  }

  final android.app.ActionBar actionBar;

  ActionBar(android.app.ActionBar actionBar) {
    this.actionBar = actionBar;
  }

  public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  public void setDisplayShowTitleEnabled(boolean showTitle) {
    actionBar.setDisplayShowTitleEnabled(showTitle);
  }

  public void setHomeButtonEnabled(boolean enabled) {
    actionBar.setHomeButtonEnabled(enabled);
  }

  public void setTitle(int resId) {
    actionBar.setTitle(resId);
  }

  public void setTitle(CharSequence title) {
    actionBar.setTitle(title);
  }

  public void setNavigationMode(int mode) {
    actionBar.setNavigationMode(mode);
  }

  public void setSubtitle(CharSequence subtitle) {
    actionBar.setSubtitle(subtitle);
  }
}
