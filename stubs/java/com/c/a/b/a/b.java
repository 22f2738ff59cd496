// Stand-in for an image loader's failure reason.
package com.c.a.b.a;

public class b {
  private final Throwable cause;

  public b(Throwable cause) {
    this.cause = cause;
  }

  public Throwable getCause() {
    return cause;
  }
}
