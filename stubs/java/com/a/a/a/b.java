// Stand-in for a multi-selection library's selector: keeps the selected adapter positions of a
// RecyclerView and marks its holders (h) as activated while they are selected.
package com.a.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class b {
  private final Set<Integer> selected = new TreeSet<>();
  private final Set<h> holders = Collections.newSetFromMap(new WeakHashMap<h, Boolean>());
  private boolean selectable;

  void add(h holder) {
    holders.add(holder);
  }

  /** Selection mode is on while an action mode runs (see a). */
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

  /** ≈ clearSelections. */
  public void a() {
    selected.clear();
    refresh();
  }

  /** The selected positions, in ascending order. */
  public List<Integer> b() {
    return new ArrayList<>(selected);
  }

  /** ≈ tapSelection: in selection mode, toggles the holder's item and returns true. */
  public boolean a(h holder) {
    if (!selectable)
      return false;
    a(holder, !isSelected(holder.getAdapterPosition()));
    return true;
  }

  /** ≈ setSelected. */
  public void a(h holder, boolean isSelected) {
    if (isSelected)
      selected.add(holder.getAdapterPosition());
    else
      selected.remove(holder.getAdapterPosition());
    holder.refresh();
  }

  private void refresh() {
    for (h holder : new ArrayList<>(holders))
      holder.refresh();
  }
}
