// Stand-in for an image loader's loading listener.
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a {
  /** Loading started. */
  void a(String imageUri, View view);

  /** Loading finished; the bitmap is shown. */
  void a(String imageUri, View view, Bitmap loadedImage);

  /** Loading failed. */
  void a(String imageUri, View view, com.c.a.b.a.b failReason);

  /** Loading was cancelled: the view was given another URL meanwhile. */
  void b(String imageUri, View view);
}
