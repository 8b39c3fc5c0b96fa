package com.dorraro.config;

import com.lanveria.common.utils.ScreenUtils;

/**
 * Display constants of the room and the network signal level the monitors write (0 none, 1-3
 * wifi, 4-8 mobile) and the overlay draws.
 */
public class NetworkConfig {
	public static int signalLevel = 0;
	public static float compactTextSize = 14f;
	public static float defaultTextSize = 16f;
	/** Text size of the support alert. */
	public static int SUPPORT_PLATFORM_CODES = 16;
	public static float textSize = ScreenUtils.scaleX(20);
	public static int expressionStartX = ScreenUtils.scaleX(180);
	public static int expressionStartY = ScreenUtils.scaleY(140);
	public static int messageWidth = ScreenUtils.scaleX(60);
	public static int messageHeight = ScreenUtils.scaleY(40);
}
