/*
 * Carries a medal id and a display kind, where KIND_SHOW is 1 and KIND_HIDE is 0.
 */
package com.lanveria.common;

public class AchievementEvent {
	public static final int KIND_HIDE = 0;
	public static final int KIND_SHOW = 1;
	/**
	 * 成就的id值
	 */
	public int medalId;
	/**
	 * 显示的样式
	 */
	public int type;
	
	public AchievementEvent(int id, int type) {
		this.type = type;
		this.medalId = id;
	}
}
