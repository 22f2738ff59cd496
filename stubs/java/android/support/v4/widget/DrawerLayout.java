// Stand-in for the support library's DrawerLayout, which slides its drawers only as frames are
// drawn, and the host draws none: children with a start or end layout_gravity are drawers, hidden
// until opened; the others are the content.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
  /**
   * Only opened and closed are declared here, while the library's listener also has onDrawerSlide
   * and onDrawerStateChanged.
   */
  public interface DrawerListener {
    void onDrawerOpened(View drawerView);

    void onDrawerClosed(View drawerView);
  }

  private DrawerListener listener;

  public DrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (isDrawer(child))
      child.setVisibility(GONE);
  }

  private boolean isDrawer(View child) {
    if (!(child.getLayoutParams() instanceof LayoutParams))
      return false;
    int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
    int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT);
  }

  /** The stand-in draws no shadow. */
  public void setDrawerShadow(int shadowResId, int gravity) {
  }

  /** Closes the open drawers; one opened before the first layout has not slid in yet, so it stays. */
  public void closeDrawers() {
    if (!isLaidOut())
      return;
    for (int i = 0; i < getChildCount(); i++) {
      if (isDrawer(getChildAt(i)))
        closeDrawer(getChildAt(i));
    }
  }

  public void setDrawerListener(DrawerListener listener) {
    this.listener = listener;
  }

  /**
   * There is no check that the view is a drawer, while the library's openDrawer throws
   * IllegalArgumentException for a view that is not one.
   */
  public void openDrawer(View drawerView) {
    if (isDrawerOpen(drawerView))
      return;
    drawerView.setVisibility(VISIBLE);
    drawerView.bringToFront();
    if (listener != null)
      listener.onDrawerOpened(drawerView);
  }

  public void closeDrawer(View drawerView) {
    if (!isDrawerOpen(drawerView))
      return;
    drawerView.setVisibility(GONE);
    if (listener != null)
      listener.onDrawerClosed(drawerView);
  }

  public boolean isDrawerOpen(View drawerView) {
    return drawerView != null && drawerView.getVisibility() == VISIBLE;
  }
}
