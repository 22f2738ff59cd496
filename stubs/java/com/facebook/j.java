// Stand-in for the Facebook SDK's callback manager factory.
package com.facebook;

public final class j {
  private j() {
  }

  /** ≈ create. */
  public static i a() {
    return new i();
  }
}
