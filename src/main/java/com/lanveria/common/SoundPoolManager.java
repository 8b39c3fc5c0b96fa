/*
 * Keeps sound effects in one shared static SoundPool, looked up by string key. load creates the
 * pool and map on first use, play and unload need a prior load, and release unloads everything and
 * nulls both. A later load then builds a new pool.
 */
package com.lanveria.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public final class SoundPoolManager {

	// 最大音频播放数
	public static final int MAX_STREAMS = 10;
	
	private static SoundPool soundPool = null;
	private static HashMap soundIds = null;
	
	public static boolean play(Context context, String key) {
		
		if (SoundPoolManager.soundPool == null) {
			
			Logger.v("AudioPool", "SoundPool doesn't init " + key);
			
			return false;
		}
		
		if (!SoundPoolManager.soundIds.containsKey(key)) {
			
			Logger.v("AudioPool", "name doesn't exist " + key);
			
			return false;
		}
		
		AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		// The current music stream volume is passed as both the left and right volume, with
		// priority 1, no loop and normal rate.
		int mid = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			
		int soundId = (Integer) SoundPoolManager.soundIds.get(key);
		SoundPoolManager.soundPool.play(soundId, mid, mid, 1, 0, 1f);
		
		return true;
	}
	
	// 装入音效
	public static boolean load(String key, Context context, int res) {
		
		// 初始化音效池
		if (SoundPoolManager.soundPool == null) {
			
			// At most MAX_STREAMS sounds play at once on the music stream.
			SoundPoolManager.soundPool = new SoundPool(SoundPoolManager.MAX_STREAMS, AudioManager.STREAM_MUSIC, 50);
			SoundPoolManager.soundIds = new HashMap();
		}
		
		// A key that is already used is refused, so a key can only be bound to a new resource
		// after unload.
		if (SoundPoolManager.soundIds.containsKey(key)) {
			
			Logger.v("AudioPool", "name already loaded " + key);
			
			return false;
		}
		
		// 添加音效到音效池
		int soundId = SoundPoolManager.soundPool.load(context, res, 1);
		
		// A sound id of 0 is treated as a failed load and is not stored.
		if (soundId == 0) {
			
			Logger.v("AudioPool", "loadSoundRes null " + key);
			
			return false;
		}
		else {
			
			SoundPoolManager.soundIds.put(key, soundId);
			
			return true;
		}
	}
	
	// 释放某个音效
	public static boolean unload(String key) {
		
		if (SoundPoolManager.soundPool == null) {
			
			Logger.v("AudioPool", "SoundPool doesn't init " + key);
			
			return false;
		}
		
		if (!SoundPoolManager.soundIds.containsKey(key)) {
			
			Logger.v("AudioPool", "name doesn't exist " + key);
			
			return false;
		}
		
		int soundId = (Integer) SoundPoolManager.soundIds.get(key);
		// Even when the pool reports a failed unload, the key is removed and true is returned.
		if (!SoundPoolManager.soundPool.unload(soundId)) {
			
			Logger.v("AudioPool", "unload null " + key);
		}
		
		SoundPoolManager.soundIds.remove(key);
		
		return true;
	}
	
	// 资源回收
	public static void release() {
		
		if (SoundPoolManager.soundPool != null) {
			
			// 遍历键的副本，unload会从表中删除
			for (Object object : new ArrayList(SoundPoolManager.soundIds.keySet())) {
				
				SoundPoolManager.unload((String) object);
			}
			
			SoundPoolManager.soundPool.release();
			SoundPoolManager.soundPool = null;
			
			SoundPoolManager.soundIds.clear();
			// Because soundPool is nulled first, play and unload return false after release before
			// they touch the null map.
			SoundPoolManager.soundIds = null;
			
		}
		
	}
}
