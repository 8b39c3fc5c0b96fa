/*
 * Draws the per-seat overlay of the portrait room. drawSeats first draws a card icon at each of
 * five icon positions and then calls ChatController.update. For each player that MessageCenter
 * reports, it then draws a pool background, a chip stack and a "$" label. The label uses the paint
 * from GraphicsHelper after setPaint styles it.
 */
package com.dorraro.surface.port;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.config.ChipCalculator;
import com.dorraro.config.ImageIds;
import com.dorraro.config.MoneyFormat;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.animation.AnimationSettings;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

public class SeatRenderer {

	/**
	 * Filled by MessageCenter.fillPlayers together with seatNames; entry i is passed to
	 * drawSeatInfo as the chip amount of seat i.
	 */
	private long[] seatTimes = new long[8];
	private String[] seatNames = new String[8];
	/**
	 * Receives up to five chip image ids from ChipCalculator.split; visibleChipCount says how many
	 * entries are valid for the current seat.
	 */
	private int[] chipIcons = new int[5];
	private int visibleChipCount;
	private int textSize = ScreenUtils.dpToPx(16);

	public SeatRenderer()
	{
	}

	private void drawChipIcon(Canvas canvas, int pos, int chip){
		// A value of -1 marks an empty position, and nothing is drawn for it.
		if(-1 != chip){
			Bitmap bitmap = BitmapCache.getInstance().getBitmap(ImageIds.getCardResId(chip), LayoutConfig.getSizes().iconWidth, LayoutConfig.getSizes().iconHeight);
			if(bitmap != null){
				if(AnimationSettings.isEnabled() && ChatController.getInstance().isStarted()){
					Paint paint = GraphicsHelper.getPaint();
					MoneyFormat.applyMoneyPaint(paint);
					RoomPlayer player = MessageCenter.getInstance().findPlayer(AnimationSettings.getLevel());
					if(player == null){
						canvas.drawBitmap(bitmap, LayoutConfig.getPositions().getIconX(pos), LayoutConfig.getPositions().getIconY(pos), null);
					} else {
						boolean fm;
						synchronized(player){
							// isMaxCard is read under the player's lock. When it is true the icon
							// is drawn 5 pixels higher with no paint; otherwise it is drawn with
							// the money paint.
							fm = player.isMaxCard(chip);
						}
						if(fm){
							canvas.drawBitmap(bitmap, LayoutConfig.getPositions().getIconX(pos), LayoutConfig.getPositions().getIconY(pos) - 5, null);
						} else {
							canvas.drawBitmap(bitmap, LayoutConfig.getPositions().getIconX(pos), LayoutConfig.getPositions().getIconY(pos), paint);
						}
					}
				} else{
					canvas.drawBitmap(bitmap, LayoutConfig.getPositions().getIconX(pos), LayoutConfig.getPositions().getIconY(pos), null);
				}
			}
		}
	}

	/**
	 * Draws a seat's chip stack and its money label.
	 */
	private void drawSeatInfo(Canvas canvas, int pod, long chip, String name){
		// The FB_ID and FB_VN login methods widen the pool image to 160 scaled pixels; other
		// methods keep the configured pool width.
		int seatImageWidth = LayoutConfig.getSizes().poolWidth;
		switch (LanveriaApp.getLoginMethod()){
		case FB_ID:
			seatImageWidth = ScreenUtils.scaleX(160);
			break;
		case FB_VN:
			seatImageWidth = ScreenUtils.scaleX(160);
			break;
		default:
		}
		int seatImageHeight = LayoutConfig.getSizes().poolHeight;
		int seatX = LayoutConfig.getPositions().getPoolX(pod);
		int seatY = LayoutConfig.getPositions().getPoolY(pod);
		int padding = ScreenUtils.scaleX(5);

		Paint paint = GraphicsHelper.getPaint();
		setPaint(paint);
		canvas.drawBitmap(BitmapCache.getInstance().getBitmap(R.drawable.poolbackground, seatImageWidth, seatImageHeight), seatX, seatY, null);

		visibleChipCount = ChipCalculator.getInstance().split(chip, true, chipIcons, 5);

		int chipImageWidth = LayoutConfig.getSizes().chipWidth;
		int chipImageHeight = LayoutConfig.getSizes().chipHeight;
		int chipX = seatX + padding;
		int chipY = seatY + (seatImageHeight - chipImageHeight) / 2;
		int textX = chipX + chipImageWidth;
		// The baseline sits half of (text size + image height) below the top. For example, 16 and
		// 60 give seatY + 38, which roughly centers the label vertically.
		int textY = seatY  + ((int)paint.getTextSize() + seatImageHeight) / 2;
		// Width left for the label after the chip and three paddings, for example 160 - 40 - 15 =
		// 105.
		int textWidth = seatImageWidth - chipImageWidth - padding*3;

		// odd seats show the chips on the right and the text on the left
		if(pod % 2 != 0){
			chipX = seatX + seatImageWidth - chipImageWidth - padding;
			textX = seatX + padding;
		}

		int offsetY = 0;
		int offsetUnit = LayoutConfig.getSizes().chipStep;
		// Each chip is drawn chipStep pixels above the previous one, so the stack grows upward
		// from the vertically centered first chip.
		for (int i = 0; i < visibleChipCount; i++) {
			Bitmap bitmap = BitmapCache.getInstance().getBitmap(chipIcons[i], chipImageWidth, chipImageHeight);
			if(bitmap != null)
				canvas.drawBitmap(bitmap, chipX, chipY - offsetY, null);
			offsetY += offsetUnit;
		}
		drawFittedText(canvas, "$" + name, textX, textY, textWidth, paint);

	}

	private void drawFittedText(Canvas canvas , String name, int nameX, int nameY, int textWidth, Paint paint){
		int nameWidth = (int) paint.measureText(name);
		// Text that is too wide is cut to the characters breakText fits in textWidth, gets "..",
		// and is drawn from the left edge. Shorter text is centered: width 45 in 105 starts 30
		// pixels in.
		if (nameWidth > textWidth) {
			int i = paint.breakText(name, true, textWidth, null);
			name = name.substring(0, i) + "..";
			canvas.drawText(name, nameX, nameY, paint);
		} else {
			canvas.drawText(name, nameX + (textWidth - nameWidth) / 2, nameY, paint);
		}
	}

	private void setPaint(Paint paint){
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setFakeBoldText(true);
		paint.setTextSize(textSize);
	}

	public void drawSeats(Canvas canvas){

		drawChipIcon(canvas, 0, MessageCenter.getInstance().seatCard0.get());
		drawChipIcon(canvas, 1, MessageCenter.getInstance().seatCard1.get());
		drawChipIcon(canvas, 2, MessageCenter.getInstance().seatCard2.get());
		drawChipIcon(canvas, 3, MessageCenter.getInstance().seatCard3.get());
		drawChipIcon(canvas, 4, MessageCenter.getInstance().seatCard4.get());
		ChatController.getInstance().update();
		// The array length is passed as the limit, and the return value is the number of seats
		// drawn below.
		int num = MessageCenter.getInstance().fillPlayers(seatTimes, seatNames, seatTimes.length);
		for(int i=0; i<num; i++){
			drawSeatInfo(canvas, i, seatTimes[i], seatNames[i]);
		}

	}

}
