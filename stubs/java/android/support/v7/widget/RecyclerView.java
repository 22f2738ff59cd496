// Stand-in for the support library's RecyclerView: a plain LinearLayout that creates, binds and
// shows every item of its adapter, and shows them again when the adapter reports a change.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
  public static final int NO_POSITION = -1;

  public abstract static class Adapter<VH extends ViewHolder> {
    private RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getItemViewType(int position) {
      return 0;
    }

    public final void notifyDataSetChanged() {
      // Rebuilds every item view at once, while RecyclerView only requests a layout and rebinds
      // its items in that later pass.
      if (recyclerView != null)
        recyclerView.populate();
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;
    int position = NO_POSITION;

    public ViewHolder(View itemView) {
      if (itemView == null)
        throw new IllegalArgumentException("itemView may not be null");
      this.itemView = itemView;
    }

    /** The adapter position this holder shows, or NO_POSITION before it is bound. */
    public final int getAdapterPosition() {
      return position;
    }
  }

  public abstract static class LayoutManager {
    RecyclerView recyclerView;

    /** Called each time the RecyclerView has laid out its items. */
    public void onLayoutCompleted() {
    }
  }

  public abstract static class ItemDecoration {
    /** Draws over the items. */
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
    }
  }

  private Adapter adapter;
  private LayoutManager layoutManager;
  private final List<ItemDecoration> decorations = new ArrayList<>();
  final List<ViewHolder> holders = new ArrayList<>();

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setLayoutManager(LayoutManager layoutManager) {
    if (this.layoutManager != null)
      this.layoutManager.recyclerView = null;
    this.layoutManager = layoutManager;
    // A manager still set on another RecyclerView is taken over silently here, where RecyclerView
    // throws IllegalArgumentException.
    if (layoutManager != null)
      layoutManager.recyclerView = this;
    populate();
  }

  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public void setAdapter(Adapter adapter) {
    if (this.adapter != null)
      this.adapter.recyclerView = null;
    this.adapter = adapter;
    if (adapter != null)
      adapter.recyclerView = this;
    populate();
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void addItemDecoration(ItemDecoration decoration) {
    decorations.add(decoration);
    invalidate();
  }

  /** The holder of an item view, or null for a view that is not an item. */
  public ViewHolder getChildViewHolder(View child) {
    // RecyclerView throws IllegalArgumentException for a view that is not its child; here any view
    // that is not an item gives null, and grid item views, which sit in row layouts, are still
    // found.
    for (ViewHolder holder : holders) {
      if (holder.itemView == child)
        return holder;
    }
    return null;
  }

  /** Creates and binds a holder for every item. A grid lays its items in rows of LinearLayouts. */
  @SuppressWarnings("unchecked")
  void populate() {
    removeAllViews();
    holders.clear();
    if (adapter == null)
      return;
    int spans = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    boolean horizontal = layoutManager instanceof LinearLayoutManager
        && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
    setOrientation(horizontal && spans == 1 ? HORIZONTAL : VERTICAL);
    List<LinearLayout> rows = new ArrayList<>();
    for (int position = 0; position < adapter.getItemCount(); position++) {
      ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
      holder.position = position;
      adapter.onBindViewHolder(holder, position);
      holders.add(holder);
      if (spans == 1) {
        addView(holder.itemView);
        continue;
      }
      // A horizontal grid fills its rows in turn; a vertical one fills each row before the next.
      int row = horizontal ? position % spans : position / spans;
      while (rows.size() <= row) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(HORIZONTAL);
        rows.add(rowLayout);
        addView(rowLayout);
      }
      rows.get(row).addView(holder.itemView);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (layoutManager != null)
      layoutManager.onLayoutCompleted();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (ItemDecoration decoration : decorations)
      decoration.onDrawOver(canvas, this);
  }
}
