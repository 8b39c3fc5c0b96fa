/*
 * Holds the views of one two-friend row so a recycled row can be rebound without new lookups;
 * fields ending in 1 belong to the left half and fields ending in 2 to the right half.
 */
package com.solratro;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    ImageView chooseIcon1;
    ImageView chooseIcon2;
    ImageView photoView1;
    ImageView photoView2;
    ViewGroup itemLayout1;
    ViewGroup itemLayout2;
    TextView nameView1;
    TextView nameView2;
    final FriendInviteAdapter adapter;

    FriendViewHolder(FriendInviteAdapter instance) {
        adapter = instance;
    }
}
