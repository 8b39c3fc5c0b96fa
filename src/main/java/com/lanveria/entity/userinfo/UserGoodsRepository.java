/*
 * Holds the goods list shown on the user-info goods tab, together with the reply parsing and task
 * launching around it. Its launch methods each start a task through SyncTaskLauncher and pass this
 * repository, so the task can reach the list and the activity. The parse methods turn a
 * PhpResponse into one map per record in goodsList. They downgrade the response code in place: -3
 * for a failed request and -2 for content that cannot be read. applyBuyResult and refreshUserField
 * copy reply values into the MessageCenter singleton, and description carries the last tool-use
 * message that VipToolCallback displays.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserGoodsRepository {
	
    /**
     * Tool-use text from the last applyBuyResult; it is "###" when that reply had no desc field.
     */
    public String description;
    /**
     * Each row is a map keyed by "productId", "productName" and similar names. parseBoughtRecords
     * clears this list, parseUsableTools appends to it, and parseUnusedTools swaps in a new one.
     */
    private List goodsList = new ArrayList<>();
    /**
     * Package-visible so that tasks such as SetUserFieldTask can check isFinishing on it.
     */
    UserInfoActivity activity;

    public UserGoodsRepository(UserInfoActivity activity) {
    	this.activity = activity;
    }

    /**
     * Post-processes a buy or use reply in place and ignores a null result. A failed request
     * becomes -3. On success it updates the balance and one property count in MessageCenter, then
     * stores desc.
     */
    final void applyBuyResult(PhpResponse result) {
        if(result != null) {
            if(result.code != 0) {
                Logger.error(this, "code:" + result.code + "  josn:" + result.json);
                result.code = -3;
            }else {
                JSONObject ret = JsonHelper.getObject(result.data, "ret");
                if(ret == null) {
                    result.code = -2;
                }else {
                    long mmoney = JsonHelper.getLong(ret, "mmoney", 0L);
                    // A zero or missing mmoney leaves the stored balance untouched.
                    if(mmoney > 0) {
                    	MessageCenter.getInstance().setMmoney(mmoney);
                    }

                    // The count map is keyed by the id as a string. For example, ddcard 7 with
                    // counts {"7": 3} leaves {"7": 2}. A count already at 0 is not lowered, and a
                    // missing ddcard uses Integer.MAX_VALUE as the key.
                    int i = JsonHelper.getInt(ret, "ddcard", 2147483647);
                    Map m = MessageCenter.getInstance().getPropCounts();
                    if(m != null && m.containsKey(String.valueOf(i))) {
                        // Values in the count map must be Integer, or this cast throws.
                        int vipDay = ((Integer)m.get(String.valueOf(i))).intValue();
                        if(vipDay > 0) {
                            m.put(String.valueOf(i), Integer.valueOf(vipDay - 1));
                        }
                    }
                    this.description = JsonHelper.getString(ret, "desc", "###");
                    Logger.d(this, "解析*购买* 后使用道具vip的返回信息 result   desc:----------------->" + this.description);
                    // The "###" default turns a reply without desc into code -2, even though the
                    // balance and counts above were already changed.
                    if(this.description.endsWith("###")) {
                        result.code = -2;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Gates only product 33. It is refused with the relieve_money banner when the balance exceeds
     * AppConfig.rewardBase, and every other id passes. For example, with rewardBase 1000 a balance
     * of 1500 returns false and 1000 returns true.
     */
    private boolean canUseItem(int productId) {
        boolean ret = true;
        if(productId == 33 && MessageCenter.getInstance().getMmoney() > AppConfig.rewardBase) {
            LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.relieve_money));
            ret = false;
        }else if(productId == 33) {
            com.umeng.analytics.b.g(this.activity, "btn_jiuji_mything", "我的物品使用救济卡");
        }
       return ret;
    }

    /**
     * Fetches user fields for the current mid and copies babyFace, newYearFace, toolUnused and
     * mviptime into MessageCenter. result.code is read right after send, so the reply must already
     * be filled in when send returns.
     */
    final void refreshUserField() {
        PhpRequest phpReq = new PhpRequest();
        PhpResponse result = new PhpResponse();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("uid", MessageCenter.getInstance().getMid());
        params.put("fields", Integer.valueOf(4304896));

        phpReq.setMode(0);
        phpReq.send(result, "Misc.getUserField", params, 10000);
        try {
            if(result.code == 0) {
                JSONObject retJson = result.data.getJSONObject("ret");
                // babyFace uses the strict getter, so a missing key throws and skips the three
                // fields after it; those fields fall back to defaults when absent.
                String newbieAward = retJson.getString("babyFace");
                MessageCenter.getInstance().setBabyFace(ScreenUtils.getInt(newbieAward));
                
                String getNewYearAward = JsonHelper.getString(retJson, "newYearFace", "0");
                MessageCenter.getInstance().setNewYearFace(ScreenUtils.getInt(getNewYearAward));

                String useCardTime = JsonHelper.getString(retJson, "toolUnused", "");
                MessageCenter.getInstance().setToolUnused(useCardTime);

                long userAward = JsonHelper.getLong(retJson, "mviptime", 0L);
                MessageCenter.getInstance().setVipTime(userAward);
            }
            
        }catch (JSONException e) {
            Logger.error("LogManager", e);
        }
    }

    /**
     * Rebuilds goodsList from a purchase-record reply. The list is cleared first, so any failure
     * leaves it empty. The reply's ret.result string decides the outcome: "1" parses the list,
     * while "-1" and "-2" are only logged and keep code 0 with an empty list.
     */
    public void parseBoughtRecords(PhpResponse result) {
    	this.goodsList.clear();
        if(result != null) {
            if(result.code != 0) {
                result.code = -3;
            }
            else { 
                try {
                	// Parses the raw result.json text rather than the pre-parsed result.data.
                	JSONObject json = new JSONObject(result.json);
                	Logger.d(this, "解析用户的购买记录返回信息 result  ---------------->" + json.getString("ret"));
                    JSONObject usrBuyRecords = json.getJSONObject("ret");
                    String errno = usrBuyRecords.getString("result");
                    Logger.d(this, "解析用户的购买记录返回信息   result----------------------->" + json.getString("ret"));
                    if(errno.equals("-1")) {
                        Logger.d(this, "解析用户的购买记录返回信息 验证错误  -->result" + errno);
                    }else if(errno.equals("-2")) {
                        Logger.d(this, "解析用户的购买记录返回信息 参数错误  -->result" + errno);
                    }else if(errno.equals("1")) {
                        JSONArray jsonArr0 = usrBuyRecords.getJSONArray("list");
                        for (int i = 0; i < jsonArr0.length(); i++) {
                            // Each record is a positional array: 0 id, 1 name, 2 productNumj, 3
                            // productTj, 4 or 6 productBj, 5 icon.
                            JSONArray jsonArr1 = jsonArr0.getJSONArray(i);
                            //使用字符串形式存放键和值
                            Map map = new HashMap();
                            map.put("productId", jsonArr1.getString(0));
                            map.put("productName", jsonArr1.getString(1));
                            map.put("productNumj", jsonArr1.getString(2));
                            map.put("productTj", jsonArr1.getString(3));

                            // Index 6 overrides index 4 as productBj when present and not "0". For
                            // example, a row ending "50","icon","30" gives "30", while a
                            // six-element row, or "0" at index 6, gives "50".
                            if((jsonArr1.length() < 7) || (jsonArr1.getString(6) == null) || (jsonArr1.getString(6).equals("0")))
                            {
                                map.put("productBj", jsonArr1.getString(4));
                            }else {
                                map.put("productBj", jsonArr1.getString(6));
                            }
                            
                            map.put("productIcon", jsonArr1.getString(5));
                            // A JSONException partway through keeps the rows already added and
                            // sets code -2.
                            goodsList.add(map);
                        }
                    }
                }catch (JSONException e) {
                    Logger.error(this, e);
                    result.code = -2;
                }
            }
        }
    }

    /**
     * Adds one map per used tool, flagged productisuse true. Unlike parseBoughtRecords, it does
     * not clear goodsList, so rows pile onto whatever is there. Each row must have at least 15
     * elements, because index 14 is read.
     */
    public void parseUsableTools(PhpResponse result) {
        if(result != null) {
            if(result.code != 0) {
                Logger.error(this, "code:" + result.code + "  josn:" + result.json);
                result.code = -3;
            }else {
                try {
                	JSONObject json = new JSONObject(result.json);
                	Logger.d(this, "解析获取使用道具的返回信息 result----------------->" + json.getString("ret"));
                    JSONObject hasUsedTools = json.getJSONObject("ret");
                    JSONArray usedlist = hasUsedTools.getJSONArray("list");

                    Logger.d(this, "解析获取使用道具的返回信息 result------------------->" + json.getString("ret"));
                    for(int i = 0; i < usedlist.length(); ++i) {
                        JSONArray jsonArr1 = usedlist.getJSONArray(i);
                        HashMap map = new HashMap();
                        map.put("productId", jsonArr1.getString(0));
                        map.put("productName", jsonArr1.getString(1));
                        map.put("productTip", jsonArr1.getString(3));
                        map.put("productIcon", jsonArr1.getString(14));
                        map.put("productBj", jsonArr1.getString(4));
                        map.put("productYj", jsonArr1.getString(5));
                        map.put("productFs", jsonArr1.getString(6));
                        map.put("productSycs", jsonArr1.getString(10));
                        map.put("productisuse", Boolean.valueOf(true));
                        this.goodsList.add(map);
                    }
                }catch (JSONException e) {
                    Logger.error(this, e);
                    result.code = -2;
                }
            }
        }
    }

    /**
     * Replaces goodsList with a fresh list of unused tools flagged productisuse false. The swap
     * happens only after ret.list parses, so a reply without that list keeps the old rows. A list
     * reference taken earlier from getGoodsList no longer sees the new rows.
     */
    public void parseUnusedTools(PhpResponse result) {
        if(result != null) {
            if(result.code != 0) {
                Logger.error(this, "code:" + result.code + "  josn:" + result.json);
                result.code = -3;
            }else {
                try {
                	JSONObject json = new JSONObject(result.json);
                    Logger.d(this, "解析获取未使用道具的返回信息 result------------------->" + json.getString("ret"));
                    JSONObject hasNotUsedTools = json.getJSONObject("ret");
                    JSONArray record = hasNotUsedTools.getJSONArray("list");
                    this.goodsList = new ArrayList();
                    for(int i = 0; i < record.length(); ++i) {
                        JSONArray jsonArr1 = record.getJSONArray(i);
                        Map map = new HashMap();
                        map.put("productId", jsonArr1.getString(0));
                        map.put("productName", jsonArr1.getString(1));
                        map.put("productNumj", jsonArr1.getString(2));
                        map.put("productTj", jsonArr1.getString(3));
                        // productBj comes from index 12 here, not from index 4 as in the other
                        // parsers.
                        map.put("productBj", jsonArr1.getString(12));
                        map.put("productIcon", jsonArr1.getString(14));
                        map.put("productisuse", Boolean.valueOf(false));
                        this.goodsList.add(map);
                    }
                }catch (JSONException e) {
                    Logger.error(this, e);
                    result.code = -2;
                }
            }
        }
    }

    public void modifyUserInfo(String nickName, String sex, ServiceCallback callback) {
        String msgString = this.activity.getString(R.string.wait_modify_message);
        // The outcome of the save reaches the caller's callback, while wait_modify_message is the
        // text passed to the launcher.
        SyncTaskLauncher.start(this.activity, msgString, true, new SetUserFieldTask(this, nickName, sex, callback));
    }

    public void openUrl(String url) {
        SyncTaskLauncher.start(this.activity, "", false, new PhotoUploadTask(this, url));
    }

    /**
     * Returns the "url" field when the response JSON has result 1, and null otherwise; a result-1
     * reply without url gives "".
     */
    protected String parseUrl(String response) {
        String url = null;
        JSONObject jObj = JsonHelper.parse(response);
        if(jObj != null && jObj != null && (JsonHelper.getInt(jObj, "result", 0) == 1)) {
            url = JsonHelper.getString(jObj, "url", "");
        }
        return url;
    }
    
    /**
     * Returns false for a fixed set of 19 ids compared as strings, and true for every other value,
     * including null. For example, "33" gives false and "34" gives true.
     */
    public boolean isPurchasable(String prodId) {
        // Product ids that are filtered out of the list
        if("1".equals(prodId) || "2".equals(prodId) || "10".equals(prodId)
                || "5".equals(prodId) || "3".equals(prodId))
            return false;
        
        if("12".equals(prodId))
            return false;
        if("13".equals(prodId))
            return false;
        
        if("15".equals(prodId))
            return false;
        
        if("53".equals(prodId) || "54".equals(prodId) || "55".equals(prodId))
            return false;
        
        if("37".equals(prodId))
            return false;
        
        if("69".equals(prodId) || "70".equals(prodId))
            return false;
        if ("33".equals(prodId))
            return false;
        
        if("10053".equals(prodId))
            return false;
        
        if("61".equals(prodId) || "62".equals(prodId) || "63".equals(prodId))
            return false;
        
        return true;
    }
    
    public void useTool(ServiceCallback callback, int i) {
        // When canUseItem refuses, no task starts and the callback is not called.
        if(canUseItem(i)) {
            SyncTaskLauncher.start(this.activity, null, false, new UsePropertyTask(this, i, callback));
        }
    }

    public void buyGoods(ServiceCallback callback, String id) {
        SyncTaskLauncher.start(this.activity, "", false, new CacheImageTask(this, id, callback));
    }

    /**
     * Returns the field itself, so callers see later appends; after parseUnusedTools this becomes
     * a different list object.
     */
    public List getGoodsList() {
        return this.goodsList;
    }

    public void loadGoods() {
    	SyncTaskLauncher.start(this.activity, "", false, new SessionCheckTask(this));
    }
    /**
     * Sets resp.code to -3 when ret is missing, and also when ret's result is not 1 (it defaults
     * to 0 when absent). A passing reply keeps its code.
     */
    protected void checkResponse(PhpResponse resp) {
        JSONObject result = JsonHelper.getObject(resp.data, "ret");
        if(result == null) {
            resp.code = -3;
        }
        int errorCode = JsonHelper.getInt(result, "result", 0);
        if(errorCode != 1)
            resp.code = -3;
    }

    /**
     * The list passed in becomes the working list: parseBoughtRecords will clear it and
     * parseUsableTools will append to it.
     */
    public void setGoodsList(List goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Both fetch methods show the market_geting_data text; they differ in the task they start and
     * in the boolean passed to SyncTaskLauncher.
     */
    public void fetchGoods(ServiceCallback callback) {
        String msg = this.activity.getString(R.string.market_geting_data);
        SyncTaskLauncher.start(this.activity, msg, true, new PaymentRecordTask(this, callback));
    }

    public void fetchGoodsWithDialog(ServiceCallback callback) {
        String msg = this.activity.getString(R.string.market_geting_data);
        SyncTaskLauncher.start(this.activity, msg, false, new PropListTask(this, callback));
    }
}
