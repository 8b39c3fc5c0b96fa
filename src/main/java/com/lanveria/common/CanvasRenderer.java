package com.lanveria.common;

import android.graphics.Canvas;

/**
 * Draws one frame of a CanvasSurfaceView; called on its render thread.
 */
public interface CanvasRenderer {
	/**
	 * @param fps frames drawn in the last second
	 * @param frameCount frames drawn since rendering started
	 * @param drawTime milliseconds the previous frame took
	 */
	void onDraw(Canvas canvas, int fps, int frameCount, long drawTime);

	void onSizeChanged(int width, int height);
}
