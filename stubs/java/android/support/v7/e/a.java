// Stand-in for the support library's ActionMode; android.support.v7.internal.a.h is the
// implementation.
package android.support.v7.e;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class a {
  /** ≈ getMenuInflater. */
  public abstract MenuInflater a();

  /** ≈ setSubtitle(int). */
  public abstract void a(int resId);

  /** ≈ setCustomView. */
  public abstract void a(View view);

  /** ≈ setSubtitle. */
  public abstract void a(CharSequence subtitle);

  /** ≈ setTitleOptionalHint; h keeps the hint in its bar. */
  public void a(boolean titleOptional) {
  }

  /** ≈ getMenu. */
  public abstract Menu b();

  /** ≈ setTitle(int). */
  public abstract void b(int resId);

  /** ≈ setTitle. */
  public abstract void b(CharSequence title);

  /** ≈ finish. */
  public abstract void c();

  /** ≈ invalidate. */
  public abstract void d();

  /** ≈ getTitle. */
  public abstract CharSequence f();

  /** ≈ getSubtitle. */
  public abstract CharSequence g();

  /** ≈ isTitleOptional. */
  public abstract boolean h();

  /** ≈ getCustomView. */
  public abstract View i();
}
