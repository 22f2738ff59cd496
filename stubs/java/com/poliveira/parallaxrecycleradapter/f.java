// Stand-in for a parallax adapter library's scroll listener.
package com.poliveira.parallaxrecycleradapter;

import android.view.View;

public interface f {
  /** ≈ onParallaxScroll: how far (0 to 1) the header has scrolled away. */
  void a(float percentage, float offset, View parallax);
}
