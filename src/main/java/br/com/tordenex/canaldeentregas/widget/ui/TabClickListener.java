/*
 * Switches the ViewPager to the page of the clicked tab. The tab is found by comparing the clicked
 * view by identity against the strip's children, and a view not in the strip does nothing.
 */
package br.com.tordenex.canaldeentregas.widget.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	 TabClickListener(SlidingTabLayout layout) {
		this.tabLayout = layout;
	}
	
	final SlidingTabLayout tabLayout;
	
	 @Override
	 public void onClick(View v) {
	        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
	            if (v == tabLayout.tabStrip.getChildAt(i)) {
	                tabLayout.viewPager.setCurrentItem(i);
	                return;
	            }
	        }
	    }
}
