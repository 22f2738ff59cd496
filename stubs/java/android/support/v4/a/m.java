// Stand-in for the support library's LocalBroadcastManager under its renamed name; the work is
// done in android.support.v4.content.LocalBroadcastManager.
package android.support.v4.a;

import android.content.Context;

import android.support.v4.content.LocalBroadcastManager;

public class m extends LocalBroadcastManager {
  public m(Context context) {
    super(context);
  }

  /** ≈ getInstance. */
  public static m a(Context context) {
    return (m) getInstance(context);
  }
}
