/*
 * Holds one shared SoundPool and a map from integer keys 0 to 12 to the sample IDs of the raw
 * sounds; playSound builds both on its first call if initSounds has not run.
 */
package com.milalin.mbmtg;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {

	private static SoundPool soundPool;
	private static HashMap soundPoolMap;


	/** Populate the SoundPool*/   
	public static void initSounds(Context context) {
		// At most four streams play at once, on the music stream; calling this again replaces the
		// pool and the map.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap(3);
		soundPoolMap.put( 0, soundPool.load(context, R.raw.slash, 1) );
		soundPoolMap.put( 1, soundPool.load(context, R.raw.splash, 1) );
		soundPoolMap.put( 2, soundPool.load(context, R.raw.bite, 1) );
		soundPoolMap.put( 3, soundPool.load(context, R.raw.flipfull, 1) );
		soundPoolMap.put( 4, soundPool.load(context, R.raw.bubblemusic, 1) );
		soundPoolMap.put( 5, soundPool.load(context, R.raw.coinland1, 1) );
		soundPoolMap.put( 6, soundPool.load(context, R.raw.coinland2, 1) );
		soundPoolMap.put( 7, soundPool.load(context, R.raw.bubblepop, 1) );
		soundPoolMap.put( 8, soundPool.load(context, R.raw.startflip, 1) );
		soundPoolMap.put( 9, soundPool.load(context, R.raw.poof, 1) );
		soundPoolMap.put( 10, soundPool.load(context, R.raw.drip, 1) );	
		soundPoolMap.put( 11, soundPool.load(context, R.raw.paperturn, 1) );
		soundPoolMap.put( 12, soundPool.load(context, R.raw.paperturn1, 1) );
	}

	/** Play a given sound in the soundPool */
	public static int playSound(Context context, int soundID, double volume) {
		if(soundPool == null || soundPoolMap == null){
			initSounds(context);
		}
		float volFloat = (float) volume;
		// A key with no entry gives null, and unboxing it throws NullPointerException. The sound
		// plays once, at normal rate with priority 1, and the returned stream ID is what stopSound
		// takes.
		return soundPool.play((Integer) soundPoolMap.get(soundID), volFloat, volFloat, 1, 0, 1f);
	}

	/** Stop a Sound */
	public static void stopSound(int streamID) {
		// Needs initSounds or playSound to have run first, since soundPool is only created there.
		soundPool.stop(streamID);
	}
}
