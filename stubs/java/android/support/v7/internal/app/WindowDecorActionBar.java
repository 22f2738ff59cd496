// Stand-in for the support library's WindowDecorActionBar, reduced to what the project's own
// ActionModeImpl and TabImpl need: it runs one action mode at a time for an activity and shows it
// in a bar over the top of the content, with a button for each visible menu item.
package android.support.v7.internal.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WindowDecorActionBar {
  final Context context;
  final Bar contextView;
  final Decor decorToolbar;
  final Decor overlayLayout;
  boolean hiddenByApp, hiddenBySystem, hideOnContentScroll;
  ActionModeImpl actionMode;
  /** A finished mode whose end waits while the bar is hidden; the bar is never hidden, so unused here. */
  ActionModeImpl deferredDestroyActionMode;
  ActionMode.Callback deferredModeDestroyCallback;

  public WindowDecorActionBar(Activity activity) {
    context = activity;
    contextView = new Bar(activity);
    contextView.setVisibility(View.GONE);
    // The mode's bar goes into the content view, whereas the library keeps its context bar in its
    // own decor layout.
    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
    content.addView(contextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    decorToolbar = overlayLayout = new Decor((ViewGroup) activity.getWindow().getDecorView());
  }

  Context getThemedContext() {
    return context;
  }

  /** Whether the bar shows for these flags: always while a mode shows, else unless hidden. */
  static boolean checkShowingFlags(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
    return showingForMode || !(hiddenByApp || hiddenBySystem);
  }

  /** Shows the mode's bar, or hides it. */
  void animateToMode(boolean toActionMode) {
    // Switches at once, while the library fades the bar in and out.
    contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
  }

  /** Selects a tab; there is no tab bar here, so nothing changes. */
  void selectTab(ActionBar.Tab tab) {
  }

  /** Finishes the running mode and starts one for the callback; null when the callback declines. */
  public ActionMode startActionMode(ActionMode.Callback callback) {
    if (actionMode != null)
      actionMode.finish();
    ActionModeImpl mode = new ActionModeImpl(this, callback);
    // Set before creation, so that menu changes made while the callback builds it reach the bar.
    actionMode = mode;
    if (!mode.dispatchOnCreate()) {
      actionMode = null;
      return null;
    }
    mode.invalidate();
    // Rebuilds the item buttons from the menu the callback filled; in the library,
    // showOverflowMenu opens the overflow popup instead.
    contextView.showOverflowMenu();
    animateToMode(true);
    return mode;
  }

  /** The decor: its view. */
  static final class Decor {
    private final ViewGroup view;

    Decor(ViewGroup view) {
      this.view = view;
    }

    ViewGroup getViewGroup() {
      return view;
    }

    /** The bar never hides on content scroll here, so the setting is not kept. */
    void setHideOnContentScrollEnabled(boolean enabled) {
    }
  }

  /** The bar of the running mode: title, subtitle, custom view and item buttons. */
  final class Bar extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;
    private final LinearLayout actions;
    private View customView;
    private boolean titleOptional;

    Bar(Context context) {
      super(context);
      setBackgroundColor(Color.DKGRAY);
      LinearLayout texts = new LinearLayout(context);
      texts.setOrientation(VERTICAL);
      title = new TextView(context);
      subtitle = new TextView(context);
      title.setTextColor(Color.WHITE);
      subtitle.setTextColor(Color.LTGRAY);
      texts.addView(title);
      texts.addView(subtitle);
      addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
      actions = new LinearLayout(context);
      addView(actions);
    }

    /** Makes a button for each visible item of the running mode's menu. */
    boolean showOverflowMenu() {
      actions.removeAllViews();
      final Menu menu = actionMode != null ? actionMode.getMenu() : null;
      for (int n = 0; menu != null && n < menu.size(); n++) {
        final MenuItem item = menu.getItem(n);
        if (!item.isVisible())
          continue;
        Button button = new Button(getContext());
        button.setText(item.getTitle());
        button.setEnabled(item.isEnabled());
        button.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            menu.performIdentifierAction(item.getItemId(), 0);
          }
        });
        actions.addView(button);
      }
      return true;
    }

    /** Clears the bar when its mode ends. */
    void closeMode() {
      actions.removeAllViews();
      setCustomView(null);
      title.setText(null);
      subtitle.setText(null);
    }

    boolean isTitleOptional() {
      return titleOptional;
    }

    void setTitleOptional(boolean optional) {
      titleOptional = optional;
    }

    void setCustomView(View view) {
      if (customView != null)
        removeView(customView);
      customView = view;
      if (view != null)
        addView(view, 1);
    }

    void setTitle(CharSequence text) {
      title.setText(text);
    }

    void setSubtitle(CharSequence text) {
      subtitle.setText(text);
    }

    CharSequence getTitle() {
      return title.getText();
    }

    CharSequence getSubtitle() {
      return subtitle.getText();
    }
  }
}
