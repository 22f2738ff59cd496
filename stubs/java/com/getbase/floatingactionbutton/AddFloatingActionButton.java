// Stand-in for a floating action button library's "add" button: a plain Button (the layout gives
// its text).
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

public class AddFloatingActionButton extends FloatingActionButton {
  public AddFloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
