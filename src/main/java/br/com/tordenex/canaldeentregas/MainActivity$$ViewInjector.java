/*
 * ButterKnife injector that finds the view with id drawer_layout in the source and stores it, cast
 * to the field's type, in MainActivity.mDrawerLayout. reset clears the field again.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds MainActivity's drawer layout.
 */
public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the layout lacks the view, instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    }

    @Override public void reset(T target) {
        target.mDrawerLayout = null;
    }
}
