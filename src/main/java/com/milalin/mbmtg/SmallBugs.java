/*
 * Draws one bug sprite and, while isAnimating is set, steps it through start, middle and end
 * frames, adding its value to the player's health at the last step.
 */
package com.milalin.mbmtg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class SmallBugs extends View {
	private final Paint nPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	float x, y;
	Bitmap bugDisplay, startFrame, midFrame, endFrame;
	Life player;
	Boolean isAnimating = false;
	/**
	 * incDec is added to player.healthValue once per animation, so a negative value lowers it.
	 */
	int varCount, incDec = 0;

	public SmallBugs(Context context, float xcoord, float ycoord, Bitmap bug1, Bitmap bug2, Bitmap bug3, int value,
			Life player) {
		super(context);
		this.x = xcoord;
		this.y = ycoord;
		this.bugDisplay = bug1;
		this.startFrame = bug1;
		this.midFrame = bug2;
		this.endFrame = bug3;
		this.incDec = value;
		this.player = player;
	}

	@Override
		protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Past index 4 the animation ends and the start frame is restored.
		if (varCount > 4){
			varCount = 0;
			isAnimating = false;
			bugDisplay = startFrame;
			canvas.drawBitmap(bugDisplay, x, y, null);
		}

		// Index 0 shows the start frame, 1 and 2 the middle, 3 and 4 the end; health changes at 4
		// and the player is redrawn, and the next call resets.
		if (isAnimating) {
			if (varCount == 0) {
				bugDisplay = startFrame;
			} else if (varCount == 1) {
				bugDisplay = midFrame;
			} else if (varCount == 2) {
				bugDisplay = midFrame;
			} else if (varCount == 3) {
				bugDisplay = endFrame;
			} else if (varCount == 4) {
				bugDisplay = endFrame;
				player.healthValue += incDec;
				player.invalidate();
			}
			varCount++;
		}

		canvas.drawBitmap(bugDisplay, x, y, null);
	}
}
