package com.dorraro.config;

import com.lanveria.androidmarket.kakao.R;

/**
 * The interactive props thrown at another seat: prop type 1..6 and its animation strip.
 */
public class InteractionConfig {
	private static final int[] ANIMATIONS = { R.drawable.interactivepro1_anim, R.drawable.interactivepro2_anim, R.drawable.interactivepro3_anim, R.drawable.interactivepro4_anim, R.drawable.interactivepro5_anim, R.drawable.interactivepro6_anim };

	public static int getAnimation(int propType) {
		return ANIMATIONS[(Math.max(1, Math.min(ANIMATIONS.length, propType))) - 1];
	}
}
