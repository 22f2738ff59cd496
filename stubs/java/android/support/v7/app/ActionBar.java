// Stand-in for the support library's ActionBar: forwards to the framework ActionBar of the
// activity.
package android.support.v7.app;

public class ActionBar {
  final android.app.ActionBar actionBar;

  ActionBar(android.app.ActionBar actionBar) {
    this.actionBar = actionBar;
  }

  /** ≈ setDisplayHomeAsUpEnabled. */
  public void a(boolean showHomeAsUp) {
    actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  /** ≈ setDisplayShowTitleEnabled. */
  public void b(boolean showTitle) {
    actionBar.setDisplayShowTitleEnabled(showTitle);
  }

  /** ≈ setHomeButtonEnabled. */
  public void c(boolean enabled) {
    actionBar.setHomeButtonEnabled(enabled);
  }

  /** ≈ setTitle. */
  public void a(int resId) {
    actionBar.setTitle(resId);
  }

  /** ≈ setTitle. */
  public void a(CharSequence title) {
    actionBar.setTitle(title);
  }

  /** ≈ setNavigationMode. */
  public void b(int mode) {
    actionBar.setNavigationMode(mode);
  }

  /** ≈ setSubtitle. */
  public void b(CharSequence subtitle) {
    actionBar.setSubtitle(subtitle);
  }
}
