/*
 * Parses a match-detail JSON reply into a MatchDetail and starts the request for it. load passes a
 * ReputationInfoTask, carrying this loader, the id and the callback, to SyncTaskLauncher.
 * parseResponse replaces the public info field on every call, so info is only complete after a
 * true result.
 */
package com.lanveria.entity.match;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MatchLoader
{
    public MatchDetail info;
    private LanveriaActivity activity;

    public MatchLoader(LanveriaActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Reads ret.info from the reply: desc becomes label, reputation becomes status (0 if absent),
     * and notice becomes key. Any parse error returns false, and info may then hold a partly
     * filled MatchDetail. A missing config or multiple array ends parsing early and still returns
     * true.
     */
    final boolean parseResponse(String response)
    {
        try
        {
            this.info = new MatchDetail(this);
            JSONObject info = (new JSONObject(response)).getJSONObject("ret").getJSONObject("info");
            // One or more backslashes directly before a quote are collapsed into a single bare
            // quote.
            this.info.label = info.optString("desc", "").replaceAll("\\\\+\"", "\"");
            this.info.status = info.optInt("reputation", 0);
            this.info.key = info.optString("notice");
            
            // Each gift is a positional array: 0 id, 1 minPlayers, 2 title, 3 type, 4 maxPlayers,
            // 5 an optional description. A row too short for index 4 throws, which fails the whole
            // parse.
            JSONArray g = info.optJSONArray("gifts");
            
            if (g != null){
            	this.info.rows = new ArrayList<MatchInfo>();
            	for (int i = 0; i < g.length(); i++)
                {
                    JSONArray row = g.getJSONArray(i);
                    MatchInfo row_data = new MatchInfo(this);
                    row_data.id = row.getInt(0);
                    row_data.minPlayers = row.getInt(1);
                    row_data.title = row.getString(2);
                    row_data.type = row.getInt(3);
                    row_data.maxPlayers = row.getInt(4);
                    row_data.description = row.optString(5);
                    this.info.rows.add(row_data);
                }
            }
            
            // The interval, base and multiple arrays fill groups, matches and tables. Each element
            // is read as a string and passed to Integer.valueOf, so 5 and "5" both parse, but 1.5
            // throws and the method returns false.
            JSONObject d = info.optJSONObject("config");
                if (d != null){
                JSONArray g2;
                int i=0;
                
                if ((g2 = d.optJSONArray("interval")) != null){
                	this.info.groups = new ArrayList<Integer>();
                	while (true){
                		if(i < g2.length()){
                    		this.info.groups.add(Integer.valueOf(g2.getString(i)));
                    		i++;
                    		continue;
                		}else
                			break;
                	}
                }
                
                if ((g2 = d.optJSONArray("base")) != null) {
                	i = 0;
                	this.info.matches = new ArrayList<Integer>();
	                 
	                while (true) {
	                	if(i < g2.length()){
		                    this.info.matches.add(Integer.valueOf(g2.getString(i)));
		                    i += 1;
	                	}else{
	                		break;
	                	}
	                }
                }
                
                if ((g2 = d.optJSONArray("multiple")) != null) {
                	i = 0;
                	this.info.tables = new ArrayList<Integer>();
	                
	                while (true) {
	                	if(i < g2.length()){
		                    this.info.tables.add(Integer.valueOf(g2.getString(i)));
		                    i += 1;
	                	}
	                	else{
		                    break;
	                	}
	                }
                }else{
            		return true;
            	}
            }else{
            	return true;
            }
        }
        catch (Exception ex)
        {
            Logger.error(this, ex);
            return false;
        }
		return true;
    }
    
    /**
     * showLoading only decides whether the loading_data text or null is passed to
     * SyncTaskLauncher.
     */
    public void load(ServiceCallback cb, long gift_id, boolean showLoading)
    {
    	String message = showLoading ? this.activity.getString(R.string.loading_data) : null;
    	ReputationInfoTask task = new ReputationInfoTask(this, gift_id, cb);
    	SyncTaskLauncher.start(this.activity, message, false, task);
    }
}
