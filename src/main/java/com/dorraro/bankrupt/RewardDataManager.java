/*
 * Holds the reward rows and the last card-use result that the background tasks fill in, and starts
 * those tasks. FetchChannelTask passes the channel list to parseItems, and UseSaveTask passes the
 * use reply to parseUseResult; the click callback later reads getResult. Both tasks read the
 * activity field so they can skip dispatch while it is finishing.
 */
package com.dorraro.bankrupt;

import android.util.SparseIntArray;

import com.lanveria.ServiceCallback;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;
import com.solratro.RewardDataListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardDataManager
{
    private ArrayList items;
    private UseResult result;
    LanveriaActivity activity;
    
    public RewardDataManager(LanveriaActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Builds a fresh list from the array; a null array leaves the previous list in place. Each
     * element is read as a string and parsed again as an object, and missing fields fall back to
     * empty text or 0.
     */
    final void parseItems(JSONArray array) throws JSONException
    {
        if (array != null)
        {
            this.items = new ArrayList();
            for (int index = 0; index < array.length(); index++)
            {
                RewardItem item = new RewardItem();
                JSONObject object = new JSONObject(array.getString(index));
                if (object != null)
                {
                    item.imageUrl = object.optString("img", "");
                    item.description = object.optString("desc", "");
                    item.buttonTitle = object.optString("btntitle", "");
                    item.type = object.optInt("type", 0);
                    // Type-4 rows get name and price only under the SINA login type. They take an
                    // id map instead of itemId, which stays 0.
                    if (object.getInt("type") == 4)
                    {
                        if (LanveriaApp.getLoginMethod() == LoginType.SINA)
                        {
                            item.name = object.optString("name");
                            item.price = ScreenUtils.getFloat(object.optString("price"));
                        }
                        
                        // Coin purchases carry a map of item ids instead of a single id
                        item.itemIds = new SparseIntArray();
                        JSONObject idObject = object.getJSONObject("itemId");
                        Iterator<String> keys = idObject.keys();
                        // Keys and values are both strings converted by ScreenUtils.getInt. For
                        // example, {"2":"15"} puts 15 under key 2, which the click listener uses
                        // for payment.
                        while (keys.hasNext())
                        {
                            String key = keys.next();
                            item.itemIds.put(ScreenUtils.getInt(key), ScreenUtils.getInt(idObject.getString(key)));
                        }
                    } else {
                        item.itemId = object.optInt("itemId", 0);
                    }
                    
                    item.buttonType = object.optInt("btnType", 0);
                }
                
                this.items.add(item);
            }
        }
    }
    
    /**
     * Replaces the stored result with a new UseResult from the useSave ret object; a null object
     * keeps the old one. The tool field is a JSON string. When it is empty or "[]", tool stays
     * null and applyPrizeResult removes the row; an object becomes the RewardItem that replaces
     * the row.
     */
    final void parseUseResult(JSONObject object) throws JSONException
    {
        if (object != null)
        {
            this.result = new UseResult();
            this.result.result = object.optInt("result", 0);
            this.result.money = object.optLong("money", 0L);
            this.result.message = object.optString("desc", "");
            String tool = object.optString("tool", "");
            if (tool.length() != 0 && !tool.equals("[]"))
            {
                JSONObject toolObject = new JSONObject(tool);
                if (toolObject != null)
                {
                    this.result.tool = new RewardItem();
                    this.result.tool.imageUrl = toolObject.optString("img", "");
                    this.result.tool.description = toolObject.optString("desc", "");
                    this.result.tool.buttonTitle = toolObject.optString("btntitle", "");
                    this.result.tool.type = toolObject.optInt("type", 0);
                    this.result.tool.itemId = toolObject.optInt("itemId", 0);
                    this.result.tool.buttonType = toolObject.optInt("btnType", 0);
                }
            }
        }
    }
    
    public void setResult(UseResult result)
    {
        this.result = result;
    }
    
    /**
     * cardId is sent as the cardid parameter of Bankrupt.useSave, and the parsed result is stored
     * here before callback is dispatched.
     */
    public void requestUse(String message, int cardId, ServiceCallback callback)
    {
        SyncTaskLauncher.start(this.activity, message, false, new UseSaveTask(this, cardId, callback));
    }
    
    public void requestChannels(String message, RewardDataListener listener)
    {
        SyncTaskLauncher.start(this.activity, message, false, new FetchChannelTask(this, listener));
    }
    
    public void setItems(ArrayList items)
    {
        this.items = items;
    }
    
    public ArrayList getItems()
    {
        return this.items;
    }
    
    public UseResult getResult()
    {
        return this.result;
    }
}
