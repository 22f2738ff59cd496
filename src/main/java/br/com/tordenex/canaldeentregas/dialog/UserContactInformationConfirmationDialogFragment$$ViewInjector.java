/*
 * Binds the three EditText fields of UserContactInformationConfirmationDialogFragment to views in
 * an inflated layout through ButterKnife. inject looks up each id in source with findRequiredView,
 * which fails with the given field description if the view is absent, and then casts it into the
 * matching field. reset sets the same three fields back to null.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.view.View;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserContactInformationConfirmationDialogFragment$$ViewInjector<T extends br.com.tordenex.canaldeentregas.dialog.UserContactInformationConfirmationDialogFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.etPhone1, "field 'etPhone1'");
    target.etPhone1 = finder.castView(view, R.id.etPhone1, "field 'etPhone1'");
    view = finder.findRequiredView(source, R.id.etPhone2, "field 'etPhone2'");
    target.etPhone2 = finder.castView(view, R.id.etPhone2, "field 'etPhone2'");
  }

  @Override public void reset(T target) {
    target.etEmail = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
  }
}
