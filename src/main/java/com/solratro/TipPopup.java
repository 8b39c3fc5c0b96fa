/*
 * Generic tip dialog over HallActivity whose content depends on the constructor used: no text
 * (mode 1), a title (mode 2), or a title and message (mode 3). createPopupWindow runs createView,
 * applyMode and bindListeners in that order, because the last two use the widget fields that
 * createView assigns. The OK and cancel buttons are handed to bindButton with 0 and 1.
 */
package com.solratro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TextEffects;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.entity.hall.HallActivity;

/**
 * 提示窗口
 */
public class TipPopup extends BasePopup {

    private String message;
    private String title;

    private TextView titleText;
    private TextView messageText;
    private Button okButton;
    private Button cancelButton;
    /**
     * Set to 1, 2 or 3 by the constructor, and it picks the branch in applyMode.
     */
    private int mode;

    public TipPopup(HallActivity activity, DialogResultListener listener) {
        super(activity, listener);
        mode = 1;
    }


    public TipPopup(HallActivity activity, String Title, DialogResultListener listener) {
        super(activity, listener);
        title = Title;
        mode = 2;
    }

    public TipPopup(HallActivity activity, String Title, String msg, DialogResultListener listener) {
        super(activity, listener);
        title = Title;
        message = msg;
        mode = 3;
    }

    @Override
    public PopupWindow createPopupWindow() {
        PopupWindow window = createView();
        applyMode();
        bindListeners();
        return window;
    }

    @Override
    public void onClose() {
    }

    public PopupWindow createView() {
        LayoutInflater inflater = (LayoutInflater) ((HallActivity) getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.newdialog, null, false);
        View root = popupWindowView.findViewById(R.id.newer_bg);
        // Width and height come from the layout params of the newer_bg view rather than fixed
        // numbers, and false leaves the window unfocusable.
        PopupWindow popupWindow = new PopupWindow(popupWindowView, root.getLayoutParams().width, root.getLayoutParams().height, false);
        popupWindowView.setFocusableInTouchMode(true);
        okButton = (Button) popupWindowView.findViewById(R.id.BtnOK);
        titleText = (TextView) popupWindowView.findViewById(R.id.textTest);
        messageText = (TextView) popupWindowView.findViewById(R.id.textTest2);
        cancelButton = (Button) popupWindowView.findViewById(R.id.textTest3);
        return popupWindow;
    }

    /**
     * Mode 1 goes to clearViews, 2 to showTitleOnly and 3 to showTitleAndMessage, using the texts
     * given to the constructor.
     */
    public void applyMode() {
        switch (mode) {
            case 1:
                clearViews();
                break;
            case 2:
                showTitleOnly();
                break;
            case 3:
                showTitleAndMessage();
                break;
            default:
                break;
        }

    }

    public void bindListeners() {
        TouchFeedbackListener touchListener = new TouchFeedbackListener();
        okButton.setOnTouchListener(touchListener);
        cancelButton.setOnTouchListener(touchListener);
        // The OK button is bound with 0 and the cancel button with 1, and both pass true.
        bindButton(okButton, true, 0);
        bindButton(cancelButton, true, 1);
    }

    /**
     * Applies TextEffects to the title, message and OK button but sets no text, so they show
     * whatever the layout holds.
     */
    public void clearViews() {
        TextEffects.apply(titleText);
        TextEffects.apply(messageText);
        TextEffects.apply(okButton);
    }

    /**
     * Sets the title without TextEffects, and the message keeps its layout text.
     */
    public void showTitleOnly() {
        titleText.setText(title);
    }

    /**
     * Styles the views first, then sets both texts; the cancel button is not styled in any mode.
     */
    public void showTitleAndMessage() {
        TextEffects.apply(titleText);
        TextEffects.apply(messageText);
        TextEffects.apply(okButton);
        titleText.setText(title);
        messageText.setText(message);
    }
}
