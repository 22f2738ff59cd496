// Stand-in for a multi-selection library's selectable view holder: in selection mode its item
// view takes the selection background and is activated while selected.
package com.a.a.a;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.br_2;
import android.view.View;

public abstract class h extends br_2 {
  private final b selector;
  private final Drawable defaultBackground;
  private Drawable selectionBackground;

  public h(View itemView, b selector) {
    super(itemView);
    this.selector = selector;
    this.defaultBackground = itemView.getBackground();
    selector.add(this);
  }

  /** ≈ setSelectionModeBackgroundDrawable. */
  public void a(Drawable background) {
    selectionBackground = background;
    refresh();
  }

  void refresh() {
    boolean selectable = selector.isSelectable();
    itemView.setBackground(selectable && selectionBackground != null ? selectionBackground : defaultBackground);
    itemView.setActivated(selectable && selector.isSelected(getAdapterPosition()));
  }
}
