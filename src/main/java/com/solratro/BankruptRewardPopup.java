/*
 * Shows a full-screen popup listing bankruptcy rewards. The constructor creates a
 * RewardDataManager for the room activity. createPopupWindow inflates the layout, wires the close
 * button to RewardCloseListener, and asks the manager to load data with a RewardDataListener,
 * which then fills or hides the list. The list, the empty-text view, the manager and the activity
 * fields are package-visible so that the listener can reach them.
 */
package com.solratro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.BasePopup;
import com.lanveria.common.DialogResultListener;
import com.dorraro.RoomActivity;
import com.dorraro.bankrupt.RewardDataManager;

public class BankruptRewardPopup extends BasePopup{
  ListView rewardList;
  RewardDataManager rewardManager;
  private Button closeButton;
  RoomActivity activity;
  TextView emptyText;

  public BankruptRewardPopup(RoomActivity activity,DialogResultListener callback) {
    super(activity, callback);
    this.activity = activity;
    rewardManager = new RewardDataManager(activity);
  }

  @Override
  public PopupWindow createPopupWindow() {
    LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService("layout_inflater");
    View pp =inflater.inflate(R.layout.bankrupt_reward_popwindow, null,false);
    rewardList = (ListView)pp.findViewById(R.id.bankruptReward_list);    
    closeButton = (Button)pp.findViewById(R.id.bankruptReward_close);
    emptyText = (TextView) pp.findViewById(R.id.null_data);
    // A cache colour hint of 0 (transparent) stops the list from drawing an opaque background
    // while it scrolls.
    rewardList.setCacheColorHint(0);
    closeButton.setOnClickListener(new RewardCloseListener(this));
    pp.setFocusableInTouchMode(true);
    PopupWindow p = new PopupWindow( pp ,-1, -1, false);    
    p.update();
    rewardManager.requestChannels(activity.getString(R.string.bankruptReward_loading_tips), new RewardDataListener(this));
    // Checks what the manager already holds right after the request; a null item list counts as
    // empty.
    if(rewardManager.getItems() == null || rewardManager.getItems().size() == 0){
        rewardList.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        emptyText.setText(R.string.bankruptReward_not_have_data);
      }
    return p;
  }

  @Override
  public void onClose() {
  }
}
