/*
 * Shows one of two image galleries in a ViewPager. The intent's boolean OFFLINE extra picks which
 * one: when true, the offline ids go to OfflineImagePagerAdapter, and otherwise the design ids go
 * to DesignImagePagerAdapter. Both int arrays are boxed into lists by images before they reach the
 * adapter.
 */
package com.peldarex.akdevelopment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.peldarex.gallery.DesignImagePagerAdapter;
import com.peldarex.gallery.OfflineImagePagerAdapter;
import com.peldarex.images.DesignImageIds;
import com.peldarex.images.FullscreenImageIds;

import java.util.ArrayList;
import java.util.List;

/**
 * One gallery full screen: the Design one, or the Offline one when the extra OFFLINE is true.
 */
public class GalleryActivity extends Activity {

	public static final String OFFLINE = "offline";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		ViewPager pager = findViewById(R.id.pager);
		// A missing extra counts as false, so any start without OFFLINE opens the design gallery.
		if (getIntent().getBooleanExtra(OFFLINE, false)) {
			pager.setAdapter(new OfflineImagePagerAdapter(this, images(new FullscreenImageIds(this).ids)));
		} else {
			pager.setAdapter(new DesignImagePagerAdapter(this, images(new DesignImageIds(this).ids)));
		}
	}

	/**
	 * Keeps the array's order, so list index n is page n of the pager.
	 */
	private static List<Integer> images(int[] ids) {
		List<Integer> images = new ArrayList<Integer>();
		for (int id : ids) {
			images.add(id);
		}
		return images;
	}
}
