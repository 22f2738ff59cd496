package br.com.tordenex.canaldeentregas;

import android.view.View;
import android.widget.EditText;

import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserDataActivity$$ViewInjector<T extends UserDataActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, T activity, Object source) {
        activity.swipe_container = ((SwipeRefreshLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.swipe_container,
                        "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'"));
        activity.etName = ((EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etName,
                        "field 'etName'"), R.id.etName, "field 'etName'"));
        activity.etSurName = ((EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etSurName,
                        "field 'etSurName'"), R.id.etSurName, "field 'etSurName'"));
        activity.etEmail = ((EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etEmail,
                        "field 'etEmail'"), R.id.etEmail, "field 'etEmail'"));
        activity.etPhone1 = ((EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etPhone1,
                        "field 'etPhone1'"), R.id.etPhone1, "field 'etPhone1'"));
        activity.etPhone2 = ((EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etPhone2,
                        "field 'etPhone2'"), R.id.etPhone2, "field 'etPhone2'"));
        activity.etPassword = ((EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etPassword,
                        "field 'etPassword'"), R.id.etPassword, "field 'etPassword'"));
        activity.etRepeatPassword = ((EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etRepeatPassword,
                        "field 'etRepeatPassword'"), R.id.etRepeatPassword, "field 'etRepeatPassword'"));
        ((View) finder.findRequiredView(source, R.id.btnUpdate, "method 'saveDateAsync'"))
                .setOnClickListener(new UserDataActivity$$ViewInjector$1(this, activity));
    }

    /**
     * Clears the field references. The click listener set on btnUpdate is not removed here.
     */
    @Override
    public void reset(T activity) {
        activity.swipe_container = null;
        activity.etName = null;
        activity.etSurName = null;
        activity.etEmail = null;
        activity.etPhone1 = null;
        activity.etPhone2 = null;
        activity.etPassword = null;
        activity.etRepeatPassword = null;
    }
}
