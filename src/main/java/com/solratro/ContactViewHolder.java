/*
 * Holds the views of one two-contact row so getView can rebind a recycled row without looking the
 * views up again; fields ending in 1 belong to the left half and fields ending in 2 to the right
 * half.
 */
package com.solratro;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    ImageView chooseIcon1;
    ImageView chooseIcon2;
    ImageView photoView1;
    ImageView photoView2;
    ViewGroup itemLayout1;
    ViewGroup itemLayout2;
    TextView mobileView1;
    TextView mobileView2;
    TextView nameView1;
    TextView nameView2;
    final ContactInviteAdapter adapter;

    ContactViewHolder(ContactInviteAdapter instance) {
        adapter = instance;
    }
}
