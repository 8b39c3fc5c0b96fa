package com.solratro;

import com.lanveria.common.DialogResultListener;
import com.lanveria.common.LanveriaActivity;

/**
 * The table's two-button tip (popup 133, e.g. too little money): the first label is result 0,
 * the second result 1, as in RoomDialogPopUpWindow.
 */
public class TipMessagePopUpWindow extends RoomDialogPopUpWindow {
	public TipMessagePopUpWindow(LanveriaActivity activity, String msg, String firstText, String secondText,
			DialogResultListener listener) {
		super(activity, msg, firstText, secondText, listener);
	}
}
