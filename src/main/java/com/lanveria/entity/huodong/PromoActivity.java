/*
 * Holds one entry of the promotion list, filled field by field from JSON in
 * PromoApi.fetchPromoList.
 */
package com.lanveria.entity.huodong;

public class PromoActivity
{
	public String actId;
	public String appId;
	public String toAppId;
	public String appName;
	public String runUrl;
	public int flag;
	public String icon;
	public String description;
	public int money;
	public String downUrl;// app应用的下载地址


}
