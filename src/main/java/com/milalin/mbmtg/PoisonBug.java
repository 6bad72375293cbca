/*
 * Draws one poison counter bug and its count. Over the Life player's position it layers overlay
 * animations: a splat, a bubble burst, a poison bubble with sound, and a looping death sequence
 * once the count reaches 10. Each onDraw call advances every active animation by one frame, so the
 * pace follows how often the view is redrawn. Animations start when the package-visible flags are
 * set true and poisonCount changes; onDraw clears the flags and resets the counters when a
 * sequence ends. The splat flag also raises poisonAnimTest, which gates the poison bubble
 * sequence.
 */
package com.milalin.mbmtg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class PoisonBug extends View {
	private final Paint nPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	float x, y;
	Life player;
	Boolean isAnimating = false;
	Boolean splatAnimating = false;
	Boolean poisonAnimTest = false;
	/**
	 * Frame index of the poison bubble sequence, 0 to 5, reset to 0 once it passes 5.
	 */
	int poisonAnimVar = 0;
	Boolean poisonDeathAnim = false;
	/**
	 * Starts true so no death sequence runs until poisonCount first reaches 10; onDraw lowers it
	 * at 10 and raises it again one call after the count drops.
	 */
	Boolean poisonDeathAnimDone = true;
	/**
	 * Frame index of the death sequence: it runs 0 to 22 once, then loops 9 to 22.
	 */
	int poisonDeathAnimVar = 0;
	/**
	 * splatVar indexes splat frames 0 to 4 and animateVar bubble frames 0 to 6; each resets once
	 * past its range.
	 */
	int splatVar, animateVar = 0;
	int poisonCount = 0;
	/**
	 * bubDisplay is shared by the splat and bubble burst overlays, bubDisplay2 holds the poison
	 * bubble frame, and poisonDeath holds the death frame.
	 */
	Bitmap bugDisplay, bubDisplay, bubDisplay2, poisonDeath;

	/**
	 * Field initializers run after super(context), so getResources is available here;
	 * MainActivity.smallWidth and smallHeight must already be positive or createScaledBitmap
	 * throws. The bug is 2 by 3 units, and bubbles and splats are 4 by 6.
	 */
	Bitmap poisonBug = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.poisonbug),
			(MainActivity.smallWidth) * 2, (MainActivity.smallHeight) * 3, true);
	Bitmap bub1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bub1),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap bub2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bub2),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap bub3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bub3),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap bub4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bub4),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap bub5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bub5),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap bub6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bub6),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap splat1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.poisonsplat1),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap splat2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.poisonsplat2),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap splat3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.poisonsplat3),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	Bitmap splat4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.poisonsplat4),
			(MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 6, true);
	/**
	 * Death frames are 4 units wide and 3 high and are drawn with their top-left corner at the
	 * player's position.
	 */
	Bitmap poisonDeath1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead1), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead2), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead3), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead4), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead5), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead6), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead7), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead8), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath9 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead9), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath10 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead10), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath11 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead11), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);
	Bitmap poisonDeath12 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
			R.drawable.poisondead12), (MainActivity.smallWidth) * 4, (MainActivity.smallHeight) * 3, true);

	public PoisonBug(Context context, float xcoord, float ycoord, Life player) {
		super(context);
		this.x = xcoord;
		this.y = ycoord;
		this.bugDisplay = poisonBug;
		this.player = player;

		nPaint.setColor(Color.WHITE);
		nPaint.setTextSize(50);
	}

	/**
	 * Synchronized on this view, so code that changes these fields under the same lock cannot
	 * interleave with a frame. Draw order is splat, bug, count, death, bubbles, so later ones
	 * paint on top.
	 */
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Clamping keeps the count in 0 to 10, so the death check at 10 can be met and the text
		// has at most two digits.
		if (poisonCount > 10) {
			poisonCount = 10;
		} else if (poisonCount < 0) {
			poisonCount = 0;
		}

		// The splat runs five calls: splatVar 0 to 3 picks splat1 to splat4, and at 4 no branch
		// matches, so splat4 is drawn again; at 5 the next call resets and draws nothing.
		if (splatAnimating) {
			poisonAnimTest = true;

			if (splatVar > 4) {
				splatVar = 0;
				splatAnimating = false;
				poisonAnimTest = false;
			} else {
				if (splatVar == 0) {
					bubDisplay = splat1;
				} else if (splatVar == 1) {
					bubDisplay = splat2;
				} else if (splatVar == 2) {
					bubDisplay = splat3;
				} else if (splatVar == 3) {
					bubDisplay = splat4;
				}
				splatVar++;
				// Overlay sits a quarter unit right of and one unit above the player's position;
				// the bubble overlays below use the same spot.
				canvas.drawBitmap(bubDisplay, player.x + (MainActivity.smallWidth / 4), player.y
						- MainActivity.smallHeight, null);
			}
		}

		canvas.drawBitmap(bugDisplay, x, y, null);
		// After clamping only 10 has two digits, so its wider text starts at a width/8 offset
		// instead of width/2; the baseline is 1.8 widths below y.
		if (poisonCount > 9) {
			canvas.drawText(" " + poisonCount, x + ((MainActivity.smallWidth) / 8), (float) (y + ((MainActivity.smallWidth) * 1.8)), nPaint);
		} else {
			canvas.drawText(" " + poisonCount, x + ((MainActivity.smallWidth) / 2), (float) (y + ((MainActivity.smallWidth) * 1.8)), nPaint);
		}

		// At 10 the death sequence turns on and Done is lowered. When the count drops below 10,
		// the first call only raises Done, so one more death frame is drawn; the next call resets
		// the index and stops it. Example: counts 10, 9, 9 draw death frames on the first two
		// calls only.
		if (poisonCount == 10) {
			poisonDeathAnim = true;
			poisonDeathAnimDone = false;
		} else if (poisonDeathAnimDone) {
			poisonDeathAnimVar = 0;
			poisonDeathAnim = false;
		} else {
			poisonDeathAnimDone = true;
		}

		if (poisonDeathAnim) {
			// Index 0 to 7 maps to frames 1 to 8, one call each; 8 to 18 holds frame 9 for eleven
			// calls, 19 shows frame 10, 20 and 21 frame 11, and 22 frame 12.
			if (poisonDeathAnimVar < 1) {
				poisonDeath = poisonDeath1;
				if (!SoundIcon.soundMuted) {
				}
			} else if (poisonDeathAnimVar < 2) {
				poisonDeath = poisonDeath2;
			} else if (poisonDeathAnimVar < 3) {
				poisonDeath = poisonDeath3;
				if (!SoundIcon.soundMuted) {
				}
			} else if (poisonDeathAnimVar < 4) {
				poisonDeath = poisonDeath4;
			} else if (poisonDeathAnimVar < 5) {
				poisonDeath = poisonDeath5;
			} else if (poisonDeathAnimVar < 6) {
				poisonDeath = poisonDeath6;
			} else if (poisonDeathAnimVar < 7) {
				poisonDeath = poisonDeath7;
				if (!SoundIcon.soundMuted) {
					// Sound 1 plays once per sequence, at index 6, because later loops restart at
					// 9.
					SoundPlayer.playSound(getContext(), 1, MainActivity.volControl);
				}
			} else if (poisonDeathAnimVar < 8) {
				poisonDeath = poisonDeath8;
			} else if (poisonDeathAnimVar < 19) {
				poisonDeath = poisonDeath9;
			} else if (poisonDeathAnimVar < 20) {
				poisonDeath = poisonDeath10;
				if (!SoundIcon.soundMuted) {
					// Sound 10 plays at index 19 on every loop, 0.35 below the volume setting.
					if (poisonDeathAnimVar == 19) {
						SoundPlayer.playSound(getContext(), 10, MainActivity.volControl - 0.35);
					}
				}
			} else if (poisonDeathAnimVar < 22) {
				poisonDeath = poisonDeath11;
			} else if (poisonDeathAnimVar < 24) {
				poisonDeath = poisonDeath12;
				// Setting 8 and then the increment below gives 9, so after the first pass the
				// sequence loops indices 9 to 22 (fourteen calls) and never reaches 23.
				poisonDeathAnimVar = 8;
			}
			canvas.drawBitmap(poisonDeath, player.x, player.y, null);
			poisonDeathAnimVar++;
		}

		// The burst pauses while a splat runs and while the death index is 1 to 7 after its
		// increment; index 0 means no death sequence or one just reset. animateVar 0 and 1 both
		// show bub1, so seven frames draw before the reset at 7.
		if ((isAnimating && poisonDeathAnimVar > 7 && !splatAnimating) || (isAnimating && poisonDeathAnimVar == 0 && !splatAnimating)) {
			if (animateVar > 6) {
				animateVar = 0;
				isAnimating = false;
			} else {
				if (animateVar == 0 || animateVar == 1) {
					bubDisplay = bub1;
				} else if (animateVar == 2) {
					bubDisplay = bub2;
				} else if (animateVar == 3) {
					bubDisplay = bub3;
				} else if (animateVar == 4) {
					bubDisplay = bub4;
				} else if (animateVar == 5) {
					bubDisplay = bub5;
				} else if (animateVar == 6) {
					bubDisplay = bub6;
				}
				animateVar++;
				canvas.drawBitmap(bubDisplay, player.x + (MainActivity.smallWidth / 4), player.y
						- MainActivity.smallHeight, null);
			}
		}

		// Runs only when neither other overlay is active, the count is positive and poisonAnimTest
		// is set. It draws bub1 to bub6 over six calls, plays sound 4 on the first, and clears
		// poisonAnimTest on the seventh.
		if (poisonCount > 0 && !isAnimating && !splatAnimating && poisonAnimTest) {
			if (poisonAnimVar > 5) {
				poisonAnimVar = 0;
				poisonAnimTest = false;
			} else {
				if (poisonAnimVar == 0) {
					bubDisplay2 = bub1;
					if (!SoundIcon.soundMuted) {
						SoundPlayer.playSound(getContext(), 4, MainActivity.volControl);
					}
				} else if (poisonAnimVar == 1) {
					bubDisplay2 = bub2;
				} else if (poisonAnimVar == 2) {
					bubDisplay2 = bub3;
				} else if (poisonAnimVar == 3) {
					bubDisplay2 = bub4;
				} else if (poisonAnimVar == 4) {
					bubDisplay2 = bub5;
				} else if (poisonAnimVar == 5) {
					bubDisplay2 = bub6;
				}
				poisonAnimVar++;
				canvas.drawBitmap(bubDisplay2, player.x + (MainActivity.smallWidth / 4), player.y
						- MainActivity.smallHeight, null);
			}
		}
	}

}
