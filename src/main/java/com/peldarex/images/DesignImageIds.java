/*
 * Holds the design gallery's eleven drawable ids, design_0 to design_10, which GalleryActivity
 * pages through in array order.
 */
package com.peldarex.images;

import android.content.Context;

import com.peldarex.akdevelopment.R;

/**
 * The drawable ids of the design gallery's images, in page order.
 */
public class DesignImageIds {

	public int[] ids = {
			R.drawable.design_0, R.drawable.design_1, R.drawable.design_2, R.drawable.design_3,
			R.drawable.design_4, R.drawable.design_5, R.drawable.design_6, R.drawable.design_7,
			R.drawable.design_8, R.drawable.design_9, R.drawable.design_10 };

	/**
	 * The context is never used, so callers may pass null.
	 */
	public DesignImageIds(Context context) {
	}
}
