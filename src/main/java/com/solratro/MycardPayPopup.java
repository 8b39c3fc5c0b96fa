/*
 * Shows a popup where the player enters a prepaid card number and password to buy game coins, next
 * to a table of point-to-coin rates. createPopupWindow inflates the layout, fills the rate text
 * and wires the close, card-number, pay and optional contact listeners. It keeps the inputs, pay
 * button and root view in fields that those listeners and CardOrderTask read. A pay click leads to
 * submitCard, which starts a CardOrderTask; the task writes the server reply into resultMsg and
 * reports it through an alert.
 */
package com.solratro;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;

public class MycardPayPopup extends BasePopup {
    /**
     * Set by buildPopupWindow; PayClickListener reads the two inputs, and PayClickListener and
     * CardOrderTask toggle payButton's enabled state.
     */
    EditText cardNumberInput;
    EditText cardPasswordInput;
    Button payButton;
    /**
     * Server MSG of the latest order; CardOrderTask sets it to null before each request and
     * compares it against known codes afterwards.
     */
    String resultMsg;
    /**
     * Held with its LanveriaActivity type; listeners use it for system services, toasts, dialing
     * and showPopup.
     */
    LanveriaActivity activity;
    /**
     * Root of the inflated layout; replaced on each build and cleared of focus by
     * ServiceCallListener.
     */
    View view;

    public MycardPayPopup(LanveriaActivity activity) {
        super(activity, null);
        this.activity = activity;
    }

    private PopupWindow buildPopupWindow() {
        // Must be assigned before fillPointsText and setupContactLinks, which look up their views
        // through this field.
        view = getActivity().getLayoutInflater().inflate(R.layout.mycard_popupwindow, null);
        View linear = view.findViewById(R.id.toplayout);
        linear.setFocusable(true);
        PopupWindow _popupWnd = null;
        fillPointsText();

        String classname = activity.getClass().getName();
        // Contact links are styled and the dial listener attached only when the hosting activity's
        // class name contains "Market"; otherwise they keep layout defaults.
        boolean isMarketActivity = (classname.contains("Market"));
        setupContactLinks(isMarketActivity);
        View close = view.findViewById(R.id.close);
        close.setOnTouchListener(TouchFeedbackListener.getInstance());
        close.setOnClickListener(new CloseClickListener(this));

        cardNumberInput = (EditText) view.findViewById(R.id.card_number); // 设置输入卡号的EditText
        cardPasswordInput = (EditText) view.findViewById(R.id.card_password); // 设置输入卡密码的EditText
        // Tapping the number field forces the soft keyboard open via CardNumberClickListener.
        cardNumberInput.setOnClickListener(new CardNumberClickListener(this)); // 设置输入卡号单击事件

        payButton = (Button) view.findViewById(R.id.chuzhibutton);
        payButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        payButton.setOnClickListener(new PayClickListener(this)); // 设置支付事件

        // Full-screen window created with focusable false; the root view is then made focusable in
        // touch mode.
        _popupWnd = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        view.setFocusableInTouchMode(true);
        return _popupWnd;
    }

    private void setupContactLinks(boolean isMarketActivity) {
        if (isMarketActivity) {
            ((TextView) view.findViewById(R.id.kefu)).setLinkTextColor(Color.parseColor("#4D97D8"));
            ((TextView) view.findViewById(R.id.kefuwenti)).setLinkTextColor(Color.parseColor("#4D97D8"));
            // The dial listener is attached only in this branch, so a click on notice_tel does
            // nothing when the activity is not a Market one.
            View tel = view.findViewById(R.id.notice_tel);
            tel.setOnClickListener(new ServiceCallListener(this));
        }
    }

    /**
     * 
     * 提交充值
     * 
     * @param card_number
     *            String 卡号
     * @param card_password
     *            String 卡密码
     */
    final void submitCard(String card_number, String card_password) {
        // Either value null returns without starting a task.
        if (card_number == null || card_password == null)
            return;
        final CardOrderTask wt = new CardOrderTask(this, card_number, card_password);
        // Hands the task to SyncTaskLauncher; the reply is handled in CardOrderTask.onPostExecute,
        // not here.
        SyncTaskLauncher.start(null, "", false, wt);
    }

    // 填充Mycard点数兑换游戏币的说明
    private void fillPointsText() {
        // Portrait puts all twelve rates into text1 as one ascending column. Landscape splits the
        // same rates into two columns of six, alternating in ascending order: 50, 300, 400, 500,
        // 1150 and 3000 go to text1, and 150, 350, 450, 1000, 2000 and 5000 go to text2. Each row
        // reads, for example, 50 points = 50K coins, with the font colors rendered by
        // Html.fromHtml.
        if (LanveriaApp.getInstance().isPortraitNow()) {
            ((TextView) view.findViewById(R.id.text1)).setText(Html.fromHtml("<font color='#335cf4'>&nbsp;&nbsp;&nbsp;&nbsp;50  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>50K&nbsp; </font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;150 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 190K </font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;300  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>440K</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;350 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 540K </font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;400  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>630K</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;450 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 720K</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;500  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>820K</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>1000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 1.92M</font> <font color='#585858'>遊戲幣</font>" + "<br/><font color='#335cf4'>1150  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>2.28M</font> <font color='#585858'>遊戲幣</font>" + "<br/><font color='#335cf4'>2000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 4.5M </font> <font color='#585858'>遊戲幣</font>" + "<br/><font color='#335cf4'>3000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>7.3M&nbsp;</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>5000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 13.6M</font> <font color='#585858'>遊戲幣</font>"));
        } else {
            ((TextView) view.findViewById(R.id.text1)).setText(Html.fromHtml("<font color='#335cf4'>&nbsp;&nbsp;&nbsp;&nbsp;50  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>50K&nbsp; </font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;300  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>440K</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;400  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>630K</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>&nbsp;&nbsp;500  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>820K</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>1150  Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>2.28M</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>3000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'>7.3M&nbsp;</font> <font color='#585858'>遊戲幣</font>"));

            ((TextView) view.findViewById(R.id.text2)).setText(Html.fromHtml("<font color='#335cf4'>&nbsp;&nbsp;150 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 190K </font> <font color='#585858'>遊戲幣</font>" + "<br/><font color='#335cf4'>&nbsp;&nbsp;350 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 540K </font> <font color='#585858'>遊戲幣</font>" + "<br/><font color='#335cf4'>&nbsp;&nbsp;450 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 720K</font> <font color='#585858'>遊戲幣</font>" + "<br/><font color='#335cf4'>1000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 1.92M</font> <font color='#585858'>遊戲幣</font>"
                    + "<br/><font color='#335cf4'>2000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 4.5M </font> <font color='#585858'>遊戲幣</font>" + "<br/><font color='#335cf4'>5000 Mycard</font>  <font color='#585858'>點數  = </font> <font color='#ee5f33'> 13.6M</font> <font color='#585858'>遊戲幣</font>"));
        }
    }

    /**
     * Performs no cleanup; fields keep their views until the next build replaces them.
     */
    @Override
    public void release() {

    }

    /**
     * Each call inflates a new layout and rewires listeners, replacing the previous inputs, button
     * and view held in fields.
     */
    @Override
    public PopupWindow createPopupWindow() {
        return buildPopupWindow();
    }
}
