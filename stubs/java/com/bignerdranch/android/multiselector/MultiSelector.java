// Stand-in for the multi-selection library's MultiSelector: keeps the selected adapter positions of
// a RecyclerView and marks its holders (SwappingHolder) as activated while they are selected.
package com.bignerdranch.android.multiselector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class MultiSelector {
  private final Set<Integer> selected = new TreeSet<>();
  private final Set<SwappingHolder> holders = Collections.newSetFromMap(new WeakHashMap<SwappingHolder, Boolean>());
  private boolean selectable;

  void add(SwappingHolder holder) {
    holders.add(holder);
  }

  /** Selection mode is on while an action mode runs (see ModalMultiSelectorCallback). */
  void setSelectable(boolean selectable) {
    this.selectable = selectable;
    refresh();
  }

  boolean isSelectable() {
    return selectable;
  }

  boolean isSelected(int position) {
    return selected.contains(position);
  }

  public void clearSelections() {
    selected.clear();
    refresh();
  }

  /** The selected positions, in ascending order. */
  public List<Integer> getSelectedPositions() {
    return new ArrayList<>(selected);
  }

  /** In selection mode, toggles the holder's item and returns true. */
  public boolean tapSelection(SwappingHolder holder) {
    if (!selectable)
      return false;
    setSelected(holder, !isSelected(holder.getAdapterPosition()));
    return true;
  }

  public void setSelected(SwappingHolder holder, boolean isSelected) {
    if (isSelected)
      selected.add(holder.getAdapterPosition());
    else
      selected.remove(holder.getAdapterPosition());
    holder.refresh();
  }

  private void refresh() {
    for (SwappingHolder holder : new ArrayList<>(holders))
      holder.refresh();
  }
}
