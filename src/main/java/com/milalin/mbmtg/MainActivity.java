/*
 * Builds a full-screen, two-player board of custom views inside one FrameLayout and turns taps
 * into changes on those views. It splits the display into a 16 by 10 grid, scales the bug bitmaps
 * to that grid, and places Life, PoisonBug, SmallBugs, SoundIcon and CoinFlip views. The touch
 * listener tests the tap against fixed grid rectangles and sets health values, poison counts or
 * animation flags, playing a sound unless muted. Worker threads call postInvalidate on the bugs
 * and coin, and a Timer started in onResume and cancelled in onPause redraws the life and poison
 * views. The options menu resets both totals or picks the sound volume.
 */
package com.milalin.mbmtg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Suppresses the lint warning raised because findViewById(R.id.main_view) is looked up twice in
 * onCreate, once for its root view and once cast to FrameLayout.
 */
@SuppressLint("CutPasteId")
public class MainActivity extends Activity
{

	/**
	 * Created in onResume and cancelled and cleared in onPause, so onPause depends on onResume
	 * having run first, as the activity lifecycle guarantees.
	 */
	static Timer mTmr = null;
	static TimerTask mTsk = null;
	/**
	 * Display size in pixels, read once in onCreate; every touch rectangle is measured against
	 * these and the derived cell size.
	 */
	static int mScrHeight, mScrWidth;
	/**
	 * Built on the main thread with the activity, so Runnables posted from the Timer thread run
	 * their invalidate calls on the UI thread.
	 */
	Handler RedrawHandler = new Handler();

	View.OnTouchListener rTouchListener;

	static Life player1, player2;

	CoinFlip miniCoin; 

	/**
	 * Three frames per bug kind, each scaled to 2 by 3 grid cells; the player1 and player2 bugs of
	 * the same value share the same Bitmap objects.
	 */
	Bitmap negative1Red;
	Bitmap negative1Mid;
	Bitmap negative1Bite;

	Bitmap negative5Red;
	Bitmap negative5Mid;
	Bitmap negative5Bite;

	Bitmap positive1Green;
	Bitmap positive1Mid;
	Bitmap positive1Slime;
	Bitmap positive5Green;
	Bitmap positive5Mid;
	Bitmap positive5Slime;

	/**
	 * Four bugs per player, built with the values -1, -5, +1 and +5 and the Life they belong to.
	 */
	SmallBugs player1Neg1;
	SmallBugs player1Neg5;
	SmallBugs player1Pos1;
	SmallBugs player1Pos5;

	SmallBugs player2Neg1;
	SmallBugs player2Neg5;
	SmallBugs player2Pos1;
	SmallBugs player2Pos5;

	SoundIcon soundIcon;

	PoisonBug poisonBug1;
	PoisonBug poisonBug2;
	
	/**
	 * Milliseconds each bug thread sleeps between redraw requests, about 12.5 per second; the coin
	 * thread uses coinSpeed, 40 ms or 25 per second.
	 */
	int bugSpeedThread = 80;
	static int coinSpeed = 40;
	
	/**
	 * Volume levels passed to SoundPlayer.playSound; volControl starts at midVol and only the menu
	 * changes it.
	 */
	static float highVol = 0.8f;
	static float midVol = 0.4f;
	static float lowVol = 0.1f;
	
	static float volControl = midVol;

	/**
	 * Size of one grid cell, width/16 by height/10 with integer division; on a 1280x800 screen a
	 * cell is 80x80, and 1366 wide gives 85 after truncation.
	 */
	static int smallWidth, smallHeight;

	/** Released in onDestroy: the accelerometer listener and the redraw threads. */
	SensorManager sMgr;
	SensorEventListener rot;
	Thread[] threads;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView, so this comes ahead of the
		// layout inflation below.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		View root = findViewById(R.id.main_view).getRootView(); 
		root.setBackgroundColor(getResources().getColor(android.R.color.white)); 


		final FrameLayout mainView = (FrameLayout) findViewById(R.id.main_view);


		// Width and height reflect the orientation at creation time, so all positions below are
		// fixed for that orientation.
		Display display = getWindowManager().getDefaultDisplay();
		mScrWidth = display.getWidth();
		mScrHeight = display.getHeight();
		smallWidth = mScrWidth/16;
		smallHeight = mScrHeight/10;

		negative5Red = BitmapFactory.decodeResource(getResources(), R.drawable.negative5red);
		// Each decoded bitmap is replaced by a scaled copy 2 cells wide and 3 tall, 160x240 pixels
		// with 80x80 cells.
		negative5Red = Bitmap.createScaledBitmap(negative5Red, smallWidth*2, smallHeight*3, true);

		negative5Mid = BitmapFactory.decodeResource(getResources(), R.drawable.negative5redmid);
		negative5Mid = Bitmap.createScaledBitmap(negative5Mid, smallWidth*2, smallHeight*3, true);

		negative5Bite = BitmapFactory.decodeResource(getResources(), R.drawable.negative5redbite);
		negative5Bite = Bitmap.createScaledBitmap(negative5Bite, smallWidth*2, smallHeight*3, true);

		negative1Red = BitmapFactory.decodeResource(getResources(), R.drawable.negative1red);
		negative1Red = Bitmap.createScaledBitmap(negative1Red, smallWidth*2, smallHeight*3, true);

		negative1Mid = BitmapFactory.decodeResource(getResources(), R.drawable.negative1redmid);
		negative1Mid = Bitmap.createScaledBitmap(negative1Mid, smallWidth*2, smallHeight*3, true);

		negative1Bite = BitmapFactory.decodeResource(getResources(), R.drawable.negative1redbite);
		negative1Bite = Bitmap.createScaledBitmap(negative1Bite, smallWidth*2, smallHeight*3, true);

		positive1Green = BitmapFactory.decodeResource(getResources(), R.drawable.positive1green);
		positive1Green = Bitmap.createScaledBitmap(positive1Green, smallWidth*2, smallHeight*3, true);

		positive1Mid = BitmapFactory.decodeResource(getResources(), R.drawable.positive1greenmid);
		positive1Mid = Bitmap.createScaledBitmap(positive1Mid, smallWidth*2, smallHeight*3, true);


		positive1Slime = BitmapFactory.decodeResource(getResources(), R.drawable.positive1greenslime);
		positive1Slime = Bitmap.createScaledBitmap(positive1Slime, smallWidth*2, smallHeight*3, true);

		positive5Green = BitmapFactory.decodeResource(getResources(), R.drawable.positive5green);
		positive5Green = Bitmap.createScaledBitmap(positive5Green, smallWidth*2, smallHeight*3, true);

		positive5Mid = BitmapFactory.decodeResource(getResources(), R.drawable.positive5greenmid);
		positive5Mid = Bitmap.createScaledBitmap(positive5Mid, smallWidth*2, smallHeight*3, true);


		positive5Slime = BitmapFactory.decodeResource(getResources(), R.drawable.positive5greenslime);
		positive5Slime = Bitmap.createScaledBitmap(positive5Slime, smallWidth*2, smallHeight*3, true);

		// Sits at column 15, row 0; its tap area below is x past 14 cells and y under 1 cell.
		soundIcon =  new SoundIcon(this, smallWidth*15, 0);
		mainView.addView(soundIcon);
		soundIcon.invalidate();

		// FrameLayout draws later children over earlier ones, so the add order sets the stacking;
		// the coin, added last, draws on top.
		player1 = new Life(this, smallWidth, smallHeight*3);
		mainView.addView(player1);
		player1.invalidate();

		// Poison bug at the left edge, 3.1 rows down, tied to player1; poisonBug2 mirrors it at
		// column 14 for player2.
		poisonBug1 = new PoisonBug(this, 0, (float) (smallHeight*3.1), player1);
		mainView.addView(poisonBug1);
		poisonBug1.invalidate();

		// Negative bugs start at row 5 and positive bugs at row 1; player1 uses columns 1.5 and
		// 3.5, player2 columns 10.5 and 12.5.
		player1Neg5 = new SmallBugs(this, (float) (smallWidth*3.5), smallHeight*5, 
				negative5Red, negative5Mid, negative5Bite, -5, player1);
		mainView.addView(player1Neg5);
		player1Neg5.invalidate();

		player1Neg1 = new SmallBugs(this, (float) (smallWidth*1.5), smallHeight*5, 
				negative1Red, negative1Mid, negative1Bite, -1, player1);
		mainView.addView(player1Neg1);
		player1Neg1.invalidate();

		player1Pos5 = new SmallBugs(this, (float) (smallWidth*3.5), smallHeight*1, 
				positive5Green, positive5Mid, positive5Slime, 5, player1);
		mainView.addView(player1Pos5);
		player1Pos5.invalidate();

		player1Pos1 = new SmallBugs(this, (float) (smallWidth*1.5), smallHeight*1, 
				positive1Green, positive1Mid, positive1Slime, 1, player1);
		mainView.addView(player1Pos1);
		player1Pos1.invalidate();

		player2 = new Life(this, smallWidth*10, smallHeight*3);
		mainView.addView(player2);
		player2.invalidate();

		poisonBug2 = new PoisonBug(this, smallWidth*14, (float) (smallHeight*3.1), player2);
		mainView.addView(poisonBug2);
		poisonBug2.invalidate();

		player2Neg5 = new SmallBugs(this, (float) (smallWidth*12.5), smallHeight*5,
				negative5Red, negative5Mid, negative5Bite, -5, player2);
		mainView.addView(player2Neg5);
		player2Neg5.invalidate();

		player2Neg1 = new SmallBugs(this, (float) (smallWidth*10.5), smallHeight*5,
				negative1Red, negative1Mid, negative1Bite, -1, player2);
		mainView.addView(player2Neg1);
		player2Neg1.invalidate();

		player2Pos5 = new SmallBugs(this, (float) (smallWidth*12.5), smallHeight*1,
				positive5Green, positive5Mid, positive5Slime, 5, player2);
		mainView.addView(player2Pos5);
		player2Pos5.invalidate();

		player2Pos1 = new SmallBugs(this, (float) (smallWidth*10.5), smallHeight*1,
				positive1Green, positive1Mid, positive1Slime, 1, player2);
		mainView.addView(player2Pos1);
		player2Pos1.invalidate();

		// Placed at the same origin as player1's Life view, although its tap area is the
		// bottom-right corner.
		miniCoin = new CoinFlip(this, smallWidth, smallHeight*3);
		mainView.addView(miniCoin);
		miniCoin.invalidate();
		
		// The listener is kept in rot so onDestroy can unregister the same object it registers
		// here.
		sMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		rot = new SensorEventListener()
		{
			@Override
			public void onSensorChanged(SensorEvent event)
			{
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {}
		};
		sMgr.registerListener(rot, sMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);


		// Each rectangle test below is separate with no else, so a single event is checked against
		// every zone and can trigger any that contain it.
		mainView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{	
				// Coin zone, bottom-right corner: on 1280x800 it is x in (1120, 1280) and y in
				// (640, 800).
				if(event.getX() > (smallWidth*14)
						&& event.getX() < (mScrWidth)
						&& event.getY() > (smallHeight*8)
						&& event.getY() < (mScrHeight))
				{
					miniCoin.flipping = true;
				}
				
				// Top-right corner toggles soundMuted and redraws the icon at once.
				if(event.getX() > (smallWidth*14)
						&& event.getX() < (mScrWidth)
						&& event.getY() > (0)
						&& event.getY() < (smallHeight))
				{
					if(soundIcon.soundMuted)
					{
						soundIcon.soundMuted = false;
					}
					else if(!soundIcon.soundMuted)
					{
						soundIcon.soundMuted = true;
					}
					soundIcon.invalidate();
				}




				//player 1 reduce life total		
				if(event.getX() > (smallWidth*1.5) 
						&& event.getX() < (smallWidth*5) 
						&& event.getY() > (smallHeight*3.5) 
						&& event.getY() < (smallHeight*5.5) )
				{			
					// Health drops on every matching event, but the slash flag and the sound are
					// only triggered while slashAnimate is false, so repeated hits during one
					// slash lower the total without replaying the sound.
					player1.healthValue -= 1;

					if(!player1.slashAnimate)
					{						
						player1.slashAnimate = true;
						if(!soundIcon.soundMuted)
						{
							SoundPlayer.playSound(getBaseContext(), 0, volControl);
						}				
					}							
				}



				//player 2 reduce life total	
				if(event.getX() > (smallWidth*10.5) 
						&& event.getX() < (smallWidth*14) 
						&& event.getY() > (smallHeight*3.5) 
						&& event.getY() < (smallHeight*5.5) )
				{			
					// Same as player1 with the rectangle moved to columns 10.5 to 14.
					player2.healthValue -= 1;

					if(!player2.slashAnimate)
					{						
						player2.slashAnimate = true;
						if(!soundIcon.soundMuted)
						{
							SoundPlayer.playSound(getBaseContext(), 0, volControl);
						}					
					}							
				}

				//Poison
				if((event.getX() > 0) && (event.getX() < (smallWidth*2)) 
						&& (event.getY() > (smallHeight*2.5)) && (event.getY() < (smallHeight*4))
						&& !poisonBug1.isAnimating)
				{
					// Adding poison is gated by isAnimating, so another tap on the zone adds
					// nothing until that flag is false again.
					poisonBug1.isAnimating = true;
					poisonBug1.poisonCount++;

					if(!soundIcon.soundMuted)
					{
						// The slurp plays louder than the other sounds: at mid volume the value
						// passed is 0.4 + 0.8 = 1.2.
						SoundPlayer.playSound(getBaseContext(), 4, volControl+0.8);//play slurp
					}
				}

				if((event.getX() > 0) && (event.getX() < (smallWidth*2)) 
						&& (event.getY() > (smallHeight*5)) && (event.getY() < (smallHeight*6.5))
						&& !poisonBug1.splatAnimating) 
				{							
					// The lower rectangle, rows 5 to 6.5, removes one poison and is gated
					// separately by splatAnimating, so add and remove can animate at the same
					// time.
					poisonBug1.splatAnimating = true;	
					poisonBug1.poisonCount--;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 7, volControl);//play splat					
					}
				}

				// Player2's poison zones reuse the left-side rows but sit past column 14 on the
				// right edge.
				if((event.getX() > (smallWidth*14)) && (event.getX() < (mScrWidth)) 
						&& (event.getY() > (smallHeight*2.5)) && (event.getY() < (smallHeight*4))
						&& !poisonBug2.isAnimating)
				{
					poisonBug2.isAnimating = true;
					poisonBug2.poisonCount++;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 4, volControl+0.8);//play slurp
					}
				}
				if((event.getX() > (smallWidth*14)) && (event.getX() < (mScrWidth))  
						&& (event.getY() > (smallHeight*5)) && (event.getY() < (smallHeight*6.5))
						&& (!poisonBug2.splatAnimating))
				{							
					poisonBug2.splatAnimating = true;	
					poisonBug2.poisonCount--;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 7, volControl);//play splat
					}	
					
				}

				//player1 big shooter negative
				if(event.getX() > (smallWidth*3.5) && event.getX() < (smallWidth*5) 
						&& (event.getY() > (smallHeight*6.5)) && (event.getY() < (smallHeight*8))
						&& (!player1Neg5.isAnimating)) 
				{
					// The tap area, rows 6.5 to 8, covers the lower half of a bug drawn from row 5
					// to 8; this handler only sets the flag and plays a sound and never touches
					// healthValue.
					player1Neg5.isAnimating = true;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 2, volControl);//Plays a growl for player1
					}							
				}	

				//player1 small shooter negative
				if(event.getX() > (smallWidth*1.5) && event.getX() < (smallWidth*3) 
						&& (event.getY() > (smallHeight*6.5)) && (event.getY() < (smallHeight*8))
						&& (!player1Neg1.isAnimating)) 
				{
					player1Neg1.isAnimating = true;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 2, volControl);//Plays a growl for player1
					}							
				}

				//player1 big shooter positive for healing player1				
				if(event.getX() > (smallWidth*3.5) && event.getX() < (smallWidth*5) 
						&& (event.getY() > (smallHeight*1)) && (event.getY() < (smallHeight*2.5))
						&& (!player1Pos5.isAnimating)) 
				{
					// Positive bugs are drawn from row 1 to 4 and respond to rows 1 to 2.5, the
					// upper half of the image.
					player1Pos5.isAnimating = true;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 1, volControl);//Plays a happy tone for player1
					}									
				}	

				//player1 small shooter positive for healing player1
				if(event.getX() > (smallWidth*1.5) && event.getX() < (smallWidth*3)
						&& (event.getY() > (smallHeight*1)) && (event.getY() < (smallHeight*2.5))
						&& (!player1Pos1.isAnimating)) 
				{
					player1Pos1.isAnimating = true;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 1, volControl);//Plays a happy tone for player1
					}									
				}

				//player2 big shooter negative
				if(event.getX() > (smallWidth*12.5) && event.getX() < (smallWidth*14)
						&& (event.getY() > (smallHeight*6.5)) && (event.getY() < (smallHeight*8))
						&& (!player2Neg5.isAnimating)) 
				{
					// Player2's negative zones mirror player1's, shifted right by 9 columns.
					player2Neg5.isAnimating = true;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 2, volControl);//Plays a growl for player2
					}									
				}								

				//player2 small shooter negative
				if(event.getX() > (smallWidth*10.5) && event.getX() < (smallWidth*12))
						if(event.getX() > (smallWidth*10.5) && event.getX() < (smallWidth*12)
								&& (event.getY() > (smallHeight*6.5)) && (event.getY() < (smallHeight*8))
								&& (!player2Neg1.isAnimating)) 
						{
							// Both the outer and inner tests must pass, which together match the
							// same rectangle as the other bug zones.
							player2Neg1.isAnimating = true;

							if(!soundIcon.soundMuted)
							{
								SoundPlayer.playSound(getBaseContext(), 2, volControl);//Plays a growl for player2
							}									
						}

				//player2 big shooter positive for healing player2
				if(event.getX() > (smallWidth*12.5) && event.getX() < (smallWidth*14)
						&& (event.getY() > (smallHeight*1)) && (event.getY() < (smallHeight*2.5))
						&& (!player2Pos5.isAnimating) )
				{
					player2Pos5.isAnimating = true;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 1, volControl);//Plays a happy tone for player2
					}									
				}	

				//player2 small shooter positive for healing player2
				if(event.getX() > (smallWidth*10.5) && event.getX() < (smallWidth*12)
						&& (event.getY() > (smallHeight*1)) && (event.getY() < (smallHeight*2.5))
						&& (!player2Pos1.isAnimating))
				{
					player2Pos1.isAnimating = true;

					if(!soundIcon.soundMuted)
					{
						SoundPlayer.playSound(getBaseContext(), 1, volControl);//Plays a happy tone for player2
					}									
				}
				// Returning false leaves the event unconsumed, so it still goes on to the view's
				// own touch handling.
				return false;
			}//end onTouch
		});


		//threads
		Thread coinThread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{
						miniCoin.postInvalidate();
						sleep(coinSpeed);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		coinThread.start();		
		
		// Each of the eight bug threads follows the same loop, one per SmallBugs view, redrawing
		// every bugSpeedThread milliseconds.
		Thread player1Neg5Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{
						player1Neg5.postInvalidate();
						sleep(bugSpeedThread);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player1Neg5Thread.start();

		Thread player1Neg1Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{
						player1Neg1.postInvalidate();
						sleep(bugSpeedThread);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player1Neg1Thread.start();

		Thread player1Pos5Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{
						player1Pos5.postInvalidate();
						sleep(bugSpeedThread);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player1Pos5Thread.start();

		Thread player1Pos1Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{
						player1Pos1.postInvalidate();
						sleep(bugSpeedThread);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player1Pos1Thread.start();

		Thread player2Neg5Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{
						player2Neg5.postInvalidate();
						sleep(bugSpeedThread);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player2Neg5Thread.start();

		Thread player2Neg1Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{
						player2Neg1.postInvalidate();
						sleep(bugSpeedThread);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player2Neg1Thread.start();

		Thread player2Pos5Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{

						player2Pos5.postInvalidate();
						sleep(bugSpeedThread);						
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player2Pos5Thread.start();

		Thread player2Pos1Thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{

					while(true)
					{
						player2Pos1.postInvalidate();
						sleep(bugSpeedThread);						
					}

				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		player2Pos1Thread.start();


		// Every 8000 ms sets poisonAnimTest to true on both poison bugs; this thread never sets it
		// back to false.
		Thread poisonThread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					while(true)
					{

						if(!poisonBug1.poisonAnimTest)
						{
							poisonBug1.poisonAnimTest = true;
						}


						if(!poisonBug2.poisonAnimTest)
						{
							poisonBug2.poisonAnimTest = true;
						}


						sleep(8000);
					}

				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		};
		poisonThread.start();
		// Keeps every started thread so onDestroy can interrupt each one; the poison thread and
		// all others are listed.
		threads = new Thread[] {coinThread, player1Neg5Thread, player1Neg1Thread, player1Pos5Thread, player1Pos1Thread,
				player2Neg5Thread, player2Neg1Thread, player2Pos5Thread, player2Pos1Thread, poisonThread};

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{			
		// onOptionsItemSelected picks the action by these exact title strings, so a title change
		// must be made in both places.
		menu.add("Exit");
		menu.add("20/20");
		menu.add("30/30");
		menu.add("40/40");
		menu.add("VOL low");
		menu.add("VOL mid");
		menu.add("VOL high");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{		
		if(item.getTitle() == "Exit")
		{
			finish();
		}
		// Resetting sets both players to the same total and clears both poison counts; the poison
		// views are invalidated now, and the Life views pick up the new value on the next 100 ms
		// timer tick.
		if(item.getTitle() == "20/20")
		{
			player1.healthValue = 20;
			player2.healthValue = 20;
			poisonBug1.poisonCount = 0;
			poisonBug2.poisonCount = 0;
			poisonBug1.invalidate();
			poisonBug2.invalidate();
		}
		if(item.getTitle() == "30/30")
		{
			player1.healthValue = 30;
			player2.healthValue = 30;
			poisonBug1.poisonCount = 0;
			poisonBug2.poisonCount = 0;
			poisonBug1.invalidate();
			poisonBug2.invalidate();
		}
		if(item.getTitle() == "40/40")
		{
			player1.healthValue = 40;
			player2.healthValue = 40;
			poisonBug1.poisonCount = 0;
			poisonBug2.poisonCount = 0;
			poisonBug1.invalidate();
			poisonBug2.invalidate();
		}
		
		// Only sounds played after this choice use the new volume.
		if(item.getTitle() == "VOL low")
		{
			volControl = lowVol;
		}
		if(item.getTitle() == "VOL mid")
		{
			volControl = midVol;
		}
		if(item.getTitle() == "VOL high")
		{
			volControl = highVol;
		}

		// Every item, handled or not, is also passed on to the superclass.
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onPause()
	{
		// A cancelled Timer cannot schedule again, so it is dropped here and onResume builds a new
		// one.
		mTmr.cancel(); 
		mTmr = null;
		mTsk = null; 
		super.onPause();
	}


	@Override
	public void onResume()
	{
		// First run after 100 ms and then every 100 ms; the task only posts to RedrawHandler, so
		// the four invalidate calls happen on the UI thread.
		mTmr = new Timer();
		mTsk = new TimerTask()
		{			
			@Override
			public void run()
			{
				RedrawHandler.post(new Runnable()
				{
					public void run()
					{

						player1.invalidate();						
						player2.invalidate();							
						poisonBug1.invalidate();
						poisonBug2.invalidate();
					}
				});	
			}
		};

		mTmr.schedule(mTsk,100,100);

		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		// Unregisters the listener and interrupts each thread; the interrupt makes the sleeping
		// loops throw and exit.
		sMgr.unregisterListener(rot);
		for (Thread thread : threads)
		{
			thread.interrupt();
		}
		super.onDestroy();
		System.runFinalizersOnExit(true);
	}

	/**
	 * Called only for configuration changes the activity declares it handles, and then just passes
	 * them to the superclass without relaying out the grid.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{	
		super.onConfigurationChanged(newConfig);		
	}
}
