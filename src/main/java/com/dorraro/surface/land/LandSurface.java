/*
 * Draws the player's betting controls onto a Canvas for a game room: chip buttons while another
 * seat acts, action buttons and chip icons on the player's own turn, and a ScrollingTip panel.
 * draw is the entry point. It reads the self player's chips and state, plus ChatController's
 * button mode, seat ids and in-game flag, to decide which buttons to paint. Each button routine
 * fetches a bitmap from BitmapCache, uses the pressed paint when ChatController's pressed id
 * matches its slot, and places its text through drawLabel, drawSplitLabel or drawCenteredLabel.
 * The goon label gets the call amount appended in one of two number formats, and text offsets vary
 * per LoginType.
 */
package com.dorraro.surface.land;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.dorraro.RoomActivity;
import com.dorraro.config.TableConfig;
import com.dorraro.config.land.LandDimens;
import com.dorraro.config.land.LandSlotConfig;
import com.dorraro.message.ChatController;
import com.dorraro.message.RoomPlayer;

import java.math.BigDecimal;

/**
 * Keeps no per-frame state of its own. Each draw pass reads current values from ChatController,
 * RoomPlayer, LanveriaApp and PrefsCache, so what is painted follows their state at that moment.
 */
public class LandSurface {

    /**
     * Language type copied from LocaleUtils at construction. When it is 2, FANTI and SINA logins
     * skip the unit-word amount format and use the K/M/B form instead.
     */
    int								displayMode;
    /**
     * Used only to look up popup 101 in drawActionButton.
     */
    RoomActivity					roomActivity;
    /**
     * Unit suffixes are read from string resources once, in the constructor. They are appended
     * after dividing the call amount: qianUnit by 1000, wanUnit by 10,000, qianWanUnit by
     * 10,000,000 and yiUnit by 100,000,000.
     */
    private String					qianUnit;
    private String					wanUnit;
    private String					qianWanUnit;
    private String					yiUnit;
    /**
     * Supplies the button label arrays, chip icon resource ids and the popup button label.
     * drawLabel also hands it each Paint before drawing.
     */
    private TableConfig				textHelper	= new TableConfig();
    /**
     * Tip panel built with this surface as its owner. draw paints it only for logins other than
     * SINA.
     */
    private ScrollingTip			bettingPanel;

    public LandSurface(RoomActivity pActivity) {
        roomActivity = pActivity;
        qianUnit = LanveriaApp.getInstance().getResources()
                .getString(R.string.money_qian);
        wanUnit = LanveriaApp.getInstance().getResources()
                .getString(R.string.money_wan);
        qianWanUnit = LanveriaApp.getInstance().getResources()
                .getString(R.string.money_qianwan);
        yiUnit = LanveriaApp.getInstance().getResources()
                .getString(R.string.money_yi);
        // Copied once as an int, so a language change after construction is not seen by this
        // instance.
        displayMode = LocaleUtils.languageType;
        bettingPanel = new ScrollingTip(this);

    }

    /**
     * 下注面板-自动跟注
     */
    private void drawChipButton(Canvas canvas, String str, int index) {
        // Picks the highlighted bitmap when this slot matches ChatController's selected button.
        // Selected and pressed ids are 1-based, so slot index 0 corresponds to id 1.
        Bitmap bitChipButton = null;
        if (index == ChatController.getInstance().getSelectedButton() - 1) {
            // Both bitmaps are requested at landDimen07 by landDimen08, so selected and unselected
            // buttons occupy the same rectangle.
            bitChipButton = BitmapCache.getInstance().getBitmap(R.drawable.chipin_choose,
                    LandDimens.landDimen07, LandDimens.landDimen08);
        } else {
            bitChipButton = BitmapCache.getInstance().getBitmap(R.drawable.chipin_no,
                    LandDimens.landDimen07, LandDimens.landDimen08);
        }
        // If BitmapCache returns null, the background is skipped but the text below is still
        // drawn.
        if (bitChipButton != null) {
            if (ChatController.getInstance().getPressedButton() == index + 1) {
                canvas.drawBitmap(bitChipButton,
                        LandSlotConfig.getSlotPosition(index),
                        LandSlotConfig.getBaseHeight(), GraphicsHelper.getPressedPaint());
            } else {
                canvas.drawBitmap(bitChipButton,
                        LandSlotConfig.getSlotPosition(index),
                        LandSlotConfig.getBaseHeight(), GraphicsHelper.getNormalPaint());
            }
        }
        // Only the goon label gets an amount appended, taken from ChatController.getCallChips. Its
        // format depends on login type and a stored preference.
        if (str.equals(LanveriaApp.getInstance().getString(R.string.goon))) {
            switch (LanveriaApp.getLoginMethod()) {
                case FANTI:
                case SINA:
                    // FANTI and SINA logins use unit words only when the boolean preference
                    // gamelocalzetip is true and displayMode is not 2. Otherwise they use the same
                    // K/M/B form as other logins.
                    if (PrefsCache.getBoolean("gamelocalzetip", false)
                            && displayMode != 2) {
                        String strLocalCurrency = "";
                        // The ranges are half-open: 1000–9999 uses qianUnit, 10,000–9,999,999
                        // wanUnit, 10,000,000–99,999,999 qianWanUnit, and from 100,000,000 up
                        // yiUnit. Example: 12,345 chips divide to 1.2345, formatChips cuts that to
                        // 1.2, so the text is 1.2 followed by wanUnit.
                        if (ChatController.getInstance().getCallChips() >= 1000
                                && ChatController.getInstance().getCallChips() < 10000) {
                            strLocalCurrency = formatChips((float) ChatController
                                            .getInstance().getCallChips()
                                            / 1000) + qianUnit;
                        } else if (ChatController.getInstance().getCallChips() >= 10000
                                && ChatController.getInstance().getCallChips() < 10000000) {
                            strLocalCurrency = formatChips((float) ChatController
                                            .getInstance().getCallChips()
                                            / 10000) + wanUnit;
                        } else if (ChatController.getInstance().getCallChips() >= 10000000
                                && ChatController.getInstance().getCallChips() < 100000000) {
                            strLocalCurrency = formatChips((float) ChatController
                                            .getInstance().getCallChips()
                                            / 10000000) + qianWanUnit;
                        } else if (ChatController.getInstance().getCallChips() >= 100000000) {
                            // The yiUnit branch has no upper bound, so any amount from 100,000,000
                            // upward is expressed in that unit.
                            strLocalCurrency = formatChips((float) ChatController
                                            .getInstance().getCallChips()
                                            / 100000000) + yiUnit;
                        } else {
                            // Below 1000, including zero and negative values, the raw number is
                            // shown with no unit.
                            strLocalCurrency = "" + ChatController.getInstance().getCallChips();
                        }
                        // The unit-word amount is separated from the label by a space.
                        str += " " + strLocalCurrency;
                    } else {
                        // K/M/B format: 1–9,999 shows raw digits, up to 9,999,999 thousands with
                        // K, up to 9,999,999,999 millions with M, and up to 9,999,999,999,999
                        // billions with B. In this button only the B form gets a leading space;
                        // the others are appended straight onto the label. Zero, negatives and
                        // values from 10^13 up append nothing.
                        if (ChatController.getInstance().getCallChips() > 0
                                && ChatController.getInstance().getCallChips() < 10000) {
                            str += ChatController.getInstance().getCallChips();
                        } else if (ChatController.getInstance().getCallChips() >= 10000
                                && ChatController.getInstance().getCallChips() < 10000000) {
                            // Example: 12,500 chips give 12.5, which roundToInt makes 13, so the
                            // label ends in 13K. 9,999,999 gives about 9999.999, which rounds to
                            // 10000K rather than moving to M.
                            str += roundToInt((float) ChatController.getInstance()
                                    .getCallChips() / 1000) + "K";
                        } else if (ChatController.getInstance().getCallChips() >= 10000000
                                && ChatController.getInstance().getCallChips() < 10000000000L) {
                            // Example: 15,600,000 chips give 15.6, rounded to 16M.
                            str += roundToInt((float) ChatController.getInstance()
                                    .getCallChips() / 1000000) + "M";
                        } else if (ChatController.getInstance().getCallChips() >= 10000000000L
                                && ChatController.getInstance().getCallChips() < 10000000000000L) {
                            str += " "
                                    + roundToInt((float) ChatController.getInstance()
                                    .getCallChips() / 1000000000) + "B";
                        }
                    }
                    break;
                // Logins other than FANTI and SINA use the K/M/B format unconditionally, with the
                // same ranges and spacing as the branch above.
                default:
                    if (ChatController.getInstance().getCallChips() > 0
                            && ChatController.getInstance().getCallChips() < 10000) {
                        str += ChatController.getInstance().getCallChips();
                    } else if (ChatController.getInstance().getCallChips() >= 10000
                            && ChatController.getInstance().getCallChips() < 10000000) {
                        str += roundToInt((float) ChatController.getInstance().getCallChips() / 1000)
                                + "K";
                    } else if (ChatController.getInstance().getCallChips() >= 10000000
                            && ChatController.getInstance().getCallChips() < 10000000000L) {
                        str += roundToInt((float) ChatController.getInstance().getCallChips() / 1000000)
                                + "M";
                    } else if (ChatController.getInstance().getCallChips() >= 10000000000L
                            && ChatController.getInstance().getCallChips() < 10000000000000L) {
                        str += " "
                                + roundToInt((float) ChatController.getInstance().getCallChips() / 1000000000)
                                + "B";
                    }
                    break;
            }
        }
        // Placement of the text depends on login type. For FB_DE, FB_FR and FB_VN, some known
        // labels are split over two lines. The comparisons use str after any amount was appended.
        switch (LanveriaApp.getLoginMethod()) {
            case FB_DE:
                if (str.equals(LanveriaApp.getInstance().getString(
                        R.string.look_fold))) {
                    // Splits at fixed positions: characters 0–11 form the top line, 13 onward the
                    // bottom line, and the character at 12 is dropped. The resource text must be
                    // at least 13 characters long, or substring throws.
                    String strLookOrFold_L = str.substring(0, 12);
                    String strLookOrFold_B = str.substring(13, str.length());
                    drawSplitLabel(strLookOrFold_L, strLookOrFold_B, canvas,
                            index);
                } else if (str.equals(LanveriaApp.getInstance().getString(
                        R.string.goon_every))) {
                    // The same fixed-position split: characters 0–4 on top, 6 onward below,
                    // character 5 dropped.
                    drawSplitLabel(str.substring(0, 5), str.substring(6, str.length()), canvas,
                            index);
                } else if (str.equals(LanveriaApp.getInstance().getString(
                        R.string.auto_look))) {
                    // Characters 0–10 on top and 12 onward below, with character 11 dropped.
                    drawSplitLabel(str.substring(0, 11),
                            str.substring(12, str.length()), canvas, index);
                } else {
                    // Single-line FB_DE labels sit scaleX(7) further left than the default
                    // placement.
                    drawLabel(
                            canvas,
                            str,
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - LandDimens.landDimen09
                                    - ScreenUtils.scaleX(7),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                }
                break;
            case FB_FR:
                if (str.equals(LanveriaApp.getInstance().getString(
                        R.string.look_fold))) {
                    // Splits at slashes and keeps the first slash at the end of the top line. Text
                    // after a second slash is not drawn. Text with no slash yields a one-element
                    // array, so index 1 throws.
                    String strLookOrFold_L = str.split("/")[0] + "/";
                    String strLookOrFold_B = str.split("/")[1];
                    drawSplitLabel(strLookOrFold_L, strLookOrFold_B, canvas,
                            index);
                } else if (str.equals(LanveriaApp.getInstance().getString(
                        R.string.goon_every))) {
                    // Splits on single spaces and draws only the first two words. A one-word
                    // string would throw on index 1.
                    drawSplitLabel(str.split(" ")[0], str.split(" ")[1], canvas,
                            index);
                } else {
                    // Single-line FB_FR labels sit scaleX(5) right of the default placement.
                    drawLabel(
                            canvas,
                            str,
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - LandDimens.landDimen09
                                    + ScreenUtils.scaleX(5),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                }
                break;
            case FB_VN:
                if (str.equals(LanveriaApp.getInstance().getString(
                        R.string.goon_every))) {
                    // Splits around the literal mọi and keeps it at the end of the top line. The
                    // top line is raised by scaleY(10), and the bottom line is lowered by
                    // scaleY(10) and moved right by scaleX(10).
                    drawLabel(
                            canvas,
                            str.split("mọi")[0] + "mọi",
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - LandDimens.landDimen09,
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom()
                                    - ScreenUtils.scaleY(10));
                    drawLabel(
                            canvas,
                            str.split("mọi")[1],
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - LandDimens.landDimen09
                                    + ScreenUtils.scaleX(10),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom()
                                    + ScreenUtils.scaleY(10));
                } else if (str.equals(LanveriaApp.getInstance().getString(
                        R.string.auto_look))) {
                    // The same two-line layout, split around the literal động. The bottom part is
                    // trimmed of the space the split leaves, and neither line is shifted sideways.
                    drawLabel(
                            canvas,
                            str.split("động")[0] + "động",
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - LandDimens.landDimen09,
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom()
                                    - ScreenUtils.scaleY(10));
                    drawLabel(
                            canvas,
                            str.split("động")[1].trim(),
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - LandDimens.landDimen09,
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom()
                                    + ScreenUtils.scaleY(10));
                } else {
                    drawLabel(
                            canvas,
                            str,
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - LandDimens.landDimen09,
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                }
                break;
            default:
                // Default placement: x is the slot position plus getMarginTop minus landDimen09,
                // and the baseline is getBaseHeight plus getMarginBottom. getMarginTop is used as
                // an x offset here.
                drawLabel(
                        canvas,
                        str,
                        LandSlotConfig.getSlotPosition(index)
                                + LandSlotConfig.getMarginTop()
                                - LandDimens.landDimen09,
                        LandSlotConfig.getBaseHeight()
                                + LandSlotConfig.getMarginBottom());
                break;
        }
    }

    private void drawSplitLabel(String pStrTop, String pStrBot, Canvas canvas,
                                int i) {
        // addTopWidth is a horizontal shift subtracted from x. addBotWidth is a vertical half-gap:
        // the top line's baseline is raised by it and the bottom line's lowered by it, centring
        // the pair on the single-line baseline.
        int addTopWidth = ScreenUtils.scaleX(5);
        int addBotWidth = ScreenUtils.scaleY(10);
        switch (LanveriaApp.getLoginMethod()) {
            case FB_FR:
                // Negated, so FB_FR lines move right by scaleX(10) instead of left by scaleX(5).
                addTopWidth = -ScreenUtils.scaleX(10);
                break;

            default:
                break;
        }
        drawLabel(canvas, pStrTop,
                LandSlotConfig.getSlotPosition(i)
                        + LandSlotConfig.getMarginTop()
                        - LandDimens.landDimen09 - addTopWidth,
                LandSlotConfig.getBaseHeight()
                        + LandSlotConfig.getMarginBottom() - addBotWidth);
        drawLabel(canvas, pStrBot,
                LandSlotConfig.getSlotPosition(i)
                        + LandSlotConfig.getMarginTop()
                        - LandDimens.landDimen09 - addTopWidth,
                LandSlotConfig.getBaseHeight()
                        + LandSlotConfig.getMarginBottom() + addBotWidth);
    }

    private void drawChipIcon(Canvas canvas, int resId, int index, long chips) {
        // Chip icons are fetched at landDimen57 by landDimen58 and positioned with getStepOffset
        // and getSlotSpacing rather than the button slot coordinates.
        final Bitmap chipBitmap = BitmapCache.getInstance().getBitmap(resId,
                LandDimens.landDimen57, LandDimens.landDimen58);
        if (chipBitmap != null) {
            // Starts from the plain paint so a disabled chip can carry the gray filter. An enabled
            // chip clears any filter on that paint before switching to the pressed or normal
            // paint.
            Paint chipPaint = GraphicsHelper.getPaint();
            // Chip icons use pressed ids from index + 8, apart from ids 1–3 used by the three
            // buttons. A disabled chip is grayed the same way whether pressed or not, so it shows
            // no pressed feedback.
            if (ChatController.getInstance().getPressedButton() == index + 8) {
                if (TableConfig.isChipDisabled(index,
                        chips)) {
                    chipPaint.setColorFilter(GraphicsHelper.getGrayFilter());
                } else {
                    chipPaint.setColorFilter(null);
                    chipPaint = GraphicsHelper.getPressedPaint();
                }
            } else {
                if (TableConfig.isChipDisabled(index,
                        chips)) {
                    chipPaint.setColorFilter(GraphicsHelper.getGrayFilter());
                } else {
                    chipPaint.setColorFilter(null);
                    chipPaint = GraphicsHelper.getNormalPaint();
                }
            }
            // The chip's text is centred across landDimen57, the icon's width, with its baseline
            // getPadding below the icon's top.
            canvas.drawBitmap(chipBitmap, LandSlotConfig.getStepOffset(index),
                    LandSlotConfig.getSlotSpacing(), chipPaint);
            drawCenteredLabel(canvas, TableConfig.getChipLabel(index),
                    LandSlotConfig.getStepOffset(index),
                    LandSlotConfig.getSlotSpacing() + LandSlotConfig.getPadding(),
                    LandDimens.landDimen57);
        }
    }

    private void drawLabel(Canvas canvas, String str, int drawX, int drawY) {
        // textHelper.setPaint receives the paint before drawText, so whatever it configures on the
        // paint applies to this text.
        Paint paint = GraphicsHelper.getPaint();
        textHelper.setPaint(paint);
        canvas.drawText(str, drawX, drawY, paint);
    }

    private void drawCenteredLabel(Canvas canvas, String str, int drawX,
                                   int drawY, int width) {
        Paint paint = GraphicsHelper.getPaint();
        // Overwrites colour, typeface and size on the paint from getPaint, giving opaque blue bold
        // text at landDimen59.
        paint.setColor(0xff0000ff);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(LandDimens.landDimen59);
        // Centres by adding half the leftover width to x. With width 100 and text measuring 40, x
        // is drawX + 30. Text wider than width gives a negative offset and overhangs both sides
        // equally.
        canvas.drawText(str, (width - (int) paint.measureText(str)) / 2 + drawX,
                drawY, paint);
    }

    private String formatChips(float fValue) {
        // Rounds to one decimal only to test that decimal. If it is 0, the value is rounded half
        // up to a whole number. Otherwise the unrounded value's string is cut just after its first
        // decimal. Examples: 2.96 rounds to 3.0, so 3 is returned; 1.2345 rounds to 1.2, so the
        // string 1.2345 is cut to 1.2.
        BigDecimal bigChips = new BigDecimal(fValue);
        float f = bigChips.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        String strFValue = f + "";
        if (strFValue
                .substring(strFValue.lastIndexOf(".") + 1,
                        strFValue.lastIndexOf(".") + 2).equals("0")) {
            return bigChips.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return (fValue + "").substring(0, (fValue + "").lastIndexOf(".") + 2);
        }
    }

    private void applyLabelStyle(Paint paint) {
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setTextSize(LandDimens.landDimen12);
    }

    private int roundToInt(float f) {
        // Rounds half up for non-negative input: it truncates, then adds one when the dropped
        // fraction is at least 0.5. So 12.5 gives 13 and 12.49 gives 12.
        int n = (int) f;
        double m = f;
        return m - 0.5 >= n ? n + 1 : n;
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn when there is no self player or ChatController reports no game in
        // progress.
        RoomPlayer player = RoomPlayer.getSelf();

        if (player != null) {
            if (ChatController.getInstance().isInGame()) {
                int status;
                long selfChip;
                // Chips and state are read in one synchronized block on player, so they are taken
                // together with respect to other code locking the same object.
                synchronized (player) {
                    selfChip = player.getChips();
                    status = player.getState();
                }
                // The tip panel is never drawn for SINA logins. For other logins it shows in
                // button mode 0, or while status is 21.
                if (LanveriaApp.getLoginMethod() != LoginType.SINA) {
                    // state 21: all-in, waiting for the showdown
                    if (ChatController.getInstance().getButtonMode() == 0
                            || status == 21) {
                        bettingPanel.draw(canvas);
                    }
                }

                // Button mode 1 while another seat is active shows three chip buttons, but only if
                // the player still has chips. Modes above 1 on the player's own seat show the
                // action buttons. Other combinations, including mode 1 on the player's own turn,
                // draw no buttons.
                if (ChatController.getInstance().getButtonMode() == 1
                        && ChatController.getInstance().getActiveSeat() != ChatController.getInstance()
                        .getSeatId()) {
                    if (selfChip > 0) {
                        // Labels for mode m come from getButtonLabels(m - 1), which here is index
                        // 0. The returned array must hold at least three entries.
                        String[] chipButtonString = textHelper.getButtonLabels(ChatController
                                .getInstance().getButtonMode() - 1);
                        for (int i = 0; i < 3; i++) {
                            drawChipButton(canvas, chipButtonString[i], i);
                        }
                    }
                } else if (ChatController.getInstance().getButtonMode() > 1
                        && ChatController.getInstance().getActiveSeat() == ChatController
                        .getInstance().getSeatId()) {
                    String[] actionButtonString = textHelper
                            .getButtonLabels(ChatController.getInstance()
                                    .getButtonMode() - 1);
                    // Slots 0–2 are the action buttons; drawActionButton may replace slot 2 with
                    // the popup button.
                    for (int j = 0; j < 3; j++) {
                        drawActionButton(canvas, actionButtonString[j], j);
                    }
                    // Chip icons appear only in modes 2 and 3, one per entry of
                    // textHelper.chipIcons. Each is grayed or not by TableConfig.isChipDisabled,
                    // based on the player's chip count.
                    if (ChatController.getInstance().getButtonMode() == 2
                            || ChatController.getInstance().getButtonMode() == 3) {
                        int numBtns = textHelper.chipIcons.length;
                        for (int j = 0; j < numBtns; j++) {
                            drawChipIcon(canvas, textHelper.chipIcons[j], j, selfChip);
                        }
                    }
                }
            }
        }
    }

    private void drawActionButton(Canvas canvas, String str,
                                  int index) {
        Bitmap popupBitmap;
        // When popup 101 is open, slot 2 becomes an orange button whose text comes from
        // getPopupButtonLabel instead of str. Other slots, or slot 2 with the popup closed or
        // absent, take the green-button path.
        BasePopup popup = roomActivity
                .getPopup(101);
        if ((popup != null)
                && (popup.getPopupWindow() != null)
                && (popup.getPopupWindow().isShowing())
                && (index == 2)) {
            // Uses getStretchedBitmap at the same landDimen07 by landDimen08 size as the chip
            // buttons, so the popup button fills the normal slot.
            popupBitmap = BitmapCache.getInstance().getStretchedBitmap(R.drawable.orange_button_9,
                    LandDimens.landDimen07,
                    LandDimens.landDimen08);
            if (popupBitmap != null) {
                if (ChatController.getInstance().getPressedButton() == index + 1) {
                    canvas
                            .drawBitmap(
                                    popupBitmap,
                                    LandSlotConfig.getSlotPosition(index),
                                    LandSlotConfig.getBaseHeight(),
                                    GraphicsHelper.getPressedPaint());
                } else {
                    canvas
                            .drawBitmap(
                                    popupBitmap,
                                    LandSlotConfig.getSlotPosition(index),
                                    LandSlotConfig.getBaseHeight(),
                                    GraphicsHelper.getNormalPaint());
                }
            }
            // Offsets for the popup button text: FB_DE moves left by scaleX(20), FB_VN and FB_ID
            // by scaleX(15), FB_PT by scaleX(10), and other logins not at all. landDimen09 is not
            // subtracted on this path.
            switch (LanveriaApp.getLoginMethod()) {
                case FB_VN:
                    drawLabel(canvas, textHelper.getPopupButtonLabel(),
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - ScreenUtils.scaleX(15),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                    break;
                case FB_DE:
                    drawLabel(canvas, textHelper.getPopupButtonLabel(),
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - ScreenUtils.scaleX(20),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                    break;
                case FB_PT:
                    drawLabel(canvas, textHelper.getPopupButtonLabel(),
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - ScreenUtils.scaleX(10),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                    break;
                case FB_ID:
                    drawLabel(canvas, textHelper.getPopupButtonLabel(),
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop()
                                    - ScreenUtils.scaleX(15),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                    break;
                default:
                    drawLabel(canvas, textHelper.getPopupButtonLabel(),
                            LandSlotConfig.getSlotPosition(index)
                                    + LandSlotConfig.getMarginTop(),
                            LandSlotConfig.getBaseHeight()
                                    + LandSlotConfig.getMarginBottom());
                    break;
            }
        } else if (!str.equals("")) {
            // Uses the same stretched-bitmap size and pressed-id rule as the popup button, with
            // the green bitmap instead.
            Bitmap bitActionButton = BitmapCache.getInstance().getStretchedBitmap(
                    R.drawable.green_button_9, LandDimens.landDimen07,
                    LandDimens.landDimen08);
            if (bitActionButton != null) {
                if (ChatController.getInstance().getPressedButton() == index + 1) {
                    canvas.drawBitmap(bitActionButton,
                            LandSlotConfig.getSlotPosition(index),
                            LandSlotConfig.getBaseHeight(),
                            GraphicsHelper.getPressedPaint());
                } else {
                    canvas.drawBitmap(bitActionButton,
                            LandSlotConfig.getSlotPosition(index),
                            LandSlotConfig.getBaseHeight(),
                            GraphicsHelper.getNormalPaint());
                }
            }
            // The goon label gets the call amount with the same ranges as in drawChipButton,
            // except that raw, K and M amounts here are also preceded by a space.
            if (str.equals(LanveriaApp.getInstance().getString(
                    R.string.goon))) {

                switch (LanveriaApp.getLoginMethod()) {
                    case FANTI:
                    case SINA:
                        if (PrefsCache.getBoolean("gamelocalzetip", false)
                                && displayMode != 2) {
                            String strLocalCurrency = "";
                            if (ChatController.getInstance().getCallChips() >= 1000
                                    && ChatController.getInstance().getCallChips() < 10000) {
                                strLocalCurrency = formatChips((float) ChatController
                                                .getInstance().getCallChips()
                                                / 1000) + qianUnit;
                            } else if (ChatController.getInstance().getCallChips() >= 10000
                                    && ChatController.getInstance().getCallChips() < 10000000) {
                                strLocalCurrency = formatChips((float) ChatController
                                                .getInstance().getCallChips()
                                                / 10000) + wanUnit;
                            } else if (ChatController.getInstance().getCallChips() >= 10000000
                                    && ChatController.getInstance().getCallChips() < 100000000) {
                                strLocalCurrency = formatChips((float) ChatController
                                                .getInstance().getCallChips()
                                                / 10000000) + qianWanUnit;
                            } else if (ChatController.getInstance().getCallChips() >= 100000000) {
                                strLocalCurrency = formatChips((float) ChatController
                                                .getInstance().getCallChips()
                                                / 100000000) + yiUnit;
                            } else {
                                // Below 1000, including zero, the raw number is shown after the
                                // space.
                                strLocalCurrency = ChatController.getInstance().getCallChips()
                                        + "";
                            }
                            str += " " + strLocalCurrency;
                        } else {
                            if (ChatController.getInstance().getCallChips() > 0
                                    && ChatController.getInstance().getCallChips() < 10000) {
                                // Example: 2,500 chips give goon plus a space and 2500; 15,600,000
                                // give a space and 16M.
                                str += " " + ChatController.getInstance().getCallChips();
                            } else if (ChatController.getInstance().getCallChips() >= 10000
                                    && ChatController.getInstance().getCallChips() < 10000000) {
                                str += " "
                                        + roundToInt((float) ChatController
                                        .getInstance().getCallChips() / 1000) + "K";
                            } else if (ChatController.getInstance().getCallChips() >= 10000000
                                    && ChatController.getInstance().getCallChips() < 10000000000L) {
                                str += " "
                                        + roundToInt((float) ChatController
                                        .getInstance().getCallChips() / 1000000) + "M";
                            } else if (ChatController.getInstance().getCallChips() >= 10000000000L
                                    && ChatController.getInstance().getCallChips() < 10000000000000L) {
                                str += " "
                                        + roundToInt((float) ChatController
                                        .getInstance().getCallChips() / 1000000000)
                                        + "B";
                            }
                        }
                        break;
                    default:
                        // Logins other than FANTI and SINA use the spaced K/M/B form
                        // unconditionally. Zero, negatives and values from 10^13 up leave the
                        // label unchanged.
                        if (ChatController.getInstance().getCallChips() > 0
                                && ChatController.getInstance().getCallChips() < 10000) {
                            str += " " + ChatController.getInstance().getCallChips();
                        } else if (ChatController.getInstance().getCallChips() >= 10000
                                && ChatController.getInstance().getCallChips() < 10000000) {
                            str += " "
                                    + roundToInt((float) ChatController.getInstance()
                                    .getCallChips() / 1000) + "K";
                        } else if (ChatController.getInstance().getCallChips() >= 10000000
                                && ChatController.getInstance().getCallChips() < 10000000000L) {
                            str += " "
                                    + roundToInt((float) ChatController.getInstance()
                                    .getCallChips() / 1000000) + "M";
                        } else if (ChatController.getInstance().getCallChips() >= 10000000000L
                                && ChatController.getInstance().getCallChips() < 10000000000000L) {
                            str += " "
                                    + roundToInt((float) ChatController.getInstance()
                                    .getCallChips() / 1000000000) + "B";
                        }
                        break;
                }
                // The goon label with its amount is placed from the slot's left edge plus a fixed
                // scaled inset: scaleX(35) for FB_DE, scaleX(40) for FB_VN, scaleX(45) otherwise.
                // getMarginTop is not used here.
                switch (LanveriaApp.getLoginMethod()) {
                    case FB_DE:
                        drawLabel(
                                canvas,
                                str,
                                LandSlotConfig.getSlotPosition(index)
                                        + ScreenUtils.scaleX(35),
                                LandSlotConfig.getBaseHeight()
                                        + LandSlotConfig.getMarginBottom());
                        break;
                    case FB_VN:
                        drawLabel(
                                canvas,
                                str,
                                LandSlotConfig.getSlotPosition(index)
                                        + ScreenUtils.scaleX(40),
                                LandSlotConfig.getBaseHeight()
                                        + LandSlotConfig.getMarginBottom());
                        break;
                    default:
                        drawLabel(
                                canvas,
                                str,
                                LandSlotConfig.getSlotPosition(index)
                                        + ScreenUtils.scaleX(45),
                                LandSlotConfig.getBaseHeight()
                                        + LandSlotConfig.getMarginBottom());
                        break;
                }
            } else {
                // Other labels are nudged left by per-login, per-label amounts. Unmatched labels
                // sit at the slot position plus getMarginTop.
                switch (LanveriaApp.getLoginMethod()) {
                    case FB_FR:
                        // FB_FR moves fold left by scaleX(25), allin by scaleX(23) and add by
                        // scaleX(15).
                        if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.fold))) {
                            drawLabel(
                                    canvas,
                                    str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - ScreenUtils.scaleX(25),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.add))) {
                            drawLabel(
                                    canvas,
                                    str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - ScreenUtils.scaleX(15),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.allin))) {
                            drawLabel(
                                    canvas,
                                    str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - ScreenUtils.scaleX(23),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else {
                            drawLabel(canvas, str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop(),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        }
                        break;
                    case FB_DE:
                        // FB_DE leaves allin unshifted, moves look left by scaleX(5), and moves
                        // every other label left by scaleX(20).
                        if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.allin))) {
                            drawLabel(canvas, str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop(),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.look))) {
                            drawLabel(
                                    canvas,
                                    str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - ScreenUtils.scaleX(5),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else {
                            drawLabel(
                                    canvas,
                                    str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - ScreenUtils.scaleX(20),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        }
                        break;
                    case FB_VN:
                        // FB_VN moves add left by landDimen09 plus scaleX(15), fold by scaleX(8)
                        // and look by scaleX(12). Other labels are unshifted.
                        if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.add))) {
                            drawLabel(
                                    canvas,
                                    str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - LandDimens.landDimen09
                                            - ScreenUtils.scaleX(15),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.fold))) {
                            drawLabel(canvas, str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - ScreenUtils.scaleX(8),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else if (str.equals(LanveriaApp.getInstance()
                                .getString(R.string.look))) {
                            drawLabel(
                                    canvas,
                                    str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop()
                                            - ScreenUtils.scaleX(12),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        } else {
                            drawLabel(canvas, str,
                                    LandSlotConfig.getSlotPosition(index)
                                            + LandSlotConfig.getMarginTop(),
                                    LandSlotConfig.getBaseHeight()
                                            + LandSlotConfig.getMarginBottom());
                        }
                        break;
                    default:
                        // Logins without special cases place action text at the slot position plus
                        // getMarginTop, with no label-specific adjustment.
                        drawLabel(canvas, str,
                                LandSlotConfig.getSlotPosition(index)
                                        + LandSlotConfig.getMarginTop(),
                                LandSlotConfig.getBaseHeight()
                                        + LandSlotConfig.getMarginBottom());
                        break;
                }
            }
        }
    }
}
