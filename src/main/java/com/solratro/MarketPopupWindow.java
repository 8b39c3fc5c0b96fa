/*
 * Full-screen shop popup shown inside a room. buildView, reached through createPopupWindow,
 * inflates shop_anywhere, wires the close, hidden SMS pay and refresh buttons to their listeners,
 * and shows the balance cached in MessageCenter. loadMarketList fills the list asynchronously
 * through MarketLoadTask. refreshUserMoney starts UserMoneyRefreshTask, which reads the balance
 * from the server and rewrites chipsText. Both tasks write to the view fields, so they must run
 * only after the view has been built.
 */
package com.solratro;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.pojo.MarketInfo;
import com.dorraro.RoomActivity;

public class MarketPopupWindow extends BasePopup {
    private final int itemHeight = 145;
    ListView marketList;
    TextView noticeText;
    TextView chipsText;
    private Button refreshButton;
    private Button smsPayButton;
    RoomActivity activity;

    public MarketPopupWindow(RoomActivity lanveriaAct) {
        super(lanveriaAct, null);
        this.activity = lanveriaAct;
    }

    private PopupWindow buildView() {
        View layout = getActivity().getLayoutInflater().inflate(R.layout.shop_anywhere, null);

        marketList = (ListView) layout.findViewById(R.id.market_list);
        // A cache color hint of 0 (transparent) stops the list from painting a solid background
        // while it scrolls.
        marketList.setCacheColorHint(0);
        marketList.setFocusable(false);
        marketList.setItemsCanFocus(false);
        marketList.setDivider(null);

        View close = layout.findViewById(R.id.close);
        close.setOnTouchListener(TouchFeedbackListener.getInstance());
        close.setOnClickListener(new MarketCloseListener(this));

        smsPayButton = (Button) layout.findViewById(R.id.sms_pay);
        ImageView smsImage = (ImageView) layout.findViewById(R.id.sms_img);
        // The button and its image are both hidden, but the listener stays attached, so making
        // them visible again is enough to restore the SMS entry.
        smsPayButton.setVisibility(View.GONE);
        smsImage.setVisibility(View.GONE);
        smsPayButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        //短信购买入口已隐藏
        smsPayButton.setOnClickListener(new SmsPayClickListener(this));
        noticeText = (TextView) layout.findViewById(R.id.market_notice);
        chipsText = (TextView) layout.findViewById(R.id.market_chips);
        chipsText.setText(AppConfig.formatWithCommas(MessageCenter.getInstance().getMmoney()));

        refreshButton = (Button) layout.findViewById(R.id.market_refresh);
        refreshButton.setOnTouchListener(TouchFeedbackListener.getInstance());
        refreshButton.setOnClickListener(new MarketRefreshClickListener(this));


        // FILL_PARENT in both directions makes this window cover the whole screen, unlike the
        // other popups, which size themselves from a layout container.
        PopupWindow loginPopup = new PopupWindow(layout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, false);
        layout.setFocusableInTouchMode(false);
        return loginPopup;
    }

    @Override
    public PopupWindow createPopupWindow() {
        return buildView();
    }

    @Override
    public void onClose() {

    }


    /**
     * 加载商城内容
     */
    public void loadMarketList() {
        // PrefsCache receives the MarketInfo model type together with the callback that renders
        // it; the loaded model arrives in MarketLoadTask.onResult.
        PrefsCache.loadModelAsyncSimple(MarketInfo.class, new MarketLoadTask(this));
    }

    /**
     * 刷新用户游戏币
     */
    public void refreshUserMoney() {
        SyncTaskLauncher.start(
                activity,
                LanveriaApp.getInstance().getString(R.string.updata_usermoney), true, new UserMoneyRefreshTask(this));

    }

}
