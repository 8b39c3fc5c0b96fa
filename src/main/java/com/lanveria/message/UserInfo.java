package com.lanveria.message;

import org.json.JSONObject;

/**
 * The player's account values as the market screens see them; they live in MessageCenter.
 */
public class UserInfo {
	private static final UserInfo instance = new UserInfo();
	private int toolUpdateFlag;

	public static UserInfo getInstance() {
		return instance;
	}

	private MessageCenter center() {
		return MessageCenter.getInstance();
	}

	public int getMid() { return center().getMid(); }
	public String getSitemid() { return center().getSitemid(); }
	public long getMmoney() { return center().getMmoney(); }
	public void setMoney(long money) { center().setMmoney(money); }
	public void setVip(int vip) { center().setVip(vip); }
	public void setVipTime(long vipTime) { center().setVipTime(vipTime); }
	public void setBabyFace(int face) { center().setBabyFace(face); }
	public void setNewYearFace(int face) { center().setNewYearFace(face); }
	public void setUnusedTools(String tools) { center().setToolUnused(tools); }
	public int getToolUpdateFlag() { return toolUpdateFlag; }
	public void setToolUpdateFlag(int flag) { this.toolUpdateFlag = flag; }
	public boolean updateUser(JSONObject aUser) { return center().applySelfInfo(aUser); }
}
