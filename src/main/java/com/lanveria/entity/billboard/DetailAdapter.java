/*
 * Backs the billboard detail list, where row 0 shows the viewing player's own place and rows 1
 * onward show ranked players with a medal or order number, VIP badge, trend arrow, score and
 * follow button. Player details arrive in batches: loadMore sends the next user ids to
 * UserFieldTask, applyFriendInfo copies the reply into items starting at loadedCount, and getCount
 * exposes rows only up to loadedCount. Portraits move through RankEntry states: getView acts on
 * each state, and the AsyncLoader started in the constructor calls loadPortrait through
 * PortraitLoadCallback, which caches the bitmap and then asks for a refresh through handler.
 * release finishes that loader.
 */
package com.lanveria.entity.billboard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppConfig;
import com.lanveria.common.AppStartup;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.concurrent.loader.AsyncLoader;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 玩家排行详情列表的适配器，每个玩家对应的显示信息也在此处获取
 * 
 */
public class DetailAdapter extends BaseAdapter {
	/**
	 * Message codes for handler; applyFriendInfo puts the number of rows it filled into arg1 of
	 * MSG_LOADED.
	 */
	private static final int MSG_REFRESH = 1;
	public static final int ITEM_SIZE = 186;
	private static final int MSG_PARSED = 2;
	private static final int MSG_LOADED = 3;
	/**
	 * isActivityGone treats a null or finishing activity as a screen that is gone.
	 */
	BillboardSubActivity activity = null;
	/**
	 * Index 0 holds the viewing player's own entry, and index k ≥ 1 holds the player shown with
	 * order k; entries are changed in place as details and portraits arrive.
	 */
	final List items;
	private final List secondaryItems;
	private final int totalCount;
	private final int boardType;
	private final int boardPeriod;
	private final int boardMode;
	private final int thumbWidth;
	private final int thumbHeight;
	private LayoutInflater mInflater = null;
	private String boardTitle = null;
	private String cacheKeyPrefix = "DetailAdapter";
	private AsyncLoader loader;
	/*
	 * 没有取到头像时按性别显示的默认头像
	 */
	final Drawable defaultMaleIcon;
	final Drawable defaultFemaleIcon;
	/**
	 * Also caps getCount and is the base index applyFriendInfo writes at.
	 */
	int loadedCount = 0;// 已加载的总数，加载远端数据的时候分批加载
	/*
	 * 为 true 时不发送刷新消息
	 */
	private boolean suspended = false;
	Handler handler = new DetailHandler(this);
	/**
	 * loadMore never fetches beyond index 100, so at most the own entry plus 100 ranked rows are
	 * loaded.
	 */
	private static final int MAX_ITEMS = 101;
	private static final int MAX_LIST = 100;
	/**
	 * Fills the own-place row from entry.rank compared with the list size and totalCount. A rank
	 * inside the list also stores distanceToPrev on the entry as a side effect.
	 */
	private void updateRankText(ItemHolder holder, RankEntry entry) {
		int size = items.size();
		int rank = entry.rank;
		int last = size - 1;
		if (rank <= 0) {
			// Rank 0 or below means unranked; in mode 1 this always reads as totalCount followed
			// by "+".
			if (boardMode == 1) {
				holder.nameOrRankText.setText(activity
						.getString(R.string.my_place) + totalCount + "+");
				holder.myPlaceText.setText(activity
						.getString(R.string.not_in_board));
			} else {
				// With only the own entry (size 1, last 0), or with size 2 where index 1 is the
				// same user, the player counts as first among friends; otherwise, for example at
				// size 5, the text is "No. 5".
				if (last <= 1 && (last != 1 || entry.userId == getEntry(last).userId)) {
					holder.nameOrRankText.setText(activity
							.getString(R.string.my_place)
							+ "No. " + 1);
					holder.myPlaceText.setText(activity
							.getString(R.string.no_friends_in_board));
				} else {
					holder.nameOrRankText.setText(activity
							.getString(R.string.my_place) + "No. " + (last + 1));
					holder.myPlaceText.setText(activity
							.getString(R.string.no_victory_today));
				}
			}
		} else {
			if (rank <= 1) {// 冠军
				holder.nameOrRankText.setText(activity
						.getString(R.string.my_place) + "No.1");
				holder.myPlaceText.setText(activity
						.getString(R.string.congratulations_to_champion));
			} else if (rank <= last) {// 板内位次
				// rank r sits at index r, so its predecessor is at r−1; for example, rank 3 with
				// items[2].score 5000 and own score 4200 gives a distance of 800.
				RankEntry previous = (RankEntry) items.get(entry.rank - 1);
				entry.distanceToPrev = previous.score - entry.score;
				holder.nameOrRankText.setText(activity
						.getString(R.string.my_place) + "No." + rank);
				StringBuilder sb = new StringBuilder(
						activity.getString(R.string.distance_from_previous))
						.append(entry.distanceToPrev).append(
								activity.getString(R.string.suffix_of_distance));
				holder.myPlaceText.setText(sb.toString());
			} else if (rank <= totalCount) {// 板外，totalCount 名以内
				RankEntry bottom = (RankEntry) items.get(last);
				entry.distanceToPrev = bottom.score - entry.score;
				holder.nameOrRankText.setText(activity
						.getString(R.string.my_place) + "No." + rank);
				String s = activity.getString(R.string.distance_from_ranking);
				s = s.replace("${rank}", String.valueOf(last));
				StringBuilder sb = new StringBuilder(s).append(
						entry.distanceToPrev).append(
						activity.getString(R.string.suffix_of_distance));
				holder.myPlaceText.setText(sb.toString());
			} else {// 板外，totalCount 名以后
				holder.nameOrRankText.setText(activity
						.getString(R.string.my_place) +totalCount+"+");
				holder.myPlaceText.setText(activity
						.getString(R.string.not_in_board));
			}
		}
	}
	/**
	 * 解析玩家信息并更新头像加载状态
	 */
	void applyFriendInfo(PhpResponse response, int[] missing) {
		// A user id missing from "ret" throws here, so entries already written keep their new
		// values but no MSG_LOADED is sent.
		try {
			JSONObject data = response.data.getJSONObject("ret");
			for (int i = 0; i < missing.length; i++) {
				JSONObject ret = data.getJSONObject(String.valueOf(missing[i]));
				// This works only because missing lists ids in item order starting at loadedCount,
				// as loadMore builds them.
				int idx = loadedCount + i;
				RankEntry entry = (RankEntry) items.get(idx);
				entry.name = ret.getString("mnick");
				entry.gender = ret.getInt("mgender");
				entry.iconUrl = ret.getString("micon");
				entry.vipLevel = ret.getInt("mvip");
				entry.teamId = ret.getInt("tid");
				// A URL already in ImageCache skips the download queue and goes straight to
				// STATE_LOCAL.
				if (ImageCache.getBitmap(entry.iconUrl) != null) {
					entry.setState(RankEntry.STATE_LOCAL);
				} else {
					entry.setState(RankEntry.STATE_QUEUED);
				}
			}
			Message msg = handler.obtainMessage();
			msg.what = MSG_LOADED;
			msg.arg1 = missing.length;
			// Sent at the front of the queue so the batch count is handled before any refresh
			// messages that are already waiting.
			handler.sendMessageAtFrontOfQueue(msg);
		} catch (JSONException e) {
			Logger.error(this, e);
			response
					.setError(AppStartup.getTag()
							+ " parse explainGetCardFriendList");
		}
	}
	/**
	 * 下载图片
	 */
	final void loadPortrait(int position) {
		// Called through PortraitLoadCallback for each position the loader processes. A failed
		// download falls back to the gender default (gender 1 female, anything else male), which
		// needs both default drawables to be BitmapDrawables.
		RankEntry entry = (RankEntry) items.get(position);
		entry.setState(RankEntry.STATE_DOWNLOADING);
		Bitmap map = PhpRequest.downloadBitmap(entry.iconUrl);
		if (map == null) {
			if (entry.gender == 1) {
				//女
								map = ((BitmapDrawable) defaultFemaleIcon).getBitmap();
			} else {
				//男
				map = ((BitmapDrawable) defaultMaleIcon).getBitmap();
			}
		}
		
		
		// The state always ends at STATE_LOCAL, because the bitmap is cached under iconUrl first,
		// so the next getView picks it up through loadPortraitAsync.
		entry.setState(RankEntry.STATE_DOWNLOADED);

		entry.setState(RankEntry.STATE_READY);
		ImageCache.put(entry.iconUrl,map);
		entry.setState(RankEntry.STATE_LOCAL);
		
	}

	/**
	 * Types 1 to 3 map to string resources; any other type gets a fixed English text.
	 */
	private String boardTitle(int boardType) {
		String title;
		switch (boardType) {
		case 1:
			title = activity.getString(R.string.chip_board);
			break;
		case 2:
			title = activity.getString(R.string.best_winner_board);
			break;
		case 3:
			title = activity.getString(R.string.king_of_gamblers_board);
			break;
		default:
			title = "unknown board error";
		}
		return title;
	}

	/**
	 * The prefix already includes type, period and mode, so type 2, period 1, mode 0 and position
	 * 7 give "DetailAdapter2107".
	 */
	final String cacheKey(int position) {
		return new StringBuilder(cacheKeyPrefix).append(position).toString();
	}

	/**
	 * 开启多线程异步加载图片
	 */
	private void loadPortraitAsync(int position) {
		SyncTaskLauncher.start(activity, null, false, new RankIconTask(this,
				position));
		
	}

	/**
	 * 
	 * @param key
	 *            图片的key
	 * @param pic_url
	 *            图片的url
	 **/
	final Bitmap loadThumbnail(String key, String pic_url) {
		// Scales to the 72dp square set in the constructor.
		return ImageCache.getThumbnail(pic_url, thumbWidth, thumbHeight);
	}

	public void fetchFriendInfo(int[] ids, ServiceCallback callback) {
		SyncTaskLauncher.start(activity, null, true, new UserFieldTask(this,
				ids, callback));
	}

	/**
	 * Returns true only when a fetch was started; loadedCount is not advanced here. For example,
	 * with 150 items, loadedCount 90 and requested 20, the upper bound is 101, so ids 90 to 100
	 * (11 ids) are sent.
	 */
	public boolean loadMore(int requested, ServiceCallback callback) {
		int available = items.size();
		int upper = Math.min(available, MAX_ITEMS);
		if (requested > 0 && loadedCount < upper) {
			int bound = loadedCount + requested;
			if (bound > upper) {
				bound = upper;
			}
			int[] ids = new int[bound - loadedCount];
			for (int i = loadedCount; i < bound; i++) {
				ids[i - loadedCount] = ((RankEntry) items.get(i)).userId;
			}
			fetchFriendInfo(ids, callback);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Rows whose details have not been applied yet stay hidden; any exception yields 0.
	 */
	public int getCount() {
		int count = 0;
		try {
			count = Math.min(items.size(), loadedCount);
		} catch (Exception e) {
		}
		return count;
	}

	public Object getItem(int position) {
		return getEntry(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Returns null instead of throwing for an out-of-range position.
	 */
	public RankEntry getEntry(int position)  {
		RankEntry e = null;
		try {
			e = ((RankEntry) items.get(position));
		} catch (Exception exp) {
		}
		return e;
	}
	public boolean isActivityGone() {
		return activity == null || activity.isFinishing();
	}

	public void release() {
		loader.finish();
	}

	public void startLoader() {
		loader = new AsyncLoader(20);
		loader.setCallback(new PortraitLoadCallback(this));
		loader.start();
	}

	/**
	 * Synchronized with setSuspended, because the loader callback calls this as well.
	 */
	public synchronized void scheduleRefresh() {
		if (!suspended) {
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	/**
	 * Views are recycled, so every branch below resets what it changes: visibility, backgrounds,
	 * the follow button and the portrait.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ItemHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.billboard_detail_item,
					null);
			holder = new ItemHolder();
			holder.orderText = (TextView) convertView
					.findViewById(R.id.billboard_detail_order);
			holder.portrait = (ImageView) convertView
					.findViewById(R.id.billboard_portrait);
			holder.portraitFrame = (View) convertView
					.findViewById(R.id.billboard_portrait_frame);
			holder.vipBadge = (ImageView) convertView
					.findViewById(R.id.billboard_vip);
			holder.nameOrRankText = (TextView) convertView
					.findViewById(R.id.name_or_rank);
			holder.trendIcon = (ImageView) convertView
					.findViewById(R.id.billboard_trend);
			holder.rankIcon = (ImageView) convertView
					.findViewById(R.id.rank_img);
			holder.rankDesc = (TextView) convertView
					.findViewById(R.id.rank_desc);
			holder.myPlaceText = (TextView) convertView
					.findViewById(R.id.my_place);
			holder.followButton = (Button) convertView
					.findViewById(R.id.billboard_follow);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		RankEntry entry = getEntry(position);
		if (entry != null) {
			// VIP levels 1 to 4 each get a badge; any other value clears it.
			switch (entry.vipLevel) {
			case 1:
				holder.vipBadge.setBackgroundResource(R.drawable.function_vip_blue);
				break;
			case 2:
				holder.vipBadge.setBackgroundResource(R.drawable.function_vip_silver);
				break;
			case 3:
				holder.vipBadge.setBackgroundResource(R.drawable.function_vip_gold);
				break;
			case 4:
				holder.vipBadge.setBackgroundResource(R.drawable.function_vip_violet);
				break;
			default:
				holder.vipBadge.setBackgroundDrawable(null);
			}

			if (entry.trend > 0) {
				holder.trendIcon.setBackgroundResource(R.drawable.rank_rise);
			} else if (entry.trend < 0) {
				holder.trendIcon.setBackgroundResource(R.drawable.rank_drop);
			} else {
				holder.trendIcon.setBackgroundResource(R.drawable.rank_still);
			}
			// 第一项显示自己的名次信息
			if (position != 0) {
				// A recycled own-place row may have left these views hidden or showing the self
				// frame.
				holder.orderText.setVisibility(View.VISIBLE);
				holder.nameOrRankText.setText(entry.name);
				holder.myPlaceText.setVisibility(View.INVISIBLE);
				holder.portraitFrame
						.setBackgroundResource(R.drawable.billboard_portrait_frame);
				holder.followButton.setVisibility(View.VISIBLE);
				// Orders 1 to 3 show a medal image 40dp high with no text; later orders show the
				// number at 30dp.
				int rank_img_h = ScreenUtils.dpToPx(40);
				switch (position) {
				case 1:
					holder.orderText.getLayoutParams().height=rank_img_h;
					holder.orderText.setText("");
					holder.orderText.setBackgroundResource(R.drawable.first_place);
					break;
				case 2:
					holder.orderText.getLayoutParams().height=rank_img_h;
					holder.orderText.setText("");
					holder.orderText.setBackgroundResource(R.drawable.second_place);
					break;
				case 3:
					holder.orderText.getLayoutParams().height=rank_img_h;
					holder.orderText.setText("");
					holder.orderText.setBackgroundResource(R.drawable.third_place);
					break;
				default:
					holder.orderText.getLayoutParams().height=ScreenUtils.dpToPx(30);
					holder.orderText
							.setBackgroundResource(R.drawable.bg_of_order);
					holder.orderText.setText(position + "");
				}
				//当myUserId和第一个一样的时候就将“follow”隐藏
				if (((RankEntry) items.get(position)).userId == ((RankEntry) items.get(0)).userId) {
					// A row for the viewing player has no follow button.
					holder.followButton.setVisibility(View.GONE);
				}else{
					holder.followButton
					.setText(activity.getString(R.string.friend_button_genzhong));// 初始为关注状态
					// The follow button is enabled only for a positive teamId; otherwise it is
					// disabled and gray.
					if (entry.teamId > 0) {
						holder.followButton
								.setBackgroundResource(R.drawable.function_button_green);
						holder.followButton.setEnabled(true);
						//为每个follow点击事件添加一个点击监听事件
						holder.followButton
								.setOnClickListener(new FollowClickListener(this,
										entry));
					} else {
						holder.followButton.setEnabled(false);
						holder.followButton
								.setBackgroundResource(R.drawable.gray_button_9);
					}
				}
				
			} else {
				// Own-place row: there is no order or follow button, and the text comes from
				// updateRankText.
				holder.followButton.setVisibility(View.INVISIBLE);
				holder.orderText.setWidth(ScreenUtils.dpToPx(30));
				holder.orderText.setHeight(ScreenUtils.dpToPx(50));
				
				holder.orderText.setVisibility(View.INVISIBLE);
				updateRankText(holder, entry);
				holder.myPlaceText.setVisibility(View.VISIBLE);
				holder.portraitFrame
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										R.drawable.billboard_portrait_frame_self));
			}
			// Placeholder first, so a recycled row never shows another player's portrait.
			holder.portrait.setImageResource(R.drawable.lanveria_moren);
			// DOWNLOADING, READY and DEFAULT keep the placeholder; LOCAL loads from cache off the
			// UI path; QUEUED hands the position to the loader; CUSTOM uses customIcon; IDLE,
			// DOWNLOADED and UNUSED fall to the gender default.
			switch (entry.getState()) {
			case RankEntry.STATE_DOWNLOADING:
			case RankEntry.STATE_READY:
			case RankEntry.STATE_DEFAULT:
				break;
			case RankEntry.STATE_LOCAL:
				loadPortraitAsync(position);
				break;
			case RankEntry.STATE_QUEUED:
				entry.setState(RankEntry.STATE_DOWNLOADING);
				// A returned Integer is taken as a position whose entry goes back to QUEUED, so a
				// later getView requests it again.
				Integer h = (Integer) loader.getResult(position);
				if (h != null) {
					RankEntry ent = getEntry((int) h);
					ent.setState(RankEntry.STATE_QUEUED);
				}
				break;
			case RankEntry.STATE_CUSTOM:
				holder.portrait.setImageDrawable(entry.customIcon);
				break;
			default:				
				if (entry.gender == 1) {
					holder.portrait.setImageDrawable(defaultFemaleIcon);
				} else {
					holder.portrait.setImageDrawable(defaultMaleIcon);
					
				}
			}
			
			// Board types 1 and 2 use comma grouping and type 3 uses the plain number; other types
			// keep this comma text and the current rank icon.
			holder.rankDesc.setText(AppConfig.formatWithCommas(entry.score));
			switch (boardType) {
			case 1:
				holder.rankIcon.setBackgroundResource(R.drawable.rank_img);
				holder.rankDesc.setText(AppConfig.formatWithCommas(entry.score));
				break;
			case 2:
				holder.rankIcon.setBackgroundResource(R.drawable.rank_img);
				holder.rankDesc.setText(AppConfig.formatWithCommas(entry.score));
				break;
			case 3:
				holder.rankIcon.setBackgroundResource(R.drawable.rank_img_type3);
				holder.rankDesc.setText(String.valueOf(entry.score));
				break;
			default:
			}
		}

		return convertView;
	}

	public synchronized void setSuspended(boolean suspend) {
		if (suspended != suspend) {
			suspended = suspend;
		}
	}

	public DetailAdapter(BillboardSubActivity activity, List items,
			List secondaryItems, int total, int type, int period, int mode) {
		// activity must be assigned before boardTitle(type) and before the default icons are read,
		// because both call into it.
		this.mInflater = LayoutInflater.from(activity);
		thumbWidth = ScreenUtils.dpToPx(72);
		thumbHeight = thumbWidth;
		this.items = items;
		this.secondaryItems = secondaryItems;
		this.activity = activity;
		this.totalCount = total;
		this.boardType = type;
		this.boardPeriod = period;
		this.boardMode = mode;
		this.boardTitle = boardTitle(type);
		this.cacheKeyPrefix = new StringBuilder(this.cacheKeyPrefix)
				.append(type).append(period).append(mode).toString();
		defaultMaleIcon = this.activity.getResources().getDrawable(
				R.drawable.men_head);
		defaultFemaleIcon = this.activity.getResources().getDrawable(R.drawable.women_head);		
		// Started last, because its callback reaches back into this adapter.
		startLoader();
	}
}
