// Stand-in for a renamed copy of guava's Preconditions: hands on to
// com.google.common.base.Preconditions.
package com.google.a.a;

import com.google.common.base.Preconditions;

public final class a {
  private a() {
  }

  /** ≈ checkNotNull. */
  public static <T> T a(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  /** ≈ checkArgument. */
  public static void a(boolean expression) {
    Preconditions.checkArgument(expression);
  }

  /** ≈ checkArgument with a message. */
  public static void a(boolean expression, Object errorMessage) {
    Preconditions.checkArgument(expression, errorMessage);
  }
}
