package com.dorraro.config.port;

import android.view.MotionEvent;

import com.lanveria.common.utils.ScreenUtils;
import com.dorraro.RoomActivity;
import com.dorraro.manager.port.RoomTouchHandler;

/**
 * The portrait table's layout (the twin of config/land), on a 480 x 800 design scaled with
 * ScreenUtils. Seat slots are 1-based, 1..9 clockwise from the top right; slot 5 is the local
 * player at the bottom centre. The values are computed when first asked for and dropped by
 * release(), so the next room computes them for its screen.
 */
public class LayoutConfig {
	private static LayoutConfig instance;

	private RoomTouchHandler touchHandler;
	private final SeatLayout seats = new SeatLayout();
	private final SliderLayout slider = new SliderLayout();
	private final ButtonLayout buttons = new ButtonLayout();
	private final TableLayout table = new TableLayout();
	private final Positions positions = new Positions();
	private final Sizes sizes = new Sizes();
	private final StrokeDimens stroke = new StrokeDimens();

	public static synchronized LayoutConfig getInstance() {
		if (instance == null) {
			instance = new LayoutConfig();
		}
		return instance;
	}

	public static synchronized void release() {
		instance = null;
	}

	public static SeatLayout seatLayout() {
		return getInstance().seats;
	}

	public static SliderLayout getSliderLayout() {
		return getInstance().slider;
	}

	public static ButtonLayout buttonLayout() {
		return getInstance().buttons;
	}

	public static TableLayout tableLayout() {
		return getInstance().table;
	}

	public static Positions getPositions() {
		return getInstance().positions;
	}

	public static Sizes getSizes() {
		return getInstance().sizes;
	}

	public static StrokeDimens getStrokeDimens() {
		return getInstance().stroke;
	}

	/** The raise popup's touch areas are the touch handler's button areas. */
	public static RoomTouchHandler getTouchAreas() {
		return getInstance().touchHandler();
	}

	/** Made on first use: its constructor reads this layout through getInstance(). */
	private synchronized RoomTouchHandler touchHandler() {
		if (touchHandler == null) {
			touchHandler = new RoomTouchHandler();
		}
		return touchHandler;
	}

	/** Where an expression lands at a seat: the centre of the seat frame's top half. */
	public int getExpressionX(int slot) {
		return seats.getSeatX(slot) + seats.seatWidth / 2;
	}

	public int getExpressionY(int slot) {
		return seats.getSeatY(slot) + seats.seatHeight / 4;
	}

	/** Chat bubbles sit over the top of the seat frame. */
	public int getBubbleX(int slot) {
		return seats.getSeatX(slot);
	}

	public int getBubbleY(int slot) {
		return seats.getSeatY(slot) - ScreenUtils.scaleY(40);
	}

	public void onTouchDown(MotionEvent event, RoomActivity activity) {
		touchHandler().onTouchRelease(event, activity);
	}

	public void onTouchUp(MotionEvent event, RoomActivity activity) {
		touchHandler().onTouchTap(event, activity);
	}

	public void onTouchMove(MotionEvent event, RoomActivity activity) {
		touchHandler().onTouchScroll(event, activity);
	}

	private static int[] scaleXs(int... values) {
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = ScreenUtils.scaleX(values[i]);
		}
		return result;
	}

	private static int[] scaleYs(int... values) {
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = ScreenUtils.scaleY(values[i]);
		}
		return result;
	}

	/**
	 * The nine seat frames, the local player's area at the bottom ("banker") and the card-flip
	 * strip inside it ("list").
	 */
	public static class SeatLayout {
		public final int seatWidth = ScreenUtils.scaleX(84);
		public final int seatHeight = ScreenUtils.scaleY(110);
		private final int[] seatXs = scaleXs(270, 390, 390, 360, 198, 36, 6, 6, 126);
		private final int[] seatYs = scaleYs(80, 190, 350, 510, 560, 510, 350, 190, 80);
		public final int bankerTop = ScreenUtils.scaleY(560);
		public final int bankerWidth = ScreenUtils.scaleX(480);
		public final int bankerHeight = ScreenUtils.scaleY(140);
		public final int listLeft = ScreenUtils.scaleX(290);
		public final int listTop = ScreenUtils.scaleY(580);
		public final int listWidth = ScreenUtils.scaleX(120);
		public final int listHeight = ScreenUtils.scaleY(90);

		/** Any slot outside 1..9 maps to slot 1, as in LevelConfig. */
		private static int index(int slot) {
			return slot < 1 || slot > 9 ? 0 : slot - 1;
		}

		public int getSeatX(int slot) {
			return seatXs[index(slot)];
		}

		public int getSeatY(int slot) {
			return seatYs[index(slot)];
		}

		public int[] getSeatXs() {
			return seatXs;
		}

		public int[] getSeatYs() {
			return seatYs;
		}
	}

	/**
	 * The raise popup's slider, in popup coordinates: the handle runs from sliderTop (maximum)
	 * to sliderBottom (minimum); above sliderMiddle each step is worth more.
	 */
	public static class SliderLayout {
		public final int sliderTop = ScreenUtils.scaleY(70);
		public final int sliderMiddle = ScreenUtils.scaleY(200);
		public final int sliderBottom = ScreenUtils.scaleY(360);
		public final int handleWidth = ScreenUtils.scaleX(64);
		public final int handleHeight = ScreenUtils.scaleY(40);
		public final int handleTopMargin = sliderTop - handleHeight;
	}

	/** The row of three action buttons at the bottom, and the chat and menu buttons. */
	public static class ButtonLayout {
		public final int buttonWidth = ScreenUtils.scaleX(150);
		public final int buttonHeight = ScreenUtils.scaleY(70);
		public final int chatWidth = ScreenUtils.scaleX(80);
		public final int chatHeight = ScreenUtils.scaleY(60);
		public final int menuWidth = ScreenUtils.scaleX(70);
		public final int menuHeight = ScreenUtils.scaleY(60);
		private final int buttonY = ScreenUtils.scaleY(715);

		public int getButtonX(int i) {
			return ScreenUtils.scaleX(9) + i * (buttonWidth + ScreenUtils.scaleX(6));
		}

		public int getButtonY() {
			return buttonY;
		}
	}

	/** Menu, chat bar, chat button and card-type button areas. */
	public static class TableLayout {
		public final int menuLeft = 0;
		public final int menuTop = 0;
		public final int chatBarLeft = ScreenUtils.scaleX(80);
		public final int chatBarWidth = ScreenUtils.scaleX(310);
		public final int chatBarHeight = ScreenUtils.scaleY(50);
		public final int chatLeft = ScreenUtils.scaleX(400);
		public final int cardTypeLeft = ScreenUtils.scaleX(10);
		public final int cardTypeTop = ScreenUtils.scaleY(630);
		public final int cardTypeWidth = ScreenUtils.scaleX(60);
		public final int cardTypeHeight = ScreenUtils.scaleY(60);
	}

	/** The five board cards, the pots (two per row, left then right) and the table's bottom. */
	public static class Positions {
		public int getIconX(int i) {
			return ScreenUtils.scaleX(92 + i * 60);
		}

		public int getIconY(int i) {
			return ScreenUtils.scaleY(300);
		}

		public int getPoolX(int i) {
			return ScreenUtils.scaleX(i % 2 == 0 ? 90 : 250);
		}

		public int getPoolY(int i) {
			return ScreenUtils.scaleY(395 + i / 2 * 40);
		}

		public int getBottomY() {
			return ScreenUtils.scaleY(705);
		}
	}

	/** Board cards, pot panels and the chips in them. */
	public static class Sizes {
		public final int iconWidth = ScreenUtils.scaleX(56);
		public final int iconHeight = ScreenUtils.scaleY(76);
		public final int poolWidth = ScreenUtils.scaleX(140);
		public final int poolHeight = ScreenUtils.scaleY(34);
		public final int chipWidth = ScreenUtils.scaleX(24);
		public final int chipHeight = ScreenUtils.scaleY(24);
		public final int chipStep = ScreenUtils.scaleY(3);
	}

	/** The turn timer's progress bar. */
	public static class StrokeDimens {
		public final float strokeWidth = ScreenUtils.scaleY(6);
	}
}
