package com.ixvono.ash3arelshaf3ey;

import adapters.ViewPagerAdapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import tabs.SlidingTabLayout;

/**
 * Hosts the two tabs (all poems and favourites) under a toolbar, with an ad banner below.
 */
public class ListAndFavouriteActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_and_favourite);
		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		setSupportActionBar(toolbar);

		// Creating The ViewPagerAdapter and Passing Fragment Manager,
		// Titles fot the Tabs and Number Of Tabs.
		String Titles[] = {"الاشعار ", "المفضله"};
		// The count 2 must match the Titles length and the two fragments that
		// ViewPagerAdapter.getItem builds.
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), Titles, 2);

		// Assigning ViewPager View and setting the adapter
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);

		// Assiging the Sliding Tab Layout View
		SlidingTabLayout tabs = (SlidingTabLayout) findViewById(R.id.tabs);
		// Evenly distributed tabs must be set before setViewPager, which builds the tab strip.
		tabs.setDistributeEvenly(true); // To make the Tabs Fixed set this true, This makes the tabs Space Evenly in Available width

		// Setting Custom Color for the Scroll bar indicator of the Tab View
		tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
					@Override
					public int getIndicatorColor(int position) {
						return getResources().getColor(R.color.tabsScrollColor);
					}
				});

		// Setting the ViewPager For the SlidingTabsLayout
		tabs.setViewPager(pager);
		// Called last so a failing ad load, which is caught, comes after the tabs are already set
		// up.
		showAdmobAdvertisement();
	}

	/**
	 * Any exception from finding the view or loading the ad is swallowed, so the screen works
	 * without the banner.
	 */
	private void showAdmobAdvertisement() {
		try {
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list_and_favourite, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean actionReturned = true;
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.action_rate) {
			rateApp();
		} else if (id == R.id.action_other_apps) {
			otherApps();
		} else {
			actionReturned = super.onOptionsItemSelected(item);
		}
		return actionReturned;
	}

	private void rateApp() {
		String appPackageName = getPackageName();
		// The market scheme opens the store app; with no handler, startActivity throws
		// ActivityNotFoundException and a toast is shown instead.
		Uri uri = Uri.parse("market://details?id=" + appPackageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "تعذر فتح صفحه التطبيق.", Toast.LENGTH_LONG).show();
		}
	}

	private void otherApps() {
		String developerPageUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
		Uri uri = Uri.parse(developerPageUrl);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "تعذر فتح صفحه التطبيق.", Toast.LENGTH_LONG).show();
		}
	}

}
