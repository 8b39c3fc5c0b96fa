package com.lanveria.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView that scrolls text too long to fit, without needing focus.
 */
public class MarqueeText extends TextView {
	public MarqueeText(Context context) {
		super(context);
		init();
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	/** Reports focus so the marquee runs even when another view holds it. */
	@Override
	public boolean isFocused() {
		return true;
	}
}
