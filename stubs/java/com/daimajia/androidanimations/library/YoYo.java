// Stand-in for a view animation library's entry point: playing a technique gives the view its
// end state at once.
package com.daimajia.androidanimations.library;

import android.view.View;

public final class YoYo {
  private YoYo() {
  }

  public static AnimationComposer with(Techniques technique) {
    return new AnimationComposer(technique);
  }

  public static final class AnimationComposer {
    private final Techniques technique;

    AnimationComposer(Techniques technique) {
      this.technique = technique;
    }

    public void playOn(View target) {
      if (technique.endVisibility != -1)
        target.setVisibility(technique.endVisibility);
    }
  }
}
