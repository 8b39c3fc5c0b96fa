/*
 * Login screen that signs the player in through Kakao and then through the game's account service.
 * onCreate gets the Kakao SDK object, builds MarketLoginManager and wires the buttons, then starts
 * a silent login, an optional promotion check and ad tracking. The listener and handler classes in
 * this package reach into its package-private fields, so the activity holds the shared state of
 * the whole login flow. Background tasks post notices and update prompts through handler.
 */
package com.lanveria.login.androidmarket;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.ad.AdTracker;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.entity.counter.LaunchCounter;
import com.lanveria.entity.hall.HallActivity;
import com.lanveria.login.kakao.KakaoProvider;
import com.kakao.api.Kakao;
import com.kakao.api.KakaoResponseHandler;
import com.solratro.AddShortcutPopup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoginAndroidMarketActivity Class
 *
 *         可以在这里修改第三方SDK
 */
public class LoginAndroidMarketActivity extends LanveriaActivity {

	/**
	 * Dialog id handled in onCreateDialog; its only button quits through QuitClickListener.
	 */
	public static final int DIALOG_NOT_SUPPORT = 101;

	public MarketLoginManager loginController; // 管理账号多的登录|注册

	Kakao kakao; // kakao 的SDK
	/**
	 * One instance, made in init and reused for every Kakao login, including the re-login after
	 * logout and results forwarded from onActivityResult.
	 */
	KakaoResponseHandler loginResponseHandler; // kakao 登录的回调
	private TextView versionText;// 登录显示版本号的View
	public boolean noticeReady = true;
	public final int shortcutPopupId = 102;
	private BackgroundHelper backgroundHelper = new BackgroundHelper(); // 背景处理
	private AdTracker adManager = new AdTracker(); // 广告相关的处理

	/**
	 * Built with the activity, so it runs messages on the activity's thread; MessageHandler treats
	 * what 0 as a notice and what 1 as an update prompt.
	 */
	public Handler handler = new MessageHandler(LoginAndroidMarketActivity.this);

	// kakao 登录相关信息
	String userId;
	/**
	 * Filled by KakaoUserHandler, with the fields around it, just before loginWithBigAccount is
	 * called.
	 */
	String accessToken;
	String nickname;
	String profileImageUrl = "";

	public static int loginMode = 1;

	// appkey
	public static String appKey = "YOUR_APP_KEY";

	/**
	 * 登录界面按钮 ： 切换，公告，kakao button，帮助，设置
	 */
	ImageView switchAccountButton;
	/**
	 * Its enabled state is driven through setKakaoButtonEnabled by LoginCallback and
	 * PopupWindowListener.
	 */
	Button kakaoButton;
	private ImageView logoImage;
	private TextView noticeTitle;
	private TextView noticeContent;
	private Button helpButton;
	private Button settingButton;

	// 更新提醒
	void showUpdateDialog(String message, final int exitMode, final String url) {
		// Not cancelable, so one of the two buttons must be chosen; url goes to the update button,
		// and exitMode decides whether cancelling closes the login screen.
		new AlertDialog.Builder(this).setTitle(R.string.update_title).setMessage(message).setPositiveButton(R.string.update_select, new UpdateNowListener(this, url)).setNegativeButton(R.string.cancel,
				new UpdateCancelListener(this, exitMode)).setCancelable(false).create().show();

	}

	/**
	 * 显示公告
	 * 
	 * @param response
	 */
	final void showNotice(String response) {
		noticeReady = true;
		try {
			JSONObject jsobj = new JSONObject(response);
			noticeTitle.setText(jsobj.getString("title"));
			// Full-width spaces indent the content and set off the time. A missing key throws
			// before notice_lay is shown, so the notice stays hidden, though the title may already
			// be set.
			noticeContent.setText("　　" + jsobj.getString("content") + "　" + jsobj.getString("time"));
			RelativeLayout.LayoutParams layoutparas = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
			// Lifts the logo to make room for the notice: a long side under 800, e.g. 720, gives a
			// scaled margin of -25, and anything from 800 up gives -55.
			if (DeviceInfo.getScreenLong() < 800) {
				layoutparas.setMargins(0, ScreenUtils.scaleSize(-25), 0, 0);
			} else {
				layoutparas.setMargins(0, ScreenUtils.scaleSize(-55), 0, 0);
			}
			logoImage.setLayoutParams(layoutparas);
			findViewById(R.id.notice_lay).setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绑定各种事件
	 */
	private void bindSwitchButtons() {
		// Must run after init, which looks up both buttons; the switch button gets
		// KakaoButtonListener and the Kakao button gets KakaoSignInListener.
		switchAccountButton.setOnTouchListener(new TouchFeedbackListener());
		switchAccountButton.setOnClickListener(new KakaoButtonListener(this));

		kakaoButton.setOnTouchListener(new TouchFeedbackListener());
		kakaoButton.setOnClickListener(new KakaoSignInListener(this));
	}

	private void initViews() {
		noticeTitle = (TextView) findViewById(R.id.notice_title);
		noticeContent = (TextView) findViewById(R.id.notice);
		helpButton = (Button) findViewById(R.id.login_help);
		settingButton = (Button) findViewById(R.id.login_setting);
		logoImage = (ImageView) findViewById(R.id.logoImg);
		versionText = (TextView) findViewById(R.id.loginVer);
		versionText.setText("V" + DeviceInfo.getVersionName());

		settingButton.setOnTouchListener(new TouchFeedbackListener());
		settingButton.setOnClickListener(new SettingsClickListener(this));

		helpButton.setOnTouchListener(new TouchFeedbackListener());
		helpButton.setOnClickListener(new HelpClickListener(this));
	}

	// 请求kakao 用户信息
	final void requestKakaoUser() {
		// A new KakaoUserHandler for each call; its onComplete goes on into the account login.
		KakaoResponseHandler responseHandler = new KakaoUserHandler(this, getApplicationContext());
		kakao.localUser(responseHandler);
	}

	// 打开游戏大厅
	final void openHall() {
		Intent hallIntent = new Intent(this, HallActivity.class);
		startActivity(hallIntent);
		// Finishing removes the login screen from the back stack once the hall is open.
		finish();
	}

	/**
	 * 创建快捷方式的popwindow
	 */
	private void showWelcomePopup() {
		// The flag defaults to true and is cleared before the popup opens, so the shortcut popup
		// shows once however often window focus changes.
		if (PrefsCache.getBoolean(PrefsCache.createShortcutKey, true)) {
			PrefsCache.putBoolean(PrefsCache.createShortcutKey, false);
			showPopup(102, new AddShortcutPopup(LoginAndroidMarketActivity.this));
		}
	}

	private void init() {
		loginController = new MarketLoginManager(this);
		// Looked up here because bindSwitchButtons, which runs right after init, needs it.
		switchAccountButton = (ImageView) findViewById(R.id.login_qiehuan1);
		String action = getIntent().getAction();
		if (!"com.lanveria.intent.action.LOGOUT".equals(action)) {
			loginController.checkPreLogin();
		}
		// 不随便动下面的代码
		SharedPreferences prefs = getSharedPreferences("FacebookSDK", MODE_PRIVATE);
		if (prefs.getBoolean("FirstRun", true)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("FirstRun", false);
			editor.commit();
		}
		kakaoButton = (Button) findViewById(R.id.login_kakao);

		loginResponseHandler = new KakaoLoginHandler(this, getApplicationContext());
	}

	@Override
	public void back() {
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	/*
	 * 设置kakao按钮是否可用
	 */
	public void setKakaoButtonEnabled(final boolean enabled) {
		// Callers such as LoginCallback go through this ButtonStateTask instead of touching
		// kakaoButton directly.
		new ButtonStateTask(this, 345, null, enabled).send();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go only to the Kakao SDK, and only once both objects exist; super is not called.
		if (kakao != null && loginResponseHandler != null) {
			kakao.onActivityResult(requestCode, resultCode, data, this, loginResponseHandler);
		}
	}

	// 监听返回
	@Override
	public void onBackPressed() {
		// While adManager reports ad support, back presses are swallowed and the screen stays
		// open.
		if (!adManager.isAdSupported()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.tapjoy.h.as(false);
		new LaunchCounter(this).report();
		setContentView(R.layout.login_market);
		backgroundHelper.setBackground(findViewById(R.id.login), R.drawable.login_bgp);
		backgroundHelper.setBackground(findViewById(R.id.logoImg), R.drawable.login_logo);

		// Fetched before init and bindSwitchButtons, whose listeners call methods on it.
		kakao = KakaoProvider.getKakao(getApplicationContext());

		init();
		bindSwitchButtons();
		initViews();
		loginController.startSilentLogin(this, null);
		// 检查是否外部调用
		Intent intent = getIntent();
		if (intent != null) {
			String mActId = intent.getStringExtra("actid");
			String mAppId = intent.getStringExtra("appid");
			String mToappId = intent.getStringExtra("toappid");
			// The promotion task runs only when all three extras are present and non-empty; for
			// example, an empty appid skips it.
			if (mActId != null && mAppId != null && mToappId != null) {
				if (!mActId.equals("") && !mAppId.equals("") && !mToappId.equals("")) {
					SyncTaskLauncher.start(LoginAndroidMarketActivity.this, null, false, new PromotionTask(LoginAndroidMarketActivity.this, mActId, mAppId, mToappId));
				}
			}
		}
		// 投放广告
		adManager.setEnabled(true);
		adManager.initTracking(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DIALOG_NOT_SUPPORT:
				return new AlertDialog.Builder(this).setMessage(getText(R.string.not_support)).setPositiveButton(R.string.quit_game, new QuitClickListener(this)).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			// 此处为测试用途-start
			menu.add(0, 6, 6, "切换FB AppID");
			// 此处为测试用途-end
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adManager.onDestroy();
		backgroundHelper.clearBackground(findViewById(R.id.login));
		backgroundHelper.clearBackground(findViewById(R.id.logoImg));
	}

	/**
	 * 此处为测试用途
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (LanveriaApp.getInstance().isDebugMode()) {
			switch (item.getItemId()) {
				case 4:
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
					RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_view, null);
					builder.setView(layout);
					EditText editText = (EditText) layout.findViewById(R.id.edit_s);

					String url = PrefsCache.getString("myDefaultUrl", "");

					editText.setText(url + "");
					builder.setNegativeButton("确认", new UrlConfirmListener(this, editText));
					builder.show();
					break;
				case 6:
					break;
				default:
					super.onOptionsItemSelected(item);
					break;
			}
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		adManager.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		adManager.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		adManager.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		showWelcomePopup();
		super.onWindowFocusChanged(hasFocus);
	}
}
