// Stand-in for the ad library's InterstitialAd: there is no ad network here, so loadAd makes a
// blank ad ready at once, and show() uses a ready ad up and tells the listener it was closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			// Called immediately; the library waits until the user dismisses the ad.
			listener.onAdClosed();
		}
	}
}
