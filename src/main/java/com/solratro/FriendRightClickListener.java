/*
 * Toggles the right friend of one row, at list index 2 × row + 1 (for example, row 2 is item 5).
 * It follows the same rules as the left listener: deselecting lowers selectedCount and removes the
 * index from uidsByIndex and pendingMap. Selecting raises the count and stores "name" (124),
 * "account" (125) or "uid" (193) in uidsByIndex, with the "uid" also added to pendingMap for 124
 * and 125.
 */
package com.solratro;

import android.view.View;

import java.util.Map;

class FriendRightClickListener implements android.view.View.OnClickListener {
    final FriendInviteAdapter adapter;
    private final int position;

    FriendRightClickListener(FriendInviteAdapter instance, int i) {
        adapter = instance;
        position = i;
    }

    public void onClick(View view) {
        Map map = (Map)adapter.list.get(position * 2 + 1);
        if (((String)map.get("choose")).equals("true")) {
            map.put("choose", "false");
            adapter.list.set(position * 2 + 1, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount - 1;
            adapter.owner.uidsByIndex.remove(Integer.valueOf(position * 2 + 1));
            if (adapter.owner.pendingMap != null) {
                adapter.owner.pendingMap.remove(Integer.valueOf(position * 2 + 1));
            }
        } else {
            map.put("choose", "true");
            adapter.list.set(position * 2 + 1, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount + 1;
            // For an inviteType other than 124, 125 or 193, the count rises but nothing is stored.
            switch (adapter.owner.inviteType) {
                case 124:
                    adapter.owner.uidsByIndex.put(position * 2 + 1, (String)map.get("name"));
                    adapter.owner.pendingMap.put(position * 2 + 1, (String)map.get("uid"));
                    break;

                case 125:
                    adapter.owner.uidsByIndex.put(position * 2 + 1, (String)map.get("account"));
                    adapter.owner.pendingMap.put(position * 2 + 1, (String)map.get("uid"));
                    break;

                case 193:
                    adapter.owner.uidsByIndex.put(position * 2 + 1, (String)map.get("uid"));
                    break;
            }

        }
        adapter.notifyDataSetChanged();
        adapter.owner.refreshChooseState();
    }
}
