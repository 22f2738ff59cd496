package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * <p>
 * Esta é uma classe gerada pela biblioteca ButterKnife.
 * No arquivo é feito o 'bind' das views do arquivo XML correspondente a esta Activity e os respectivos objetos
 * que mapeiam estas views dentro do Java. Listeners de onClick também são criados aqui.
 * </p>
 * Generated code from Butter Knife. Do not modify!
 */
public class LandingActivity$$ViewInjector<T extends LandingActivity> implements Injector<T> {
    /**
     * Every view is required, so a layout that lacks one of these ids fails here instead of
     * leaving a null field. DebouncingOnClickListener drops rapid repeat taps, so a double tap
     * starts one location request or one LoginActivity, not two.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnFastOrder, "field 'btnFastOrder' and method 'fastOrderClick'");
        target.btnFastOrder = finder.castView(view, R.id.btnFastOrder, "field 'btnFastOrder'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.fastOrderClick(
                        );
                }
            });
        view = finder.findRequiredView(source, R.id.btnOthersOptions, "field 'btnOthersOptions' and method 'othersOptionsClick'");
        target.btnOthersOptions = finder.castView(view, R.id.btnOthersOptions, "field 'btnOthersOptions'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.othersOptionsClick(
                        );
                }
            });
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'loginClick'");
        target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.loginClick(
                        );
                }
            });
        // The progress bar only gets a field, with no click handler. LoadAddressTask uses it.
        view = finder.findRequiredView(source, R.id.content_loading_progressbar, "field 'content_loading_progressbar'");
        target.content_loading_progressbar = finder.castView(view, R.id.content_loading_progressbar, "field 'content_loading_progressbar'");
    }

    /**
     * Clears the four fields only. The click listeners stay on the views.
     */
    @Override public void reset(T target) {
        target.btnFastOrder = null;
        target.btnOthersOptions = null;
        target.btnLogin = null;
        target.content_loading_progressbar = null;
    }
}
