/*
 * Binds an EditAddressActivity to its layout the same way. Nine required views are found in
 * source, cast and stored on the target. The search and save buttons then get debounced listeners
 * that call searchCepClick and saveAddressClick. reset nulls the nine fields again.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds EditAddressActivity's views and its two click handlers.
 */
public class EditAddressActivity$$ViewInjector<T extends EditAddressActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // Bound first; the activity's fetch tasks take this layout for their progress display.
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
        target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
        view = finder.findRequiredView(source, R.id.etCEP, "field 'etCEP'");
        target.etCEP = finder.castView(view, R.id.etCEP, "field 'etCEP'");
        // The three spinners bound here are the state, city and neighborhood choices that the
        // activity fills in turn.
        view = finder.findRequiredView(source, R.id.spnState, "field 'spnState'");
        target.spnState = finder.castView(view, R.id.spnState, "field 'spnState'");
        view = finder.findRequiredView(source, R.id.spnCity, "field 'spnCity'");
        target.spnCity = finder.castView(view, R.id.spnCity, "field 'spnCity'");
        view = finder.findRequiredView(source, R.id.spnNeighborhood, "field 'spnNeighborhood'");
        target.spnNeighborhood = finder.castView(view, R.id.spnNeighborhood, "field 'spnNeighborhood'");
        view = finder.findRequiredView(source, R.id.etStreet, "field 'etStreet'");
        target.etStreet = finder.castView(view, R.id.etStreet, "field 'etStreet'");
        view = finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.etNumber, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.etComplement, "field 'etComplement'");
        target.etComplement = finder.castView(view, R.id.etComplement, "field 'etComplement'");
        // Last field; the two lookups after it only attach listeners.
        view = finder.findRequiredView(source, R.id.cbPrimary, "field 'cbPrimary'");
        target.cbPrimary = finder.castView(view, R.id.cbPrimary, "field 'cbPrimary'");
        // The button is not stored, only given a listener, and a missing id throws here after
        // every field is already set.
        view = finder.findRequiredView(source, R.id.btnSearchCep, "method 'searchCepClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    // Quick repeated taps are dropped by the debouncing listener, so one burst of
                    // taps starts one search.
                    target.searchCepClick(
                        );
                }
            });
        view = finder.findRequiredView(source, R.id.btnSave, "method 'saveAddressClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    // Save goes through the same debounce, so a double tap does not send the
                    // address twice.
                    target.saveAddressClick(
                        );
                }
            });
    }

    /**
     * Leaves the two button listeners in place.
     */
    @Override public void reset(T target) {
        target.swipe_container = null;
        target.etCEP = null;
        target.spnState = null;
        target.spnCity = null;
        target.spnNeighborhood = null;
        target.etStreet = null;
        target.etNumber = null;
        target.etComplement = null;
        target.cbPrimary = null;
    }
}
