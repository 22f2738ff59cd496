/*
 * Fills and clears the etEmail field of a ForgetPasswordDialogFragment. inject finds the required
 * view with that id in source and casts it into the field, and reset sets the field back to null.
 */
package br.com.tordenex.canaldeentregas.dialog;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ForgetPasswordDialogFragment$$ViewInjector<T extends ForgetPasswordDialogFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.etEmail = finder.castView(finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'"), R.id.etEmail, "field 'etEmail'");
  }

  @Override public void reset(T target) {
    target.etEmail = null;
  }
}
