/*
 * Receives the reward manager's callbacks for the bankrupt reward popup and switches that popup
 * between its reward list and its empty text. reset shows the list and fills it through a new
 * BankruptRewardAdapter over the manager's current items. remove2 and save show the empty text
 * instead, but only when state is 2. state starts at 0 and is public, and no code in this class
 * changes it.
 */
package com.solratro;

import android.view.View;

import com.lanveria.ServiceCallback;
import com.dorraro.bankrupt.BankruptRewardAdapter;

import java.util.ArrayList;

public class RewardDataListener  implements ServiceCallback{
  public int state;
  final BankruptRewardPopup popup;

  public RewardDataListener(BankruptRewardPopup awardpopup)
  {
    this.popup = awardpopup;
    this.state = 0;
  }

  @Override
  public void onFailure(int flag, String s)
  {
  }

  @Override
  public void reset()
  {
    this.popup.rewardList.setVisibility(View.VISIBLE);
    this.popup.emptyText.setVisibility(View.GONE);
    // A fresh adapter is built on each call, so the list shows the manager's items as they stand
    // at that moment.
    ArrayList items = this.popup.rewardManager.getItems();
    BankruptRewardAdapter adapter = new BankruptRewardAdapter(this.popup.activity, items);
    this.popup.rewardList.setAdapter(adapter);
  }

  @Override
  public void remove2(String s)
  {
    if (this.state == 2)
    {
    	this.popup.rewardList.setVisibility(View.GONE);
      this.popup.emptyText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void save() {
    if (this.state == 2)
    {
    	this.popup.rewardList.setVisibility(View.GONE);
      this.popup.emptyText.setVisibility(View.VISIBLE);
    }
  }  
  
  @Override
  public void load(String url) {
  }
  @Override
  public void saveItem(String key) {
	  
	}	
  
}
