/*
 * Binds each gift-feed map to a list row that is inflated once and then reused. getView keeps the
 * row's views in a DongtaiViewHolder stored as the view's tag, and on every bind refills the name,
 * amount, time, button state and avatar from the map at that position. The adapter holds the
 * caller's list itself, not a copy. Avatars come from ImageCache; on a miss the row shows a
 * default head and starts a GiftReadTask, with a flag in the row map so that only one task is
 * started for that row.
 */
package com.lanveria.entity.interact;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ImageCache;
import com.dorraro.config.MoneyFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Rows of the gift feed (maps from InteractData.parseGiftList). The action button reads "send
 * back" for isReply 3, "receive" for an unclaimed gift (hasGot 0) and "sent" otherwise; the button and
 * the delete icon carry the row position in their tag.
 */
public class InteractDongtaiAdapter extends BaseAdapter {
	final InteractActivity activity;
	final List<Map<String, Object>> items;
	final InteractData interactManager;
	int selectedIndex;
	int currentPosition;

	/**
	 * The raw list is stored unchecked as maps. getView later casts "money" and "time" to Long and
	 * "isReply" and "hasGot" to Integer, so other element types fail only when a row is drawn.
	 */
	InteractDongtaiAdapter(InteractActivity activity, List items, InteractData interactManager) {
		this.activity = activity;
		this.items = items;
		this.interactManager = interactManager;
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
		// The id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DongtaiViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.interact_dongtai_item, null);
			holder = new DongtaiViewHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			// Listeners are attached only when a row is inflated, not on each bind; they get the
			// adapter and find their row through the tags set below.
			convertView.findViewById(R.id.get_award).setOnClickListener(new DongtaiItemClickListener(this));
			convertView.findViewById(R.id.close).setOnClickListener(new DeleteClickListener(this));
			convertView.setTag(holder);
		} else {
			holder = (DongtaiViewHolder) convertView.getTag();
		}
		Map<String, Object> item = items.get(position);
		// The button is looked up on every bind because the holder does not keep it.
		Button button = (Button) convertView.findViewById(R.id.get_award);
		// Recycled views move between positions, so both tags are rewritten on every bind;
		// otherwise a click would act on the row the view showed before.
		button.setTag(position);
		convertView.findViewById(R.id.close).setTag(position);
		// String concatenation turns a missing nick into the text "null" instead of throwing.
		holder.nameView.setText("" + item.get("fromNick"));
		// Every "#" in the template is replaced by the formatted amount; "money" must be a
		// non-null Long.
		holder.contentView.setText(activity.getString(R.string.gift_feed_content).replace("#",
				MoneyFormat.format((Long) item.get("money"))));
		// "time" is in seconds and Date needs milliseconds, so 1,700,000,000 becomes
		// 1,700,000,000,000 ms, printed in the device's default time zone.
		holder.timeView.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date((Long) item.get("time") * 1000L)));
		int isReply = (Integer) item.get("isReply");
		// isReply is tested before hasGot, so a row with isReply 3 offers sending back even when
		// its gift is unclaimed.
		if (isReply == 3) {
			button.setText(R.string.send_gifs);
			button.setEnabled(true);
		} else if ((Integer) item.get("hasGot") == 0) {
			button.setText(R.string.get_gifs_text);
			button.setEnabled(true);
		} else {
			button.setText(R.string.had_send);
			button.setEnabled(false);
		}
		String icon = "" + item.get("fromIcon");
		Bitmap bitmap = ImageCache.getBitmap(icon);
		if (bitmap != null) {
			holder.avatar.setImageBitmap(bitmap);
		} else {
			holder.avatar.setImageResource(R.drawable.men_head);
			// The flag is stored in the row map, so binding the same row again while its icon
			// loads does not start a second task.
			if (icon.length() > 0 && item.get("iconLoading") == null) {
				item.put("iconLoading", Boolean.TRUE);
				SyncTaskLauncher.start(activity, null, false, new GiftReadTask(this, icon));
			}
		}
		return convertView;
	}
}
