package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner, which no registry here serves: a plain view that the layout
 * sizes and colours; it loads no ad.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, unlike the SDK, which loads an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
