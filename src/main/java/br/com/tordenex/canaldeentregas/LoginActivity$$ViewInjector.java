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
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements Injector<T> {
    /**
     * Every view is required, so a missing id fails at inject time. Clicks go through
     * DebouncingOnClickListener, so a rapid double tap on login sends one request.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.content_loading_progressbar, "field 'content_loading_progressbar'");
        target.content_loading_progressbar = finder.castView(view, R.id.content_loading_progressbar, "field 'content_loading_progressbar'");
        // The three buttons are looked up only to attach handlers. They have no fields in
        // LoginActivity.
        view = finder.findRequiredView(source, R.id.btnLogin, "method 'loginClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.loginClick(
                        );
                }
            });
        view = finder.findRequiredView(source, R.id.btnForgetPassword, "method 'forgetPasswordClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.forgetPasswordClick(
                        );
                }
            });
        view = finder.findRequiredView(source, R.id.btnNewUser, "method 'newUserClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    target.newUserClick(
                        );
                }
            });
    }

    /**
     * Clears only the three bound fields. The button listeners are left in place.
     */
    @Override public void reset(T target) {
        target.etEmail = null;
        target.etPassword = null;
        target.content_loading_progressbar = null;
    }
}
