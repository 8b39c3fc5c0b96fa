package com.lanveria.php.pojo;

/**
 * A market product as the server lists it; id is the product (prop card) id sent as ddcard.
 */
public class ProductInfo {
	public int id;
}
