// Stand-in for an image loader's display options: drawables for loading, empty URL and failure
// (0 for none), and whether loaded images are kept in memory.
package com.c.a.b;

public final class d_2 {
  final boolean cacheInMemory;
  final int imageOnLoading;
  final int imageForEmptyUri;
  final int imageOnFail;

  d_2(boolean cacheInMemory, int imageOnLoading, int imageForEmptyUri, int imageOnFail) {
    this.cacheInMemory = cacheInMemory;
    this.imageOnLoading = imageOnLoading;
    this.imageForEmptyUri = imageForEmptyUri;
    this.imageOnFail = imageOnFail;
  }
}
