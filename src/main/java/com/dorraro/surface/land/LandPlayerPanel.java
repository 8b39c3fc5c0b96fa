/*
 * Draws the landscape room's five seat cards and up to eight player entries each frame. draw calls
 * drawCard for the card id in each seat slot and then refreshes ChatController. It then fills the
 * moneys and names arrays from MessageCenter and draws each player with a background, a stack of
 * chip images and a label. A card is raised and tipped when it is an opened or max card.
 */
package com.dorraro.surface.land;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.CardStatus;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.config.ChipCalculator;
import com.dorraro.config.ImageIds;
import com.dorraro.config.MoneyFormat;
import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LandFrameConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;
import com.dorraro.animation.AnimationSettings;

public class LandPlayerPanel {

    /**
     * Holds the chip image count from the latest split. It is overwritten by each drawPlayer call.
     */
    private int cardCount;
    /**
     * Scratch buffer that ChipCalculator.split fills with up to five drawable ids.
     */
    private int[] cardIds = new int[5];
    /**
     * Scratch buffers for fillPlayers, which limits its count to 8 to match these arrays.
     */
    private long moneys[] = new long[8];
    private String names[] = new String[8];

    private int textSize;

    /**
     * 提示图片，绘制明牌时选择牌型提示
     */
    private Bitmap tipBitmap;

    /**
     * Text size and the tip image are scaled once here. The tip uses the card's dimensions so it
     * lines up exactly over a card.
     */
    public LandPlayerPanel() {
        textSize = ScreenUtils.scaleX(14);
        tipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.maxcard_tip, LandDimens.landDimen10, LandDimens.landDimen11);
    }

    private void drawCard(Canvas canvas, int pos, int nCardId) {
        // -1 marks an empty seat slot, which draws nothing.
        if (-1 == nCardId)
            return;
        Bitmap cardBitmap = BitmapCache.getInstance().getBitmap(ImageIds.getCardResId(nCardId), LandDimens.landDimen10, LandDimens.landDimen11);
        if (cardBitmap == null)
            return;
        // Without animation settings, or while the room is inactive, the card is drawn flat. The
        // tip is added only if the "opencardtype" preference (default true) is on and CardStatus
        // lists the card as opened.
        if (!AnimationSettings.isEnabled() || !ChatController.getInstance().isRoomActive()) {
            canvas.drawBitmap(cardBitmap, LandFrameConfig.getFrameWidth(pos), LandFrameConfig.getFrameHeight(pos), null);

            if (PrefsCache.getBoolean("opencardtype", Boolean.valueOf(true))) {
                if (CardStatus.openedCards!=null &&CardStatus.openedCards.contains(nCardId)) {
                    // The cached tip may have been recycled since construction, so it is fetched
                    // again before use.
                    if(tipBitmap==null||tipBitmap.isRecycled())
                        tipBitmap=BitmapCache.getInstance().getBitmap(R.drawable.maxcard_tip,LandDimens.landDimen10,LandDimens.landDimen11);
                    canvas.drawBitmap(tipBitmap, LandFrameConfig.getFrameWidth(pos), LandFrameConfig.getFrameHeight(pos), null);
                }

            }

            return;
        }
        // The money paint is applied only to cards that are not max cards. Max cards are drawn
        // with a null paint.
        Paint paint = GraphicsHelper.getPaint();
        MoneyFormat.applyMoneyPaint(paint);
        RoomPlayer player = MessageCenter.getInstance().getPlayer(AnimationSettings.getLevel());

        if (player == null) {
            canvas.drawBitmap(cardBitmap, LandFrameConfig.getFrameWidth(pos), LandFrameConfig.getFrameHeight(pos), null);
            return;
        }

        boolean isOpened = false;
        // isMaxCard is read under the player's monitor, so the check sees the player in a
        // consistent state.
        synchronized (player) {
            isOpened = player.isMaxCard(nCardId);
        }
        if (!isOpened) {
            canvas.drawBitmap(cardBitmap, LandFrameConfig.getFrameWidth(pos), LandFrameConfig.getFrameHeight(pos), paint);
        } else {
            // A max card is lifted 5 px above its frame, and the tip is drawn at the same lifted
            // spot.
            canvas.drawBitmap(cardBitmap, LandFrameConfig.getFrameWidth(pos), LandFrameConfig.getFrameHeight(pos) - 5, null);
            if (PrefsCache.getBoolean("opencardtype", Boolean.valueOf(true))) {
                if(tipBitmap==null||tipBitmap.isRecycled())
                    tipBitmap=BitmapCache.getInstance().getBitmap(R.drawable.maxcard_tip, LandDimens.landDimen10, LandDimens.landDimen11);
                canvas.drawBitmap(tipBitmap, LandFrameConfig.getFrameWidth(pos), LandFrameConfig.getFrameHeight(pos) - 5, null);
            }

        }
    }


    private void drawPlayer(Canvas canvas, int pos, long money, String name) {
        Paint paint = GraphicsHelper.getPaint();
        setPaint(paint);
        // The pool background sits at the seat's trail position, shifted by the getTargetY and
        // getSpeedA offsets.
        canvas.drawBitmap(BitmapCache.getInstance().getBitmap(R.drawable.poolbackground, LandDimens.landDimen80, LandDimens.landDimen81),
                LandFrameConfig.getTrailX(pos) + LandFrameConfig.getTargetY(),
                LandFrameConfig.getTrailY(pos) + LandFrameConfig.getSpeedA(), null);
        // The money is split into at most five chip images. Each one is drawn 3 px higher than the
        // one before, forming a stack.
        cardCount = ChipCalculator.getInstance().split(money, true, cardIds, 5);
        for (int i = 0; i < cardCount; i++) {
            Bitmap cardBitmap = BitmapCache.getInstance().getBitmap(cardIds[i], LandDimens.landDimen46, LandDimens.landDimen47);
            if (null != cardBitmap)
                canvas.drawBitmap(cardBitmap, LandFrameConfig.getTrailX(pos), LandFrameConfig.getTrailY(pos) - i * 3, null);
        }

        // The label is the name with a "$" prefix, fitted into a box that is getSpeedD wide.
        drawFittedText(canvas, "$" + name, LandFrameConfig.getTrailX(pos) + LandFrameConfig.getSpeedB(), LandFrameConfig.getTrailY(pos) + LandFrameConfig.getSpeedC(), LandFrameConfig.getSpeedD(), paint);

    }

    // 文字超出宽度k时截断并加".."，否则居中绘制
    private void drawFittedText(Canvas canvas, String str, int i, int j, int k, Paint paint) {
        // Example: with k=100 and a 60 px string, the text starts at i+20. A 130 px string is cut
        // to the characters that fit in 100 px, and ".." is appended past that width.
        int l = (int) paint.measureText(str);
        if (l > k) {
            int end = paint.breakText(str, true, k, null);
            canvas.drawText((new StringBuilder()).append(str.substring(0, end)).append("..").toString(), i, j, paint);
        } else {
            canvas.drawText(str, ((k - l) / 2) + i, j, paint);
        }
    }

    private void setPaint(Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setTextSize(textSize);
    }

    /**
     * Seat slots 0 to 4 map to frame positions 0 to 4 in a fixed order.
     */
    public void draw(Canvas canvas) {
        drawCard(canvas, 0, MessageCenter.getInstance().seatCard0.get());
        drawCard(canvas, 1, MessageCenter.getInstance().seatCard1.get());
        drawCard(canvas, 2, MessageCenter.getInstance().seatCard2.get());
        drawCard(canvas, 3, MessageCenter.getInstance().seatCard3.get());
        drawCard(canvas, 4, MessageCenter.getInstance().seatCard4.get());

        ChatController.getInstance().update();

        // Only the first j entries were filled in this frame. Older values beyond j stay in the
        // arrays but are not drawn.
        int j = MessageCenter.getInstance().fillPlayers(moneys, names, 8);
        for (int i = 0; i < j; i++) {
            drawPlayer(canvas, i, moneys[i], names[i]);
        }

    }

}
