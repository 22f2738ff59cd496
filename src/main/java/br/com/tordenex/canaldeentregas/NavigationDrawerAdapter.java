/*
 * Drawer menu adapter that, while no user is logged in, disables every entry except positions 0
 * and 4.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import br.com.tordenex.canaldeentregas.bll.UserSession;

class NavigationDrawerAdapter extends ArrayAdapter<String> {
	final NavigationDrawerFragment fragment;

	NavigationDrawerAdapter(NavigationDrawerFragment navigationDrawerFragment, Context context, int resource, int textViewResourceId, String[] objects) {
		super(context, resource, textViewResourceId, objects);
		this.fragment = navigationDrawerFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Setting the row's enabled state to match isEnabled lets state-based styling show
		// disabled entries, not just block clicks on them.
		view.setEnabled(isEnabled(position));
		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		return UserSession.getInstance().isLoggedIn() || position == 0  || position == 4;
	}
}
