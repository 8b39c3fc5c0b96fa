/*
 * Shows the end-of-match standings for the top three places, with buttons for what comes next.
 * createPopupWindow inflates the view in createWindow, then bindData fills each row from
 * MatchManager's players map and the table info and records the local player's rank, reward and
 * name. onClick closes the popup, then, by button, leaves the match, opens the share dialog, or
 * starts another round by offering the buy-chip popup for a free seat. exitMatch stands up and
 * leaves the table, and ShareDismissListener also calls it after sharing.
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
import com.lanveria.common.AccountUtil;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.UiUtils;
import com.lanveria.entity.match.MatchDetail;
import com.lanveria.share.ShareManager;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.RoomPlayer;

import java.util.HashMap;

public class MatchResultWindow extends BasePopup {
	/**
	 * Stays empty, as reward stays 0, unless bindData finds a shown player whose place equals the
	 * local rank.
	 */
	private String userName = "";

	private ImageView firstHead;
	private ImageView secondHead;
	private ImageView thirdHead;

	private TextView firstName;
	private TextView secondName;
	private TextView thirdName;

	private TextView firstCoins;
	private TextView secondCoins;
	private TextView thirdCoins;

	private TextView firstReward;
	private TextView secondReward;
	private TextView thirdReward;

	private Button onceMoreButton;
	private Button shareButton;
	private Button exitButton;

	private int rank;
	private long reward;

	private RoomActivity roomActivity;

	public MatchResultWindow(RoomActivity activity) {
		super(activity, null);
		roomActivity = activity;
		// 133: id of the alert popup
		roomActivity.closePopup(133);
	}

	/**
	 * True only with a positive share flag and a rank from 1 to 3; a rank of 0 or 4 blocks
	 * sharing.
	 */
	private boolean canShare() {
		return ShareManager.getShareFlag() > 0
				&& MatchManager.getInstance().getRank() <= 3
				&& MatchManager.getInstance().getRank() > 0;
	}

	/**
	 * Stands up first when seated, so the leave request follows the stand-up; with no socket
	 * nothing is sent and no progress dialog appears.
	 */
	final void exitMatch() {
		if (((RoomActivity) getActivity()).getSocket() != null) {
			if (ChatController.getInstance().isSeated()) {
				((RoomActivity) getActivity()).getSocket().sendStandUp();
				((RoomActivity) getActivity()).getSocket().sendLeaveTable();
			} else {
				((RoomActivity) getActivity()).getSocket().sendLeaveTable();
			}
			LanveriaApp.getInstance().showProgressDialog(
					this.getActivity(),
					LanveriaApp.getInstance()
							.getString(R.string.php_exit));
		}
	}

	/**
	 * Fills the share template's user name, rank, chips and link placeholders from the values
	 * bindData recorded.
	 */
	private String buildShareText() {
		return ((RoomActivity) getActivity()).getString(R.string.share_match_result)
				.replace("${user_name}", userName)
				.replace("${rank}", rank + "")
				.replace("${chips}", reward + "")
				.replace("${link}", ShareManager.getShareUrl());
	}

	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow window = createWindow();
		bindData();
		return window;
	}

	@Override
	public void onClose() {

	}

	/**
	 * Only the once-more and exit buttons get this window as click listener; the popup is sized
	 * from the background image's layout width and height.
	 */
	public PopupWindow createWindow() {
		LayoutInflater inflater = (LayoutInflater) ((RoomActivity) getActivity())
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View tableManagerView = inflater
				.inflate(R.layout.match_result_window, null);
		firstHead = (ImageView) tableManagerView.findViewById(R.id.head_1);
		secondHead = (ImageView) tableManagerView.findViewById(R.id.head_2);
		thirdHead = (ImageView) tableManagerView.findViewById(R.id.head_3);
		firstName = (TextView) tableManagerView.findViewById(R.id.textview_1_1);
		firstCoins = (TextView) tableManagerView
				.findViewById(R.id.textview_1_2);
		firstReward = (TextView) tableManagerView
				.findViewById(R.id.textview_1_3);
		secondName = (TextView) tableManagerView
				.findViewById(R.id.textview_2_1);
		secondCoins = (TextView) tableManagerView
				.findViewById(R.id.textview_2_2);
		secondReward = (TextView) tableManagerView
				.findViewById(R.id.textview_2_3);
		thirdName = (TextView) tableManagerView.findViewById(R.id.textview_3_1);
		thirdCoins = (TextView) tableManagerView.findViewById(R.id.textview_3_2);
		thirdReward = (TextView) tableManagerView
				.findViewById(R.id.textview_3_3);
		onceMoreButton = (Button) tableManagerView.findViewById(R.id.once_more);
		onceMoreButton.setOnClickListener(this);
		shareButton = (Button) tableManagerView.findViewById(R.id.share);
		shareButton.setVisibility(View.GONE);
		exitButton = (Button) tableManagerView.findViewById(R.id.exit);
		exitButton.setOnClickListener(this);
		ImageView bgImageView = (ImageView) tableManagerView
				.findViewById(R.id.matchresultid);
		int width = bgImageView.getLayoutParams().width;
		int height = bgImageView.getLayoutParams().height;
		PopupWindow popupWindow = new PopupWindow(tableManagerView, width,
				height, false);
		return popupWindow;
	}

	/** 绑定数据 */
	public void bindData() {
		// Reads places 1, 2 and 3 from the players map; a missing place leaves that row as
		// inflated.
		MatchManager manager = MatchManager.getInstance();

		HashMap players = manager.getPlayers();

		String currency = ((RoomActivity) getActivity()).getResources()
				.getString(R.string.golden_coin);
		rank = manager.getRank();

		RoomPlayer player;
		player = (RoomPlayer) players.get(1);
		if (player != null) {
			Bitmap image = player.getHeadBitmap();
			firstHead.setImageBitmap(image);
			firstName.setText(player.getName());
			firstCoins.setText(manager.getFirstCoins() + currency);
			// Reward and name come from the row whose place equals the rank: rank 2 records the
			// second-place coins and name.
			if (rank == 1) {
				reward = manager.getFirstCoins();
				userName = player.getName();
			}
		}

		player = (RoomPlayer) players.get(2);
		if (player != null) {
			Bitmap image = player.getHeadBitmap();
			secondHead.setImageBitmap(image);
			secondName.setText(player.getName());
			secondCoins.setText(manager.getSecondCoins() + currency);
			if (rank == 2) {
				reward = manager.getSecondCoins();
				userName = player.getName();
			}
		}

		player = (RoomPlayer) players.get(3);
		if (player != null) {
			Bitmap image = player.getHeadBitmap();
			thirdHead.setImageBitmap(image);
			thirdName.setText(player.getName());
			thirdCoins.setText(manager.getThirdCoins() + currency);
			if (rank == 3) {
				reward = manager.getThirdCoins();
				userName = player.getName();
			}
		}
		// The map returned by getPlayers is emptied once the three rows are shown.
		players.clear();

		MatchDetail detail = roomActivity.tableController.info;
		if (detail != null && detail.groups != null && detail.matches != null
				&& detail.tables != null) {
			long fee = manager.getEntranceFee();
			int length = detail.groups.size();
			int index = 0;
			// Same threshold lookup as in BuyChipWindow: with groups [100, 1000] and a fee of
			// 1000, index ends at 2, so tables needs a third entry.
			for (int i = 0; i < length; i++) {
				if (fee >= (Integer) detail.groups.get(i)) {
					++index;
				} else {
					break;
				}
			}
			int multiple = (Integer) detail.tables.get(index);
			if (detail.matches.size() == 3) {
				firstReward.setText(String.valueOf((Integer) detail.matches.get(0)
						* multiple));
				secondReward.setText(String.valueOf((Integer) detail.matches.get(1)
						* multiple));
				thirdReward.setText(String.valueOf((Integer) detail.matches.get(2)
						* multiple));
			}
		}
	}

	// 监听器
	@Override
	public void onClick(View v) {
		if (!AccountUtil.isFastClick()) {
			// The popup closes for every button before the branch runs, so the once-more path
			// opens its next popup after this one is gone.
			close();
			if (v.getId() == R.id.exit) {
				// Exit only calls leaveMatch; unlike the share path, it does not send stand-up or
				// leave-table through exitMatch.
				MatchManager.getInstance().leaveMatch();
			} else if (v == shareButton) {
				if (!canShare()) {
					exitMatch();
				} else {
					Bitmap bitmap = UiUtils.captureBitmap(getPopupWindow().getContentView());
					String str = buildShareText();
					// Dismissing the share dialog leads to exitMatch through ShareDismissListener.
					ShareManager.showShareDialog(getActivity(), str, bitmap, str, false, new ShareDismissListener(this));
				}
			} else if (v == onceMoreButton) {
				// A match status of 0 leaves the current match before a seat is looked for.
				if (MatchManager.getInstance().getMatchStatus() == 0) {
					MatchManager.getInstance().leaveMatch();
				}
				int index = roomActivity.tableController.findEmptySeat();
				// A negative index from findEmptySeat means no free seat, so the table-full alert
				// opens instead of the buy-chip popup.
				if (index < 0) {
					// 133: id of the alert popup
					roomActivity.showPopup(133,
							new AlertPopup(roomActivity,
									roomActivity.getString(R.string.table_full_match),
									null));
				} else {
					// 111: id of the buy-chip popup
					roomActivity
							.showPopup(111,
									new BuyChipWindow(roomActivity, index));
				}
			}
		}
	}
}
