/*
 * Shows the sign-up popup for joining a match at one seat, and holds the match settings fetched
 * from the server. createPopupWindow builds the view in createWindow, fills it in bindData from
 * MatchManager and the table's MatchDetail, then wires the cancel and join buttons in
 * bindListeners. Separately, loadConfig starts a ConfigTask whose background work calls
 * parseConfig, which replaces the config field with the lists read from the reply.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.BasePopup;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.UiUtils;
import com.lanveria.entity.match.MatchDetail;
import com.dorraro.RoomActivity;
import com.dorraro.config.MoneyFormat;
import com.dorraro.message.MatchManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 报名弹框
public class BuyChipWindow extends BasePopup {

	private final int maxChips = 4;
	private TextView firstPrize;
	private TextView secondPrize;
	private TextView thirdPrize;
	private TextView firstCurrency;
	private TextView secondCurrency;
	private TextView thirdCurrency;
	private TextView entranceFee;
	private TextView serviceFee;
	private TextView holdMoney;

	private Button cancelButton;
	private Button joinButton;
	/**
	 * Package-private so JoinClickListener can make it visible when the player's money does not
	 * exceed the fees.
	 */
	TextView tips;

	private RoomActivity roomActivity;
	int seatIndex;
	/**
	 * Null until parseConfig first runs; each call swaps in a new MatchConfig, even if parsing
	 * then fails.
	 */
	public MatchConfig config;


	public BuyChipWindow(RoomActivity activity, int index) {
		super(activity, null);
		roomActivity = activity;
		seatIndex = index;
	}

	@Override
	public void onClose() {

	}

	public PopupWindow createWindow() {
		LayoutInflater inflater = (LayoutInflater) ((RoomActivity) getActivity())
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View menuView = inflater.inflate(
				R.layout.matchroombuychipwindow_new, null);

		firstPrize = (TextView) menuView.findViewById(R.id.first);
		secondPrize = (TextView) menuView.findViewById(R.id.second);
		thirdPrize = (TextView) menuView.findViewById(R.id.third);

		firstCurrency = (TextView) menuView.findViewById(R.id.firstCurrency);
		secondCurrency = (TextView) menuView.findViewById(R.id.secondCurrency);
		thirdCurrency = (TextView) menuView.findViewById(R.id.thirdCurrency);
		entranceFee = (TextView) menuView.findViewById(R.id.entranceFee);
		serviceFee = (TextView) menuView.findViewById(R.id.serviceFee);
		holdMoney = (TextView) menuView.findViewById(R.id.holdMoney);
		tips = (TextView) menuView.findViewById(R.id.tips);
		cancelButton = (Button) menuView.findViewById(R.id.cancelButton);
		joinButton = (Button) menuView.findViewById(R.id.joinButton);
		int width = UiUtils.getDimen(R.dimen.layout_matchroombuychip_width);
		int height = UiUtils.getDimen(R.dimen.layout_matchroombuychip_height);
		PopupWindow popupWindow = new PopupWindow(menuView, width, height,
				false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		menuView.setFocusableInTouchMode(true);

		return popupWindow;
	}

	public void bindData() {
		MatchManager manager = MatchManager.getInstance();
		String currency = ((RoomActivity) getActivity()).getResources()
				.getString(R.string.match_sitdown_2);
		// Prize amounts are filled only when the table info and all three of its lists are
		// present; otherwise those fields keep their layout text.
		MatchDetail detail = roomActivity.tableController.info;
		if (detail != null && detail.groups != null && detail.matches != null
				&& detail.tables != null) {
			long fee = manager.getEntranceFee();
			int length = detail.groups.size();
			int index = 0;
			// Counts the thresholds in groups that the fee meets, stopping at the first it misses:
			// with groups [100, 1000] and a fee of 500, index ends at 1.
			for (int i = 0; i < length; i++) {
				if (fee >= (Integer) detail.groups.get(i)) {
					++index;
				} else {
					break;
				}
			}
			// index can reach groups.size() when the fee meets every threshold, so tables needs
			// one more entry than groups; with tables [1, 2, 5] and index 1, multiple is 2.
			int multiple = (Integer) detail.tables.get(index);
			// Each prize is a base amount from matches times the multiple, e.g. 300 × 2 shows 600;
			// any count other than three leaves all prize fields unchanged.
			if (detail.matches.size() == 3) {
				firstPrize.setText(String.valueOf((Integer) detail.matches.get(0)
						* multiple));
				secondPrize.setText(String.valueOf((Integer) detail.matches.get(1)
						* multiple));
				thirdPrize.setText(String.valueOf((Integer) detail.matches.get(2)
						* multiple));
			}
		}

		firstCurrency
				.setText(MoneyFormat.format(manager.getFirstCoins()) + " " + currency);
		secondCurrency.setText(MoneyFormat.format(manager.getSecondCoins()) + " "
				+ currency);
		thirdCurrency
				.setText(MoneyFormat.format(manager.getThirdCoins()) + " " + currency);
		entranceFee.setText(" " + MoneyFormat.format(manager.getEntranceFee()));
		serviceFee.setText(" " + MoneyFormat.format(manager.getServiceFee()));
		holdMoney.setText(" $" + AppConfig.formatWithCommas(manager.getHoldMoney()));
	}

	public void bindListeners() {
		cancelButton.setOnTouchListener(new TouchFeedbackListener());
		cancelButton.setOnClickListener(new CancelClickListener(this));
		joinButton.setOnTouchListener(new TouchFeedbackListener());
		joinButton.setOnClickListener(new JoinClickListener(this));
	}

	/**
	 * Order matters: bindData and bindListeners use the views that createWindow looks up.
	 */
	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow window = createWindow();
		bindData();
		bindListeners();
		return window;
	}


	/**
	 * Returns true when ret.info is present and every listed value parses as an integer; a missing
	 * config object still counts as success and leaves all three lists null.
	 */
	final boolean parseConfig(String json) {
		boolean success = false;

		try {
			config = new MatchConfig(this);

			JSONObject root = new JSONObject(json);
			JSONObject ret = root.getJSONObject("ret");
			JSONObject info = ret.getJSONObject("info");
			JSONObject jsonObject = info.optJSONObject("config");

			if (jsonObject != null) {
				JSONArray interval = jsonObject.optJSONArray("interval");

				if (interval != null) {
					config.intervals = new ArrayList();
					int length = interval.length();

					for (int i = 0; i < length; ++i) {
						// Values are read as strings and then parsed, so both numbers and numeric
						// strings are accepted; anything else throws, aborts the whole parse and
						// leaves config partly filled.
						config.intervals.add(Integer.valueOf(interval
								.getString(i)));
					}
				}

				JSONArray base = jsonObject.optJSONArray("base");

				if (base != null) {
					config.baseChips = new ArrayList();
					int length = base.length();

					for (int i = 0; i < length; ++i) {
						config.baseChips.add(Integer.valueOf(base.getString(i)));
					}
				}

				JSONArray mutiple = jsonObject.optJSONArray("multiple");

				if (mutiple != null) {
					config.multiples = new ArrayList();
					int length = mutiple.length();

					for (int i = 0; i < length; ++i) {
						config.multiples.add(Integer.valueOf(mutiple
								.getString(i)));
					}
				}
			}

			success = true;
		} catch (Exception e) {
			Logger.error(this, e);
		}

		return success;
	}

	/**
	 * Runs ConfigTask through SyncTaskLauncher against the room activity; the callback is
	 * dispatched only if both the request and parseConfig succeed.
	 */
	public void loadConfig(ServiceCallback callback) {
		SyncTaskLauncher.start(roomActivity, null, false, new ConfigTask(this,
				callback));
	}
}
