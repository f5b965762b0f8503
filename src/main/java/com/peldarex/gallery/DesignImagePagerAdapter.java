/*
 * Supplies ViewPager pages, each showing one bundled drawable full screen with its own share
 * button. The page count comes from the images list, but each bitmap comes from the DesignImageIds
 * array at the same position, so the list must not be longer than that array. Loading an
 * interstitial happens when page 10 is built while a network is up, or when share is tapped. The
 * loaded ad is shown only through the DesignAdListener that loadInterstitialAd registers, which
 * calls back into showInterstitial. currentPosition is static, so every instance of this adapter
 * shares it.
 */
package com.peldarex.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.peldarex.akdevelopment.R;
import com.peldarex.akdevelopment.TouchImageView;
import com.peldarex.images.DesignImageIds;

import java.util.List;

public class DesignImagePagerAdapter extends PagerAdapter {

	Activity activity;
	public List images;
	private LayoutInflater inflater;

	private InterstitialAd interstitialAd;
	AdRequest adRequest;

	public DesignImagePagerAdapter(Activity activity, List imagePaths) {
		this.activity = activity;
		this.images = imagePaths;

		this.interstitialAd = new InterstitialAd(
				activity);
		this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	}

	@Override
	public int getCount() {
		return this.images.size();
	}
	/**
	 * Holds the position most recently built, not necessarily the visible page, since the pager
	 * also builds neighbouring pages ahead of the user.
	 */
	public static int currentPosition = 0;
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {


		currentPosition = position;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View viewLayout = inflater.inflate(
				R.layout.layout_fullscreen_image_offline, container, false);
		
		TouchImageView imgDisplay = viewLayout
				.findViewById(R.id.imgDisplay);
		ImageView btnShare = viewLayout.findViewById(R.id.img_share);
		freeMemory();
		final DesignImageIds ids = new DesignImageIds(activity);

		// Decodes the drawable at full size on every call, from a fresh DesignImageIds, and
		// indexes it by position, so out-of-range positions throw.
		imgDisplay.setImageBitmap(BitmapFactory.decodeResource(
				container.getResources(), ids.ids[position]));


		// An interstitial ad is requested when the page at position 10 is shown
		if (isNetworkAvailable() && (position == 10)) {  
			loadInterstitialAd();
		}
		// Each page gets its own share listener bound to that page's image view.
		btnShare.setOnClickListener(new DesignShareListener(this, imgDisplay));

		System.gc();
		freeMemory();
		container.addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		// The object passed in is the root view that instantiateItem returned.
		container.removeView((View) object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are identified by their root view itself, matching what instantiateItem returns.
		return view == object;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Returns false when no network is active, so the position-10 ad request is skipped
		// offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.isAvailable();
	}

	public void loadInterstitialAd() {
		adRequest = new AdRequest.Builder().build();

		// Each call builds a new request, and each call also registers a new DesignAdListener.
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new DesignAdListener(this));
	}

	/**
	 * Reached through DesignAdListener.onAdLoaded(), not straight after a request.
	 */
	public void showInterstitial() {
		if (this.interstitialAd.isLoaded()) {
			this.interstitialAd.show();
		}
	}

	public void freeMemory() {
		// Runs pending finalizers and then asks the runtime to collect garbage twice.
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}
}
