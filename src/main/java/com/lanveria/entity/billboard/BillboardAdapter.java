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

/**
 * Adapter for the achievement shelves. Each group is a shelf with a title, and each child is one
 * row of BoardItem objects shown in a layout with a fixed number of slots.
 */
public class BillboardAdapter extends BaseExpandableListAdapter implements
        PinnedHeaderAdapter {
    /**
     * textIds and imageIds are matched by slot index, and bindItems reads both with the same
     * index. Keep them in the same order and at least as long as the widest row, which is 4.
     */
    private final int[] textIds = { R.id.textview1, R.id.textview2,
            R.id.textview3, R.id.textview4 };

    private final int[] imageIds = { R.id.imageview1, R.id.imageview2,
            R.id.imageview3, R.id.imageview4 };

    private LayoutInflater mInflater;
    /**
     * Maps an image url to true while a fetch for it is in flight. BillboardImageCallback sets it
     * back to false when the image is still not cached, so a later bind tries again.
     */
    HashMap loadingFlags = new HashMap();
    private List titles;
    private List items;
    private PinedListView listView;
    /**
     * Maps a group position to the header expand state stored by setGroupExpanded. Groups never
     * stored read back as 0.
     */
    private HashMap savedValues = new HashMap();
    ColorMatrix colorMatrix = new ColorMatrix();
    ColorMatrixColorFilter colorFilter;
    private BillboardActivity activity = null;
    final BillboardItemClickListener clickListener = new BillboardItemClickListener(
            this);

    @SuppressWarnings("rawtypes")
	public BillboardAdapter(BillboardActivity paramContext,
            PinedListView paramPinedListView, List paramList,
            ArrayList paramArrayList) {
        this.activity = paramContext;
        this.mInflater = LayoutInflater.from(paramContext);
        this.titles = paramList;
        this.items = paramArrayList;
        this.listView = paramPinedListView;
    }

    /**
     * Slot count per group: group 0 gets 4, groups 1 and 2 get 3, and any other group gets -1, so
     * nothing is bound. Items past the slot count are not shown. If a row has fewer items, the
     * remaining slots keep their inflated content.
     */
    @SuppressWarnings("unchecked")
	private void bindItems(View paramView, int paramInt1, int paramInt2) {
        int i = -1;
        switch (paramInt1) {
        default:
            break;
        case 0:
            i = 4;
            break;
        case 1:
        case 2:
            i = 3;
            break;

        }

        ArrayList localArrayList = getItemList(paramInt1, paramInt2);
        for (int m = 0;; m++) {
            if ((m >= i) || (m >= localArrayList.size())) {
                return;
            }
            TextView localTextView = (TextView) paramView
                    .findViewById(this.textIds[m]);
            ImageView localImageView = (ImageView) paramView
                    .findViewById(this.imageIds[m]);
            BoardItem localBoardItem = (BoardItem) localArrayList.get(m);
            localTextView.setText(localBoardItem.getName());
            // A new matrix for each slot keeps one item's saturation from carrying over to the
            // next image. Saturation 0 shows items that are not selected in black and white, and 1
            // keeps full colour.
            ColorMatrix colorMatrix=new ColorMatrix();
            // 设置黑白效果
            if (!localBoardItem.isSelected()) {
            	colorMatrix.setSaturation(0);
                localImageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            } else{
            	colorMatrix.setSaturation(1);
                localImageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            }
            String url = this.activity.getImageUrl(new StringBuilder(String.valueOf(localBoardItem.getId())).toString());
            // The placeholder stays until a cached bitmap replaces it here or in
            // BillboardImageCallback.
            localImageView.setImageResource(R.drawable.function_help);
            // 从缓存中获取图片
            Bitmap localImageCache = ImageCache.getBitmap(url);
            if (null != localImageCache) {

                localImageView.setImageBitmap(localImageCache);
            } else {
                // A fetch starts only when the flag is absent or false. The flag is set before the
                // request, so binding the row again while it loads does not start a second fetch.
                if ((this.loadingFlags.get(url) == null)||!(Boolean) this.loadingFlags.get(url)) {
                    this.loadingFlags.put(url, true);
                    this.activity.billboardManager.fetchSubBoard(new BillboardImageCallback(this, url,
                            localImageView), url);
                }
            }
            // 设置集合点击事件描述
            localImageView.setContentDescription(new StringBuilder(String
                    .valueOf(localBoardItem.getName())).append(" : ").append(
                    localBoardItem.getDescription()).toString());
            localImageView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Groups 0, 1 and 2 use the hand, chip and title shelf layouts. Their slot counts must agree
     * with the per-group counts in bindItems.
     */
    public View createChildView(int paramInt, ViewGroup paramViewGroup) {
        int i = -1;
        switch (paramInt) {
        default:
            break;
        case 0:
            i = R.layout.achievement_shelf_hand;
            break;
        case 1:
            i = R.layout.achievement_shelf_chip;
            break;
        case 2:
            i = R.layout.achievement_shelf_title;
            break;
        }
        return this.mInflater.inflate(i, paramViewGroup, false);
    }

    @Override
    public void configureHeader(View paramView, int paramInt1, int paramInt2,
            int paramInt3) {
        ((TextView) paramView.findViewById(R.id.achievement_head_title))
                .setText(getTitle(paramInt1));
    }

    public String getTitle(int paramInt) {
        return (String) this.titles.get(paramInt);
    }

    @Override
    public int getGroupExpandState(int paramInt) {
        int i;
        if (this.savedValues.containsKey(Integer.valueOf(paramInt)))
            i = ((Integer) this.savedValues.get(Integer.valueOf(paramInt)))
                    .intValue();
        else
            i = 0;

        return i;
    }

    /**
     * items holds, for each group, a list of rows. This returns row paramInt2 of group paramInt1.
     */
    public ArrayList getItemList(int paramInt1, int paramInt2) {
        return (ArrayList) ((ArrayList) this.items.get(paramInt1))
                .get(paramInt2);
    }

    @Override
    public Object getChild(int paramInt1, int paramInt2) {
        return getItemList(paramInt1, paramInt2);
    }

    @Override
    public long getChildId(int paramInt1, int paramInt2) {
        return paramInt2;
    }

    /**
     * A new row view is inflated on every call rather than reusing paramView.
     */
    @Override
    public View getChildView(int paramInt1, int paramInt2, boolean paramBoolean,
            View paramView, ViewGroup paramViewGroup) {
        View localView = createChildView(paramInt1, paramViewGroup);
        bindItems(localView, paramInt1, paramInt2);
        return localView;
    }

    @Override
    public int getChildrenCount(int paramInt) {
        return ((ArrayList) this.items.get(paramInt)).size();
    }

    @Override
    public Object getGroup(int paramInt) {
        return getTitle(paramInt);
    }

    @Override
    public int getGroupCount() {
        return this.titles.size();
    }

    @Override
    public long getGroupId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getGroupView(int paramInt, boolean paramBoolean, View paramView,
            ViewGroup paramViewGroup) {
        if (paramView == null)
            paramView = this.mInflater.inflate(R.layout.achievement_header,
                    paramViewGroup, false);
        ImageView localImageView1 = (ImageView) paramView
                .findViewById(R.id.achievement_flower_left);
        ImageView localImageView2 = (ImageView) paramView
                .findViewById(R.id.achievement_flower_right);
        TextView localTextView = (TextView) paramView
                .findViewById(R.id.achievement_head_title);
        if (paramBoolean) {
            localImageView1.setBackgroundResource(R.drawable.text_flower_down);
            localImageView2.setBackgroundResource(R.drawable.text_flower_down);
        } else {
            localImageView1.setBackgroundResource(R.drawable.text_flower_left);
            localImageView2.setBackgroundResource(R.drawable.text_flower_right);
        }
        localTextView.setText(getTitle(paramInt));
        ScreenUtils.adjustTextView(localTextView);
        return paramView;
    }

    /**
     * Returns 2 on a group's last child, 1 on any other child or on an expanded group's header
     * (child -1), and 0 on a collapsed header. An empty group makes -1 match the last-child test,
     * so its header returns 2.
     */
    @Override
    public int getHeaderState(int paramInt1, int paramInt2) {
        int i;
        if (paramInt2 == -1 + getChildrenCount(paramInt1))
            i = 2;
        else if ((paramInt2 != -1) || (this.listView.isGroupExpanded(paramInt1))) {
            i = 1;
        } else
            i = 0;

        return i;
    }

    /**
     * The ids are the group and child positions themselves.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int paramInt1, int paramInt2) {
        return true;
    }

    @Override
    public void setGroupExpanded(int paramInt1, int paramInt2) {
        this.savedValues.put(paramInt1, paramInt2);
    }
}
