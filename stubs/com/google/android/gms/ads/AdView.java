// Stand-in for the ad library's banner AdView: a plain View that stands in a layout and stays blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stays blank; the library's version loads a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
