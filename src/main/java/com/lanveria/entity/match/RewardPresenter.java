/*
 * Extends MatchLoader with two requests for the exchange screen. exchangeGift runs a
 * RewardRequestTask and loadImage runs an ImageDownloadTask, each through SyncTaskLauncher with
 * the stored activity. Results come back through the ServiceCallback passed in.
 */
package com.lanveria.entity.match;

import com.lanveria.ServiceCallback;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.SyncTaskLauncher;

public class RewardPresenter extends MatchLoader
{
    LanveriaActivity activity;

    public RewardPresenter(LanveriaActivity activity)
    {
        super(activity);
        this.activity = activity;
    }

    public void exchangeGift(ServiceCallback callback, int giftType, int giftId,
            String phone, String email, String desc) {
        // The task takes giftId before giftType, the reverse of this method, and stores giftType
        // as withContact.
        RewardRequestTask task = new RewardRequestTask(
            this, giftId, giftType, phone, email, desc, callback);

        SyncTaskLauncher.start(activity, null, false, task);
    }

    public void loadImage(ServiceCallback callback, String url) {
        ImageDownloadTask task = new ImageDownloadTask(this, url, callback);
        // An empty string is passed where exchangeGift passes null.
        SyncTaskLauncher.start(activity, "", false, task);
    }
}
