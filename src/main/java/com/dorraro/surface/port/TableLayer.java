package com.dorraro.surface.port;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.config.ImageIds;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

/**
 * The portrait seats (the twin of the landscape SeatRenderer and player panel): each of the nine
 * seats shows its frame, name, avatar, chips and cards, or the empty-seat marker. The local
 * player's cards lie in the card strip and turn up as ScrollController steps.
 */
class TableLayer {
	private Bitmap seatBitmap;
	private Bitmap emptySeatBitmap;
	private Bitmap cardBackBitmap;
	private int cardWidth, cardHeight;

	void init() {
		int w = LayoutConfig.seatLayout().seatWidth;
		int h = LayoutConfig.seatLayout().seatHeight;
		cardWidth = LayoutConfig.getSizes().iconWidth * 3 / 4;
		cardHeight = LayoutConfig.getSizes().iconHeight * 3 / 4;
		seatBitmap = BitmapCache.getInstance().getBitmap(R.drawable.userseat, w, h);
		emptySeatBitmap = BitmapCache.getInstance().getBitmap(R.drawable.nullseatbackground, w, h);
		cardBackBitmap = BitmapCache.getInstance().getBitmap(R.drawable.card_back, cardWidth, cardHeight);
	}

	void onPause() {
		seatBitmap = null;
		emptySeatBitmap = null;
		cardBackBitmap = null;
	}

	void draw(Canvas canvas) {
		if (seatBitmap == null) {
			init();
		}
		for (int seat = 1; seat <= 9; seat++) {
			int slot = ChatController.getInstance().getSeatSlot(seat);
			int x = LayoutConfig.seatLayout().getSeatX(slot);
			int y = LayoutConfig.seatLayout().getSeatY(slot);
			RoomPlayer player = MessageCenter.getInstance().getPlayer(seat);
			if (player == null) {
				if (emptySeatBitmap != null) {
					canvas.drawBitmap(emptySeatBitmap, x, y, null);
				}
				continue;
			}
			String name;
			long chips;
			int card1, card2;
			boolean showCards;
			Bitmap avatar;
			synchronized (player) {
				name = player.getName();
				chips = player.getChips();
				card1 = player.getCard1();
				card2 = player.getCard2();
				showCards = player.isShowCards();
				avatar = player.getHeadBitmap();
			}
			drawSeat(canvas, x, y, name, chips, avatar);
			if (seat == ChatController.getInstance().getSeatId() && (card1 > 0 || card2 > 0)) {
				drawOwnCards(canvas, card1, card2);
			} else if (card1 > 0 || card2 > 0) {
				drawCards(canvas, x, y, card1, card2, showCards);
			}
		}
	}

	private void drawSeat(Canvas canvas, int x, int y, String name, long chips, Bitmap avatar) {
		int w = LayoutConfig.seatLayout().seatWidth;
		int h = LayoutConfig.seatLayout().seatHeight;
		if (seatBitmap != null) {
			canvas.drawBitmap(seatBitmap, x, y, null);
		}
		int textSize = ScreenUtils.scaleX(14);
		if (avatar != null && !avatar.isRecycled()) {
			int size = h - textSize * 3;
			canvas.drawBitmap(Bitmap.createScaledBitmap(avatar, size, size, true), x + (w - size) / 2,
					y + textSize + textSize / 2, null);
		}
		Paint paint = GraphicsHelper.getPaint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);
		drawCentered(canvas, name == null ? "" : name, x, y + textSize, w, paint);
		paint.setColor(Color.YELLOW);
		drawCentered(canvas, "$" + chips, x, y + h - textSize / 2, w, paint);
	}

	/** Text wider than width is cut and ends with ".."; shorter text is centred. */
	private void drawCentered(Canvas canvas, String text, int x, int y, int width, Paint paint) {
		int textWidth = (int) paint.measureText(text);
		if (textWidth > width) {
			text = text.substring(0, paint.breakText(text, true, width, null)) + "..";
			canvas.drawText(text, x, y, paint);
		} else {
			canvas.drawText(text, x + (width - textWidth) / 2, y, paint);
		}
	}

	/** Another player's cards at the right edge of the seat frame: backs until they are shown. */
	private void drawCards(Canvas canvas, int x, int y, int card1, int card2, boolean showCards) {
		int cx = x + LayoutConfig.seatLayout().seatWidth - cardWidth / 2;
		int cy = y + LayoutConfig.seatLayout().seatHeight / 3;
		drawCard(canvas, showCards ? card1 : -1, cx, cy);
		drawCard(canvas, showCards ? card2 : -1, cx + cardWidth / 3, cy);
	}

	/** The local player's cards in the card strip: face down at step 0, face up at maxStep. */
	private void drawOwnCards(Canvas canvas, int card1, int card2) {
		int left = LayoutConfig.seatLayout().listLeft;
		int bottom = LayoutConfig.seatLayout().listTop + LayoutConfig.seatLayout().listHeight;
		int step = ScrollController.getStep();
		boolean faceUp = step == ScrollController.maxStep;
		// Each step lifts the cards a third of a card height.
		int y = bottom - cardHeight - step * cardHeight / 3;
		drawCard(canvas, faceUp ? card1 : -1, left, y);
		drawCard(canvas, faceUp ? card2 : -1, left + cardWidth * 2 / 3, y);
	}

	/** Card -1 draws the card back. */
	private void drawCard(Canvas canvas, int card, int x, int y) {
		Bitmap bitmap = card > 0 ? BitmapCache.getInstance().getBitmap(ImageIds.getCardResId(card), cardWidth, cardHeight)
				: cardBackBitmap;
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, x, y, null);
		}
	}
}
