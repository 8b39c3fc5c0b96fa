/*
 * Shows a popup where the player picks one of four buy-in levels, sees the payout for seven card
 * types, browses win records and buys a hand-card bet. createPopupWindow inflates the views,
 * restores the slider from any earlier purchase, binds listeners and then loads data, either from
 * the static caches or through HancardLoadTask. Data flows from loadBuyinData and loadHandcards
 * into lists that refreshViews, updateCardTypeTexts and the record adapter render. The buy-in
 * amount, purchased flag, bought multiplier and checkbox state live in the MessageCenter
 * singleton, which BuyinSeekBarListener updates as well.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.lanveria.message.MessageState;
import com.lanveria.php.JsonHelper;
import com.dorraro.RoomActivity;
import com.dorraro.config.ImageIds;
import com.dorraro.config.MoneyFormat;
import com.dorraro.message.ChatController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandcardPopup extends BasePopup {
	private static final int HELP_REQUEST_CODE = 120;
	private ImageView exitButton;
	private ViewGroup leftLayout, rightLayout;
	private ImageView leftButton, rightButton;
	private TextView leftLabel, rightLabel;
	ImageView firstPointer, secondPointer, thirdPointer, fourthPointer;
	SeekBar chooseBar;
	private ViewGroup descLayout;
	private ListView winRecordList;
	private View recordHeadView;
	private ViewGroup toggleLayout, detailLayout2, detailLayout3;
	private ImageView toggleArrow;
	private TextView recordDesc1, recordDesc2, recordDesc3;
	/**
	 * Holds seven pairs: even indexes show a card type's name and odd indexes show its payout.
	 */
	private TextView[] cardTypeTexts = new TextView[14];
	/**
	 * Amount strings for the four slider stops, in stop order; they stay "0" until loadBuyinData
	 * fills them.
	 */
	private String[] buyinMoneys = { "0", "0", "0", "0" };
	/**
	 * Multiplier for each slider stop, in stop order; loadBuyinData overwrites these, with 1 as
	 * the default for a missing entry.
	 */
	int[] buyinMultipliers = { 1, 2, 5, 10 };
	private TextView[] chooseMoneyTexts = new TextView[4];
	/**
	 * Starts at 2, the first stop, so applyBuyinAmount maps to buyinMoneys[0] before the slider is
	 * touched.
	 */
	int selectedProgress = 2;
	/**
	 * Copied into MessageCenter.boughtMultiplier on purchase, and later used by createPopupWindow
	 * to restore the slider.
	 */
	int selectedMultiplier = 1;
	private ImageView checkMark;
	private ViewGroup checkBoxLayout;
	Button buyButton;
	private ImageView helpButton;
	RoomActivity roomActivity;

	/**
	 * These match the stops used by BuyinSeekBarListener and applyBuyinAmount; changing one means
	 * changing all three.
	 */
	private final int progressLevel1 = 2, progressLevel2 = 35,
			progressLevel3 = 67, progressLevel4 = 98;
	/**
	 * A localized template whose '#' is replaced by the buy-in amount.
	 */
	String buyButtonFormat;
	String winRecordTip;
	LayoutInflater inflater;
	private List buyinTypeList;
	private List winLogList;
	List handcardList;
	private HancardRecordAdapter winRecordAdapter;
	/**
	 * Shared across popup instances; loadDataAndShow reuses them instead of fetching while the
	 * room is exiting.
	 */
	public static JSONArray cachedHandcardList;
	public static JSONObject cachedBuyinConfig;

	public HandcardPopup(RoomActivity hr,
			DialogResultListener dialogResultListener) {
		super(hr, dialogResultListener);
		roomActivity = hr;
		buyButtonFormat = LanveriaApp.getInstance().getString(
				R.string.buy_handcard_btn);
		winRecordTip = LanveriaApp.getInstance().getString(R.string.win_record_tip);
	}

	/**
	 * Builds the HTML for one win-record line: name and nickname, each followed by four
	 * non-breaking spaces, then the win_handcard text with the win value inserted in its own
	 * colour.
	 */
	private String buildRecordHtml(String name, String nameColor, String mnick,
			String mnickColor, String win, String winColor) {
		String wlPattern = LanveriaApp.getInstance().getString(R.string.win_handcard);
		// The resource needs text after its '#', because the split drops trailing empty strings
		// and parts[1] would then be out of range; "won # chips" gives "won " and " chips".
		String[] parts = wlPattern.split("#");
		return "<font color=\"" + nameColor + "\">" + name
				+ "</font>&nbsp;&nbsp;&nbsp;&nbsp;<font color=\"" + mnickColor
				+ "\">" + mnick
				+ "</font>&nbsp;&nbsp;&nbsp;&nbsp;<font color=\"#759AE8\">"
				+ parts[0] + "</font><font color=\"" + winColor + "\">" + win
				+ "</font><font color=\"#759AE8\">" + parts[1] + "</font>";
	}

	/**
	 * Rebuilds handcardList, one map per server entry, with buy and win defaulting to "0"; a null
	 * array leaves the list empty.
	 */
	final void loadHandcards(JSONArray handcards) {
		handcardList = new ArrayList();
		if (handcards != null) {
			for (int i = 0; i < handcards.length(); i++) {
				Map handcard = new HashMap();
				JSONObject JSONObject = JsonHelper.getObject(handcards, i);

				JSONArray numArr = JsonHelper.getArray(JSONObject, "cardValue");
				handcard.put("buy", JsonHelper.getString(JSONObject, "buy", "0"));
				handcard.put("win", JsonHelper.getString(JSONObject, "win", "0"));
				// Card images are set only for exactly two card values, so other entries have no
				// cardType keys.
				if (numArr.length() == 2) {
					handcard.put("cardType1", ImageIds.getCardImage(JsonHelper
							.getInt(numArr, 0, 0)));
					handcard.put("cardType2", ImageIds.getCardImage(JsonHelper
							.getInt(numArr, 1, 0)));
				}
				handcardList.add(handcard);
			}
			Logger.d("handcard", handcardList.size());
		}
	}

	/**
	 * Wraps name and value in separate font tags for Html.fromHtml.
	 */
	final String colorPair(String name, String nameColor, String value,
			String valueColor) {
		return "<font color=\"" + nameColor + "\">" + name
				+ "</font><font color=\"" + valueColor + "\">" + value
				+ "</font>";
	}

	/**
	 * Parses the buy-in configuration into the card-type list, the four stop amounts and
	 * multipliers, and the win log; a null object leaves everything except a fresh empty
	 * buyinTypeList untouched.
	 */
	final void loadBuyinData(JSONObject JSONObject) {
		buyinTypeList = new ArrayList();
		if (JSONObject != null) {

			JSONObject buyinTypeObject = JsonHelper.getObject(JSONObject, "buyinType");

			// Card types are keyed "1" to "7", and seven maps are always added, which satisfies
			// updateCardTypeTexts' size check.
			for (int i = 1; i <= 7; i++) {
				JSONObject buyinType = JsonHelper.getObject(buyinTypeObject, i + "");
				Map buyinTypeMap = new HashMap();
				buyinTypeMap.put("name", JsonHelper.getString(buyinType, "name", ""));
				buyinTypeMap.put("nul", JsonHelper.getString(buyinType, "nul", "0"));
				buyinTypeList.add(buyinTypeMap);
			}
			JSONArray buyinMoneyArr = JsonHelper.getArray(JSONObject, "buyinMoney");
			// Exactly four entries are read to match the four slider stops.
			for (int i = 0; i < 4; i++) {
				buyinMoneys[i] = JsonHelper.getString(buyinMoneyArr, i, "0");
			}
			JSONArray buyinMulArr = JsonHelper.getArray(JSONObject, "buyinMul");
			for (int i = 0; i < 4; i++) {
				buyinMultipliers[i] = JsonHelper.getInt(buyinMulArr, i, 1);
			}
			JSONArray winLogArr = JsonHelper.getArray(JSONObject, "WinLog");
			winLogList = new ArrayList();
			// The log is used only when it has at least three entries, and then only the first
			// three; otherwise winLogList stays empty.
			if (winLogArr.length() >= 3) {
				for (int i = 0; i < 3; i++) {
					Map winLogMap = new HashMap();
					JSONObject winLog = JsonHelper.getObject(winLogArr, i);
					winLogMap.put("name", JsonHelper.getString(winLog, "name", ""));
					winLogMap
							.put("win", JsonHelper.getInt(winLog, "win", 0) + "");
					winLogMap.put("mnick", JsonHelper.getString(winLog, "mnick", ""));
					winLogList.add(winLogMap);
				}
			}
		}
	}

	/**
	 * The popup itself handles clicks through onClick, and only the slider gets a separate
	 * listener.
	 */
	private void bindListeners() {
		exitButton.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);

		checkBoxLayout.setOnClickListener(this);
		toggleLayout.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		helpButton.setOnTouchListener(new TouchFeedbackListener());
		chooseBar.setOnSeekBarChangeListener(new BuyinSeekBarListener(this));
	}

	/**
	 * Inflates the layout, sizes the window for the orientation and looks up every view that later
	 * methods use.
	 */
	private PopupWindow createWindow() {
		inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.handcardpopupwindow, null, false);
		PopupWindow pw = null;
		if (LanveriaApp.isLandscape(roomActivity)) {
			pw = new PopupWindow(v, ScreenUtils.scaleX(767),
					ScreenUtils.scaleY(467), false);
		} else {
			// Portrait uses 467 by 667 design units, with scaleY applied to width and scaleX to
			// height.
			pw = new PopupWindow(v, ScreenUtils.scaleY(467),
					ScreenUtils.scaleX(667), false);
		}
		exitButton = (ImageView) v.findViewById(R.id.exit);
		leftLayout = (ViewGroup) v.findViewById(R.id.left_layout);
		rightLayout = (ViewGroup) v.findViewById(R.id.right_layout);
		leftButton = (ImageView) v.findViewById(R.id.left_btn);
		rightButton = (ImageView) v.findViewById(R.id.right_btn);
		leftLabel = (TextView) v.findViewById(R.id.left_tv);
		rightLabel = (TextView) v.findViewById(R.id.right_tv);
		firstPointer = (ImageView) v.findViewById(R.id.pointer1);
		secondPointer = (ImageView) v.findViewById(R.id.pointer2);
		thirdPointer = (ImageView) v.findViewById(R.id.pointer3);
		fourthPointer = (ImageView) v.findViewById(R.id.pointer4);
		chooseBar = (SeekBar) v.findViewById(R.id.choose_bar);
		descLayout = (ViewGroup) v.findViewById(R.id.des_layout);
		winRecordList = (ListView) v.findViewById(R.id.win_record_list);
		checkMark = (ImageView) v.findViewById(R.id.iv_gou);

		checkBoxLayout = (ViewGroup) v.findViewById(R.id.check_box);

		// The record header is inflated on its own so setupRecordList can attach it to the list.
		recordHeadView = inflater.inflate(R.layout.handcard_record_head, null);
		toggleLayout = (ViewGroup) recordHeadView.findViewById(R.id.layout1);
		toggleArrow = (ImageView) recordHeadView.findViewById(R.id.iv_arrow1);
		detailLayout2 = (ViewGroup) recordHeadView.findViewById(R.id.layout2);
		detailLayout3 = (ViewGroup) recordHeadView.findViewById(R.id.layout3);
		recordDesc1 = (TextView) recordHeadView.findViewById(R.id.tv_des1);
		recordDesc2 = (TextView) recordHeadView.findViewById(R.id.tv_des2);
		recordDesc3 = (TextView) recordHeadView.findViewById(R.id.tv_des3);

		cardTypeTexts[0] = (TextView) v.findViewById(R.id.cardtype_des1);
		cardTypeTexts[1] = (TextView) v.findViewById(R.id.cardtype_value1);
		cardTypeTexts[2] = (TextView) v.findViewById(R.id.cardtype_des2);
		cardTypeTexts[3] = (TextView) v.findViewById(R.id.cardtype_value2);
		cardTypeTexts[4] = (TextView) v.findViewById(R.id.cardtype_des3);
		cardTypeTexts[5] = (TextView) v.findViewById(R.id.cardtype_value3);
		cardTypeTexts[6] = (TextView) v.findViewById(R.id.cardtype_des4);
		cardTypeTexts[7] = (TextView) v.findViewById(R.id.cardtype_value4);
		cardTypeTexts[8] = (TextView) v.findViewById(R.id.cardtype_des5);
		cardTypeTexts[9] = (TextView) v.findViewById(R.id.cardtype_value5);
		cardTypeTexts[10] = (TextView) v.findViewById(R.id.cardtype_des6);
		cardTypeTexts[11] = (TextView) v.findViewById(R.id.cardtype_value6);
		cardTypeTexts[12] = (TextView) v.findViewById(R.id.cardtype_des7);
		cardTypeTexts[13] = (TextView) v.findViewById(R.id.cardtype_value7);
		chooseMoneyTexts[0] = (TextView) v.findViewById(R.id.choose_money1);
		chooseMoneyTexts[1] = (TextView) v.findViewById(R.id.choose_money2);
		chooseMoneyTexts[2] = (TextView) v.findViewById(R.id.choose_money3);
		chooseMoneyTexts[3] = (TextView) v.findViewById(R.id.choose_money4);
		buyButton = (Button) v.findViewById(R.id.btn_buy);
		helpButton = (ImageView) v.findViewById(R.id.iv_help);
		return pw;
	}

	/**
	 * Adds the header before setAdapter, because older ListView versions reject headers added
	 * after an adapter is set; the adapter is built from this popup, so handcardList should be
	 * filled first.
	 */
	final void setupRecordList() {
		winRecordList.addHeaderView(recordHeadView);
		winRecordAdapter = new HancardRecordAdapter(this);
		winRecordList.setAdapter(winRecordAdapter);
	}

	/**
	 * Three states: affordable and already bought shows a grey, unclickable button; affordable and
	 * not bought shows an orange, clickable button with the amount. Unaffordable shows a grey
	 * button with the amount.
	 */
	final void updateBuyButton() {
		if (MessageCenter.getInstance().getMmoney() >= MessageCenter
				.getInstance().buyinAmount) {
			if (MessageCenter.getInstance().isBought()) {
				buyButton.setBackgroundResource(R.drawable.gray_button_9);
				buyButton.setText(R.string.already_buy);
				buyButton.setClickable(false);
			} else {
				buyButton.setBackgroundResource(R.drawable.orange_button_9);
				buyButton.setClickable(true);
				if(LanveriaApp.getLoginMethod() == LoginType.FB_ID || LanveriaApp.getLoginMethod() == LoginType.FB_VN){
					buyButton.setText(buyButtonFormat.replace("#", MoneyFormat
							.format(MessageCenter.getInstance().buyinAmount)));
				}else{
					buyButton.setText(buyButtonFormat.replace("#", MessageCenter
							.getInstance().buyinAmount + ""));
				}
			}
		} else {
			// Clickability is not changed here, and onClick repeats the money check when the
			// button is tapped.
			buyButton.setBackgroundResource(R.drawable.gray_button_9);
			if(LanveriaApp.getLoginMethod() == LoginType.FB_ID || LanveriaApp.getLoginMethod() == LoginType.FB_VN){
				buyButton.setText(buyButtonFormat.replace("#", MoneyFormat
						.format(MessageCenter.getInstance().buyinAmount)));
			}else{
				buyButton.setText(buyButtonFormat.replace("#", MessageCenter
					.getInstance().buyinAmount + ""));
			}
		}
	}

	/**
	 * Maps the current stop to its amount string, so 35 gives buyinMoneys[1].
	 */
	final void applyBuyinAmount() {
		switch (selectedProgress) {
		case 2:
			MessageCenter.getInstance().buyinAmount = ScreenUtils
					.getLong(buyinMoneys[0]);
			break;
		case 35:
			MessageCenter.getInstance().buyinAmount = ScreenUtils
					.getLong(buyinMoneys[1]);
			break;
		case 67:
			MessageCenter.getInstance().buyinAmount = ScreenUtils
					.getLong(buyinMoneys[2]);
			break;
		case 98:
			MessageCenter.getInstance().buyinAmount = ScreenUtils
					.getLong(buyinMoneys[3]);
			break;
		// Any non-stop progress falls back to the first stop's amount.
		default:
			MessageCenter.getInstance().buyinAmount = ScreenUtils
					.getLong(buyinMoneys[0]);
			break;
		}
	}

	private void loadDataAndShow() {
		// The cached path runs synchronously only when the room is exiting and both caches exist.
		// loadBuyinData must precede refreshViews, which reads winLogList.
		if (roomActivity.exiting && cachedBuyinConfig != null && cachedHandcardList != null) {
			loadBuyinData(cachedBuyinConfig);
			refreshViews();
			loadHandcards(cachedHandcardList);
			setupRecordList();
		} else {
			// Otherwise HancardLoadTask fetches the data while a loading message is shown.
			SyncTaskLauncher
					.start(roomActivity, LanveriaApp.getInstance().getString(
							R.string.market_geting_data), true,
							new HancardLoadTask(this));
		}
	}

	/**
	 * Replaces the provisional buy-in with the configured amount for the current stop, then
	 * redraws the button, payouts, stop labels and win records.
	 */
	final void refreshViews() {
		applyBuyinAmount();
		if (!MessageCenter.getInstance().isBought()) {
			if(LanveriaApp.getLoginMethod() == LoginType.FB_ID || LanveriaApp.getLoginMethod() == LoginType.FB_VN){
				buyButton.setText(buyButtonFormat.replace("#", MoneyFormat
						.format(MessageCenter.getInstance().buyinAmount)));
			}else{
				buyButton.setText(buyButtonFormat.replace("#", MessageCenter
						.getInstance().buyinAmount + ""));
			}
		}
		this.updateCardTypeTexts();
		// Labels under the four stops show each amount prefixed with "$".
		for (int i = 0; i < 4; i++) {
			if(LanveriaApp.getLoginMethod() == LoginType.FB_ID || LanveriaApp.getLoginMethod() == LoginType.FB_VN){
				chooseMoneyTexts[i]
						.setText("$"
								+ (MoneyFormat
										.format(ScreenUtils.getLong(buyinMoneys[i]))));
			}else{
				chooseMoneyTexts[i]
					.setText("$"
							+ (ScreenUtils.getLong(buyinMoneys[i])));
			}
		}
		// With three records all lines are filled; with one or two, only the first one or two
		// lines are, and the others keep their layout text.
		if (winLogList.size() >= 3) {
			Map s = (Map) winLogList.get(0);
			recordDesc1.setText(Html.fromHtml(buildRecordHtml(
					(String) s.get("name"), "#FFFFFF", (String) s.get("mnick"),
					"#FFFFFF", (String) s.get("win") + "", "#FFDE4B")));
			s = (Map) winLogList.get(1);

			recordDesc2.setText(Html.fromHtml(buildRecordHtml(
					(String) s.get("name"), "#FFFFFF", (String) s.get("mnick"),
					"#FFFFFF", (String) s.get("win") + "", "#FFDE4B")));
			s = (Map) winLogList.get(2);

			recordDesc3.setText(Html.fromHtml(buildRecordHtml(
					(String) s.get("name"), "#FFFFFF", (String) s.get("mnick"),
					"#FFFFFF", (String) s.get("win") + "", "#FFDE4B")));
		} else if (winLogList.size() > 0) {
			Map s = (Map) winLogList.get(0);
			recordDesc1.setText(Html.fromHtml(buildRecordHtml(
					(String) s.get("name"), "#FFFFFF", (String) s.get("mnick"),
					"#FFFFFF", (String) s.get("win") + "", "#FFDE4B")));
			if (winLogList.size() == 2) {
				s = (Map) winLogList.get(1);
				recordDesc2.setText(Html.fromHtml(buildRecordHtml(
						(String) s.get("name"), "#FFFFFF", (String) s
								.get("mnick"), "#FFFFFF", (String) s.get("win")
								+ "", "#FFDE4B")));
			}

		}
		// The buy-in may have changed above, so the button's colour and clickability follow it.
		updateBuyButton();
	}

	/**
	 * Each payout is the buy-in amount times the type's "nul" value; for example, an amount of 100
	 * and nul "5" shows "$500".
	 */
	final void updateCardTypeTexts() {
		// Nothing is written until loadBuyinData has produced exactly seven types.
		if (buyinTypeList != null && buyinTypeList.size() == 7) {
			for (int i = 0; i < 7; i++) {
				cardTypeTexts[i * 2].setText((String) ((Map) buyinTypeList
						.get(i)).get("name"));
				if(LanveriaApp.getLoginMethod() == LoginType.FB_ID || LanveriaApp.getLoginMethod() == LoginType.FB_VN){
					cardTypeTexts[i * 2 + 1]
							.setText("$"
									+ (MoneyFormat.format(MessageCenter
											.getInstance().buyinAmount
											* ScreenUtils
													.getInt((String) ((Map) buyinTypeList
															.get(i)).get("nul")))));
				}else{
					cardTypeTexts[i * 2 + 1]
						.setText("$"
								+ (MessageCenter
										.getInstance().buyinAmount
										* ScreenUtils
												.getInt((String) ((Map) buyinTypeList
														.get(i)).get("nul"))));
				}
			}
		}
	}

	/**
	 * createWindow must run first, since every step below uses the views it assigns.
	 */
	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow pw = createWindow();
		if (MessageCenter.getInstance().checkBoxChecked) {
			checkMark.setVisibility(View.VISIBLE);
		} else {
			checkMark.setVisibility(View.GONE);
		}
		// Without a purchase the amount starts at the table blind, and refreshViews later replaces
		// it with the configured stop amount.
		if (!MessageCenter.getInstance().isBought()) {
			MessageCenter
					.getInstance().buyinAmount = ChatController
					.getInstance().getBlind();
		} else {
			// After a purchase the slider returns to the bought level by matching boughtMultiplier
			// against 1, 2, 5 and 10; other values go to the first stop.
			switch (MessageCenter.getInstance().boughtMultiplier) {
			case 1:
				chooseBar.setProgress(progressLevel1);
				selectedProgress = 2;
				firstPointer.setVisibility(View.VISIBLE);
				secondPointer.setVisibility(View.GONE);
				thirdPointer.setVisibility(View.GONE);
				fourthPointer.setVisibility(View.GONE);
				break;
			case 2:
				chooseBar.setProgress(progressLevel2);
				selectedProgress = 35;
				firstPointer.setVisibility(View.GONE);
				secondPointer.setVisibility(View.VISIBLE);
				thirdPointer.setVisibility(View.GONE);
				fourthPointer.setVisibility(View.GONE);
				break;
			case 5:
				chooseBar.setProgress(progressLevel3);
				selectedProgress = 67;
				firstPointer.setVisibility(View.GONE);
				secondPointer.setVisibility(View.GONE);
				thirdPointer.setVisibility(View.VISIBLE);
				fourthPointer.setVisibility(View.GONE);
				break;
			case 10:
				chooseBar.setProgress(progressLevel4);
				selectedProgress = 98;
				firstPointer.setVisibility(View.GONE);
				secondPointer.setVisibility(View.GONE);
				thirdPointer.setVisibility(View.GONE);
				fourthPointer.setVisibility(View.VISIBLE);
				break;
			default:
				chooseBar.setProgress(progressLevel1);
				selectedProgress = 2;
				firstPointer.setVisibility(View.VISIBLE);
				secondPointer.setVisibility(View.GONE);
				thirdPointer.setVisibility(View.GONE);
				fourthPointer.setVisibility(View.GONE);
				break;
			}
			updateCardTypeTexts();
		}
		// The listener is bound only after the slider is positioned, so the pointers and
		// selectedProgress above are set directly rather than through BuyinSeekBarListener.
		bindListeners();
		updateBuyButton();
		loadDataAndShow();
		return pw;
	}

	@Override
	public void onShow() {
	}

	/**
	 * Handles every view this popup is registered on.
	 */
	@Override
	public void onClick(View v) {
		// Taps that come too quickly after a previous one are dropped.
		if (AccountUtil.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.exit:
			close();
			break;
		// The two tabs switch between the card-type description and the win-record list,
		// highlighting the active label.
		case R.id.left_layout:
			leftButton.setVisibility(View.VISIBLE);
			leftLabel.setTextColor(Color.parseColor("#FFFFFF"));
			rightButton.setVisibility(View.GONE);
			rightLabel.setTextColor(Color.parseColor("#693AC4"));
			descLayout.setVisibility(View.VISIBLE);
			winRecordList.setVisibility(View.GONE);
			break;

		case R.id.right_layout:
			rightButton.setVisibility(View.VISIBLE);
			rightLabel.setTextColor(Color.parseColor("#FFFFFF"));
			leftButton.setVisibility(View.GONE);
			leftLabel.setTextColor(Color.parseColor("#693AC4"));
			winRecordList.setVisibility(View.VISIBLE);
			descLayout.setVisibility(View.GONE);
			break;

		// Toggles the checkbox and stores the state in MessageCenter, where createPopupWindow
		// reads it back.
		case R.id.check_box:
			if (checkMark.getVisibility() == View.VISIBLE) {
				checkMark.setVisibility(View.INVISIBLE);
				MessageCenter.getInstance().checkBoxChecked = false;
			} else {
				checkMark.setVisibility(View.VISIBLE);
				MessageCenter.getInstance().checkBoxChecked = true;
			}
			break;
		// The header row expands or collapses the second and third record details together.
		case R.id.layout1:
			if (detailLayout2.getVisibility() == View.GONE) {
				detailLayout2.setVisibility(View.VISIBLE);
				detailLayout3.setVisibility(View.VISIBLE);
				toggleArrow.setBackgroundResource(R.drawable.handcard_down_arrow);
			} else {
				detailLayout2.setVisibility(View.GONE);
				detailLayout3.setVisibility(View.GONE);
				toggleArrow.setBackgroundResource(R.drawable.handcard_right_arrow);
			}
			break;
		// Buying needs enough money for the current amount; if short, a toast is shown and the
		// popup stays open.
		case R.id.btn_buy:
			if (MessageCenter.getInstance().getMmoney() >= MessageCenter
					.getInstance().buyinAmount) {
				// The popup closes before the blind check, so a refused purchase still closes it.
				close();
				// The purchase counts only when the blind reaches MessageState's count; it then
				// records the amount and multiplier and highlights the room's hand-card button.
				if (ChatController.getInstance()
						.getBlind() >= MessageState.getInstance()
						.getCount()) {
					roomActivity.handCardButton
							.setBackgroundResource(R.drawable.handcard_sel);
					MessageCenter.getInstance().setBought(true);
					MessageCenter
							.getInstance().boughtAmount = MessageCenter
							.getInstance().buyinAmount;
					MessageCenter
							.getInstance().boughtMultiplier = selectedMultiplier;
					LanveriaApp.getInstance().showToast(LanveriaApp.getInstance().getString(R.string.hand_card_notify6));
				} else {
					// Otherwise the toast shows smallblind_tip with the required count in place of
					// '#'.
					LanveriaApp
							.getInstance()
							.showToast(
									LanveriaApp
											.getInstance()
											.getString(
													R.string.smallblind_tip)
											.replace(
													"#",
													MessageState
															.getInstance()
															.getCount() + ""));
				}
			} else {
				LanveriaApp.getInstance().showToast(roomActivity.getResources().getString(R.string.hand_card_notify8));
			}
			break;
		// Opens the help text in an AlertPopup under request code 120.
		case R.id.iv_help:
			roomActivity.showPopup(
					HELP_REQUEST_CODE,
					new AlertPopup(
							roomActivity,
							LanveriaApp.getInstance().getString(
									R.string.handcard_help_title),
									LanveriaApp.getInstance().getString(
											R.string.handcard_help_content),
									null));
			break;
		default:
			break;
		}
	}

}
