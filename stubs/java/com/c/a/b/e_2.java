// Stand-in for an image loader's display options builder.
package com.c.a.b;

public class e_2 {
  private boolean cacheInMemory;
  private int imageOnLoading;
  private int imageForEmptyUri;
  private int imageOnFail;

  /** ≈ cacheInMemory. */
  public e_2 a(boolean cacheInMemory) {
    this.cacheInMemory = cacheInMemory;
    return this;
  }

  /** ≈ showImageOnLoading. */
  public e_2 a(int drawableId) {
    imageOnLoading = drawableId;
    return this;
  }

  /** ≈ showImageForEmptyUri. */
  public e_2 b(int drawableId) {
    imageForEmptyUri = drawableId;
    return this;
  }

  /** ≈ showImageOnFail. */
  public e_2 c(int drawableId) {
    imageOnFail = drawableId;
    return this;
  }

  /** ≈ build. */
  public d_2 a() {
    return new d_2(cacheInMemory, imageOnLoading, imageForEmptyUri, imageOnFail);
  }
}
