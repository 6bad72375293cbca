/*
 * Animates a coin toss in a View, one frame per onDraw call; nothing here requests a redraw, so
 * the spin runs only as fast as the view is redrawn. A caller sets flipping to true. onDraw then
 * picks the result on the first frame and steps flip through the scaled c1 to c9 images. Once
 * flipVar passes 100 it clears flipping, flipDone and randGen and copies resultCoin into coin. The
 * small coin is drawn from coin on every frame, and the spin writes the static
 * MainActivity.coinSpeed at set frames.
 */
package com.milalin.mbmtg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the small result coin every frame and, while flipping is true, a spinning coin that
 * advances one frame per onDraw call. flipVar counts those frames.
 */
public class CoinFlip extends View {

    private final Paint nPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int x;
    int y;
    Boolean flipping = false;
    int flipVar = 0;
    int randNum;
    Boolean flipDone = true;
    Bitmap flip;
    Bitmap resultCoin;
    Boolean randGen = false;

    /**
     * Field initializers run after super(context), so getResources() works here.
     * MainActivity.smallWidth and smallHeight must be positive before construction, or
     * createScaledBitmap throws. Both result faces are 2 by 2 units.
     */
    Bitmap miniCoin = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.minicoin),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 2,true);
    Bitmap miniCoinHead = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.minicoinmark),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 2,true);
    Bitmap coin;
    /**
     * Spin frames are 5 by 5 units, larger than the 2-unit result coin.
     */
    Bitmap c1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c1),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c2),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c3),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c4),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c5),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c6),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c7),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c8),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);
    Bitmap c9 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.c9),
            MainActivity.smallWidth * 5, MainActivity.smallHeight * 5,true);

    public CoinFlip(Context context, int x, int y)
    {
        super(context);
        this.x = x;
        this.y = y;
        // coin starts as miniCoin, so that face shows before any toss.
        coin = miniCoin;
        flip = c1;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // flipVar passes 100 only after a flip has run for 101 frames. The result coin is swapped
        // in here, so it shows only after the spin and its hold on the last frame. resultCoin is
        // always set by then, because it is chosen on the first flipping frame.
        if(flipVar > 100)
        {
            // Clearing randGen lets the next toss pick a new result. This frame draws no spin,
            // because flipping is already false when the test below runs.
            flipVar = 0;
            flipDone = true;
            flipping = false;
            randGen = false;
            coin = resultCoin;
        }

        if(flipping == true)
        {
            flipDone = false;
            if(randGen == false)
            {
                // Math.random() is in [0, 1), so doubling and truncating gives 0 or 1 with equal
                // odds; 0 picks miniCoin and 1 picks miniCoinHead.
                randNum = (int) (Math.random() * 2);
                randNum = Math.round(randNum);
                randGen = true;
                if(randNum < 1)
                {
                    resultCoin = miniCoin;
                }
                else
                {
                    resultCoin = miniCoinHead;
                }
            }

            // flipVar is 0 only on a toss's first frame, because result 0 jumps from 16 to 26 and
            // the counter returns to 0 only on reset. So sound 8 plays once per toss unless muted.
            if(flipVar == 0) {
                flip = c1;
                if(SoundIcon.soundMuted == false)
                    SoundPlayer.playSound(getContext(), 8, MainActivity.volControl);
            }
            else if(flipVar == 1)
                flip = c2;
            else if(flipVar == 2)
                flip = c3;
            else if(flipVar == 3)
                flip = c4;
            else if(flipVar == 4)
                flip = c5;
            else if(flipVar == 5)
                flip = c6;
            else if(flipVar == 6)
                flip = c7;
            else if(flipVar == 7) {
                flip = c8;
            }
            else if(flipVar == 8) {
                flip = c9;
            }
            else if(flipVar == 9) {
                // Frames 9 to 16 run back down from c8 to c1.
                flip = c8;
            }
            else if(flipVar == 10) {
                flip = c7;
            }
            else if(flipVar == 11) {
                flip = c6;
            }
            else if(flipVar == 12) {
                flip = c5;
            }
            else if(flipVar == 13) {

                flip = c4;
                // Only result 0 writes coinSpeed 70 and plays sound 5 here; result 1 does the same
                // at frame 21.
                if(randNum == 0) {
                    MainActivity.coinSpeed = 70;
                    if (SoundIcon.soundMuted == false)
                        SoundPlayer.playSound(getContext(), 5, MainActivity.volControl);
                }
            }
            else if(flipVar == 14) {
                flip = c3;
            }
            else if(flipVar == 15) {
                flip = c2;
            }
            else if(flipVar == 16) {
                flip = c1;
                // Result 0 draws frames 0 to 16, then 26 to 100, for 92 spin frames against 101
                // for result 1.
                if(randNum == 0) {
                    // Skips frames 17 to 24. After the increment below, flipVar is 26, so no
                    // branch matches and c1 stays on screen.
                    flipVar = 25;
                    MainActivity.coinSpeed = 40;
                }
            }
            else if(flipVar == 17) {
                // Result 1 climbs again from c2 to c9 and then holds c9, while result 0 holds c1.
                flip = c2;
            }
            else if(flipVar == 18) {

                flip = c3;
            }
            else if(flipVar == 19) {

                flip = c4;
            }
            else if(flipVar == 20) {
                flip = c5;
            }
            else if(flipVar == 21) {

                flip = c6;
                MainActivity.coinSpeed = 70;
                if (SoundIcon.soundMuted == false)
                    SoundPlayer.playSound(getContext(), 5, MainActivity.volControl);
            }
            else if(flipVar == 22) {

                flip = c7;
            }
            else if(flipVar == 23) {
                flip = c8;
            }
            else if(flipVar == 24) {

                flip = c9;
                // Both paths leave coinSpeed at 40 after their last image change: here at frame
                // 24, or at frame 16 for result 0.
                MainActivity.coinSpeed = 40;
            }

            // The spin is drawn 5.5 units across and 2.5 units down. With smallWidth 40, x is 200
            // + 20 = 220.
            if(flipping == true)
                canvas.drawBitmap(flip, (MainActivity.smallWidth * 5) + (MainActivity.smallWidth / 2), (MainActivity.smallHeight * 2) + (MainActivity.smallHeight / 2) ,null);
            // Frames past 24 match no branch, so flip keeps its last image while flipVar counts on
            // toward the reset.
            flipVar++;
        }

        // coin changes only on the reset frame, so during a toss it still shows the previous
        // result.
        canvas.drawBitmap(coin, (MainActivity.smallWidth * 14) , (MainActivity.smallHeight * 8),null);
    }
}
