// Stand-in for the support library's LinearLayoutManager: the RecyclerView lays its items in one
// row or column; this finds item views by position.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  final int orientation;

  public LinearLayoutManager(Context context) {
    this(context, VERTICAL, false);
  }

  /** The items are always laid out in adapter order, so reverseLayout is not used. */
  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    // Any orientation is kept, while LinearLayoutManager throws for one that is neither HORIZONTAL
    // nor VERTICAL; populate lays any other value out vertically.
    this.orientation = orientation;
  }

  /** The first item whose view is at least partly on screen, or NO_POSITION. */
  public int findFirstVisibleItemPosition() {
    if (recyclerView == null)
      return RecyclerView.NO_POSITION;
    Rect visible = new Rect();
    for (RecyclerView.ViewHolder holder : recyclerView.holders) {
      if (holder.itemView.getVisibility() == View.VISIBLE && holder.itemView.getLocalVisibleRect(visible))
        return holder.position;
    }
    return RecyclerView.NO_POSITION;
  }

  public View findViewByPosition(int position) {
    if (recyclerView == null || position < 0 || position >= recyclerView.holders.size())
      return null;
    return recyclerView.holders.get(position).itemView;
  }
}
