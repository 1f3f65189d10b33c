/*
 * Robolectric tests of the poem detail screen. They cover showing the poem chosen by the intent's
 * position extra in the custom font, the favourite menu action and its toasts, sharing through a
 * chooser, and two edge cases of DatabaseHelper. The tests rely on the favourites table being
 * empty when each one starts.
 */
package com.ixvono.ash3arelshaf3ey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import databaseOperations.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utilities.FavouriteTemplate;

@RunWith(RobolectricTestRunner.class)
public class Sh3erDetailActivityTest {
	/**
	 * Built on the application context, it reads and writes the same table as the activities these
	 * tests open.
	 */
	private final DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());

	private Sh3erDetailActivity open(Intent intent) {
		return Robolectric.buildActivity(Sh3erDetailActivity.class, intent).setup().get();
	}

	/**
	 * The activity reads the extras "position", an index into ash3ar_names and ash3ar_data, and
	 * "fromfavourite".
	 */
	private Sh3erDetailActivity open(int position, boolean fromFavourite) {
		return open(new Intent(RuntimeEnvironment.getApplication(), Sh3erDetailActivity.class)
				.putExtra("position", position).putExtra("fromfavourite", fromFavourite));
	}

	private String text(Sh3erDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertToast(Sh3erDetailActivity activity, int message) {
		assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsThePoemAtItsPositionInTheFontAndTheFirstWithNoExtra() {
		Sh3erDetailActivity activity = open(1, false);
		String[] names = activity.getResources().getStringArray(R.array.ash3ar_names);
		String[] poems = activity.getResources().getStringArray(R.array.ash3ar_data);
		assertEquals(names[1], text(activity, R.id.sh3er_name));
		assertEquals(poems[1], text(activity, R.id.sh3er_details));
		// Both texts share the typeface made from khat.ttf, which a plain TextView doesn't have.
		Typeface typeface = ((TextView) activity.findViewById(R.id.sh3er_details)).getTypeface();
		assertEquals(typeface, ((TextView) activity.findViewById(R.id.sh3er_name)).getTypeface());
		// A new TextView's default typeface serves as the baseline that the custom font must
		// differ from.
		assertFalse(typeface.equals(new TextView(activity).getTypeface()));
		assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);

		// With no extras, the activity falls back to position 0 and shows the first poem.
		activity = open(new Intent(activity, Sh3erDetailActivity.class));
		assertEquals(names[0], text(activity, R.id.sh3er_name));
		assertEquals(poems[0], text(activity, R.id.sh3er_details));
	}

	@Test
	public void favouriteStoresThePoemUnlessOpenedFromFavourites() {
		Sh3erDetailActivity activity = open(2, false);
		shadowOf(activity).clickMenuItem(R.id.action_favourite);
		assertToast(activity, R.string.added);
		FavouriteTemplate favourite = database.getAllAsh3ar().get(0);
		assertEquals(2, favourite.position);

		// Opened from favourites, the same action only toasts already_in_favourite and adds no
		// row, so the count stays at 1.
		activity = open(2, true);
		shadowOf(activity).clickMenuItem(R.id.action_favourite);
		assertToast(activity, R.string.already_in_favourite);
		assertEquals(1, database.getAllAsh3ar().size());
	}

	@Test
	public void favouriteToastsCannotAddWhenTheInsertFails() {
		// Dropping the table makes the insert fail, which is the case that produces the cannot_add
		// toast.
		database.getWritableDatabase().execSQL("DROP TABLE ash3ar");
		Sh3erDetailActivity activity = open(0, false);
		shadowOf(activity).clickMenuItem(R.id.action_favourite);
		assertToast(activity, R.string.cannot_add);
	}

	@Test
	public void shareOffersThePoemAsPlainTextInAChooser() {
		Sh3erDetailActivity activity = open(1, false);
		shadowOf(activity).clickMenuItem(R.id.share_action);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.share_using), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser carries the real send intent in EXTRA_INTENT, and its text is the poem at
		// the opened position.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getResources().getStringArray(R.array.ash3ar_data)[1], send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void databaseGivesNullForAnEmptyTableAndFalseForDeletingAMissingRow() {
		// An empty table yields null rather than an empty list, so callers must check for null,
		// and deleting an id that has no row returns false.
		assertNull(database.getAllAsh3ar());
		assertFalse(database.deleteSh3erFromFAvourite(1));
	}
}
