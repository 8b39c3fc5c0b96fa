/*
 * Keeps geometry for an animated frame, all computed once at class initialization and read only
 * through static getters. It holds five frame sizes chosen by index, an eight-point trail of
 * paired x and y coordinates, an origin point, a target point and four speed values. Frame lookups
 * index the arrays directly and fail outside 0 to 4. Trail lookups return -1 for any position
 * outside the arrays.
 */
package com.dorraro.config.land;

import com.lanveria.common.utils.ScreenUtils;

public class LandFrameConfig {

    /**
     * Base widths grow by 64 per entry (240, 304, 368, 432, 496) before scaling; valid indexes are
     * 0 to 4.
     */
    private static int[] frameWidths = {
            ScreenUtils.scaleX(240),
            ScreenUtils.scaleX(304),
            ScreenUtils.scaleX(368),
            ScreenUtils.scaleX(432),
            ScreenUtils.scaleX(496)
    };

    /**
     * All five heights share the same base, so getFrameHeight returns one value for every valid
     * index.
     */
    private static int[] frameHeights = {
            ScreenUtils.scaleY(171),
            ScreenUtils.scaleY(171),
            ScreenUtils.scaleY(171),
            ScreenUtils.scaleY(171),
            ScreenUtils.scaleY(171)
    };

    /**
     * The trail x and y arrays are paired by position, and each holds eight entries. Each getter
     * checks against its own array's length, so the two arrays must keep the same length to stay
     * paired.
     */
    private static int[] trailXs = {
            ScreenUtils.scaleX(351),
            ScreenUtils.scaleX(474),
            ScreenUtils.scaleX(565),
            ScreenUtils.scaleX(474),
            ScreenUtils.scaleX(351),
            ScreenUtils.scaleX(227),
            ScreenUtils.scaleX(129),
            ScreenUtils.scaleX(227)
    };

    private static int[] trailYs = {
            ScreenUtils.scaleY(137),
            ScreenUtils.scaleY(137),
            ScreenUtils.scaleY(197),
            ScreenUtils.scaleY(251),
            ScreenUtils.scaleY(251),
            ScreenUtils.scaleY(233),
            ScreenUtils.scaleY(197),
            ScreenUtils.scaleY(137)
    };

    private static int originX = ScreenUtils.scaleX(372);
    private static int originY = ScreenUtils.scaleY(280);
    private static int targetX = ScreenUtils.scaleX(422);
    private static int targetY = ScreenUtils.scaleX(15);
    private static int speedA = ScreenUtils.scaleY(4);
    private static int speedB = ScreenUtils.scaleX(5);
    private static int speedC = ScreenUtils.scaleY(20);
    private static int speedD = ScreenUtils.scaleX(110);


    /**
     * There is no bounds check here, so an index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException instead of returning a sentinel like getTrailX does.
     */
    public static int getFrameWidth(int index) {
        return frameWidths[index];
    }

    public static int getFrameHeight(int index) {
        return frameHeights[index];
    }

    /**
     * Returns -1 for a negative position or one at or past the array length. For example,
     * getTrailX(8) is -1, while getTrailX(7) is the value scaled from 227. Callers must treat -1
     * as out of range rather than as a coordinate.
     */
    public static int getTrailX(int position) {
        if (position < 0 || position >= trailXs.length) {
            return -1;
        } else {
            return trailXs[position];
        }
    }

    public static int getTrailY(int position) {
        if (position < 0 || position >= trailYs.length) {
            return -1;
        } else {
            return trailYs[position];
        }
    }

    public static int getOriginX(){
        return originX;
    }
    public static int getOriginY(){
        return originY;
    }
    public static int getTargetX(){
        return targetX;
    }
    public static int getTargetY(){
        return targetY;
    }

    public static int getSpeedA() {
        return speedA;
    }

    public static int getSpeedB() {
        return speedB;
    }

    public static int getSpeedC() {
        return speedC;
    }

    public static int getSpeedD() {
        return speedD;
    }

}
