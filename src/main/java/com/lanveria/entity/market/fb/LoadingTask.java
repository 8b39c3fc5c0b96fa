package com.lanveria.entity.market.fb;

import java.util.List;
import java.util.TreeMap;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ArrayUtils;
import com.lanveria.common.utils.PhpCallback;
import com.lanveria.common.utils.SyncMeta;
import com.lanveria.php.PhpModel;
import com.lanveria.php.pojo.MarketInfo;

/**
 * PhpCallback that loads MarketInfo for one tab of MarketActivityFb and fills the shared vipList
 * with that tab's adapter. fillParams adds a version to the request through the market loader.
 * onResult passes the model to onLoaded, which stores its version, sets the tab titles and tip,
 * and picks an adapter by loadType.
 */
class LoadingTask extends PhpCallback {
      private int loadType;
      final MarketActivityFb host;

      public LoadingTask( MarketActivityFb marketactivity, int type) {
         super(marketactivity, marketactivity.getString(R.string.php_loading_market), true);
         this.host = marketactivity;
         this.loadType = type;
      }
      
      public void onLoaded(MarketInfo marketRes, SyncMeta syncmeta) {
         // Results for a tab that is no longer selected are ignored
         if (loadType == host.tabChangeListener.getTabIndex()) {
            try{
            syncmeta.version = marketRes.version;
            String titles[] = marketRes.tabTitles;
            String s = marketRes.tip;
            
       
            
            host.tabView.setTitles(titles, host.tabTitles);
            if (!ArrayUtils.isEmpty( s))
               host.helpfulTipView.setText( s);
            // goodsLists is indexed by the tab number, so loadType 0, 1 and 2 each take their own
            // list.
            List marketlist = (List) marketRes.goodsLists.get(loadType);
            
           
            // Tabs 0 and 2 both use MarketRechargeAdapter with the payment helper, and tab 1 uses
            // MarketPropAdapterFb with the market loader. Any other loadType sets no adapter.
            switch (loadType) {
           
            case 0:
               host.vipList.setAdapter(new MarketRechargeAdapter( host, host.paymentHelper, marketlist));
               break;
               
            case 1:
               
               MarketPropAdapterFb adapter =new MarketPropAdapterFb( host, host.marketLoader, marketlist);
               host.vipList.setAdapter( adapter);
             // A pending order scrolls to the VIP item; otherwise, a pending payment scrolls to
             // the other item.
             if(adapter.hasPendingOrder())
             {
            	 int itemPosition=adapter.findVipPosition();
            	 
            	 // A position above 1 moves up one row so the row before the target shows. For
            	 // example, 5 becomes 4, while 0 and 1 stay unchanged.
            	 itemPosition=itemPosition>1?itemPosition-1:itemPosition;
            	 host.vipList.setSelection(itemPosition);
             }else if(adapter.hasPendingPayment()){
            	
            	 
            	 int itemPosition=adapter.findOtherPosition();
            	 itemPosition=itemPosition>1?itemPosition-1:itemPosition;
            	  host.vipList.setSelection(itemPosition);
             }
            	
               
               break;
               
            case 2:
               host.vipList.setAdapter(new MarketRechargeAdapter( host, host.paymentHelper, marketlist));
               break;
          
            }
           
            host.tabView.setSelectedTab( loadType);
            } catch (Exception e) {
               e.printStackTrace();
               // Any exception while filling the views is printed and then reported through
               // onFailure(), and the tab is not marked selected.
               onFailure();
            }
             return; }

        
         
      }
      

      @Override
      public void fillParams( TreeMap treemap, PhpModel phpmodel) {
         
         requestData( treemap, (MarketInfo) phpmodel);
      }

      
      /**
       * With a null model the version stays the empty string. The parameter map and version then
       * go to marketLoader.putVersion.
       */
      public void requestData( TreeMap treemap, MarketInfo marketRes) {
         String s = "";
         if (marketRes != null && ArrayUtils.isEmpty(marketRes.version))
            s = marketRes.version;
         host.marketLoader.putVersion( treemap, s);
      }

      @Override
      public void onResult( PhpModel phpmodel, SyncMeta syncmeta) {
         onLoaded( (MarketInfo) phpmodel, syncmeta);
      }
   }
