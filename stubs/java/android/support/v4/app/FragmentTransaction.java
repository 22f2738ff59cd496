// Stand-in for the support library's FragmentTransaction: wraps the framework one.
package android.support.v4.app;

public class FragmentTransaction {
  private final android.app.FragmentTransaction transaction;

  FragmentTransaction(android.app.FragmentTransaction transaction) {
    this.transaction = transaction;
  }

  /** ≈ replace(containerViewId, fragment). */
  public FragmentTransaction b(int containerViewId, Fragment fragment) {
    transaction.replace(containerViewId, fragment);
    return this;
  }

  /** ≈ commit. */
  public int b() {
    return transaction.commit();
  }
}
