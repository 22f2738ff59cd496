// Stand-in for the support library's SwipeRefreshLayout, which tells its listener only when its
// spinner's animation has been drawn to the end, and the host draws no frames: a pull down on its
// content (when the content is at its top) starts a refresh and tells the listener; a spinner
// shows while refreshing.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
  public interface OnRefreshListener {
    void onRefresh();
  }

  private final ProgressBar spinner;
  private final int pullDistance;
  private OnRefreshListener listener;
  private boolean refreshing;
  private float downY;

  public SwipeRefreshLayout(Context context) {
    this(context, null);
  }

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    spinner = new ProgressBar(context);
    spinner.setIndeterminate(true);
    spinner.setVisibility(GONE);
    addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.CENTER_HORIZONTAL));
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The spinner is drawn over the inflated content.
    spinner.bringToFront();
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    this.listener = listener;
  }

  /**
   * Shows or hides the spinner at once, with no animation; as in the library, it never calls the
   * listener.
   */
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    spinner.setVisibility(refreshing ? VISIBLE : GONE);
  }

  /** The first colour tints the spinner. */
  public void setColorSchemeResources(int... colorResIds) {
    if (colorResIds.length > 0)
      spinner.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorResIds[0])));
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return pulled(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return pulled(ev) || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled());
  }

  private boolean pulled(MotionEvent ev) {
    if (!isEnabled() || refreshing || listener == null)
      return false;
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = ev.getY();
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > pullDistance && !contentCanScrollUp()) {
      setRefreshing(true);
      listener.onRefresh();
      return true;
    }
    return false;
  }

  private boolean contentCanScrollUp() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != spinner && child.canScrollVertically(-1))
        return true;
    }
    return false;
  }
}
