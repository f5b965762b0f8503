/*
 * Passes the ad SDK's load-finished event on to the offline pager adapter, which then displays the
 * interstitial.
 */
package com.peldarex.gallery;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards callback onAdLoaded() to the adapter's showInterstitial().
 */
class OfflineAdListener extends AdListener 
{
	final OfflineImagePagerAdapter adapter;

	/**
	 * Keeps the adapter that requested the ad, so the callback reaches that instance.
	 */
	OfflineAdListener(OfflineImagePagerAdapter adapterImage) 
	{
		this.adapter = adapterImage;
	}

	@Override
	public void onAdLoaded() 
	{
		adapter.showInterstitial();
	}
}
