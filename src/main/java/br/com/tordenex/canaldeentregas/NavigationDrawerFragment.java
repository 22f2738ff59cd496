/*
 * Provides the navigation drawer: a list of entries from a string array under a header with the
 * Facebook profile picture, name, email and points. The host activity must implement
 * OnItemSelectedListener, which onAttach checks, and must call setUp with its DrawerLayout. Row
 * clicks go through selectItem, which records the position, closes the drawer and forwards the
 * position to the host. A shared preference flag records whether the user has ever opened the
 * drawer; until it is set and unless restoring state, setUp opens the drawer. loadUserInfo starts
 * two background tasks that fill the header when they finish.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase.TaskListener;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.login.widget.ProfilePictureView;

public class NavigationDrawerFragment extends Fragment {
	/**
	 * Bundle key for the selected position, written in onSaveInstanceState and read in onCreate.
	 */
	@SuppressWarnings("unused")
	private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
	/**
	 * Default shared preferences key, set true the first time the drawer is opened.
	 */
	@SuppressWarnings("unused")
	private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

	/**
	 * Helper component that ties the action bar to the navigation drawer.
	 */
	ActionBarDrawerToggle drawerToggle;

	/**
	 * A pointer to the current callbacks instance (the Activity).
	 */
	private OnItemSelectedListener callbacks;

	/**
	 * Both stay null until setUp runs; selectItem and isDrawerOpen check for null, so they work
	 * before setup.
	 */
	private DrawerLayout drawerLayout;
	private View drawerView;

	// Containers
	@InjectView(R.id.lvMenu)
	ListView mDrawerListView;
	@InjectView(R.id.ppvUser)
	ProfilePictureView ppvUser;
	@InjectView(R.id.tvName)
	TextView tvName;
	@InjectView(R.id.tvEmail)	
	TextView tvEmail;
	@InjectView(R.id.tvPoints)	
	TextView tvPoints;

	/**
	 * Whether the user has already opened the drawer; until then the drawer is opened
	 * automatically when it is set up.
	 */
	boolean drawerLearned;

	/**
	 * True only when onCreate got saved state, which stops setUp from opening the drawer again
	 * after recreation.
	 */
	private boolean fromSavedState;
	private int currentPosition = 0;

	/**
	 * Used while the drawer is open: it shows the app name in place of the activity title that
	 * MainActivity.restoreActionBar restores.
	 */
	private void showGlobalActionBar() {
		final ActionBar actionBar = getActionBar();

		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setTitle(R.string.app_name);
	}

	private ActionBar getActionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * When onCreate calls this, setUp has not run, so drawerLayout is null and only the host
	 * callback fires; callbacks is already set because onAttach runs before onCreate.
	 */
	private void selectItem(int position) {
		currentPosition = position;

		if (mDrawerListView != null) {
		}
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerView);
		}
		if (callbacks != null) {
			callbacks.onItemSelected(position);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

		ButterKnife.inject(this, view);

		mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				NavigationDrawerFragment.this.selectItem(position);
			}
		});

		mDrawerListView.setAdapter(new NavigationDrawerAdapter(this, getActivity(), 
				android.R.layout.simple_list_item_1, 
				android.R.id.text1, 
				getResources().getStringArray(R.array.navigation_drawer_items)));
		// Re-checks the current row, which may be a restored position.
		mDrawerListView.setItemChecked(currentPosition, true);

		return view;
	}

	/**
	 * Users of this fragment must call this method to set up the navigation drawer interactions.
	 *
	 * @param fragmentId   The android:id of this fragment in its activity's layout.
	 * @param drawerLayout The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
		// The fragment's container view in the activity layout; it is the view passed to
		// openDrawer, closeDrawer and isDrawerOpen.
		drawerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		// set a custom shadow that overlays the main content when the drawer opens
		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		final ActionBar actionBar = getActionBar();

		// Makes the toolbar's home button show and react, which the drawer toggle uses as its
		// icon.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// ActionBarDrawerToggle ties together the proper interactions
		// between the navigation drawer and the action bar app icon.
		drawerToggle = new ActionBarDrawerToggle(
				getActivity(),
				this.drawerLayout,
				toolbar,
				R.string.navigation_drawer_open,
				R.string.navigation_drawer_close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);

				// Drawer events can arrive after the fragment is detached, when getActivity would
				// be null.
				if (!NavigationDrawerFragment.this.isAdded()) {
					return;
				}

				// Only the first open writes the flag; apply saves it in the background.
				if (!drawerLearned) {
					drawerLearned = true;

					PreferenceManager.getDefaultSharedPreferences(NavigationDrawerFragment.this.getActivity())
							.edit()
							.putBoolean(PREF_USER_LEARNED_DRAWER, true)
							.apply();
				}

				// Rebuilding the menu lets both this fragment and MainActivity choose their menu
				// by the new drawer state.
				NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);

				if (!NavigationDrawerFragment.this.isAdded()) {
					return;
				}

				NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
			}
		};

		// If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
		if (!drawerLearned && !fromSavedState) {
			// First run only, with nothing restored: the drawer opens so the user sees it.
			this.drawerLayout.openDrawer(drawerView);
		}

		// Defer code dependent on restoration of previous instance state.
		this.drawerLayout.post(new Runnable() {
			@Override
			public void run() {
				// Posted to run after the layout pass, when the drawer's restored open state is
				// known, so the toggle icon matches it.
				drawerToggle.syncState();
			}
		});

		// The toggle must be the listener, or its open and close overrides above never run.
		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails here, at attach time, not on the
			// first click.
			callbacks = (OnItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read in the flag indicating whether or not the user has demonstrated awareness of the
		// drawer.
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// Defaults to false, so a fresh install counts as not having seen the drawer.
		drawerLearned = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

		if (savedInstanceState != null) {
			// getInt returns 0 when the key is missing; the restored position is then selected
			// below, which shows that content again.
			currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);

			fromSavedState = true;
		}

		// Select either the default item (0) or the last selected item.
		selectItem(currentPosition);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// Adds the global menu only while the drawer is open; the null check keeps it silent
		// before setUp.
		if(drawerLayout != null && isDrawerOpen()) {
			inflater.inflate(R.menu.global, menu);

			showGlobalActionBar();
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	public boolean isDrawerOpen() {
		// Returns false before setUp has supplied the layout.
		return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The toggle consumes home button presses to open or close the drawer; other items go to
		// the default handling.
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * Redraws the list rows; MainActivity calls it on each resume.
	 */
	public void updateAdapter() {
		((NavigationDrawerAdapter)mDrawerListView.getAdapter()).notifyDataSetChanged();
	}

	public void loadUserInfo() {
		// The picture is set at once from the session; name, email and points fill in only when
		// their tasks finish.
		ppvUser.setProfileId(UserSession.getInstance().getUserId());

		final FetchUserTask fetchUserTask = new FetchUserTask(getActivity());
		fetchUserTask.setTaskListener(new TaskListener() {
			@Override
			public void onTaskFinished(final AsyncTaskBase asyncTask, final boolean success, Object result) {
				// On failure the name and email keep whatever text they had.
				if(success) {
					tvName.setText(UserSession.getInstance().getFullName());
					tvEmail.setText(UserSession.getInstance().getUserEmail());
				}
			}
		});
		fetchUserTask.execute();

		final FetchPointsBalanceTask fetchPointsBalanceTask = new FetchPointsBalanceTask(getActivity());
		fetchPointsBalanceTask.setTaskListener(new TaskListener() {
			@Override
			public void onTaskFinished(final AsyncTaskBase asyncTask, final boolean success, Object result) {
				// This checks login state, not success; the result is read as a number string, so
				// "12" picks the plural form for 12 and formats 12.
				if(UserSession.getInstance().isLoggedIn()) {
					final String points = (String) result;
					tvPoints.setText(getResources().getQuantityString(R.plurals.user_points_label_text, Integer.valueOf(points), Integer.valueOf(points)));
				} else {
					// Logged-out users get a blank points line.
					tvPoints.setText("");
				}
			}
		});
		fetchPointsBalanceTask.execute();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so selectItem cannot call into an activity the fragment has left.
		callbacks = null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Without this, the framework never calls this fragment's onCreateOptionsMenu.
		setHasOptionsMenu(true);

		// First header load once the activity exists; MainActivity.onResume calls it again on each
		// resume.
		loadUserInfo();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved so onCreate can select the same entry after recreation.
		outState.putInt(STATE_SELECTED_POSITION, currentPosition);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Forward the new configuration the drawer toggle component.
		drawerToggle.onConfigurationChanged(newConfig);
	}
}
