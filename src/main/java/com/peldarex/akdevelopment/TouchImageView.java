/*
 * An image view that zooms with a pinch and pans with a drag. A ScaleGestureDetector multiplies
 * the view's own scaleX and scaleY by each pinch factor, clamped between 1 and MAX_SCALE.
 * One-finger moves shift its translation only while the scale is above 1. lastX and lastY hold the
 * previous raw touch position, so each move adds just the delta.
 */
package com.peldarex.akdevelopment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch zooms in and out, from its fitted size up to MAX_SCALE, and that a
 * one-finger drag moves while zoomed in.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_SCALE = 4;

	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScaleX() * detector.getScaleFactor();
						// For example, scale 3.5 times factor 1.5 gives 5.25, which is clamped to
						// 4; shrinking stops at 1, the fitted size.
						scale = Math.max(1, Math.min(scale, MAX_SCALE));
						setScaleX(scale);
						setScaleY(scale);
						// Back at scale 1 the view is recentred, so no drag offset outlives the
						// zoom.
						if (scale == 1) {
							setTranslationX(0);
							setTranslationY(0);
						}
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Keeps the pager from swiping while the image is pinched or zoomed in.
		getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || getScaleX() > 1);
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& getScaleX() > 1) {
			setTranslationX(getTranslationX() + event.getRawX() - lastX);
			setTranslationY(getTranslationY() + event.getRawY() - lastY);
		}
		// Updated on every event, DOWN included, so a drag's first MOVE measures from where the
		// finger went down.
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}
}
