// Stand-in for the support library's SwipeRefreshLayout.OnRefreshListener under its renamed name:
// a() is the refresh call.
package android.support.v4.widget;

public interface ba extends SwipeRefreshLayout.OnRefreshListener {
  void a();

  @Override
  default void onRefresh() {
    a();
  }
}
