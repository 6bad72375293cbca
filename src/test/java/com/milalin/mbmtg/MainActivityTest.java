package com.milalin.mbmtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity main;

	@Before
	public void openCounter() {
		// The device's accelerometer, which onCreate registers a listener with.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void opensWithBothLivesAt20NoPoisonAndSoundOn() {
		LoadingActivityTest.drawFrames(main, 1);
		assertEquals(20, MainActivity.player1.healthValue);
		assertEquals(20, MainActivity.player2.healthValue);
		assertEquals(main.poisonBug1.poisonCount, 0);
		assertEquals(main.poisonBug2.poisonCount, 0);
		assertFalse(SoundIcon.soundMuted);
		assertEquals(MainActivity.player1.num2, MainActivity.player1.spot1);
		assertEquals(MainActivity.player1.num0, MainActivity.player1.spot2);
		assertEquals(main.soundIcon.soundIcon, main.soundIcon.display);
	}
}
