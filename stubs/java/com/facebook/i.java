// Stand-in for the Facebook SDK's callback manager: no Facebook activity ever returns a result
// here, so none is handled.
package com.facebook;

import android.content.Intent;

public class i {
  /** ≈ onActivityResult: true when the result was a Facebook one. */
  public boolean a(int requestCode, int resultCode, Intent data) {
    return false;
  }
}
