/*
 * Builds a non-focusable notice popup from the match_notice layout; the result listener given to
 * the constructor goes straight to BasePopup, and closing does no extra work.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;

public class MatchNoticeWindow extends BasePopup {
	private TextView noticeText;
	private Button cancelButton;
	private Button okButton;

	public MatchNoticeWindow(LanveriaActivity activity,
			DialogResultListener listener) {
		super(activity, listener);
	}

	@Override
	public PopupWindow createPopupWindow() {
		int width, height;
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View menuView = layoutInflater.inflate(R.layout.match_notice,
				null, false);
		menuView.setFocusableInTouchMode(true);

		View alertBgView = menuView.findViewById(R.id.alert_bg);

		// The popup takes its size from the alert_bg view's declared layout width and height, so
		// resizing that view in the layout resizes the whole popup.
		height = alertBgView.getLayoutParams().height;
		width = alertBgView.getLayoutParams().width;

		PopupWindow pw = new PopupWindow(menuView, width, height, false);
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.update();
		return pw;
	}

	@Override
	public void onClose() {

	}
}
