/*
 * Base class for the caller of a server request. fillParams supplies the request parameters, and
 * onResult receives the parsed model together with its sync metadata. By default, onFailure shows
 * a failure banner, but only when the activity allows popups. The tag and cache flag are held in
 * package-visible fields for code in this package.
 */
package com.lanveria.common.utils;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.php.PhpModel;

import java.util.TreeMap;

public abstract class PhpCallback {
    boolean cacheEnabled;
    LanveriaActivity activity;
    String tag;

    public abstract void fillParams(TreeMap map, PhpModel phpModel);

    public abstract void onResult(PhpModel phpModel, SyncMeta syncMeta);

    public PhpCallback(LanveriaActivity activity) {
        // Uses an empty tag, with caching off.
        this(activity, "", false);
    }

    public PhpCallback(LanveriaActivity activity, String tag, boolean cacheEnabled) {
        this.activity = activity;
        setTag(tag);
        setCacheEnabled(cacheEnabled);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public LanveriaActivity getActivity() {
        return this.activity;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void onFailure() {
        if (this.activity.canShowPopup()) {
            LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.fail));
        }
    }
}
