/*
 * Holds positions and sizes for the landscape room overlay, computed once at class initialization,
 * plus a helper that styles a Paint for overlay text. Most values are private and read through
 * getters. Four of them (layout12, layout13, layout18, layout19) can be replaced at runtime
 * through setters, and their getters then return the new value. The named getter aliases near the
 * end read the private fields on each call. The public alias fields at the very end instead copy
 * their source once during initialization and keep that copy.
 */
package com.dorraro.config.land;

import android.graphics.Color;
import android.graphics.Paint;

import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.config.NetworkConfig;

public class LandLayoutConfig {
    /**
     * These three are final and cannot change after initialization. Many public fields below are
     * not final, so any caller can overwrite them.
     */
    public static final int layout01 = ScreenUtils.scaleX(400);
    public static final int layout02 = ScreenUtils.scaleY(240);

    public static final int layout03 = ScreenUtils.scaleY(30);
    private static int layout04 = ScreenUtils.scaleX(0);
    private static int layout05 = ScreenUtils.scaleY(10);

    private static int layout06 = ScreenUtils.scaleX(0);

    private static int layout07 = ScreenUtils.scaleY(420);
    private static int layout08 = ScreenUtils.scaleX(300);
    private static int layout09 = ScreenUtils.scaleY(280);
    private static int layout10 = ScreenUtils.scaleX(0);
    private static int layout11 = ScreenUtils.scaleY(370);

    private static int layout12 = ScreenUtils.scaleX(190);
    private static int layout13 = ScreenUtils.scaleY(145);

    private static int layout14 = ScreenUtils.scaleX(220);
    private static int layout15 = ScreenUtils.scaleY(195);

    private static int layout16 = ScreenUtils.scaleX(333);
    private static int layout17 = ScreenUtils.scaleY(203);

    private static int layout18 = ScreenUtils.scaleX(257);
    private static int layout19 = ScreenUtils.scaleY(200);
    /**
     * layout20 and layout21 are public and non-final, yet scrollTextX and scrollTextY copy them
     * only once. A later assignment here therefore leaves those aliases at the initial values.
     */
    public static int layout20 = ScreenUtils.scaleX(5);
    public static int layout21 = ScreenUtils.scaleY(310);

    private static int layout22 = ScreenUtils.scaleX(6);
    private static int layout23 = ScreenUtils.scaleY(17);

    private static int layout24 = ScreenUtils.scaleX(705);
    private static int layout25 = ScreenUtils.scaleY(10);

    private static int layout26 = ScreenUtils.scaleX(19);
    private static int layout27 = ScreenUtils.scaleY(12);

    private static int layout28 = ScreenUtils.scaleX(140);


    private static int layout29 = ScreenUtils.scaleX(705);
    private static int layout30 = ScreenUtils.scaleY(330);

    private static int layout31 = ScreenUtils.scaleX(92);
    private static int layout32 = ScreenUtils.scaleY(74);
    private static int layout33 = ScreenUtils.scaleY(20);

    public static int layout34 = ScreenUtils.scaleY(72);

    public static int layout35 = ScreenUtils.scaleX(57);
    public static int layout36 = ScreenUtils.scaleY(425);

    public static int layout37 = ScreenUtils.scaleX(103);
    public static int layout38 = ScreenUtils.scaleY(458);

    public static int layout39 = ScreenUtils.scaleX(20);
    public static int layout40 = ScreenUtils.scaleX(2);
    public static int layout41 = ScreenUtils.scaleY(424);


    public static int layout42 = ScreenUtils.scaleX(300);
    public static int layout43 = ScreenUtils.scaleY(440);

    public static int layout44 = ScreenUtils.scaleX(690);
    public static int layout45 = ScreenUtils.scaleY(35);

    private static int layout46 = ScreenUtils.scaleX(60);
    private static int layout47 = ScreenUtils.scaleY(60);
    private static int layout48 = ScreenUtils.scaleX(371);
    private static int layout49 = ScreenUtils.scaleY(47);
    private static int layout50 = ScreenUtils.scaleX(20);
    private static int layout51 = ScreenUtils.scaleY(28);


    public static int layout52 = ScreenUtils.scaleX(750);
    public static int layout53 = ScreenUtils.scaleY(50);
    // offsets from layout52
    public static int layout54 = layout52 + ScreenUtils.scaleX(26);
    /**
     * Each field adds a separately scaled amount to the already scaled layout52, stepping down by
     * 5 base units from 26 to 6. This relies on layout52 being initialized earlier in the file;
     * placed below these lines, layout52 would still read 0 here.
     */
    public static int layout55 = layout52 + ScreenUtils.scaleX(21);
    public static int layout56 = layout52 + ScreenUtils.scaleX(16);
    public static int layout57 = layout52 + ScreenUtils.scaleX(11);
    public static int layout58 = layout52 + ScreenUtils.scaleX(6);

    public static int layout59 = ScreenUtils.scaleY(53);

    public static int layout60 = ScreenUtils.scaleX(413);
    public static int layout61 = ScreenUtils.scaleY(15);
    public static int layout62 = ScreenUtils.scaleX(400);
    public static int layout63 = ScreenUtils.scaleY(80);

    /**
     * Stores the argument as given, with no scaling applied, and the value stays until this setter
     * is called again. Only layout12, layout13, layout18 and layout19 have setters.
     */
    public static void setLayout12(int layout12) {
        LandLayoutConfig.layout12 = layout12;
    }

    public static void setLayout13(int layout13) {
        LandLayoutConfig.layout13 = layout13;
    }

    public static void setLayout18(int layout18) {
        LandLayoutConfig.layout18 = layout18;
    }

    public static void setLayout19(int layout19) {
        LandLayoutConfig.layout19 = layout19;
    }

    /**
     * Mutates the caller's Paint in place. It sets a fixed opaque RGB color, fake bold text and a
     * text size read from NetworkConfig.textSize at call time, not from this class's textSize
     * field.
     */
    public static void setPaint(Paint paint) {
        paint.setColor(Color.rgb(0x0C, 0x31, 0x66));
        paint.setFakeBoldText(true);
        paint.setTextSize(NetworkConfig.textSize);
    }


    public static int getLayout04() {
        return layout04;
    }

    public static int getLayout05() {
        return layout05;
    }

    public static int getLayout06() {
        return layout06;
    }

    public static int getLayout07() {
        return layout07;
    }

    public static int getLayout08() {
        return layout08;
    }

    public static int getLayout09() {
        return layout09;
    }

    public static int getLayout10() {
        return layout10;
    }

    public static int getLayout11() {
        return layout11;
    }

    public static int getLayout60() {
        return layout60;
    }

    public static int getLayout61() {
        return layout61;
    }

    public static int getLayout62() {
        return layout62;
    }

    public static int getLayout63() {
        return layout63;
    }

    /**
     * Returns the current value, which reflects any call to setLayout12 made before it; the same
     * holds for the layout13, layout18 and layout19 getters.
     */
    public static int getLayout12() {
        return layout12;
    }

    public static int getLayout13() {
        return layout13;
    }

    public static int getLayout18() {
        return layout18;
    }

    public static int getLayout19() {
        return layout19;
    }

    public static int getLayout22() {
        return layout22;
    }

    public static int getLayout23() {
        return layout23;
    }

    public static int getLayout24() {
        return layout24;
    }

    public static int getLayout25() {
        return layout25;
    }

    public static int getLayout26() {
        return layout26;
    }

    public static int getLayout27() {
        return layout27;
    }

    public static int getLayout28() {
        return layout28;
    }

    public static int getLayout33() {
        return layout33;
    }

    public static int getLayout14() {
        return layout14;
    }

    public static int getLayout15() {
        return layout15;
    }

    public static int getLayout16() {
        return layout16;
    }

    public static int getLayout17() {
        return layout17;
    }

    public static int getLayout31() {
        return layout31;
    }

    public static int getLayout29() {
        return layout29;
    }

    public static int getLayout30() {
        return layout30;
    }

    public static int getLayout32() {
        return layout32;
    }

    public static int getLayout46() {
        return layout46;
    }

    public static int getLayout47() {
        return layout47;
    }

    public static int getLayout48() {
        return layout48;
    }

    public static int getLayout49() {
        return layout49;
    }

    public static int getLayout50() {
        return layout50;
    }

    public static int getLayout51() {
        return layout51;
    }

	// Named aliases of the values above, as the overlay calls them.

	/** Treasure box position, size and label padding. */
	public static int getGoldBoxX() {
		// Each named getter reads the private field on every call, so getGoldBoxX always equals
		// getLayout24. None of the named getters reads a field that has a setter.
		return LandLayoutConfig.layout24;
	}
	public static int getGoldBoxY() {
		return LandLayoutConfig.layout25;
	}
	public static int getGoldBoxWidth() {
		return LandLayoutConfig.layout46;
	}
	public static int getGoldBoxHeight() {
		return LandLayoutConfig.layout47;
	}
	public static int getGoldBoxPadding() {
		// The padding reuses layout22, the same field getLayout22 returns, so changing one source
		// changes both views.
		return LandLayoutConfig.layout22;
	}

	/** Match rounds-left badge. */
	public static int getMatchCountX() {
		// The match-count badge takes its position from layout29 and layout30 and its size from
		// layout31 and layout32.
		return LandLayoutConfig.layout29;
	}
	public static int getMatchCountY() {
		return LandLayoutConfig.layout30;
	}
	public static int getMatchCountWidth() {
		return LandLayoutConfig.layout31;
	}
	public static int getMatchCountHeight() {
		return LandLayoutConfig.layout32;
	}

	/** Match info panel. */
	public static int getMatchInfoX() {
		// The panel's position reuses layout14 and layout15, which getLayout14 and getLayout15
		// also return. Its size comes from layout48 and layout49.
		return LandLayoutConfig.layout14;
	}
	public static int getMatchInfoY() {
		return LandLayoutConfig.layout15;
	}
	public static int getMatchInfoWidth() {
		return LandLayoutConfig.layout48;
	}
	public static int getMatchInfoHeight() {
		return LandLayoutConfig.layout49;
	}

	/** Top of the player info line. */
	public static int getPlayerInfoY() {
		// The player info line's top is layout07, the value scaled from 420 along Y, which
		// getLayout07 also returns.
		return LandLayoutConfig.layout07;
	}

	/** Room message list, chat pane and scrolling notice origins, and the overlay text size. */
	public static int listX = layout04;
	/**
	 * Unlike the getter aliases, these fields copy their sources once during class initialization.
	 * Each must stay below the field it copies, or it would copy 0.
	 */
	public static int listY = layout05;
	public static int paneX = layout10;
	public static int paneY = layout11;
	public static int scrollTextX = layout20;
	public static int scrollTextY = layout21;
	/**
	 * textSize copies layout33, scaled from 20 along Y, and is separate from the size setPaint
	 * applies.
	 */
	public static int textSize = layout33;
}
