// Stand-in for the support library's ActionBar.TabListener; only used as a type.
package android.support.v7.app;

public interface c {
}
