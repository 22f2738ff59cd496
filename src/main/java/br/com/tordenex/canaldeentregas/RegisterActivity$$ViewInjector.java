/*
 * ButterKnife injector for RegisterActivity. It binds the name, e-mail and password fields by id
 * and hooks the btnRegister view to registerClick through a DebouncingOnClickListener. reset
 * clears only the three fields, so the click listener stays on the button.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the three fields of the new account form and its register button.
 */
public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.btnRegister, "method 'registerClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap starts only one registration.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View clickedView
                ) {
                    // The clicked view is not passed on, which matches registerClick's empty
                    // parameter list.
                    target.registerClick(
                        );
                }
            });
    }

    @Override public void reset(T target) {
        target.etName = null;
        target.etEmail = null;
        target.etPassword = null;
    }
}
