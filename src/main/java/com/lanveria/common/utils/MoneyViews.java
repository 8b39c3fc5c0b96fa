/*
 * Builds a plain TextView for a coin amount, styled in code rather than from a layout.
 */
package com.lanveria.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorraro.config.MoneyFormat;

/** The money figure shown in the hall's coin bar. */
public class MoneyViews {
	public static View create(long money, Context context) {
		TextView view = new TextView(context);
		// The text is "$" plus MoneyFormat's rendering, in gold at 18 scaled pixels.
		view.setText("$" + MoneyFormat.format(money));
		view.setTextColor(Color.rgb(255, 215, 0));
		view.setTextSize(18);
		return view;
	}
}
