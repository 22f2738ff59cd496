package br.com.tordenex.canaldeentregas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.getbase.floatingactionbutton.AddFloatingActionButton;

public class UserAddressesActivity$$ViewInjector<T extends UserAddressesActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, T activity, Object source) {
        activity.tvNoResults = ((TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tvNoResults,
                        "field 'tvNoResults'"), R.id.tvNoResults, "field 'tvNoResults'"));
        activity.swipe_container = ((SwipeRefreshLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.swipe_container,
                        "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'"));
        activity.rvUserAddresses = ((RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rvUserAddresses,
                        "field 'rvUserAddresses'"), R.id.rvUserAddresses, "field 'rvUserAddresses'"));
        activity.fabNewAddress = ((AddFloatingActionButton) finder.castView(
                (View) finder.findRequiredView(source, R.id.fabNewAddress,
                        "field 'fabNewAddress'"), R.id.fabNewAddress, "field 'fabNewAddress'"));
    }

    /**
     * Drops the view references so the activity no longer holds them.
     */
    @Override
    public void reset(T activity) {
        activity.tvNoResults = null;
        activity.swipe_container = null;
        activity.rvUserAddresses = null;
        activity.fabNewAddress = null;
    }
}
