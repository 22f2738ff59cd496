// Stand-in for the Facebook SDK's login callback.
package com.facebook;

public interface m<T> {
  /** ≈ onSuccess. */
  void a(T result);

  /** ≈ onCancel. */
  void a();

  /** ≈ onError. */
  void a(p error);
}
