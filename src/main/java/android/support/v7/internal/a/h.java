package android.support.v7.internal.a;

import android.support.v7.internal.view.menu.j;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Forwards the events of the menu built in the constructor to the callback. c() clears the
 * callback, and after that menu events are ignored.
 */
public class h extends android.support.v7.e.a implements j {
  final g a;
  private android.support.v7.e.b b;
  private android.support.v7.internal.view.menu.i c;
  private WeakReference<View> d;

  public h(g owner, android.support.v7.e.b callback) {
    this.a = owner;
    this.b = callback;
    this.c = new android.support.v7.internal.view.menu.i(owner.b()).a(1);
    this.c.a(this);
  }

  @Override
  public void a(android.support.v7.internal.view.menu.i menu) {
    // Menu updates that arrive after c() are dropped, because c() sets the callback to null.
    if (this.b != null) {
      d();
      this.a.p.a();
    }
  }

  @Override
  public boolean a(android.support.v7.internal.view.menu.i menu, MenuItem item) {
    if (this.b != null)
      return this.b.a(this, item);
    return false;
  }

  @Override
  public MenuInflater a() {
    return new android.support.v7.internal.view.e(this.a.b());
  }

  @Override
  public void a(int resId) {
    b(this.a.j.getResources().getString(resId));
  }

  @Override
  public void a(View view) {
    this.a.p.setCustomView(view);
    this.d = new WeakReference<View>(view);
  }

  @Override
  public void a(CharSequence text) {
    this.a.p.setSubtitle(text);
  }

  @Override
  public void a(boolean titleOptional) {
    super.a(titleOptional);
    this.a.p.setTitleOptional(titleOptional);
  }

  @Override
  public Menu b() {
    return this.c;
  }

  @Override
  public void b(int resId) {
    a(this.a.j.getResources().getString(resId));
  }

  @Override
  public void b(CharSequence text) {
    this.a.p.setTitle(text);
  }

  @Override
  public void c() {
    // Only the instance the owner holds in a_3 may finish. A stale or repeated call returns
    // without touching the owner.
    if (this.a.a_3 != this)
      return;
    // Depending on g.b(D, E, false), the callback is either stored in the owner's b_3 and c, or
    // called now with this instance.
    if (!g.b(this.a.D, this.a.E, false)) {
      this.a.b_3 = this;
      this.a.c = this.b;
    } else {
      this.b.a(this);
    }
    this.b = null;
    this.a.k(false);
    this.a.p.b();
    // 32 is the accessibility event type for a window state change.
    this.a.o.a().sendAccessibilityEvent(32);
    this.a.m.setHideOnContentScrollEnabled(this.a.d);
    this.a.a_3 = null;
  }

  @Override
  public void d() {
    // The finally makes sure c.h() follows c.g(), even when the callback throws.
    this.c.g();
    try {
      this.b.b(this, this.c);
      return;
    } finally {
      this.c.h();
    }
  }

  public boolean e() {
    this.c.g();
    try {
      boolean bool = this.b.a(this, this.c);
      return bool;
    } finally {
      this.c.h();
    }
  }

  @Override
  public CharSequence f() {
    return this.a.p.getTitle();
  }

  @Override
  public CharSequence g() {
    return this.a.p.getSubtitle();
  }

  @Override
  public boolean h() {
    return this.a.p.d();
  }

  @Override
  public View i() {
    // The view is held weakly, so this returns null once the view has been collected or if it was
    // never set.
    if (this.d != null)
      return this.d.get();
    return null;
  }
}
