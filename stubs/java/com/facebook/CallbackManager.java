// Stand-in for the Facebook SDK's CallbackManager and its Factory: no Facebook activity ever
// returns a result here, so none is handled.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
  /** True when the result was a Facebook one. */
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  final class Factory {
    private Factory() {
    }

    public static CallbackManager create() {
      return new CallbackManager() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
          return false;
        }
      };
    }
  }
}
