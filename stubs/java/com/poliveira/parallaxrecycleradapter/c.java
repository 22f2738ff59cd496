// Stand-in for a parallax adapter library's adapter: a header view first, then the items of the
// item source (g). The RecyclerView does not scroll here, so the header stays in place and the
// scroll listener is not called.
package com.poliveira.parallaxrecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.br_2;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class c<T> extends RecyclerView.Adapter<br_2> {
  private static final int VIEW_TYPE_HEADER = -1;

  private List<T> data;
  private View header;
  private g source;

  public c(List<T> data) {
    this.data = data;
  }

  /** ≈ setParallaxHeader. */
  public void a(View header, RecyclerView view) {
    this.header = header;
  }

  /** ≈ implementRecyclerAdapterMethods. */
  public void a(g source) {
    this.source = source;
  }

  /** ≈ setOnParallaxScroll; the listener is never called here, so it is not kept. */
  public void a(f listener) {
  }

  /** ≈ setData. */
  public void a(List<T> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  /** ≈ getData. */
  public List<T> d() {
    return data;
  }

  /** The number of items, not counting the header. */
  @Override
  public int a() {
    return source != null ? source.a() : 0;
  }

  @Override
  public int getItemCount() {
    return a() + (header != null ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    return header != null && position == 0 ? VIEW_TYPE_HEADER : 0;
  }

  @Override
  public br_2 onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_HEADER) {
      if (header.getParent() != null)
        ((ViewGroup) header.getParent()).removeView(header);
      return new br_2(header) {
      };
    }
    return source.a(parent, viewType);
  }

  @Override
  public void onBindViewHolder(br_2 holder, int position) {
    if (header == null)
      source.a(holder, position);
    else if (position > 0)
      source.a(holder, position - 1);
  }
}
