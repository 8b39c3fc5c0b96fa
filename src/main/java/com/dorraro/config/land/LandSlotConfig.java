/*
 * Provides geometry for a row of three slots, plus step offsets, margins and gaps, mostly behind
 * getters. The two index getters clamp any out-of-range index to 0 rather than failing.
 * getBaseHeight substitutes a literal when the scaled base is 0. Two fields start with unscaled
 * literals and are replaced by the static block, which runs after their initializers.
 */
package com.dorraro.config.land;

import com.lanveria.common.utils.ScreenUtils;

public class LandSlotConfig {
    /**
     * Base x positions 296, 462 and 628 are 166 apart before scaling.
     */
    private static int[] slotPositions = {
            ScreenUtils.scaleX(296),
            ScreenUtils.scaleX(462),
            ScreenUtils.scaleX(628)};
    private static int baseHeight = ScreenUtils.scaleY(425);
    private static int slotWidth = ScreenUtils.scaleX(350);
    private static int slotHeight = ScreenUtils.scaleY(459);
    /**
     * This unscaled literal is overwritten by the static block with scaleY(429), so after
     * initialization getSlotSpacing never returns 430. The same happens to padding. The block must
     * stay below these declarations; placed above them, these initializers would run last and
     * leave the raw values.
     */
    private static int slotSpacing = 430;
    private static int padding = 30;


    /**
     * slotTotal is scaled from 430 along X, while slotSpacing ends up scaled from 429 along Y, so
     * the two are separate values.
     */
    public static int slotTotal = ScreenUtils.scaleX(430);
    public static int stepA = ScreenUtils.scaleX(60);
    public static int stepB = ScreenUtils.scaleY(60);
    public static int stepC = ScreenUtils.scaleX(190);
    public static int stepD = ScreenUtils.scaleY(60);
    public static int stepE = ScreenUtils.scaleX(42);
    public static int stepF = ScreenUtils.scaleY(36);
    private static int marginTop = ScreenUtils.scaleX(57);
    private static int marginBottom = ScreenUtils.scaleY(33);
    private static int marginLeft = ScreenUtils.scaleX(150);
    private static int gapY = ScreenUtils.scaleY(35);
    private static int gapX = ScreenUtils.scaleX(190);
    /**
     * The four offsets have the bases 60, 120, 180 and 240 before scaling and are valid for
     * indexes 0 to 3.
     */
    private static int[] stepOffsets = {
            ScreenUtils.scaleX(60),
            ScreenUtils.scaleX(120),
            ScreenUtils.scaleX(180),
            ScreenUtils.scaleX(240)};

    // scaled values replace the initial raw ones
    static {
        slotSpacing = ScreenUtils.scaleY(429);
        padding = ScreenUtils.scaleY(30);
    }


    /**
     * Indexes 0 to 2 return their own slot. Any other index, such as -1 or 3, falls back to slot
     * 0, so a bad index yields the first slot's position without an error.
     */
    public static int getSlotPosition(int index) {
        if (index < 0 || index > 2) {
            index = 0;
        }
        return slotPositions[index];
    }

    /**
     * Same clamping rule as getSlotPosition over 0 to 3. For example, index 4 returns the offset
     * scaled from 60.
     */
    public static int getStepOffset(int index) {
        if (index < 0 || index > 3) {
            index = 0;
        }
        return stepOffsets[index];
    }

    public static int getBaseHeight() {
        // If scaling the base of 425 yields 0, returns the literal 422 without scaling. Any other
        // result, including a negative one, is returned unchanged.
        return baseHeight == 0 ? 422 : baseHeight;
    }

    public static int getGapY() {
        return gapY;
    }

    public static int getGapX() {
        return gapX;
    }

    public static int getMarginTop() {
        return marginTop;
    }

    public static int getMarginBottom() {
        return marginBottom;
    }

    public static int getMarginLeft() {
        return marginLeft;
    }

    public static int getSlotWidth() {
        return slotWidth;
    }

    public static int getSlotHeight() {
        return slotHeight;
    }

    public static int getSlotSpacing() {
        return slotSpacing;
    }

    public static int getPadding() {
        return padding;
    }

}
