/*
 * Hosts the home screen: a toolbar, a navigation drawer fragment and a content container. onCreate
 * starts the Facebook SDK and the business layer before inflating the layout, then injects views
 * and hands the drawer layout and toolbar to the drawer fragment. Drawer picks arrive in
 * onItemSelected: the first entry puts MainFragment in the container, the next three open other
 * activities, and the last logs out. The options menu is owned by this activity only while the
 * drawer is closed. onResume rebuilds the menu, reloads the drawer header and registers for push
 * each time the activity resumes.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import br.com.tordenex.canaldeentregas.gcm.GcmRegistrationUtil;
import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.bll.BusinessLogicLayerBase;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, OnItemSelectedListener {
	// Containers
	@InjectView(R.id.drawer_layout)
	DrawerLayout mDrawerLayout;

	// Properties
	private CharSequence title;

	// Fragments
	private NavigationDrawerFragment navigationDrawerFragment;

    /**
     * Runs from onResume, so the Play Services check and push registration happen on every resume,
     * not once.
     */
    private void registerForPush() {
        GcmRegistrationUtil.checkPlayServices(this);
        GcmRegistrationUtil.register(getApplicationContext());
    }

	@Override
	public void onItemSelected(int position) {
		// Positions follow the order of the drawer list rows; any value outside 0 to 4 falls
		// through and does nothing.
		switch(position) {
			// NavigationDrawerFragment.onCreate calls this with its current position, so this case
			// also puts the first content on screen; the activity's intent extras become
			// MainFragment's arguments.
			case 0:
				// Main
				getSupportFragmentManager().beginTransaction().replace(R.id.container, MainFragment.newInstance(getIntent().getExtras())).commit();
				break;
			case 1:
				// History
				Intent orderHistoryIntent = new Intent(this, OrderHistoryActivity.class);
				startActivity(orderHistoryIntent);
				break;
			case 2:
				// Data
				Intent userDataIntent = new Intent(this, UserDataActivity.class);
				startActivity(userDataIntent);
				break;
			case 3:
				// Addresses
				Intent userAddressesIntent = new Intent(this, UserAddressesActivity.class);
				startActivity(userAddressesIntent);
				break;
			case 4:
				// Logout
				UserSession.getInstance().clearSession();
				com.facebook.login.LoginManager.getInstance().logOut();
				CartManager.getInstance().clearCart();

				Intent launchIntent = new Intent(this, LandingActivity.class);
				// With CLEAR_TOP, if a LandingActivity is already in the task, the activities
				// above it, this one included, are finished.
				launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(launchIntent);
				break;
		}
	}

	/**
	 * Called from onCreateOptionsMenu when the drawer is closed; it puts back the title captured
	 * in onCreate after the drawer fragment showed the app name.
	 */
	public void restoreActionBar() {
		final ActionBar actionBar = getSupportActionBar();

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(title);
	}

	@Override
	public void onClick(final View v) {
		// Only the cart action is handled; clicks on any other view id are ignored.
		switch(v.getId()) {
			case R.id.action_cart:
				Intent intent = new Intent(this, CartActivity.class);
				startActivity(intent);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Runs before setContentView because the inflated drawer contains a Facebook
        // ProfilePictureView.
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

		// Setup BLL
		BusinessLogicLayerBase.initializeBLL(getApplicationContext());

		setContentView(R.layout.activity_main);

		// Must run before setUp uses mDrawerLayout, which stays null until injected.
		ButterKnife.inject(this);

		final Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);

		setSupportActionBar(toolbar);

		// The drawer fragment is declared in activity_main, so it exists once setContentView
		// returns.
		navigationDrawerFragment = (NavigationDrawerFragment)getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);

		title = this.getTitle();

		// Set up the drawer.
		navigationDrawerFragment.setUp(R.id.navigation_drawer, mDrawerLayout, toolbar);

		// Closes every drawer, including one that setUp opened for a user who has not opened it
		// before.
		mDrawerLayout.closeDrawers();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		boolean result;

		// While the drawer is open, NavigationDrawerFragment inflates the global menu instead and
		// this falls back to the default.
		if(!navigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen
			// if the drawer is not showing. Otherwise, let the drawer
			// decide what to show in the action bar.

			this.getMenuInflater().inflate(R.menu.global, menu);

			// The badge is looked up in the menu just inflated, so it is refreshed on every menu
			// rebuild.
			CartManager.getInstance().refreshCartBadge(CartBadgeUtil.findCartBadge(menu, this));

			restoreActionBar();

			result = true;
		} else {
			result = super.onCreateOptionsMenu(menu);
		}

		return result;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only extras with the flag set true forward to order history, passing the same value
		// under a different key.
		if (intent.getExtras()!=null) {
			boolean openOrderHistoryActivity=intent.getExtras().getBoolean("opencurrentorderactivity",false);
			if (openOrderHistoryActivity) {
				Intent orderHistoryIntent=new Intent(this, OrderHistoryActivity.class);
				orderHistoryIntent.putExtra("openrecentorderdetailsactivity",intent.getExtras().getBoolean("opencurrentorderactivity",false));
				startActivity(orderHistoryIntent);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Forces onCreateOptionsMenu to run again, so the cart badge matches the cart after
		// returning from another screen.
		supportInvalidateOptionsMenu();

		navigationDrawerFragment.loadUserInfo();
		navigationDrawerFragment.updateAdapter();

        registerForPush();
	}
}
