/*
 * Exercises the life counter screen: each test builds MainActivity with an accelerometer present,
 * taps cells of its grid, redraws a counted number of frames, then checks the static players,
 * poison bugs, coin, sound icon and the pool's recorded plays. The players, mute flag and volume
 * are static, so setup rereads the players after each build and the @After method resets sound
 * state. The order in setup matters: the sensor is added before the build, the thread snapshot is
 * taken before the build so the exit test can spot new threads, and the pool is read last.
 */
package com.milalin.mbmtg;

import static com.milalin.mbmtg.LoadingActivityTest.chooseMenuItem;
import static com.milalin.mbmtg.LoadingActivityTest.drawFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> counter;
	MainActivity main;
	/**
	 * Sensor has no public constructor, so the shadow creates it.
	 */
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	Set<Thread> threadsBefore;
	ShadowSoundPool sounds;
	Life player1, player2;

	@Before
	public void openCounter() throws Exception {
		// The device's accelerometer, which onCreate registers a listener with.
		shadowOf(sensors()).addSensor(accelerometer);
		threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
		counter = Robolectric.buildActivity(MainActivity.class).setup();
		main = counter.get();
		player1 = MainActivity.player1;
		player2 = MainActivity.player2;
		sounds = LoadingActivityTest.freshSounds();
	}

	/** Mute and volume are static and outlive the activity, so each test puts them back, even one that fails. */
	@After
	public void restoreSound() {
		SoundIcon.soundMuted = false;
		MainActivity.volControl = MainActivity.midVol;
	}

	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** A tap at a point of the 16 x 10 grid, in cells. */
	void tap(double column, double row) {
		// Fractions aim inside a cell: tap(3, 4.5) lands on the left edge of column 3, halfway
		// down row 4.
		LoadingActivityTest.tap(main, R.id.main_view, (float) (column * MainActivity.smallWidth),
				(float) (row * MainActivity.smallHeight));
	}

	@Test
	public void opensWithBothLivesAt20NoPoisonAndSoundOn() {
		drawFrames(main, 1);
		assertEquals(20, player1.healthValue);
		assertEquals(20, player2.healthValue);
		// A life shows as two digit images, tens in spot1 and ones in spot2, so 20 shows num2 then
		// num0.
		assertEquals(player1.num2, player1.spot1);
		assertEquals(player1.num0, player1.spot2);
		assertEquals(0, main.poisonBug1.poisonCount);
		assertEquals(0, main.poisonBug2.poisonCount);
		assertFalse(SoundIcon.soundMuted);
		assertEquals(main.soundIcon.soundIcon, main.soundIcon.display);

		// A device without an accelerometer opens the counter too.
		shadowOf(sensors()).removeSensor(accelerometer);
		drawFrames(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
		assertEquals(20, MainActivity.player1.healthValue);
	}

	@Test
	public void tapOnTheDigitsTakesOneLifeWithASlash() {
		// Column 3 holds player 1's digits and column 12 holds player 2's: 20 - 1 = 19 and 20 - 2
		// = 18.
		tap(3, 4.5);
		tap(12, 4.5);
		tap(12, 4.5);
		drawFrames(main, 1);
		assertEquals(19, player1.healthValue);
		assertEquals(18, player2.healthValue);
		assertEquals(player1.slash0, player1.slash);
		assertEquals(2, sounds.getResourcePlaybacks(R.raw.slash).size());
	}

	@Test
	public void bugsChangeLifeOnceOnTheLastFrameOfTheirRun() {
		tap(2.25, 1.75); // player 1: +1
		tap(4.25, 1.75); // +5
		tap(11.25, 7.25); // player 2: -1
		tap(13.25, 7.25); // -5
		// Four frames in, no life has changed yet; on the sixth frame player 1 reaches 20 + 1 + 5
		// = 26 and player 2 reaches 20 - 1 - 5 = 14.
		drawFrames(main, 4);
		assertEquals(20, player1.healthValue);
		tap(2.25, 1.75); // under way: ignored
		assertEquals(2, sounds.getResourcePlaybacks(R.raw.splash).size());
		drawFrames(main, 2);
		assertEquals(26, player1.healthValue);
		assertEquals(14, player2.healthValue);

		// The opposite bugs undo this: 26 - 1 - 5 and 14 + 1 + 5 both come back to 20.
		tap(2.25, 7.25); // player 1: -1
		tap(4.25, 7.25); // -5
		tap(11.25, 1.75); // player 2: +1
		tap(13.25, 1.75); // +5
		drawFrames(main, 6);
		assertEquals(20, player1.healthValue);
		assertEquals(20, player2.healthValue);
	}

	@Test
	public void lifeStaysWithin0And99AndAt0PlaysTheSlashDeathUntilRaised() {
		// One draw clamps 150 to 99, shown as two nines, while 21 slashes take player 1 from 20
		// down to 0 and leave it at 0.
		player2.healthValue = 150;
		for (int i = 0; i < 21; i++) {
			tap(3, 4.5);
		}
		drawFrames(main, 1);
		assertEquals(99, player2.healthValue);
		assertEquals(player2.num9, player2.spot1);
		assertEquals(player2.num9, player2.spot2);
		assertEquals(0, player1.healthValue);
		assertEquals(player1.slashDeath1, player1.slashDeath);
		assertTrue(sounds.wasResourcePlayed(R.raw.poof));

		tap(2.25, 1.75); // +1 comes on the bug's last frame, while the death still plays
		drawFrames(main, 6);
		assertEquals(1, player1.healthValue);
		// Six frames in, life is 1 but the death animation is still running; four frames later it
		// has ended and the digits show red0 then red1.
		assertTrue(player1.slashDeathAnim);
		drawFrames(main, 4);
		assertFalse(player1.slashDeathAnim);
		assertEquals(player1.red0, player1.spot1);
		assertEquals(player1.red1, player1.spot2);
	}

	@Test
	public void poisonZonesAddAndTakeOneAndNeverGoBelow0() {
		// Columns 1 and 15 at row 3.25 add poison for players 1 and 2, and row 5.75 takes it away.
		tap(1, 3.25);
		tap(15, 3.25);
		drawFrames(main, 1);
		assertEquals(1, main.poisonBug1.poisonCount);
		assertEquals(1, main.poisonBug2.poisonCount);
		assertEquals(main.poisonBug1.bub1, main.poisonBug1.bubDisplay);
		assertTrue(sounds.wasResourcePlayed(R.raw.bubblemusic));
		drawFrames(main, 7);

		tap(1, 5.75);
		tap(15, 5.75);
		drawFrames(main, 1);
		assertEquals(0, main.poisonBug1.poisonCount);
		assertEquals(0, main.poisonBug2.poisonCount);
		assertEquals(main.poisonBug1.splat1, main.poisonBug1.bubDisplay);
		assertTrue(sounds.wasResourcePlayed(R.raw.bubblepop));
		drawFrames(main, 5);
		// Taking poison at 0 leaves the count at 0.
		tap(1, 5.75);
		drawFrames(main, 1);
		assertEquals(0, main.poisonBug1.poisonCount);
	}

	@Test
	public void poisonStopsAt10WithThePoisonDeath() {
		// At the cap of 10, an add keeps the count at 10 and starts the poison death on its first
		// image.
		main.poisonBug1.poisonCount = 10;
		tap(1, 3.25);
		drawFrames(main, 1);
		assertEquals(10, main.poisonBug1.poisonCount);
		assertTrue(main.poisonBug1.poisonDeathAnim);
		assertEquals(main.poisonBug1.poisonDeath1, main.poisonBug1.poisonDeath);
	}

	@Test
	public void coinFlipSpinsAndShowsTheDrawnSide() {
		CoinFlip coin = main.miniCoin;
		tap(15, 9);
		drawFrames(main, 1);
		assertEquals(coin.c1, coin.flip);
		assertTrue(sounds.wasResourcePlayed(R.raw.startflip));
		// The coin is still spinning after 91 frames and has stopped after 102, whichever side
		// randNum chose.
		drawFrames(main, 90);
		assertTrue(coin.flipping);
		drawFrames(main, 11); // the spin is 9 frames shorter for one side
		assertFalse(coin.flipping);
		assertEquals(coin.randNum < 1 ? coin.miniCoin : coin.miniCoinHead, coin.coin);
	}

	@Test
	public void muteSilencesEverySoundUntilTappedAgain() throws Exception {
		// Cell (15, 0.5) toggles mute; while muted, the taps below cover a slash, a bug, a poison
		// zone, and a death at 0 for player 2.
		tap(15, 0.5);
		drawFrames(main, 1);
		assertEquals(main.soundIcon.soundIconMute, main.soundIcon.display);
		tap(3, 4.5);
		tap(2.25, 1.75);
		tap(1, 3.25);
		for (int i = 0; i < 21; i++) {
			tap(12, 4.5);
		}
		drawFrames(main, 20);
		// Every raw resource is found by reflection over R.raw, and each must be unplayed.
		for (Field sound : R.raw.class.getFields()) {
			assertFalse(sound.getName(), sounds.wasResourcePlayed(sound.getInt(null)));
		}

		tap(15, 0.5);
		tap(3, 4.5);
		drawFrames(main, 1);
		assertEquals(main.soundIcon.soundIcon, main.soundIcon.display);
		assertTrue(sounds.wasResourcePlayed(R.raw.slash));
	}

	@Test
	public void presetsSetBothLivesAndClearPoison() {
		// Each round first sets a life and poison that no preset gives, so the test passes only if
		// the preset itself resets them.
		for (int life : new int[] {30, 40, 20}) {
			player1.healthValue = 7;
			main.poisonBug1.poisonCount = 3;
			main.poisonBug2.poisonCount = 3;
			chooseMenuItem(main, life + "/" + life);
			assertEquals(life, player1.healthValue);
			assertEquals(life, player2.healthValue);
			assertEquals(0, main.poisonBug1.poisonCount);
			assertEquals(0, main.poisonBug2.poisonCount);
		}
	}

	@Test
	public void volumeItemsSetTheVolumeOfTheNextSound() {
		// Each play records the volume chosen before its tap: low 0.1, high 0.8 and mid 0.4,
		// compared exactly.
		chooseMenuItem(main, "VOL low");
		tap(3, 4.5);
		chooseMenuItem(main, "VOL high");
		tap(12, 4.5);
		chooseMenuItem(main, "VOL mid");
		tap(2.25, 1.75);
		assertEquals(0.1f, sounds.getResourcePlaybacks(R.raw.slash).get(0).leftVolume, 0f);
		assertEquals(0.8f, sounds.getResourcePlaybacks(R.raw.slash).get(1).leftVolume, 0f);
		assertEquals(0.4f, sounds.getResourcePlaybacks(R.raw.splash).get(0).leftVolume, 0f);
	}

	@Test
	public void exitFinishesTheCounterAndStopsItsSensorAndThreads() throws Exception {
		assertEquals(1, shadowOf(sensors()).getListeners().size());
		chooseMenuItem(main, "Exit");
		assertTrue(main.isFinishing());
		try {
			// Finishing does not run the later callbacks by itself, so the controller drives them
			// before the listener check.
			counter.pause().stop().destroy();
		} catch (NoSuchMethodError onlyOnThisJvm) {
			// onDestroy's last call, System.runFinalizersOnExit, is in Android's System but not in Java 17's.
		}
		assertTrue(shadowOf(sensors()).getListeners().isEmpty());
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only threads started since setup whose class is nested in MainActivity are checked,
			// and each gets up to one second to end.
			if (!threadsBefore.contains(thread) && thread.getClass().getEnclosingClass() == MainActivity.class) {
				thread.join(1000);
				assertFalse(thread.isAlive());
			}
		}
	}
}
