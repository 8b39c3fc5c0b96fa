/*
 * Shows the help screen: the app version, the user id when one exists, a support email picked from
 * the login method, and a button that opens the feedback screen. initViews must run before
 * bindListeners, because the listeners attach to views it looks up. initViews also fills uid and
 * supportEmail, which FeedbackMailListener later reads when it composes the mail. A background on
 * the teacher view is set in onCreate and cleared in onDestroy.
 */
package com.lanveria.entity.help;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.BackgroundHelper;
import com.lanveria.common.utils.DeviceInfo;
import com.lanveria.message.MessageCenter;

public class HelpActivity extends LanveriaActivity {
	private int uid;
	/**
	 * Starts empty and is appended to by setSupportEmail; the mail listener uses it as the mailto
	 * address.
	 */
	String supportEmail = "";

	private TextView emailView;
	private TextView phoneView;
	private Button consultButton;
	private BackgroundHelper teacherAnimator = new BackgroundHelper();

	/** 返回终端设备的信息 */
	void appendDeviceInfo(StringBuilder s) {
		Build b = new Build();
		// The body starts with six blank lines, leaving room above the details for the user's own
		// text. The id is written only when uid is positive, and initViews sets uid from
		// MessageCenter.
		if (uid > 0) {
			s.append("\n\n\n\n\n\n#ID: ");
			s.append(uid);
		} else {
			s.append("\n\n\n\n\n\n");
		}
		s.append("\n#" + getString(R.string.device_version));
		s.append(Build.MODEL);
		s.append("   Android: ");
		s.append(Build.VERSION.RELEASE);
		s.append("\n#" + getString(R.string.version));
		s.append(" V" + getVersion());
	}

	/** 返回发邮件应用的信息 */
	void appendAppInfo(StringBuilder s) {
		s.append("Android ");
		s.append(getString(R.string.app_name) + " ");
		s.append(" V");
		s.append(getVersion());
		s.append(getString(R.string.email_feedback));
	}

	private void setSupportEmail(TextView view) {

		// Each login method maps to one support mailbox, and unlisted methods fall to the default
		// mailbox. The SINA case also reveals a phone number with white link text, which is why
		// phoneView must be looked up before this call.
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
			supportEmail += "cs@support.example";
			break;
		case FB_EN:
			supportEmail += "android.en@support.example";
			break;
		case SINA:
			supportEmail += "kefu@support.example";
			phoneView.setText("\n客服电话：075500000000");
			phoneView.setVisibility(View.VISIBLE);
			phoneView.setLinkTextColor(Color.WHITE);
			break;
		case FB_TL:
			supportEmail += "android.tl@support.example";
			break;
		case FB_ID:
			supportEmail += "android.id@support.example";
			break;
		case FB_SP:
			supportEmail += "android.es@support.example";
			break;
		case FB_IT:
			supportEmail += "android.it@support.example";
			break;
		case FB_PT:
			supportEmail += "android.pt@support.example";
			break;
		case FB_DE:
			supportEmail += "mobile.de@support.example";
			break;
		case FB_TR:
			supportEmail += "android.tr@support.example";
			break;
		case FB_RU:
			supportEmail += "android.ru@support.example";
			break;
		case FB_FR:
			supportEmail += "android.fr@support.example";
			break;
		case FB_AR:
			supportEmail += "android.ar@support.example";
			break;
		case FB_VN:
			supportEmail += "android.vn@support.example";
			break;
		default:
			supportEmail += "cms@support.example";
			break;
		}

		// Underlines the address so it reads as tappable; anti-alias is included because setFlags
		// replaces all paint flags at once.
		view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		view.setText(supportEmail);
	}

	private void initViews() {
		TextView appVersionView = (TextView) this
				.findViewById(R.id.help_content_42);
		appVersionView.setText(String.format(
				getString(R.string.help_version),
				DeviceInfo.getVersionName()));

		TextView userIdView = (TextView) this.findViewById(R.id.help_content_43);
		uid = MessageCenter.getInstance().getMid();
		// A non-positive id is treated as no user, and the id row is hidden.
		if (uid > 0) {
			userIdView.setText(getString(R.string.help_userid) + "："
					+ uid);
		} else {
			userIdView.setVisibility(View.GONE);
		}

		emailView = (TextView) this.findViewById(R.id.email);
		phoneView = (TextView) this.findViewById(R.id.phone);
		setSupportEmail(emailView);
		consultButton = (Button) this.findViewById(R.id.apet_btn);
	}

	private void bindListeners() {
		consultButton.setOnClickListener(new HelpOpenSupportListener(this));
		emailView.setOnClickListener(new FeedbackMailListener(this));
	}

	/** 取版本号 */
	public String getVersion() {
		// Reads this package's versionName from PackageManager. Any failure is logged and returns
		// an empty string, so the mail text then shows a bare "V".
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(),
					0);
			String version = info.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_help);
		teacherAnimator.setBackground(findViewById(R.id.help_teacher),
				R.drawable.teacher);
		com.umeng.analytics.b.g(this, "hall_help", "大厅-进入帮助");
		// The hardware volume keys adjust the music stream while this screen is up.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initViews();
		bindListeners();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		teacherAnimator.clearBackground(findViewById(R.id.help_teacher));
	}

}
