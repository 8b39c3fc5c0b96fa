/*
 * Receives the Kakao result of sending an invite. It only prints the result to standard output,
 * marked as sent on completion or as failed on error.
 */
package com.lanveria.entity.interact;

import android.content.Context;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

class InviteResponseHandler extends KakaoResponseHandler {
	final InviteShareManager host;

	InviteResponseHandler(InviteShareManager host, Context context) {
		super(context);
		this.host = host;
	}

	@Override
	public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
		System.out.println("发送完毕" + result);
	}

	@Override
	public void onError(int httpStatus, int kakaoStatus, JSONObject result) {
		System.out.println("发送失败" + result);
	}
}
