/*
 * Binds the two TextViews of a list row to its AddressViewHolder, failing with a field-named error
 * if the row layout lacks text1 or text2, and clears both on reset.
 */
package br.com.tordenex.canaldeentregas;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserAddressesActivity$AddressesAdapter$AddressViewHolder$$ViewInjector<T extends UserAddressesActivity.AddressesAdapter.AddressViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T holder, Object source) {
        // Reached from the holder's constructor through ButterKnife.inject, with the row view as
        // source.
        holder.text1 = finder.castView(
                finder.findRequiredView(source, R.id.text1, "field 'text1'"),
                R.id.text1, "field 'text1'");
        holder.text2 = finder.castView(
                finder.findRequiredView(source, R.id.text2, "field 'text2'"),
                R.id.text2, "field 'text2'");
    }

    @Override
    public void reset(T holder) {
        holder.text1 = null;
        holder.text2 = null;
    }
}
