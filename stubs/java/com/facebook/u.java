// Stand-in for the Facebook SDK's initializer: there is no Facebook account here, so there is
// nothing to set up.
package com.facebook;

import android.content.Context;

public final class u {
  private u() {
  }

  /** ≈ sdkInitialize. */
  public static void a(Context context) {
  }
}
