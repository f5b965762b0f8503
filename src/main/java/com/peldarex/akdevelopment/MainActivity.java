/*
 * Launcher screen: a tap on a gallery button reaches openGallery, which starts GalleryActivity.
 */
package com.peldarex.akdevelopment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: one button a gallery.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	/**
	 * Any view other than R.id.offline, R.id.design included, sends OFFLINE false and so opens the
	 * design gallery.
	 */
	public void openGallery(View button) {
		startActivity(new Intent(this, GalleryActivity.class).putExtra(
				GalleryActivity.OFFLINE, button.getId() == R.id.offline));
	}
}
