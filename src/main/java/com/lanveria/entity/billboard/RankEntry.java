/*
 * Row data for one billboard player, filled partly from the rank list and partly by
 * applyFriendInfo, plus a portrait-loading state that is read and written under the entry's lock.
 */
package com.lanveria.entity.billboard;

import android.graphics.drawable.Drawable;

/**
 * 每一个用户头像的信息
 * 
 */
public class RankEntry {
	/**
	 * loadPortrait walks DOWNLOADING, DOWNLOADED and READY, then ends at LOCAL; getView treats
	 * IDLE, DOWNLOADED and UNUSED alike, using the gender default icon.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_QUEUED = 1;
	public static final int STATE_DOWNLOADING = 2;
	public static final int STATE_DOWNLOADED = 3;
	public static final int STATE_READY = 4;
	public static final int STATE_LOCAL = 5;
	public static final int STATE_DEFAULT = 6;
	public static final int STATE_CUSTOM = 7;
	public static final int STATE_UNUSED = 8;
	/** 用户的ID */
	public int userId;
	/** 用户的名字 */
	public String name;
	/** 用户的VIP等级 */
	public int vipLevel;
	/** 与上一个玩家的筹码差距 */
	public long distanceToPrev;
	/**
	 * 1-based place; updateRankText reads 0 or below as not ranked.
	 */
	public int rank;
	/** 胜负趋势，0表示不变，大于0表示上升，小于0表示下降 */
	public int trend;
	/** 用户的积分 */
	public long score;
	/** 用户的性别 */
	public int gender;
	public String iconUrl;
	public int teamId;
	/*
	 * 0 idle 1 download queued 2 downloading 3 download complete 4 ready for
	 * display 5 returned from local cache
	 */
	private int state = STATE_IDLE;
	public Drawable customIcon;

	public synchronized void setState(int s) {
		state = s;
	}

	public synchronized int getState() {
		return state;
	}

}
