/*
 * Holds the invite and share settings for InteractActivity and starts the tasks that fill them.
 * fetchInviteConfig and fetchInviteConfigDialog start InviteTask or GetInviteConfigTask through
 * SyncTaskLauncher, and applyInviteConfig copies reward count, reward money, content and url for a
 * platform into the public fields. sendInvites sends the current content as a Kakao message to
 * each chosen friend id. loadKakaoFriends empties friendList and requests the friends through
 * FriendsInfoHandler.
 */
package com.lanveria.entity.interact;

import android.content.Context;
import android.graphics.Bitmap;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaProgressDialog;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.login.kakao.KakaoProvider;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpResponse;
import com.kakao.api.Kakao;
import com.solratro.ContactsCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InviteShareManager {

	/**
	 * Built in sendKakaoInvite on first use, with android and ios entries whose executeurl is
	 * empty, and reused for every later message.
	 */
	private ArrayList platformList;

	/**
	 * Created on the first loadKakaoFriends call and emptied at the start of each later one.
	 */
	public List friendList;

	InteractActivity activity;

    ContactsCallback popup;
    
	public InviteShareManager(InteractActivity activity) {
		this.activity = activity;
	}
	private LanveriaProgressDialog m_badDialog;
	
	/**
	 * These defaults hold until applyInviteConfig overwrites them, which happens on every call for
	 * the chosen platform.
	 */
	public String rewardNum = "10";
	public String rewardMoney = "100";
	public String content = "";
	public String url = "";
	public String userMoney = "";
	public String imageUrl = ""; 
	
	public void fetchInviteConfig(final ServiceCallback callback, final int type, int platform, final String[] p) {
		
		SyncTaskLauncher.start(activity,
				       activity.getString(R.string.market_geting_data), false, new InviteTask(this, platform, p, type, callback));
	}

	public void setPopup (ContactsCallback popup) {
		this.popup = popup;
	}
	
	public void fetchInviteConfigDialog(final ServiceCallback callback, int platform) {
		
		// Unlike fetchInviteConfig, this passes an empty progress message.
		SyncTaskLauncher.start(activity,
			       "", false, new GetInviteConfigTask(this, platform, callback));
	}
	
	public void loadKakaoFriends(){
		if(friendList==null){
			friendList = new ArrayList();
		}
		friendList.clear();
		Kakao kakao = KakaoProvider.getKakao(activity
				.getApplicationContext());
		FriendsInfoHandler friendsHandler = new FriendsInfoHandler(this,
				activity.getApplicationContext());
		kakao.friends(friendsHandler);

	}
	/**
	 * p holds the chosen friends' ids (Strings) under their row slots (position*2 and
	 * position*2+1). One message is sent per chosen friend, all using the current content.
	 */
	public void sendInvites(Map p){
		// A null map sends nothing; an empty map sends nothing either, because the loop has no
		// values.
		if(p==null) return;
		Kakao kakao = KakaoProvider.getKakao(activity.getApplicationContext());
		for (Object friendsIds : p.values()){
			// content is read at send time, so it must already have been filled by
			// applyInviteConfig or it is sent as the empty default.
			sendKakaoInvite(kakao, activity.getApplicationContext(), (String)friendsIds, content);
		}
	}
	private void sendKakaoInvite(Kakao kakao, Context context, String friendsIds, String content){
		if (platformList == null) {
			platformList = new ArrayList();
			final Map pc = new HashMap();
			pc.put("os", "android");
			pc.put("executeurl", "");
			platformList.add(pc);

			final Map mc = new HashMap();
			mc.put("os", "ios");
			mc.put("executeurl", "");
			platformList.add(mc);
		}
		// A new response handler is made for each message, so every friend's send reports back on
		// its own.
		final InviteResponseHandler handler = new InviteResponseHandler(this,context);
		// @formatter:off
		kakao.sendMessage(context, 
				handler, 
				friendsIds,
				false,
				content, 
				platformList);		
		// @formatter:on
	}
	
	
	final void applyInviteConfig(final PhpResponse response, final int platform) {
		final JSONObject retObj = JsonHelper.getObject(response.json, "ret");
		final JSONObject configObj = JsonHelper.getObject(retObj, "config");
		JSONObject obj=null;
		// Platform 6 also sets imageUrl, while the other cases leave it untouched. Any value
		// outside 0 to 6 leaves obj null before the reads below.
		switch (platform) {
		case 0:
			obj= JsonHelper.getObject(configObj, "text");
			break;
		case 1:
		case 2:	
		case 3:
			obj= JsonHelper.getObject(configObj, "platform");
			break;
		case 4:
			obj = JsonHelper.getObject(configObj, "wx");
			break;
		case 5:
			obj = JsonHelper.getObject(configObj, "qq");
			break;
		case 6:
			obj = JsonHelper.getObject(configObj, "qzone");
			imageUrl = JsonHelper.getString(obj,"imgurl", "");
			break;
		}		
		// All four fields are reassigned on each call, so values taken from an earlier platform do
		// not carry over.
		rewardNum =JsonHelper.getString(obj, "num", "10");
		rewardMoney = JsonHelper.getString(obj, "money", "100");
		content = JsonHelper.getString(obj, "content", "");
		url = JsonHelper.getString(obj, "url", "");
		
	}

	final String getChannelId() {
		String channelId = "";
		final String key = activity.getSharedPreferences("SinaLogin", Context.MODE_PRIVATE).getString("CHANNEL", "");
		if (!"".equals(key)) {
			// A stored "CHANNEL" value of "abc-123" gives "123"; a value with no dash or with more
			// than one dash gives "".
			final String[] keys = key.split("-");
			if (keys.length == 2) {
				channelId = keys[1];
			}
		}
		return channelId;
	}
	
	public void showInviteDialog(String content, String shareUrl) {
		SyncTaskLauncher.start(activity,
			       activity.getString(R.string.invite_friend_tip4), false, new WeiboShareTask(this, content, shareUrl));
	}

	private byte[] bitmapToPng(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 has no effect for PNG, which Android always compresses without loss.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

		byte[] bytes = baos.toByteArray();

		return bytes;
	}
	
	final void parseUserMoney(final PhpResponse response) {
		final JSONObject retObj = JsonHelper.getObject(response.json, "ret");
		// Falls back to "" when "ret" has no money entry.
		userMoney = JsonHelper.getString(retObj, "money", "");
	}
	
}
