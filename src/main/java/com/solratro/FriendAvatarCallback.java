/*
 * Redraws the whole friend list once an avatar has loaded, so getView asks PrefsCache for each
 * picture again; a failed load leaves the placeholder in place.
 */
package com.solratro;

import android.graphics.Bitmap;

import com.lanveria.common.utils.BitmapCallback;

class FriendAvatarCallback implements BitmapCallback {
    final FriendInviteAdapter adapter;

    FriendAvatarCallback(FriendInviteAdapter instance) {
        adapter = instance;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
    }
}
