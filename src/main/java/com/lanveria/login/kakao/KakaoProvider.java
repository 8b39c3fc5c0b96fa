package com.lanveria.login.kakao;

import android.content.Context;

import com.kakao.api.Kakao;

/**
 * The one Kakao SDK instance of the app, made on first use with the application context.
 */
public class KakaoProvider {
	private static Kakao kakao;
	private static Context owner;

	public static synchronized Kakao getKakao(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// A new application (a new process, or a new test) gets its own instance.
		if (kakao == null || owner != app) {
			kakao = new Kakao(app);
			owner = app;
		}
		return kakao;
	}
}
