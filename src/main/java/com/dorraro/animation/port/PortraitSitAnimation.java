package com.dorraro.animation.port;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.dorraro.config.port.LayoutConfig;

/**
 * Played when the local player takes a seat: the seats are turned so the player sits at position
 * 5, and that seat's frame flashes three times over 900 ms.
 */
public class PortraitSitAnimation extends PortraitSeatAnimation {
	private static final long duration = 900;
	private final long startMillis = System.currentTimeMillis();

	public PortraitSitAnimation() {
		super(5);
	}

	@Override
	public void drawFrame(Canvas canvas) {
		long elapsed = System.currentTimeMillis() - startMillis;
		if (elapsed >= duration) {
			finished = true;
			return;
		}
		Bitmap frame = BitmapCache.getInstance().getBitmap(R.drawable.userseat,
				LayoutConfig.seatLayout().seatWidth, LayoutConfig.seatLayout().seatHeight);
		if (frame != null) {
			Paint paint = GraphicsHelper.getPaint();
			// Three flashes: the alpha goes 255 -> 0 in each 300 ms.
			paint.setAlpha((int) (255 - 255 * (elapsed % 300) / 300));
			canvas.drawBitmap(frame, LayoutConfig.seatLayout().getSeatX(seatIndex),
					LayoutConfig.seatLayout().getSeatY(seatIndex), paint);
		}
	}

	@Override
	public void reset() {
	}
}
