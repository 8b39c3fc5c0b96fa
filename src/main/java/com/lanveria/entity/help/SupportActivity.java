/*
 * Runs the feedback screen: a FAQ tab and a history tab, each a ListView with its own adapter,
 * plus a text box, an optional screenshot and a submit button. switchPage handles tab changes and
 * submission, asking FeedbackRequester to load or send and handing it a callback bound to this
 * activity. onCreate creates the requester before initViews, because initViews opens the first tab
 * through switchPage. The screenshot comes back through ImagePicker into onBitmapReceived, and
 * recycleImage frees it on the back-key paths.
 */
package com.lanveria.entity.help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.view.TabIndicator;
import com.lanveria.entity.hall.HallDataLoader;
import com.lanveria.entity.hall.ImagePicker;
import com.lanveria.message.MessageCenter;
import com.solratro.RoomDialogPopUpWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈的界面
 */

public class SupportActivity extends LanveriaActivity {

	private ListView faqList;
	FaqAdapter faqAdapter = null;
	HistoryAdapter historyAdapter = null;
	private ListView historyList;
	private TabIndicator badgeHelper = null;
	// 添加的图片
	ImageView uploadScreen;
	private ImageView faqBadgeImage;
	private TextView uploadPhotoText;
	// 常见问题
	TextView paymentQuestion, accountQuestion, playQuestion;
	TextView adviceQuestion;

	ImageView paymentPoint, accountPoint, playPoint, advicePoint;

	// 标题上的按钮
	Button faqButton, historyButton, simitInfoButton;
	public View lineOne;
	// 线
	View lineThree;

	public EditText inputEdit;

	private String userImagePath;
	private ImagePicker chatSession;
	/**
	 * These are compared against the type passed to onBitmapReceived: 1 means the photo loaded and
	 * 2 means picking failed.
	 */
	public final int resultPhotoLoaded = 1;
	public final int resultPhotoError = 2;

	FeedbackRequester requester;
	private SupportClickListener clickListener;

	private List faqItems = null;

	/**
	 * Shared with InputLimitWatcher; true means the over-length banner may show again.
	 */
	boolean inputWithinLimit = true;

	/**
	 * Set to 1 only when a loaded photo arrives; a nonzero value makes the back key ask before
	 * leaving.
	 */
	int hasPhoto = 0;

	/**
	 * Sent with each submission; initViews sets it to the payment question text.
	 */
	String questionText;
	BitmapDrawable pickedImage = null;

	/**
	 * 初始化chatSession
	 */
	final void createSession(int requestCode) {
		// Until this runs, chatSession is null and onActivityResult drops every result.
		chatSession = new ImagePicker(requestCode, 1, SupportActivity.this);
	}

	/** 释放已选图片 */
	final void recycleImage() {
		// Recycles only a live bitmap, and pickedImage is cleared only in that branch, so a second
		// call does nothing.
		if (pickedImage != null && pickedImage.getBitmap() != null
				&& !pickedImage.getBitmap().isRecycled()) {
			pickedImage.getBitmap().recycle();
			pickedImage = null;
		}
	}

	/**
	 * 页面的跳转
	 * 
	 * @param type
	 *            ：按下按钮的类型
	 * @param state
	 *            ：当前的状态 如果state ==1 就是完成的时候可以回复标准状态
	 */
	final void switchPage(int type, int state) {
		lineOne.setVisibility(View.GONE);
		lineThree.setVisibility(View.GONE);
		switch (type) {
		// Type 0 opens the FAQ tab: its button is disabled as the current tab, the indicator moves
		// to slot 0 and the FAQ data is requested.
		case 0:
			faqButton.setEnabled(false);
			badgeHelper.select(0);
			historyButton.setEnabled(true);
			requester.request(new FaqLoadCallback(this));
			break;
		case 2:
			// A state of 1 puts back the empty upload placeholder and its caption before history
			// is shown.
			if (state == 1) {
				uploadScreen.setBackgroundResource(R.drawable.chatitem_bg);
				uploadPhotoText.setText(getString(R.string.upload_pic));
			}
			historyButton.setEnabled(false);
			badgeHelper.select(1);
			faqButton.setEnabled(true);
			requester.request(new HistoryLoadCallback(this));
			break;
		case 3:
			String msg = inputEdit.getText().toString();
			// Whitespace-only input counts as empty, so "  " trims to "" and shows the
			// help_inputemp banner, then re-enables submit and shows lineOne. A non-empty message
			// is sent only while canShowPopup allows, together with the stored image path and
			// question text.
			if (!msg.trim().equals("")) {
				if (canShowPopup()) {
					requester.submit(new SubmitCallback(this), msg, userImagePath, questionText);
				}
			} else {
				showToast(getString(R.string.help_inputemp),
						Toast.LENGTH_LONG);
				simitInfoButton.setEnabled(true);
				lineOne.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 选择本地照片后的回调
	 */
	@Override
	public void onBitmapReceived(int type, Bitmap bmp) {
		// On a good load the caption is cleared, the bitmap is shown as the upload preview and
		// hasPhoto is set. userImagePath is then read from ImageCache under "UserImage" whether or
		// not a bitmap came.
		if (resultPhotoLoaded == type) {
			if (bmp != null && !bmp.isRecycled()) {
				uploadPhotoText.setText("");
				pickedImage = new BitmapDrawable(getResources(), bmp);
				uploadScreen.setBackgroundDrawable(pickedImage);
				hasPhoto = 1;
			}
			userImagePath = ImageCache
					.getPath("UserImage");
			if (userImagePath == null) {
			}

		} else if (resultPhotoError == type) {
			// On a pick error a banner is shown and any bitmap still received is previewed.
			// hasPhoto stays unchanged, so this alone does not trigger the leave prompt.
			LanveriaApp.getInstance().showBanner(getString(R.string.photo_pick_err));
			if (bmp != null && !bmp.isRecycled()) {
				uploadPhotoText.setText("");
				// 设置背景图片
				pickedImage = new BitmapDrawable(getResources(), bmp);
				uploadScreen.setBackgroundDrawable(pickedImage);
			}
		}
	}

	@Override
	public void onActivityIntent(Intent intent, int type) {
		// The request code is the picker's type, which onActivityResult hands back to chatSession.
		startActivityForResult(intent, type);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Delete is handled on key-down. It removes the selection or the character before the
		// cursor, and it consumes the event even when the field is empty.
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (inputEdit.length() > 0) {
				Editable etb = inputEdit.getText();
				int start = inputEdit.getSelectionStart();
				int end = inputEdit.getSelectionEnd();
				if (start != end) {
					etb.delete(Math.min(start, end), Math.max(start, end));
				} else if (start > 0) {
					etb.delete(start - 1, start);
				}
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public void showToast(String msg, int duration) {
		// The message is shown as an app banner, and only while canShowPopup is true.
		if (canShowPopup()) {
			LanveriaApp.getInstance().showBanner(msg);
		}
	}

	/**
	 * 初始化界面的UI
	 */
	public void initViews() {
		faqButton = (Button) this.findViewById(R.id.faq_btn);
		historyButton = (Button) this.findViewById(R.id.history_info_btn);
		lineOne = this.findViewById(R.id.line_one);
		lineThree = this.findViewById(R.id.line_three);
		simitInfoButton = (Button) this.findViewById(R.id.simit_info_btn);

		TextView nameView = (TextView) this.findViewById(R.id.name);
		nameView.setText(new StringBuilder().append(
				getString(R.string.help_feedbackname)).append(
				MessageCenter.getInstance().getMnick()).toString());

		paymentQuestion = (TextView) this.findViewById(R.id.payment_question);
		accountQuestion = (TextView) this.findViewById(R.id.account_question);
		playQuestion = (TextView) this.findViewById(R.id.playorhuodong_question);
		adviceQuestion = (TextView) this.findViewById(R.id.play_advice);

		paymentPoint = (ImageView) this.findViewById(R.id.payment_point);
		paymentPoint.setVisibility(View.VISIBLE);
		accountPoint = (ImageView) this.findViewById(R.id.account_point);
		playPoint = (ImageView) this.findViewById(R.id.playorhuodong_point);
		advicePoint = (ImageView) this.findViewById(R.id.play_advice_point);

		uploadScreen = (ImageView) this.findViewById(R.id.uploadScreen);
		uploadPhotoText = (TextView) this.findViewById(R.id.uploadPhoto);

		faqList = (ListView) this.findViewById(R.id.faqlist);
		faqList.setCacheColorHint(0);
		faqList.setFocusable(false);
		faqList.setItemsCanFocus(false);
		faqAdapter = new FaqAdapter(this);
		faqList.setAdapter(faqAdapter);

		historyList = (ListView) this.findViewById(R.id.historylist);
		historyList.setCacheColorHint(0);
		historyList.setFocusable(false);
		historyList.setItemsCanFocus(false);
		historyAdapter = new HistoryAdapter(this);
		historyList.setAdapter(historyAdapter);

		inputEdit = (EditText) this.findViewById(R.id.editinfo);
		faqBadgeImage = (ImageView) this.findViewById(R.id.faq_btn_budge);

		badgeHelper = new TabIndicator(faqBadgeImage);
		badgeHelper.setTabWidth(154);
		// A pending flag from the hall opens the history tab first. The flag is then cleared, so
		// the next visit starts on FAQ unless it is set again.
		if (HallDataLoader.hasPendingNumber) {
			switchPage(2, 0);
		} else {
			switchPage(0, 0);
		}
		HallDataLoader.hasPendingNumber = false;

		questionText = getString(R.string.payment_question1);

	}

	/**
	 * 加载问题的数据
	 */
	public void loadFaqData() {
		// Fills faqItems with twelve string resources in order. faqItems must already exist, which
		// onCreate ensures by creating it just before this call.
		faqItems.add(getString(R.string.help_faqinfo_1));
		faqItems.add(getString(R.string.help_faqinfo_2));
		faqItems.add(getString(R.string.help_faqinfo_3));
		faqItems.add(getString(R.string.help_faqinfo_4));
		faqItems.add(getString(R.string.help_faqinfo_5));
		faqItems.add(getString(R.string.help_faqinfo_6));
		faqItems.add(getString(R.string.help_faqinfo_7));
		faqItems.add(getString(R.string.help_faqinfo_8));
		faqItems.add(getString(R.string.help_faqinfo_9));
		faqItems.add(getString(R.string.help_faqinfo_10));
		faqItems.add(getString(R.string.help_faqinfo_11));
		faqItems.add(getString(R.string.help_faqinfo_12));
	}

	/**
	 * 绑定界面的输入事件
	 */
	public void bindListeners() {
		clickListener = new SupportClickListener(this);
		// One SupportClickListener serves the submit and tab buttons, the four question labels and
		// the upload image.
		inputEdit.addTextChangedListener(new InputLimitWatcher(this));
		simitInfoButton.setOnClickListener(clickListener);
		faqButton.setOnClickListener(clickListener);
		historyButton.setOnClickListener(clickListener);
		paymentQuestion.setOnClickListener(clickListener);
		accountQuestion.setOnClickListener(clickListener);
		playQuestion.setOnClickListener(clickListener);
		adviceQuestion.setOnClickListener(clickListener);
		uploadScreen.setOnClickListener(clickListener);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
	
		if (chatSession != null) {
			chatSession.onActivityResult(arg0, arg1, arg2);
		}
	}


	@Override
	public void onBackPressed() {
		HallDataLoader.hasPendingNumber = false;
		// Any entered text, even spaces, or a loaded photo brings up confirmation dialog 101,
		// whose answer goes to BackConfirmListener. Otherwise the bitmap is freed and the screen
		// is left at once.
		if (hasPhoto != 0 || !inputEdit.getText().toString().equals("")) {
			showPopup(101, new RoomDialogPopUpWindow(this, getString(R.string.Leave_page),
					getString(R.string.cancel), getString(R.string.go_away),
					new BackConfirmListener(this)));
		} else {
			recycleImage();
			back();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.help_abet_feedback);
		com.umeng.analytics.b.g(this, "ac_faq", "进去FAQ");
		requester = new FeedbackRequester(this);
		this.initViews();
		this.bindListeners();
		faqItems = new ArrayList();
		loadFaqData();
	}

}
