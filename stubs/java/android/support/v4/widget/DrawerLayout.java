// Stand-in for the support library's DrawerLayout: children with a start or end layout_gravity
// are drawers, hidden until opened; the others are the content.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
  public interface DrawerListener {
    /** A drawer was opened. */
    void a(View drawerView);

    /** A drawer was closed. */
    void b(View drawerView);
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

  /** ≈ setDrawerShadow; the stand-in draws no shadow. */
  public void a(int shadowResId, int gravity) {
  }

  /** The caller's use gives no role; here it lays the children out again. */
  public void b() {
    requestLayout();
  }

  public void setDrawerListener(DrawerListener listener) {
    this.listener = listener;
  }

  /** ≈ openDrawer. */
  public void h(View drawerView) {
    if (j(drawerView))
      return;
    drawerView.setVisibility(VISIBLE);
    drawerView.bringToFront();
    if (listener != null)
      listener.a(drawerView);
  }

  /** ≈ closeDrawer. */
  public void i(View drawerView) {
    if (!j(drawerView))
      return;
    drawerView.setVisibility(GONE);
    if (listener != null)
      listener.b(drawerView);
  }

  /** ≈ isDrawerOpen. */
  public boolean j(View drawerView) {
    return drawerView != null && drawerView.getVisibility() == VISIBLE;
  }
}
