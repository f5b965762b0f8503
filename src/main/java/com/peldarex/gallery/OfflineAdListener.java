package com.peldarex.gallery;

import com.google.android.gms.ads.a_2;

/**
 * Forwards callback d() to the adapter's showInterstitial().
 */
class OfflineAdListener extends a_2 
{
	final OfflineImagePagerAdapter adapter;

	OfflineAdListener(OfflineImagePagerAdapter adapterImage) 
	{
		this.adapter = adapterImage;
	}

	@Override
	public void d() 
	{
		adapter.showInterstitial();
	}
}
