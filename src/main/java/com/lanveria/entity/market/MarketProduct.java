package com.lanveria.entity.market;

/**
 * 商品
 * 
 */
public class MarketProduct {

	// /<summary>
	// / 产品ID
	// /</summary>
	public int id = 0;

	// /<summary>
	// / 产品名称
	// /</summary>
	public String name = "";

	// /<summary>
	// / 产品描述
	// /</summary>
	public String description = "";

	// /<summary>
	// / 价钱
	// /</summary>
	public int price = 0;

	// /<summary>
	// / 图标地址
	// /</summary>
	public String iconUrl = "";

	public MarketProduct() {
	}
}
