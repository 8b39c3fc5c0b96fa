/*
 * Lays out the owner's contact list for invitation, two contacts per row: row p binds list item 2p
 * on the left and 2p+1 on the right. Each half gets its own click listener, which flips that
 * item's "choose" string and updates the owner's count and mobile map before asking this adapter
 * to redraw. Photos are read from the contacts provider by the contact id, and a stock head image
 * is used when there is no photo.
 */
package com.solratro;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

class ContactInviteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts as the same list object as the owner's allContacts. Each element is a Map whose "id",
     * "name", "mobile" and "choose" entries are read by getView and by the click listeners.
     */
    List list;
    final InviteFriendPopup owner;

    public ContactInviteAdapter(InviteFriendPopup instance) {
        owner = instance;
        inflater = LayoutInflater.from(instance.activity);
        list = instance.allContacts;
    }

    /**
     * Parses the id as a long, so a non-numeric id throws NumberFormatException. Returns null when
     * the contact has no photo or the stream cannot be decoded, and closes the stream in every
     * case while ignoring a failed close.
     */
    private Bitmap loadContactPhoto(String string) {
        long l = Long.parseLong(string);
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, l);
        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(owner.resolver, uri);
        if (input == null)
            return null;
        try {
            return BitmapFactory.decodeStream(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
    }

    // Each row shows two contacts side by side.
    @Override
	public int getCount() {
        // Rows are half the item count, rounded up. For example, 5 contacts give (5 + 1) / 2 = 3
        // rows, and the last row has only a left half. A null or empty list gives 0.
        if (list != null && list.size() > 0)
            return (list.size() + 1) / 2;
        else
            return 0;
    }

    @Override
	public Object getItem(int position) {
        // Returns only the left item of the row.
        return list.get(position * 2);
    }

    @Override
	public long getItemId(int id) {
        return id;
    }

    @Override
	public View getView(int position, View view, ViewGroup viewGroup) {
        ContactViewHolder viewHolder;
        Bitmap loadContactPhoto;
        // A recycled row already carries its holder as its tag, so the view lookups run only when
        // a row is first inflated.
        if(view == null){
            viewHolder = new ContactViewHolder(this);
            view = inflater.inflate(R.layout.invite_list_item,null);
            viewHolder.photoView1 = ((ImageView)view.findViewById(R.id.iv_photo1));
            viewHolder.nameView1 = ((TextView)view.findViewById(R.id.tv_name1));
            viewHolder.mobileView1 = ((TextView)view.findViewById(R.id.tv_mobile1));
            viewHolder.itemLayout1 = ((ViewGroup)view.findViewById(R.id.relative_layout1));
            viewHolder.chooseIcon1 = ((ImageView)view.findViewById(R.id.iv_choose1));
            viewHolder.photoView2 = ((ImageView)view.findViewById(R.id.iv_photo2));
            viewHolder.nameView2 = ((TextView)view.findViewById(R.id.tv_name2));
            viewHolder.mobileView2 = ((TextView)view.findViewById(R.id.tv_mobile2));
            viewHolder.itemLayout2 = ((ViewGroup)view.findViewById(R.id.relative_layout2));
            viewHolder.chooseIcon2 = ((ImageView)view.findViewById(R.id.iv_choose2));
            view.setTag(viewHolder);
        }else{
            viewHolder = (ContactViewHolder)view.getTag();
        }

        Map map = (Map)list.get(position*2);
        viewHolder.nameView1.setText((CharSequence)map.get("name"));
        viewHolder.mobileView1.setText((CharSequence)map.get("mobile"));
        // The photo is read again each time a row is bound. Setting the stock drawable when there
        // is no photo keeps a recycled row from showing the previous contact's picture.
        loadContactPhoto = loadContactPhoto((String)map.get("id"));
        if(loadContactPhoto != null)
            viewHolder.photoView1.setImageBitmap(loadContactPhoto);
        else
            viewHolder.photoView1.setImageResource(R.drawable.men_head3);

        // "choose" holds the string "true" or "false" and must be present, or this equals call
        // throws.
        if(((String)map.get("choose")).equals("true"))
            viewHolder.chooseIcon1.setVisibility(View.VISIBLE);
        else
            viewHolder.chooseIcon1.setVisibility(View.GONE);

        // A new listener is attached on every bind because recycled views move between rows, and
        // the listener must hold the current row position.
        viewHolder.itemLayout1.setOnClickListener(new ContactLeftClickListener(this, position));

        // With an odd count, the last row has no right item. For example, with 5 items, row 2
        // gives 2*2+1 = 5, which is not less than 5, so the right half is hidden.
        if(position * 2 + 1 < list.size()){
            viewHolder.itemLayout2.setVisibility(View.VISIBLE);
            Map map2 = (Map)list.get(position * 2 + 1);
            viewHolder.nameView2.setText((CharSequence)map2.get("name"));
            viewHolder.mobileView2.setText((CharSequence)map2.get("mobile"));

            loadContactPhoto = loadContactPhoto((String)map2.get("id"));
            if(loadContactPhoto != null)
                viewHolder.photoView2.setImageBitmap(loadContactPhoto);
            else
                viewHolder.photoView2.setImageResource(R.drawable.men_head3);

            if(((String)map2.get("choose")).equals("true"))
                viewHolder.chooseIcon2.setVisibility(View.VISIBLE);
            else
                viewHolder.chooseIcon2.setVisibility(View.GONE);

            viewHolder.itemLayout2.setOnClickListener(new ContactRightClickListener(this, position));
        }else{
            viewHolder.itemLayout2.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int i) {
        // Whole rows are not selectable, so clicks reach only the two half layouts.
        return false;
    }

    /**
     * Only swaps the reference; the view shows the new list after notifyDataSetChanged is called.
     */
    public void setList(List list) {
        this.list = list;
    }
}
