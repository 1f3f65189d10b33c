package com.ixvono.ash3arelshaf3ey;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher screen under Robolectric, which hosts the app here, and prints what it
 * shows: `mvn -B -q test-compile exec:exec`. Not a test: surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Runs through JUnit so the Robolectric runner sets up the app. Each failure's trace is
	 * printed, and the exit code is 0 only on success.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartApp.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		ListAndFavouriteActivity activity = Robolectric.setupActivity(ListAndFavouriteActivity.class);
		// Runs posted work so the tabs and lists are filled before printing.
		shadowOf(Looper.getMainLooper()).idle();
		// This is the framework action bar, since the toolbar is handed to it rather than to a
		// support one.
		System.out.println("Title: " + activity.getActionBar().getTitle());
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
		}
		ListView poems = (ListView) activity.findViewById(R.id.ash3arList);
		for (int i = 0; i < poems.getCount(); i++) {
			System.out.println("Poem: " + poems.getItemAtPosition(i));
		}
	}
}
