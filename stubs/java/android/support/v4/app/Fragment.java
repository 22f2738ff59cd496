// Stand-in for the support library's Fragment, built on the framework Fragment. The framework
// lifecycle calls reach the renamed members that the app overrides.
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

public class Fragment extends android.app.Fragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    a(savedInstanceState);
  }

  /** ≈ onCreate. */
  public void a(Bundle savedInstanceState) {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    d(savedInstanceState);
  }

  /** ≈ onActivityCreated. */
  public void d(Bundle savedInstanceState) {
  }

  @Override
  public void onResume() {
    super.onResume();
    e();
  }

  /** ≈ onResume. */
  public void e() {
  }

  @Override
  public void onPause() {
    super.onPause();
    f();
  }

  /** ≈ onPause. */
  public void f() {
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    e(outState);
  }

  /** ≈ onSaveInstanceState. */
  public void e(Bundle outState) {
  }

  @Override
  public void onDetach() {
    super.onDetach();
    d();
  }

  /** ≈ onDetach. */
  public void d() {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return a(item);
  }

  /** ≈ onOptionsItemSelected. */
  public boolean a(MenuItem item) {
    return false;
  }

  /** ≈ getString. */
  public final String a(int resId) {
    return getString(resId);
  }

  /** ≈ startActivity. */
  public void a(Intent intent) {
    startActivity(intent);
  }

  /** ≈ setHasOptionsMenu. */
  public final void d(boolean hasMenu) {
    setHasOptionsMenu(hasMenu);
  }

  /** ≈ setArguments. */
  public final void g(Bundle args) {
    setArguments(args);
  }

  /** ≈ getArguments. */
  public final Bundle i() {
    return getArguments();
  }

  /** ≈ getActivity; the host is always a FragmentActivity. */
  public final FragmentActivity j() {
    return (FragmentActivity) getActivity();
  }

  /** ≈ getResources. */
  public final Resources k() {
    return getResources();
  }

  /** ≈ getFragmentManager. */
  public final m l() {
    return new m(getFragmentManager());
  }

  /** ≈ getChildFragmentManager. */
  public final m m() {
    return new m(getChildFragmentManager());
  }

  /** ≈ isAdded. */
  public final boolean n() {
    return isAdded();
  }
}
