// Stand-in for a parallax adapter library's item source: the app's items under the header.
package com.poliveira.parallaxrecycleradapter;

import android.support.v7.widget.br_2;
import android.view.ViewGroup;

public interface g {
  /** The number of items. */
  int a();

  br_2 a(ViewGroup parent, int viewType);

  void a(br_2 holder, int position);
}
