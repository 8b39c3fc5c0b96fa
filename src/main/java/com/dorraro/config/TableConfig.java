package com.dorraro.config;

import android.graphics.Color;
import android.graphics.Paint;

import com.dorraro.message.ChatController;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ScreenUtils;

/**
 * The landscape action bar: the labels of the three buttons for each button mode, the three
 * preset raise chips (2, 3 and 4 big blinds, kept inside the raise range) and their labels.
 */
public class TableConfig {
	public int[] chipIcons = { R.drawable.chip_4, R.drawable.chip_20, R.drawable.chip_80 };
	private Paint paint;

	private static String s(int id) {
		return LanveriaApp.getInstance().getString(id);
	}

	/**
	 * Labels of the three buttons for button mode index + 1: 1 pre-select check/fold, call, call
	 * any; 2 fold, call, raise; 3 fold, check, raise; 4 fold, all-in; 5 fold, call, all-in; 6 fold,
	 * call. An empty label draws no button.
	 */
	public String[] getButtonLabels(int index) {
		switch (index) {
		case 0:
			return new String[] { s(R.string.look_fold), s(R.string.goon), s(R.string.goon_every) };
		case 1:
			return new String[] { s(R.string.fold), s(R.string.goon), s(R.string.add) };
		case 2:
			return new String[] { s(R.string.fold), s(R.string.look), s(R.string.add) };
		case 3:
			return new String[] { s(R.string.fold), s(R.string.allin), "" };
		case 4:
			return new String[] { s(R.string.fold), s(R.string.goon), s(R.string.allin) };
		case 5:
			return new String[] { s(R.string.fold), s(R.string.goon), "" };
		default:
			return new String[] { "", "", "" };
		}
	}

	/** The third button's label while the raise popup is open: it confirms the raise. */
	public String getPopupButtonLabel() {
		return s(R.string.submit);
	}

	/** Hands the label paint over and sets it up: white, bold, centred on its x. */
	public void setPaint(Paint paint) {
		this.paint = paint;
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setFakeBoldText(true);
		paint.setTextSize(ScreenUtils.scaleX(20));
	}

	/** The preset raise amount for chip index 0..2: (index + 2) big blinds, inside the raise range. */
	public static long getPresetChip(int index) {
		ChatController cc = ChatController.getInstance();
		long amount = (index + 2) * cc.getBetLimit();
		if (amount < cc.getMinChipIn()) {
			amount = cc.getMinChipIn();
		}
		if (cc.getMaxChipIn() > 0 && amount > cc.getMaxChipIn()) {
			amount = cc.getMaxChipIn();
		}
		return amount;
	}

	/** A preset chip is greyed when it is more than the player's chips. */
	public static boolean isChipDisabled(int index, long chips) {
		return getPresetChip(index) > chips;
	}

	public static String getChipLabel(int index) {
		return "$" + MoneyFormat.format(getPresetChip(index));
	}
}
