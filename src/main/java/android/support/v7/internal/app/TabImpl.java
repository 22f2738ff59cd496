/*
 * Holds the data of one action bar tab, and the owner set on it decides what selecting the tab
 * means.
 */
package android.support.v7.internal.app;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.view.View;

/**
 * Plain holder. Every getter returns a stored field, and select() hands this instance to the
 * owner's selectTab().
 */
public class TabImpl extends ActionBar.Tab {
	/**
	 * Must be set before select() is called, because select() dereferences it.
	 */
	WindowDecorActionBar owner;
	private ActionBar.TabListener callback;
	private Drawable icon;
	private CharSequence text;
	private CharSequence contentDescription;
	private int position;
	private View customView;

	@Override
	public int getPosition() {
		return this.position;
	}

	@Override
	public Drawable getIcon() {
		return this.icon;
	}

	@Override
	public CharSequence getText() {
		return this.text;
	}

	@Override
	public View getCustomView() {
		return this.customView;
	}

	@Override
	public void select() {
		this.owner.selectTab(this);
	}

	@Override
	public CharSequence getContentDescription() {
		return this.contentDescription;
	}

	/**
	 * Returns the stored listener; unlike the other getters it does not override anything in
	 * ActionBar.Tab.
	 */
	public ActionBar.TabListener getCallback() {
		return this.callback;
	}
}
