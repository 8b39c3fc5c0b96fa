/*
 * Handles a tap on a row of the friend list. It ignores taps while more friends are loading, when
 * the list is empty, or when the position is past the end of interactManager's friend list.
 * Otherwise it records selectedIndex, highlights the row and shows the detail panel filled from
 * the friend's map.
 */
package com.lanveria.entity.interact;

import android.view.View;
import android.widget.AdapterView;

import com.lanveria.common.utils.ScreenUtils;

import java.util.Map;

class FriendItemClickListener implements AdapterView.OnItemClickListener
{
	final InteractActivity activity;

	FriendItemClickListener(InteractActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Map friend;
		// A tap on the footer row has a position equal to the list size, so it is rejected here.
		if ((this.activity.loadingMore) || (this.activity.interactManager.getFriendList().size() < 1) || (position >= this.activity.interactManager.getFriendList().size()))
			return;
		this.activity.selectedIndex = position;
		friend = (Map)this.activity.interactManager.getFriendList().get(position);
		// A null entry leaves selectedIndex already updated but changes nothing else.
		if (friend == null)
			return;
		this.activity.friendAdapter.setSelectedIndex(position);
		this.activity.selectItemView(position, view);

		this.activity.showDetailPanel(true);
		// Each field except icon is turned into text with "" + value before ScreenUtils parses it,
		// so a missing key reaches the parser as the text "null".
		activity.showFriendDetail(friend.get("icon").toString(), ScreenUtils.getInt("" + friend.get("mgender")), ScreenUtils.getInt("" + friend.get("userSkillExp")), ScreenUtils.getInt("" + friend.get("mvip")),ScreenUtils.getLong("" + friend.get("usermoney")),ScreenUtils.getInt("" + friend.get("gameCount")), "" + friend.get("mlocation"), ScreenUtils.getInt("" + friend.get("play_state")), ScreenUtils.getInt("" + friend.get("mid")), ScreenUtils.getInt("" + friend.get("canRecieve")));
	}
}
