/*
 * ButterKnife injector for NavigationDrawerFragment that fills five fields from views found by id
 * in the source: the menu list and the header's ppvUser, name, e-mail and points views. reset sets
 * all five back to null. Any field added to inject must also be cleared there.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds the drawer's menu list and the user header.
 */
public class NavigationDrawerFragment$$ViewInjector<T extends NavigationDrawerFragment> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // Bindings run in this order. If a required view is missing, its lookup fails, the fields
        // after it stay unset, and the earlier ones keep their views.
        view = finder.findRequiredView(source, R.id.lvMenu, "field 'mDrawerListView'");
        target.mDrawerListView = finder.castView(view, R.id.lvMenu, "field 'mDrawerListView'");
        view = finder.findRequiredView(source, R.id.ppvUser, "field 'ppvUser'");
        target.ppvUser = finder.castView(view, R.id.ppvUser, "field 'ppvUser'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
        view = finder.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'");
        target.tvPoints = finder.castView(view, R.id.tvPoints, "field 'tvPoints'");
    }

    @Override public void reset(T target) {
        target.mDrawerListView = null;
        target.ppvUser = null;
        target.tvName = null;
        target.tvEmail = null;
        target.tvPoints = null;
    }
}
