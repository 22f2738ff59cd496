// Stand-in for a floating action button library's button: a plain Button (the layout gives its
// text).
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
