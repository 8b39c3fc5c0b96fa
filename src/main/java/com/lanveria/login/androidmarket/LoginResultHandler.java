/*
 * Receives the outcome of guest and big-account logins and drives the login button and the verify
 * popup. The login tasks write errorCode, verifyImageUrl, validConfList and resultInfo into this
 * object before dispatch, and onFailure and save branch on those values. One VerifyPopup is kept
 * across attempts so retries update the same window, and reset clears it after a successful login.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.ToastPopup;
import com.solratro.VerifyPopup;

import org.json.JSONArray;

public class LoginResultHandler implements ServiceCallback {
	final LoginAndroidMarketActivity loginActivity;
	private VerifyPopup verifyDialog;
	String verifyImageUrl; 
	int errorCode; 
	JSONArray validConfList;
	String resultInfo;
	public LoginResultHandler(LoginAndroidMarketActivity ac) {
		this.loginActivity = ac;
	}

	@Override
	public void onFailure(int errorCode, String msg) {
		// For 2001 the popup is built only once, from the image URL and config list present at
		// that moment, and later calls reuse it; the listener is replaced on every call.
		if (this.errorCode == 2001) {
			if (verifyDialog == null) {
    			verifyDialog = new VerifyPopup(loginActivity,this.verifyImageUrl, validConfList);
    		}
			verifyDialog.setListener(new VerifyWindowHandler(this));
			verifyDialog.show();
		} else if (this.errorCode == 2002) {
			// 发送验证码失败
			if (verifyDialog != null){
				verifyDialog.onVerifyFail();
				verifyDialog.show();
			}
		} else if (this.errorCode == 2000) {
			LanveriaApp.getInstance().showBanner(msg);
			loginActivity.setKakaoButtonEnabled(true);
		} else {
			loginActivity.setKakaoButtonEnabled(true);
		}
	}

	@Override
	public void reset() {
		loginActivity.setKakaoButtonEnabled(false);
		// On success the streak counter is zeroed and the PHP login continues with
		// LoginFallbackListener. Dropping the popup reference makes the next 2001 build a fresh
		// popup.
		LanveriaApp.getInstance().streakCount = 0;
		loginActivity.loginController.startPhpLogin(loginActivity, new LoginFallbackListener(loginActivity));
		if (verifyDialog != null) {
			verifyDialog.hide();
			verifyDialog = null;
		}
	}

	@Override
	public void remove2(String msg) {
		loginActivity.setKakaoButtonEnabled(true);
		if (LanveriaApp.getInstance().isDebugMode()) {
			LanveriaApp.getInstance().showBanner(msg);
		} else {
			LanveriaApp.getInstance().showBanner(loginActivity.getString(R.string.login_fail));
		}
		if (verifyDialog != null) {
			verifyDialog.onVerifyRetry();
		}
	}

	@Override
	public void save() {
		if (errorCode == -2) {
			if (resultInfo != null && !"".equals(resultInfo)) {
				// Example: "A B C" is passed to ToastPopup as (B, A, C); "A B" leaves the third
				// part empty. A single word makes strInfo[1] throw, the catch prints the
				// exception, and no popup appears.
				String[] strInfo = resultInfo.split(" ");
				String string3 = "";
				if (strInfo.length == 3) {
					string3 = strInfo[2];
				}
				try {
					loginActivity.showPopup(115, new ToastPopup(loginActivity,
							strInfo[1], strInfo[0], string3,
							new NoOpProgressListener(this)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			LanveriaApp.getInstance().showBanner(loginActivity.getString(R.string.fail));
			if (verifyDialog != null) {
				verifyDialog.onVerifyRetry();
			}
		}
		loginActivity.setKakaoButtonEnabled(true);
	}

	@Override
	public void saveItem(String msg) {
		loginActivity.setKakaoButtonEnabled(true);
		if (LanveriaApp.getInstance().isDebugMode()) {
			LanveriaApp.getInstance().showBanner(msg);
		} else {
			LanveriaApp.getInstance().showBanner(loginActivity.getString(R.string.net_error));
		}
		if (verifyDialog != null) {
			verifyDialog.onVerifyRetry();
		}
	}

	@Override
	public void load(String msg) {
		loginActivity.setKakaoButtonEnabled(true);
		if (verifyDialog != null) {
			verifyDialog.onVerifyRetry();
		}
	}
	
}
