/*
 * Binds friend maps to list rows, inflating each row once and keeping its views in a
 * ListViewHolder stored as the view's tag. selectedIndex marks one row as selected, and
 * setSelectedIndex redraws the list so the mark moves. Gender, VIP badge and avatar are read from
 * each map on every bind. On a cache miss the avatar falls back to a head picked by gender and
 * starts a LoadImageTask.
 */
package com.lanveria.entity.interact;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.ScreenUtils;

import java.util.List;
import java.util.Map;

/**
 * Rows of the card friends list (maps from InteractData). pageIndex is the last page asked for,
 * pages start at 1. A missing avatar is downloaded once by LoadImageTask.
 */
public class InteractListAdapter extends BaseAdapter {
	final InteractActivity activity;
	final List items;
	final InteractData interactManager;
	int pageIndex = 1;
	/**
	 * -1 matches no position, so no row is selected until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	InteractListAdapter(InteractActivity activity, List items, InteractData interactManager) {
		this.activity = activity;
		this.items = items;
		this.interactManager = interactManager;
	}

	void setSelectedIndex(int index) {
		selectedIndex = index;
		// This rebinds the visible rows, so the old row loses its selected state and the new one
		// gains it.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.interact_list_item, null);
			holder = new ListViewHolder(this);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_layout1);
			holder.avatar = (ImageView) convertView.findViewById(R.id.ilist_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.genderIcon = (ImageView) convertView.findViewById(R.id.sex_img);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_img);
			convertView.setTag(holder);
		} else {
			holder = (ListViewHolder) convertView.getTag();
		}
		Map item = (Map) items.get(position);
		int gender = ScreenUtils.getInt("" + item.get("mgender"));
		holder.nameView.setText("" + item.get("name"));
		// An mgender of 1 picks the female icon, and later the female default head; any other
		// value picks the male ones.
		holder.genderIcon.setImageResource(gender == 1 ? R.drawable.sex_women : R.drawable.sex_man);
		// GONE also frees the badge's space, so non-VIP rows lay out without a gap.
		holder.vipIcon.setVisibility(ScreenUtils.getInt("" + item.get("mvip")) > 0 ? View.VISIBLE : View.GONE);
		// This is set on every bind, because a recycled view keeps the selected state of the row
		// it showed before.
		holder.container.setSelected(position == selectedIndex);
		Object icon = item.get("icon");
		// A null icon skips the cache lookup and shows the default head.
		Bitmap bitmap = icon == null ? null : ImageCache.getBitmap(icon.toString());
		if (bitmap != null) {
			holder.avatar.setImageBitmap(bitmap);
		} else {
			holder.avatar.setImageResource(gender == 1 ? R.drawable.women_head : R.drawable.men_head);
			// Both a null and an empty icon stay on the default head with no download. The flag in
			// the map keeps later binds from starting a second task.
			if (icon != null && !"".equals(icon) && item.get("iconLoading") == null) {
				item.put("iconLoading", Boolean.TRUE);
				// The task gets the row's offset from the first visible row, not its list
				// position: position 12 while row 10 is first visible gives 2.
				// activity.friendListView must already be set.
				SyncTaskLauncher.start(activity, null, false,
						new LoadImageTask(this, icon, position - activity.friendListView.getFirstVisiblePosition()));
			}
		}
		return convertView;
	}
}
