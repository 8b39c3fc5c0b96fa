/*
 * Handles the outcome of deleting a card friend, started by DeleteFriendConfirmListener. reset()
 * removes the friend from ChatController and from the activity's friend adapter, clears the
 * selection and posts a message to the activity's handler. onFailure, remove2, save and saveItem
 * each show the network-error banner, and load does nothing.
 */
package com.lanveria.entity.interact;

import android.os.Message;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.ServiceCallback;
import com.dorraro.message.ChatController;

import java.util.Map;

class DeleteFriendCallback implements ServiceCallback {
     /**
      * Reaches the activity through parent.parent, which is the InteractClickListener that created
      * the confirm listener.
      */
     final DeleteFriendConfirmListener parent;
    private final Map friend;
    
    DeleteFriendCallback(DeleteFriendConfirmListener parent, Map friend) {
        this.parent = parent;
        this.friend = friend;
    }
    
    @Override
    public void onFailure(int code, String msg) {
        LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
    }
    
    @Override
    public void reset() {
        ChatController.getInstance().removeFriend(((Integer)this.friend.get("uid")).intValue());
        // The row is removed by the activity's selectedIndex, not by matching friend, so the
        // selection must not change between confirming and this call or another row is removed;
        // index -1 and a null selectedFriend then mark nothing as selected.
        this.parent.parent.activity.friendAdapter.items.remove(this.parent.parent.activity.selectedIndex);
        this.parent.parent.activity.friendAdapter.setSelectedIndex(-1);
        this.parent.parent.activity.selectedFriend = null;
        // The follow-up goes through the handler as what 1, obj 1, so it runs on the handler's
        // thread.
        Message message = new Message();
        message.what = 1;
        message.obj = 1;
        this.parent.parent.activity.handler.sendMessage(message);
    }
    
    @Override
    public void remove2(String msg) {
        LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
    }
    
    @Override
    public void save() {
        LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
    }
    
    @Override
    public void saveItem(String msg) {
        LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.net_error));
    }
    
    @Override
    public void load(String msg) {
    }
}
