/*
 * ButterKnife injector for MainFragment. inject finds the pager and tab strip views by id in the
 * given source and assigns them to the fragment's fields, and reset sets both back to null so the
 * fragment does not keep the views.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds MainFragment's pager and its tabs.
 */
public class MainFragment$$ViewInjector<T extends MainFragment> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        // The lookups run one after another, so a missing sliding_tabs view fails after mViewPager
        // has already been set.
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
        target.mSlidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
    }

    @Override public void reset(T target) {
        target.mViewPager = null;
        target.mSlidingTabs = null;
    }
}
