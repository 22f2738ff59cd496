// Stand-in for the multi-selection library's SwappingHolder: in selection mode its item view takes
// the selection background and is activated while selected.
package com.bignerdranch.android.multiselector;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SwappingHolder extends RecyclerView.ViewHolder {
  private final MultiSelector selector;
  private final Drawable defaultBackground;
  private Drawable selectionBackground;

  public SwappingHolder(View itemView, MultiSelector selector) {
    super(itemView);
    this.selector = selector;
    this.defaultBackground = itemView.getBackground();
    selector.add(this);
  }

  public void setSelectionModeBackgroundDrawable(Drawable background) {
    selectionBackground = background;
    refresh();
  }

  void refresh() {
    boolean selectable = selector.isSelectable();
    itemView.setBackground(selectable && selectionBackground != null ? selectionBackground : defaultBackground);
    itemView.setActivated(selectable && selector.isSelected(getAdapterPosition()));
  }
}
