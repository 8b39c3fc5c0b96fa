/*
 * Posts a status text and URL to the Weibo statuses/upload_url_text API on a background thread. It
 * uses the token kept in PrefsCache under sina_token and the host's channel id as source.
 * onPostExecute calls the popup's onShareSuccess when the response code is 0, and otherwise shows
 * the tip6 toast.
 */
package com.lanveria.entity.interact;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class WeiboShareTask extends BackgroundTask {
     PhpResponse response=new PhpResponse();
     PhpRequest client=new PhpRequest();
    
     private final String  status;
     private final String  url;
     final InviteShareManager host;
     
    WeiboShareTask(InviteShareManager host, String status, String url) {
        
        this.host = host;
        this.status = status;
        this.url = url;
    }

    @Override
    public void doInBackground() {
        StringBuilder apiUrl = new StringBuilder("https://api.weibo.com/2/statuses/upload_url_text.json");
        // A token that was never stored is sent as an empty string.
        String token = PrefsCache.getString("sina_token", "");
        String source = this.host.getChannelId();
        TreeMap params = new TreeMap();
        params.put("source", source);
        params.put("access_token", token);
        params.put("status", this.status);
        params.put("url", this.url);
        // Uses a 15-second timeout; the response is read later in onPostExecute.
        this.client.post(apiUrl + "", this.response, params, 15000);
    }

    @Override
    public void onPostExecute() {
        if(this.response.code == 0) {
            this.host.popup.onShareSuccess();
        } else {
            LanveriaApp.getInstance().showToast(this.host.activity.getResources().getString(R.string.invite_friend_tip6));
        }

    }

    @Override
    public void onCancelled() {
    }
}
