// Stand-in for the support library's ActionBar.Tab: the type that
// android.support.v7.internal.a.i implements.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class b {
  /** ≈ getPosition. */
  public abstract int a();

  /** ≈ getIcon. */
  public abstract Drawable b();

  /** ≈ getText. */
  public abstract CharSequence c();

  /** ≈ getCustomView. */
  public abstract View d();

  /** ≈ select. */
  public abstract void e();

  /** ≈ getContentDescription. */
  public abstract CharSequence f();
}
