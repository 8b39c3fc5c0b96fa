/*
 * Shows one rotating hint line on the land surface: each tip fades in over half a second, holds,
 * then fades out, and draw asks getTip for a different random tip once 4.5 seconds have passed.
 * draw runs every frame and takes all its timing from lastTipTime, which setTip resets along with
 * the scroll start. Tips wider than the track scroll along a horizontal path, in the reverse
 * direction for the FB_AR login method.
 */
package com.dorraro.surface.land;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.db.DataStore;
import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LandSlotConfig;

import java.util.Random;

class ScrollingTip {

	private Paint	paint;
	private Path	path;
	private Random	random;
	private String	tips[];
	final LandSurface owner;

	ScrollingTip(LandSurface surface) {
		scrollPixel = -2F;
		this.owner = surface;

		DataStore ds = new DataStore();
		tips = ds.getTips();
		random  = new Random();
		// Mode 0 takes tips from the data store; any other mode uses the wait_tips string array.
		if(owner.displayMode == 0) {
			ds = new DataStore();
			tips = ds.getTips();
		} else {
			tips = surface.roomActivity.getResources().getStringArray(R.array.wait_tips);
		}
		textX = LandSlotConfig.getSlotWidth() - ScreenUtils.dpToPx(40);
		textY = LandSlotConfig.getSlotHeight();
		trackWidth = LandSlotConfig.slotTotal + ScreenUtils.dpToPx(40);
		// Assigned directly, so tipWidth and lastTipTime stay 0 and the first draw calls setTip at
		// once.
		currentTip = getTip();
		path = new Path();
		path.moveTo(textX, textY);
		path.lineTo(textX + trackWidth, textY);
		paint = new Paint();
		paint.setColor(0xffffffff);
		paint.setAntiAlias(true);
		paint.setTextSize(LandDimens.landDimen12);

	}

	private final float scrollPixel;
	private long			lastTipTime;
	private int				tipWidth;
	private int				scrollOffset;
	private int				textX;
	private int				textY;
	private int				trackWidth;
	private String			currentTip;
	private int				lastIndex;


	private String getTip() {
		if (tips == null)
			return "";
		// lastIndex starts at 0, so with more than one tip the first pick never returns tips[0].
		int j;
		// pick a tip different from the previous one
		do
			j = random.nextInt(tips.length);
		while (j == lastIndex && tips.length > 1);
		lastIndex = j;
		return tips[j];
	}

	private void setTip(String s) {
		if (s.equals(currentTip))
			return;
		currentTip = s;
		tipWidth = (int) paint.measureText(currentTip) + 1;

		switch (LanveriaApp.getLoginMethod()){
		case FB_AR:
			scrollOffset = tipWidth - trackWidth;
			break;
		default:
			scrollOffset = 0;
			break;
		}

		lastTipTime = System.currentTimeMillis();
	}

	void draw(Canvas canvas) {
		long t = System.currentTimeMillis() - lastTipTime;
		if (t >= 4500L){
			setTip(getTip());
			t = 0L;
		}
		int alpha;
		// Fade-in and fade-out give 0.5 alpha per millisecond: t = 250 gives 125, and t = 4300
		// gives (4500 - 4300) / 2 = 100.
		if (t < 500L){
			alpha = (int) t / 2;
		} else if (t > 4000L) {
			alpha = (int) (4500L - t) / 2;
		} else {
			alpha = 255;
			// From one second on, scrollOffset moves by scrollPixel (-2) each frame, so the scroll
			// speed follows the frame rate.
			if(t >= 1000L){
				scrollOffset = (int) (scrollOffset + scrollPixel);
			}
		}

		paint.setAlpha(alpha);
		paint.setSubpixelText(true);

		if(tipWidth <= trackWidth){
			canvas.drawText(currentTip, textX, textY, paint);
		} else {
			switch (LanveriaApp.getLoginMethod()){
			case FB_AR:
				canvas.drawTextOnPath(currentTip, path, -scrollOffset, 0, paint);
				break;
			default:
				canvas.drawTextOnPath(currentTip, path, scrollOffset, 0, paint);
				break;
			}

			// keep a tip that is still scrolling on screen a second longer
			if(tipWidth + scrollOffset > trackWidth){
				// For example, with track 300, tip 500 and the default method, the text still
				// overflows until scrollOffset reaches -200, so at t in (3500, 4000] the clock
				// moves 1000 ms forward, back into full-alpha scrolling.
				if(t > 3500L){
					if(t <= 4000L)	
						lastTipTime += 1000;
				}
			}
		}
	}
}
