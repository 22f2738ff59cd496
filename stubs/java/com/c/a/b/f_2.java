// Stand-in for an image loader: downloads the URL with HttpURLConnection on a background thread,
// decodes it with BitmapFactory and shows it in the ImageView on the main looper.
package com.c.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
  private static f_2 instance;

  private final ExecutorService executor = Executors.newFixedThreadPool(3);
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final LruCache<String, Bitmap> memoryCache = new LruCache<>(32);
  /** The URL each view waits for; a newer request for the same view cancels the older one. */
  private final Map<ImageView, String> requests = new WeakHashMap<>();

  /** ≈ getInstance. */
  public static synchronized f_2 a() {
    if (instance == null)
      instance = new f_2();
    return instance;
  }

  /** ≈ displayImage. */
  public void a(String uri, ImageView imageView) {
    display(uri, imageView, new e_2().a(), null);
  }

  public void a(String uri, ImageView imageView, d_2 options) {
    display(uri, imageView, options, null);
  }

  public void a(String uri, ImageView imageView, com.c.a.b.f.a listener) {
    display(uri, imageView, new e_2().a(), listener);
  }

  private void display(final String uri, final ImageView imageView, final d_2 options, final com.c.a.b.f.a listener) {
    requests.put(imageView, uri);
    if (listener != null)
      listener.a(uri, imageView);
    if (uri == null || uri.isEmpty()) {
      imageView.setImageResource(options.imageForEmptyUri);
      if (listener != null)
        listener.a(uri, imageView, new com.c.a.b.a.b());
      return;
    }
    Bitmap cached = options.cacheInMemory ? memoryCache.get(uri) : null;
    if (cached != null) {
      imageView.setImageBitmap(cached);
      if (listener != null)
        listener.a(uri, imageView, cached);
      return;
    }
    imageView.setImageResource(options.imageOnLoading);
    executor.execute(new Runnable() {
      @Override
      public void run() {
        Bitmap bitmap = null;
        try {
          bitmap = download(uri);
        } catch (IOException | RuntimeException e) {
          // Delivered as a failure below.
        }
        final Bitmap result = bitmap;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            deliver(uri, imageView, options, listener, result);
          }
        });
      }
    });
  }

  private void deliver(String uri, ImageView imageView, d_2 options, com.c.a.b.f.a listener, Bitmap bitmap) {
    if (!uri.equals(requests.get(imageView))) {
      if (listener != null)
        listener.b(uri, imageView);
      return;
    }
    requests.remove(imageView);
    if (bitmap == null) {
      imageView.setImageResource(options.imageOnFail);
      if (listener != null)
        listener.a(uri, imageView, new com.c.a.b.a.b());
      return;
    }
    if (options.cacheInMemory)
      memoryCache.put(uri, bitmap);
    imageView.setImageBitmap(bitmap);
    if (listener != null)
      listener.a(uri, imageView, bitmap);
  }

  private static Bitmap download(String uri) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
    connection.setConnectTimeout(10000);
    connection.setReadTimeout(10000);
    try (InputStream in = connection.getInputStream()) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null)
        throw new IOException("not an image: " + uri);
      return bitmap;
    } finally {
      connection.disconnect();
    }
  }
}
