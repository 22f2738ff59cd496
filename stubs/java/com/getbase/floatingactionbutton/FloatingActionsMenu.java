// Stand-in for a floating action button library's menu: a column of buttons that its own "+"
// toggle button, added after them, shows (expanded) and hides (collapsed). It starts collapsed.
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {
  /** Stand-in for the library's menu listener. */
  public interface OnFloatingActionsMenuUpdateListener {
    /** The menu was expanded. */
    void onMenuExpanded();

    /** The menu was collapsed. */
    void onMenuCollapsed();
  }

  private final Button toggle;
  private boolean expanded;
  private OnFloatingActionsMenuUpdateListener listener;

  public FloatingActionsMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    toggle = new Button(context);
    toggle.setText("+");
    toggle.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (expanded)
          collapse();
        else
          expand();
      }
    });
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    addView(toggle);
    showButtons(false);
  }

  public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
    this.listener = listener;
  }

  private void showButtons(boolean show) {
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) != toggle)
        getChildAt(i).setVisibility(show ? VISIBLE : GONE);
    }
  }

  /**
   * Private here, while the library's FloatingActionsMenu offers public expand and toggle methods.
   */
  private void expand() {
    expanded = true;
    showButtons(true);
    if (listener != null)
      listener.onMenuExpanded();
  }

  public void collapse() {
    if (!expanded)
      return;
    expanded = false;
    showButtons(false);
    if (listener != null)
      listener.onMenuCollapsed();
  }
}
