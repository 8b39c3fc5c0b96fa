package com.lanveria.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's progress dialog: an indeterminate spinner with a message.
 */
public class LanveriaProgressDialog extends ProgressDialog {

	public LanveriaProgressDialog(Context context) {
		super(context);
		setIndeterminate(true);
		setCanceledOnTouchOutside(false);
	}
}
