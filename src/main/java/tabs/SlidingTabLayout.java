/*
 * Builds a strip of page titles over a ViewPager and keeps it in step with the pager both ways.
 * setViewPager adds one centred TextView per adapter page, and a tap on a title sets the pager's
 * item. A page-change listener then calls selectTab, which marks the matching child as selected,
 * records its index and asks for a redraw. onDraw paints the indicator bar under that child. Call
 * setDistributeEvenly before setViewPager, because the layout params are chosen only while the
 * tabs are added; the colorizer is read on every draw, so it can be set at any time.
 */
package tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of page titles over a ViewPager: tapping a title shows its page, and a solid bar, in the
 * colorizer's colour, marks the tab of the page shown.
 */
public class SlidingTabLayout extends LinearLayout {

	/**
	 * Gives the indicator colour for a tab index; onDraw asks it again on each draw.
	 */
	public interface TabColorizer {
		int getIndicatorColor(int position);
	}

	/**
	 * The bar's height in dp is scaled by the display density at draw time, so at a density of 2
	 * the bar is 6 pixels tall.
	 */
	private static final int INDICATOR_HEIGHT_DP = 3;

	private final Paint indicatorPaint = new Paint();
	private boolean distributeEvenly;
	private TabColorizer tabColorizer;
	private int selectedPosition;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// LinearLayout skips onDraw by default, so without this line the indicator would never be
		// painted.
		setWillNotDraw(false);
	}

	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		this.tabColorizer = tabColorizer;
	}

	public void setViewPager(final ViewPager viewPager) {
		// Clears any tabs from an earlier call so that tabs and pages stay one to one.
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The loop variable cannot be captured by the listener, so each tab keeps its own
			// final copy of the index.
			final int position = i;
			TextView tabTitle = new TextView(getContext());
			tabTitle.setText(adapter.getPageTitle(i));
			tabTitle.setGravity(Gravity.CENTER);
			tabTitle.setTextSize(16);
			tabTitle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			// A width of 0 with a weight of 1 makes the tabs split the strip equally, so two tabs
			// on a 720-pixel strip get 360 pixels each; otherwise each tab is as wide as its
			// title.
			addView(tabTitle, distributeEvenly ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// Marks the current page's tab at once, because no page change fires for the page already
		// shown.
		selectTab(viewPager.getCurrentItem());
	}

	/**
	 * An index with no child leaves every tab unselected, and onDraw then draws no bar.
	 */
	private void selectTab(int position) {
		selectedPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		View selectedTab = getChildAt(selectedPosition);
		// With no tabs, an index out of range or no colorizer set, nothing is drawn.
		if (selectedTab == null || tabColorizer == null) {
			return;
		}
		indicatorPaint.setColor(tabColorizer.getIndicatorColor(selectedPosition));
		float indicatorHeight = INDICATOR_HEIGHT_DP * getResources().getDisplayMetrics().density;
		canvas.drawRect(selectedTab.getLeft(), getHeight() - indicatorHeight, selectedTab.getRight(),
				getHeight(), indicatorPaint);
	}
}
