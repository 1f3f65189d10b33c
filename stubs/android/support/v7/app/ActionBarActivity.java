package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves: a support-v4
 * FragmentActivity that hands the toolbar to the framework's action bar.
 */
public class ActionBarActivity extends FragmentActivity {

	public void setSupportActionBar(Toolbar toolbar) {
		// Sets the framework action bar, unlike appcompat, which sets its own support one.
		setActionBar(toolbar);
	}
}
