/*
 * Robolectric tests of the launcher activity: its toolbar, its two tabs over two pager pages, the
 * poem and favourite lists, deleting favourites, and the store links in the menu. Each test builds
 * a fully started activity and idles the main looper so that posted work has run. The
 * DatabaseHelper made here sees the same rows as the activity, so a test can seed favourites and
 * then resume the activity to see them listed.
 */
package com.ixvono.ash3arelshaf3ey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import databaseOperations.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListAndFavouriteActivityTest {
	private ActivityController<ListAndFavouriteActivity> controller;
	private ListAndFavouriteActivity activity;
	private DatabaseHelper database;
	private String[] names;

	@Before
	public void start() {
		// setup() drives the activity through create, start and resume and makes it visible.
		controller = Robolectric.buildActivity(ListAndFavouriteActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		database = new DatabaseHelper(activity);
		names = activity.getResources().getStringArray(R.array.ash3ar_names);
	}

	/**
	 * Pausing and then resuming runs the activity's onResume again, which is where the favourites
	 * list is reloaded from the table.
	 */
	private void resume() {
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The default for a missing extra is the opposite of the expected value, and -1 for the
	 * position, so a missing extra fails the check instead of passing by chance.
	 */
	private void assertOpenedPoem(int position, boolean fromFavourite) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Sh3erDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(position, intent.getIntExtra("position", -1));
		assertEquals(fromFavourite, intent.getBooleanExtra("fromfavourite", !fromFavourite));
	}

	/**
	 * Clicks a menu item and returns the data address of the ACTION_VIEW intent it started.
	 */
	private String viewedAddress(int menuItem) {
		shadowOf(activity).clickMenuItem(menuItem);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void startsWithTheToolbarAsActionBarTwoTabsOverTwoPagesAndTheBanner() {
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.tool_bar);
		assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
		assertEquals(2, tabs.getChildCount());
		assertEquals("الاشعار ", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("المفضله", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void tabsShareTheWidthShowTheTappedPageAndFollowThePager() {
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// With the tabs distributed evenly, each of the two tabs is half the strip's width, using
		// integer division.
		assertEquals(tabs.getWidth() / 2, tabs.getChildAt(1).getWidth());
		tabs.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());
		pager.setCurrentItem(0);
		assertTrue(tabs.getChildAt(0).isSelected());
		assertFalse(tabs.getChildAt(1).isSelected());
		// Draws the strip into a bitmap so that the indicator's pixels can be read back.
		Bitmap strip = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
		tabs.draw(new Canvas(strip));
		int indicatorColor = activity.getResources().getColor(R.color.tabsScrollColor);
		// The indicator's top row, 3dp above the strip's bottom at the test display's density of 1.
		int indicatorTop = tabs.getHeight() - 3;
		// The pixel one in from the left edge of tab 0 has the indicator colour, while the same
		// spot under tab 1 does not.
		assertEquals(indicatorColor, strip.getPixel(tabs.getChildAt(0).getLeft() + 1, indicatorTop));
		assertFalse(indicatorColor == strip.getPixel(tabs.getChildAt(1).getLeft() + 1, indicatorTop));
	}

	@Test
	public void poemsTabListsEveryNameInOrderAndOpensTheTappedPoem() {
		ListView poems = (ListView) activity.findViewById(R.id.ash3arList);
		assertEquals(names.length, poems.getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], poems.getItemAtPosition(i));
		}
		shadowOf(poems).performItemClick(2);
		assertOpenedPoem(2, false);
	}

	@Test
	public void favouritesTabListsSavedPoemsOnResumeAndOpensTheStoredPoem() {
		ListView favourites = (ListView) activity.findViewById(R.id.favouriteAsh3arList);
		// With no favourites stored, the list has no adapter, even though setup has already
		// resumed the activity.
		assertNull(favourites.getAdapter());
		database.addSh3erInFavourite(2);
		resume();
		assertEquals(1, favourites.getCount());
		assertEquals(names[2], ((TextView) favourites.getChildAt(0)).getText().toString());
		shadowOf(favourites).performItemClick(0);
		assertOpenedPoem(2, true);
	}

	/**
	 * Opens the row's context menu and taps its first entry, which is the delete action, then
	 * idles so the result is shown.
	 */
	private void deleteFavouriteRow(ListView favourites, int row) {
		favourites.showContextMenuForChild(favourites.getChildAt(row));
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deletingAFavouriteRemovesItFromTheTableAndTheList() {
		database.addSh3erInFavourite(0);
		database.addSh3erInFavourite(1);
		resume();
		ListView favourites = (ListView) activity.findViewById(R.id.favouriteAsh3arList);
		// Deletes row 1, the favourite for poem 1, leaving only poem 0 in both the list and the
		// table.
		deleteFavouriteRow(favourites, 1);
		assertEquals(activity.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
		assertEquals(1, favourites.getCount());
		assertEquals(names[0], ((TextView) favourites.getChildAt(0)).getText().toString());
		assertEquals(1, database.getAllAsh3ar().size());
		assertEquals(0, database.getAllAsh3ar().get(0).position);

		// Removes the last row from the table directly, so the row still listed points at an id
		// that no longer exists; deleting that row from the menu then toasts cannot_delete and
		// leaves the list unchanged.
		database.deleteSh3erFromFAvourite(database.getAllAsh3ar().get(0).id);
		deleteFavouriteRow(favourites, 0);
		assertEquals(activity.getString(R.string.cannot_delete), ShadowToast.getTextOfLatestToast());
		assertEquals(1, favourites.getCount());
	}

	@Test
	public void rateOpensThisAppsStorePageOrToastsWhenNothingHandlesIt() {
		assertEquals("market://details?id=com.ixvono.ash3arelshaf3ey", viewedAddress(R.id.action_rate));
		// With this flag set, startActivity throws when no activity resolves the intent, which
		// sends the rate action down its toast path.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.action_rate);
		assertEquals("تعذر فتح صفحه التطبيق.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherAppsOpensTheMakersStorePage() {
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
				viewedAddress(R.id.action_other_apps));
	}
}
