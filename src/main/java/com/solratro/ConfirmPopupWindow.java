/*
 * Builds a two-button confirmation popup from the popupexit layout that shows a caller-supplied
 * message with OK and cancel buttons. The constructors only store the message and the optional
 * button captions. The views are built later, when the base class calls createPopupWindow, which
 * inflates the layout, sizes the window and wires both buttons. bindButton ties OK to result code
 * 0 and cancel to 1, so the DialogResultListener passed in can tell the two choices apart.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.DialogResultListener;
import com.lanveria.common.TouchFeedbackListener;

public class ConfirmPopupWindow extends BasePopup {
    private Button cancelButton;
    private TextView messageText;
    private Button okButton;
    private String msg;

    private String okText;
    private String cancelText;

    /**
     * Leaves okText and cancelText null, so createPopupWindow falls back to the submit and cancel
     * string resources.
     */
    public ConfirmPopupWindow(LanveriaActivity lanveriaAct, String msg, DialogResultListener listener) {
        super(lanveriaAct, listener);
        this.msg = msg;
    }

    public ConfirmPopupWindow(LanveriaActivity lanveriaAct, String msg, String okText, String cancelText, DialogResultListener listener) {
        super(lanveriaAct, listener);
        this.msg = msg;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    public PopupWindow createPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
        View layout = layoutInflater.inflate(R.layout.popupexit, null, false);
        layout.setFocusableInTouchMode(true);

        View bgContainer = layout.findViewById(R.id.messagebg);
        // The window takes exactly the height and width declared on the messagebg container, so
        // that view's layout params decide the popup size.
        int allHeight = bgContainer.getLayoutParams().height;
        int allWidth = bgContainer.getLayoutParams().width;


        PopupWindow popupWindow = new PopupWindow(layout, allWidth, allHeight, false);

        popupWindow.update();

        okButton = (Button)layout.findViewById(R.id.BtnOK);
        cancelButton = (Button)layout.findViewById(R.id.BtnCancel);
        okButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        cancelButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        bindButton(okButton, true, 0);
        bindButton(cancelButton, true, 1);
        messageText = (TextView) layout.findViewById(R.id.textTest);
        messageText.setText(msg);

        // A null or empty caption keeps the default: okText "" shows the submit string, while
        // "Yes" replaces it.
        if (okText != null && !"".equals(okText)) {
            okButton.setText(okText);
        } else {
            okButton.setText(LanveriaApp.getInstance().getString(R.string.submit));
        }

        if (cancelText != null && !"".equals(cancelText)) {
            cancelButton.setText(cancelText);
        } else {
            cancelButton.setText(LanveriaApp.getInstance().getString(R.string.cancel));
        }
        return popupWindow;
    }


    @Override
    public void onClose() {

    }


}
