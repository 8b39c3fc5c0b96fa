// A stand-in for the Kakao SDK's response callback (not the real SDK): called by the Kakao stand-in.
package com.kakao.api;

import android.content.Context;

import org.json.JSONObject;

public abstract class KakaoResponseHandler {
    protected final Context context;

    public KakaoResponseHandler(Context context) {
        this.context = context;
    }

    public void onStart() {
    }

    protected abstract void onComplete(int httpStatus, int kakaoStatus, JSONObject result);

    protected abstract void onError(int httpStatus, int kakaoStatus, JSONObject result);
}
