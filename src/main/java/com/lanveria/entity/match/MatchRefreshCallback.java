/*
 * Receives the result of MatchTableManager.loadTables for MatchActivity and writes directly into
 * its fields. reset copies the loaded tables into roomItems, installs a fresh adapter, may show
 * the help notice, then redisplays. If the saved filters leave nothing, it switches off the filter
 * recorded in emptyReason and stores that change. load returns to the hall; the other callbacks do
 * nothing.
 */
package com.lanveria.entity.match;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.db.RoomInfo;

import java.util.Iterator;

class MatchRefreshCallback implements ServiceCallback{

	final MatchActivity activity;
	
	MatchRefreshCallback(MatchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void reset() {
		activity.firstLaunch = false;
		Iterator<RoomInfo> iterator = activity.matchManager.tables.iterator();
		activity.roomItems.clear();
		while (iterator.hasNext()) {
			RoomInfo room = (RoomInfo) iterator.next();
			activity.roomItems.add(room);
		}
		activity.roomAdapter = new RoomListAdapter(activity, activity, activity.roomItems);
		activity.roomList.setAdapter(activity.roomAdapter);
		activity.roomAdapter.notifyDataSetChanged();
		// Clearing enableWrites stops this from repeating while it stays false. Each run bumps
		// open_times by one and shows the notice.
		if(PrefsCache.cacheVersion < 3 && PrefsCache.enableWrites){
			PrefsCache.enableWrites = false;
			PrefsCache.putInt("open_times", PrefsCache.cacheVersion + 1);
			activity.showNotice();
		}
		// The one-element array suppresses the empty-room banner. On failure the adapter still
		// holds the unfiltered roomItems set above, so all rooms stay visible while the filter
		// that emptied the list is switched off and saved. Reason 3 turns six-seat rooms back on;
		// reason 4 turns nine-seat rooms back on.
		if(!activity.displayData(activity.sortType, activity.forceRefresh, new boolean[]{false})){
			if(activity.emptyReason == 1){
				activity.hideManMatch = false;
				activity.listCheckboxCheck.setVisibility(View.INVISIBLE);
				ImageCache.putBoolean("hidden_man_match", activity.hideManMatch);
			}else if(activity.emptyReason == 2){
				activity.hideEmptyRoom = false;
				activity.listCheckboxCheck2.setVisibility(View.INVISIBLE);
				ImageCache.putBoolean("hidden_kong_match", activity.hideEmptyRoom);
			}else if(activity.emptyReason == 3){
				activity.isSixPeo = true;
				activity.sixPeoCheck.setVisibility(View.VISIBLE);
				ImageCache.putBoolean("is_six_peo", activity.isSixPeo);
			}else if(activity.emptyReason == 4){
				activity.isNinePeo = true;
				activity.ninePeoCheck.setVisibility(View.VISIBLE);
				ImageCache.putBoolean("is_nine_peo", activity.isNinePeo);
			}		}
		if(activity.firstLoad){
			activity.firstLoad = !activity.firstLoad;
		}
		
	}

	@Override
	public void save() {

	}

	@Override
	public void remove2(String message) {
		
	}

	@Override
	public void load(String key) {
		activity.back();
	}

	@Override
	public void saveItem(String message) {
		
	}

	@Override
	public void onFailure(int responseCode, String responseMessage) {
		
	}

}
