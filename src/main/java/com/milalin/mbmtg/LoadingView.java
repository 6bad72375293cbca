/*
 * Draws the splash frame by frame: a full-screen picture stepped through six frames, a credits
 * overlay, a centered logo, a website caption, and a caption that gains dots and then reads "Click
 * to Start". Each onDraw advances the counters one step, so the pace follows how often the host
 * invalidates it. The activity's touch listener reads and writes its package-visible flags,
 * counters and positions.
 */
package com.milalin.mbmtg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class LoadingView extends View {
	private float originX, originY;
	private float logoStartX;
	private float initialOffset;
	float logoX, logoY, captionY;
	public float x;
	String loadingText;
	
	/**
	 * The forward run (ppVar) steps pp2 to pp6, and the reverse run (bbVar) steps pp6 back to pp1.
	 * Each Done flag is set on its last frame. Starting with bbVar 5 shows pp1 with credits at
	 * rest.
	 */
	Boolean ppAnimating = false;
	Boolean bbAnimating = true;
	Boolean ppAnimatingDone = true;
	Boolean bbAnimatingDone = true;
	Bitmap ppDisplay;
	/**
	 * These initializers read LoadingActivity's static screen and cell sizes, so the view can only
	 * be built after onCreate sets them. The cell size truncates before multiplying: 1280 wide
	 * gives 80 * 3 = 240 px square.
	 */
	Bitmap logo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mbicon), 
			(int) LoadingActivity.smallWidth * 3, 
			(int) LoadingActivity.smallWidth * 3,
			true);
	
	Bitmap bug = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bug)
			, (int) LoadingActivity.smallWidth * 3, 
			(int) LoadingActivity.smallHeight * 3,
			true);
	
	Bitmap logoBug = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.logobug)
			, (int) LoadingActivity.smallWidth * 3, 
			(int) LoadingActivity.smallHeight * 4,
			true);
	Paint nPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Frames are scaled to the full display so they can be drawn at the origin.
	 */
	Bitmap pp1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pp1), 
			(int) LoadingActivity.mScrWidth, (int) LoadingActivity.mScrHeight, true);
	Bitmap pp2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pp2), 
			(int) LoadingActivity.mScrWidth, (int) LoadingActivity.mScrHeight, true);
	Bitmap pp3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pp3), 
			(int) LoadingActivity.mScrWidth, (int) LoadingActivity.mScrHeight, true);
	Bitmap pp4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pp4), 
			(int) LoadingActivity.mScrWidth, (int) LoadingActivity.mScrHeight, true);			
	Bitmap pp5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pp5), 
			(int) LoadingActivity.mScrWidth, (int) LoadingActivity.mScrHeight, true);			
	Bitmap pp6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pp6), 
			(int) LoadingActivity.mScrWidth, (int) LoadingActivity.mScrHeight, true);			
	Bitmap credits = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.credits), 
			(int) LoadingActivity.mScrWidth, (int) LoadingActivity.mScrHeight, true);
	int ppVar = 0;
	int bbVar = 5;

	public LoadingView(Context context, float xPosition, float yPosition) {
		super(context);
		originX = xPosition;
		originY = yPosition;
		x = 0;
		initialOffset = 110;
		// On 1280x800 the cell is 80x80 and logoBug is 240x320, giving logoX 520, logoY 240 and
		// captionY 240 + 320 + 40 = 600.
		logoX = LoadingActivity.mScrWidth/2-logoBug.getWidth()/2;
		logoY = LoadingActivity.mScrHeight/2-logoBug.getHeight()/2;
		logoStartX = logoX;
		captionY = logoY + logoBug.getHeight() + (LoadingActivity.mScrHeight/20);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (ppAnimating) {
			// ppVar 0 and 1 both show pp2, and the sound plays only at 0. At ppVar 6 no branch
			// matches, so ppDisplay keeps pp6.
			if (ppVar < 2) {
				ppDisplay = pp2;
				if (ppVar == 0) {
					SoundPlayer.playSound(getContext(), 11, 0.4);
				}
			}			
			else if (ppVar < 3) ppDisplay = pp3;
			else if (ppVar < 4) ppDisplay = pp4;
			else if (ppVar < 5) ppDisplay = pp5;
			else if (ppVar < 6) {
				ppDisplay = pp6;
				ppAnimatingDone = true;
			}
			if (ppVar < 6) ppVar++;
			canvas.drawBitmap(ppDisplay, 0, 0, null);
		}
		else if (bbAnimating) {
			// bbVar stops at 5, so the run rests on pp1.
			if (bbVar == 0) {
				ppDisplay = pp6;
				SoundPlayer.playSound(getContext(), 12, 0.4);
			}
			else if (bbVar == 1) {
				ppDisplay = pp5;
			}
			else if (bbVar == 2) {
				ppDisplay = pp4;
			}
			else if (bbVar == 3) {
				ppDisplay = pp3;
			}
			else if (bbVar == 4) {
				ppDisplay = pp2;
			}
			else if (bbVar == 5) {
				ppDisplay = pp1;
				bbAnimatingDone = true;
			}
			
			if (bbVar < 5) bbVar++;
			canvas.drawBitmap(ppDisplay, 0, 0, null);			
		}
		
		// Credits are hidden during the forward run and while the reverse run is still stepping.
		if (!ppAnimating && bbAnimatingDone) {
			canvas.drawBitmap(credits, 0, 0, null);			
		}
		
		canvas.drawBitmap(logoBug, logoX, logoY, null);
		
		nPaint.setColor(Color.WHITE);
		// Draw website foot-caption
		nPaint.setTextSize(15);
		nPaint.setTextAlign(Paint.Align.CENTER);
		
		// This caption sits one twentieth of the height above captionY, at the logo's bottom edge
		// (560 on an 800-high screen).
		canvas.drawText("www.studio.example", LoadingActivity.mScrWidth/2,
				captionY-(LoadingActivity.mScrHeight/20), nPaint);
		
		// Draw "Loading..." text 
		if (x < 10) {
			x += 1;
			loadingText = "Loading";
		}
		else if (x < 20) {
			x += 1;
			loadingText = "Loading.";
		}
		else if (x < 30) {
			x += 1;
			loadingText = "Loading..";
		}
		else if (x < 40) {
			x += 1;
			loadingText =  "Loading...";
		}
		else if (x < 50) {
			x += 1;
			loadingText = "Loading....";
		}
		else if (x < 60) {
			x += 1;
			loadingText = "Loading.....";
		}
		else loadingText = "Click to Start";
		nPaint.setTextSize(20);
		canvas.drawText(loadingText, LoadingActivity.mScrWidth/2, captionY, nPaint);		
	}
}
