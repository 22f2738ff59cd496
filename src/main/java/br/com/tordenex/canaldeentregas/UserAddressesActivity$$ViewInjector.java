/*
 * Connects the four view fields of UserAddressesActivity to the views found in source, and nulls
 * them again on reset. Each lookup goes through findRequiredView, whose quoted description names
 * the field in the error ButterKnife raises when the id is absent. A layout missing any of these
 * ids therefore fails at injection rather than at first use.
 */
package br.com.tordenex.canaldeentregas;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserAddressesActivity$$ViewInjector<T extends UserAddressesActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, T activity, Object source) {
        activity.tvNoResults = finder.castView(
                finder.findRequiredView(source, R.id.tvNoResults,
                        "field 'tvNoResults'"), R.id.tvNoResults, "field 'tvNoResults'");
        activity.swipe_container = finder.castView(
                finder.findRequiredView(source, R.id.swipe_container,
                        "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'");
        activity.rvUserAddresses = finder.castView(
                finder.findRequiredView(source, R.id.rvUserAddresses,
                        "field 'rvUserAddresses'"), R.id.rvUserAddresses, "field 'rvUserAddresses'");
        activity.fabNewAddress = finder.castView(
                finder.findRequiredView(source, R.id.fabNewAddress,
                        "field 'fabNewAddress'"), R.id.fabNewAddress, "field 'fabNewAddress'");
    }

    @Override
    public void reset(T activity) {
        // After reset, any use of these view fields on the activity meets null until inject runs
        // again.
        activity.tvNoResults = null;
        activity.swipe_container = null;
        activity.rvUserAddresses = null;
        activity.fabNewAddress = null;
    }
}
