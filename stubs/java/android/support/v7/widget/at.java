// Stand-in for the support library's RecyclerView.Adapter under its renamed name: a() is the item
// count, a(ViewGroup, int) creates a holder and a(br_2, int) binds one.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class at extends RecyclerView.Adapter<br_2> {
  @Override
  public abstract int a();

  public abstract br_2 a(ViewGroup parent, int viewType);

  public abstract void a(br_2 holder, int position);

  @Override
  public final int getItemCount() {
    return a();
  }

  @Override
  public final br_2 onCreateViewHolder(ViewGroup parent, int viewType) {
    return a(parent, viewType);
  }

  @Override
  public final void onBindViewHolder(br_2 holder, int position) {
    a(holder, position);
  }
}
