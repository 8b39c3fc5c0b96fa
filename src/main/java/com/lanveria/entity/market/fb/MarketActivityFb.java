/*
 * Drives the market screen. onCreate inflates the layout, builds the tab strip and sub-tab
 * buttons, creates the MarketManagerFb loader and starts its prop dialog with a BalanceCallback.
 * It then creates a PaymentHelper. Every onResume clears the cached coin model, refreshes the
 * account and picks the tab to open from flags held by MessageCenter. onActivityResult sends
 * payment results to the helper's checkout and asks the loader to re-fetch the user field for
 * request 101. bindListeners must run in onCreate before the first onResume, because the tab
 * choice uses the subTabListener it creates.
 */
package com.lanveria.entity.market.fb;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.view.TabView;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.pojo.LanveriaCoinModel;
import com.solratro.ThirdPaymentPopup;

public class MarketActivityFb extends LanveriaActivity {

	public final int historyTabId = 0x79;
	public final int myPropTabId = 0x7a;

	TextView boyaabiCountView;
	public MarketManagerFb marketLoader;
	public ProgressDialog progressDialog = null;

	TextView helpfulTipView;

	public TabView tabView;

	TabSelectListener tabChangeListener = new TabSelectListener(this);

	/**
	 * Titles are read through LanveriaApp.getInstance() during field initialization, so the
	 * application instance must already exist when the activity is constructed; the fifth title is
	 * empty.
	 */
	String tabTitles[] = { LanveriaApp.getInstance().getString(R.string.youxibi),
			LanveriaApp.getInstance().getString(R.string.market_prop_btntx),
			LanveriaApp.getInstance().getString(R.string.recharge_lanveria_coin),
			LanveriaApp.getInstance().getString(R.string.my_account), "" };

	SubTabListener subTabListener;
	public ListView vipList;

	private static String emptyText = "";

	ThirdPaymentPopup popupHelper;

	/**
	 * 刚进入商城,如果符合条件,直接选中某个推广位
	 */
	private boolean initialSelection = true;

	public Button buyDetailsButton;
	private RelativeLayout comingSoonLayout;
	public PaymentHelper paymentHelper;
	
	View accountTab;

	/**
	 * 界面控件初始化
	 */
	private void initViews() {
		tabView = (TabView) findViewById(R.id.market_tabs);

		// fetch UI elements
		accountTab = (View)findViewById(R.id.account_tab);
		helpfulTipView = (TextView)findViewById(R.id.helpful_tip);
		
		// Only for SID "79" is the tip shown and the account tab hidden; otherwise both keep their
		// layout visibility.
		if (PHPCMDConstants.CURRENT_SID.equals("79")) {
			helpfulTipView.setVisibility(View.VISIBLE);
			accountTab.setVisibility(View.GONE);
		}
		vipList = (ListView) findViewById(R.id.vip_list);

		vipList.setCacheColorHint(0);
		vipList.setFocusable(false);
		vipList.setItemsCanFocus(false);
		vipList.setDivider(null);
		boyaabiCountView = (TextView) findViewById(R.id.boyaabi_count);
		// 游戏币数
		boyaabiCountView.setText(String.valueOf(MessageCenter.getInstance().getCoinBalance()));
		buyDetailsButton = (Button) findViewById(R.id.buy_details_btn);

		comingSoonLayout = (RelativeLayout) findViewById(R.id.coming_soon_relative);
		// PrefsCache.payEnabled decides which one of the buy-details button and the coming-soon
		// panel is visible; the other is hidden.
		if (PrefsCache.payEnabled) {
			comingSoonLayout.setVisibility(View.GONE);
			buyDetailsButton.setVisibility(View.VISIBLE);
		} else {
			buyDetailsButton.setVisibility(View.GONE);
			comingSoonLayout.setVisibility(View.VISIBLE);
		}

		tabView.setTitles(null, tabTitles);
	}

	/**
	 * 选中的tab,显示相应的内容
	 */
	private void selectInitialTab() {
		// Runs on every resume, so the cache clear, account refresh and tab choice below repeat
		// each time the screen returns to the foreground.
		PrefsCache.removeModel(LanveriaCoinModel.class);
		AccountUtil.refreshAccount();
		// Checks run in a fixed priority: pending payment opens tab 1, then the recharge flag
		// opens tab 2, then the account flag opens tab 3, then a pending order opens tab 1. The
		// recharge and account flags are cleared here once used, while the pending flags are
		// cleared by MarketPropAdapterFb's constructor.
		if (MessageCenter.getInstance().hasPendingPayment()) {
			initialSelection = false;
			tabView.getTab(1).performClick();
		} else {
			if (MessageCenter.getInstance().shouldOpenRechargeTab()) {
				initialSelection = false;
				tabView.getTab(2).performClick();
				MessageCenter.getInstance().setOpenRechargeTab(false);
			} else {
				if (MessageCenter.getInstance().shouldOpenAccountTab()) {
					initialSelection = false;
					// The history sub-tab is chosen before the main tab is clicked.
					subTabListener.selectTabById(R.id.market_history_subtab);
					tabView.getTab(3).performClick();

					MessageCenter.getInstance().setOpenAccountTab(false);

				} else {
					if (MessageCenter.getInstance().hasPendingOrder()) {
						initialSelection = false;
						subTabListener.selectTabById(R.id.market_history_subtab);
						tabView.getTab(1).performClick();
					}
					else {
						// Falls back to tab 0 only when no tab is selected yet, so a tab picked
						// before a resume stays selected.
						if (tabView.getSelectedIndex() < 0) {
							tabView.getTab(0).performClick();
						}
					}

				}
			}
		}

	}

	/**
	 * 为界面的控件添加监听事件
	 */
	public void bindListeners() {
		// One feedback listener instance serves both sub-tab buttons.
		TouchFeedbackListener finalClick = new TouchFeedbackListener();
		subTabListener = new SubTabListener(this);
		buyDetailsButton.setOnClickListener(new MoreClickListener(this));
		Button myPropTab = (Button) findViewById(R.id.market_my_prop_subtab);
		Button historyTab = (Button) findViewById(R.id.market_history_subtab);
		myPropTab.setOnTouchListener(finalClick);
		historyTab.setOnTouchListener(finalClick);
		myPropTab.setOnClickListener(subTabListener);
		historyTab.setOnClickListener(subTabListener);
		tabView.setListener(tabChangeListener);
	}

	void dismissProgressDialog() {
		try {
			// Nulling the field after dismissing makes repeated calls do nothing; exceptions from
			// dismiss are printed rather than thrown to the caller.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 仅在可以显示弹出信息时显示提示信息
	 */
	public void showToast(String text) {
		// canShowPopup comes from LanveriaActivity; when it returns false the text is dropped.
		if (canShowPopup()) {
			LanveriaApp.getInstance().showBanner(text);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// Code 5201314 goes to the checkout only when a PaymentHelper exists; any other code
		// except 101 is ignored.
		if ((requestCode == 5201314)
				&& (paymentHelper != null)) {
			paymentHelper.checkout.onActivityResult(requestCode, resultCode,
					data);
		} else {
			if (requestCode == 101) {
				marketLoader.fetchUserField(this);
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_fb);
		marketLoader = new MarketManagerFb(this);

		// setContentView must come first so findViewById finds the views. initViews must precede
		// bindListeners, which reads buyDetailsButton and tabView.
		initViews();
		bindListeners();
		marketLoader.showPropDialog(this, new BalanceCallback(this));
		paymentHelper = new PaymentHelper(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		// The helper is built at the end of onCreate, so this null check covers a destroy that
		// happens before it exists.
		if (paymentHelper != null) {
			paymentHelper.destroy();
		}
	}

	protected void onResume() {
		super.onResume();
		selectInitialTab();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
