package com.lanveria.login.kakao;

import android.content.Context;

import com.kakao.api.Kakao;

/**
 * The one Kakao SDK instance of the app, made on first use with the application context.
 */
public class KakaoProvider {
	private static Kakao kakao;

	public static synchronized Kakao getKakao(Context context) {
		if (kakao == null) {
			kakao = new Kakao(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return kakao;
	}
}
