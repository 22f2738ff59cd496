// Stand-in for the support library's GridLayoutManager: the RecyclerView lays its items in
// spanCount rows (horizontal) or columns (vertical).
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
  final int spanCount;

  public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    // Below 1 becomes 1; GridLayoutManager throws.
    this.spanCount = Math.max(1, spanCount);
  }
}
