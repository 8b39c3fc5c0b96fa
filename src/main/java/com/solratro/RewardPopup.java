/*
 * Shows a text message in a popup with an OK button that closes it. createPopupWindow builds the
 * window from the layout, sets the text and then attaches the close listener. fillContent and
 * bindListeners use the views that buildView looks up, so buildView must run first.
 */
package com.solratro;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.lanveria.entity.huodong.ManyGameHuoDongActivity;

public class RewardPopup extends BasePopup {

    private String content;

    private Button okButton;

    private TextView titleText;

    private ManyGameHuoDongActivity activity;
    private String backgroundKey;
    public RewardPopup(ManyGameHuoDongActivity context,
                       String content, String bgKey,
                       DialogResultListener resultListener) {
        super(context, resultListener);
        this.content = content;
        this.backgroundKey = bgKey;
        this.activity = context;
    }

    @Override
    public PopupWindow createPopupWindow() {
        PopupWindow window = buildView();
        fillContent();
        bindListeners();
        return window;
    }

    @Override
    public void onClose() {
    }

    public PopupWindow buildView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.huodongreward_popuwindow, null, false);
        ImageView iv_bg=(ImageView)root.findViewById(R.id.huodongreward_bg);

        // The window takes the width and height declared on the background image in the layout, so
        // resizing that image in the layout resizes the window.
        int width = iv_bg.getLayoutParams().width;
        int height = iv_bg.getLayoutParams().height;
        // The final false makes the window not focusable.
        PopupWindow window = new PopupWindow(root, width, height,
                false);

        // Only whether bgKey is non-empty matters here: if it is, the window gets an empty
        // BitmapDrawable as its background.
        if (backgroundKey != null && !backgroundKey.equals("")) {
                window.setBackgroundDrawable(new BitmapDrawable());
        }

        okButton = (Button) root.findViewById(R.id.BtnOK);
        titleText = (TextView) root.findViewById(R.id.textTest);
        return window;
    }

    public void fillContent() {
        titleText.setText(content);
    }

    public void bindListeners() {
        okButton.setOnClickListener(new CloseRewardListener(this));
    }
}
