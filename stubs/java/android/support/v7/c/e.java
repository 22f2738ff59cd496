// Stand-in for the support library's Palette: takes the average colour of a bitmap's opaque
// pixels and a darker variant of it.
package android.support.v7.c;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public final class e {
  private final Integer average;

  private e(Integer average) {
    this.average = average;
  }

  /** ≈ generateAsync: the listener gets the palette later, on the main looper. */
  public static void a(Bitmap bitmap, final f listener) {
    final e palette = new e(averageColor(bitmap));
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.a(palette);
      }
    });
  }

  /** The average colour, or defaultColor when the bitmap had no opaque pixel. */
  public int b(int defaultColor) {
    return average != null ? average : defaultColor;
  }

  /** The average colour at half brightness, or defaultColor when there is none. */
  public int a(int defaultColor) {
    if (average == null)
      return defaultColor;
    return Color.rgb(Color.red(average) / 2, Color.green(average) / 2, Color.blue(average) / 2);
  }

  private static Integer averageColor(Bitmap bitmap) {
    long red = 0, green = 0, blue = 0, count = 0;
    // Every pixel of a small bitmap; a grid of about 100 x 100 samples of a large one.
    int stepX = Math.max(1, bitmap.getWidth() / 100);
    int stepY = Math.max(1, bitmap.getHeight() / 100);
    for (int y = 0; y < bitmap.getHeight(); y += stepY) {
      for (int x = 0; x < bitmap.getWidth(); x += stepX) {
        int pixel = bitmap.getPixel(x, y);
        if (Color.alpha(pixel) < 128)
          continue;
        red += Color.red(pixel);
        green += Color.green(pixel);
        blue += Color.blue(pixel);
        count++;
      }
    }
    if (count == 0)
      return null;
    return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
  }
}
