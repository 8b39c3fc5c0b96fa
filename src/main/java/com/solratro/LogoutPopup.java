/*
 * Confirmation popup over HallActivity for leaving the game, where mode 0 exits the app and mode 1
 * logs out to the login screen. createPopupWindow builds a full-screen window from the
 * new_register_out layout, with this popup as the click listener for its back and logout buttons.
 * On confirm, onClick closes the window, stops the activity's socket service and then acts on the
 * mode. These mode numbers differ from GiftBagPopup, where logout is 2.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.Route;
import com.lanveria.entity.hall.HallActivity;
import com.umeng.analytics.b;

/**
 * 登出提示窗口
 *
 */
public class LogoutPopup extends BasePopup {

    /**
     * 0：退出游戏，1：登出
     */
    private int mode;

    private HallActivity activity;

    public LogoutPopup(HallActivity activity,
            DialogResultListener dialogResultListener, int mode) {
        super(activity, dialogResultListener);
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * 初始化所有控件
     */
    private PopupWindow createView() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.new_register_out, null);
        Button backBtn = (Button) view.findViewById(R.id.btn_back);
        Button logoutBtn = (Button) view.findViewById(R.id.btn_logout);
        // Only mode 0 relabels the confirm button; other modes keep the layout's text.
        if (mode == 0) {
            logoutBtn.setText(activity.getString(R.string.giftbag_exitgame));
        }
        backBtn.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        // Both buttons share the one instance returned by getInstance.
        backBtn.setOnTouchListener(TouchFeedbackListener.getInstance());
        logoutBtn.setOnTouchListener(TouchFeedbackListener.getInstance());
        return new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    public PopupWindow createPopupWindow() {
        return createView();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                close();
                break;

            case R.id.btn_logout:
                close();
                // The service is stopped only when the activity holds an intent for it, and before
                // either mode branch runs.
                if (activity.socketIntent != null) {
                    activity.stopService(activity.socketIntent);
                }

                // Any mode other than 0 or 1 only closes the window and stops the service.
                switch (mode) {
                    case 0:
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process
                                .myPid());
                        break;

                    case 1:
                        b.g(activity, "btn_goout_sure", "登出确定");
                        LanveriaApp.getInstance().toastEnabled = true;
                        Route.toLogin(activity);
                        activity.finish();
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
