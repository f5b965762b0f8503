/*
 * Under Robolectric, a load succeeds at once without contacting any server, and show only logs the
 * ad unit under the InterstitialAd tag.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the ad server behind InterstitialAd, under Robolectric (robolectric.properties registers it):
 * a request loads at once and is reported to the ad listener on the main looper; showing logs the ad unit
 * and uses the ad up.
 */
@Implements(InterstitialAd.class)
public class ShadowInterstitialAd {

	@RealObject
	private InterstitialAd interstitialAd;
	private boolean loaded;

	@Implementation
	protected void loadAd(AdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (interstitialAd.getAdListener() != null) {
					interstitialAd.getAdListener().onAdLoaded();
				}
			}
		});
	}

	@Implementation
	protected boolean isLoaded() {
		return loaded;
	}

	@Implementation
	protected void show() {
		loaded = false;
		Log.i("InterstitialAd", "shown: " + interstitialAd.getAdUnitId());
	}
}
