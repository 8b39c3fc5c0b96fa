package com.lanveria.common.utils;

import android.text.Html;

/** Turns the HTML markup of server texts (the FAQ) into styled text for a TextView. */
public class ae {
	public static CharSequence decode(String html) {
		return Html.fromHtml(html == null ? "" : html);
	}
}
