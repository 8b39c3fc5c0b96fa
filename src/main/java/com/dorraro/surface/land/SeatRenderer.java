/*
 * Draws the nine seats of a card table onto an Android Canvas on each call to drawSeats. Occupied
 * seats get a background, avatar, name or state label, subtitle, chip stack, dealer mark, VIP
 * badge and two cards; free seats get an empty-seat panel with a bouncing arrow, or nothing where
 * the table size has no seat. drawSeats copies each RoomPlayer's fields while holding its lock,
 * then passes the copies to drawSeatInfo, drawVipBadge and drawSeatCards, which use drawCard,
 * drawCardRotated and small bitmap helpers. Positions come from LevelConfig, sizes from LandDimens
 * and bitmaps from BitmapCache. init must run first; several paths reload a missing or recycled
 * bitmap instead of drawing it, so it appears one call later.
 */
package com.dorraro.surface.land;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.CardSettings;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.BitmapUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageManager;
import com.dorraro.animation.AnimationSettings;
import com.dorraro.animation.SeatTimerAnimation;
import com.dorraro.config.ChipCalculator;
import com.dorraro.config.ImageIds;
import com.dorraro.config.MoneyFormat;
import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LevelConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

public class SeatRenderer {
    /**
     * Static, so one flag is shared by every SeatRenderer; drawSeatInfo posts the dealer tip only
     * while it is true and sets it false at once, so one tip is posted each time other code sets
     * it true.
     */
    public static boolean dealerTipPending = false;

    /**
     * Posts a DealerFlagTask carrying this renderer, the value 8684, a null argument and the tip
     * position, scheduled through sendDelayed(500); the task's behaviour lives in DealerFlagTask.
     */
    private void showDealerTip(int x, int y) {
        new DealerFlagTask(this, 8684, null, x, y).sendDelayed(500);
    }


    // --- Fields ---
    private Matrix matrix = new Matrix();
    /**
     * Card backs for the small card layout, already rotated by -15 and 10 degrees, so they are
     * drawn without a matrix; built by init and rebuilt in drawSeatCards when missing.
     */
    private Bitmap cardBackLeftBitmap;
    private Bitmap cardBackRightBitmap;
    /**
     * Overlay drawn over a highlighted card; loaded by init, and reloaded by whichever draw method
     * finds it null or recycled, in which case the overlay is skipped for that call.
     */
    Bitmap maxCardTipBitmap;
    /**
     * Number of chip images that ChipCalculator.split wrote into chipIds for the seat being drawn;
     * only read inside the same drawSeatInfo call.
     */
    private int chipCount;
    /**
     * Zero means the empty-seat arrow has not started moving; drawEmptySeat sets it on first use
     * and again at each turnaround.
     */
    private long startTime = 0;
    /**
     * Five entries, matching the limit of 5 passed to split in drawSeatInfo.
     */
    private int[] chipIds = new int[5];
    /**
     * Indexed by seat - 1, so drawVipBadge needs seat numbers 1 to 9.
     */
    private int[] vipLevels = new int[9];
    /**
     * Seat background; while it is null or recycled drawSeatInfo draws nothing at all for a seat.
     */
    Bitmap userSeatBitmap;
    Bitmap dealerBitmap;
    Bitmap nullSeatBackgroundBitmap;
    Bitmap nullSeatBounceBitmap;
    /**
     * True while the arrow's y grows with time, which moves it down the screen because Canvas y
     * grows downward; false while y shrinks.
     */
    private boolean bounceUp = false;
    /**
     * Sets both the range and the rate of the arrow: it travels bounceSpeed units per second of
     * elapsed time, between its base y and base y plus bounceSpeed, so each leg takes about one
     * second.
     */
    private float bounceSpeed = LandDimens.emptySeatArrowBounce;

    // --- Paint setup by player state ---
    private void applyLightPaint(int state, Paint paint) {
        // Only states 2, 21 and 0 get the light style; any other state leaves the Paint unchanged,
        // so it keeps whatever settings it already had.
        if (state == 2 || state == 21 || state == 0) {
            MoneyFormat.applyLight(paint);
        }
    }

    private void applyDarkPaint(int state, Paint paint) {
        // The same three states get the special dark style and every other state the plain dark
        // style, so unlike applyLightPaint this always restyles the paint.
        if (state == 2 || state == 21 || state == 0) {
            MoneyFormat.applySpecialDark(paint);
        } else {
            MoneyFormat.applyDark(paint);
        }
    }

    // --- Drawing helpers ---
    private void drawBitmapPlain(Canvas canvas, Bitmap bitmap, int x, int y, Paint paint) {
        // Null and recycled bitmaps are skipped, because Canvas throws when asked to draw a
        // recycled Bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }

    private void drawBitmapScaled(Canvas canvas, Bitmap bitmap, int x, int y, Paint paint) {
        // The target box runs from x plus one scaled pixel to x plus the avatar width, and from y
        // to y plus the avatar height; the avatar is stretched into it whatever its own size.
        int left = x + ScreenUtils.scaleX(1);
        int right = LevelConfig.getAvatarWidth() + x;
        int bottom = LevelConfig.getAvatarHeight() + y;
        Rect rect = GraphicsHelper.getRect();
        rect.set(left, y, right, bottom);
        if (bitmap == null || bitmap.isRecycled()) return;
        // A non-square avatar is cropped to a square before stretching so it is not distorted,
        // except under the SINA login method, where it is stretched as it is.
        if (bitmap.getWidth() != bitmap.getHeight()
                && LanveriaApp.getLoginMethod() != LoginType.SINA) {
            canvas.drawBitmap(BitmapUtils.cropToSquare(bitmap), null, rect, paint);
        } else {
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }

    private void drawTextCentered(Canvas canvas, String text, int x, int y, int width, Paint paint) {
        // Text starts textPadding in from x and may use width minus textMargin. Example: width
        // 100, textMargin 10, textPadding 5 gives maxWidth 90; a 60-wide text is drawn at x + 5 +
        // (90 - 60) / 2 = x + 20.
        int textX = x + LandDimens.textPadding;
        int maxWidth = width - LandDimens.textMargin;
        int textWidth = (int) paint.measureText(text);
        if (textWidth > maxWidth) {
            // Too wide: cut the text and end it with ".."
            int fitCount = paint.breakText(text, true, maxWidth - LandDimens.textPadding, null);
            // Keeps the count within the string length so substring stays in range.
            int fitLength = fitCount > text.length() ? text.length() : fitCount;
            canvas.drawText(text.substring(0, fitLength) + "..", textX, y, paint);
        } else {
            canvas.drawText(text, textX + (maxWidth - textWidth) / 2, y, paint);
        }
    }

    private void drawBitmapFitted(Canvas canvas, Bitmap bitmap, int x, int y) {
        // Stretches the bitmap into a fixed box of win-badge size at (x, y); it is drawn with no
        // Paint, so state styling does not apply to it.
        int right = x + LandDimens.winBadgeWidth;
        int bottom = y + LandDimens.winBadgeHeight;
        if (bitmap == null || bitmap.isRecycled()) return;
        Rect rect = new Rect(x, y, right, bottom);
        canvas.drawBitmap(bitmap, null, rect, null);
    }

    // --- Drawing methods ---
    public void drawVipBadge(Canvas canvas, RoomPlayer player, int seat) {
        // The level is stored before the visibility check, so vipLevels stays current even while
        // badges are hidden.
        vipLevels[seat - 1] = player.getVipLevel();
        if (!ChatController.getInstance().isVipShown()) return;

        Bitmap vipBitmap = null;
        // Only levels 1, 2, 3, 5, 6 and 7 map to a badge; any other level leaves vipBitmap null
        // and nothing is drawn.
        switch (vipLevels[seat - 1]) {
            case 1:
                vipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.function_vip_blue, 
                    LandDimens.vipBadgeWidth, LandDimens.vipBadgeHeight);
                break;
            case 2:
                vipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.function_vip_silver, 
                    LandDimens.vipBadgeWidth, LandDimens.vipBadgeHeight);
                break;
            case 3:
                vipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.function_vip_gold, 
                    LandDimens.vipBadgeWidth, LandDimens.vipBadgeHeight);
                break;
            case 5:
                vipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.function_vip_violet, 
                    LandDimens.vipBadgeWidth, LandDimens.vipBadgeHeight);
                break;
            case 6:
                vipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.function_vip_whitegold, 
                    LandDimens.vipBadgeWidth, LandDimens.vipBadgeHeight);
                break;
            case 7:
                vipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.function_vip_elite, 
                    LandDimens.vipBadgeWidth, LandDimens.vipBadgeHeight);
                break;
        }
        if (vipBitmap != null && !vipBitmap.isRecycled()) {
            // Placed by the seat's slot from getSeatSlot, not by the raw seat number, whichever
            // drawSeats branch called it.
            canvas.drawBitmap(vipBitmap, LevelConfig.vipBadgeX(ChatController.getInstance().getSeatSlot(seat)), 
                LevelConfig.vipBadgeY(ChatController.getInstance().getSeatSlot(seat)), null);
        }
    }

    private void drawPlaceholder(Canvas canvas, int seat) {
        // Seats not used by the current table type are left blank.
    }

    private void drawEmptySeat(Canvas canvas, int seat) {
        Paint paint;
        // The seat equal to getSeatId gets the highlight paint and every other empty seat the dim
        // paint; that one paint is used for the background, the arrow and the label.
        if (seat == ChatController.getInstance().getSeatId()) {
            paint = GraphicsHelper.getHighlightPaint();
        } else {
            paint = GraphicsHelper.getDimPaint();
        }

        // Draw empty seat background
        if (nullSeatBackgroundBitmap != null && !nullSeatBackgroundBitmap.isRecycled()) {
            canvas.drawBitmap(nullSeatBackgroundBitmap,
                LevelConfig.emptySeatX(seat),
                LevelConfig.emptySeatY(seat), paint);
        } else {
            // A missing background is loaded here and not drawn this call; it shows from the next
            // call on.
            nullSeatBackgroundBitmap = BitmapCache.getInstance().getBitmap(R.drawable.nullseatbackground,
                LevelConfig.getEmptySeatBackgroundWidth(), LevelConfig.getEmptySeatBackgroundHeight());
        }

        // Draw bouncing arrow
        if (nullSeatBounceBitmap != null && !nullSeatBounceBitmap.isRecycled()) {
            // The first arrow frame starts the clock on the growing-y leg. The arrow is drawn only
            // when init has loaded nullSeatBounceBitmap, since this method does not load it.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
                bounceUp = true;
            }

            // Milliseconds since the current leg began; divided by 1000 below, so bounceSpeed acts
            // per second.
            long elapsed = System.currentTimeMillis() - startTime;
            float bounceX = LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatArrowOffsetX() + 0.0f;
            float bounceY;

            if (bounceUp) {
                float baseY = LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatArrowOffsetY();
                // Example: bounceSpeed 20 and elapsed 500 ms give baseY + 10; at 1000 ms the arrow
                // reaches baseY + 20.
                bounceY = (float) ((elapsed * 1.0) / 1000) * bounceSpeed + baseY;
            } else {
                // Reverse leg starts at baseY + bounceSpeed and falls by bounceSpeed per second;
                // with speed 20, 500 ms in it is at baseY + 10.
                bounceY = LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatArrowOffsetY() + bounceSpeed
                        - (float) ((elapsed * 1.0) / 1000) * bounceSpeed;
            }

            // Turn around at either end of the range
            if (bounceY > LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatArrowOffsetY() + bounceSpeed) {
                // Past the far end the clock restarts and the direction flips; this call still
                // draws the arrow at the overshooting y.
                startTime = System.currentTimeMillis();
                bounceUp = false;
            }
            // Below the base the clock restarts on the growing-y leg again. startTime and bounceUp
            // are shared by every empty seat, and the ends are measured from each seat's own base,
            // so all arrows keep one phase.
            if (bounceY < LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatArrowOffsetY() + 0.0f) {
                startTime = System.currentTimeMillis();
                bounceUp = true;
            }
            canvas.drawBitmap(nullSeatBounceBitmap, bounceX, bounceY, paint);
        }

        // Draw seat label text, offset per login language
        MoneyFormat.setPaint(paint);
        // The label's x shift depends on the login method: FB_EN +12, FB_TL +10 with +15 in y,
        // FB_ID, FB_IT, FB_PT and FB_DE -10, FB_FR -20 scaled pixels; any other method uses the
        // base offsets alone.
        switch (LanveriaApp.getLoginMethod()) {
            case FB_EN:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX() + ScreenUtils.scaleX(12),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY(), paint);
                break;
            case FB_TL:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX() + ScreenUtils.scaleX(10),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY() + ScreenUtils.scaleY(15), paint);
                break;
            case FB_ID:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX() - ScreenUtils.scaleX(10),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY(), paint);
                break;
            case FB_IT:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX() - ScreenUtils.scaleX(10),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY(), paint);
                break;
            case FB_PT:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX() - ScreenUtils.scaleX(10),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY(), paint);
                break;
            case FB_DE:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX() - ScreenUtils.scaleX(10),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY(), paint);
                break;
            case FB_FR:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX() - ScreenUtils.scaleX(20),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY(), paint);
                break;
            default:
                canvas.drawText(MoneyFormat.getDisplayText(),
                    LevelConfig.emptySeatX(seat) + LevelConfig.getEmptySeatTextOffsetX(),
                    LevelConfig.emptySeatY(seat) + LevelConfig.getEmptySeatTextOffsetY(), paint);
                break;
        }
    }

    /**
     * Draw all 9 player seats, including empty seats filtered by table type.
     */
    public void drawSeats(Canvas canvas) {
        // Read once per pass so every seat is compared against the same timer.
        SeatTimerAnimation currentAnim = MessageCenter.getInstance()
                .getSeatTimer();
        // A finished timer is cleared in MessageCenter, but the local currentAnim still holds it,
        // so this pass can still draw its frame.
        if (currentAnim != null && currentAnim.finished) {
            MessageCenter.getInstance().setCurrentAnimation(null);
        }
        // Before the game has started and with no players counted by MatchManager, seats are
        // placed by raw seat number and free seats are drawn; otherwise the mapped branch below
        // runs.
        if (!ChatController.getInstance().isStarted()
				&& MatchManager.getInstance().getPlayerCount() <= 0) {
            // Seats are numbered 1 to 9; getPlayer returning null marks a free seat.
            for (int i = 1; i <= 9; i++) {
                RoomPlayer player = MessageCenter.getInstance().getPlayer(i);
                if (player != null) {
                    boolean playerSeated;
                    int state;
                    long betAmount;
                    String playerName;
                    String machineInfo;
                    String betAmountText = null;
                    int playerLevel;
                    Bitmap avatar;
                    int card1;
                    int card2;
                    boolean isMaxCard1;
                    boolean isMaxCard2;
                    boolean isShowCards;
                    // Every field is copied while holding the player's lock, so drawing sees one
                    // consistent snapshot without holding the lock during the slower drawing
                    // calls.
                    synchronized (player) {
                        playerSeated = RoomPlayer.isSeated(player);
                        state = player.getState();
                        betAmount = player.getCurrentBet();
                        playerName = player.getName();
                        machineInfo = player.getSubtitle();
                        // Money text is read only for a positive bet and stays null otherwise;
                        // drawSeatInfo only uses it when the amount is positive.
                        if (betAmount > 0) {
                            betAmountText = player.getMoneyText();
                        }
                        playerLevel = player.getLevel();
                        avatar = player.getHeadBitmap();
                        card1 = player.getCard1();
                        card2 = player.getCard2();
                        isMaxCard1 = player.isMaxCard(card1);
                        isMaxCard2 = player.isMaxCard(card2);
                        isShowCards = player.isShowCards();
                    }
                    // In this branch the raw seat number i is the position index.
                    drawSeatInfo(canvas, i, playerSeated, state, betAmount,
                            playerName, machineInfo, betAmountText, avatar);
                    // The timer frame is drawn after the seat info and before the badge and cards,
                    // when the timer's player maps to the same slot as this seat, so it sits over
                    // the background and under the cards.
                    if (currentAnim != null
                            && ChatController.getInstance().getSeatSlot(
                                    currentAnim.getPlayerIndex()) == ChatController
                                    .getInstance().getSeatSlot(i)) {
						currentAnim.drawFrame(canvas);
                    }
                    drawVipBadge(canvas, player, i);
                    // A seat in state 0 draws no cards.
                    if (state != 0) {
                        drawSeatCards(canvas, i, card1, card2, isMaxCard1,
                                isMaxCard2, state, playerLevel, isShowCards);
                    }
                } else {
                    // Free seat: blank where the table type has no seat, else an empty seat
					if (ChatController.getInstance().getMaxPlayers() == 5) {
                        if ((i >= 3) && (i <= 7)) {
                            drawEmptySeat(canvas, i);
                        } else {
                            drawPlaceholder(canvas, i);
                        }
                    } else  if (ChatController.getInstance().getMaxPlayers() == 0) {
                         drawPlaceholder(canvas, i);
               
                    } else  if (ChatController.getInstance().getMaxPlayers() == 2) {
                        if ((i == 4)||(i == 6)) {
                            drawEmptySeat(canvas, i);
                        } else {
                            drawPlaceholder(canvas, i);
                        }
                    } else if (ChatController.getInstance().getMaxPlayers() == 3) {
                        if ((i == 2)||(i == 5)||(i == 8)) {
                            drawEmptySeat(canvas, i);
                        } else {
                            drawPlaceholder(canvas, i);
                        }
                    } else if (ChatController.getInstance().getMaxPlayers() == 4) {
                        if ((i == 1)||(i == 4)||(i == 6)||(i == 9)) {
                            drawEmptySeat(canvas, i);
                        } else {
                            drawPlaceholder(canvas, i);
                        }
                    } else if (ChatController.getInstance().getMaxPlayers() == 6) {
                        if ((i == 2 )||(i == 5)||(i == 8)) {
                            drawPlaceholder(canvas, i);
                        } else {
                            drawEmptySeat(canvas, i);
                        }
                    }  else if (ChatController.getInstance().getMaxPlayers() == 7) {
                         if ((i == 1 )||(i == 9)) {
                            drawPlaceholder(canvas, i);
                        } else {
                            drawEmptySeat(canvas, i);
                        }
                    }   else if (ChatController.getInstance().getMaxPlayers() == 8) {
                         if (i == 5) {
                            drawPlaceholder(canvas, i);
                        } else {
                            drawEmptySeat(canvas, i);
                        }
                    }   
					else {
                        drawEmptySeat(canvas, i);
                    } 
                }
            }
        } else {
			// In this branch the pass draws nothing while isVipShown is false, and free seats are
			// never drawn.
			if (ChatController.getInstance().isVipShown()) {
                for (int i = 1; i <= 9; i++) {
                    RoomPlayer player = MessageCenter.getInstance().getPlayer(i);
                    if (player != null) {
                        boolean playerSeated;
                        int state;
                        long betAmount;
                        String playerName;
                        String machineInfo;
                        String betAmountText = null;
                        int playerLevel;
                        Bitmap avatar;
                        int card1;
                        int card2;
                        boolean isMaxCard1;
                        boolean isMaxCard2;
                        boolean isShowCards;
                        synchronized (player) {
                            playerSeated = RoomPlayer.isSeated(player);
                            state = player.getState();
                            betAmount = player.getCurrentBet();
                            playerName = player.getName();
                            machineInfo = player.getSubtitle();
                            if (betAmount > 0) {
                                betAmountText = player.getMoneyText();
                            }
                            playerLevel = player.getLevel();
                            avatar = player.getHeadBitmap();
                            card1 = player.getCard1();
                            card2 = player.getCard2();
                            isMaxCard1 = player.isMaxCard(card1);
                            isMaxCard2 = player.isMaxCard(card2);
                            isShowCards = player.isShowCards();
                        }
                        // Positions here come from getSeatSlot(i), remapping the seat number to a
                        // screen slot; drawVipBadge still receives i and maps it itself.
                        drawSeatInfo(canvas, ChatController.getInstance()
                                .getSeatSlot(i), playerSeated, state, betAmount,
                                playerName, machineInfo, betAmountText, avatar);
                        if (currentAnim != null
                                && ChatController.getInstance().getSeatSlot(
                                        currentAnim.getPlayerIndex()) == ChatController
                                        .getInstance().getSeatSlot(i)) {
                                        currentAnim.drawFrame(canvas);
                        }
                        drawVipBadge(canvas, player, i);
                        if (state != 0) {
                            drawSeatCards(canvas, ChatController.getInstance()
                                    .getSeatSlot(i), card1, card2, isMaxCard1,
                                    isMaxCard2, state, playerLevel, isShowCards);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draw player info for a single seat (name or state, avatar, subtitle, chips, dealer mark).
     * @param canvas       the Canvas
     * @param seatIndex    seat index (1-9)
     * @param isSeated     whether the player is seated
     * @param state        player state
     * @param amount       chip amount
     * @param name         player name
     * @param subtitle     player subtitle
     * @param amountText   formatted money text
     * @param avatar       player avatar Bitmap
     */
    private void drawSeatInfo(Canvas canvas, int seatIndex, boolean isSeated,
            int state, long amount, String name, String subtitle,
            String amountText, Bitmap avatar) {
        // Returns without drawing anything for the seat while the background is missing; this
        // method does not reload it, so init must have run.
        if (userSeatBitmap == null || userSeatBitmap.isRecycled()) return;

        Paint paint = GraphicsHelper.getPaint();
        // The background's width is the width the name, state label and subtitle are fitted into.
        int bgWidth = userSeatBitmap.getWidth();
        applyLightPaint(state, paint);
        canvas.drawBitmap(userSeatBitmap, LevelConfig.seatX(seatIndex),
                LevelConfig.seatY(seatIndex), paint);

            // State 22 shows the player's name in the status line; every other state shows
            // MoneyFormat's label for the state, with the win badge drawn first, under the label,
            // when isWinState holds.
            if (state == 22) {
                applyDarkPaint(state, paint);
                drawTextCentered(canvas, name, LevelConfig.seatX(seatIndex),
                        LevelConfig.seatY(seatIndex) + LevelConfig.getStatusTextOffsetY(), bgWidth, paint);
            } else {
				boolean isWinner = MoneyFormat.isWinState(state);
				if (isWinner) {
                    Bitmap winBitmap = BitmapCache.getInstance().getBitmap(R.drawable.user_win, 
                        LandDimens.winBadgeWidth, LandDimens.winBadgeHeight);
                    if (winBitmap != null && !winBitmap.isRecycled()) {
                        drawBitmapFitted(canvas, winBitmap, LevelConfig.seatX(seatIndex) + LevelConfig.getWinBadgeOffsetX(),
                            LevelConfig.seatY(seatIndex) + LevelConfig.getWinBadgeOffsetY());
                    }
                }

                applyDarkPaint(state, paint);
                drawTextCentered(canvas, MoneyFormat.getStateLabel(state),
                    LevelConfig.seatX(seatIndex), LevelConfig.seatY(seatIndex) + LevelConfig.getStatusTextOffsetY(),
                    bgWidth, paint);
            }

            // The paint is restyled before each element because bitmaps take the light style and
            // text the dark style for the same state.
            applyLightPaint(state, paint);
            drawBitmapScaled(canvas, avatar, LevelConfig.seatX(seatIndex) + LevelConfig.getAvatarOffsetX(),
                LevelConfig.seatY(seatIndex) + LevelConfig.getAvatarOffsetY(), paint);
            applyDarkPaint(state, paint);
            drawTextCentered(canvas, subtitle, LevelConfig.seatX(seatIndex),
                LevelConfig.seatY(seatIndex) + LevelConfig.getSubtitleOffsetY(), bgWidth, paint);
           
			// Chips and amount appear only for a positive amount; zero or a negative amount draws
			// neither.
			if (amount > 0) {
                // split fills chipIds with up to 5 drawable ids and returns the count; reading
                // only chipCount entries keeps ids left over from an earlier seat out of this
                // stack.
                chipCount = ChipCalculator.getInstance().split(amount, true, chipIds, 5);
                // Draw chip stack
                for (int chipIndex = 0; chipIndex < chipCount; chipIndex++) {
                    Bitmap chipBitmap = BitmapCache.getInstance().getBitmap(chipIds[chipIndex], 
                        LandDimens.chipWidth, LandDimens.chipHeight);
                    if (chipBitmap != null && !chipBitmap.isRecycled()) {
                        // Each chip sits chipStackStep above the previous one. Example: 3 chips
                        // with a step of 4 are drawn at chipY, chipY - 4 and chipY - 8.
                        canvas.drawBitmap(chipBitmap, LevelConfig.chipX(seatIndex),
                            LevelConfig.chipY(seatIndex) - LandDimens.chipStackStep * chipIndex, null);
                    }
                }
                
                // The money style replaces the state style, and the text gets a "$" prefix and is
                // fitted to the chip text width.
                MoneyFormat.applyMoneyPaint(paint);
                drawTextCentered(canvas, "$" + amountText, LevelConfig.chipX(seatIndex) + LevelConfig.getChipTextOffsetX(),
                    LevelConfig.chipY(seatIndex) + LevelConfig.getChipTextOffsetY(), LevelConfig.getChipTextWidth(), paint);
            }

			// The dealer mark goes where seatIndex equals the slot of getSeatId; in the first
			// drawSeats branch seatIndex is the raw seat number, in the second it is the slot.
			if (ChatController.getInstance().getSeatSlot(ChatController.getInstance().getSeatId()) == seatIndex) {
                if (dealerBitmap != null && !dealerBitmap.isRecycled()) {
					// Drawn 8 scaled pixels right of dealerX, with no Paint, so state styling does
					// not dim it.
					canvas.drawBitmap(dealerBitmap, LevelConfig.dealerX(seatIndex) + ScreenUtils.scaleX(8), LevelConfig.dealerY(seatIndex), null);
                    // Show dealer tip if not yet shown
					if (MessageManager.getInstance().getStatus() == 1 && ChatController.getInstance().dealerState == 1 && ChatController.getInstance().isStarted() && dealerTipPending && LanveriaApp.getInstance().isLandscapeNow()) {
                        dealerTipPending = false;
                        showDealerTip(LevelConfig.dealerX(seatIndex), LevelConfig.dealerY(seatIndex) - ScreenUtils.scaleY(53));
                    }
                } else {
                    // A missing dealer bitmap is reloaded; the mark, and any tip, wait for the
                    // next call.
                    dealerBitmap = BitmapCache.getInstance().getBitmap(R.drawable.dealer, 
                        LandDimens.dealerWidth, LandDimens.dealerHeight);
                }
            }
		}

    /**
     * Draw seat cards and max-card tip icon.
     */
    private void drawSeatCards(Canvas canvas, int seatIndex, int card1, int card2,
            boolean isMaxCard1, boolean isMaxCard2, int state, int playerLevel,
            boolean isShowCards) {
        // Slot 5 in a started game uses the larger face-up layout, fanned at -10 and +10 degrees
        // through drawCardRotated; while bannerVisible is set nothing is drawn there. Every other
        // case uses the small layout in the else branch.
        if (ChatController.getInstance().isStarted() && seatIndex == 5) {
            if (!LanveriaApp.getInstance().bannerVisible) {
                // A card id of 0 or less draws nothing at that position.
                if (card1 > 0) {
                    Bitmap cardBitmap1 = BitmapCache.getInstance().getBitmap(ImageIds.getCardResId(card1), 
                        LandDimens.cardWidth, LandDimens.cardHeight);
					if (cardBitmap1 != null && !cardBitmap1.isRecycled()) {
                        drawCardRotated(playerLevel, card1, isMaxCard1, canvas, cardBitmap1, LevelConfig.seatX(seatIndex)
                                + LevelConfig.getOwnFirstCardOffsetX(), LevelConfig.seatY(seatIndex) + LevelConfig.getOwnFirstCardOffsetY(), state, -10);
                    }
                }
                // Draw max-card tip icon if conditions met
                if (PrefsCache.getBoolean("opencardtype", true) && card1 > 0 && card2 > 0
                        && CardSettings.maxCardIds != null && CardSettings.maxCardIds.size() > 0
                        && !ChatController.getInstance().isTipHidden()) {
                    // The overlay goes on the first card when its id is in maxCardIds, otherwise
                    // when both ids leave the same remainder modulo 256; a missing overlay bitmap
                    // is only loaded, and drawn from the next call.
                    if (CardSettings.maxCardIds.contains(card1)) {
                        if (maxCardTipBitmap != null && !maxCardTipBitmap.isRecycled()) {
                            drawRotatedCard(canvas, maxCardTipBitmap, -10, LevelConfig.seatX(seatIndex)
                                    + LevelConfig.getOwnFirstCardOffsetX(), LevelConfig.seatY(seatIndex) + LevelConfig.getOwnFirstCardOffsetY(), null);
                        } else {
                            maxCardTipBitmap = BitmapCache.getInstance()
                                    .getBitmap(R.drawable.maxcard_tip, 
                                    LandDimens.cardWidth, LandDimens.cardHeight);
                        }
                    } else if (card1 % 256 == card2 % 256 && !ChatController.getInstance().isTipHidden()) {
                        if (maxCardTipBitmap != null && !maxCardTipBitmap.isRecycled()) {
                            drawRotatedCard(canvas, maxCardTipBitmap, -10, LevelConfig.seatX(seatIndex)
                                    + LevelConfig.getOwnFirstCardOffsetX(), LevelConfig.seatY(seatIndex) + LevelConfig.getOwnFirstCardOffsetY(), null);
                        } else {
                            maxCardTipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.maxcard_tip, 
                                LandDimens.cardWidth, LandDimens.cardHeight);
                        }
                    }
                }

                // The second card tilts the other way, +10 degrees, at its own offsets.
                if (card2 > 0) {
					Bitmap cardBitmap2 = BitmapCache.getInstance().getBitmap(ImageIds.getCardResId(card2), LandDimens.cardWidth, LandDimens.cardHeight);
                    if (cardBitmap2 != null && !cardBitmap2.isRecycled()) {
						drawCardRotated(playerLevel, card2, isMaxCard2, canvas, cardBitmap2, LevelConfig.seatX(seatIndex)
                                + LevelConfig.getOwnSecondCardOffsetX(), LevelConfig.seatY(seatIndex) + LevelConfig.getOwnSecondCardOffsetY(), state, 10);
                    }
                }

                // Draw max-card tip on second card if needed
                if (PrefsCache.getBoolean("opencardtype", true) && card1 > 0 && card2 > 0) {
					if (CardSettings.maxCardIds != null && CardSettings.maxCardIds.size() > 0) {
						// The overlay on the second card uses its angle and offsets, so it lines
						// up with that card; it is drawn only when card2 is in a non-empty
						// maxCardIds and tips are not hidden.
						if (!ChatController.getInstance().isTipHidden() && CardSettings.maxCardIds.contains(card2)) {
                            if (maxCardTipBitmap == null
                                    || maxCardTipBitmap.isRecycled()) {
                                maxCardTipBitmap = BitmapCache.getInstance()
                                        .getBitmap(R.drawable.maxcard_tip, LandDimens.cardWidth, LandDimens.cardHeight);
                            } else {
                                drawRotatedCard(canvas, maxCardTipBitmap, 10, LevelConfig.seatX(seatIndex)
                                        + LevelConfig.getOwnSecondCardOffsetX(), LevelConfig.seatY(seatIndex) + LevelConfig.getOwnSecondCardOffsetY(), null);
                            }
                        }
                    } else if (card1 % 256 == card2 % 256 && !ChatController.getInstance().isTipHidden()) {
						if (maxCardTipBitmap == null || maxCardTipBitmap.isRecycled()) {
                            maxCardTipBitmap = BitmapCache.getInstance()
                                    .getBitmap(R.drawable.maxcard_tip, 
                                    LandDimens.cardWidth, LandDimens.cardHeight);
						}
                    }
                }
            }
        } else {
            // First card: face or back
            if (card1 == 0 || !isShowCards) {
                // A back is drawn when the card is 0 or cards are not shown; the pre-rotated back
                // needs no matrix and gets light styling only for states 2, 21 and 0.
                if (cardBackLeftBitmap != null && !cardBackLeftBitmap.isRecycled()) {
					Paint paint = GraphicsHelper.getPaint();
                    applyLightPaint(state, paint);
                    drawBitmapPlain(canvas, cardBackLeftBitmap, LevelConfig.seatX(seatIndex)
                            + LevelConfig.getFirstCardBackOffsetX(), LevelConfig.seatY(seatIndex) + LevelConfig.getFirstCardBackOffsetY(), paint);
                } else {
                    // The shared matrix is reset before use; the rebuilt back, rotated -15 degrees
                    // at 22 by 32 scaled pixels as in init, appears from the next call.
                    matrix.reset();
                    matrix.postRotate(-15);
                    cardBackLeftBitmap = BitmapCache.getInstance().loadRotated(R.drawable.card_back, 
                        ScreenUtils.scaleX(22), ScreenUtils.scaleY(32), matrix);
                }
            } else {
                // A negative id draws neither a face nor a back.
                if (card1 > 0) {
                    Bitmap cardBitmap1 = BitmapCache.getInstance().getBitmap(ImageIds.getCardResId(card1), 
                        LandDimens.cardWidth, LandDimens.cardHeight);
                    if (cardBitmap1 != null && !cardBitmap1.isRecycled()) {
                        // The face is drawn upright through drawCard, 8 scaled pixels left of its
                        // configured offset.
                        drawCard(playerLevel, card1, isMaxCard1, canvas, cardBitmap1, LevelConfig.seatX(seatIndex)
                                + LevelConfig.getFirstCardOffsetX() - ScreenUtils.scaleX(8), LevelConfig.seatY(seatIndex) + LevelConfig.getFirstCardOffsetY(), state);
                    }
                }
            }

            // Second card: face or back
            if (card2 == 0 || !isShowCards) {
				if (cardBackRightBitmap != null && !cardBackRightBitmap.isRecycled()) {
                    Paint paint = GraphicsHelper.getPaint();
                    applyLightPaint(state, paint);
                    drawBitmapPlain(canvas, cardBackRightBitmap, LevelConfig.seatX(seatIndex)
                            + LevelConfig.getSecondCardBackOffsetX(), LevelConfig.seatY(seatIndex) + LevelConfig.getSecondCardBackOffsetY(), paint);
                } else {
                    // The right back is rebuilt rotated 10 degrees, matching init.
                    matrix.reset();
                    matrix.postRotate(10);
                    cardBackRightBitmap = BitmapCache.getInstance().loadRotated(R.drawable.card_back, 
                        ScreenUtils.scaleX(22), ScreenUtils.scaleY(32), matrix);
                }
            } else {
				if (card2 > 0) {
                    Bitmap cardBitmap2 = BitmapCache.getInstance().getBitmap(ImageIds.getCardResId(card2), 
                        LandDimens.cardWidth, LandDimens.cardHeight);
                    if (cardBitmap2 != null && !cardBitmap2.isRecycled()) {
                        drawCard(playerLevel, card2, isMaxCard2, canvas, cardBitmap2, LevelConfig.seatX(seatIndex)
                                + LevelConfig.getSecondCardOffsetX() - ScreenUtils.scaleX(8), LevelConfig.seatY(seatIndex) + LevelConfig.getSecondCardOffsetY(), state);
                    }
                }
            }
        }
    }


    /**
     * Draw a card Bitmap at a specific position.
     */
    public void drawCard(int animLevel, int cardId, boolean isMaxCard,
            Canvas canvas, Bitmap cardBitmap, int x, int y, int state) {
        // With animation off or MessageCenter's seatState at -1 the card is drawn plainly with
        // state styling: no raise and no overlay.
        if (!AnimationSettings.isEnabled() || MessageCenter.getInstance().seatState.get() == -1) {
            Paint paint = GraphicsHelper.getPaint();
            applyLightPaint(state, paint);
            drawBitmapPlain(canvas, cardBitmap, x, y, paint);
            return;
        }
        // Check if animation level matches
        if (AnimationSettings.getLevel() != animLevel) {
            // A level that differs from AnimationSettings' level draws the card plainly with the
            // light style whatever the state.
            Paint paint = GraphicsHelper.getPaint();
            MoneyFormat.applyLight(paint);
            drawBitmapPlain(canvas, cardBitmap, x, y, paint);
            return;
        }
        // Only the max card is raised and tipped
        if (!isMaxCard) {
            // A card that is not the max card is drawn the same plain way, always light.
            Paint paint = GraphicsHelper.getPaint();
            MoneyFormat.applyLight(paint);
            drawBitmapPlain(canvas, cardBitmap, x, y, paint);
            return;
        }
        Paint paint = GraphicsHelper.getPaint();
        applyLightPaint(state, paint);
        // The max card is raised by maxCardRaise, and the overlay below is drawn at that same
        // raised position with the same paint.
        drawBitmapPlain(canvas, cardBitmap, x, y - LandDimens.maxCardRaise, paint);

        // Draw max-card tip overlay if opencardtype is enabled
        if (PrefsCache.getBoolean("opencardtype", true)) {
            // A missing overlay is loaded now and appears from the next call.
            if (maxCardTipBitmap == null || maxCardTipBitmap.isRecycled()) {
                maxCardTipBitmap = BitmapCache.getInstance()
                        .getBitmap(R.drawable.maxcard_tip, 
                        LandDimens.cardWidth, LandDimens.cardHeight);
            } else {
                canvas.drawBitmap(maxCardTipBitmap, x, y - LandDimens.maxCardRaise, paint);
            }
        }
    }

    /**
     * Draw a rotated card Bitmap.
     * @param animLevel  animation level
     * @param cardId     card ID
     * @param isMaxCard  whether this is a max (strong) card
     * @param canvas     the Canvas
     * @param cardBitmap the card Bitmap
     * @param x  x position
     * @param y  y position
     * @param state card state (different rendering based on state)
     * @param angle rotation angle in degrees
     */
    public void drawCardRotated(int animLevel, int cardId, boolean isMaxCard,
            Canvas canvas, Bitmap cardBitmap, int x, int y, int state, int angle) {
        // Unlike drawCard, a level mismatch keeps state-based styling here; only a non-max card
        // forces the light style.
        if (!AnimationSettings.isEnabled() || MessageCenter.getInstance().seatState.get() == -1) {
            Paint paint = GraphicsHelper.getPaint();
            applyLightPaint(state, paint);
            drawRotatedCard(canvas, cardBitmap, angle, x, y, paint);
            return;
        }
        if (AnimationSettings.getLevel() != animLevel) {
            Paint paint = GraphicsHelper.getPaint();
            applyLightPaint(state, paint);
            drawRotatedCard(canvas, cardBitmap, angle, x, y, paint);
            return;
        }
        if (!isMaxCard) {
            Paint paint = GraphicsHelper.getPaint();
            MoneyFormat.applyLight(paint);
            drawRotatedCard(canvas, cardBitmap, angle, x, y, paint);
            return;
        }
        // The max card is not raised in this layout; only the overlay marks it.
        Paint paint = GraphicsHelper.getPaint();
        applyLightPaint(state, paint);
        drawRotatedCard(canvas, cardBitmap, angle, x, y, paint);

        // Draw max-card tip overlay if opencardtype is enabled
        if (PrefsCache.getBoolean("opencardtype", true)) {
            if (maxCardTipBitmap == null || maxCardTipBitmap.isRecycled()) {
                maxCardTipBitmap = BitmapCache.getInstance()
                        .getBitmap(R.drawable.maxcard_tip, 
                        LandDimens.cardWidth, LandDimens.cardHeight);
            } else {
                // The overlay uses the card's angle and position so it lands exactly over the
                // card.
                drawRotatedCard(canvas, maxCardTipBitmap, angle, x, y, paint);
            }
        }
    }

    /**
     * Draw a rotated card at a position.
     * Uses matrix scale + rotation + translation.
     * @param canvas Canvas to draw onto
     * @param bitmap card Bitmap
     * @param angle rotation angle in degrees
     * @param x x position
     * @param y y position
     * @param paint the Paint to use
     */
    private void drawRotatedCard(Canvas canvas, Bitmap bitmap, int angle,
            int x, int y, Paint paint) {
        // Reset and configure matrix
        matrix.reset();
        // Post operations apply after the earlier ones: the bitmap is scaled to 80% about the
        // origin, rotated about its top-left corner, then moved so that corner lands at (x, y).
        // Example: a 50 by 70 card becomes 40 by 56, tilted 10 degrees about (x, y).
        matrix.setScale(0.8F, 0.8F);      // Scale to 80%
        matrix.postRotate(angle);          // Apply rotation
        matrix.postTranslate(x, y);        // Translate to target position

        // Draw the bitmap with the transformation matrix
        if (bitmap != null && !bitmap.isRecycled()) {
            // The matrix is set even when the bitmap is null or recycled; only the draw is
            // skipped.
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    /**
     * Must run before the first draw: drawSeatInfo draws nothing without userSeatBitmap, and the
     * empty-seat arrow bitmap is loaded only here. Each back gets its own reset, so the -15 degree
     * rotation does not add to the 10 degree one.
     */
    public void init() {
        matrix.reset();
        matrix.postRotate(-15);
        cardBackLeftBitmap = BitmapCache.getInstance().loadRotated(R.drawable.card_back, ScreenUtils.scaleX(22), ScreenUtils.scaleY(32), matrix);
        matrix.reset();
        matrix.postRotate(10);
        cardBackRightBitmap = BitmapCache.getInstance().loadRotated(R.drawable.card_back, ScreenUtils.scaleX(22), ScreenUtils.scaleY(32), matrix);
        // Seat, empty-seat and arrow sizes come from LevelConfig, while dealer and overlay sizes
        // come from LandDimens, the same sizes the draw methods use when they reload these
        // bitmaps.
        userSeatBitmap = BitmapCache.getInstance().getBitmap(R.drawable.userseat, LevelConfig.getUserSeatWidth(), LevelConfig.getUserSeatHeight());
        dealerBitmap = BitmapCache.getInstance().getBitmap(R.drawable.dealer, LandDimens.dealerWidth, LandDimens.dealerHeight);
        nullSeatBackgroundBitmap = BitmapCache.getInstance().getBitmap(R.drawable.nullseatbackground, LevelConfig.getEmptySeatBackgroundWidth(), LevelConfig.getEmptySeatBackgroundHeight());
        nullSeatBounceBitmap = BitmapCache.getInstance().getBitmap(R.drawable.nullseatdown, LevelConfig.getEmptySeatArrowWidth(), LevelConfig.getEmptySeatArrowHeight());
        maxCardTipBitmap = BitmapCache.getInstance().getBitmap(R.drawable.maxcard_tip, 
            LandDimens.cardWidth, LandDimens.cardHeight);
    }

    public void release() {
    }
    }
