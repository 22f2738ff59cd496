// Stand-in for the support library's multidex application base: a plain Application, since the
// JVM has no dex limit.
package android.support.a;

import android.app.Application;

public class e extends Application {
}
