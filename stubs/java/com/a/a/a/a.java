// Stand-in for a multi-selection library's action mode callback: selection mode is on while the
// action mode runs.
package com.a.a.a;

import android.view.Menu;

public abstract class a implements android.support.v7.e.b {
  private final b selector;

  public a(b selector) {
    this.selector = selector;
  }

  /** ≈ onPrepareActionMode: turns selection mode on. */
  @Override
  public boolean b(android.support.v7.e.a mode, Menu menu) {
    selector.setSelectable(true);
    return false;
  }

  /** ≈ onDestroyActionMode: selection mode ends and the selection is cleared. */
  @Override
  public void a(android.support.v7.e.a mode) {
    selector.setSelectable(false);
    selector.a();
  }
}
