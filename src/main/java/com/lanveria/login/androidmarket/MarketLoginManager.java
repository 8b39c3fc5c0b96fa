/*
 * Starts each login-related request as a task through SyncTaskLauncher and holds what the
 * pre-login check returns. The public entry points each pick a task (system init, guest, token,
 * big-account, silent notice or update check) and pass it this manager. UpdateCheckTask uses the
 * manager to reach loginActivity and to write updateType, updateDesc, updateUrl and webStatus back
 * into it. parseLoginResponse and fetchUserFields copy login and profile JSON into the
 * MessageCenter singleton. Every launcher call passes loginActivity, which is set by the
 * one-argument constructor or by startPhpLogin.
 */
package com.lanveria.login.androidmarket;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PHP登录管理
 */
public class MarketLoginManager {
    /**
     * updateType stays -1 until a valid pre-login reply arrives, and UpdateCheckTask posts message
     * 1 to the activity only when the value differs from -1.
     */
    public String updateDesc = "";
    public int updateType = -1;
    public String updateUrl = "";
    public int webStatus;
    LoginAndroidMarketActivity loginActivity;

    public MarketLoginManager() {
    }

    public MarketLoginManager(LoginAndroidMarketActivity ac) {
        this.loginActivity = ac;
    }

    /**
     * 获取登录用户的信息
     */
    final void parseLoginResponse(PhpResponse phpResp) {
        // If any of ret, aUser or aUser.mvars is missing, the response is marked -2 and nothing is
        // stored. When all three are present, the counters are copied into MessageCenter before
        // applySelfInfo receives the full aUser object.
        JSONObject retJSON = JsonHelper.getObject(phpResp.data, "ret");

        if (retJSON != null) {
            JSONObject aUserJSON = JsonHelper.getObject(retJSON, "aUser");
            if (aUserJSON != null) {
                int isFirstLogin = JsonHelper.getInt(aUserJSON, "isFirstLogin", 0);
                int tx_or = JsonHelper.getInt(aUserJSON, "tx_or", 0);
                JSONObject mvarsJSON = JsonHelper.getObject(aUserJSON, "mvars");
                if (mvarsJSON != null) {
                    int everyDayAcca = JsonHelper.getInt(mvarsJSON, "everyDayAcca", 0);
                    int mviptime = JsonHelper.getInt(mvarsJSON, "mviptime", 0);
                    final MessageCenter center = MessageCenter.getInstance();
                    center.setEveryDayAcca(everyDayAcca);
                    center.setVipTime(mviptime);
                    center.setFirstLogin(isFirstLogin);
                    center.setTxOr(tx_or);
                    MessageCenter.getInstance().applySelfInfo(aUserJSON);
                } else {
                    phpResp.code = -2;
                }
            } else {
                phpResp.code = -2;
            }
        } else {
            phpResp.code = -2;
        }
    }

    /**
     * 获取用户私有属性
     */
    final void fetchUserFields() {
        PhpRequest phpReq = new PhpRequest();
        PhpResponse resp = new PhpResponse();
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        final MessageCenter center = MessageCenter.getInstance();

        // Runs the request on the calling thread and silently ignores a non-zero code. The uid is
        // whatever MessageCenter holds at this moment.
        params.put("uid", center.getMid()); // uid
        params.put("fields", 138522624); // fields
        phpReq.setMode(0);
        phpReq.send(resp, "Misc.getUserField", params, 10000);
        if (resp.code == 0) {
            try {
                JSONObject ret = resp.data.getJSONObject("ret");
                // getString throws when babyFace is missing, and the catch then skips every later
                // field. Keep required keys ahead of the optional ones that are read with
                // defaults.
                String babyFace = ret.getString("babyFace");
                int bgIndex = ScreenUtils.getInt(babyFace);
                MessageCenter.getInstance().setBabyFace(bgIndex);
                String newBabyFate = JsonHelper.getString(ret, "newYearFace", "0");
                MessageCenter.getInstance().setNewYearFace(ScreenUtils.getInt(newBabyFate));
                String toolUnused = JsonHelper.getString(ret, "toolUnused", "");
                MessageCenter.getInstance().setToolUnused(toolUnused);

                long mviptime = JsonHelper.getLong(ret, "mviptime", 0l);
                MessageCenter.getInstance().setVipTime(mviptime);
                boolean mpay = ret.optBoolean("mpay", false);
                MessageCenter.getInstance().setMpay(mpay);
            } catch (JSONException e) {
                Logger.error("LogManager", e);
            }
        }
    }

    /**
     * 获得deviceid
     */
    private String getDeviceImei() {
        TelephonyManager telephonyManager = (TelephonyManager) LanveriaApp
                .getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        // Example: a 15-character id "123456789012345" becomes "123456789". A null id or one
        // shorter than nine characters becomes "-1", which loginAsGuest treats as failure.
        if (deviceId == null || deviceId.length() < 9) {
            deviceId = "-1";
        } else {
            deviceId = deviceId.substring(0, 9);
            if (LanveriaApp.getInstance().isDebugMode()) {
                Logger.d(this, "imei:" + deviceId);
            }
        }
        return deviceId;
    }

    /**
     * 开始PHP登录
     */
    public void startPhpLogin(LoginAndroidMarketActivity activity,
                              ServiceCallback callback) {
        // Also rebinds loginActivity, which the other entry points and UpdateCheckTask read.
        this.loginActivity = activity;
        String promptStr = LanveriaApp.getInstance().getString(R.string.php_loading);
        SyncTaskLauncher.start(loginActivity, promptStr, true,
                new SystemInitTask(this, callback));
    }

    public void loginAsGuest(LoginResultHandler loginHandler, String verifyCode) {
        String imei = getDeviceImei();
        // Without a usable device id, the handler's save runs at once and no request is made.
        if (imei.equals("-1")) {
            loginHandler.save();
        } else {
            // The id is already exactly nine characters long, so the nickname is "Guest: "
            // followed by the whole id.
            String nickName = "Guest: " + imei.substring(0, 9);
            String promptStr = LanveriaApp.getInstance().getString(
                    R.string.php_login);

            SyncTaskLauncher.start(loginActivity, promptStr, true,
                    new OneKeyLoginTask(this, imei, nickName, verifyCode,
                            loginHandler));
        }
    }

    /*
     * 用token登录
     */
    public void loginWithToken(String userID, String accessToken, String nickname, LoginCallback callback, String vf) {
        SyncTaskLauncher.start(loginActivity,
                LanveriaApp.getInstance().getString(R.string.php_login), true,
                new TokenLoginTask(this, userID, nickname, accessToken, vf, callback));
    }


    public void loginWithBigAccount(String aMid, String session, String nickname, String bigAccount, LoginResultHandler loginResultHandler, String verifyCode) {
        // A null member id or session skips the request and reports through save, just as a
        // missing device id does for guests.
        if (aMid == null || session == null) {
            loginResultHandler.save();
        } else {
            SyncTaskLauncher.start(loginActivity, LanveriaApp.getInstance().getString(R.string.php_login), true,
                    new BigAccountLoginTask(this, aMid, bigAccount, session, nickname, verifyCode, loginResultHandler));
        }
    }

    public void startSilentLogin(final LoginAndroidMarketActivity activity,
                                 final ServiceCallback callback) {
        // Runs with no prompt string and with false as the third argument, unlike the other
        // launchers.
        SyncTaskLauncher.start(loginActivity, null, false, new NoticeTask(this,
                activity, callback));
    }

    public void checkPreLogin() {
        // Pre-login check, also run without a prompt; its results land in this manager's public
        // fields.
        SyncTaskLauncher.start(loginActivity, null, true,
                new UpdateCheckTask(this));
    }
}
