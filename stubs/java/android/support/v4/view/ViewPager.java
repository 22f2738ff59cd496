// Stand-in for the support library's ViewPager: makes a container for every page of its adapter
// and shows one page at a time.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
  public static final int SCROLL_STATE_IDLE = 0;

  public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }

  private PagerAdapter adapter;
  private OnPageChangeListener listener;
  private int currentItem;

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(PagerAdapter adapter) {
    removeAllViews();
    this.adapter = adapter;
    currentItem = 0;
    if (adapter == null)
      return;
    for (int i = 0; i < adapter.getCount(); i++) {
      FrameLayout page = new FrameLayout(getContext());
      page.setId(View.generateViewId());
      page.setVisibility(i == currentItem ? VISIBLE : GONE);
      addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      adapter.instantiateItem(page, i);
    }
  }

  public PagerAdapter getAdapter() {
    return adapter;
  }

  /** Every page is kept anyway, so the limit changes nothing. */
  public void setOffscreenPageLimit(int limit) {
  }

  public void setOnPageChangeListener(OnPageChangeListener listener) {
    this.listener = listener;
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setCurrentItem(int item) {
    if (item < 0 || item >= getChildCount() || item == currentItem)
      return;
    getChildAt(currentItem).setVisibility(GONE);
    getChildAt(item).setVisibility(VISIBLE);
    currentItem = item;
    if (listener != null)
      listener.onPageSelected(item);
  }
}
