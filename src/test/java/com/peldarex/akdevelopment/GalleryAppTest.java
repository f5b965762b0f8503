/*
 * Robolectric tests that drive the app through its launcher. open clicks a gallery button on
 * MainActivity and builds GalleryActivity from the intent that the click started. A page is
 * identified by the top-left pixel colour of its image, compared with a decode of the same
 * drawable ids. Ads are counted through log lines that the InterstitialAd shadow writes. touch and
 * pinch build synthetic MotionEvents for TouchImageView.
 */
package com.peldarex.akdevelopment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.peldarex.gallery.DesignImagePagerAdapter;
import com.peldarex.gallery.OfflineImagePagerAdapter;
import com.peldarex.images.DesignImageIds;
import com.peldarex.images.FullscreenImageIds;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the app, run from the launcher activity as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryAppTest {

	/**
	 * GALLERIES and IDS are parallel: index 0 holds the design button and its ids, index 1 the
	 * offline ones.
	 */
	private static final int[] GALLERIES = { R.id.design, R.id.offline };
	/**
	 * Built with a null context, which neither id holder uses.
	 */
	private static final int[][] IDS = { new DesignImageIds(null).ids, new FullscreenImageIds(null).ids };

	/** Taps a gallery's button on the launcher screen and starts the activity that it asks for. */
	private static GalleryActivity open(int button) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(button).performClick();
		// Under Robolectric the click only records the intent, so the gallery is built from it by
		// hand, with setup() driving create, start and resume.
		Intent started = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
	}

	private static ViewPager pager(Activity gallery) {
		return gallery.findViewById(R.id.pager);
	}

	/**
	 * The top-left pixel alone stands for the whole image in every comparison below.
	 */
	private static int colour(Bitmap bitmap) {
		return bitmap.getPixel(0, 0);
	}

	/**
	 * Decodes each given page's drawable straight from resources, giving the colours the pager
	 * should hold for those pages; as a set, order and duplicates do not matter.
	 */
	private static Set<Integer> placeholders(int[] ids, int... pages) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int page : pages) {
			colours.add(colour(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), ids[page])));
		}
		return colours;
	}

	/**
	 * Collects the colour of every page view the pager currently holds, not just the current one,
	 * so it shows which neighbouring pages are kept.
	 */
	private static Set<Integer> shown(ViewPager pager) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View image = pager.getChildAt(i).findViewById(R.id.imgDisplay);
			colours.add(colour(((BitmapDrawable) ((TouchImageView) image).getDrawable()).getBitmap()));
		}
		return colours;
	}

	private static int adsShown() {
		// Runs the tasks posted to the main looper first, so the load callbacks the ad shadow
		// posts have run before the log is counted.
		shadowOf(Looper.getMainLooper()).idle();
		// Each show writes one line under this tag, so this counts the ads shown since the log was
		// last cleared.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	@Test
	public void launcherOpensTheTappedGallery() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.peldarex.akdevelopment");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(pager(open(R.id.design)).getAdapter() instanceof DesignImagePagerAdapter);
		assertTrue(pager(open(R.id.offline)).getAdapter() instanceof OfflineImagePagerAdapter);
	}

	@Test
	public void eachGalleryShowsPageNsImageAndRemovesPagesSwipedAway() {
		for (int g = 0; g < GALLERIES.length; g++) {
			ViewPager pager = pager(open(GALLERIES[g]));
			assertEquals(IDS[g].length, pager.getAdapter().getCount());
			// With ViewPager's default offscreen limit of one, page 0 holds only itself and page
			// 1.
			assertEquals(placeholders(IDS[g], 0, 1), shown(pager));
			// Jumping without animation to the last of the eleven pages leaves pages 9 and 10, so
			// the equality also shows that pages 0 and 1 were removed.
			pager.setCurrentItem(10, false);
			assertEquals(placeholders(IDS[g], 9, 10), shown(pager));
		}
	}

	@Test
	public void shareWritesTheShownImageAndOpensAChooserOrSaysTheWriteFailed() {
		for (int g = 0; g < GALLERIES.length; g++) {
			GalleryActivity gallery = open(GALLERIES[g]);
			File file = new File(gallery.getExternalCacheDir(), "MehendiDesigns.png");
			// Deleted first, so the decode below can only succeed if this share wrote the file.
			file.delete();
			View share = pager(gallery).getChildAt(0).findViewById(R.id.img_share);
			share.performClick();

			// The saved file must match page 0's image at its top-left pixel.
			assertEquals(placeholders(IDS[g], 0).iterator().next().intValue(),
					colour(BitmapFactory.decodeFile(file.getPath())));
			Intent chooser = shadowOf(gallery).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Share photo", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/*", send.getType());
			assertEquals("file://" + file.getPath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
			assertEquals("Mehendi Designs", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Mehndi Design"));

			// A directory now stands at the file's path, so the next write fails; no chooser may
			// start, and the failure toast must appear instead.
			file.delete();
			file.mkdir();
			share.performClick();
			assertNull(shadowOf(gallery).getNextStartedActivity());
			assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void anInterstitialIsShownForPage10WhileOnlineAndForEachShare() {
		for (int button : GALLERIES) {
			// Cleared for each gallery, because the counts below are totals since the clear.
			ShadowLog.clear();
			ViewPager pager = pager(open(button));
			assertEquals(0, adsShown());
			pager.setCurrentItem(10, false);
			// Reaching page 10 on Robolectric's default connected network shows exactly one ad,
			// and a share then adds one more.
			assertEquals(1, adsShown());
			pager.findViewById(R.id.img_share).performClick();
			assertEquals(2, adsShown());
		}
	}

	@Test
	public void noInterstitialIsRequestedForPage10Offline() {
		for (int button : GALLERIES) {
			GalleryActivity gallery = open(button);
			// A null active network makes the device look offline before page 10 is reached.
			shadowOf((ConnectivityManager) gallery.getSystemService(Context.CONNECTIVITY_SERVICE))
					.setActiveNetworkInfo(null);
			pager(gallery).setCurrentItem(10, false);
			assertEquals(0, adsShown());
		}
	}

	/** Sends one touch event to view, with a pointer at each x. */
	private static void touch(View view, int action, float... xs) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 100;
		}
		// Each pointer has its index as its id and sits at y 100, and the event's down time and
		// event time are both 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Two fingers at from and from + span, moving apart (a positive step) or together. */
	private static void pinch(View view, float from, float span, float step) {
		// Encodes pointer index 1 into the action, marking the second finger for POINTER_DOWN and
		// POINTER_UP.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(view, MotionEvent.ACTION_DOWN, from);
		touch(view, MotionEvent.ACTION_POINTER_DOWN | second, from, from + span);
		for (int i = 1; i <= 2; i++) {
			// Each move widens the span by 2 * step. For example, from 200 with span 200 and step
			// 50 puts the fingers at 150 and 450, then at 100 and 500.
			touch(view, MotionEvent.ACTION_MOVE, from - i * step, from + span + i * step);
		}
		touch(view, MotionEvent.ACTION_POINTER_UP | second, from - 2 * step, from + span + 2 * step);
		touch(view, MotionEvent.ACTION_UP, from - 2 * step);
	}

	@Test
	public void pinchZoomsTheShownImageAndADragMovesItWhileZoomed() {
		View image = pager(open(R.id.design)).findViewById(R.id.imgDisplay);
		touch(image, MotionEvent.ACTION_DOWN, 100);
		touch(image, MotionEvent.ACTION_MOVE, 150);
		// At scale 1 a one-finger move is ignored, so the 50-pixel move leaves translation 0.
		assertEquals(0, image.getTranslationX(), 0);

		pinch(image, 200, 200, 50);
		assertTrue(image.getScaleX() > 1);
		touch(image, MotionEvent.ACTION_DOWN, 100);
		touch(image, MotionEvent.ACTION_MOVE, 150);
		// Zoomed in, the move from x 100 to 150 shifts the image by exactly 50.
		assertEquals(50, image.getTranslationX(), 0);

		// Fingers moving together shrink the scale until it clamps at 1, which also zeroes the
		// translation.
		pinch(image, 100, 400, -50);
		assertEquals(1, image.getScaleX(), 0);
		assertEquals(0, image.getTranslationX(), 0);
	}
}
