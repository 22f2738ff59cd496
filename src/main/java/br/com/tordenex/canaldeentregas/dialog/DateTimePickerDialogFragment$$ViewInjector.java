/*
 * Fills and clears the datePicker and timePicker fields of a DateTimePickerDialogFragment. inject
 * finds each required view by its id in source and casts it into the matching field, and reset
 * sets both fields back to null.
 */
package br.com.tordenex.canaldeentregas.dialog;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class DateTimePickerDialogFragment$$ViewInjector<T extends DateTimePickerDialogFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.datePicker = finder.castView(finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'"), R.id.datePicker, "field 'datePicker'");
    target.timePicker = finder.castView(finder.findRequiredView(source, R.id.timePicker, "field 'timePicker'"), R.id.timePicker, "field 'timePicker'");
  }

  @Override public void reset(T target) {
    target.datePicker = null;
    target.timePicker = null;
  }
}
