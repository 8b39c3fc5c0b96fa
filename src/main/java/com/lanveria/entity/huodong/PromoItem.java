/*
 * Holds one activity item as mutable public fields: strings and counters from the server, the raw
 * JSON, the award list, and bitmap slots that start null. ItemRankComparator sorts these items by
 * rank. The click and shown counters start at zero, and extraMap starts as an empty HashMap, so
 * callers can put into it without a null check.
 */
package com.lanveria.entity.huodong;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromoItem
{
	public String cmd;
	public String message;	
	public String startTime;
	public String endTime;
	public long expireTime;
	public int progress;	
	public String title;	
	public String actId;	
	public String name;
	
	public int sortIndex;
	public int clickCount = 0;
	public int shownCount = 0;
	public int type;
	public int status;
	public List      items;
	public String version;
	public int result;
	public String iconUrl;
	public Bitmap iconBitmap = null;
	
	public String bannerUrl;
	public Bitmap bannerBitmap = null;
	
	public Bitmap pictureBitmap = null;
	
	public int rank;
	public JSONObject retJson;
	public JSONObject dataJson;
	
	public JSONArray awardList;
	
	public LinkedHashMap dataMap;
	
	public Map extraMap=new HashMap();
	
	public String errorMsg = null;
	
	
	public String desc;//活动描述 
	
	public String url;

}
