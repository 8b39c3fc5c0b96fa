/*
 * One click handler shared by the user-info screen's buttons, which dispatches on the clicked
 * view. The gender buttons and the nickname edit icon change only shared activity state (sexId,
 * nickSaved, refreshPending) and do not contact the server. Save validates the nickname and, only
 * when refreshPending is set, hands nickname and sexId to the data manager with a
 * SaveNicknameCallback. The remaining buttons open the avatar chooser or switch the visible state
 * between 1 and 2. Clicks that AccountUtil.isFastClick flags are ignored.
 */
package com.lanveria.entity.userinfo;

import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.Logger;

class UserInfoClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!AccountUtil.isFastClick()) {
            if(v.equals(this.activity.maleCheck)) {
                com.umeng.analytics.b.g(this.activity, "btn_man", "性别男");
                this.activity.refreshPending = true;
                this.activity.maleCheck.setImageResource(R.drawable.chose_yes);
                this.activity.femaleCheck.setImageResource(R.drawable.chose_no);
                // sexId is "0" for the male choice and "1" for female, and it is sent as-is as the
                // gender field.
                this.activity.sexId = "0";
            }else if(v.equals(this.activity.femaleCheck)) {
                com.umeng.analytics.b.g(this.activity, "btn_woman", "性别女");
                this.activity.refreshPending = true;
                this.activity.femaleCheck.setImageResource(R.drawable.chose_yes);
                this.activity.maleCheck.setImageResource(R.drawable.chose_no);
                this.activity.sexId = "1";
            }else if(v.equals(this.activity.nickEditIcon)) {
                this.activity.refreshPending = true;
                // When nickSaved is true, the read-only text is showing. Each click toggles
                // between text and editor, and switching back to text shows userInfo's nickname,
                // not what was typed.
                if(this.activity.nickSaved) {
                    com.umeng.analytics.b.g(this.activity, "btn_nickname", "修改昵称");
                    this.activity.nicknameEdit.setVisibility(View.VISIBLE);
                    this.activity.nicknameText.setVisibility(View.GONE);
                    this.activity.nicknameEdit.setText(this.activity.userInfo.getMnick());
                    this.activity.nickSaved = false;
                }else {
                    this.activity.nicknameEdit.setVisibility(View.GONE);
                    this.activity.nicknameText.setVisibility(View.VISIBLE);
                    this.activity.nicknameText.setText(this.activity.userInfo.getMnick());
                    this.activity.nickSaved = true;
                }
            }else if(v.equals(this.activity.okButton)) {
                com.umeng.analytics.b.g(this.activity, "btn_save", "保存信息");
                // Without an earlier edit refreshPending is false, so Save sends nothing.
                if(this.activity.refreshPending) {
                    String nickname = null;
                    // The nickname is read from whichever view is showing, so an open editor's
                    // text wins over the stored one.
                    if(this.activity.nickSaved) {
                        nickname = (String)this.activity.nicknameText.getText();
                    }else {
                        nickname = this.activity.nicknameEdit.getText().toString();
                    }
                    Logger.error(this, "nickname:" + nickname);
                    // Empty and length checks run on the trimmed name, so up to 20 characters
                    // pass, but the untrimmed string is what gets sent.
                    if(nickname.trim().equals("")) {
                        LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.namenotnull));
                        return;
                    }else if(nickname.trim().length() > 20) {
                        LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.namelength));
                        return;
                    }else if(this.activity.isUnsafeText(nickname.trim())) {
                        LanveriaApp.getInstance().showBanner(this.activity.getString(R.string.nickname_no_char));
                        return;
                    }
                    this.activity.dataManager.modifyUserInfo(nickname, this.activity.sexId, new SaveNicknameCallback(this.activity));
                }
            }else if(v.equals(this.activity.uploadPhotoButton)) {
                com.umeng.analytics.b.g(this.activity, "btn_userPhoto", "修改头像");
                this.activity.showAvatarChooser();
            }else if(v.equals(this.activity.userGoodButton)) {
                com.umeng.analytics.b.g(this.activity, "btn_mygoods", "我的物品");
                this.activity.setVisibleState(2);
            }else if(v.equals(this.activity.messagesButton)) {
                com.umeng.analytics.b.g(this.activity, "btn_userInfo", "基本信息");
                this.activity.setVisibleState(1);
            }
        }
        
    }
}
