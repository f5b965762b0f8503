/*
 * Relays the ad SDK's load-complete callback to the owning pager adapter, so an interstitial that
 * has just finished loading is displayed.
 */
package com.peldarex.gallery;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards callback onAdLoaded() to the adapter's showInterstitial().
 */
class DesignAdListener extends AdListener 
{
	final DesignImagePagerAdapter adapter;

	/**
	 * Holds the adapter whose interstitial was requested, so the callback reaches that instance.
	 */
	DesignAdListener(DesignImagePagerAdapter adapterImage) 
	{
		this.adapter = adapterImage;
	}

	@Override
	public void onAdLoaded() 
	{
		adapter.showInterstitial();
	}
}
