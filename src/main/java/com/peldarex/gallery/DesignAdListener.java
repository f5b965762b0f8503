package com.peldarex.gallery;

import com.google.android.gms.ads.a_2;

/**
 * Forwards callback d() to the adapter's showInterstitial().
 */
class DesignAdListener extends a_2 
{
	final DesignImagePagerAdapter adapter;

	DesignAdListener(DesignImagePagerAdapter adapterImage) 
	{
		this.adapter = adapterImage;
	}

	@Override
	public void d() 
	{
		adapter.showInterstitial();
	}
}
