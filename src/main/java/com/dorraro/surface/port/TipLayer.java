package com.dorraro.surface.port;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.RoomActivity;
import com.dorraro.config.TableConfig;
import com.dorraro.config.port.LayoutConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.RoomPlayer;

/**
 * The portrait action buttons (the twin of the landscape LandSurface): in button mode 1 the three
 * pre-select buttons while another seat acts, in modes above 1 the three action buttons on the
 * player's own turn, each labelled from TableConfig; the selected or pressed one is drawn
 * highlighted.
 */
class TipLayer {
	private final RoomActivity activity;
	private final TableConfig labels = new TableConfig();

	TipLayer(RoomActivity activity) {
		this.activity = activity;
	}

	void draw(Canvas canvas) {
		RoomPlayer self = RoomPlayer.getSelf();
		if (self == null || !ChatController.getInstance().isInGame()) {
			return;
		}
		long chips;
		synchronized (self) {
			chips = self.getChips();
		}
		int mode = ChatController.getInstance().getButtonMode();
		boolean ownTurn = ChatController.getInstance().getActiveSeat() == ChatController.getInstance().getSeatId();
		if ((mode == 1 && !ownTurn && chips > 0) || (mode > 1 && ownTurn)) {
			String[] texts = labels.getButtonLabels(mode - 1);
			for (int i = 0; i < 3; i++) {
				boolean lit = mode == 1 ? ChatController.getInstance().getSelectedButton() == i + 1
						: ChatController.getInstance().getPressedButton() == i + 1;
				drawButton(canvas, texts[i], i, lit);
			}
		}
	}

	/** An empty label draws no button. */
	private void drawButton(Canvas canvas, String text, int index, boolean lit) {
		if (text == null || text.equals("")) {
			return;
		}
		int x = LayoutConfig.buttonLayout().getButtonX(index);
		int y = LayoutConfig.buttonLayout().getButtonY();
		int w = LayoutConfig.buttonLayout().buttonWidth;
		int h = LayoutConfig.buttonLayout().buttonHeight;
		Bitmap button = BitmapCache.getInstance().getStretchedBitmap(
				lit ? R.drawable.orange_button_9 : index == 0 ? R.drawable.gray_button_9 : R.drawable.green_button_9, w, h);
		if (button != null) {
			canvas.drawBitmap(button, x, y, null);
		}
		Paint paint = GraphicsHelper.getPaint();
		paint.setAntiAlias(true);
		paint.setFakeBoldText(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(ScreenUtils.scaleX(20));
		float width = paint.measureText(text);
		canvas.drawText(text, x + (w - width) / 2, y + (h + paint.getTextSize()) / 2 - ScreenUtils.scaleY(3), paint);
	}
}
