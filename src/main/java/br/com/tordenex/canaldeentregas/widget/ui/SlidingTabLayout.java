/*
 * Builds one TextView tab per adapter page inside a SlidingTabStrip and keeps the strip and the
 * scroll position in step with the pager. setViewPager rebuilds the tabs and installs a
 * TabPageChangeListener, tab clicks go through one shared TabClickListener, and scrollToTab moves
 * the view so a tab comes into sight. setDistributeEvenly must be called before setViewPager,
 * because its value is only read while tabs are built.
 */
package br.com.tordenex.canaldeentregas.widget.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled with the pages' titles. A click on a tab shows
 * its page, and the strip's indicator follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {
	/**
	 * Supplies the indicator colour for each tab position. The strip blends neighbouring colours
	 * while a page scrolls.
	 */
	public interface TabColorizer {
		/**
		 * @return return the color of the indicator used when {@code position} is selected.
		 */
		public int getIndicatorColor(int position);
	}

	/**
	 * The scroll view's only child. It holds the tab views, and it is what receives the colorizer
	 * and the scroll positions.
	 */
	final SlidingTabStrip tabStrip;

	ViewPager viewPager;

	ViewPager.OnPageChangeListener pageChangeListener;

	private boolean distributeEvenly;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// With evenly distributed tabs the strip fills the width of the layout.
		setFillViewport(true);

		tabStrip = new SlidingTabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	/**
	 * Builds one tab per page and starts following the pager.
	 */
	public void setViewPager(ViewPager viewPager) {
		// Old tabs are removed even when the new pager is null, so passing null empties the row.
		tabStrip.removeAllViews();
		this.viewPager = viewPager;
		if (viewPager == null) {
			return;
		}
		// setOnPageChangeListener replaces any listener already set on the pager.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

		PagerAdapter adapter = viewPager.getAdapter();
		// 16dp turned into pixels for every side of each tab. For example, at a display density of
		// 2.0 this gives 32 px.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		TabClickListener clickListener = new TabClickListener(this);
		// A null adapter yields no tabs, but the strip is still given the current position below.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(clickListener);
			if (distributeEvenly) {
				// Width 0 with weight 1 splits the strip equally. For example, three tabs on a 900
				// px strip get 300 px each.
				tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			} else {
				tabStrip.addView(tab);
			}
			tab.setSelected(i == viewPager.getCurrentItem());
		}
		// An offset of 0 puts the indicator squarely under the current page's tab before any
		// scrolling happens.
		tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0F);
	}

	/**
	 * Scrolls so that the tab, moved on by positionOffset pixels, is at the left edge.
	 */
	void scrollToTab(int tabIndex, int positionOffset) {
		View tab = tabStrip.getChildAt(tabIndex);
		if (tab != null) {
			// For example, a tab whose left edge is at 400 px, with an offset of 50, scrolls the
			// view to x = 450. An index past the last tab returns null above and is ignored.
			scrollTo(tab.getLeft() + positionOffset, 0);
		}
	}
}
