package com.lanveria.entity.market.fb;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;

/**
 * Drives the sub-tab buttons of the account panel in MarketActivityFb. A click or resetTab() goes
 * through onTabSelected, which shows the account panel, starts loading props or purchase history,
 * and then highlights the chosen button. selectedTabId holds the highlighted button's view id, and
 * 0 means none has been chosen yet.
 */
class SubTabListener implements View.OnClickListener {
      final MarketActivityFb host;
      private int selectedTabId;

      SubTabListener(MarketActivityFb marketactivity) {
         this.host = marketactivity;
         
      }

      /**
       * Visibility 8 is GONE and 0 is VISIBLE, so the tip is hidden and the account tab is shown
       * under main tab 3.
       */
      private void showCountPanel() {
         host.tabView.setSelectedTab(3);
         host.helpfulTipView.setVisibility(8);
         host.accountTab.setVisibility(0);
      }

      public void selectTabById(int i) {
         View view = host.findViewById(i);
         highlightTab(view);
      }
      public void onTabSelected(int i) {
         showCountPanel();
         switch (i) {
         case R.id.market_my_prop_subtab:
            com.umeng.analytics.b.g(host, "btn_myprop", "我的道具");
            host.marketLoader.reloadProps( new PropListCallback(host));
            break;
         case R.id.market_history_subtab:
            com.umeng.analytics.b.g(host, "btn_payment", "购买明细");
            host.marketLoader.loadPayments( new HistoryCallback(host));
            break;
         default:
            break;
         }
         // Highlighting happens after the load starts. An id outside both cases is still
         // highlighted, but nothing loads.
         selectTabById(i);
      }

      public void highlightTab(View view) {
         int i = view.getId();
         // Reselecting the current button changes nothing. Otherwise the new button gets the
         // selected colour and background, and the previous one, if any, goes back to black text
         // and the unselected background. Each view passed in must be a Button.
         if (i != selectedTabId) {
            Button button = (Button) view;
            button.setTextColor(Color.parseColor("#166397"));
            button.setBackgroundResource(R.drawable.market_selected);
            
            if (selectedTabId > 0) {
               Button button1 = (Button) host.findViewById(selectedTabId);
               button1.setTextColor(0xff000000);
               button1.setBackgroundResource(R.drawable.market_unselected);
            }
            selectedTabId = i;
         }
      }

      /**
       * Reopens the last chosen sub-tab, or my props when none has been chosen. Unlike onClick, it
       * reloads even when that tab is already selected.
       */
      public void resetTab() {
         int i = 0;
         if (selectedTabId != 0) {
            
            i = selectedTabId;
         } else {
            
            i = R.id.market_my_prop_subtab;
         }
         AccountUtil.markClick();
         onTabSelected(i);
      }

      public View getSelectedView() {
         View view = host.findViewById(selectedTabId);
         return view;
      }

      public void onClick(View view) {
         if (AccountUtil.isFastClick())
            return;
         int i = view.getId();
         // Fast repeat clicks and clicks on the already selected button are ignored.
         if (i != selectedTabId)
            onTabSelected(i);
      }
   }
