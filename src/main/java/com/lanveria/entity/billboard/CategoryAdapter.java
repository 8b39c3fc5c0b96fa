/*
 * Fills the summary list's rows. getView binds each RankItem to a recycled row view, while refresh
 * queues one picture load per row on a single worker thread, and that load fills RankItem.avatar.
 * Because the worker is a single thread, the rows load one after another in list order, and the
 * items list is read by both that thread and the list. release shuts the worker down and drops
 * loads that have not started.
 */
package com.lanveria.entity.billboard;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.concurrent.Job;
import com.lanveria.php.PhpRequest;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The three board rows of the summary (chips, big winner, king), each with the leader's picture
 * (RankItem.name holds its "ico" url), the player's rank and rank among friends. Pictures are
 * fetched off the UI thread by CategoryUpdateListener jobs.
 */
class CategoryAdapter extends BaseAdapter {
	/**
	 * Rows past the third get an empty title instead of an index error.
	 */
	private static final int[] TITLES = { R.string.chip_board, R.string.best_winner_board,
			R.string.king_of_gamblers_board };
	final BillboardActivity activity;
	final List<RankItem> items;
	final Handler handler = new CategoryHandler(this);
	/**
	 * A single worker thread, so at most one picture download runs at a time.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	CategoryAdapter(BillboardActivity activity, List<RankItem> items) {
		this.activity = activity;
		this.items = items;
	}

	/** Starts one picture job per row. */
	void refresh() {
		// One job object serves every row; the row position is passed to it as the argument.
		final Job job = new CategoryUpdateListener(this);
		for (int i = 0; i < items.size(); i++) {
			final Integer position = i;
			executor.execute(new Runnable() {
				@Override
				public void run() {
					// doWork and then onDone run for the same row, in that order, on the worker
					// thread.
					job.doWork(position);
					job.onDone(position);
				}
			});
		}
		// Redraws at once, before any picture has arrived; rows without an avatar show the
		// first_place drawable until the list is drawn again.
		notifyDataSetChanged();
	}

	/** Runs on the job thread: downloads the leader picture of one row unless it is cached. */
	void loadItem(Integer position) {
		RankItem item = items.get(position);
		// The leader picture url is the cache key, so a picture already cached is not downloaded
		// again.
		Bitmap bitmap = ImageCache.getBitmap(item.name);
		if (bitmap == null) {
			bitmap = PhpRequest.downloadBitmap(item.name);
			if (bitmap != null) {
				ImageCache.put(item.name, bitmap);
			}
		}
		// A failed download leaves avatar null, and getView then falls back to the default
		// drawable.
		item.avatar = bitmap;
	}

	void release() {
		// Interrupts the running load and drops the queued ones; refresh must not be called after
		// this, since a shut-down executor rejects new work.
		executor.shutdownNow();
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
		// Positions double as ids, because rows have no stable id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row inflates its views and caches them in a holder; a recycled row takes the
		// holder back from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.billboard_category_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.rankView = (TextView) convertView.findViewById(R.id.rank);
			holder.scoreView = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RankItem item = items.get(position);
		holder.nameView.setText(position < TITLES.length ? activity.getString(TITLES[position]) : "");
		// Example: rank 7 reads as my_place followed by "No.7"; a rank of 0 or less means the
		// player is not on the board.
		holder.rankView.setText(item.rank > 0 ? activity.getString(R.string.my_place) + "No." + item.rank
				: activity.getString(R.string.not_in_board));
		// friend_rank is a format string, and score fills it in.
		holder.scoreView.setText(activity.getString(R.string.friend_rank, item.score));
		if (item.avatar != null) {
			holder.icon.setImageBitmap(item.avatar);
		} else {
			holder.icon.setImageResource(R.drawable.first_place);
		}
		return convertView;
	}
}
