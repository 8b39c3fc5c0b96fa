/*
 * Handles taps on reward row buttons, using the item, list and position that getView stored on the
 * button's tags. Type 1 claims the relief prize and type 2 uses a card, both through requestUse
 * with a PrizeResultCallback. Type 3 opens a tip dialog and type 4 starts a coin purchase. Rapid
 * repeat taps are dropped by the fast-click check.
 */
package com.dorraro.bankrupt;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.message.MessageCenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.TreeMap;

class RewardClickListener implements View.OnClickListener
{
    final BankruptRewardAdapter adapter;
    
    RewardClickListener(BankruptRewardAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View view)
    {
        if (!AccountUtil.isFastClick())
        {
            RewardItem item = (RewardItem)view.getTag(R.id.item_goods_tag);
            ArrayList items = (ArrayList)view.getTag(R.id.list_goods_tag);
            Integer position = (Integer)view.getTag(R.id.position_tag);
            switch (item.type)
            {
                case 1:
                    // After a successful claim, further taps on the prize row send nothing.
                    if (!this.adapter.prizeClaimed)
                    {
                        MobclickAgent.onEvent(this.adapter.roomActivity,
                                "Game-\u6551\u6d4e\u91d1\u9886\u53d6\u6309\u94ae\u70b9\u51fb\u6570",
                                "\u70b9\u51fb\u6551\u6d4e\u91d1\u9886\u53d6\u6309\u94ae\u7684\u6b21\u6570");
                        this.adapter.dataManager.requestUse("", item.itemId, new PrizeResultCallback(this.adapter, view, item.itemId, position.intValue(), items));
                    }
                    break;
                    
                case 2:
                    // itemId 33 logs a separate analytics event, but the use request is the same
                    // for every id.
                    if (item.itemId == 33)
                    {
                        MobclickAgent.onEvent(this.adapter.roomActivity,
                                "Game-\u6551\u6d4e\u5361\u4f7f\u7528\u6309\u94ae\u70b9\u51fb\u6570",
                                "\u70b9\u51fb\u6551\u6d4e\u5361\u4f7f\u7528\u6309\u94ae\u7684\u6b21\u6570");
                    } else {
                        MobclickAgent.onEvent(this.adapter.roomActivity,
                                "Game-\u94bb\u77f3\u4f7f\u7528\u6309\u94ae\u70b9\u51fb\u6570",
                                "\u70b9\u51fb\u94bb\u77f3\u4f7f\u7528\u6309\u94ae\u7684\u6b21\u6570");
                    }
                    
                    this.adapter.dataManager.requestUse("", item.itemId, new PrizeResultCallback(this.adapter, view, item.itemId, position.intValue(), items));
                    break;
                    
                case 3:
                    // Type-3 rows send no request; their itemId picks which tip popup opens.
                    this.adapter.showTipDialog(item.itemId);
                    break;
                    
                case 4:
                    MobclickAgent.onEvent(this.adapter.roomActivity,
                            "Game-\u6e38\u620f\u5e01\u8d2d\u4e70\u6309\u94ae\u70b9\u51fb\u6570",
                            "\u70b9\u51fb\u6e38\u620f\u5e01\u8d2d\u4e70\u6309\u94ae\u7684\u6b21\u6570");
                    MobclickAgent.onEvent(this.adapter.roomActivity, "game_checkout_payment", "checkout\u70b9\u51fb\u8d2d\u4e70");
                    // Key 2 of the id map is the id sent for payment. SparseIntArray.get returns 0
                    // for a missing key, so no payment starts if the row lacks key 2 or the room
                    // has no market module. Example: an itemId of {"2":"15"} sends id "15".
                    if (item.itemIds.get(2) != 0 && this.adapter.roomActivity.marketModule != null)
                    {
                        // The pending pay id and info are blanked first, so nothing from an
                        // earlier purchase carries into this one.
                        MessageCenter.getInstance().pendingPayId = "";
                        MessageCenter.getInstance().pendingPayInfo = "";
                        TreeMap map = new TreeMap();
                        map.put("sitemid", MessageCenter.getInstance().getSitemid());
                        // The same id string goes both into the request map, next to the player's
                        // sitemid, and into startPay's second argument.
                        map.put("id", new StringBuilder(String.valueOf(item.itemIds.get(2))).toString());
                        this.adapter.roomActivity.marketModule.startPay(map, new StringBuilder(String.valueOf(item.itemIds.get(2))).toString());
                    }
                    break;
                    
                default:
                    break;
            }
        }
    }
}
