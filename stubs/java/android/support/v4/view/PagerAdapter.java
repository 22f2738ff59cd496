// Stand-in for the support library's PagerAdapter: supplies the pages of a ViewPager.
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
  public abstract int getCount();

  public CharSequence getPageTitle(int position) {
    return null;
  }

  /** Fills the page container that the ViewPager made for this position. */
  public abstract void instantiateItem(ViewGroup container, int position);
}
