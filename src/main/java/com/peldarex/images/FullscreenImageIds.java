/*
 * Holds the offline gallery's eleven drawable ids, offline_0 to offline_10, which GalleryActivity
 * pages through in array order.
 */
package com.peldarex.images;

import android.content.Context;

import com.peldarex.akdevelopment.R;

/**
 * The drawable ids of the offline gallery's images, in page order.
 */
public class FullscreenImageIds {

	public int[] ids = {
			R.drawable.offline_0, R.drawable.offline_1, R.drawable.offline_2,
			R.drawable.offline_3, R.drawable.offline_4, R.drawable.offline_5,
			R.drawable.offline_6, R.drawable.offline_7, R.drawable.offline_8,
			R.drawable.offline_9, R.drawable.offline_10 };

	/**
	 * The context is never used, so the test's IDS table can build this with null.
	 */
	public FullscreenImageIds(Context context) {
	}
}
