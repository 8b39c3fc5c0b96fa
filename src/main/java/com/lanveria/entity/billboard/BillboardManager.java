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

/**
 * Holds the results of the billboard requests and starts every request through SyncTaskLauncher.
 * maxRank stays 10000 until a board response supplies "max".
 */
public class BillboardManager {
    private Activity activity = null;
    private List topEntries = null;
    private List rankList = null;
    private List moreList = null;
    private int maxRank = 10000;

    public BillboardManager(Activity paramActivity) {
        this.activity = paramActivity;
    }

    /**
     * topEntries is reset to an empty list first, so a null or failed response leaves it empty. A
     * non-zero code becomes -3 and a JSON error becomes -2. Entries come from ret.top1 to
     * ret.top3. A missing or non-int "all" or "frd" falls back to 0. A missing top object or "ico"
     * stops parsing and keeps the entries already added.
     */
    final void handleSummaryResult(PhpResponse paramPhpResponse) {
        this.topEntries = new ArrayList();
        if (paramPhpResponse != null)
            if (paramPhpResponse.code != 0) {
                Logger.error(this, "code:" + paramPhpResponse.code + "  josn:"+ paramPhpResponse.json);
                paramPhpResponse.code = -3;
            } else
                try {
                    JSONObject localJSONObject1 = new JSONObject(
                            paramPhpResponse.json)
                            .getJSONObject("ret");
                    for (int i = 1; i <= 3; i++) {
                        JSONObject localJSONObject2 = localJSONObject1
                                .getJSONObject("top" + i);
                        RankItem localRankItem = new RankItem();
                        localRankItem.name = localJSONObject2.getString("ico");
                        try {
                            localRankItem.rank = localJSONObject2.getInt("all");
                        } catch (Exception localException2) {
                            localRankItem.rank = 0;
                        }
                        try {
                            localRankItem.score = localJSONObject2.getInt("frd");
                        } catch (Exception localException1) {
                            localRankItem.score = 0;
                        }
                        this.topEntries.add(localRankItem);
                    }
				} catch (JSONException localJSONException) {
					Logger.error(this, localJSONException);
					paramPhpResponse.code = -2;
				}
    }

    /**
     * The "my" entry always goes first in rankList, ahead of "list". Each entry is an array of
     * userId, score as a long, rank and trend. On a parse error the entries read so far stay and
     * the code becomes -2. If "max" is missing, maxRank keeps its previous value.
     */
    final void decodeBoard(PhpResponse paramPhpResponse) {
    	String tag = "Kvl";
		Logger.d(tag, new StringBuilder(String.valueOf(Thread
				.currentThread().getName()))
				.append("Into BillboardManager.decodeBoardFromPhpResult")
				.toString());
        rankList = new ArrayList();
        moreList = new ArrayList();
        if (paramPhpResponse != null) {
	        if (paramPhpResponse.code != 0) {
	            Logger.error(this, "code:" + paramPhpResponse.code + "  josn:" + paramPhpResponse.json);
	            paramPhpResponse.code = -3;
	        } else {
	            try {
	                new RankEntry();
	                JSONObject localJSONObject1 = new JSONObject(
	                        paramPhpResponse.json).getJSONObject("ret");
	                JSONArray localJSONArray1 = localJSONObject1
	                        .getJSONArray("my");
	                RankEntry localRankEntry1 = new RankEntry();
	                localRankEntry1.userId = localJSONArray1.getInt(0);
	                localRankEntry1.score = localJSONArray1.getLong(1);
	                localRankEntry1.rank = localJSONArray1.getInt(2);
	                localRankEntry1.trend = localJSONArray1.getInt(3);
	                this.rankList.add(localRankEntry1);
	                this.maxRank = localJSONObject1.optInt("max", this.maxRank);
	                JSONArray localJSONArray2 = localJSONObject1
	                        .getJSONArray("list");
	                int i = localJSONArray2.length();
	                for (int j = 0; j < i; j++) {
	                    JSONArray localJSONArray3 = localJSONArray2.getJSONArray(j);
	                    RankEntry localRankEntry2 = new RankEntry();
	                    localRankEntry2.userId = localJSONArray3.getInt(0);
	                    localRankEntry2.score = localJSONArray3.getLong(1);
	                    localRankEntry2.rank = localJSONArray3.getInt(2);
	                    localRankEntry2.trend = localJSONArray3.getInt(3);
	                    rankList.add(localRankEntry2);
	                }
	                JSONArray localJSONArray4 = localJSONObject1.getJSONArray("more");
	                int k = localJSONArray4.length();
	                for (int m = 0; m < k; m++) {
	                    JSONArray localJSONArray5 = localJSONArray4.getJSONArray(m);
	                    RankEntry localRankEntry3 = new RankEntry();
	                    localRankEntry3.userId = localJSONArray5.getInt(0);
	                    localRankEntry3.score = localJSONArray5.getLong(1);
	                    localRankEntry3.rank = localJSONArray5.getInt(2);
	                    localRankEntry3.trend = localJSONArray5.getInt(3);
	                    moreList.add(localRankEntry3);
	                }
	            } catch (JSONException localJSONException) {
	                Logger.error(this, localJSONException);
	                paramPhpResponse.code = -2;
	            }
	        }
        }
		Logger.d(tag, new StringBuilder(String.valueOf(Thread.currentThread().getName()))
				.append("Outa BillboardManager.decodeBoardFromPhpResult").toString());
    }

    public void fetchBoard(int paramInt1, int paramInt2, int paramInt3,
            ServiceCallback paramServiceCallback) {
        // rankList is emptied before the fetch starts, so readers see no entries during the fetch
        // rather than the previous board.
        rankList = new ArrayList();
        SyncTaskLauncher.start(activity,
                activity.getString(R.string.fetching_billboards), true,
                new BillboardFetchTask(this, paramInt1, paramInt2, paramInt3, paramServiceCallback));
    }

    public void fetchSummary(ServiceCallback paramServiceCallback) {
    	SyncTaskLauncher.start(activity,
                activity.getString(R.string.fetching_billboards), true,
                new FetchSummaryTask(this, paramServiceCallback));
    }

    public void fetchSubBoard(ServiceCallback paramServiceCallback, String paramString) {
        SyncTaskLauncher.start(this.activity, "", false, new AvatarDownloadTask(this, paramString, paramServiceCallback));
    }

    public void cancelFetch(ServiceCallback paramServiceCallback) {
    }

    /**
     * getTopEntries never returns null. getRankList and getMoreList return null until decodeBoard
     * first runs.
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
     * Tasks check this to skip dispatching once the activity is null or finishing.
     */
    public boolean isActivityGone() {
        return (this.activity == null) || (this.activity.isFinishing());
    }
}
