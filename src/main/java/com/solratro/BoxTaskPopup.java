/*
 * Shows the room task window: one gold-box row, plus up to two task rows read from the shared task
 * list in MessageCenter. createPopupWindow inflates the layout into contentView, fills the rows
 * through loadRewards, then wires the three buttons. Every other method looks up views in
 * contentView, so none of them may run before that. loadRewards either redraws at once from the
 * cached list, or first asks RoomShopManager for fresh missions and redraws from BoxTaskCallback.
 * After a claim, the reward callbacks call enableButton, then either refreshRewardViews or
 * loadRewards.
 */
package com.solratro;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.common.view.MarqueeText;
import com.lanveria.message.MessageCenter;
import com.dorraro.RoomActivity;
import com.dorraro.RoomShopManager;
import com.dorraro.message.ChatController;

import java.util.Map;

/**
 * 平台任务窗口
 * 
 */
public class BoxTaskPopup extends BasePopup {

	/**
	 * Issues the mission requests. TaskResultListener also uses it to resend a reward claim with a
	 * verification code.
	 */
	public RoomShopManager roomHelper;
	/**
	 * Gives the reward formatting its random-reward string and gives the callbacks access to the
	 * room socket.
	 */
	RoomActivity roomActivity;
	/**
	 * Assigned in createPopupWindow. It is null until then, and every view lookup in this class
	 * goes through it.
	 */
	View contentView;

	/**
	 * Passes a null result listener to BasePopup and creates one RoomShopManager per popup.
	 */
	public BoxTaskPopup(RoomActivity a) {
		super(a, null);
		roomHelper = new RoomShopManager(a);
		roomActivity = a;

	}

	/**
	 * 刷新任务
	 */

	final void loadRewards(boolean withReset) {
		// With a reset, the redraw waits for the server's mission list and happens in
		// BoxTaskCallback.reset. Without one, the cached list is drawn immediately.
		if (withReset) {
			roomHelper.requestMissions(new BoxTaskCallback(this));
		} else {
			refreshRewardViews();
			setViewsVisibility(View.VISIBLE,
					contentView.findViewById(R.id.get_text21),
					contentView.findViewById(R.id.get_text22),
					contentView.findViewById(R.id.get_but2),
					contentView.findViewById(R.id.get_text31),
					contentView.findViewById(R.id.get_text32),
					contentView.findViewById(R.id.get_but3));
		}
	}

	/**
	 * Applies one visibility to every view given; an empty argument list changes nothing.
	 */
	void setViewsVisibility(int visibility, View... views) {
		for (View view : views) {
			view.setVisibility(visibility);
		}
	}

	private void bindButtons() {
		// All three buttons share one click listener and each gets its own touch-feedback
		// listener.
		RewardClickListener rewardListener = new RewardClickListener(this);
		((Button) contentView.findViewById(R.id.get_but1))
				.setOnTouchListener(new TouchFeedbackListener());
		((Button) contentView.findViewById(R.id.get_but2))
				.setOnTouchListener(new TouchFeedbackListener());
		((Button) contentView.findViewById(R.id.get_but3))
				.setOnTouchListener(new TouchFeedbackListener());
		((Button) contentView.findViewById(R.id.get_but1))
				.setOnClickListener(rewardListener);
		((Button) contentView.findViewById(R.id.get_but2))
				.setOnClickListener(rewardListener);
		((Button) contentView.findViewById(R.id.get_but3))
				.setOnClickListener(rewardListener);

	}

	/**
	 * Index 0 is the gold-box button, and 1 and 2 are the two task rows. Callbacks pass task
	 * position + 1, so task 0 re-enables get_but2. Any other value is ignored.
	 */
	final void enableButton(int i) {
		if (i == 0) {
			contentView.findViewById(R.id.get_but1).setEnabled(true);
		} else if (i == 1) {
			contentView.findViewById(R.id.get_but2).setEnabled(true);
		} else if (i == 2) {
			contentView.findViewById(R.id.get_but3).setEnabled(true);
		}
	}

	@Override
	public PopupWindow createPopupWindow() {
		// The layout must be inflated before loadRewards runs, because refreshRewardViews writes
		// into contentView.
		LayoutInflater mLayoutInflater = (LayoutInflater) ((RoomActivity) getActivity())
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = mLayoutInflater.inflate(R.layout.room_boxtask_pop, null,
				false);
		contentView.setFocusableInTouchMode(true);
		loadRewards(MessageCenter.getInstance().needsTaskReload());
		bindButtons();
		// Width 144 and height 205 are passed through ScreenUtils scaling.
		PopupWindow pw = new PopupWindow(contentView, ScreenUtils.scaleX(144),
				ScreenUtils.scaleY(205), false);
		pw.setBackgroundDrawable(new BitmapDrawable());

		return pw;
	}

	/**
	 * Unlike refreshRewardViews, the not-ready branch here also switches the image to the closed
	 * box and the button to gray.
	 */
	@Override
	public void refreshView() {
		if (LanveriaApp.getInstance().getString(R.string.get_goldbox).equals(
				ChatController.getInstance().getGoldBoxText())) {
			((ImageView) contentView.findViewById(R.id.get_img))
					.setBackgroundResource(R.drawable.open_godbox);
			((Button) contentView.findViewById(R.id.get_but1)).setText(LanveriaApp
					.getInstance().getString(R.string.get_goldbox));
			((Button) contentView.findViewById(R.id.get_but1))
					.setBackgroundResource(R.drawable.green_button_9);

		} else {
			((ImageView) contentView.findViewById(R.id.get_img))
					.setBackgroundResource(R.drawable.close_godbox);
			((Button) contentView.findViewById(R.id.get_but1))
					.setText(LanveriaApp.getInstance().getString(R.string.dailyward_running));
			((Button) contentView.findViewById(R.id.get_but1))
					.setBackgroundResource(R.drawable.gray_button_9);
		}

	}

	/**
	 * 刷新界面上任务的展示
	 */
	public void refreshRewardViews() {

		// When the gold-box text matches the ready string, the button is opened and turned green.
		// Otherwise only the button text changes, and the image and background keep their earlier
		// state.
		if (LanveriaApp.getInstance().getString(R.string.get_goldbox)
				.equals(ChatController.getInstance().getGoldBoxText())) {
			((ImageView) contentView.findViewById(R.id.get_img))
					.setBackgroundResource(R.drawable.open_godbox);
			((Button) contentView.findViewById(R.id.get_but1)).setText(LanveriaApp
					.getInstance().getString(R.string.get_goldbox));
			((Button) contentView.findViewById(R.id.get_but1))
					.setBackgroundResource(R.drawable.green_button_9);
		} else {
			((Button) contentView.findViewById(R.id.get_but1)).setText(LanveriaApp
					.getInstance().getString(R.string.dailyward_running));
		}

		// A null list hides both task rows. An empty list does the same, and a list of one hides
		// only the second row.
		if (MessageCenter.getInstance().getTaskList() != null) {

			if (MessageCenter.getInstance().getTaskList().size() > 0) {
				((MarqueeText) contentView.findViewById(R.id.get_text21))
						.setText("" + ((Map) MessageCenter.getInstance().getTaskList().get(0)).get("desc"));
				// Type "1" shows the reward value as is. Other types build the text from reward
				// and props.
				if (((Map) MessageCenter.getInstance().getTaskList().get(0)).get("type").equals("1")) {
					((TextView) contentView.findViewById(R.id.get_text22))
							.setText(""
									+ ((Map) MessageCenter.getInstance().getTaskList().get(0)).get("reward"));
				} else {
					// Because "" + value turns a null into "null", only a stored empty string
					// counts as empty in the checks below.
					String reward = "" + ((Map) MessageCenter.getInstance().getTaskList().get(0)).get("reward");
					String props = "" + ((Map) MessageCenter.getInstance().getTaskList().get(0)).get("props");
					String randomStr = roomActivity.getString(R.string.random);

					// Examples: reward "100", props "" gives "$100"; reward equal to the random
					// string with props "" stays unchanged; reward "" with props "Key" gives
					// "Key"; reward "100" with props "Key" gives "$100 Key"; both empty give "".
					if (props.equals("") || reward.equals("")) {
						if (props.equals("") && !reward.equals("")) {
							if (!reward.equals(randomStr)) {
								reward = "$" + reward;
							}
						} else if (!props.equals("") && reward.equals("")) {
							reward = props;
						} else {
							reward = "";
						}
					} else {
						if (reward.equals(randomStr)) {
							reward = reward + " " + props;
						} else {
							reward = "$" + reward + " " + props;
						}
					}

					((TextView) contentView.findViewById(R.id.get_text22))
							.setText(reward);
				}
				// Status "1" means the reward can be claimed: the button is enabled and green, its
				// label is set at scaled size 13, and its tag is 0, matching the row's index in
				// the task list. Any other status shows the progress value at size 17 on a
				// disabled gray button.
				if ("1".equals(((Map) MessageCenter.getInstance().getTaskList().get(0)).get("status"))) {
					((Button) contentView.findViewById(R.id.get_but2))
							.setText(""
									+ LanveriaApp.getInstance()
											.getString(R.string.getable));
					((Button) contentView.findViewById(R.id.get_but2))
							.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									ScreenUtils.scaleX(13));
					((Button) contentView.findViewById(R.id.get_but2))
							.setTag(0);
					((Button) contentView.findViewById(R.id.get_but2))
							.setEnabled(true);
					((Button) contentView.findViewById(R.id.get_but2))
							.setBackgroundResource(R.drawable.green_button_9);
				} else {
					((Button) contentView.findViewById(R.id.get_but2))
							.setText(""
									+ ((Map) MessageCenter.getInstance().getTaskList().get(0)).get("progress"));
					((Button) contentView.findViewById(R.id.get_but2))
							.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									ScreenUtils.scaleX(17));
					((Button) contentView.findViewById(R.id.get_but2))
							.setEnabled(false);
					((Button) contentView.findViewById(R.id.get_but2))
							.setBackgroundResource(R.drawable.gray_button_9);
				}
			} else {
				// These hide the row containers, not only the row contents.
				contentView.findViewById(R.id.room_get2).setVisibility(
						View.INVISIBLE);
				contentView.findViewById(R.id.room_get3).setVisibility(
						View.INVISIBLE);
			}

			if (MessageCenter.getInstance().getTaskList().size() > 1) {
				((MarqueeText) contentView.findViewById(R.id.get_text31))
						.setText(""
								+ ((Map) MessageCenter.getInstance().getTaskList().get(1)).get("desc"));
				// Same reward formatting as the first row, applied to task index 1.
				if (((Map) MessageCenter.getInstance().getTaskList().get(1)).get("type").equals("1")) {
					((TextView) contentView.findViewById(R.id.get_text32))
							.setText(""
									+ ((Map) MessageCenter.getInstance().getTaskList().get(1)).get("reward"));
				} else {
					
					String reward = "" + ((Map) MessageCenter.getInstance().getTaskList().get(1)).get("reward");
					String props = "" + ((Map) MessageCenter.getInstance().getTaskList().get(1)).get("props");
					String randomStr = roomActivity.getString(R.string.random);

					if (props.equals("") || reward.equals("")) {
						if (props.equals("") && !reward.equals("")) {
							if (!reward.equals(randomStr)) {
								reward = "$" + reward;
							}
						} else if (!props.equals("") && reward.equals("")) {
							reward = props;
						} else {
							reward = "";
						}
					} else {
						if (reward.equals(randomStr)) {
							reward = reward + " " + props;
						} else {
							reward = "$" + reward + " " + props;
						}
					}

					((TextView) contentView.findViewById(R.id.get_text32))
							.setText(reward);
				}
				// Same as the first row, with tag 1 for task index 1.
				if ("1".equals(((Map) MessageCenter.getInstance().getTaskList().get(1)).get("status"))) {
					((Button) contentView.findViewById(R.id.get_but3))
							.setText(""
									+ LanveriaApp.getInstance()
											.getString(R.string.getable));
					((Button) contentView.findViewById(R.id.get_but3))
							.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									ScreenUtils.scaleX(13));
					((Button) contentView.findViewById(R.id.get_but3))
							.setTag(1);
					((Button) contentView.findViewById(R.id.get_but3))
							.setEnabled(true);
					((Button) contentView.findViewById(R.id.get_but3))
							.setBackgroundResource(R.drawable.green_button_9);

				} else {
					((Button) contentView.findViewById(R.id.get_but3))
							.setText(""
									+ ((Map) MessageCenter.getInstance().getTaskList().get(1)).get("progress"));
					((Button) contentView.findViewById(R.id.get_but3))
							.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									ScreenUtils.scaleX(17));
					((Button) contentView.findViewById(R.id.get_but3))
							.setEnabled(false);
					((Button) contentView.findViewById(R.id.get_but3))
							.setBackgroundResource(R.drawable.gray_button_9);
				}

			} else {
				contentView.findViewById(R.id.room_get3).setVisibility(
						View.INVISIBLE);
			}
		} else {
			contentView.findViewById(R.id.room_get2).setVisibility(
					View.INVISIBLE);
			contentView.findViewById(R.id.room_get3).setVisibility(
					View.INVISIBLE);
		}
	}
}
