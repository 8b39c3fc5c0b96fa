/*
 * Lays out friends for invitation two per row, showing names and pictures only. Row p binds item
 * 2p on the left and 2p+1 on the right, and each half gets a listener that toggles the item's
 * "choose" flag and updates the owner's maps. Pictures are requested from PrefsCache by the
 * "pic_square" value, with a FriendAvatarCallback that redraws the list when a load finishes.
 */
package com.solratro;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.PrefsCache;

import java.util.List;
import java.util.Map;

class FriendInviteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts as the owner's allContacts list object. Each element is a Map read here for "name",
     * "pic_square" and "choose", and read by the listeners for "uid" and "account".
     */
    List list;
    final InviteFriendPopup owner;

    public FriendInviteAdapter(InviteFriendPopup instance) {
        owner = instance;
        inflater = LayoutInflater.from(instance.activity);
        list = instance.allContacts;
    }

    // Each row shows two friends side by side.
    @Override
    public int getCount() {
        // For example, 7 friends give (7 + 1) / 2 = 4 rows.
        if(list != null && list.size() > 0)
            return (list.size() + 1) / 2;
        else
            return 0;
    }

    @Override
	public Object getItem(int position) {
        return list.get(position * 2);
    }

    @Override
	public long getItemId(int id) {
        return id;
    }

    @Override
	public View getView(int position, View view, ViewGroup viewGroup) {
        FriendViewHolder viewHolder;
        if(view == null){
            view = inflater.inflate(R.layout.invite_list_item2,null);
            viewHolder = new FriendViewHolder(this);
            viewHolder.photoView1 = ((ImageView)view.findViewById(R.id.iv_photo1));
            viewHolder.nameView1 = ((TextView)view.findViewById(R.id.tv_name1));
            viewHolder.chooseIcon1 = ((ImageView)view.findViewById(R.id.iv_choose1));
            viewHolder.itemLayout1 = ((ViewGroup)view.findViewById(R.id.relative_layout1));
            viewHolder.photoView2 = ((ImageView)view.findViewById(R.id.iv_photo2));
            viewHolder.nameView2 = ((TextView)view.findViewById(R.id.tv_name2));
            viewHolder.chooseIcon2 = ((ImageView)view.findViewById(R.id.iv_choose2));
            viewHolder.itemLayout2 = ((ViewGroup)view.findViewById(R.id.relative_layout2));
            view.setTag(viewHolder);
        }else {
            viewHolder = (FriendViewHolder)view.getTag();
        }

        Map map = (Map)list.get(position * 2);
        viewHolder.nameView1.setText((CharSequence)map.get("name"));
        // When no bitmap is returned, the placeholder head is shown. Each request gets its own
        // callback, and a finished load triggers notifyDataSetChanged, which binds this row again.
        Bitmap bitmap = PrefsCache.loadBitmapAsync((String)map.get("pic_square"), new FriendAvatarCallback(this));
        if(bitmap != null)
            viewHolder.photoView1.setImageBitmap(bitmap);
        else
            viewHolder.photoView1.setImageResource(R.drawable.men_head3);

        // "choose" must be present as "true" or "false", or this equals call throws.
        if(((String)map.get("choose")).equals("true"))
            viewHolder.chooseIcon1.setVisibility(View.VISIBLE);
        else
            viewHolder.chooseIcon1.setVisibility(View.GONE);

        // A new listener is attached on each bind so that a recycled view always carries its
        // current row position.
        viewHolder.itemLayout1.setOnClickListener(new FriendLeftClickListener(this, position));

        // For example, with 7 items, row 3 gives 7, which is not less than 7, so the right half is
        // hidden.
        if(position * 2 + 1 < list.size()){
            viewHolder.itemLayout2.setVisibility(View.VISIBLE);
            map = (Map)list.get(position * 2 + 1);
            viewHolder.nameView2.setText((CharSequence)map.get("name"));
            bitmap = PrefsCache.loadBitmapAsync((String)map.get("pic_square"), new FriendAvatarCallback(this));
            if(bitmap != null)
                viewHolder.photoView2.setImageBitmap(bitmap);
            else
                viewHolder.photoView2.setImageResource(R.drawable.men_head3);

            if(((String)map.get("choose")).equals("true"))
                viewHolder.chooseIcon2.setVisibility(View.VISIBLE);
            else
                viewHolder.chooseIcon2.setVisibility(View.GONE);

            viewHolder.itemLayout2.setOnClickListener(new FriendRightClickListener(this, position));
        }else{
            viewHolder.itemLayout2.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int i) {
        // Whole rows are not selectable; only the half layouts handle clicks.
        return false;
    }

    /**
     * Only swaps the reference; a notifyDataSetChanged call is needed for the view to show the new
     * list.
     */
    public void setList(List list) {
        this.list = list;
    }
}
