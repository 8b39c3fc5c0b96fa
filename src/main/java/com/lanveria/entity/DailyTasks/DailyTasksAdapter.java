/*
 * Binds the task maps to recycled rows and sends claim taps to DailyTaskManager. Icons come from
 * the manager's shared imageCache: a missing URL gets a placeholder and a single download, and
 * when it finishes ImageReadyCallback redraws the list. A RewardCallback, given the row position,
 * type and props, receives the claim result.
 */
package com.lanveria.entity.DailyTasks;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;

import java.util.List;
import java.util.Map;

/**
 * Task rows (maps from DailyTaskManager.parseMissions). Only a claimable row (status "1") reacts
 * to its button: type "1" claims the daily money, any other type finishes the mission.
 */
public class DailyTasksAdapter extends BaseAdapter {
	final LanveriaActivity activity;
	final DailyTaskManager manager;
	final List tasks;
	/**
	 * The activity sorts tasks with this comparator before setting the adapter.
	 */
	final MissionComparator comparator = new MissionComparator();

	DailyTasksAdapter(LanveriaActivity activity, DailyTaskManager manager, List tasks) {
		this.activity = activity;
		this.manager = manager;
		this.tasks = tasks;
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the row keeps only what its own layout sets.
			convertView = LayoutInflater.from(activity).inflate(R.layout.dailytasks_item, null);
			holder = new TaskViewHolder(this);
			holder.rowView = convertView;
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.descText = (TextView) convertView.findViewById(R.id.desc);
			holder.progressText = (TextView) convertView.findViewById(R.id.state);
			holder.rewardText = (TextView) convertView.findViewById(R.id.bonus);
			holder.actionButton = (Button) convertView.findViewById(R.id.get_award);
			// The holder travels with the view, so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (TaskViewHolder) convertView.getTag();
		}
		final Map task = (Map) tasks.get(position);
		holder.titleText.setText("" + task.get("title"));
		holder.descText.setText("" + task.get("desc"));
		holder.progressText.setText("" + task.get("progress"));
		holder.rewardText.setText("$" + task.get("reward") + " " + task.get("props"));
		// buttonImage must be an Integer drawable id; any other value fails this cast.
		holder.actionButton.setBackgroundResource((Integer) task.get("buttonImage"));
		holder.actionButton.setText("" + task.get("buttonText"));
		// The listener is replaced on every bind, so a recycled row always claims the task now at
		// this position.
		holder.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				claim(position, task);
			}
		});
		String url = "" + task.get("icon");
		// A null stored value marks a download in progress, so containsKey lets each URL be
		// fetched only once while getView keeps showing the placeholder.
		Bitmap bitmap = (Bitmap) manager.imageCache.get(url);
		if (bitmap != null) {
			holder.icon.setImageBitmap(bitmap);
		} else {
			holder.icon.setImageResource(R.drawable.task_icon);
			if (!manager.imageCache.containsKey(url)) {
				manager.imageCache.put(url, null);
				// When the download ends, ImageReadyCallback.reset redraws the rows, and this
				// lookup then finds the bitmap.
				manager.loadImage(activity, new ImageReadyCallback(), url);
			}
		}
		return convertView;
	}

	void claim(int position, Map task) {
		// Compared as the string "1"; any other status leaves the tap without effect.
		if (!"1".equals(task.get("status"))) {
			return;
		}
		String type = "" + task.get("type");
		RewardCallback callback = new RewardCallback(this, position, type, "" + task.get("props"));
		if ("1".equals(type)) {
			// Type "1" claims through startSetMoney with an empty third argument; every other type
			// finishes the mission named in the task's mission field.
			manager.startSetMoney(activity, callback, "");
		} else {
			manager.finishMission(activity, "" + task.get("mission"), callback);
		}
	}

	/** Redraws the rows once an icon is downloaded. */
	private class ImageReadyCallback implements ServiceCallback {
		@Override
		public void reset() {
			// Redraws every visible row, so each one looks up its icon again.
			notifyDataSetChanged();
		}

		@Override
		public void onFailure(int status, String message) {
		}

		@Override
		public void load(String key) {
		}

		@Override
		public void save() {
		}

		@Override
		public void saveItem(String key) {
		}

		@Override
		public void remove2(String key) {
		}
	}
}
