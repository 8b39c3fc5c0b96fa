package com.lanveria.php.pojo;

/**
 * The product of the payment being made.
 */
public class PayInfo {
	public final String productName;

	public PayInfo(String productName) {
		this.productName = productName;
	}
}
