/*
 * Turns the Kakao friends-info response into pages stored in InviteShareManager's friendList.
 * Entries from app_friends_info come first, then those from friends_info, each mapped to name,
 * uid, pic_square and choose "true". Both loops fill one shared page, so a page can mix the two
 * groups. The popup's onContactsLoaded is called once the pages are added; a null result or one
 * with neither key does nothing, and onError does nothing.
 */
package com.lanveria.entity.interact;

import android.content.Context;

import com.lanveria.php.JsonHelper;
import com.kakao.api.KakaoResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendsInfoHandler extends KakaoResponseHandler {
	final InviteShareManager host;

	FriendsInfoHandler(InviteShareManager host, Context context) {
		super(context);
		this.host = host;
	}

	@Override
	protected void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
		if(result != null && (result.has("app_friends_info") || result.has("friends_info"))) {
			JSONArray appFriends = result.optJSONArray("app_friends_info");
			JSONArray friends = result.optJSONArray("friends_info");
			// friends are grouped into pages of 10
			List page = new ArrayList();
			if(appFriends != null && appFriends.length() > 0) {
				for(int i = 0; i < appFriends.length(); ++i) {
					JSONObject friend = appFriends.optJSONObject(i);
					if(friend != null) {
						Map entry = new HashMap();
						entry.put("name", JsonHelper.getString(friend, "nickname", ""));
						// A missing user_id gives the uid "0"; the uid is stored as text.
						entry.put("uid", "" + JsonHelper.getLong(friend, "user_id", 0L));
						entry.put("pic_square", JsonHelper.getString(friend, "profile_image_url", ""));
						entry.put("choose", "true");
						page.add(entry);
					}

					// Skipped entries add nothing, so pages count only usable entries; for
					// example, 23 usable entries give pages of 10, 10 and 3.
					if(page.size() == 10) {
						this.host.friendList.add(page);
						page = new ArrayList();
					}
				}
			}

			if(friends != null && friends.length() > 0) {
				for(int i = 0; i < friends.length(); ++i) {
					JSONObject friend = friends.optJSONObject(i);
					if(friend != null) {
						Map entry = new HashMap();
					    entry.put("name", JsonHelper.getString(friend, "nickname", ""));
                        entry.put("uid", "" + JsonHelper.getLong(friend, "user_id", 0L));
                        entry.put("pic_square", JsonHelper.getString(friend, "profile_image_url", ""));
						entry.put("choose", "true");
						page.add(entry);
					}

					if(page.size() == 10) {
						this.host.friendList.add(page);
						page = new ArrayList();
					}
				}
			}

			// Adds the last partial page; 20 entries leave it empty, so nothing more is added.
			if(page.size() > 0) {
				this.host.friendList.add(page);
			}

			// Called even when both arrays are empty, as long as one of the keys was present.
			this.host.popup.onContactsLoaded();
		}

	}

	@Override
	protected void onError(int httpStatus, int kakaoStatus, JSONObject result) {
	}
}
