/*
 * Holds billboard data from the server and starts the background tasks that fetch it.
 * fetchSummary, fetchBoard and fetchSubBoard each hand a task to SyncTaskLauncher.
 * FetchSummaryTask passes its reply to handleSummaryResult, and decodeBoard parses a ranking reply
 * into rankList, moreList and maxRank. Both parsers write error codes back into the response: -3
 * for a non-zero server code and -2 for malformed JSON. isActivityGone lets tasks skip their
 * callbacks once the activity is finishing.
 */
package com.lanveria.entity.billboard;

import android.app.Activity;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.php.PhpResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillboardManager {
    private Activity activity = null;
    private List topEntries = null;
    private List rankList = null;
    private List moreList = null;
    /**
     * Default for maxRank. decodeBoard keeps the current value when the reply has no "max" field.
     */
    private int maxRank = 10000;

    public BillboardManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * topEntries is replaced by a new list even for a null or failed response, so getTopEntries
     * then returns an empty list. Inside "ret", the objects "top1" to "top3" each become a
     * RankItem: name from "ico", rank from "all", score from "frd". A missing or non-numeric "all"
     * or "frd" becomes 0. A missing "topN" or "ico" ends parsing with code -2 and keeps the
     * entries added so far; for example, without "top2", only top1 remains.
     */
    final void handleSummaryResult(PhpResponse response) {
        this.topEntries = new ArrayList();
        if (response != null)
            if (response.code != 0) {
                Logger.error(this, "code:" + response.code + "  josn:"+ response.json);
                response.code = -3;
            } else
                try {
                    JSONObject ret = new JSONObject(
                            response.json)
                            .getJSONObject("ret");
                    for (int i = 1; i <= 3; i++) {
                        JSONObject top = ret
                                .getJSONObject("top" + i);
                        RankItem item = new RankItem();
                        item.name = top.getString("ico");
                        try {
                            item.rank = top.getInt("all");
                        } catch (Exception e) {
                            item.rank = 0;
                        }
                        try {
                            item.score = top.getInt("frd");
                        } catch (Exception e) {
                            item.score = 0;
                        }
                        this.topEntries.add(item);
                    }
				} catch (JSONException e) {
					Logger.error(this, e);
					response.code = -2;
				}
    }

    /**
     * Each row is a JSON array [userId, score (long), rank, trend]. The player's own row from "my"
     * goes first in rankList, followed by the "list" rows; the "more" rows go to moreList. On a
     * JSONException, the lists keep what was parsed before the failure. For example, if "more" is
     * missing, rankList is complete, moreList stays empty and the code becomes -2.
     */
    final void decodeBoard(PhpResponse response) {
    	String tag = "Kvl";
		Logger.d(tag, new StringBuilder(String.valueOf(Thread
				.currentThread().getName()))
				.append("Into BillboardManager.decodeBoardFromPhpResult")
				.toString());
        rankList = new ArrayList();
        moreList = new ArrayList();
        if (response != null) {
	        if (response.code != 0) {
	            Logger.error(this, "code:" + response.code + "  josn:" + response.json);
	            response.code = -3;
	        } else {
	            try {
	                new RankEntry();
	                JSONObject ret = new JSONObject(
	                        response.json).getJSONObject("ret");
	                JSONArray myRow = ret
	                        .getJSONArray("my");
	                RankEntry myEntry = new RankEntry();
	                myEntry.userId = myRow.getInt(0);
	                myEntry.score = myRow.getLong(1);
	                myEntry.rank = myRow.getInt(2);
	                myEntry.trend = myRow.getInt(3);
	                this.rankList.add(myEntry);
	                this.maxRank = ret.optInt("max", this.maxRank);
	                JSONArray listArray = ret
	                        .getJSONArray("list");
	                int listCount = listArray.length();
	                for (int j = 0; j < listCount; j++) {
	                    JSONArray listRow = listArray.getJSONArray(j);
	                    RankEntry listEntry = new RankEntry();
	                    listEntry.userId = listRow.getInt(0);
	                    listEntry.score = listRow.getLong(1);
	                    listEntry.rank = listRow.getInt(2);
	                    listEntry.trend = listRow.getInt(3);
	                    rankList.add(listEntry);
	                }
	                JSONArray moreArray = ret.getJSONArray("more");
	                int moreCount = moreArray.length();
	                for (int m = 0; m < moreCount; m++) {
	                    JSONArray moreRow = moreArray.getJSONArray(m);
	                    RankEntry moreEntry = new RankEntry();
	                    moreEntry.userId = moreRow.getInt(0);
	                    moreEntry.score = moreRow.getLong(1);
	                    moreEntry.rank = moreRow.getInt(2);
	                    moreEntry.trend = moreRow.getInt(3);
	                    moreList.add(moreEntry);
	                }
	            } catch (JSONException e) {
	                Logger.error(this, e);
	                response.code = -2;
	            }
	        }
        }
		Logger.d(tag, new StringBuilder(String.valueOf(Thread.currentThread().getName()))
				.append("Outa BillboardManager.decodeBoardFromPhpResult").toString());
    }

    /**
     * rankList is cleared before the task starts, so while the task runs getRankList returns an
     * empty list rather than the previous board.
     */
    public void fetchBoard(int gameType, int dailyType, int friendType,
            ServiceCallback callback) {
        rankList = new ArrayList();
        SyncTaskLauncher.start(activity,
                activity.getString(R.string.fetching_billboards), true,
                new BillboardFetchTask(this, gameType, dailyType, friendType, callback));
    }

    public void fetchSummary(ServiceCallback callback) {
    	SyncTaskLauncher.start(activity,
                activity.getString(R.string.fetching_billboards), true,
                new FetchSummaryTask(this, callback));
    }

    /**
     * Downloads the image at url through AvatarDownloadTask. BillboardAdapter passes a
     * BillboardImageCallback here, and that callback's reset reads the result from ImageCache.
     */
    public void fetchSubBoard(ServiceCallback callback, String url) {
        SyncTaskLauncher.start(this.activity, "", false, new AvatarDownloadTask(this, url, callback));
    }

    public void cancelFetch(ServiceCallback callback) {
    }

    /**
     * Returns a new empty list before the first summary parse, so CategoryFetchCallback never
     * builds its adapter from null. getRankList and getMoreList return null until fetchBoard or
     * decodeBoard sets them.
     */
    public List getTopEntries() {
        return topEntries == null ? new ArrayList() : topEntries;
    }

    public List getRankList() {
        return rankList;
    }

    public List getMoreList() {
        return moreList;
    }

    public int getMaxRank() {
        return maxRank;
    }

    /**
     * True when no activity was given or the activity is finishing; FetchSummaryTask checks this
     * before dispatching its callback.
     */
    public boolean isActivityGone() {
        return (this.activity == null) || (this.activity.isFinishing());
    }
}
