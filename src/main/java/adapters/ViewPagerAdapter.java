package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fragments.ListAsh3arFragment;
import fragments.ListFavouriteAsh3ar;

/**
 * Pager adapter for two tabs: position 0 shows the full poem list and every other position shows
 * the favourites list.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	 
    CharSequence Titles[]; // This will Store the Titles of the Tabs which
                           // are Going to be passed when ViewPagerAdapter is
                           // created
    int NumbOfTabs; // Store the number of tabs, this will also be passed when
                    // the ViewPagerAdapter is created
 
    // Build a Constructor and assign the passed Values to appropriate values in
    // the class
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[],
            int mNumbOfTabs) {
        super(fm);
 
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;
 
    }
 
    // This method return the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {
    	  Fragment fragmentObject;
          // Any position other than 0 gets the favourites fragment, so raising the tab count past
          // 2 repeats that fragment.
          if (position == 0) {
              fragmentObject = new ListAsh3arFragment();
           } else { 
              fragmentObject = new ListFavouriteAsh3ar();
           }             
           return fragmentObject;
    }
 
    // This method return the titles for the Tabs in the Tab Strip
 
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must hold at least NumbOfTabs entries, or this index throws.
        return Titles[position];
    }
 
    // This method return the Number of tabs for the tabs Strip
 
    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
