// Stand-in for a floating action button library's menu listener.
package com.getbase.floatingactionbutton;

public interface c {
  /** The menu was expanded. */
  void a();

  /** The menu was collapsed. */
  void b();
}
