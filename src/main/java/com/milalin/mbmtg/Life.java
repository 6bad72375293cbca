/*
 * Shows a 0 to 99 health number as two digit bitmaps, drawn red instead of white when healthValue
 * is below colorVar, and plays frame animations over the same spot. Each onDraw call is one frame.
 * It clamps healthValue, switches to the death sequence when the value reaches 0, and draws either
 * the digits or the current death frame. It then draws a short slash overlay if slashAnimate is
 * set. Callers change healthValue and slashAnimate, while onDraw owns the frame counters and
 * resets them when a sequence ends.
 */
package com.milalin.mbmtg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class Life extends View {

    private final Paint nPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Values strictly below colorVar use the red digit set. With 10, that means 1 to 9, since 0
     * shows death frames instead of digits.
     */
    int colorVar = 10;
    int x;
    int y;
    /**
     * A caller sets this to play the slash overlay; onDraw clears it and slashAnimateVar once the
     * overlay has run.
     */
    Boolean slashAnimate = false;
    int slashAnimateVar = 0;
    Bitmap slash;
    /**
     * slashDeathAnim puts death frames in place of the digits. slashDeathAnimDone stays false
     * until the last death frame, and while it is false the sequence keeps running even if
     * healthValue has risen above 0.
     */
    Boolean slashDeathAnim = false;
    Boolean slashDeathAnimDone = true;
    int slashDeathAnimVar = 0;
    Bitmap slashDeath;
    Boolean poisonDeathAnim = false;
    int poisonDeathAnimVar = 0;
    int testVar1;
    int testVar2;

    /**
     * Starts at 20; onDraw clamps it into 0 to 99 and writes the clamped value back.
     */
    int healthValue = 20;
    Bitmap spot1;
    Bitmap spot2;

    /**
     * Each digit image is 2 by 3 units. The tens and ones digits are placed 2 units apart, so they
     * sit edge to edge in a 4 by 3 area.
     */
    Bitmap num0 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white0),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white1),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white2),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white3),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white4),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white5),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white6),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white7),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white8),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap num9 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white9),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);

    Bitmap red0 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redzero),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redone),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redtwo),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redthree),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redfour),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redfive),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redsix),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redseven),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.redeight),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);
    Bitmap red9 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rednine),
            MainActivity.smallWidth * 2, MainActivity.smallHeight * 3,true);

    /**
     * Slash and death images are 4 by 3 units, the size of both digits together, so a death frame
     * drawn at x, y covers the whole number.
     */
    Bitmap slash0 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slash0),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slash1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slash1),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);

    Bitmap slashDeath1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead1),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slashDeath2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead2),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slashDeath3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead3),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slashDeath4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead4),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slashDeath5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead5),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slashDeath6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead6),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slashDeath7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead7),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);
    Bitmap slashDeath8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slashdead8),
            MainActivity.smallWidth * 4, MainActivity.smallHeight * 3,true);

    /**
     * x and y are the top-left corner for the tens digit and the death frames; the ones digit and
     * the slash are offset from it.
     */
    public Life(Context context, int x, int y)
    {
        super(context);
        this.x = x;
        this.y = y;
        testVar1 = 2;
        testVar2 = 0;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The clamp writes back to the field. A caller that sets -3 finds 0 here, and the death
        // sequence starts this frame; 120 becomes 99.
        if(healthValue < 0) {
            healthValue = 0;
        }
        else if(healthValue > 99) {
            healthValue = 99;
        }

        // While health is 0, every frame sets slashDeathAnimDone false again, so the last death
        // frame re-runs and holds. The counters reset only on a frame where health is above 0 and
        // the previous frame finished the sequence.
        if(healthValue == 0) {
            slashDeathAnim = true;
            slashDeathAnimDone = false;
        }
        else if(slashDeathAnimDone == true) {
            slashDeathAnimVar = 0;
            slashDeathAnim = false;
        }

        // Digits are drawn only outside the death sequence; during it, the death frame takes their
        // place.
        if (slashDeathAnim == false) {
            //==============================================================================
            //first spot (tens digit)

            if (healthValue < 10) {
                if (healthValue < colorVar) {
                    spot1 = red0;
                } else {
                    spot1 = num0;
                }
            } else if (healthValue >= 20 && healthValue != 10) {
                // Values here are at least 20. Each nested test moves up one decade, and a value
                // lands in the else of the first test it fails. Example: 47 passes the 30 and 40
                // tests, fails the 50 test, and takes the else that picks 4.
                if (healthValue >= 30 && healthValue != 20) {
                    if (healthValue >= 40 && healthValue != 30) {
                        if (healthValue >= 50 && healthValue != 40) {
                            if (healthValue >= 60 && healthValue != 50) {
                                if (healthValue >= 70 && healthValue != 60) {
                                    if (healthValue >= 80 && healthValue != 70) {
                                        if (healthValue >= 90 && healthValue != 80) {
                                            // After the clamp, the value is at most 99, so every
                                            // value from 90 up reaches the 9.
                                            if (healthValue < 100 || healthValue == 90) {
                                                if (healthValue < colorVar) {
                                                    spot1 = red9;
                                                } else {
                                                    spot1 = num9;
                                                }
                                            }
                                        } else {
                                            if (healthValue < colorVar) {
                                                spot1 = red8;
                                            } else {
                                                spot1 = num8;
                                            }
                                        }
                                    } else {
                                        if (healthValue < colorVar) {
                                            spot1 = red7;
                                        } else {
                                            spot1 = num7;
                                        }
                                    }
                                } else {
                                    if (healthValue < colorVar) {
                                        spot1 = red6;
                                    } else {
                                        spot1 = num6;
                                    }
                                }
                            } else {
                                if (healthValue < colorVar) {
                                    spot1 = red5;
                                } else {
                                    spot1 = num5;
                                }
                            }
                        } else {
                            if (healthValue < colorVar) {
                                spot1 = red4;
                            } else {
                                spot1 = num4;
                            }
                        }
                    } else {
                        if (healthValue < colorVar) {
                            spot1 = red3;
                        } else {
                            spot1 = num3;
                        }
                    }
                } else {
                    if (healthValue < colorVar) {
                        spot1 = red2;
                    } else {
                        spot1 = num2;
                    }
                }
            } else {
                // Reached only for 10 to 19, since values below 10 and from 20 up are handled
                // above.
                if (healthValue < colorVar) {
                    spot1 = red1;
                } else {
                    spot1 = num1;
                }
            }

            //===========================================================================
            //second spot (ones digit)
            if (healthValue == 1 || healthValue == 11 || healthValue == 21 || healthValue == 31 || healthValue == 41 || healthValue == 51 || healthValue == 61 || healthValue == 71 || healthValue == 81 || healthValue == 91) {
                // The ones digit is chosen by listing every value with that last digit, so the
                // chain matches healthValue % 10. For example, 47 matches the sevens list and gets
                // num7.
                if (healthValue < colorVar) {
                    spot2 = red1;
                } else {
                    spot2 = num1;
                }
            } else if (healthValue == 2 || healthValue == 12 || healthValue == 22 || healthValue == 32 || healthValue == 42 || healthValue == 52 || healthValue == 62 || healthValue == 72 || healthValue == 82 || healthValue == 92) {
                if (healthValue < colorVar) {
                    spot2 = red2;
                } else {
                    spot2 = num2;
                }
            } else if (healthValue == 3 || healthValue == 13 || healthValue == 23 || healthValue == 33 || healthValue == 43 || healthValue == 53 || healthValue == 63 || healthValue == 73 || healthValue == 83 || healthValue == 93) {
                if (healthValue < colorVar) {
                    spot2 = red3;
                } else {
                    spot2 = num3;
                }
            } else if (healthValue == 4 || healthValue == 14 || healthValue == 24 || healthValue == 34 || healthValue == 44 || healthValue == 54 || healthValue == 64 || healthValue == 74 || healthValue == 84 || healthValue == 94) {
                if (healthValue < colorVar) {
                    spot2 = red4;
                } else {
                    spot2 = num4;
                }
            } else if (healthValue == 5 || healthValue == 15 || healthValue == 25 || healthValue == 35 || healthValue == 45 || healthValue == 55 || healthValue == 65 || healthValue == 75 || healthValue == 85 || healthValue == 95) {
                if (healthValue < colorVar) {
                    spot2 = red5;
                } else {
                    spot2 = num5;
                }
            } else if (healthValue == 6 || healthValue == 16 || healthValue == 26 || healthValue == 36 || healthValue == 46 || healthValue == 56 || healthValue == 66 || healthValue == 76 || healthValue == 86 || healthValue == 96) {
                if (healthValue < colorVar) {
                    spot2 = red6;
                } else {
                    spot2 = num6;
                }
            } else if (healthValue == 7 || healthValue == 17 || healthValue == 27 || healthValue == 37 || healthValue == 47 || healthValue == 57 || healthValue == 67 || healthValue == 77 || healthValue == 87 || healthValue == 97) {
                if (healthValue < colorVar) {
                    spot2 = red7;
                } else {
                    spot2 = num7;
                }
            } else if (healthValue == 8 || healthValue == 18 || healthValue == 28 || healthValue == 38 || healthValue == 48 || healthValue == 58 || healthValue == 68 || healthValue == 78 || healthValue == 88 || healthValue == 98) {
                if (healthValue < colorVar) {
                    spot2 = red8;
                } else {
                    spot2 = num8;
                }
            } else if (healthValue == 9 || healthValue == 19 || healthValue == 29 || healthValue == 39 || healthValue == 49 || healthValue == 59 || healthValue == 69 || healthValue == 79 || healthValue == 89 || healthValue == 99) {
                if (healthValue < colorVar) {
                    spot2 = red9;
                } else {
                    spot2 = num9;
                }
            } else {
                // Reached for 10, 20 and so on up to 90. Health 0 never gets here, because it
                // draws death frames instead.
                if (healthValue < colorVar) {
                    spot2 = red0;
                } else {
                    spot2 = num0;
                }
            }

            // The ones digit is drawn 2 units right of x; with smallWidth 30 and x 100, it lands
            // at 160.
            canvas.drawBitmap(spot1, x, y, null);
            canvas.drawBitmap(spot2, x + (MainActivity.smallWidth * 2), y, null);
        }
        else if(slashDeathAnim == true) {
            // Death frames 0 to 2 all show slashDeath1, and sounds 0 and 9 play on each of those
            // three frames unless muted. Frames 3 to 9 step through slashDeath2 to slashDeath8.
            if(slashDeathAnimVar < 3) {
                slashDeath = slashDeath1;
                if(SoundIcon.soundMuted == false) {
                    SoundPlayer.playSound(getContext(), 0, MainActivity.volControl);
                    SoundPlayer.playSound(getContext(), 9, MainActivity.volControl);
                }
            }
            else if(slashDeathAnimVar < 4)
                slashDeath = slashDeath2;
            else if(slashDeathAnimVar < 5) {
                slashDeath = slashDeath3;
                if (SoundIcon.soundMuted == true) {
                }
            }
            else if(slashDeathAnimVar < 6)
                slashDeath = slashDeath4;
            else if(slashDeathAnimVar < 7)
                slashDeath = slashDeath5;
            else if(slashDeathAnimVar < 8)
                slashDeath = slashDeath6;
            else if(slashDeathAnimVar < 9)
                slashDeath = slashDeath7;
            else if(slashDeathAnimVar < 10) {
                // Frame 9 marks the sequence done, so the counter stops at 9 and slashDeath8 is
                // redrawn on every later frame while health stays 0.
                slashDeath = slashDeath8;
                slashDeathAnimDone = true;
            }

            canvas.drawBitmap(slashDeath, x, y,null);
            // The counter only advances while the sequence is unfinished. Example: if health is
            // raised to 5 at frame 4, frames 4 to 9 still play, and the red 05 appears on the
            // frame after that, when the reset above runs.
            if(slashDeathAnimDone == false)
                slashDeathAnimVar++;
        }

        // The overlay is drawn after the digits or death frame, so it sits on top, and it runs
        // independently of the death sequence.
        if(slashAnimate == true) {
            // Counter 3 means three frames have been drawn: slash0, then slash1 twice, because
            // counter 2 matches neither branch and slash keeps slash1. This frame clears the flag
            // and draws nothing.
            if(slashAnimateVar > 2) {
                slashAnimate = false; slashAnimateVar = 0;
            }
            else {
                if(slashAnimateVar == 0)
                    slash = slash0;
                else if(slashAnimateVar == 1)
                    slash = slash1;

                // Drawn half a unit right of x, so the 4-unit slash covers both digits with a
                // half-unit shift.
                canvas.drawBitmap(slash, x + (MainActivity.smallWidth / 2), y,null);
                slashAnimateVar++;
            }
        }

    }
}
