/*
 * Drives the launcher's splash screen: each test opens it from the package's launch intent,
 * advances its animation by redrawing the window a counted number of times, and sends touch-downs
 * or menu choices. The static helpers are shared with MainActivityTest, so frame counts in both
 * classes mean passes of drawFrames's loop. freshSounds returns the shadow of whatever pool the
 * field holds when it is called, so a test calls it before the taps whose sounds it checks.
 */
package com.milalin.mbmtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
	LoadingActivity splash;
	Intent launch;

	@Before
	public void openFromTheLauncher() {
		Context context = RuntimeEnvironment.getApplication();
		// The intent comes from the manifest's launcher entry, so the first test can check which
		// activity the launcher starts.
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() runs the lifecycle through resume and makes the window visible, which lays out
		// the decor view that drawFrames sizes its bitmap from.
		splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
	}

	/** Draws the window's root view as Android does, one frame per draw; returns the last frame. */
	static Bitmap drawFrames(Activity activity, int frames) {
		View root = activity.getWindow().getDecorView();
		// Every frame is drawn over the same bitmap, and createBitmap rejects a zero width or
		// height, so the window must already be laid out.
		Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < frames; i++) {
			root.draw(new Canvas(frame));
		}
		return frame;
	}

	static void tap(Activity activity, int viewId, float x, float y) {
		// Only an ACTION_DOWN is sent, with no matching ACTION_UP, at view-local pixel
		// coordinates.
		activity.findViewById(viewId).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static void chooseMenuItem(Activity activity, String title) {
		// The menu is filled fresh on each call, and every item whose title matches exactly is
		// selected; a title that matches nothing selects nothing and does not fail.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString())) {
				activity.onOptionsItemSelected(item);
			}
		}
	}

	/** A new sound pool for the app, whose plays the test reads. */
	static ShadowSoundPool freshSounds() throws ReflectiveOperationException {
		SoundPlayer.initSounds(RuntimeEnvironment.getApplication());
		// The pool sits in a private static field, so if the field is renamed this throws
		// NoSuchFieldException.
		Field pool = SoundPlayer.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null));
	}

	@Test
	public void startsFromTheLauncherAndReadsClickToStart() {
		assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
		// Worked count: after 60 frames the text still shows five dots, and the 61st frame
		// switches it to the start prompt.
		drawFrames(splash, 60);
		assertEquals("Loading.....", splash.logo.loadingText);
		drawFrames(splash, 1);
		assertEquals("Click to Start", splash.logo.loadingText);
	}

	@Test
	public void tapOnTheLogoOpensTheCounterOnlyOnceItReadsClickToStart() {
		float x = LoadingActivity.mScrWidth / 2, y = LoadingActivity.mScrHeight / 2;
		// At 35 frames the switch has not happened, so this tap must start nothing; the 26 frames
		// below bring the total to 61.
		drawFrames(splash, 35);
		assertEquals("Loading...", splash.logo.loadingText);
		tap(splash, R.id.loading_view, x, y);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		drawFrames(splash, 26);
		tap(splash, R.id.loading_view, x, y);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void cornerTapsTurnThePageForwardThenBackToTheCredits() throws Exception {
		ShadowSoundPool sounds = freshSounds();
		LoadingView view = splash.logo;
		// The corner is cell (15, 9); x and y sample a pixel a quarter of the way across and down.
		float cornerX = LoadingActivity.smallWidth * 15, cornerY = LoadingActivity.smallHeight * 9;
		int x = (int) LoadingActivity.mScrWidth / 4, y = (int) LoadingActivity.mScrHeight / 4;
		assertEquals(view.credits.getPixel(x, y), drawFrames(splash, 1).getPixel(x, y));

		tap(splash, R.id.loading_view, cornerX, cornerY);
		drawFrames(splash, 1);
		// One frame after the tap the turn shows pp2, and five more frames reach pp6, which is
		// then on screen.
		assertEquals(view.pp2, view.ppDisplay);
		assertTrue(sounds.wasResourcePlayed(R.raw.paperturn));
		tap(splash, R.id.loading_view, cornerX, cornerY); // under way: ignored
		Bitmap frame = drawFrames(splash, 5);
		assertEquals(view.pp6, view.ppDisplay);
		assertEquals(view.pp6.getPixel(x, y), frame.getPixel(x, y));

		// A second tap turns the page back: the first frame still shows pp6, and five frames later
		// pp1 is current and the credits are visible again.
		tap(splash, R.id.loading_view, cornerX, cornerY);
		assertEquals(view.pp6.getPixel(x, y), drawFrames(splash, 1).getPixel(x, y));
		assertTrue(sounds.wasResourcePlayed(R.raw.paperturn1));
		frame = drawFrames(splash, 5);
		assertEquals(view.pp1, view.ppDisplay);
		assertEquals(view.credits.getPixel(x, y), frame.getPixel(x, y));
	}

	@Test
	public void exitFinishesTheSplash() {
		chooseMenuItem(splash, "Exit");
		assertTrue(splash.isFinishing());
	}
}
