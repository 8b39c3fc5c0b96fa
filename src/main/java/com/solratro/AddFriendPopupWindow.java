/*
 * Shows a friend-request popup. The constructor copies the requesting player's name, head image
 * and money from RoomPlayerManager. createPopupWindow then inflates the layout, fills the views
 * from those copies, starts a countdown timer and attaches the accept and reject listeners. When
 * there is no self player, showing is skipped and the whole PopupQueue is cleared. Closing the
 * popup cancels the countdown through onClose.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.PopupQueue;
import com.dorraro.RoomActivity;
import com.dorraro.message.RoomPlayer;
import com.dorraro.message.RoomPlayerManager;

import java.text.SimpleDateFormat;

/**
 * 类说明： 好友请求弹出框
 * 
 */
public class AddFriendPopupWindow extends BasePopup {

	/**
	 * 弹出窗口确认按钮
	 */
	private Button confirmButton;
	/**
	 * 弹出窗口取消按钮
	 */
	private Button cancelButton;
	/**
	 * 弹出窗口用户名称
	 */
	private TextView nameText;
	/**
	 * 弹出窗口用户头像
	 */
	private ImageView headImage;
	/**
	 * 弹出窗口用户头像图片
	 */
	private Bitmap headBitmap;
	/**
	 * 弹出窗口用户资产
	 */
	private TextView moneyText;

	/**
	 * Copied from the requesting player in the constructor; stays 0 when either player lookup
	 * fails.
	 */
	private long money;
	
	TextView timeText;

	/**
	 * 用户名称
	 */
	String friendName;

	public boolean dismissed = false;

	SimpleDateFormat timeFormat = new SimpleDateFormat("00:ss");

	int fromUserId;
	int moneyValue;

	int timeValue;

	private PopupCountdownTimer countdownTimer;

	/**
	 * The values are copied only when both fromUserId and oppoId resolve to players. Otherwise the
	 * name stays "", money stays 0 and headBitmap stays null, and the popup still renders with
	 * those empty values. The three values are read while holding the player object's monitor.
	 */
	public AddFriendPopupWindow(RoomActivity activity, int fromUserId,
			int oppoId, int moneyValue, int timeValue) {
		super(activity, null);

		this.fromUserId = fromUserId;
		this.moneyValue = moneyValue;
		this.timeValue = timeValue;

		RoomPlayer fromPlayer = RoomPlayerManager.getInstance().findPlayer(fromUserId);
		RoomPlayer oppoPlayer = RoomPlayerManager.getInstance().findPlayer(oppoId);

		friendName = "";
		if (fromPlayer != null && oppoPlayer != null) {
			synchronized (fromPlayer) {
				headBitmap = fromPlayer.getHeadBitmap();
				friendName = new String(fromPlayer.getName());
				// 获取资产
				money = fromPlayer.getMoney();
			}
		}
	}

	@Override
	public void show(int resId, int x, int y, boolean modal) {
		// With no self player the request is dropped and every queued popup is cleared, so nothing
		// waiting in the queue appears either.
		if (RoomPlayer.getSelf() == null) {
			PopupQueue.getInstance().clear();
			return;
		} else {
			super.show(resId, x, y, modal);
		}
	}

	@Override
	public PopupWindow createPopupWindow() {
		// createWindow must run first, because bindData and bindButtons use the views it looks up.
		PopupWindow popupWindow = null;
		popupWindow = createWindow();
		bindData();
		bindButtons();
		return popupWindow;
	}

	@Override
	public void onClose() {
		// Nulling the field makes a second close do nothing more.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

	@Override
	public void release() {

	}

	@Override
	public void close() {
		// Dismisses only a window that exists and is showing, so closing twice or before show has
		// no effect.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public PopupWindow createWindow() {

		LayoutInflater inflater = (LayoutInflater) ((RoomActivity) getContext())
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = inflater.inflate(R.layout.addfriend_popuwindow, null);
		// 此处为popupWindow设置内容和长宽
		content.setFocusableInTouchMode(true);

		View imageView = (View) content.findViewById(R.id.imageView);
		// The popup takes its width and height from the layout params of the imageView inside the
		// layout, not from the root view.
		int popup_height = imageView.getLayoutParams().height;
		int popup_width = imageView.getLayoutParams().width;

		PopupWindow popupWindow = new PopupWindow(content, popup_width,
				popup_height);
		popupWindow.update();

		confirmButton = (Button) content.findViewById(R.id.confirm);
		cancelButton = (Button) content.findViewById(R.id.cancel);

		nameText = (TextView) content.findViewById(R.id.name);
		headImage = (ImageView) content.findViewById(R.id.head);
		moneyText = (TextView) content.findViewById(R.id.money);
		timeText = (TextView) content.findViewById(R.id.time);
		return popupWindow;
	}

	public void bindData() {
		// Without a head bitmap, the head view keeps whatever background the layout gives it.
		if(headBitmap != null){
			headImage.setBackgroundDrawable(new BitmapDrawable(this.headBitmap));
		}
		nameText.setText(friendName);
		// The label and the amount are concatenated: a money value of 1500 shows the label
		// followed by "1500".
		moneyText.setText(LanveriaApp.getInstance().getString(R.string.userinfo_property) + money);

		// A 30-second countdown that ticks every second. Each bindData call starts a new timer,
		// and closing the popup cancels it.
		countdownTimer = new PopupCountdownTimer(this, 30 * 1000L, 1000L);
		countdownTimer.start();
	}

	public void bindButtons() {

		// Each listener holds this popup so it can act on this particular request.
		confirmButton.setOnClickListener(new FriendAcceptClickListener(this));
		cancelButton.setOnClickListener(new RejectFriendListener(this));
	}
}
