/*
 * Shows a full-screen splash that animates a LoadingView and then opens MainActivity when tapped.
 * onCreate stores the display size and a 16 by 10 grid cell size in static fields, which
 * LoadingView reads while it is built. It then adds the view and a touch listener that reads and
 * flips the view's animation flags. onResume starts a timer that redraws the view every 100 ms,
 * and onPause cancels it.
 */
package com.milalin.mbmtg;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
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

public class LoadingActivity extends Activity {
	Timer mTmr;
	View view;
	Canvas canvas;
	Paint nPaint;
	/**
	 * Set once the start tap launches MainActivity, so later taps cannot launch it again before
	 * finish() takes effect.
	 */
	Boolean clickedTest = false;
	
	LoadingView logo;
	static float mScrWidth, mScrHeight;
	static float smallWidth, smallHeight;
	
	TimerTask mTsk;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// A flags value of -1 sets every bit inside the mask, which turns on both fullscreen and
		// keep-screen-on.
		getWindow().setFlags(
				-1, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN 
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		View root = findViewById(R.id.loading_view).getRootView();
		root.setBackgroundColor(getResources().getColor(android.R.color.white));
		FrameLayout loadingView = (FrameLayout) findViewById(R.id.loading_view);
		
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay();
		mScrWidth = d.getWidth();
		mScrHeight = d.getHeight();
		// Grid cell size, for use when building grids or resolution-specific elements
		//Kept as a float so we can do more accurate scaling
		smallWidth=mScrWidth/16;
		smallHeight=mScrHeight/10;
		
		
		// The screen and cell sizes must be set before this line, because LoadingView's field
		// initializers read them to size every bitmap.
		logo = new LoadingView(LoadingActivity.this, 100, 100);
		loadingView.addView(logo);
		
		logo.invalidate();
		loadingView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent me) {
				// Starting requires the caption to read "Click to Start", which happens after 60
				// draws. Only the horizontal band of the centered logo is tested.
				if (logo.x >= 6 && !clickedTest) {
					if (me.getX() > logo.logoX && me.getX() < (logo.logoX + logo.logo.getWidth())) {
						if (logo.loadingText == "Click to Start") {
							clickedTest = true;
							Intent i = new Intent(LoadingActivity.this, MainActivity.class);
							startActivity(i);
							finish();
						}						
					}
				}
				// A tap in the bottom-right cells (x > 1120, y > 640 on 1280x800) swaps runs, but
				// only once both runs are done.
				if (me.getX() > smallWidth * 14 && me.getY() > smallHeight * 8 && logo.bbAnimatingDone && logo.ppAnimatingDone) {
					// Switching into the forward run rewinds bbVar for the next reverse run. The
					// else branch rewinds ppVar the same way.
					if (logo.bbAnimating == true) {
						logo.bbAnimating = false;
						logo.bbVar = 0;
						logo.ppAnimating = true;
						logo.ppAnimatingDone = false;
					}
					else {
						logo.ppAnimating = false;
						logo.ppVar = 0;
						logo.bbAnimating = true;
						logo.bbAnimatingDone = false;
					}
				}
				return true;
			}
		});
	}
	
	public void onResume() {
		// A cancelled Timer cannot be reused, so each resume makes a new one. The task runs off
		// the main thread, so it posts the invalidate through RedrawHandler.
		mTmr = new Timer();
		mTsk = new TimerTask() {
			public void run() {
				RedrawHandler.post(new Runnable() {
					public void run() {
						logo.invalidate();
					}
				});
			}
		};
		mTmr.schedule(mTsk, 100, 100);
		super.onResume();
	}
	
	public synchronized void checkLoadingView() {

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Exit");
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {				
				
		if(item.getTitle() == "Exit"){
			
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void onPause() {
		mTmr.cancel();		
		mTmr = null;
		mTsk = null;
		super.onPause();
	}
	
	public void onDestroy() {
		super.onDestroy();
		System.runFinalizersOnExit(true);
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);	 
	}	
	
	/**
	 * Built on the main thread during construction, so its runnables run on the UI thread.
	 */
	Handler RedrawHandler = new Handler();
}
