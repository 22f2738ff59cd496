/*
 * Shows a tabbed pager: MainPagerAdapter supplies the pages through the child fragment manager,
 * and a SlidingTabLayout bound to the ViewPager draws evenly spread tabs under one indicator
 * color. newInstance stores the given bundle as the fragment's arguments; MainActivity passes its
 * intent extras there.
 */
package br.com.tordenex.canaldeentregas;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.tordenex.canaldeentregas.widget.ui.SlidingTabLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class MainFragment extends Fragment {
	// Containers
	@InjectView(R.id.viewpager)
	ViewPager mViewPager;
	@InjectView(R.id.sliding_tabs)
	SlidingTabLayout mSlidingTabs;

	// Properties
	private MainPagerAdapter pagerAdapter;

	// Static constructor
	public static MainFragment newInstance(Bundle bundle) {
		// The bundle may be null, in which case getArguments later returns null.
		MainFragment fragment = new MainFragment();

		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Get view
		final View view = inflater.inflate(R.layout.fragment_main, container, false);

		// Inject containers
		ButterKnife.inject(this, view);

		// Fill details
		pagerAdapter = new MainPagerAdapter(this, getChildFragmentManager());

		mViewPager.setAdapter(pagerAdapter);
		// Setting the limit to the page count keeps every page alive; with three pages, a limit of
		// 3 means no page is destroyed when swiped away.
		mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

		// Init sliding tabs
		mSlidingTabs.setDistributeEvenly(true);
		mSlidingTabs.setViewPager(mViewPager);
		mSlidingTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				// The same color is returned for every position, so all tabs share one indicator
				// color.
				return getActivity().getResources().getColor(R.color.ce_brown_dark);
			}
		});
		mSlidingTabs.setBackgroundColor(getActivity().getResources().getColor(R.color.ce_yellow_dark));

		// Return view
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(getArguments() != null) {
		}
	}
}
