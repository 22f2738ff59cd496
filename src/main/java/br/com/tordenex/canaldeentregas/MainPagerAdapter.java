/*
 * Supplies the two pages of the main screen's pager: a food shop list built from the host
 * fragment's arguments and a sales list. Page titles come from string resources, upper-cased in
 * the default locale.
 */
package br.com.tordenex.canaldeentregas;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Locale;

public class MainPagerAdapter extends FragmentPagerAdapter {
	/**
	 * This must match the cases in getPageTitle and getItem; any other position gives a null title
	 * and a null fragment.
	 */
	final int pageCount = 2;

	final MainFragment mainFragment;

	public MainPagerAdapter(MainFragment fragment, FragmentManager supportFragmentManager) {
		super(supportFragmentManager);
		mainFragment = fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();
		switch (position) {
			case 0:
				return mainFragment.getString(R.string.food_shop_tab_title).toUpperCase(l);
			case 1:
				return mainFragment.getString(R.string.sales_tab_title).toUpperCase(l);
		}
		return null;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		android.support.v4.app.Fragment result = null;
		switch (position) {
			case 0:
				// The host fragment's arguments are passed through so the shop list gets the same
				// inputs.
				result = FoodShopListFragment.newInstance(mainFragment.getArguments());
				break;
			case 1:
				result = SalesListFragment.newInstance();
				break;
		}
		return result;
	}
}
