package com.dorraro.animation.land;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.dorraro.config.land.LevelConfig;

/**
 * Played when the local player takes a seat: the seats are turned so the player sits at position
 * 5, and that seat's frame flashes three times over 900 ms.
 */
public class LandscapeSitAnimation extends LandscapeSeatAnimation {
	private static final long duration = 900;
	private final long startMillis = System.currentTimeMillis();

	public LandscapeSitAnimation() {
		super(5);
	}

	@Override
	public void drawFrame(Canvas canvas) {
		long elapsed = System.currentTimeMillis() - startMillis;
		if (elapsed >= duration) {
			finished = true;
			return;
		}
		Bitmap frame = BitmapCache.getInstance().getBitmap(R.drawable.userseat, LevelConfig.getUserSeatWidth(),
				LevelConfig.getUserSeatHeight());
		if (frame != null) {
			Paint paint = GraphicsHelper.getPaint();
			// Three flashes: the alpha goes 255 -> 0 in each 300 ms.
			paint.setAlpha((int) (255 - 255 * (elapsed % 300) / 300));
			canvas.drawBitmap(frame, LevelConfig.seatX(seatIndex), LevelConfig.seatY(seatIndex), paint);
		}
	}

	@Override
	public void reset() {
	}
}
