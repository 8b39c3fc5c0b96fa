/*
 * Toggles the left contact of one row, at list index 2 × row (for example, row 3 is item 6). It
 * keeps the owner's selectedCount and mobilesByIndex in step with the item's "choose" flag, then
 * redraws the list and has the owner refresh its selection state.
 */
package com.solratro;

import android.view.View;

import java.util.Map;

class ContactLeftClickListener implements android.view.View.OnClickListener {
    final ContactInviteAdapter adapter;
    private final int position;

    ContactLeftClickListener(ContactInviteAdapter instance, int i) {
        adapter = instance;
        position = i;
    }

    public void onClick(View view) {
        Map map = (Map)adapter.list.get(position * 2);
        if (((String)map.get("choose")).equals("true")) {
            map.put("choose", "false");
            adapter.list.set(position * 2, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount - 1;
            adapter.owner.mobilesByIndex.remove(Integer.valueOf(position * 2));
        } else {
            map.put("choose", "true");
            adapter.list.set(position * 2, map);
            adapter.owner.selectedCount = adapter.owner.selectedCount + 1;
            adapter.owner.mobilesByIndex.put(position * 2, (String)map.get("mobile"));
        }
        adapter.notifyDataSetChanged();
        adapter.owner.refreshChooseState();
    }
}
