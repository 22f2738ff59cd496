// Stand-in for the support library's window decor action bar, reduced to what the project's own
// h (action mode) and i (tab) need: it runs one action mode at a time for an activity and shows
// it in a bar over the top of the content, with a button for each visible menu item.
package android.support.v7.internal.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class g {
  final Context j;
  final Bar p;
  final Decor o;
  final Decor m;
  /** Hidden by the app, hidden by the system, hide on content scroll. */
  boolean D, E, d;
  /** The running action mode. */
  h a_3;
  /** A finished mode whose end waits while the bar is hidden; D and E stay false, so unused here. */
  h b_3;
  android.support.v7.e.b c;

  public g(Activity activity) {
    j = activity;
    p = new Bar(activity);
    p.setVisibility(View.GONE);
    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
    content.addView(p, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    o = m = new Decor(activity.getWindow().getDecorView());
  }

  Context b() {
    return j;
  }

  /** Whether the bar shows for these flags: always while a mode shows, else unless hidden. */
  static boolean b(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
    return showingForMode || !(hiddenByApp || hiddenBySystem);
  }

  /** Shows the mode's bar, or hides it. */
  void k(boolean toActionMode) {
    p.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
  }

  /** Selects a tab; there is no tab bar here, so nothing changes. */
  void a(android.support.v7.app.b tab) {
  }

  /** Finishes the running mode and starts one for the callback; null when the callback declines. */
  public android.support.v7.e.a startActionMode(android.support.v7.e.b callback) {
    if (a_3 != null)
      a_3.c();
    h mode = new h(this, callback);
    // Set before creation, so that menu changes made while the callback builds it reach the bar.
    a_3 = mode;
    if (!mode.e()) {
      a_3 = null;
      return null;
    }
    mode.d();
    p.a();
    k(true);
    return mode;
  }

  /** The decor: its view. */
  static final class Decor {
    private final View view;

    Decor(View view) {
      this.view = view;
    }

    View a() {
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
    View a() {
      actions.removeAllViews();
      final Menu menu = a_3 != null ? a_3.b() : null;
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
      return this;
    }

    /** Clears the bar when its mode ends. */
    void b() {
      actions.removeAllViews();
      setCustomView(null);
      title.setText(null);
      subtitle.setText(null);
    }

    boolean d() {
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
