/*
 * Holds pixel dimensions for the landscape layout as public static fields. Each one is computed
 * once during class initialization by passing a base number to ScreenUtils.scaleX, scaleY,
 * scaleSize or their float forms. Java runs the field initializers and the static block in textual
 * order, so the block that reassigns landDimen43 wins over its declaration. The named aliases at
 * the end copy whatever the numbered fields hold at that moment. Because the aliases are plain int
 * copies, a later write to a numbered field does not reach its alias, and a write to an alias does
 * not reach the numbered field.
 */
package com.dorraro.config.land;

import com.lanveria.common.utils.ScreenUtils;

public class LandDimens {

    /**
     * Both fields are declared without initializers and are not assigned anywhere in this class,
     * so they read 0 unless other code sets them.
     */
    public static int landDimen01,landDimen02;

    /**
     * Which ScreenUtils method a field uses matters as much as its base number: swapping scaleX
     * and scaleY changes the stored value whenever those methods return different results for the
     * same input.
     */
    public static int landDimen03 = ScreenUtils.scaleX(107);

    public static int landDimen04 = ScreenUtils.scaleSize(143);

    public static int landDimen05 = ScreenUtils.scaleX(302);
    public static int landDimen06 = ScreenUtils.scaleY(98);

    public static int landDimen07 = ScreenUtils.scaleX(167);
    public static int landDimen08 = ScreenUtils.scaleY(56);

    public static int landDimen09 = ScreenUtils.scaleX(8);

    public static int landDimen10 = ScreenUtils.scaleX(64);
    public static int landDimen11 = ScreenUtils.scaleSize(86);

    public static int landDimen12 = ScreenUtils.scaleX(22);
    public static int landDimen13 = ScreenUtils.scaleX(28);
    public static int landDimen14 = ScreenUtils.scaleX(12);

    public static int landDimen15 = ScreenUtils.scaleX(80);
    public static int landDimen16 = ScreenUtils.scaleY(47);
    public static int landDimen17 = ScreenUtils.scaleX(65);
    public static int landDimen18 = ScreenUtils.scaleY(42);
    /**
     * The field is typed float so the result of scaleXFloat is stored without a conversion to int;
     * the same holds for landDimen24 with scaleYFloat.
     */
    public static float landDimen19 = ScreenUtils.scaleXFloat(5f);

    public static int landDimen20 = ScreenUtils.scaleX(400);
    public static int landDimen21 = ScreenUtils.scaleY(260);
    public static int landDimen22 = ScreenUtils.scaleX(63);
    public static int landDimen23 = ScreenUtils.scaleY(59);
    public static float landDimen24 = ScreenUtils.scaleYFloat(46f);
    public static int landDimen25 = ScreenUtils.scaleX(85);
    public static int landDimen26 = ScreenUtils.scaleY(85);

    public static int landDimen27 = ScreenUtils.scaleX(-10);
    public static int landDimen28 = ScreenUtils.scaleX(157);
    public static int landDimen29 = ScreenUtils.scaleY(367);

    public static int landDimen30 = ScreenUtils.scaleY(424);
    public static int landDimen31 = ScreenUtils.scaleY(91);
    public static int landDimen32 = ScreenUtils.scaleX(200);

    public static int landDimen33 = ScreenUtils.scaleY(324);
    public static int landDimen34 = ScreenUtils.scaleX(33);

    public static int landDimen35 = ScreenUtils.scaleY(8);
    public static int landDimen36 = ScreenUtils.scaleX(644);
    public static int landDimen37 = ScreenUtils.scaleY(50);

    public static int landDimen38 = ScreenUtils.scaleX(150);
    public static int landDimen39 = ScreenUtils.scaleY(385);

    public static int landDimen40 = ScreenUtils.scaleX(240);
    public static int landDimen41 = ScreenUtils.scaleY(30);
    public static int landDimen42 = ScreenUtils.scaleX(12);

    /**
     * The static block below runs after this initializer and sets the field from base 10, so after
     * class initialization nobody reads the value scaled from 30. If the block were moved above
     * this declaration, this initializer would run last and the 30-based value would win.
     */
    public static int landDimen43 = ScreenUtils.scaleX(30);

    // replaces the initial value above
    static {
        landDimen43 = ScreenUtils.scaleX(10);
    }

    public static int landDimen44 = ScreenUtils.scaleX(215);
    public static int landDimen45 = ScreenUtils.scaleY(278);
    public static int landDimen46 = ScreenUtils.scaleX(27);
    public static int landDimen47 = ScreenUtils.scaleSize(27);
    public static int landDimen48 = ScreenUtils.scaleX(18);
    public static int landDimen49 = ScreenUtils.scaleX(276);
    public static int landDimen50 = ScreenUtils.scaleY(86);
    public static int landDimen51 = ScreenUtils.scaleX(260);
    public static int landDimen52 = ScreenUtils.scaleY(170);

    public static int landDimen53 = ScreenUtils.scaleX(628);
    public static int landDimen54 = ScreenUtils.scaleY(438);
    public static int landDimen55 = ScreenUtils.scaleX(505);
    public static int landDimen56 = ScreenUtils.scaleY(260);

    public static int landDimen57 = ScreenUtils.scaleX(46);
    public static int landDimen58 = ScreenUtils.scaleY(46);

    public static int landDimen59 = ScreenUtils.scaleX(18);
    /**
     * landDimen70 and landDimen71 sit between 59 and 60, but none of these initializers reads
     * another field, so the order of declaration does not change any value.
     */
    public static int landDimen70 = ScreenUtils.scaleX(74);
    public static int landDimen71 = ScreenUtils.scaleY(46);
    public static int landDimen60 = ScreenUtils.scaleX(235);
    public static int landDimen61 = ScreenUtils.scaleY(48);
    public static int landDimen62 = ScreenUtils.scaleX(185);


    public static int landDimen63 = ScreenUtils.scaleX(58);
    public static int landDimen64 = ScreenUtils.scaleY(56);


    public static int landDimen65 = ScreenUtils.scaleX(4);

    public static int landDimen66 = ScreenUtils.scaleY(40);

    public static int landDimen67 = ScreenUtils.scaleX(5);

    public static int landDimen68 = ScreenUtils.scaleY(5);
    public static int landDimen69 = ScreenUtils.scaleY(3);


    public static int landDimen72 = ScreenUtils.scaleX(42);
    public static int landDimen73 = ScreenUtils.scaleY(36);


    public static int landDimen74 = ScreenUtils.scaleX(44);
    public static int landDimen75 = ScreenUtils.scaleY(44);

    public static int landDimen76 = ScreenUtils.scaleX(38);
    public static int landDimen77 = ScreenUtils.scaleX(39);

    public static int landDimen78 = ScreenUtils.scaleX(20);
    public static int landDimen79 = ScreenUtils.scaleSize(20);

    public static int landDimen80 = ScreenUtils.scaleX(110);
    public static int landDimen81 = ScreenUtils.scaleY(23);

    public static int landDimen82 = ScreenUtils.scaleX(35);
    public static int landDimen83 = ScreenUtils.scaleY(16);


    public static int landDimen84 = ScreenUtils.scaleX(18);
    public static int landDimen85 = ScreenUtils.scaleY(17);
    public static int landDimen86 = ScreenUtils.scaleX(18);
    public static int landDimen87 = ScreenUtils.scaleX(16);
    public static int landDimen88 = ScreenUtils.scaleY(16);
    public static int landDimen89 = ScreenUtils.scaleX(22);
    public static int landDimen90 = ScreenUtils.scaleY(22);
    public static int landDimen91 = ScreenUtils.scaleX(210);


    public static int landDimen92 = ScreenUtils.scaleX(16);
    public static int landDimen93 = ScreenUtils.scaleY(16);

    // Named aliases of the values above, as the renderers read them.
    /** Card face size. */
    public static int cardWidth = landDimen72;
    /**
     * cardHeight copies landDimen16, scaled from 47 along Y, while cardWidth copies landDimen72,
     * scaled from 42 along X. Like every alias here, it copies the int once during class
     * initialization, so it must stay below the field it copies. If it were placed earlier, it
     * would pick up the default 0.
     */
    public static int cardHeight = landDimen16;
    /** Chip icon size and the step between stacked chips. */
    public static int chipWidth = landDimen87;
    public static int chipHeight = landDimen88;
    /**
     * chipStackStep copies landDimen69, scaled from 3 with scaleY, and shares that source with no
     * other alias.
     */
    public static int chipStackStep = landDimen69;
    /** Dealer button size. */
    public static int dealerWidth = landDimen89;
    /**
     * The dealer width and height share the base 22 but come from scaleX and scaleY respectively,
     * so they differ whenever the two methods disagree.
     */
    public static int dealerHeight = landDimen90;
    /** How far the empty-seat arrow bounces. */
    public static int emptySeatArrowBounce = landDimen83;
    /** Room message list and chat pane sizes. */
    public static int listWidth = landDimen40;
    public static int listHeight = landDimen41;
    public static int paneWidth = landDimen20;
    /**
     * The pane size comes from landDimen20 and landDimen21, scaled from 400 and 260; the list size
     * uses landDimen40 and landDimen41, scaled from 240 and 30.
     */
    public static int paneHeight = landDimen21;
    /** Width of the scrolling notice. */
    public static int scrollWidth = landDimen49;
    /** Text inset in the seat frame. */
    public static int textMargin = landDimen78;
    /**
     * textPadding copies landDimen67, scaled from 5 along X. maxCardRaise copies landDimen68, the
     * same base scaled along Y, so the two can differ.
     */
    public static int textPadding = landDimen67;
    /** Badge sizes. */
    public static int vipBadgeWidth = landDimen82;
    /**
     * The VIP badge mixes landDimen82 (scaleX of 35) for width with landDimen85 (scaleY of 17) for
     * height. The win badge pairs landDimen70 and landDimen71 in the same way.
     */
    public static int vipBadgeHeight = landDimen85;
    public static int winBadgeWidth = landDimen70;
    public static int winBadgeHeight = landDimen71;
    /** How far the cards of the best hand are raised. */
    public static int maxCardRaise = landDimen68;
}
