/*
 * Builds and drives a popup for consecutive-login rewards that turns into a registration-gift view
 * when the hall's popupType is 1. createPopupWindow first inflates the layout and looks up the
 * views, then bindData fills them from the hall activity's dailyLoginInfo list, regGiftInfo map
 * and regGiftStatusList, then bindListeners routes clicks to onClick, so the three must run in
 * that order. Clicks start a PhoneContinuousTask or a RegGiftsTask; those tasks call parseResult
 * or parseStatus on their worker thread, which store the server's number in the shared
 * responseResult field that AwardCallback or GiftStartCallback read once the response is
 * dispatched. giftState and awardAmount carry what bindData found into the click handlers and
 * callbacks.
 */
package com.solratro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.AppStartup;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.share.ShareManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 连续登陆窗口
 */
public class DailyLoginWindow extends BasePopup {

	private View popupView;
	/**
	 * Six day labels; index i pairs with dailyLoginInfo entry i and with the a_1day to a_6days
	 * background for that day.
	 */
	private TextView[] dayTexts = new TextView[6];
	private ImageView awardIcon;
	private TextView taskContentText;
	Button getAwardButton;
	Button goTaskButton;
	private ImageView closeButton = null;
	/**
	 * Written by parseResult from ret.result or by parseStatus from ret.status, then read by the
	 * callbacks; both tasks share this one field.
	 */
	int responseResult;
	private TextView taskCountText;
	/**
	 * Text after the last '+' in the current day's reward entry; AwardCallback shows it and adds
	 * it to the coin total.
	 */
	String awardAmount;
	private com.lanveria.common.utils.BackgroundHelper imageHelper = new com.lanveria.common.utils.BackgroundHelper();
	private TextView taskTitleText;
	ImageView newAwardIcon;
	private ImageView newLightBg;
	/**
	 * 1 when bindData finds a claimable registration gift, 0 otherwise; GiftStartCallback clears
	 * it after a successful claim, and it decides what go_task and close do.
	 */
	int giftState;
	/**
	 * Current day index from dailyLoginInfo entry 6, capped at 5 so it always selects one of the
	 * six reward entries.
	 */
	private int day;
	HallActivity hallActivity;

	public DailyLoginWindow(HallActivity hallActivity,
			com.lanveria.common.DialogResultListener listener) {
		super(hallActivity, listener);
		this.hallActivity = hallActivity;
	}

	/**
	 * Called from PhoneContinuousTask only after a transport success. If ret has no result key,
	 * the JSONException is logged and recorded on the response as an error, and responseResult
	 * keeps its previous value.
	 */
	final void parseResult(com.lanveria.php.PhpResponse response) {
		JSONObject json = JsonHelper.getObject(response.data, "ret");
		try {
			responseResult = (Integer) json.get("result");
		} catch (JSONException e) {
			Logger.error(this, e);
			response.setError(AppStartup.getTag() + " parse ret");
		}
	}
	
	/**
	 * Same as parseResult but reads ret.status; RegGiftsTask uses it, so GiftStartCallback sees
	 * the status value in responseResult.
	 */
	final void parseStatus(com.lanveria.php.PhpResponse response) {
		JSONObject json = JsonHelper.getObject(response.data, "ret");
		try {
			responseResult = (Integer) json.get("status");
		} catch (JSONException e) {
			Logger.error(this, e);
			response.setError(AppStartup.getTag() + " parse ret");
		}
	}

	/**
	 * Labels up to and including index i get full colour and the rest greyscale: i = 2 colours
	 * days 1 to 3 and greys days 4 to 6; a negative i greys all six and any i of 5 or more colours
	 * all six. A new filter is built from the matrix after each saturation change.
	 */
	private void updateDayColors(int i) {
		ColorMatrix colorMatrix = new ColorMatrix();
		if (i >= 0) {
			colorMatrix.setSaturation(1);
		} else {
			colorMatrix.setSaturation(0);
		}
		ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
		imageHelper.setBackground(dayTexts[0], R.drawable.a_1day, colorMatrixFilter);
		if (i >= 1) {
			colorMatrix.setSaturation(1);
		} else {
			colorMatrix.setSaturation(0);
		}
		colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
		imageHelper.setBackground(dayTexts[1], R.drawable.a_2days, colorMatrixFilter);
		if (i >= 2) {
			colorMatrix.setSaturation(1);
		} else {
			colorMatrix.setSaturation(0);
		}
		colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
		imageHelper.setBackground(dayTexts[2], R.drawable.a_3days, colorMatrixFilter);
		if (i >= 3) {
			colorMatrix.setSaturation(1);
		} else {
			colorMatrix.setSaturation(0);
		}
		colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
		imageHelper.setBackground(dayTexts[3], R.drawable.a_4days, colorMatrixFilter);
		if (i >= 4) {
			colorMatrix.setSaturation(1);
		} else {
			colorMatrix.setSaturation(0);
		}
		colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
		imageHelper.setBackground(dayTexts[4], R.drawable.a_5days, colorMatrixFilter);
		if (i >= 5) {
			colorMatrix.setSaturation(1);
		} else {
			colorMatrix.setSaturation(0);
		}
		colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
		imageHelper.setBackground(dayTexts[5], R.drawable.a_6days, colorMatrixFilter);
	}

	/**
	 * Fills the share template's placeholders with the hashtag, the one-based day (day 0 shows as
	 * 1), that day's reward entry and the share URL; it relies on bindData having set day.
	 */
	private String buildShareText() {
		return hallActivity.getString(R.string.share_dailyward)
				.replace("${top_word}", ShareManager.getHashTag())
				.replace("${day}", (day + 1) + "")
				.replace("${chips}", hallActivity.dailyLoginInfo.get(day))
				.replace("${link}", ShareManager.getShareUrl());
	}
	
	/**
	 * Receives the gift image after an async load; a null bitmap falls back to the mystery_gift
	 * drawable, and a failed load leaves whatever bindData already set.
	 */
	private class GiftImageCallback implements com.lanveria.common.utils.BitmapCallback {

		@Override
		public void onBitmapLoaded(Bitmap bitmap) {
			if (bitmap != null) {
				newAwardIcon.setImageBitmap(bitmap);
			} else {
				newAwardIcon.setImageResource(R.drawable.mystery_gift);
			}
		}

		@Override
		public void onLoadFailed() {

		}

	}

	/**
	 * The task fills responseResult from ret.result and then dispatches its response to callback
	 * unless the hall activity is finishing.
	 */
	private void requestAward(com.lanveria.ServiceCallback callback) {
		SyncTaskLauncher.start(hallActivity, "", false,
				new PhoneContinuousTask(this, callback));
	}

	/**
	 * Same flow as requestAward, but the result comes from ret.status.
	 */
	private void requestGiftStart(com.lanveria.ServiceCallback callback) {
		SyncTaskLauncher.start(hallActivity, "", false,
				new RegGiftsTask(this, callback));
	}

	@Override
	public PopupWindow createPopupWindow() {
		// The views must exist before bindData and bindListeners touch them, so the window is
		// built first.
		PopupWindow popupWindow = createWindow();
		bindData();
		bindListeners();
		return popupWindow;
	}

	public PopupWindow createWindow() {
		popupView = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dailylogin_new, null, false);
		dayTexts[0] = (TextView) popupView.findViewById(R.id.day_1);
		dayTexts[1] = (TextView) popupView.findViewById(R.id.day_2);
		dayTexts[2] = (TextView) popupView.findViewById(R.id.day_3);
		dayTexts[3] = (TextView) popupView.findViewById(R.id.day_4);
		dayTexts[4] = (TextView) popupView.findViewById(R.id.day_5);
		dayTexts[5] = (TextView) popupView.findViewById(R.id.day_6);
		getAwardButton = (Button) popupView.findViewById(R.id.get_award);
		closeButton = (ImageView) popupView.findViewById(R.id.task_close);
		taskTitleText = (TextView) popupView.findViewById(R.id.s_task_title);
		taskContentText = (TextView) popupView.findViewById(R.id.s_task_cont);
		goTaskButton = (Button) popupView.findViewById(R.id.go_task);
		taskCountText = (TextView) popupView.findViewById(R.id.s_task);
		awardIcon = (ImageView) popupView.findViewById(R.id.award_icon);
		newAwardIcon = (ImageView) popupView.findViewById(R.id.new_award_icon);
		newLightBg = (ImageView) popupView.findViewById(R.id.new_light_bg);

		// Size 625 by 440 goes through ScreenUtils scaling; the final false makes the window
		// unfocusable.
		return new PopupWindow(popupView,
				com.lanveria.common.utils.ScreenUtils.scaleX(625),
				com.lanveria.common.utils.ScreenUtils.scaleY(440), false);

	}

	public void bindData() {
		// Indices 0 to 9 are read below, so nothing is bound unless the list has at least ten
		// entries.
		if (hallActivity.dailyLoginInfo.size() >= 10) {
			// For these login methods each label shows the amount after '+' in thousands with
			// integer division: "+5000" becomes "5k" and "+1500" becomes "1k". An entry without
			// '+' or with a non-numeric amount throws, is caught, and that label is left
			// unchanged.
			switch (LanveriaApp.getLoginMethod()) {
			case FB_ID:
			case FB_VN:
			case GREE_JP:
			case GREE_EN:
				String str;
				for (int i = 0; i <= 5; i++) {
					try {
						// 以千为单位显示“+”后的金额
						str = hallActivity.dailyLoginInfo.get(i).split("[+]")[1];
						str = String.valueOf(Integer.parseInt(str) / 1000);
						str = new StringBuilder(str).append("k").toString();
						dayTexts[i].setText(str);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			// Every other login method shows the raw entries as they are.
			default:
				dayTexts[0].setText(hallActivity.dailyLoginInfo.get(0));
				dayTexts[1].setText(hallActivity.dailyLoginInfo.get(1));
				dayTexts[2].setText(hallActivity.dailyLoginInfo.get(2));
				dayTexts[3].setText(hallActivity.dailyLoginInfo.get(3));
				dayTexts[4].setText(hallActivity.dailyLoginInfo.get(4));
				dayTexts[5].setText(hallActivity.dailyLoginInfo.get(5));
				break;
			}
			// Entry 6 drives both the day colours and, once capped, the reward chosen for
			// awardAmount.
			updateDayColors(ScreenUtils.getInt(hallActivity.dailyLoginInfo.get(6)));
			day = ScreenUtils.getInt(hallActivity.dailyLoginInfo.get(6));
			if (day >= 5) {
				day = 5;
			}
			// Splitting on '+' and taking the last piece turns "+3000" into "3000", while an entry
			// without '+' is used whole.
			String str = hallActivity.dailyLoginInfo.get(day);
			String[] strs = str.split("\\+");
			awardAmount = strs[strs.length - 1];
			// Entry 8 is shown followed by the currency name, and entry 7 becomes the task
			// description.
			taskCountText
					.setText(new StringBuilder(String.valueOf(hallActivity.dailyLoginInfo
							.get(8))).append(" ")
							.append(LanveriaApp.getInstance().getString(R.string.tool_pay_yxb)).toString());
			taskContentText.setText(hallActivity.dailyLoginInfo.get(7));
			TextView textView = (TextView) popupView
					.findViewById(R.id.bottom_tips);
			// The tip replaces '#' with day 6's entry stripped of '+', so "+10000" becomes
			// "10000".
			textView.setText(LanveriaApp.getInstance().getString(R.string.task_tips).replace("#",
					hallActivity.dailyLoginInfo.get(5).replace("+", "")));
			// Entry 9 equal to "1" marks the task as done, so the go-task button is disabled,
			// greyed and relabelled.
			if ("1".equals(new StringBuilder(String.valueOf(hallActivity.dailyLoginInfo.get(9))).toString())) {
				goTaskButton.setEnabled(false);
				goTaskButton.setBackgroundResource(R.drawable.gray_button_9);
				goTaskButton.setText(hallActivity.getString(R.string.complete));
			}
			// The reminder check mark follows the saved preference and is shown when nothing is
			// stored; toggleTomorrowTips keeps the view and the preference in step.
			popupView
					.findViewById(R.id.tomo_gou)
					.setVisibility(
							PrefsCache.getBoolean("tomorrowtips",
									Boolean.valueOf(true)) ? View.VISIBLE
									: View.INVISIBLE);
			// popupType 1 reuses the window for the registration gift: the gift image replaces the
			// award icon, the coin line is blanked and go_task becomes a start-game button.
			if (hallActivity.popupType == 1) {
				awardIcon.setVisibility(View.GONE);
				newAwardIcon.setVisibility(View.VISIBLE);
				newLightBg.setVisibility(View.VISIBLE);
				taskCountText.setText("");
				goTaskButton.setText(R.string.statrt_game);

				// An empty gift name keeps the default gift title, and an empty description keeps
				// the task text set above.
				if (!hallActivity.regGiftInfo.get("regGiftName").equals("")) {
					taskTitleText.setText(hallActivity.regGiftInfo.get("regGiftName"));
				} else {
					taskTitleText.setText(R.string.giftbag_title);
				}
				if (!hallActivity.regGiftInfo.get("regGiftDesc").equals("")) {
					taskContentText.setText(hallActivity.regGiftInfo.get("regGiftDesc"));
				}
				//判断是否可领取，按钮是否可用
				for (int i = 0; i < hallActivity.regGiftStatusList.size(); i++) {
					Map<String, Integer> map = hallActivity.regGiftStatusList.get(i);
					if (map.get(String.valueOf(i + 2)) == 3) {
						goTaskButton.setText(R.string.getable);
						giftState = 1;
						break;
					}
				}
				// When no bitmap comes back at once, the placeholder shows until GiftImageCallback
				// delivers the image.
				Bitmap bitmap = PrefsCache.loadBitmapAsync(
						hallActivity.regGiftInfo.get("regGiftImg"), new GiftImageCallback());
				if (bitmap != null) {
					newAwardIcon.setImageBitmap(bitmap);
				} else {
					newAwardIcon.setImageResource(R.drawable.mystery_gift);
				}
				
			}
		}
	}

	/**
	 * Every clickable view sends clicks to this popup's onClick, and both buttons also get touch
	 * feedback.
	 */
	public void bindListeners() {
		getAwardButton
				.setOnTouchListener(new com.lanveria.common.TouchFeedbackListener());
		getAwardButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		goTaskButton
				.setOnTouchListener(new com.lanveria.common.TouchFeedbackListener());
		goTaskButton.setOnClickListener(this);
		popupView.findViewById(R.id.tomo_click).setOnClickListener(this);
	}
	
	/**
	 * Handles the award response. In reset, responseResult 1 adds awardAmount to the stored coins
	 * (1000 plus "500" gives 1500), refreshes the hall's coin view and disables the claim button
	 * with the got-prize text; any other value and the remaining methods show an error banner,
	 * with raw content shown only in debug mode.
	 */
	private class AwardCallback implements com.lanveria.ServiceCallback {

		@Override
		public void onFailure(int errorCode, String desc) {
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
		}

		@Override
		public void reset() {
			if (responseResult == 1) {
				MessageCenter.getInstance().setAwardFlag(1);
				LanveriaApp.getInstance().showBurstToast(
						awardAmount + hallActivity.getString(R.string.tool_pay_yxb));
				MessageCenter.getInstance().setMmoney(
						MessageCenter.getInstance().getMmoney()
								+ ScreenUtils.getInt(awardAmount));
				hallActivity.updateCoinView(MessageCenter.getInstance().getMmoney());
				getAwardButton.setText(hallActivity.getString(R.string.got_prize));
				getAwardButton.setBackgroundResource(R.drawable.gray_button_9);
				getAwardButton.setEnabled(false);
			} else {
				LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.fail));
			}
		}

		@Override
		public void remove2(String errorTips) {
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.json_err));
		}

		@Override
		public void save() {
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.fail));
		}

		@Override
		public void load(String errorTips) {

		}

		@Override
		public void saveItem(String content) {
			if (LanveriaApp.getInstance().isDebugMode()) {
				LanveriaApp.getInstance().showBanner(content);
			} else {
				LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
			}
		}

	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored while AccountUtil reports a fast repeat click.
		if (!AccountUtil.isFastClick()) {
			switch (view.getId()) {
			case R.id.tomo_click:
				toggleTomorrowTips();
				break;
			case R.id.get_award:
				// The claim is only sent while the button text differs from the got-prize text
				// that AwardCallback sets after a successful claim.
				if (!hallActivity.getString(R.string.got_prize).equals(((Button) view).getText()))
					requestAward(new AwardCallback());
				com.umeng.analytics.b.g(hallActivity,
						"button-连续登录奖励", 
						"领取奖励");
				break;
			case R.id.go_task:
				// 去做任务以及领取奖励的分支代码.
				if (hallActivity.popupType == 1) {
					if (giftState == 1) {
						requestGiftStart(new GiftStartCallback());
					} else if (giftState == 0) {
						close();
						hallActivity.enterRoom();
					}
				} else {
					close();
					MessageCenter.getInstance().setTaskFlag(true);
					com.umeng.analytics.b.g(hallActivity,
							"button-去做任务", 
							"连续登陆奖励去做任务");
					hallActivity.enterRoom();
				}
				break;
			case R.id.task_close:
				close();
				com.umeng.analytics.b.g(hallActivity,
						"button-连续登录奖励_关闭", 
						"关闭登陆奖励");
				// Closing while a gift is claimable still sends the claim request.
				if (giftState == 1) {
					requestGiftStart(new GiftStartCallback());	
				}
				break;
			}
		}

	}
	
	/**
	 * Handles the gift response: responseResult 1, taken from ret.status, shows the success tip
	 * with the gift description in place of '#', resets the button to start-game and clears
	 * giftState, so the next go_task click enters a room instead of claiming again.
	 */
	private class GiftStartCallback implements com.lanveria.ServiceCallback {

		@Override
		public void onFailure(int errorCode, String desc) {
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
		}

		@Override
		public void reset() {
			if (responseResult == 1) {
				String line = hallActivity.getString(R.string.giftbag_getreward_success_tips).replace("#",
						hallActivity.regGiftInfo.get("regGiftDesc"));
				LanveriaApp.getInstance().showToast(line);
				//更新本地数据，消除未领取状态
				goTaskButton.setText(R.string.statrt_game);
				giftState = 0;
			} else {
				LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.fail));
			}
		}

		@Override
		public void remove2(String errorTips) {
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.json_err));
		}

		@Override
		public void save() {
			LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.fail));
		}

		@Override
		public void load(String errorTips) {

		}

		@Override
		public void saveItem(String content) {
			if (LanveriaApp.getInstance().isDebugMode()) {
				LanveriaApp.getInstance().showBanner(content);
			} else {
				LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
			}
		}

	}

	/**
	 * The check mark's visibility is the current state: each call flips it and saves the new value
	 * under "tomorrowtips", which bindData reads the next time the window opens.
	 */
	public void toggleTomorrowTips() {
		if (popupView.findViewById(R.id.tomo_gou).getVisibility() == View.VISIBLE) {
			com.umeng.analytics.b.g(hallActivity, "button-取消明日提醒",
					"取消明日提醒");
			popupView.findViewById(R.id.tomo_gou).setVisibility(View.INVISIBLE);
			com.lanveria.common.utils.PrefsCache.putBoolean("tomorrowtips", false);
		} else {
			com.umeng.analytics.b.g(hallActivity, "button-开启明日提醒",
					"开启明日提醒");
			popupView.findViewById(R.id.tomo_gou).setVisibility(View.VISIBLE);
			com.lanveria.common.utils.PrefsCache.putBoolean(
					"tomorrowtips", true);
		}
	}

	@Override
	public void release() {
		
	}
}
