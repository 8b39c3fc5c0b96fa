/*
 * Lets the user claim a reward by scanning a QR code or typing a code. It opens on a first page
 * with a scan button and an underlined link, and the link switches to a code input page.
 * ShareCodeTextWatcher wires that page's OK button only while the field holds text. submitCode and
 * openScanner each close the popup first, then pass a non-empty code to hallActivity.redeemCode or
 * start CaptureActivity for a result, and PrefsCache.defaultMode records 2 for a code or 1 for a
 * scan.
 */
package com.solratro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.entity.hall.HallActivity;
import com.google.zxing.client.android.CaptureActivity;

public class ShareCodePopup extends BasePopup {

	private String msg;
	private RelativeLayout firstPage;
	private RelativeLayout codeInputPage;
	private EditText codeEdit;
	private TextView msgText;
	ImageView scanButton;
	TextView exchangeLink;
	Button closeButton;
	Button okButton;
	HallActivity hallActivity;
	/**
	 * This is the request code sent with CaptureActivity, so the scan result returns to
	 * hallActivity under 1.
	 */
	public static final int REQUEST_SCAN = 1;

	public ShareCodePopup(HallActivity activity, String msg, DialogResultListener dialogResultListener) {
		super(activity, dialogResultListener);
		this.msg = msg;
		this.hallActivity = activity;
	}

	/**
	 * It is package-private so the text watcher can attach it to okButton.
	 */
	View.OnClickListener clickListener = new ShareCodeClickListener(this);

	private void bindEvents() {
		TouchFeedbackListener touchListener = new TouchFeedbackListener();

		scanButton.setOnClickListener(clickListener);
		scanButton.setOnTouchListener(touchListener);

		exchangeLink.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
		// okButton gets no listener here; the watcher adds or removes it as the text changes, so
		// an empty field leaves OK inert.
		codeEdit.addTextChangedListener(new ShareCodeTextWatcher(this, touchListener));

	}

	final void submitCode() {
		this.close();
		// The text is still readable after close because only the window is dismissed, not the
		// EditText.
		String code = codeEdit.getText().toString();
		if (!TextUtils.isEmpty(code)) {
			this.hallActivity.redeemCode(code);
			// defaultMode changes only when a non-empty code was actually submitted.
			PrefsCache.defaultMode = 2;
		}
	}

	final void openScanner() {
		this.close();
		Intent openCameraIntent = new Intent(this.hallActivity, CaptureActivity.class);
		this.hallActivity.startActivityForResult(openCameraIntent, REQUEST_SCAN);
		PrefsCache.defaultMode = 1;
	}

	final void showCodeInput() {
		firstPage.setVisibility(View.GONE);
		codeInputPage.setVisibility(View.VISIBLE);
	}

	@Override
	public PopupWindow createPopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflater.inflate(R.layout.duijianglist, null, false);
		v.setFocusableInTouchMode(true);
		View dui = v.findViewById(R.id.duijiang_bg);
		int h = dui.getLayoutParams().height;
		int w = dui.getLayoutParams().width;
		PopupWindow popuwindow = new PopupWindow(v, w, h, false);
		scanButton = (ImageView) v.findViewById(R.id.zxing_enter);
		exchangeLink = (TextView) v.findViewById(R.id.duihuanma_enter);
		exchangeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// bindEvents later replaces this touch listener with a new instance, because a view holds
		// only one touch listener.
		scanButton.setOnTouchListener(TouchFeedbackListener.getInstance());

		firstPage = (RelativeLayout) v.findViewById(R.id.first_show);
		codeInputPage = (RelativeLayout) v.findViewById(R.id.duihuuanma_show);

		closeButton = (Button) v.findViewById(R.id.duihuan_close);
		okButton = (Button) v.findViewById(R.id.duihuan_ok_button);

		codeEdit = (EditText) v.findViewById(R.id.duihuanma_edittext);

		msgText = (TextView) v.findViewById(R.id.duijiang_msg);
		// A null or empty msg leaves the layout's own text in place.
		if (msg != null && !"".equals(msg)) {
			msgText.setText(msg);
		}
		bindEvents();
		return popuwindow;
	}

	@Override
	public void release() {

	}

}
