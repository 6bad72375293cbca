/*
 * Draws the sound toggle, picking the muted or unmuted icon from the shared soundMuted flag on
 * every draw.
 */
package com.milalin.mbmtg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class SoundIcon extends View {
	private final Paint nPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	float x, y;
	Bitmap display;
	Bitmap soundIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.soundicon),
			(MainActivity.smallWidth), (MainActivity.smallHeight), true);
	Bitmap soundIconMute = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.soundiconmute),
			(MainActivity.smallWidth), (MainActivity.smallHeight), true);
	/**
	 * Static, so all instances and other classes read one flag; PoisonBug checks it before playing
	 * sounds. A change shows on the icon at its next draw.
	 */
	static Boolean soundMuted = false;

	public SoundIcon(Context context, float xcoord, float ycoord) {
		super(context);
		this.x = xcoord;
		this.y = ycoord;
		this.display = soundIcon;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(soundMuted){
			display = soundIconMute;
		} else {
			display = soundIcon;
		}
		canvas.drawBitmap(display, x, y, null);
	}
}
