/*
 * Feeds an expandable list with pinned headers: each group has a title from titles and its
 * children are rows of BoardItem taken from the nested items list (items[group][row]).
 * getChildView inflates the row layout for the group through createChildView, and bindItems then
 * fills up to four slots (group 0) or three slots (groups 1 and 2). Each slot shows the item name,
 * a greyscale filter when the item is not selected, and either a cached bitmap or a placeholder
 * while BillboardImageCallback fetches the image through the activity's BillboardManager.
 * loadingFlags is shared with that callback and keeps one fetch per URL in flight. The pinned
 * header state comes from getHeaderState and from the expand states saved by setGroupExpanded.
 */
package com.lanveria.entity.billboard;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillboardAdapter extends BaseExpandableListAdapter implements
        PinnedHeaderAdapter {
    /**
     * Slot view ids, indexed by slot. bindItems uses the same index m in both arrays, so the two
     * arrays must stay parallel and be at least as long as the largest slot count, which is 4.
     */
    private final int[] textIds = { R.id.textview1, R.id.textview2,
            R.id.textview3, R.id.textview4 };

    private final int[] imageIds = { R.id.imageview1, R.id.imageview2,
            R.id.imageview3, R.id.imageview4 };

    private LayoutInflater mInflater;
    /**
     * Maps a URL to a Boolean. bindItems sets it to true when it starts a fetch.
     * BillboardImageCallback sets it back to false when the cache still has no bitmap, so the next
     * bind can retry.
     */
    HashMap loadingFlags = new HashMap();
    private List titles;
    private List items;
    private PinedListView listView;
    /**
     * Maps groupPosition to an expand state; setGroupExpanded writes it and getGroupExpandState
     * reads it.
     */
    private HashMap savedValues = new HashMap();
    ColorMatrix colorMatrix = new ColorMatrix();
    ColorMatrixColorFilter colorFilter;
    private BillboardActivity activity = null;
    /**
     * One listener serves every image slot; it reads the content description that bindItems sets
     * on the tapped view.
     */
    final BillboardItemClickListener clickListener = new BillboardItemClickListener(
            this);

    @SuppressWarnings("rawtypes")
	public BillboardAdapter(BillboardActivity activity,
            PinedListView listView, List titles,
            ArrayList items) {
        this.activity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.titles = titles;
        this.items = items;
        this.listView = listView;
    }

    /**
     * Fills the slots of one row. slotCount is 4 for group 0 and 3 for groups 1 and 2; any other
     * group keeps -1, so the loop returns at once. The loop stops at the smaller of slotCount and
     * the row's item count. For example, a last row of 2 items in a 3-slot layout leaves the third
     * slot as it was inflated.
     */
    @SuppressWarnings("unchecked")
	private void bindItems(View rowView, int groupPosition, int childPosition) {
        int slotCount = -1;
        switch (groupPosition) {
        default:
            break;
        case 0:
            slotCount = 4;
            break;
        case 1:
        case 2:
            slotCount = 3;
            break;

        }

        ArrayList rowItems = getItemList(groupPosition, childPosition);
        for (int m = 0;; m++) {
            if ((m >= slotCount) || (m >= rowItems.size())) {
                return;
            }
            TextView nameText = (TextView) rowView
                    .findViewById(this.textIds[m]);
            ImageView imageView = (ImageView) rowView
                    .findViewById(this.imageIds[m]);
            BoardItem item = (BoardItem) rowItems.get(m);
            nameText.setText(item.getName());
            // A new matrix is made for each slot. Saturation 0 draws unselected items in
            // greyscale; saturation 1 leaves selected items in full colour.
            ColorMatrix colorMatrix=new ColorMatrix();
            // 设置黑白效果
            if (!item.isSelected()) {
            	colorMatrix.setSaturation(0);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            } else{
            	colorMatrix.setSaturation(1);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            }
            // The image URL is looked up by the item id written as a decimal string.
            String url = this.activity.getImageUrl(new StringBuilder(String.valueOf(item.getId())).toString());
            // The placeholder stays visible until a cached bitmap replaces it below, or until
            // BillboardImageCallback sets the bitmap after its fetch.
            imageView.setImageResource(R.drawable.function_help);
            // 从缓存中获取图片
            Bitmap bitmap = ImageCache.getBitmap(url);
            if (null != bitmap) {

                imageView.setImageBitmap(bitmap);
            } else {
                // A fetch starts only when the URL has no flag or its flag is false. While the
                // flag is true, other slots with the same URL keep the placeholder until the
                // callback's notifyDataSetChanged rebinds them.
                if ((this.loadingFlags.get(url) == null)||!(Boolean) this.loadingFlags.get(url)) {
                    this.loadingFlags.put(url, true);
                    this.activity.billboardManager.fetchSubBoard(new BillboardImageCallback(this, url,
                            imageView), url);
                }
            }
            // 设置集合点击事件描述
            imageView.setContentDescription(new StringBuilder(String
                    .valueOf(item.getName())).append(" : ").append(
                    item.getDescription()).toString());
            imageView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Only groups 0 to 2 have a row layout. Each of these layouts must contain the slot ids that
     * bindItems looks up for that group's slot count.
     */
    public View createChildView(int groupPosition, ViewGroup parent) {
        int layoutId = -1;
        switch (groupPosition) {
        default:
            break;
        case 0:
            layoutId = R.layout.achievement_shelf_hand;
            break;
        case 1:
            layoutId = R.layout.achievement_shelf_chip;
            break;
        case 2:
            layoutId = R.layout.achievement_shelf_title;
            break;
        }
        return this.mInflater.inflate(layoutId, parent, false);
    }

    /**
     * Puts the group's title into the pinned header; childPosition and alpha are ignored.
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition,
            int alpha) {
        ((TextView) header.findViewById(R.id.achievement_head_title))
                .setText(getTitle(groupPosition));
    }

    public String getTitle(int groupPosition) {
        return (String) this.titles.get(groupPosition);
    }

    /**
     * Returns the state stored by setGroupExpanded, or 0 for a group that was never stored.
     */
    @Override
    public int getGroupExpandState(int groupPosition) {
        int state;
        if (this.savedValues.containsKey(Integer.valueOf(groupPosition)))
            state = ((Integer) this.savedValues.get(Integer.valueOf(groupPosition)))
                    .intValue();
        else
            state = 0;

        return state;
    }

    /**
     * items holds, for each group, a list of rows. This returns row childPosition of group groupPosition.
     */
    public ArrayList getItemList(int groupPosition, int childPosition) {
        return (ArrayList) ((ArrayList) this.items.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getItemList(groupPosition, childPosition);
    }

    /**
     * Ids are the positions themselves, which is what hasStableIds reports as stable.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * A new row view is inflated on every call rather than reusing convertView.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        View rowView = createChildView(groupPosition, parent);
        bindItems(rowView, groupPosition, childPosition);
        return rowView;
    }

    /**
     * Counts rows, not medals. For example, a group of 9 medals packed 4 per row has 3 children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return ((ArrayList) this.items.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getTitle(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.titles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Reuses convertView when one is given. An expanded group shows the down drawable on both
     * sides; a collapsed group shows separate left and right drawables.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        if (convertView == null)
            convertView = this.mInflater.inflate(R.layout.achievement_header,
                    parent, false);
        ImageView leftFlower = (ImageView) convertView
                .findViewById(R.id.achievement_flower_left);
        ImageView rightFlower = (ImageView) convertView
                .findViewById(R.id.achievement_flower_right);
        TextView titleText = (TextView) convertView
                .findViewById(R.id.achievement_head_title);
        if (isExpanded) {
            leftFlower.setBackgroundResource(R.drawable.text_flower_down);
            rightFlower.setBackgroundResource(R.drawable.text_flower_down);
        } else {
            leftFlower.setBackgroundResource(R.drawable.text_flower_left);
            rightFlower.setBackgroundResource(R.drawable.text_flower_right);
        }
        titleText.setText(getTitle(groupPosition));
        ScreenUtils.adjustTextView(titleText);
        return convertView;
    }

    /**
     * Returns 2 on the group's last row; for example, with 5 rows, childPosition 4 gives 2. Any
     * other row gives 1, and so does childPosition -1 on an expanded group. Only -1 on a collapsed
     * group gives 0. For a group with no rows, the last index is -1, so childPosition -1 gives 2.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        int state;
        if (childPosition == -1 + getChildrenCount(groupPosition))
            state = 2;
        else if ((childPosition != -1) || (this.listView.isGroupExpanded(groupPosition))) {
            state = 1;
        } else
            state = 0;

        return state;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Autoboxing stores the key as an Integer, which matches the Integer.valueOf lookups in
     * getGroupExpandState.
     */
    @Override
    public void setGroupExpanded(int groupPosition, int expandState) {
        this.savedValues.put(groupPosition, expandState);
    }
}
