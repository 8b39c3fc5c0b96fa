package com.lanveria.entity.market.fb;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.BitmapCache;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.common.utils.SyncMeta;
import com.lanveria.common.view.TabListener;
import com.lanveria.php.pojo.MarketInfo;

/**
 * Reacts to taps on the market's main tab bar. Tabs 0, 1 and 2 each load MarketInfo asynchronously
 * with forceRefresh set and a LoadingTask for that tab. Tab 3 opens the account panel through the
 * sub-tab listener. Tab 4, when payment is enabled, selects itself, puts a down arrow on the
 * buy-details button and queues a PopupShowTask. LoadingTask reads tabIndex to drop late results.
 */
class TabSelectListener implements TabListener {
      private int tabIndex;
      final MarketActivityFb host;

      TabSelectListener( MarketActivityFb marketactivity) {
         this.host = marketactivity;
      }

      /**
       * Tab 3 shows the account panel and hides the tip. Tab 4 leaves both views as they are, and
       * every other index shows the tip and hides the panel.
       */
      private void updateViewVisibility(int i) {
         
         if (i == 3) {
            host.helpfulTipView.setVisibility(8);
            host.accountTab.setVisibility(0);
         } else if (i != 4) {
            host.helpfulTipView.setVisibility(0);
            host.accountTab.setVisibility(8);
           
         }
         
      }

      @Override
      public boolean onTabClick(View view, int i) {
         // tabIndex is set before any check, so even a tab-4 tap rejected because payment is
         // disabled becomes the current index and makes pending loads for other tabs be dropped.
         this.tabIndex = i;
         updateViewVisibility(i);
         boolean isLaunch = true;
         SyncMeta syncmeta = new SyncMeta();
         syncmeta.forceRefresh=isLaunch;
         switch (i) {
         case 0:
            com.umeng.analytics.b.g(host, "btn_gamecoin", "游戏币");
            PrefsCache.loadModelAsync(MarketInfo.class,
                  syncmeta, new LoadingTask( host, 0));
            break;

        case 1:
            com.umeng.analytics.b.g(host, "btn_prop", "道具");
            PrefsCache.loadModelAsync(MarketInfo.class,
                  syncmeta, new LoadingTask( host, 1));
            break;
         case 2:
            com.umeng.analytics.b.g(host, "btn_lanveriaCoin", "充值博雅币");
            PrefsCache.loadModelAsync(MarketInfo.class,
                  syncmeta, new LoadingTask( host, 2));
            break;
           
         case 3:
            com.umeng.analytics.b.g(host, "btn_myCount", "我的账户");
            host.subTabListener.resetTab();
            // Only tab 3 returns true; every other path, including a rejected tab 4, returns
            // false.
            return isLaunch;
         case 4:
            
            com.umeng.analytics.b.g(host, "buy_details_btn", "点击更多");
            if(!PrefsCache.payEnabled)
               return false;
            host.tabView.setSelectedTab(4);
            // The arrow is scaled to 40 by 24 through ScreenUtils before it is wrapped in a
            // drawable.
            Bitmap bitmap = BitmapCache.getInstance().getBitmap(
                  R.drawable.arrow_down, ScreenUtils.scaleX(40),
                  ScreenUtils.scaleY(24));
            BitmapDrawable drawable = new BitmapDrawable(bitmap);

            host.buyDetailsButton.setCompoundDrawablesWithIntrinsicBounds(
                  null, null, drawable, null);
            // The popup is not shown here. A message with code 205 is sent instead, and its
            // onMessage creates and shows the popup.
            new PopupShowTask( this, 205, null).send();
            break;
         default:
            break;
         }

         return false;
      }

      public int getTabIndex() {
         return tabIndex;
      }

      
   }
