/*
 * Shows a kick vote with a message, the heads of the requesting and the targeted player, a
 * countdown and three buttons. createPopupWindow inflates the layout and stores the views, then
 * bindData fills them and starts the timer, then bindListeners binds the buttons. The later two
 * depend on the fields that buildPopupWindow sets. When the countdown runs out the timer closes
 * the popup, and onClose cancels a timer that is still running.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.DialogResultListener;
import com.dorraro.message.MessageCenter;
import com.dorraro.message.RoomPlayer;

public class KickVotePopup extends BasePopup {
	private CharSequence message;

	public static final int TYPE_KICK_VOTE = 2;

	private int durationSeconds;
	private TextView messageView;
	private Button okButton;
	private Button disagreeButton;
	private Button giveUpButton;
	private int sourceUserId;
	private int kickedUserId;

	private ImageView sourceHead;
	private ImageView kickedHead;

	/**
	 * Package-visible because KickVoteCountdownTimer writes the remaining seconds into it.
	 */
	TextView countdownView;

	private KickVoteCountdownTimer countdownTimer;

	public KickVotePopup(LanveriaActivity activity, CharSequence message,
			int durationSeconds, int sourceUserId,int kickedUserId,
			DialogResultListener dialogResultListener) {
		super(activity, dialogResultListener);
		this.message = message;
		this.durationSeconds = durationSeconds;
		this.sourceUserId = sourceUserId;
		this.kickedUserId = kickedUserId;

	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow popupWindow = buildPopupWindow();
		bindData();
		bindListeners();
		return popupWindow;
	}

	@Override
	public void onClose() {
		// Cancelling keeps a pending onFinish from calling close again, and nulling the field
		// makes a repeated onClose do nothing.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

	public PopupWindow buildPopupWindow() {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.kick_vote, null);
		contentView.setFocusableInTouchMode(true);
		View frameView = contentView.findViewById(R.id.messagebg);
		// The window size comes from the layout params of the messagebg view.
		int width = frameView.getLayoutParams().width;
		int height = frameView.getLayoutParams().height;
		PopupWindow popupWindow = new PopupWindow(contentView, width, height);
		okButton = (Button) contentView.findViewById(R.id.kick_ok);
		disagreeButton = (Button) contentView.findViewById(R.id.kick_disagree);
		giveUpButton = (Button) contentView.findViewById(R.id.kick_giveup);

		messageView = (TextView) contentView.findViewById(R.id.textTest);
		countdownView = (TextView) contentView.findViewById(R.id.countdown);

		sourceHead = (ImageView) contentView.findViewById(R.id.source_head);
		kickedHead = (ImageView) contentView.findViewById(R.id.kicked_head);
		return popupWindow;
	}

	public void bindData() {
		messageView.setText(message);
		// The duration is converted to milliseconds with a tick every second; for example, 30
		// seconds gives 30000 ms.
		countdownTimer = new KickVoteCountdownTimer(this, durationSeconds * 1000, 1000);
		countdownTimer.start();

		// A player that MessageCenter does not find leaves that head image as the layout defined
		// it.
		RoomPlayer roomPlayer = MessageCenter.getInstance().findPlayer(sourceUserId);
		if (roomPlayer != null) {
			Bitmap head8 = null;
			// The head bitmap is taken through createBitmap while holding the player's monitor.
			synchronized (roomPlayer) {
				head8 = Bitmap.createBitmap(roomPlayer.getHeadBitmap());
			}
			sourceHead.setImageBitmap(head8);

			// The kicked player is looked up only when the source player was found.
			roomPlayer = MessageCenter.getInstance().findPlayer(kickedUserId);
			if (roomPlayer != null) {
				Bitmap headadm = null;
				synchronized (roomPlayer) {
					headadm = Bitmap.createBitmap(roomPlayer.getHeadBitmap());
				}
				kickedHead.setImageBitmap(headadm);
			}
		}
	}

	public void bindListeners() {
		// Each button is bound with true and its own index: 0 for OK, 1 for disagree and 2 for
		// give up.
		bindButton(okButton, true, 0);
		bindButton(disagreeButton, true, 1);
		bindButton(giveUpButton, true, 2);
	}

}
