/*
 * Handles a tap on a page's share button. It first requests an interstitial, then writes the
 * page's current image as a PNG into the app's external cache directory. It then offers that file
 * to other apps through a send chooser. If saving fails, a toast replaces the share.
 */
package com.peldarex.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.peldarex.akdevelopment.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class DesignShareListener implements View.OnClickListener 
{
	final DesignImagePagerAdapter adapter;
	private final TouchImageView image;

	DesignShareListener(DesignImagePagerAdapter adapterImage,TouchImageView  imageView) {
		this.adapter = adapterImage;
		this.image=imageView;

	}

	@Override
	public void onClick(View v) 
	{
		adapter.freeMemory();
		
		// Assumes the view holds a BitmapDrawable, which the adapter's setImageBitmap call
		// provides.
		Bitmap bitmap = ((BitmapDrawable)image.getDrawable()).getBitmap();
		adapter.loadInterstitialAd();
		File file;

		File dirPath =  adapter.activity.getExternalCacheDir(); 

		// Every share writes to the same file name, so each tap overwrites the previous image.
		file = new File(dirPath,"MehendiDesigns.png" );

		FileOutputStream fileOutputStream;
		try {
			fileOutputStream = new FileOutputStream( file);

			boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
			// The stream is closed before the compress result is checked, and a false result
			// becomes an IOException so one toast path covers both failures.
			if (!written) {
				throw new IOException("PNG not written");
			}
		} catch (IOException ioe) {
			Toast.makeText(adapter.activity, "Could not save the image", Toast.LENGTH_SHORT).show();
			return;
		}

		Share(file);
	}

	private void Share(File f){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT,"I just found this beautiful  App  \" Mehndi Design \" on Play Store- Download Free Now\n https://play.google.com/store/apps/details?id=com.example.sampleapp");
		shareIntent.setType("image/*");

		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ f));
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Mehendi Designs");
		try {
			adapter.freeMemory();
			// This replaces the identical text extra set earlier.
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"I just found this beautiful  App  \" Mehndi Design \" on Play Store- Download Free Now\n https://play.google.com/store/apps/details?id=com.example.sampleapp");

			// Any exception from launching the chooser is swallowed, so nothing is shown to the
			// user.
			adapter.activity.startActivity(Intent.createChooser(shareIntent,
					"Share photo"));

		} catch (Exception ex) {
		}
	}      

}
