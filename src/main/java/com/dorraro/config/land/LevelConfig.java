/*
 * Holds per-seat screen coordinates and layout measures as static ints. Each one is made by
 * passing a literal through ScreenUtils.scaleX, scaleY or scaleSize when the class initializes.
 * The nine-entry arrays are read through lookup methods, which pass a 1-based slot through
 * clampIndex before indexing. Single values come back through plain getters. The named accessors
 * at the end only return those same tables and fields, so several names can share one value, and
 * only phaseA and phaseB can change after initialization, through their setters.
 */
package com.dorraro.config.land;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;

/**
 * Every member is static and there is no instance state. Static initializers run once, in textual
 * order, when the class is first initialized, so each scaled value is fixed by what ScreenUtils
 * returns at that moment.
 */
public class LevelConfig {

	/**
	 * Reads tableB by 1-based slot. For example, slot 3 reads tableB[2], the scaled 695, while
	 * slot 0 or 12 is turned into slot 1 by clampIndex and reads the scaled 490.
	 */
	public static int lookupTableB(int i) {
		int j = clampIndex(i);
		// The subtraction turns the 1-based slot into a 0-based index. Because clampIndex only
		// returns 1 to 9, the index stays within 0 to 8 for these nine-entry arrays.
		return tableB[j - 1];
	}

	/**
	 * X positions by slot, each built with scaleX. Every table here has nine entries, so any slot
	 * that clampIndex returns is in range, and a table added later must keep that length.
	 */
	private static int[] tableB = new int[] { ScreenUtils.scaleX(490), ScreenUtils.scaleX(618), ScreenUtils.scaleX(695), ScreenUtils.scaleX(557), ScreenUtils.scaleX(362), ScreenUtils.scaleX(176),
			ScreenUtils.scaleX(16), ScreenUtils.scaleX(95), ScreenUtils.scaleX(218) };

	/**
	 * Slot check shared by every lookup method. Values 1 to 9 pass through unchanged, and anything
	 * else becomes 1, including 0, negatives and 10 or more. It does not snap to the nearest
	 * bound, so slot 10 reads the first entry, not the ninth.
	 */
	private static int clampIndex(int k) {
		if (k < 1 || k > 9) {
			return 1;
		}
		return k;
	}

	public static int lookupTableC(int i) {
		int j = clampIndex(i);
		return tableC[j - 1];
	}

	/**
	 * Y partner of tableB, read with the same slot. Its literals mirror around slot 5 (15, 26,
	 * 166, 288, 288, 288, 166, 26, 15), so slots k and 10 − k give the same value.
	 */
	private static int[] tableC = new int[] { ScreenUtils.scaleY(15), ScreenUtils.scaleY(26), ScreenUtils.scaleY(166), ScreenUtils.scaleY(288), ScreenUtils.scaleY(288), ScreenUtils.scaleY(288),
			ScreenUtils.scaleY(166), ScreenUtils.scaleY(26), ScreenUtils.scaleY(15), };

	public static int lookupTableD(int i) {
		int j = clampIndex(i);
		return tableD[j - 1];
	}

	/**
	 * Before scaling, each literal here equals tableB's literal at the same slot plus 2. Likewise,
	 * tableE's literals equal tableC's plus 5. Editing one table of either pair changes that gap
	 * unless the partner is edited too.
	 */
	private static int[] tableD = new int[] { ScreenUtils.scaleX(492), ScreenUtils.scaleX(620), ScreenUtils.scaleX(697), ScreenUtils.scaleX(559), ScreenUtils.scaleX(364), ScreenUtils.scaleX(178),
			ScreenUtils.scaleX(18), ScreenUtils.scaleX(97), ScreenUtils.scaleX(220), };

	public static int lookupTableE(int i) {
		int j = clampIndex(i);
		return tableE[j - 1];
	}

	private static int[] tableE = new int[] { ScreenUtils.scaleY(20), ScreenUtils.scaleY(31), ScreenUtils.scaleY(171), ScreenUtils.scaleY(293), ScreenUtils.scaleY(293), ScreenUtils.scaleY(293),
			ScreenUtils.scaleY(171), ScreenUtils.scaleY(31), ScreenUtils.scaleY(20), };

	public static int lookupTableF(int i) {
		int j = clampIndex(i);
		return tableF[j - 1];
	}

	private static int[] tableF = new int[] { ScreenUtils.scaleX(450), ScreenUtils.scaleX(600), ScreenUtils.scaleX(650), ScreenUtils.scaleX(645), ScreenUtils.scaleX(453), ScreenUtils.scaleX(267),
			ScreenUtils.scaleX(106), ScreenUtils.scaleX(140), ScreenUtils.scaleX(208), };

	public static int lookupTableG(int i) {
		int j = clampIndex(i);
		return tableG[j - 1];
	}

	/**
	 * Unlike tableC, these literals do not mirror: slot 1 is 117 and slot 9 is 150. Each slot has
	 * to be edited on its own.
	 */
	private static int[] tableG = new int[] { ScreenUtils.scaleY(117), ScreenUtils.scaleY(153), ScreenUtils.scaleY(185), ScreenUtils.scaleY(293), ScreenUtils.scaleY(293), ScreenUtils.scaleY(293),
			ScreenUtils.scaleY(190), ScreenUtils.scaleY(155), ScreenUtils.scaleY(150), };

	public static int lookupTableH(int i) {
		int j = clampIndex(i);
		return tableH[j - 1];
	}

	private static int[] tableH = new int[] { ScreenUtils.scaleX(578), ScreenUtils.scaleX(630), ScreenUtils.scaleX(644), ScreenUtils.scaleX(510), ScreenUtils.scaleX(315), ScreenUtils.scaleX(130),
			ScreenUtils.scaleX(130), ScreenUtils.scaleX(185), ScreenUtils.scaleX(315), };

	public static int lookupTableI(int i) {
		int j = clampIndex(i);
		return tableI[j - 1];
	}

	private static int[] tableI = new int[] { ScreenUtils.scaleY(123), ScreenUtils.scaleY(165), ScreenUtils.scaleY(230), ScreenUtils.scaleY(300), ScreenUtils.scaleY(300), ScreenUtils.scaleY(269),
			ScreenUtils.scaleY(199), ScreenUtils.scaleY(155), ScreenUtils.scaleY(123), };

	public static int lookupTableJ(int i) {
		int j = clampIndex(i);
		return tableJ[j - 1];
	}

	private static int[] tableJ = new int[] { ScreenUtils.scaleX(430), ScreenUtils.scaleX(540), ScreenUtils.scaleX(585), ScreenUtils.scaleX(480), ScreenUtils.scaleX(295), ScreenUtils.scaleX(110), ScreenUtils.scaleX(2),
			ScreenUtils.scaleX(30), ScreenUtils.scaleX(200), };

	public static int lookupTableK(int i) {
		int j = clampIndex(i);
		return tableK[j - 1];
	}

	/**
	 * Mirrors around slot 5 like tableC, with its largest literal, 308, only at slot 5 itself.
	 */
	private static int[] tableK = new int[] { ScreenUtils.scaleY(52), ScreenUtils.scaleY(55), ScreenUtils.scaleY(184), ScreenUtils.scaleY(305), ScreenUtils.scaleY(308), ScreenUtils.scaleY(305), ScreenUtils.scaleY(184),
			ScreenUtils.scaleY(55), ScreenUtils.scaleY(52), };

	public static int lookupTableL(int i) {
		int j = clampIndex(i);
		return tableL[j - 1];
	}

	private static int[] tableL = new int[] { ScreenUtils.scaleX(445), ScreenUtils.scaleX(584), ScreenUtils.scaleX(624), ScreenUtils.scaleX(529), ScreenUtils.scaleX(320), ScreenUtils.scaleX(130),
			ScreenUtils.scaleX(25), ScreenUtils.scaleX(70), ScreenUtils.scaleX(190), };

	public static int lookupTableM(int i) {
		int j = clampIndex(i);
		return tableM[j - 1];
	}

	private static int[] tableM = new int[] { ScreenUtils.scaleY(50), ScreenUtils.scaleY(60), ScreenUtils.scaleY(170), ScreenUtils.scaleY(232), ScreenUtils.scaleY(232), ScreenUtils.scaleY(232), ScreenUtils.scaleY(170),
			ScreenUtils.scaleY(60), ScreenUtils.scaleY(50), };

	public static int lookupTableN(int i) {
		int j = clampIndex(i);
		LanveriaApp.getInstance();
		return tableN[j - 1];
	}

	private static int[] tableN = new int[] { ScreenUtils.scaleX(494), ScreenUtils.scaleX(621), ScreenUtils.scaleX(698), ScreenUtils.scaleX(561), ScreenUtils.scaleX(366), ScreenUtils.scaleX(180), ScreenUtils.scaleX(20),
			ScreenUtils.scaleX(98), ScreenUtils.scaleX(222), };

	public static int lookupTableO(int i) {
		int j = clampIndex(i);
		LanveriaApp.getInstance();
		return tableO[j - 1];
	}

	/**
	 * Before scaling, each literal equals tableC's literal at the same slot plus 22.
	 */
	private static int[] tableO = new int[] { ScreenUtils.scaleY(37), ScreenUtils.scaleY(48), ScreenUtils.scaleY(188), ScreenUtils.scaleY(310), ScreenUtils.scaleY(310), ScreenUtils.scaleY(310), ScreenUtils.scaleY(188),
			ScreenUtils.scaleY(48), ScreenUtils.scaleY(37), };

	public static int lookupTableP(int i) {
		int j = clampIndex(i);
		LanveriaApp.getInstance();
		return tableP[j - 1];
	}

	private static int[] tableP = new int[] { ScreenUtils.scaleX(495), ScreenUtils.scaleX(622), ScreenUtils.scaleX(699), ScreenUtils.scaleX(562), ScreenUtils.scaleX(367), ScreenUtils.scaleX(181), ScreenUtils.scaleX(21),
			ScreenUtils.scaleX(99), ScreenUtils.scaleX(223), };

	public static int lookupTableQ(int i) {
		int j = clampIndex(i);
		LanveriaApp.getInstance();
		return tableQ[j - 1];
	}

	/**
	 * Before scaling, each literal equals tableO's plus 63, and tableP's literals equal tableN's
	 * plus 1 at every slot.
	 */
	private static int[] tableQ = new int[] { ScreenUtils.scaleY(100), ScreenUtils.scaleY(111), ScreenUtils.scaleY(251), ScreenUtils.scaleY(373), ScreenUtils.scaleY(373), ScreenUtils.scaleY(373), ScreenUtils.scaleY(251),
			ScreenUtils.scaleY(111), ScreenUtils.scaleY(100), };

	private static int[] tableR = new int[] { ScreenUtils.scaleX(489), ScreenUtils.scaleX(647), ScreenUtils.scaleX(752), ScreenUtils.scaleX(592), ScreenUtils.scaleX(408), ScreenUtils.scaleX(222), ScreenUtils.scaleX(64),
			ScreenUtils.scaleX(166), ScreenUtils.scaleX(324), };

	private static int[] tableS = new int[] { ScreenUtils.scaleY(31), ScreenUtils.scaleY(42), ScreenUtils.scaleY(189), ScreenUtils.scaleY(309), ScreenUtils.scaleY(313), ScreenUtils.scaleY(309), ScreenUtils.scaleY(189),
			ScreenUtils.scaleY(42), ScreenUtils.scaleY(31), };

	private static int offsetBase = ScreenUtils.scaleX(35);

	public static int getOffsetBase() {
		return LevelConfig.offsetBase;
	}

	private static int sizeA = ScreenUtils.scaleY(10);

	public static int getSizeA() {
		return LevelConfig.sizeA;
	}

	private static int sizeB = ScreenUtils.scaleX(37);

	private static int sizeC = ScreenUtils.scaleY(40);

	private static int sizeD = ScreenUtils.scaleX(100);

	private static int sizeE = ScreenUtils.scaleY(100);

	/**
	 * phaseA and phaseB are the only fields with setters. The value read through getPhaseA or
	 * getChipTextOffsetX is whatever was last set, which may no longer be the scaled 56.
	 */
	private static int phaseA = ScreenUtils.scaleX(56);

	private static int phaseB = ScreenUtils.scaleY(56);

	private static int marginA = ScreenUtils.scaleX(27);

	private static int marginB = ScreenUtils.scaleY(40);

	private static int marginC = ScreenUtils.scaleY(17);

	/**
	 * offsetNeg and offsetNegB are built from the negative literal -11, so they come back from
	 * ScreenUtils with whatever result it gives for negative input.
	 */
	private static int offsetNeg = ScreenUtils.scaleX(-11);

	private static int offsetNegB = ScreenUtils.scaleY(-11);

	public static int getMarginA() {
		return LevelConfig.marginA;
	}

	public static int getMarginB() {
		return LevelConfig.marginB;
	}

	public static int getMarginC() {
		return LevelConfig.marginC;
	}

	public static int getOffsetNeg() {
		return LevelConfig.offsetNeg;
	}

	public static int getOffsetNegB() {
		return LevelConfig.offsetNegB;
	}

	private static int strideA = ScreenUtils.scaleX(3);

	/**
	 * Built with scaleSize instead of scaleX or scaleY. strideB, strideC, stepB and limitF are the
	 * only fields made this way.
	 */
	private static int strideB = ScreenUtils.scaleSize(23);

	private static int strideC = ScreenUtils.scaleSize(116);

	/**
	 * rateA starts from the negative literal -25, unlike rateB and rateC.
	 */
	private static int rateA = ScreenUtils.scaleX(-25);

	private static int rateB = ScreenUtils.scaleY(38);

	private static int rateC = ScreenUtils.scaleX(80);

	public static int getStrideA() {
		return LevelConfig.strideA;
	}

	public static int getStrideB() {
		return LevelConfig.strideB;
	}

	public static int getStrideC() {
		return LevelConfig.strideC;
	}

	public static int getRateA() {
		return LevelConfig.rateA;
	}

	public static int getRateB() {
		return LevelConfig.rateB;
	}

	public static int getRateC() {
		return LevelConfig.rateC;
	}

	private static int spanA = ScreenUtils.scaleY(143);

	private static int spanB = ScreenUtils.scaleX(106);

	public static int getSpanA() {
		return LevelConfig.spanA;
	}

	public static int getSpanB() {
		return LevelConfig.spanB;
	}

	private static int depthA = ScreenUtils.scaleX(63);

	private static int depthB = ScreenUtils.scaleY(59);

	private static int depthC = ScreenUtils.scaleX(90);

	private static int depthD = ScreenUtils.scaleY(56);

	public static int getDepthA() {
		return LevelConfig.depthA;
	}

	public static int getDepthB() {
		return LevelConfig.depthB;
	}

	public static int getDepthC() {
		return LevelConfig.depthC;
	}

	public static int getDepthD() {
		return LevelConfig.depthD;
	}

	private static int weightA = ScreenUtils.scaleX(8);

	private static int weightB = ScreenUtils.scaleY(25);

	private static int weightC = ScreenUtils.scaleX(30);

	private static int weightD = ScreenUtils.scaleY(25);

	private static int weightE = ScreenUtils.scaleX(70);

	private static int weightF = ScreenUtils.scaleY(76);

	private static int weightG = ScreenUtils.scaleX(78);

	private static int weightH = ScreenUtils.scaleY(77);

	public static int getWeightA() {
		return LevelConfig.weightA;
	}

	public static int getWeightB() {
		return LevelConfig.weightB;
	}

	public static int getWeightC() {
		return LevelConfig.weightC;
	}

	public static int getWeightD() {
		return LevelConfig.weightD;
	}

	public static int getWeightE() {
		return LevelConfig.weightE;
	}

	public static int getWeightF() {
		return LevelConfig.weightF;
	}

	public static int getWeightG() {
		return LevelConfig.weightG;
	}

	public static int getWeightH() {
		return LevelConfig.weightH;
	}

	/**
	 * stepA and stepB start from the same literal, 77, but go through different ScreenUtils
	 * methods (scaleX and scaleSize), so they need not be equal.
	 */
	private static int stepA = ScreenUtils.scaleX(77);

	private static int stepB = ScreenUtils.scaleSize(77);

	public static int getStepA() {
		return LevelConfig.stepA;
	}

	public static int getStepB() {
		return LevelConfig.stepB;
	}

	private static int limitA = ScreenUtils.scaleX(16);

	private static int limitB = ScreenUtils.scaleY(10);

	private static int limitC = ScreenUtils.scaleX(40);

	private static int limitD = ScreenUtils.scaleY(50);

	private static int limitE = ScreenUtils.scaleX(84);

	private static int limitF = ScreenUtils.scaleSize(122);

	private static int limitG = ScreenUtils.scaleX(6);

	public static int getLimitA() {
		return LevelConfig.limitA;
	}

	public static int getLimitB() {
		return LevelConfig.limitB;
	}

	public static int getLimitC() {
		return LevelConfig.limitC;
	}

	public static int getLimitD() {
		return LevelConfig.limitD;
	}

	public static int getLimitE() {
		return LevelConfig.limitE;
	}

	public static int getLimitF() {
		return LevelConfig.limitF;
	}

	public static int getLimitG() {
		return LevelConfig.limitG;
	}

	public static int getSizeB() {
		return LevelConfig.sizeB;
	}

	public static int getSizeC() {
		return LevelConfig.sizeC;
	}

	public static int getSizeD() {
		return LevelConfig.sizeD;
	}

	public static int getSizeE() {
		return LevelConfig.sizeE;
	}

	public static int getPhaseB() {
		return LevelConfig.phaseB;
	}

	/**
	 * Replaces the scaled default until it is set again; nothing in this class restores it.
	 * getChipTextOffsetY returns the new value as well, since it reads the same field.
	 */
	public static void setPhaseB(int i) {
		LevelConfig.phaseB = i;
	}

	public static int getPhaseA() {
		return LevelConfig.phaseA;
	}

	/**
	 * Same rule as setPhaseB, for phaseA. The new value also reaches getChipTextOffsetX.
	 */
	public static void setPhaseA(int i) {
		LevelConfig.phaseA = i;
	}

	// Named aliases of the tables and values above, as the renderers call them.

	/** Seat frame origin, by 1-based seat slot. */
	public static int seatX(int i) {
		// Forwards to lookupTableB and so keeps its clamp: seatX(0) and seatX(10) both give the
		// slot-1 value. seatY works the same way over tableC.
		return lookupTableB(i);
	}
	public static int seatY(int i) {
		return lookupTableC(i);
	}

	/** Empty-seat marker origin. */
	public static int emptySeatX(int i) {
		// Reads tableD and tableE. Before scaling, their literals sit 2 and 5 above the seat
		// tables at every slot.
		return lookupTableD(i);
	}
	public static int emptySeatY(int i) {
		return lookupTableE(i);
	}

	/** Bet chip stack in front of the seat. */
	public static int chipX(int i) {
		// Reads tableF and tableG, which follow no fixed offset from the seat tables, so each slot
		// is set on its own.
		return lookupTableF(i);
	}
	public static int chipY(int i) {
		return lookupTableG(i);
	}

	/** Dealer button next to the seat. */
	public static int dealerX(int i) {
		// Reads tableH and tableI. Out-of-range slots fall back to slot 1, as in every lookup.
		return lookupTableH(i);
	}
	public static int dealerY(int i) {
		return lookupTableI(i);
	}

	/** Chat bubble beside the seat. */
	public static int getBubbleX(int i) {
		// Reads tableJ and tableK. Slot 7's X literal is 2, the smallest in any table.
		return lookupTableJ(i);
	}
	public static int getBubbleY(int i) {
		return lookupTableK(i);
	}

	/** Where an expression lands at the seat. */
	public static int getExpressionX(int i) {
		// Reads tableL and tableM. tableM mirrors around slot 5, with 232 at slots 4 to 6.
		return lookupTableL(i);
	}
	public static int getExpressionY(int i) {
		return lookupTableM(i);
	}

	/** VIP badge on the seat frame. */
	public static int vipBadgeX(int i) {
		// Reads tableN and tableO. Before scaling, tableO is tableC plus 22 at every slot.
		return lookupTableN(i);
	}
	public static int vipBadgeY(int i) {
		return lookupTableO(i);
	}

	/** Seat frame size. */
	public static int getUserSeatWidth() {
		// The two sides use different ScreenUtils methods: limitE comes from scaleX and limitF
		// from scaleSize.
		return LevelConfig.limitE;
	}
	public static int getUserSeatHeight() {
		return LevelConfig.limitF;
	}

	/** Avatar size and its offset in the seat frame. */
	public static int getAvatarWidth() {
		// weightE and weightF are not read by any other named accessor, so changing them affects
		// only callers of these getters and getWeightE/getWeightF.
		return LevelConfig.weightE;
	}
	public static int getAvatarHeight() {
		return LevelConfig.weightF;
	}
	public static int getAvatarOffsetX() {
		return LevelConfig.limitG;
	}
	/**
	 * Returns strideB, a scaleSize value, although it serves as a Y offset like others built with
	 * scaleY.
	 */
	public static int getAvatarOffsetY() {
		return LevelConfig.strideB;
	}

	/** Baselines of the name/status line and of the chips line. */
	public static int getStatusTextOffsetY() {
		// Two separate sources: marginC comes from scaleY and strideC from scaleSize.
		return LevelConfig.marginC;
	}
	public static int getSubtitleOffsetY() {
		return LevelConfig.strideC;
	}

	/** Win badge over the frame's top-left corner. */
	public static int getWinBadgeOffsetX() {
		// Both values start from -11, so with a positive scale result the badge lies up and left
		// of the point it is measured from.
		return LevelConfig.offsetNeg;
	}
	public static int getWinBadgeOffsetY() {
		return LevelConfig.offsetNegB;
	}

	/** The local player's two hole cards. */
	public static int getOwnFirstCardOffsetX() {
		// The X offset starts from -25 and the Y offset from 38. getOwnSecondCardOffsetX and
		// getOwnSecondCardOffsetY reuse limitC and marginB instead of separate fields.
		return LevelConfig.rateA;
	}
	public static int getOwnFirstCardOffsetY() {
		return LevelConfig.rateB;
	}
	public static int getOwnSecondCardOffsetX() {
		return LevelConfig.limitC;
	}
	public static int getOwnSecondCardOffsetY() {
		return LevelConfig.marginB;
	}

	/** Other players' face-down cards. */
	public static int getFirstCardBackOffsetX() {
		return LevelConfig.depthA;
	}
	public static int getFirstCardBackOffsetY() {
		// getFirstCardBackOffsetY, getSecondCardBackOffsetY and getEmptySeatArrowOffsetY all
		// return limitB. Changing limitB moves all three.
		return LevelConfig.limitB;
	}
	public static int getSecondCardBackOffsetX() {
		return LevelConfig.rateC;
	}
	public static int getSecondCardBackOffsetY() {
		return LevelConfig.limitB;
	}

	/** Other players' cards shown face up. */
	public static int getFirstCardOffsetX() {
		// offsetBase is also readable through getOffsetBase, so both names always agree.
		return LevelConfig.offsetBase;
	}
	public static int getFirstCardOffsetY() {
		return LevelConfig.depthB;
	}
	public static int getSecondCardOffsetX() {
		return LevelConfig.stepA;
	}
	/**
	 * depthD also backs getEmptySeatTextOffsetY. Editing it moves both the second face-up card and
	 * the empty-seat label.
	 */
	public static int getSecondCardOffsetY() {
		return LevelConfig.depthD;
	}

	/** Empty-seat marker: background, bouncing arrow and label. */
	public static int getEmptySeatBackgroundWidth() {
		// weightG and weightH come from scaleX(78) and scaleY(77) and are reused by no other named
		// accessor.
		return LevelConfig.weightG;
	}
	public static int getEmptySeatBackgroundHeight() {
		return LevelConfig.weightH;
	}
	public static int getEmptySeatArrowWidth() {
		return LevelConfig.sizeB;
	}
	public static int getEmptySeatArrowHeight() {
		return LevelConfig.sizeC;
	}
	/**
	 * marginA is the X offset here, while the Y offset is the shared limitB.
	 */
	public static int getEmptySeatArrowOffsetX() {
		return LevelConfig.marginA;
	}
	public static int getEmptySeatArrowOffsetY() {
		return LevelConfig.limitB;
	}
	public static int getEmptySeatTextOffsetX() {
		return LevelConfig.limitA;
	}
	public static int getEmptySeatTextOffsetY() {
		return LevelConfig.depthD;
	}

	/** Bet amount label next to the chip stack. */
	public static int getChipTextOffsetX() {
		// Returns the setter-backed phaseA and phaseB, so the label follows any later setPhaseA or
		// setPhaseB call rather than keeping the scaled 56.
		return LevelConfig.phaseA;
	}
	public static int getChipTextOffsetY() {
		return LevelConfig.phaseB;
	}
	/**
	 * sizeD comes from scaleX(100) and is also returned by getSizeD.
	 */
	public static int getChipTextWidth() {
		return LevelConfig.sizeD;
	}
}
