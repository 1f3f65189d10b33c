/*
 * Shows one poem picked by index from two parallel string arrays, names and texts, with the index
 * arriving in the "position" extra. The options menu either stores that index as a favourite
 * through DatabaseHelper or shares the poem text through a chooser. The "fromfavourite" extra, set
 * to true only by the favourites list, stops a poem that is already stored from being added again.
 */
package com.ixvono.ash3arelshaf3ey;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import databaseOperations.DatabaseHelper;

import utilities.AppUtilities;

public class Sh3erDetailActivity extends ActionBarActivity {

	int sh3erPositonInList;
	boolean isFromFavourite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sh3er_detail);
		showAdmobAdvertisement();
		// Defaults to 0, so a launch without the extra shows the first poem; the same index reads
		// both ash3ar_names and ash3ar_data, so the two arrays must stay in the same order.
		sh3erPositonInList = getIntent().getIntExtra("position", 0);
		// True only when opened from the favourites tab; it blocks the insert branch in
		// onOptionsItemSelected.
		isFromFavourite = getIntent().getBooleanExtra("fromfavourite", false);
		showToolBar();
		TextView sh3erName = (TextView) findViewById(R.id.sh3er_name);
		TextView sh3erDetails = (TextView) findViewById(R.id.sh3er_details);
		Typeface sh3erTypeface = Typeface.createFromAsset(getAssets(), "khat.ttf");
		sh3erName.setTypeface(sh3erTypeface);
		sh3erDetails.setTypeface(sh3erTypeface);
		sh3erName.setText(getResources().getStringArray(R.array.ash3ar_names)[sh3erPositonInList]);
		sh3erDetails.setText(getResources().getStringArray(R.array.ash3ar_data)[sh3erPositonInList]);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sh3er_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean actionReturned = true;
		int id = item.getItemId();
		if (id == R.id.action_favourite) {
			if (isFromFavourite)
				AppUtilities.showToastMessage(this, R.string.already_in_favourite);
			else {
				DatabaseHelper databaseObject = new DatabaseHelper(this);
				// A result above 0 is the new row id; the helper returns 0 if an exception is
				// caught, and SQLite's insert gives -1 on failure. The table does not enforce
				// unique positions, so adding the same poem twice from the main list stores two
				// rows.
				long result = databaseObject.addSh3erInFavourite(sh3erPositonInList);
				if (result > 0) {
					AppUtilities.showToastMessage(this, R.string.added);
				} else {
					AppUtilities.showToastMessage(this, R.string.cannot_add);
				}
			}
		} else {
			// Sharing starts the chooser and then still falls through to super, so the returned
			// value comes from the superclass for this item.
			if (id == R.id.share_action)
				shareWithIntent();
			actionReturned = super.onOptionsItemSelected(item);
		}
		return actionReturned;
	}

	private void showToolBar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		setSupportActionBar(toolbar);
	}

	private void shareWithIntent() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// Only the poem body is shared, not its name.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getStringArray(R.array.ash3ar_data)[sh3erPositonInList]);
		startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
	}


	private void showAdmobAdvertisement() {
		try {
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
