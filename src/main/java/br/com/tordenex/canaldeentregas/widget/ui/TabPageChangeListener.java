/*
 * Keeps the tab strip in step with the ViewPager and forwards each event to the layout's optional
 * pageChangeListener. Scrolling moves the indicator and scrolls the tab row. Selection marks only
 * the matching tab view as selected.
 */
package br.com.tordenex.canaldeentregas.widget.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	 /**
	  * The last reported scroll state, which onPageSelected uses to tell a settled page change
	  * from one still in motion.
	  */
	 private int scrollState;
	 
	 TabPageChangeListener(SlidingTabLayout layout) {
		this.tabLayout = layout;
	}
	
	final SlidingTabLayout tabLayout;
	
	 @Override
	 public void onPageScrolled(int position, float positionOffset,
	            int positionOffsetPixels) {
	        int tabStripChildCount = tabLayout.tabStrip.getChildCount();
	        // Positions outside the strip's children are dropped, so onDraw never looks up a
	        // missing child.
	        if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
	            return;
	        }
	
	        tabLayout.tabStrip.onPageScrolled(position, positionOffset);
	
	        View selectedTitle = tabLayout.tabStrip.getChildAt(position);
	        // Converts the scroll fraction into pixels of the current tab's width, e.g. 0.5 of a
	        // 200 px tab gives 100.
	        int extraOffset = (selectedTitle != null)
	                ? (int) (positionOffset * selectedTitle.getWidth())
	                : 0;
	        tabLayout.scrollToTab(position, extraOffset);
	
	        if (tabLayout.pageChangeListener != null) {
	            tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	        }
	    }
	    
	    @Override
	    public void onPageScrollStateChanged(int state) {
	        scrollState = state;
	        
	        if (tabLayout.pageChangeListener != null){
	        	tabLayout.pageChangeListener.onPageScrollStateChanged(state);
	        }
	    }
	
	    @Override
	    public void onPageSelected(int position) {
	        // When the pager is idle, the indicator and tab row are placed here. While scrolling,
	        // onPageScrolled keeps doing that.
	        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
	            tabLayout.tabStrip.onPageScrolled(position, 0F);
	            tabLayout.scrollToTab(position, 0);
	        }
	        
	        for(int i = 0; i < tabLayout.tabStrip.getChildCount(); i++){
	        	View v = tabLayout.tabStrip.getChildAt(i);
	        	v.setSelected(position == i);
	        }
	        
	        if (tabLayout.pageChangeListener != null) {
	            tabLayout.pageChangeListener.onPageSelected(position);
	        }
	    }
}
