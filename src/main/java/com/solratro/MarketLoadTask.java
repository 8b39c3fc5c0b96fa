/*
 * Loads the market catalogue for MarketPopupWindow through PrefsCache and fills its list.
 * fillParams adds a version parameter to the request. onResult then hands the MarketInfo to
 * populateMarket, which records the version in the sync metadata, shows the tip text and binds the
 * first goods list to a MarketRechargeAdapter.
 */
package com.solratro;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ArrayUtils;
import com.lanveria.common.utils.PhpCallback;
import com.lanveria.common.utils.SyncMeta;
import com.lanveria.entity.market.fb.MarketRechargeAdapter;
import com.lanveria.php.PhpModel;
import com.lanveria.php.pojo.MarketInfo;

import java.util.List;
import java.util.TreeMap;

class MarketLoadTask extends PhpCallback {
    final MarketPopupWindow shopPopup;

    public MarketLoadTask(MarketPopupWindow pop) {
        super(pop.activity, pop.activity.getString(R.string.php_loading_market), false);
        this.shopPopup = pop;
    }

    public void populateMarket(MarketInfo poker, SyncMeta meta) {
        try {
            meta.version = poker.version;

            if (!ArrayUtils.isEmpty(poker.tip)) {
                this.shopPopup.noticeText.setText(poker.tip);
            }

            // Only the first goods list is shown. If goodsLists is empty, get(0) throws, and the
            // catch turns that into onFailure.
            List sl = (List) poker.goodsLists.get(0);
            this.shopPopup.marketList.setAdapter(new MarketRechargeAdapter(shopPopup.activity, shopPopup.activity.marketModule, sl));
        } catch (Exception e) {
            e.printStackTrace();
            onFailure();
        }

    }

    @Override
    public void fillParams(TreeMap params, PhpModel model) {
        this.addVersionParam(params, (MarketInfo) model);
    }

    public void addVersionParam(TreeMap params, MarketInfo info) {
        String version = "";
        if (info != null && ArrayUtils.isEmpty(info.version)) {
            version = info.version;
        }

        // The version key is always put; it holds an empty string when no version was assigned.
        params.put("version", version);
    }


    @Override
    public void onResult(PhpModel model, SyncMeta meta) {
        this.populateMarket((MarketInfo) model, meta);
    }

}
