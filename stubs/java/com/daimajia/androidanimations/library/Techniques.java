// Stand-in for a view animation library's techniques: each gives the visibility the view has at
// the end of the animation, or none when the animation leaves it as it was.
package com.daimajia.androidanimations.library;

import android.view.View;

public enum Techniques {
  Landing(View.VISIBLE),
  TakingOff(View.INVISIBLE),
  FadeIn(View.VISIBLE),
  Tada(-1),
  SlideInDown(View.VISIBLE),
  SlideOutDown(View.INVISIBLE);

  final int endVisibility;

  Techniques(int endVisibility) {
    this.endVisibility = endVisibility;
  }
}
