// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment, added through
// the given fragment manager into the page's container.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class q extends PagerAdapter {
  private final m fragmentManager;

  public q(m fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public abstract Fragment getItem(int position);

  @Override
  public void instantiateItem(ViewGroup container, int position) {
    String tag = "page:" + ((View) container.getParent()).getId() + ":" + position;
    android.app.FragmentTransaction transaction = fragmentManager.manager.beginTransaction();
    // A fragment restored with its host has lost its container, so a fresh one takes its place.
    android.app.Fragment restored = fragmentManager.manager.findFragmentByTag(tag);
    if (restored != null)
      transaction.remove(restored);
    transaction.add(container.getId(), getItem(position), tag).commit();
  }
}
