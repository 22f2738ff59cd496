// Stand-in for the parallax adapter library's ParallaxRecyclerAdapter: a header view first, then
// the items of the adapter methods. The RecyclerView does not scroll here, so the header stays in
// place and the scroll listener is not called.
package com.poliveira.parallaxrecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ParallaxRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /** The app's items under the header. */
  public interface RecyclerAdapterMethods {
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    int getItemCount();
  }

  public interface OnParallaxScroll {
    /** How far (0 to 1) the header has scrolled away. */
    void onParallaxScroll(float percentage, float offset, View parallax);
  }

  private static final int VIEW_TYPE_HEADER = -1;

  private List<T> data;
  private View header;
  private RecyclerAdapterMethods methods;

  public ParallaxRecyclerAdapter(List<T> data) {
    this.data = data;
  }

  public void setParallaxHeader(View header, RecyclerView view) {
    // The RecyclerView argument is ignored here, while the library uses it to follow scrolling and
    // move the header.
    this.header = header;
  }

  public void implementRecyclerAdapterMethods(RecyclerAdapterMethods methods) {
    this.methods = methods;
  }

  /** The listener is never called here, so it is not kept. */
  public void setOnParallaxScroll(OnParallaxScroll parallaxScroll) {
  }

  public void setData(List<T> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public List<T> getData() {
    return data;
  }

  @Override
  public int getItemCount() {
    return (methods != null ? methods.getItemCount() : 0) + (header != null ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    return header != null && position == 0 ? VIEW_TYPE_HEADER : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_HEADER) {
      if (header.getParent() != null)
        ((ViewGroup) header.getParent()).removeView(header);
      return new RecyclerView.ViewHolder(header) {
      };
    }
    return methods.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (header == null)
      methods.onBindViewHolder(holder, position);
    else if (position > 0)
      methods.onBindViewHolder(holder, position - 1);
  }
}
