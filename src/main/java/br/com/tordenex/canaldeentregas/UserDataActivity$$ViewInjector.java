/*
 * Binds the swipe container and seven EditTexts of UserDataActivity to its fields and wires
 * btnUpdate to saveDataAsync through a debouncing listener. inject looks each id up with
 * findRequiredView, so a layout lacking any of them fails at injection with an error naming the
 * field or method. reset nulls only the eight fields; the listener set on btnUpdate stays on that
 * view.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class UserDataActivity$$ViewInjector<T extends UserDataActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, T activity, Object source) {
        // Lookups run in field order, and the first missing id stops injection, leaving the later
        // fields unset.
        activity.swipe_container = finder.castView(
                finder.findRequiredView(source, R.id.swipe_container,
                        "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'");
        activity.etName = finder.castView(
                finder.findRequiredView(source, R.id.etName,
                        "field 'etName'"), R.id.etName, "field 'etName'");
        activity.etSurName = finder.castView(
                finder.findRequiredView(source, R.id.etSurName,
                        "field 'etSurName'"), R.id.etSurName, "field 'etSurName'");
        activity.etEmail = finder.castView(
                finder.findRequiredView(source, R.id.etEmail,
                        "field 'etEmail'"), R.id.etEmail, "field 'etEmail'");
        activity.etPhone1 = finder.castView(
                finder.findRequiredView(source, R.id.etPhone1,
                        "field 'etPhone1'"), R.id.etPhone1, "field 'etPhone1'");
        activity.etPhone2 = finder.castView(
                finder.findRequiredView(source, R.id.etPhone2,
                        "field 'etPhone2'"), R.id.etPhone2, "field 'etPhone2'");
        activity.etPassword = finder.castView(
                finder.findRequiredView(source, R.id.etPassword,
                        "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
        activity.etRepeatPassword = finder.castView(
                finder.findRequiredView(source, R.id.etRepeatPassword,
                        "field 'etRepeatPassword'"), R.id.etRepeatPassword, "field 'etRepeatPassword'");
        ((View) finder.findRequiredView(source, R.id.btnUpdate, "method 'saveDataAsync'"))
                .setOnClickListener(new UpdateClickListener(this, activity));
    }

    /**
     * After this, every field access on the activity meets null until inject runs again.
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

    /**
     * Calls saveDataAsync when btnUpdate is clicked. The debouncing base class ignores clicks that
     * come too close together, so a fast double tap does not start two saves.
     */
    static class UpdateClickListener
      extends DebouncingOnClickListener
    {
      final UserDataActivity$$ViewInjector injector;
      final UserDataActivity activity;

      /**
       * Holds both the injector that created it and the activity whose saveDataAsync it calls.
       */
      UpdateClickListener(UserDataActivity$$ViewInjector injector, UserDataActivity activity)
      {
        super();
        this.injector = injector;
        this.activity = activity;
      }

      @Override
      public void doClick(View view)
      {
        // Runs on the UI thread for a click that passed the debounce, and reads whatever text the
        // fields hold at that moment.
        activity.saveDataAsync();
      }
    }
}
