// Stand-in for the support library's RecyclerView.ViewHolder under its renamed name.
package android.support.v7.widget;

import android.view.View;

public abstract class br_2 extends RecyclerView.ViewHolder {
  public br_2(View itemView) {
    super(itemView);
  }
}
