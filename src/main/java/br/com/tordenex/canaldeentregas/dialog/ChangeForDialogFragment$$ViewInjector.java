/*
 * Fills and clears the etChangeFor field of a ChangeForDialogFragment. inject finds the required
 * view with that id in source and casts it into the field, and reset sets the field back to null.
 */
package br.com.tordenex.canaldeentregas.dialog;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ChangeForDialogFragment$$ViewInjector<T extends ChangeForDialogFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.etChangeFor = finder.castView(finder.findRequiredView(source, R.id.etChangeFor, "field 'etChangeFor'"), R.id.etChangeFor, "field 'etChangeFor'");
  }

  @Override public void reset(T target) {
    target.etChangeFor = null;
  }
}
