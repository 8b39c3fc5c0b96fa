/*
 * Confirmation dialog that CheckVersionActivity shows when exit is pressed during a running
 * download. It inflates a custom layout with OK and Cancel buttons whose listeners receive this
 * dialog.
 */
package com.lanveria.entity.checkversion;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;

public class CheckVersionExitDialog extends AlertDialog {
	final String TAG = getClass().getName();

	Button okButton;
	Button cancelButton;
	CheckVersionActivity activity = null;

	public CheckVersionExitDialog(Context context) {
		super(context);
		// The cast means the dialog must be created with a CheckVersionActivity; any other Context
		// throws ClassCastException.
		activity = (CheckVersionActivity) context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VersionLogger.e(TAG, "DialogUserAgreement onCreate");
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialog = inflater.inflate(R.layout.check_version_exit, null);
		okButton = (Button) dialog.findViewById(R.id.btn_ok);
		cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);

		cancelButton.setOnClickListener(new CancelClickListener(this));
		okButton.setOnClickListener(new OkClickListener(this));

		// The custom view replaces the AlertDialog's own content, and the window is sized to wrap
		// it.
		getWindow().setContentView(dialog);
		getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Touches outside the dialog do not dismiss it.
		setCanceledOnTouchOutside(false);

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
