/*
 * Runs one contextual action mode for the owning action bar. The constructor builds a menu that
 * reports back to this object. dispatchOnCreate and invalidate let the callback fill and refresh
 * that menu, and item selections go to the callback's onActionItemClicked. Title, subtitle, custom
 * view and title-optional calls pass straight to the owner's contextView, which also answers the
 * matching getters. finish() ends the mode: it hands off the callback, animates the bar back and
 * clears the owner's actionMode, which must still point at this instance.
 */
package android.support.v7.internal.app;

import android.support.v7.internal.view.SupportMenuInflater;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

/**
 * Forwards the events of the menu built in the constructor to the callback. finish() clears the
 * callback, and after that menu events are ignored.
 */
public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
  /**
   * The action bar whose contextView, actionMode, deferred fields and layouts this mode reads and
   * writes.
   */
  final WindowDecorActionBar owner;
  /**
   * Set to null by finish(); onMenuModeChange and onMenuItemSelected test it before using it.
   */
  private ActionMode.Callback callback;
  private MenuBuilder menu;
  /**
   * Held weakly, so this mode does not keep the custom view reachable on its own.
   */
  private WeakReference<View> customView;

  public ActionModeImpl(WindowDecorActionBar owner, ActionMode.Callback callback) {
    this.owner = owner;
    this.callback = callback;
    // Items added without their own show-as-action flag default to showing in the bar if there is
    // room.
    this.menu = new MenuBuilder(owner.getThemedContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    // Registering this object is how onMenuItemSelected and onMenuModeChange get called.
    this.menu.setCallback(this);
  }

  @Override
  public void onMenuModeChange(MenuBuilder menu) {
    // Menu updates that arrive after finish() are dropped, because finish() sets the callback to null.
    if (this.callback != null) {
      invalidate();
      // After the menu is re-prepared, the context bar opens its overflow menu.
      this.owner.contextView.showOverflowMenu();
    }
  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    if (this.callback != null)
      return this.callback.onActionItemClicked(this, item);
    return false;
  }

  @Override
  public MenuInflater getMenuInflater() {
    // A new inflater on each call, built on the themed context so inflated items follow the bar's
    // theme.
    return new SupportMenuInflater(this.owner.getThemedContext());
  }

  @Override
  public void setTitle(int resId) {
    // Resolves the string through the owner's context and reuses the CharSequence overload, so the
    // title always ends up on the context bar.
    setTitle(this.owner.context.getResources().getString(resId));
  }

  @Override
  public void setCustomView(View view) {
    this.owner.contextView.setCustomView(view);
    // The view goes to the context bar first, and only then is the weak reference kept for
    // getCustomView.
    this.customView = new WeakReference<View>(view);
  }

  @Override
  public void setSubtitle(CharSequence text) {
    this.owner.contextView.setSubtitle(text);
  }

  @Override
  public void setTitleOptionalHint(boolean titleOptional) {
    super.setTitleOptionalHint(titleOptional);
    // The base class records the hint and the context bar is told too, but isTitleOptional reads
    // the bar's value.
    this.owner.contextView.setTitleOptional(titleOptional);
  }

  @Override
  public Menu getMenu() {
    return this.menu;
  }

  @Override
  public void setSubtitle(int resId) {
    setSubtitle(this.owner.context.getResources().getString(resId));
  }

  @Override
  public void setTitle(CharSequence text) {
    this.owner.contextView.setTitle(text);
  }

  @Override
  public void finish() {
    // Only the instance the owner holds in actionMode may finish. A stale or repeated call returns
    // without touching the owner.
    if (this.owner.actionMode != this)
      return;
    // Depending on the owner's showing flags, the callback is either stored in the owner's
    // deferred fields, or called now with this instance.
    if (!WindowDecorActionBar.checkShowingFlags(this.owner.hiddenByApp, this.owner.hiddenBySystem, false)) {
      this.owner.deferredDestroyActionMode = this;
      this.owner.deferredModeDestroyCallback = this.callback;
    } else {
      // The callback is still set at this point; the line after the branch clears it in both
      // cases.
      this.callback.onDestroyActionMode(this);
    }
    this.callback = null;
    this.owner.animateToMode(false);
    this.owner.contextView.closeMode();
    this.owner.decorToolbar.getViewGroup().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    // Restores the owner's hide-on-scroll setting on the overlay layout.
    this.owner.overlayLayout.setHideOnContentScrollEnabled(this.owner.hideOnContentScroll);
    // Cleared last, so a second finish() call fails the guard at the top and returns.
    this.owner.actionMode = null;
  }

  @Override
  public void invalidate() {
    // The finally makes sure startDispatchingItemsChanged() follows stopDispatchingItemsChanged(),
    // even when the callback throws.
    this.menu.stopDispatchingItemsChanged();
    try {
      this.callback.onPrepareActionMode(this, this.menu);
    } finally {
      this.menu.startDispatchingItemsChanged();
    }
  }

  public boolean dispatchOnCreate() {
    // Same stop and start pairing as invalidate, and the callback's boolean is returned to the
    // caller.
    this.menu.stopDispatchingItemsChanged();
    try {
      return this.callback.onCreateActionMode(this, this.menu);
    } finally {
      this.menu.startDispatchingItemsChanged();
    }
  }

  @Override
  public CharSequence getTitle() {
    return this.owner.contextView.getTitle();
  }

  @Override
  public CharSequence getSubtitle() {
    return this.owner.contextView.getSubtitle();
  }

  @Override
  public boolean isTitleOptional() {
    return this.owner.contextView.isTitleOptional();
  }

  @Override
  public View getCustomView() {
    // The view is held weakly, so this returns null once the view has been collected or if it was
    // never set.
    if (this.customView != null)
      return this.customView.get();
    return null;
  }
}
