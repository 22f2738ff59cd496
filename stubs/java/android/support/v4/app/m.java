// Stand-in for the support library's FragmentManager: wraps the framework FragmentManager.
package android.support.v4.app;

public class m {
  final android.app.FragmentManager manager;

  m(android.app.FragmentManager manager) {
    this.manager = manager;
  }

  /** ≈ beginTransaction. */
  public FragmentTransaction a() {
    return new FragmentTransaction(manager.beginTransaction());
  }

  /** ≈ findFragmentById. */
  public Fragment a(int id) {
    return (Fragment) manager.findFragmentById(id);
  }
}
