/*
 * Callback for the nickname and gender save that starts from the user-info Save button. The reset
 * handler applies the chosen sex id to the user info, flags the icon as changed when the avatar is
 * a default URL, and then refreshes. Every other handler shows the fail_modify_message banner and
 * refreshes. Every path ends by clearing refreshPending, so a later Save sends nothing until the
 * user edits again.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;

class SaveNicknameCallback implements ServiceCallback {
    final UserInfoActivity activity;
    SaveNicknameCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int error, String message) {
    	LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.fail_modify_message));
        this.activity.refreshUserInfo();
        this.activity.refreshPending = false;
    }

    @Override
    public void reset() {
        // Matching either default avatar URL sets the icon-changed flag; a custom avatar leaves
        // that flag as it was.
        if(this.activity.userInfo.getIconUrl().equals(this.activity.defaultAvatarUrlB) || this.activity.userInfo.getIconUrl().equals(this.activity.defaultAvatarUrlA))
        	this.activity.userInfo.setIconChanged(true);
        // activity.sexId holds the selection made in UserInfoClickListener, either "0" or "1".
        this.activity.userInfo.setSexId(this.activity.sexId);
        this.activity.refreshUserInfo();
        this.activity.refreshPending = false;
    }

	@Override
	public void remove2(String response) {
		LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.fail_modify_message));
        this.activity.refreshUserInfo();
        this.activity.refreshPending = false;
	}

	@Override
	public void save() {
		LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.fail_modify_message));
        this.activity.refreshUserInfo();
        this.activity.refreshPending = false;
	}

	@Override
	public void saveItem(String message) {
		LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.fail_modify_message));
        this.activity.refreshUserInfo();
        this.activity.refreshPending = false;
	}

	@Override
	public void load(String message) {
		LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.fail_modify_message));
        this.activity.refreshUserInfo();
        this.activity.refreshPending = false;
		
	}
}
