/*
 * Two permission name strings under the app package: one for payment broadcasts and one for C2D
 * messages.
 */
package com.lanveria.androidmarket.kakao;

public final class PermissionNames {

	// Permission Names
	public static final String paymentBroadcastPermission = "com.lanveria.androidmarket.kakao.PAYMENT_BROADCAST_PERMISSION";
	public static final String c2dMessagePermission = "com.lanveria.androidmarket.kakao.permission.C2D_MESSAGE";
}
