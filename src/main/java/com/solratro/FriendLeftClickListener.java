/*
 * Toggles the left friend of one row, at list index 2 × row. Deselecting lowers selectedCount and
 * removes that index from uidsByIndex and, when it exists, from pendingMap. Selecting raises the
 * count and stores one value in uidsByIndex according to the owner's inviteType: the friend's
 * "name" for 124, "account" for 125 or "uid" for 193. For 124 and 125, the "uid" also goes into
 * pendingMap.
 */
package com.solratro;

import android.view.View;

import java.util.Map;

class FriendLeftClickListener implements android.view.View.OnClickListener {
    final FriendInviteAdapter adapter;
    private final int position;

    FriendLeftClickListener(FriendInviteAdapter instance, int i) {
        adapter = instance;
        position = i;
    }

    public void onClick(View view) {
        Map map = (Map)adapter.list.get(position * 2);
        if (((String)map.get("choose")).equals("true")) {
            map.put("choose", "false");
            adapter.list.set(position * 2, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount - 1;
            adapter.owner.uidsByIndex.remove(Integer.valueOf(position * 2));
            if (adapter.owner.pendingMap != null) {
                adapter.owner.pendingMap.remove(Integer.valueOf(position * 2));
            }
        } else {
            map.put("choose", "true");
            adapter.list.set(position * 2, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount + 1;
            // Any other inviteType still counts the friend as selected but records nothing in
            // either map.
            switch (adapter.owner.inviteType) {
                case 124:
                    adapter.owner.uidsByIndex.put(position * 2, (String)map.get("name"));
                    adapter.owner.pendingMap.put(position * 2, (String)map.get("uid"));
                    break;

                case 125:
                    adapter.owner.uidsByIndex.put(position * 2, (String)map.get("account"));
                    adapter.owner.pendingMap.put(position * 2, (String)map.get("uid"));
                    break;

                case 193:
                    adapter.owner.uidsByIndex.put(position * 2, (String)map.get("uid"));
                    break;
            }
        }
        // Redraws and refreshes only after the count and maps are updated, so the owner sees the
        // new state.
        adapter.notifyDataSetChanged();
        adapter.owner.refreshChooseState();
    }
}
