// Stand-in for the support library's DialogFragment, built on the framework DialogFragment.
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {
  /** ≈ show. */
  public void a(m manager, String tag) {
    show(manager.manager, tag);
  }

  public void show(m manager, String tag) {
    show(manager.manager, tag);
  }
}
