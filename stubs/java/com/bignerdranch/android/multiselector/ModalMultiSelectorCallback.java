// Stand-in for the multi-selection library's ModalMultiSelectorCallback: selection mode is on
// while the action mode runs.
package com.bignerdranch.android.multiselector;

import android.support.v7.view.ActionMode;
import android.view.Menu;

public abstract class ModalMultiSelectorCallback implements ActionMode.Callback {
  private final MultiSelector selector;

  public ModalMultiSelectorCallback(MultiSelector selector) {
    this.selector = selector;
  }

  /** Turns selection mode on. */
  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    selector.setSelectable(true);
    return false;
  }

  /** Selection mode ends and the selection is cleared. */
  @Override
  public void onDestroyActionMode(ActionMode mode) {
    selector.setSelectable(false);
    selector.clearSelections();
  }
}
