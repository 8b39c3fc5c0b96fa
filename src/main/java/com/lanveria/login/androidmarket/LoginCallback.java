/*
 * Result callback for the account login; it re-enables the Kakao button, shows banners and drives
 * a VerifyPopup. The popup is built on the first 2001 failure, reused on later failures, told to
 * retry after other errors, and hidden and dropped by reset. resultCode, popupMessage, popupItems
 * and pendingAuth choose the branches, and nothing in this class assigns them.
 */
package com.lanveria.login.androidmarket;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.solratro.ToastPopup;
import com.solratro.VerifyPopup;

import org.json.JSONArray;

/**
 * 登录回调
 */
public class LoginCallback implements ServiceCallback {
	
	final LoginAndroidMarketActivity activity;

	public LoginCallback(LoginAndroidMarketActivity act) {
		activity = act;
	}

	private VerifyPopup popup;

	JSONArray popupItems;
	String popupMessage;
	int resultCode;
	String pendingAuth;

	/** 失败,主线程 */
	@Override
	public void onFailure(int status, String errMsg) {
		// 2001 opens the verify popup, built once and then reused; 2002 marks the code wrong and
		// reshows an existing popup; both leave the Kakao button as it is.
		if (resultCode == 2001) {
			if (popup == null) {
				popup = new VerifyPopup(activity, popupMessage, popupItems);
			}
			popup.setListener(new PopupWindowListener(LoginCallback.this));
			popup.show();
		} else if (resultCode == 2002) {
			if (popup != null) {
				popup.onVerifyFail();
				popup.show();
			}
		} else if (resultCode == 2000) {
			LanveriaApp.getInstance().showBanner(errMsg);
			activity.setKakaoButtonEnabled(true);
		} else {
			activity.setKakaoButtonEnabled(true);
		}
	}

	/** 重置状态,主线程 */
	@Override
	public void reset() {
		// 禁用登录按钮
		activity.setKakaoButtonEnabled(false);
		LanveriaApp.getInstance().streakCount = 1;
		activity.loginController.startPhpLogin(activity, new LoginFallbackListener(activity));
		// Dropping the popup makes the next 2001 failure build a fresh one.
		if (popup != null) {
			// 隐藏验证popWindow
			popup.hide();
			popup = null;
		}
	}

	@Override
	public void remove2(String errMsg) {
		activity.setKakaoButtonEnabled(true);
		if (LanveriaApp.getInstance().isDebugMode()) {
			LanveriaApp.getInstance().showBanner(errMsg);
		} else {
			LanveriaApp.getInstance().showBanner(activity.getString(R.string.login_fail));
		}
		if (popup != null) {
			popup.onVerifyRetry();
		}
	}

	@Override
	public void save() {
		if (resultCode == -2) {
			if (pendingAuth != null && !"".equals(pendingAuth)) {
				// Space-separated: "a b c" shows with temp[1]="b", temp[0]="a" and type "c"; with
				// two parts the type is empty, and a single part fails at temp[1], which the catch
				// below absorbs.
				String[] temp = pendingAuth.split(" ");
				String mType = "";
				if (temp.length == 3)
					mType = temp[2];
				try {
					activity.showPopup(115, new ToastPopup(activity, temp[1], temp[0], mType, new ProgressListener(LoginCallback.this)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			LanveriaApp.getInstance().showBanner(activity.getString(R.string.fail));
			if (popup != null) {
				popup.onVerifyRetry();
			}
		}
		activity.setKakaoButtonEnabled(true);
	}

	@Override
	public void saveItem(String errMsg) {
		activity.setKakaoButtonEnabled(true);
		if (LanveriaApp.getInstance().isDebugMode()) {
			LanveriaApp.getInstance().showBanner(errMsg);
		} else {
			LanveriaApp.getInstance().showBanner(activity.getString(R.string.net_error));
		}
		if (popup != null) {
			popup.onVerifyRetry();
		}
	}

	/***
	 * 失败：状态不能提交，但可以返回用户继续操作
	 * 
	 * @param errMsg
	 *            错误提示
	 */
	@Override
	public void load(@SuppressWarnings("unused") String errMsg) {
		activity.setKakaoButtonEnabled(true);
		if (popup != null) {
			popup.onVerifyRetry();
		}
	}

}
