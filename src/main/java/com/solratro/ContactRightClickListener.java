/*
 * Toggles the right contact of one row, at list index 2 × row + 1 (for example, row 3 is item 7).
 * It updates selectedCount and mobilesByIndex to match the new flag, then redraws and calls the
 * owner's refreshChooseState. The adapter attaches this listener only when that item exists.
 */
package com.solratro;

import android.view.View;

import java.util.Map;

class ContactRightClickListener implements android.view.View.OnClickListener {
    final ContactInviteAdapter adapter;
    private final int position;

    ContactRightClickListener(ContactInviteAdapter instance, int i) {
        adapter = instance;
        position = i;
    }

    public void onClick(View view) {
        Map map = (Map)adapter.list.get(position * 2 + 1);
        if (((String)map.get("choose")).equals("true")) {
            map.put("choose", "false");
            adapter.list.set(position * 2 + 1, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount - 1;
            adapter.owner.mobilesByIndex.remove(Integer.valueOf(position * 2 + 1));
        } else {
            map.put("choose", "true");
            adapter.list.set(position * 2 + 1, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount + 1;
            adapter.owner.mobilesByIndex.put(position * 2 + 1, (String)map.get("mobile"));
        }
        adapter.notifyDataSetChanged();
        adapter.owner.refreshChooseState();
    }
}
