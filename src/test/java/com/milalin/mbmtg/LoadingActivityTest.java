package com.milalin.mbmtg;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

	/** Draws the window's root view once, as Android does for one frame. */
	static void drawFrames(android.app.Activity activity, int frames) {
		View root = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < frames; i++) {
			root.draw(canvas);
		}
	}

	@Test
	public void startsFromTheLauncherAndReadsClickToStart() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());

		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
		drawFrames(splash, 60);
		assertEquals("Loading.....", splash.logo.loadingText);
		drawFrames(splash, 1);
		assertEquals("Click to Start", splash.logo.loadingText);
	}
}
