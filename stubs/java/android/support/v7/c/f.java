// Stand-in for the support library's Palette listener.
package android.support.v7.c;

public interface f {
  /** ≈ onGenerated. */
  void a(e palette);
}
