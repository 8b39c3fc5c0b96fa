package com.lanveria.androidmarket.kakao;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
