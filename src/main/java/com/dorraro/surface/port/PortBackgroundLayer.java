package com.dorraro.surface.port;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.message.ChatController;

/**
 * The portrait table's back layer (the twin of the landscape OverlayView): the treasure box in
 * the top right corner under the chat button, open once its countdown text is the get_goldbox
 * text, with that text below it.
 */
class PortBackgroundLayer {
	private final int boxX = ScreenUtils.scaleX(410);
	private final int boxY = ScreenUtils.scaleY(70);
	private final int boxSize = ScreenUtils.scaleX(56);

	void draw(Canvas canvas) {
		String boxText = ChatController.getInstance().getGoldBoxText();
		if (boxText == null || boxText.equals("")) {
			return;
		}
		boolean open = boxText.equals(LanveriaApp.getInstance().getString(R.string.get_goldbox));
		Bitmap box = BitmapCache.getInstance().getBitmap(open ? R.drawable.open_godbox : R.drawable.close_godbox,
				boxSize, boxSize);
		if (box != null) {
			canvas.drawBitmap(box, boxX, boxY, null);
		}
		Paint paint = GraphicsHelper.getPaint();
		paint.setAntiAlias(true);
		paint.setColor(Color.YELLOW);
		paint.setTextSize(ScreenUtils.scaleX(14));
		float width = paint.measureText(boxText);
		canvas.drawText(boxText, boxX + (boxSize - width) / 2, boxY + boxSize + paint.getTextSize(), paint);
	}
}
