/*
 * Screen showing the signed-in user's profile and goods. onCreate inflates the layout, creates the
 * UserGoodsRepository, looks up the views in init, fills the profile from the MessageCenter
 * singleton, binds clicks, and switches to the goods state when the launch intent asks for it.
 * setVisibleState(1) moves the tab indicator and refreshes the profile, while setVisibleState(2)
 * fetches goods. Avatar changes pass through PhotoWarnPopup, PhotoPickCallback and
 * PhotoPickDialogListener into an ImagePicker, whose results return through onActivityResult and
 * onBitmapReceived.
 */
package com.lanveria.entity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.db.DataStore;
import com.lanveria.entity.hall.ImagePicker;
import com.lanveria.login.LoginType;
import com.lanveria.message.MessageCenter;
import com.lanveria.message.MessageRequest;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;
import com.solratro.PhotoWarnPopup;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class UserInfoActivity extends LanveriaActivity {

	/**
	 * refreshUserInfo sets these to chose_yes or chose_no to show the stored sex.
	 */
	ImageView maleCheck, femaleCheck;

	private TextView maleLabel;
	private TextView femaleLabel;

	/**
	 * refreshUserInfo sets this back to true when the nickname returns to display mode.
	 */
	boolean nickSaved = true;
	/** Set by an unsaved change of nickname or gender; okButton saves only then. */
	boolean refreshPending;
	private TextView idText, moneyText, levelText, winRateText, bestCardText, cityText;
	private ImageView userPhoto, sexIcon, indicatorView;
	EditText nicknameEdit;
	TextView nicknameText;
	ImageView nickEditIcon;
	Button userGoodButton, messagesButton, uploadPhotoButton, okButton;
	private View vipTimeLayout;
	private ImageView vipImage;
	private TextView vipText;
	
	/**
	 * Eleven best-hand titles filled in init; refreshUserInfo reads index bestCardType - 1, so the
	 * order must follow type numbers 1 to 11.
	 */
	String[] cardTitles = null;
	
	/**
	 * Set in init from the login method; for login types other than the three checked there, both
	 * stay null.
	 */
	String defaultAvatarUrlA; 
	String defaultAvatarUrlB;

	RelativeLayout myGoodsLine, emptyPanel;
	Button goMarketButton;
	ListView myGoodsList;

	/**
	 * Indicator offsets in pixels: the start and the end of the last animation.
	 */
	private float previousX, currentX;

	public UserGoodsRepository dataManager;

	/**
	 * Tab index the indicator was last moved to.
	 */
	private int selectedTab;

	/**
	 * Last value given to setVisibleState, kept even when it matches no case.
	 */
	private int visibleState;

	/**
	 * 当前用户信息
	 */
	MessageCenter userInfo;

	/** 处理 PHP 请求返回的用户数据 */
	final void handleUserInfoResponse(PhpResponse p) {
		// Walks ret, then aUser, then mvars; only when all three are present is aUser applied
		// through applySelfInfo, and otherwise p.code becomes -2 with the stored self info left as
		// it was. Example: a ret without aUser gives code -2.
		JSONObject m = JsonHelper.getObject(p.json, "ret");
		if (m != null) {
			JSONObject user = JsonHelper.getObject(m, "aUser");
			if (user != null) {
				if (JsonHelper.getObject(user, "mvars") != null) {
					MessageCenter.getInstance().applySelfInfo(user);
				} else {
					p.code = -2;
				}
			} else {
				p.code = -2;
			}
		} else {
			p.code = -2;
		}
	}

	private ImagePicker photoPicker;
	/**
	 * Index values checked in onBitmapReceived: 1 stores and shows the photo, 2 shows an error
	 * toast.
	 */
	private final int cameraOption = 1;
	private final int galleryOption = 2;

	boolean isSaveButtonDown = false;
	/** 性别ID */
	String sexId = "0";

	final void initPhotoPicker(int option) {
		// Called from PhotoPickDialogListener; it replaces any earlier picker, so onActivityResult
		// forwards results only to the latest one.
		photoPicker = new ImagePicker(option, 0, this);
	}

	final boolean isUnsafeText(String s) {
		// True for null or for text that contains any of & ? ' or a double quote; for example
		// "Tom's" gives true and "Tom" false.
		return s == null || s.contains("&") || s.contains("?") || s.contains("'") || s.contains("\"");
	}

	final void setVisibleState(int isVisible) {
		Logger.d(this, "-----isVisible--------------->" + isVisible);
		visibleState = isVisible;
		// State 1 moves the indicator to tab 0 and reloads the profile; state 2 fetches goods with
		// a dialog; any other value is only recorded.
		switch (isVisible) {
		case 1:
			this.animateIndicatorTo(0);
			refreshAll();
			break;

		case 2:
			dataManager.fetchGoodsWithDialog(new GoodsCallback(this));
			break;
		}
	}

	private void bindClickListeners() {
		// One click listener and one touch-feedback listener are shared by the bound views; the
		// two sex images get clicks but no touch feedback.
		UserInfoClickListener userInfoListener = new UserInfoClickListener(this);
		TouchFeedbackListener touchFeedbackListener = new TouchFeedbackListener();
		maleCheck.setOnClickListener(userInfoListener);
		femaleCheck.setOnClickListener(userInfoListener);

		nickEditIcon.setOnClickListener(userInfoListener);
		nickEditIcon.setOnTouchListener(touchFeedbackListener);
		okButton.setOnClickListener(userInfoListener);
		okButton.setOnTouchListener(touchFeedbackListener);
		uploadPhotoButton.setOnClickListener(userInfoListener);
		uploadPhotoButton.setOnTouchListener(touchFeedbackListener);

		userGoodButton.setOnClickListener(userInfoListener);
		userGoodButton.setOnTouchListener(touchFeedbackListener);
		messagesButton.setOnClickListener(userInfoListener);
		messagesButton.setOnTouchListener(touchFeedbackListener);
	}

	private void handleLaunchIntent(Intent intent) {
		// 查看是否强制启动商店显示
		int launchShop = intent.getIntExtra("market", 0);
		// Both extras default to 0, so the goods state opens only when either one is exactly 1.
		int tag_show_goods = intent.getIntExtra("show_goods", 0);

		if (1 == launchShop || 1 == tag_show_goods) {
			setVisibleState(2);
		}
	}

	/**
	 * 刷新Userinfo
	 */
	final void refreshUserInfo() {
		// Copies the current MessageCenter singleton data into the views.
		userInfo = MessageCenter.getInstance();

		sexId = userInfo.getSexId();

		userPhoto.setImageBitmap(userInfo.getHeadBitmap());
		nicknameText.setText(userInfo.getMnick());

		// 设置显示效果
		nicknameText.setVisibility(View.VISIBLE);
		// The nickname goes back to display mode: the label is shown and the edit box removed.
		nicknameEdit.setVisibility(View.GONE);
		nickSaved = true;

		idText.setText(userInfo.getMid() + "");
		
		// Both checks are cleared first so only one ends up set; sex id "1" selects female and
		// every other value selects male.
		maleCheck.setImageResource(R.drawable.chose_no);
		femaleCheck.setImageResource(R.drawable.chose_no);
		
		if (userInfo.getSexId().equals("1")) {
			femaleCheck.setImageResource(R.drawable.chose_yes);
			sexIcon.setImageResource(R.drawable.sex_women);
		} else {
			sexIcon.setImageResource(R.drawable.sex_man);
			maleCheck.setImageResource(R.drawable.chose_yes);
		}

		// Example: a balance of 1234567 shows as $ followed by formatWithCommas' output for it.
		moneyText.setText("$" + AppConfig.formatWithCommas(userInfo.getMmoney()));

		DataStore dataStore = new DataStore();
		String level = dataStore.getLevelName(String.valueOf(userInfo.getLevel()));
		
		// These four login methods get an LV. prefix before the level name; the others show the
		// name alone.
		if (LanveriaApp.getLoginMethod() == LoginType.FANTI || LanveriaApp.getLoginMethod() == LoginType.FB_IT
				|| LanveriaApp.getLoginMethod() == LoginType.FB_PT || LanveriaApp.getLoginMethod() == LoginType.FB_RU) {
			levelText.setText("LV." + level);
		} else {
			levelText.setText(level);
		}

		// Win rate is wins / games * 100 in double arithmetic, truncated by the int cast: 3 wins
		// in 8 games gives 37.5, shown as 37. With no games and no wins, 0.0/0 is NaN, which casts
		// to 0.
		String text_winrate = String.format(this.getResources().getString(R.string.function_winrate_text),
				userInfo.getWinCount(), userInfo.getLoseCount(),
				(int) ((userInfo.getWinCount() * 1.0 / userInfo.getGameCount()) * 100));
		winRateText.setText("  " + text_winrate); // 添加间距

		int bestCard = userInfo.getBestCardType();

		// Types 1 to 11 index cardTitles at type - 1, so type 11 reads the last title; an empty
		// title or a type outside that range hides the view.
		if (bestCard > 0 && 11 >= bestCard) {
			String bestCardText2 = cardTitles[bestCard - 1];
			MessageRequest.getInstance().getLangType();
			if (bestCardText2.length() < 1) {
				bestCardText.setVisibility(View.GONE);
			} else {
				bestCardText.setText(bestCardText2);
			}
		} else {
			bestCardText.setVisibility(View.GONE);
		}

		// A null or blank city shows the userinfo_secret string instead.
		if (userInfo.getCity() == null || userInfo.getCity().trim().equals("")) {
			cityText.setText(LanveriaApp.getInstance().getString(R.string.userinfo_secret));
		} else {
			cityText.setText(userInfo.getCity());
		}

		// VIP显示判断
		if (userInfo.getMvip() <= 0) {
			vipTimeLayout.setVisibility(View.GONE);
		} else {
			// The expiry is multiplied by 1000 to get the milliseconds Date expects, formatted as
			// yyyy/MM/dd and put in place of # in vip_time_to; a VIP level with no positive expiry
			// hides the whole layout.
			if (userInfo.getVipExpireTime() > 0) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
				long timeTemp = userInfo.getVipExpireTime() * 1000;
				String date = format.format(new Date(timeTemp));
				setVipIcon(userInfo.getMvip());
				vipText.setText(getString(R.string.vip_time_to).replace("#", date));
			} else {
				vipTimeLayout.setVisibility(View.GONE);
			}
		}
		
		//大厅处理性别显示
		if (!PHPCMDConstants.CURRENT_SID.equals("79")) {
			// 8 is View.GONE. When CURRENT_SID is not "79", the edit controls are hidden, and so
			// are both sex checks and the label of the other sex, leaving only the user's own sex
			// label.
			okButton.setVisibility(8);
			uploadPhotoButton.setVisibility(8);
			nickEditIcon.setVisibility(8);
			Logger.error(this, "UserInfoActivity getSexID:" + MessageCenter.getInstance().getSexId());
			if (MessageCenter.getInstance().getSexId().equals("1")) {
				femaleCheck.setVisibility(8);
				maleCheck.setVisibility(8);
				maleLabel.setVisibility(8);
			} else {
				maleCheck.setVisibility(8);
				femaleCheck.setVisibility(8);
				femaleLabel.setVisibility(8);
			}
		}
	}

	private void refreshAll() {
		// The goods panels are hidden before the profile is refilled, so only the profile view is
		// left visible.
		hideEmptyPanels();
		refreshUserInfo();
	}

	/**
	 * 显示更换头像的内容面板
	 */
	final void showAvatarChooser() {
		PhotoWarnPopup dialog = new PhotoWarnPopup(UserInfoActivity.this, new PhotoPickCallback(this));
		// The popup's result goes to PhotoPickCallback, which opens the photo-source dialog on
		// result 0.
		showPopup(333, dialog);
	}

	final void hideEmptyPanels() {
		// INVISIBLE keeps the layout space of these panels, unlike GONE.
		myGoodsLine.setVisibility(View.INVISIBLE);
		emptyPanel.setVisibility(View.INVISIBLE);
	}

	private void init() {

		// The order matches best-hand types 1 to 11 as read by refreshUserInfo.
		cardTitles = new String[] {
				getResources().getString(R.string.user_zp), 
				getResources().getString(R.string.user_gp),
				getResources().getString(R.string.user_dz), 
				getResources().getString(R.string.user_ld),
				getResources().getString(R.string.user_st),
				getResources().getString(R.string.user_sz),
				getResources().getString(R.string.user_th),
				getResources().getString(R.string.user_hl),
				getResources().getString(R.string.user_sty),
				getResources().getString(R.string.user_ths),
				getResources().getString(R.string.user_hjths)
		};

		userPhoto = (ImageView) findViewById(R.id.user_photo);
		uploadPhotoButton = (Button) findViewById(R.id.upload_photo);
		nicknameText = (TextView) findViewById(R.id.nickname);
		nicknameEdit = (EditText) findViewById(R.id.nickname_edit);
		idText = (TextView) findViewById(R.id.id_text);
		maleCheck = (ImageView) findViewById(R.id.sex_manimg);
		femaleCheck = (ImageView) findViewById(R.id.sex_womanimg);
		maleLabel = (TextView) findViewById(R.id.sex_mantext);
		femaleLabel = (TextView) findViewById(R.id.sex_womantext);
		moneyText = (TextView) findViewById(R.id.money_text);
		levelText = (TextView) findViewById(R.id.level_text);
		winRateText = (TextView) findViewById(R.id.shenglv_text);
		bestCardText = (TextView) findViewById(R.id.bestcard_text);
		cityText = (TextView) findViewById(R.id.city_text);
		sexIcon = (ImageView) findViewById(R.id.sex_img);
		nickEditIcon = (ImageView) findViewById(R.id.nick_img);
		okButton = (Button) findViewById(R.id.ok_button);
		
		myGoodsLine = (RelativeLayout) findViewById(R.id.line_my_goods);
		myGoodsList = (ListView) findViewById(R.id.my_goods_list);
		myGoodsList.setCacheColorHint(0);
		myGoodsList.setFocusable(false);// 禁止listview获取焦点
		myGoodsList.setItemsCanFocus(false);// 禁止item中的子控件获取焦点
		myGoodsList.setDivider(null);

		messagesButton = (Button) findViewById(R.id.messages_user);
		userGoodButton = (Button) findViewById(R.id.user_good);
		

		indicatorView = (ImageView) findViewById(R.id.faq_btn_budge);

		emptyPanel = (RelativeLayout) findViewById(R.id.empty_panel);
		goMarketButton = (Button) findViewById(R.id.go_market);

		vipTimeLayout = findViewById(R.id.viptimelayout);
		vipImage = (ImageView) findViewById(R.id.vip_img);
		vipText = (TextView) findViewById(R.id.viptext);
		
		// Login methods not listed here leave both default avatar URLs null.
		if (LanveriaApp.getLoginMethod() == LoginType.FANTI) {
			defaultAvatarUrlA = "http://static.example/cloudfront/images/0s.jpg"; 
			defaultAvatarUrlB = "http://static.example/cloudfront/images/1s.jpg"; 
		} else if (LanveriaApp.getLoginMethod() == LoginType.SINA) {
			defaultAvatarUrlA = "http://mirror.example/cloudfront/images/0b.jpg"; 
			defaultAvatarUrlB = "http://mirror.example/cloudfront/images/1b.jpg";
		} else if (LanveriaApp.getLoginMethod() == LoginType.FB_TL) {
			defaultAvatarUrlA = "http://img.example/cloudfront/images/0s.jpg"; 
			defaultAvatarUrlB = "http://img.example/cloudfront/images/1s.jpg";
		}
	}

	/** ************* 获取所得到的图片位图对象 *************** */
	@Override
	public void onBitmapReceived(int index, Bitmap bitmap) {
		// For index 1 a live bitmap is stored on the user and saved, then shown and passed on by
		// path; for index 2 only an error toast appears.
		if (cameraOption == index) {
			if (bitmap != null && !bitmap.isRecycled()) {
				userInfo.setHeadBitmap(bitmap);
				userInfo.savePhoto(bitmap);

				// The saved photo's cached path goes to openUrl; with no path the view is not
				// updated and openUrl is not called.
				String url = ImageCache.getPath("UserImage");
				if (url != null) {
					userPhoto.setImageBitmap(bitmap);
					dataManager.openUrl(url);
				}
			}
		} else if (galleryOption == index) {
			LanveriaApp.getInstance().showToast(getString(R.string.photo_pick_err));
		}
	}

	/**
	 * 显示加载等待面板
	 * @param pureText 为 true 时显示加载文字
	 */
	public void showLoading(Activity act, ServiceCallback serviceCallback, boolean pureText) {
		String msg = null;
		// With pureText false the message stays null, so the loading task starts without text.
		if (pureText) {
			msg = LanveriaApp.getInstance().getString(R.string.php_loading_market);
		}
		// The launched LoadInitTask carries this activity and the given callback.
		SyncTaskLauncher.start(this, msg, true, new LoadInitTask(this, serviceCallback));
	}

	@Override
	public void onActivityIntent(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	public void setVipIcon(int vipId) {
		// VIP ids 1, 2, 3, 5, 6 and 7 pick an icon; any other id, 4 included, hides the image.
		switch (vipId) {
		case 1:
			vipImage.setImageResource(R.drawable.function_vip_blue);
			break;
		case 2:
			vipImage.setImageResource(R.drawable.function_vip_silver);
			break;
		case 3:
			vipImage.setImageResource(R.drawable.function_vip_gold);
			break;
		case 5:
			vipImage.setImageResource(R.drawable.function_vip_violet);
			break;
		case 6:
			vipImage.setImageResource(R.drawable.function_vip_whitegold);
			break;
		case 7:
			vipImage.setImageResource(R.drawable.function_vip_elite);
			break;
		default:
			vipImage.setVisibility(View.GONE);
			break;
		}
	}

	private boolean animating = false;

	public void animateIndicatorTo(int index) {
		selectedTab = index;
		animating = true;
		previousX = currentX;
		// The target is index times the layx160 dimension: if that resolves to 160 px, moving from
		// tab 0 to tab 1 animates from 0 to 160.
		currentX = index * this.getResources().getDimension(R.dimen.layx160);
		Animation animation = new TranslateAnimation(previousX, currentX, 0, 0);
		animation.setFillEnabled(true);
		// Fill-after keeps the indicator at the end offset once the 500 ms animation stops.
		animation.setFillAfter(true);
		animation.setDuration(500);
		indicatorView.startAnimation(animation);
	}

	public boolean isAlive() {
		// True while the activity is not finishing.
		return this != null && !this.isFinishing();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results reach the picker only after initPhotoPicker has created one.
		if (photoPicker != null) {
			photoPicker.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, whose findViewById calls need it.
		setContentView(R.layout.usermessage);
		com.umeng.analytics.b.g(this, "hall_personalInfo", "\u5927\u5385-\u8fdb\u5165\u4e2a\u4eba\u4fe1\u606f");
		// Created before handleLaunchIntent, which may call setVisibleState(2) and with it
		// fetchGoodsWithDialog.
		dataManager = new UserGoodsRepository(this);

		init();
		// refreshAll fills views that init has just found, so it has to come after init.
		refreshAll();
		bindClickListeners();

		// Runs last so that a launch into the goods state comes after the profile is filled.
		handleLaunchIntent(this.getIntent());
	}

}
