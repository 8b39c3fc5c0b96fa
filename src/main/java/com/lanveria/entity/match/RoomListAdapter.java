/*
 * Binds each row of a list of rooms from the RoomInfo objects in a shared list, turning buy-in,
 * fee and seat counts into short scaled texts. getView reuses rows through a MatchViewHolder kept
 * as the view tag. It writes the room id, a three-part split of buy-in times seat count (50%, 30%,
 * 20%), a buy-in-plus-fee line, a seat bar and a state-dependent status text and colour.
 * LanveriaApp.getLoginMethod() picks the unit style: one group of login methods uses M and k,
 * another can use the unit strings loaded in the constructor, and the rest use k only. Every
 * decimal amount goes through the activity's formatScore.
 */
package com.lanveria.entity.match;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.db.RoomInfo;

import java.util.List;

/**
 * Package-private, and reads its rooms from a raw List, so element types are checked only by the
 * RoomInfo casts in getItemId and getView.
 */
class RoomListAdapter extends BaseAdapter {

	/**
	 * 分数单位(千,万,亿)
	 */
	private String qianUnit;
	/**
	 * The four unit strings are read once in the constructor and used only by the localized branch
	 * of getView. qianUnit follows values divided by 1000, wanUnit by 10,000, qianWanUnit by
	 * 10,000,000 and yiUnit by 100,000,000.
	 */
	private String wanUnit;
	private String qianWanUnit;
	private String yiUnit;
	private LayoutInflater inflater;
	/**
	 * Supplies the string resources and formatScore, which every branch of getView relies on to
	 * render decimal amounts.
	 */
	private final MatchActivity activity;

	/**
	 * Strings come from the activity while the inflater comes from c. The rooms argument is stored
	 * as the same list object rather than copied, so later edits by the caller change what
	 * getCount and getView read.
	 */
	public RoomListAdapter(MatchActivity matchActivity, Context c, List rooms) {
		this.activity = matchActivity;
		qianUnit = activity.getString(R.string.money_qian);
		wanUnit = activity.getString(R.string.money_wan);
		qianWanUnit = activity.getString(R.string.money_qianwan);
		yiUnit = activity.getString(R.string.money_yi);
		this.inflater = LayoutInflater.from(c);
		this.rooms = rooms;
	}

	@Override
	public int getCount() {
		// Row count follows the stored list directly; a null list makes this throw
		// NullPointerException.
		return rooms.size();
	}

	@Override
	public Object getItem(int i) {
		// Always returns null, so callers must use the rooms list or the id from getItemId to
		// reach a room.
		return null;
	}

	@Override
	public long getItemId(int i) {
		// Uses the room's tid as the row id, the same number printed in the title; an element that
		// is not a RoomInfo fails this cast with ClassCastException.
		return ((RoomInfo) rooms.get(i)).getTid();
	}

	/**
	 * Read by index on every bind, with each element cast to RoomInfo where it is used.
	 */
	public List rooms;

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// Rows are recycled: a fresh row is inflated and its child views are looked up once, then
		// the holder is stored as the tag so later binds skip findViewById.
		MatchViewHolder viewholder;
		if (view == null) {
			viewholder = new MatchViewHolder(this);
			view = inflater.inflate(R.layout.rooms_row_match, null);
			// The background is set only when the row is inflated; recycled rows keep it.
			view.setBackgroundResource(R.drawable.dtht_1);

			viewholder.titleText = (TextView) view.findViewById(R.id.hall_t1);
			viewholder.subtitleText = (TextView) view.findViewById(R.id.hall_t2);
			viewholder.timeText = (TextView) view.findViewById(R.id.hall_t3);
			viewholder.stateText = (TextView) view.findViewById(R.id.bilie);
			viewholder.extraText = (TextView) view.findViewById(R.id.hall_t5);
			viewholder.topRow = (RelativeLayout) view.findViewById(R.id.relative1);
			viewholder.middleRow = (RelativeLayout) view.findViewById(R.id.relative2);
			viewholder.bottomRow = (RelativeLayout) view.findViewById(R.id.relative3);
			view.setTag(viewholder);
		} else {
			// A recycled row still carries the texts, colours and visibilities of the room it
			// showed before, which is why every path below overwrites them.
			viewholder = (MatchViewHolder) view.getTag();
		}

		// 设置比赛id
		viewholder.titleText.setText((new StringBuilder(String.valueOf(((RoomInfo) rooms.get(i)).getTid()))).toString());
		//设置盲注、费用、等级分
		viewholder.position = ((RoomInfo) rooms.get(i)).getBuyIn();
		// For the rest of this call the holder's position field carries the buy-in and width
		// carries the fee; both are overwritten on every bind.
		viewholder.width = ((RoomInfo) rooms.get(i)).getFee();
		int maxPlayers = ((RoomInfo) rooms.get(i)).getMaxPlayers();
		// Splits the seat count into shares of 50%, 30% and 20% that add up to maxPlayers; times
		// the buy-in they give the three subtitle amounts. For 10 seats the factors are 5, 3 and
		// 2, so a buy-in of 200 gives 1000, 600 and 400.
		float blindR = (float) (maxPlayers * 0.5);
		float costR = (float) (maxPlayers * 0.3);
		float rankR = (float) (maxPlayers * 0.2);

		switch (LanveriaApp.getLoginMethod()) {
		// This group of login methods uses M for millions and k for thousands.
		case FB_VN:
		case FB_ID:
		case GREE_JP:
		case GREE_EN:
			// Buy-ins of one million or more are scaled to millions. A buy-in of 2,500,000 with 10
			// seats gives weight 2.5 and a subtitle of formatScore(12.5)M / formatScore(7.5)M /
			// formatScore(5.0)M.
			if (viewholder.position >= 1000000) {

				viewholder.weight = (viewholder.position) / 1000000f;
				viewholder.subtitleText.setText((new StringBuilder(
						(activity.formatScore(viewholder.weight * blindR) + "M / ")))
						.append(activity.formatScore(viewholder.weight * costR) + "M / ")
						.append(activity.formatScore(viewholder.weight * rankR) + "M")
						.toString());

				// The text form of weight decides how the buy-in is printed. When the part after
				// the last dot is exactly "0", as in "2.0", the whole-number part "2" goes through
				// ScreenUtils.getInt and is printed with no decimal. Otherwise, as with "2.5",
				// weight itself is printed.
				viewholder.matchName = (new StringBuilder(
						String.valueOf(viewholder.weight)).toString());
				if (viewholder.matchName.substring(viewholder.matchName.lastIndexOf(".") + 1,
						viewholder.matchName.length()).equals("0")) {
					viewholder.matchType = ScreenUtils.getInt(viewholder.matchName.substring(0,
							viewholder.matchName.lastIndexOf(".")));
					// Fees of 1,000,000 or more are divided by a million with M, fees from 100,000
					// are divided by 1000 with K, and smaller fees print unchanged.
					if (viewholder.width >= 1000000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("M + ")
								.append(viewholder.width / 1000000).append("M").toString());
					} else if (viewholder.width >= 100000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("M + ")
								.append(viewholder.width / 1000).append("K").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("M + ")
								.append(viewholder.width).toString());
					}
				} else {
					viewholder.weight = Float.parseFloat(viewholder.matchName);
					// Same fee thresholds as the whole-number path, but the buy-in part prints
					// weight with its decimal, so 2,500,000 reads 2.5M.
					if (viewholder.width >= 1000000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("M + ")
								.append(viewholder.width / 1000000).append("M").toString());
					} else if (viewholder.width >= 100000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("M + ")
								.append((viewholder.width) / 1000).append("k").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("M + ")
								.append(viewholder.width).toString());
					}

				}
			} else if (viewholder.position >= 1000) {
				// Buy-ins from 1000 up to one million are scaled to thousands with k. A buy-in of
				// 1500 with 9 seats gives weight 1.5 and subtitle parts formatScore of 1.5 times
				// about 4.5, 2.7 and 1.8, each followed by k.
				viewholder.weight = (viewholder.position) / 1000f;
				viewholder.subtitleText.setText((new StringBuilder(
						(activity.formatScore(viewholder.weight * blindR) + "k / ")))
						.append(activity.formatScore(viewholder.weight * costR) + "k / ")
						.append(activity.formatScore(viewholder.weight * rankR) + "k").toString());
				viewholder.matchName = (new StringBuilder(
						String.valueOf(viewholder.weight)).toString());
				if (viewholder.matchName.substring(viewholder.matchName.lastIndexOf(".") + 1,
						viewholder.matchName.length()).equals("0")) {
					viewholder.matchType = ScreenUtils.getInt(viewholder.matchName.substring(0,
							viewholder.matchName.lastIndexOf(".")));
					// Fees of 1000 or more are shown divided by 1000 with k; smaller fees print as
					// they are.
					if (viewholder.width >= 1000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("k + ")
								.append(viewholder.width / 1000).append("k").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("k + ")
								.append(viewholder.width).toString());
					}
				} else {
					viewholder.weight = Float.parseFloat(viewholder.matchName);
					if (viewholder.width >= 1000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("k + ")
								.append(viewholder.width / 1000).append("k").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("k + ")
								.append(viewholder.width).toString());
					}

				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR >= 1000)
					&& (viewholder.position * rankR >= 1000)) {
				// Below a buy-in of 1000 the three products are tested one by one. With
				// non-negative buy-in and seat count, the blind product is never below the fee
				// product, nor the fee product below the rank product. The four branches therefore
				// cover every combination. This one has all three at 1000 or more and prints each
				// divided by 1000 with k.
				viewholder.blindText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * blindR / 1000)))).append("k").toString();
				viewholder.feeText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * costR / 1000)))).append("k").toString();
				viewholder.rankText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * rankR / 1000)))).append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ").append(viewholder.feeText).append(" / ")
						.append(viewholder.rankText).toString());
				// The buy-in is below 1000 on this path, so it prints unscaled; only the fee can
				// get the k form.
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR >= 1000)
					&& (viewholder.position * rankR < 1000)) {
				// Blind and fee products reach 1000 but the rank product does not. A buy-in of 400
				// with 10 seats gives 2000, 1200 and 800, printed as formatScore(2.0)k /
				// formatScore(1.2)k / formatScore(800).
				viewholder.blindText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * blindR / 1000)))).append("k").toString();
				viewholder.feeText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * costR / 1000)))).append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ").append(viewholder.feeText).append(" / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR < 1000)
					&& (viewholder.position * rankR < 1000)) {
				// Only the blind product reaches 1000. A buy-in of 200 with 10 seats gives 1000,
				// 600 and 400, so the subtitle is formatScore(1.0)k / formatScore(600) /
				// formatScore(400).
				viewholder.blindText = (new StringBuilder(String.valueOf(activity.formatScore(viewholder.position * blindR / 1000))))
						.append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ")
						.append(activity.formatScore((viewholder.position * costR)))
						.append(" / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR < 1000) && (viewholder.position * costR < 1000)
					&& (viewholder.position * rankR < 1000)) {
				// All three products are below 1000 and print unscaled through formatScore, with
				// no suffix.
				viewholder.subtitleText.setText((new StringBuilder(
						(activity.formatScore(viewholder.position * blindR) + " / ")))
						.append(activity.formatScore((viewholder.position * costR)) + " / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ").append(viewholder.width / 1000).append("k")
							.toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(
							String.valueOf(viewholder.position))).append(" + ").append(viewholder.width)
							.toString());
				}
			}
			break;

		// This group may switch to the localized unit strings; otherwise it uses the same k-based
		// rules as the default case.
		case FANTI:
		case SINA:
			// The localized style needs two conditions. The stored flag "gamelocalzetip" must be
			// true, and it counts as false when absent. LocaleUtils.languageType must also be
			// other than 2.
			boolean flag = PrefsCache.getBoolean("gamelocalzetip", false);
			if (flag && LocaleUtils.languageType != 2) {
				// From here blindR, costR and rankR hold the amounts themselves, not the seat
				// shares. The rank amount, the smallest for non-negative input, picks the outer
				// branch, and each part is then scaled on its own size.
				blindR = viewholder.position * blindR;
				costR = viewholder.position * costR;
				rankR = viewholder.position * rankR;
				// Rank from 1000 to 9999: parts below 10,000 are divided by 1000 with qianUnit,
				// larger parts by 10,000 with wanUnit. A buy-in of 3000 with 10 seats gives
				// 15,000, 9000 and 6000. The blind becomes 1.5 with wanUnit, and the other two
				// become 9 and 6 with qianUnit.
				if (rankR >= 1000 && rankR < 10000) {
					if (costR < 10000) {
						if (blindR < 10000) {
							float blindScaled = blindR / 1000f;
							String blindString = activity.formatScore(blindScaled);
							float costScaled = costR / 1000f;
							String costString = activity.formatScore(costScaled);
							float rankScaled = rankR / 1000f;
							String rankString = activity.formatScore(rankScaled);
							viewholder.subtitleText.setText((new StringBuilder(String.valueOf(blindString))).append(qianUnit).append("  / ")
									.append(costString).append(qianUnit).append(" / ")
									.append(rankString).append(qianUnit)
									.toString());
						} else {
							float blindScaled = blindR / 10000f;
							String blindString = activity.formatScore(blindScaled);
							float costScaled = costR / 1000f;
							String costString = activity.formatScore(costScaled);
							float rankScaled = rankR / 1000f;
							String rankString = activity.formatScore(rankScaled);
							viewholder.subtitleText.setText((new StringBuilder(String.valueOf(blindString))).append(wanUnit)
									.append("  / ").append(costString).append(qianUnit)
									.append(" / ").append(rankString)
									.append(qianUnit).toString());
						}

					} else {
						float blindScaled = blindR / 10000f;
						String blindString = activity.formatScore(blindScaled);
						float costScaled = costR / 10000f;
						String costString = activity.formatScore(costScaled);
						float rankScaled = rankR / 1000f;
						String rankString = activity.formatScore(rankScaled);
						viewholder.subtitleText.setText((new StringBuilder(String.valueOf(blindString))).append(wanUnit).append("  / ").append(costString).append(wanUnit)
								.append(" / ").append(rankString).append(qianUnit)
								.toString());
					}
				} else if (rankR >= 10000) {
					// A rank amount of 10,000 or more means, for non-negative input, that all
					// three are at least that large. All three are therefore divided by 10,000
					// with wanUnit.
					float blindScaled = blindR / 10000f;
					String blindString = activity.formatScore(blindScaled);
					float costScaled = costR / 10000f;
					String costString = activity.formatScore(costScaled);
					float rankScaled = rankR / 10000f;
					String rankString = activity.formatScore(rankScaled);
					viewholder.subtitleText.setText((new StringBuilder(String.valueOf(blindString))).append(wanUnit)
							.append("  / ").append(costString).append(wanUnit).append(" / ")
							.append(rankString).append(wanUnit)
							.toString());
				} else if (rankR < 1000) {
					// Rank below 1000: amounts below 1000 are printed as the raw float through
					// String.valueOf, not formatScore, so 400 shows as 400.0. Amounts of 1000 or
					// more are divided by 1000 with qianUnit.
					if (costR < 1000) {
						if (blindR < 1000) {
							viewholder.subtitleText.setText((new StringBuilder(String.valueOf(blindR))).append(" / ").append(costR).append(" / ")
									.append(rankR).toString());
						} else {
							// blindR is a float, so dividing by the int 1000 still keeps the
							// fraction.
							float blindScaled = blindR / 1000;
							String blindString = activity.formatScore(blindScaled);
							viewholder.subtitleText.setText((new StringBuilder(String.valueOf(blindString))).append(qianUnit).append("  / ").append(costR)
									.append(" / ").append(rankR).toString());
						}
					} else {
						float blindScaled = blindR / 1000f;
						String blindString = activity.formatScore(blindScaled);
						float costScaled = costR / 1000f;
						String costString = activity.formatScore(costScaled);
						viewholder.subtitleText.setText((new StringBuilder(String.valueOf(blindString))).append(qianUnit)
								.append("  / ").append(costString).append(qianUnit)
								.append(" / ").append(rankR).toString());
					}
				}
				// The buy-in + fee line picks its units from the fee first, then from the buy-in.
				// A fee from 1000 to 9999 is shown in thousands via formatScore. The buy-in is
				// divided by 10,000 with wanUnit, by 1000 with qianUnit, or left unchanged, by its
				// own size.
				if (viewholder.width >= 1000 && viewholder.width < 10000) {
					if (viewholder.position >= 10000) {
						viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position / 10000)))
								.append(wanUnit).append("  + ")
								.append(activity.formatScore(viewholder.width / 1000f)).append(qianUnit).toString());
					} else if (viewholder.position >= 1000) {
						viewholder.timeText.setText((new StringBuilder(String.valueOf(activity.formatScore(viewholder.position / 1000f))))
								.append(qianUnit).append("  + ")
								.append(activity.formatScore(viewholder.width / 1000f)).append(qianUnit).toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append("  + ")
								.append(activity.formatScore(viewholder.width / 1000f)).append(qianUnit).toString());
					}
				} else if (viewholder.width >= 10000 && viewholder.width < 10000000) {
					// A fee from 10,000 up to 10,000,000 is divided by 10,000 with wanUnit. The
					// buy-in uses yiUnit from 100,000,000, qianWanUnit from 10,000,000, and
					// wanUnit below that.
					if (viewholder.position >= 10000000 && viewholder.position < 100000000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.position / 10000000)))
								.append(qianWanUnit).append("  + ")
								.append(viewholder.width / 10000).append(wanUnit).toString());
					} else if (viewholder.position >= 100000000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.position / 100000000)))
								.append(yiUnit).append("  + ")
								.append(viewholder.width / 10000).append(wanUnit).toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.position / 10000))).append(wanUnit)
								.append("  + ").append(viewholder.width / 10000)
								.append(wanUnit).toString());
					}
				} else if (viewholder.width >= 10000000 && viewholder.width < 100000000) {
					// A fee from 10,000,000 up to 100,000,000 uses qianWanUnit; the buy-in uses
					// yiUnit from 100,000,000 and qianWanUnit otherwise.
					if (viewholder.position >= 100000000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.position / 100000000)))
								.append(yiUnit).append("  + ")
								.append(viewholder.width / 10000000).append(qianWanUnit).toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.position / 10000000)))
								.append(qianWanUnit).append("  + ")
								.append(viewholder.width / 10000000).append(qianWanUnit).toString());
					}
				} else if (viewholder.width >= 100000000) {
					// A fee of 100,000,000 or more puts both values in yiUnit.
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position / 100000000)))
							.append(yiUnit).append("  + ")
							.append(viewholder.width / 100000000).append(yiUnit).toString());
				} else if (viewholder.position >= 1000) {
					// A fee below 1000 prints unchanged, while a buy-in of 1000 or more is still
					// shown in thousands with qianUnit.
					viewholder.timeText.setText((new StringBuilder(
							String.valueOf(activity.formatScore(viewholder.position / 1000f)))).append(qianUnit).append("  + ")
							.append(viewholder.width).toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}
				break;

			} else if (viewholder.position >= 1000) {
				// Without the flag, or with languageType 2, this group follows the same k-based
				// rules as the default case, using the unscaled seat shares since nothing above
				// has changed them.
				viewholder.weight = (viewholder.position) / 1000f;
				viewholder.subtitleText.setText((new StringBuilder(
						(activity.formatScore(viewholder.weight * blindR) + "k / ")))
						.append(activity.formatScore(viewholder.weight * costR) + "k / ")
						.append(activity.formatScore(viewholder.weight * rankR) + "k").toString());
				viewholder.matchName = (new StringBuilder(
						String.valueOf(viewholder.weight)).toString());
				if (viewholder.matchName.substring(viewholder.matchName.lastIndexOf(".") + 1,
						viewholder.matchName.length()).equals("0")) {
					viewholder.matchType = ScreenUtils.getInt(viewholder.matchName.substring(0,
							viewholder.matchName.lastIndexOf(".")));
					if (viewholder.width >= 1000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("k + ")
								.append(viewholder.width / 1000).append("k").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("k + ")
								.append(viewholder.width).toString());
					}
				} else {
					viewholder.weight = Float.parseFloat(viewholder.matchName);
					if (viewholder.width >= 1000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("k + ")
								.append(viewholder.width / 1000).append("k").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("k + ")
								.append(viewholder.width).toString());
					}

				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR >= 1000)
					&& (viewholder.position * rankR >= 1000)) {
				viewholder.blindText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * blindR / 1000)))).append("k").toString();
				viewholder.feeText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * costR / 1000)))).append("k").toString();
				viewholder.rankText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * rankR / 1000)))).append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ").append(viewholder.feeText).append(" / ")
						.append(viewholder.rankText).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR >= 1000)
					&& (viewholder.position * rankR < 1000)) {
				viewholder.blindText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * blindR / 1000)))).append("k").toString();
				viewholder.feeText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * costR / 1000)))).append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ").append(viewholder.feeText).append(" / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR < 1000)
					&& (viewholder.position * rankR < 1000)) {
				viewholder.blindText = (new StringBuilder(String.valueOf(activity.formatScore(viewholder.position * blindR / 1000))))
						.append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ")
						.append(activity.formatScore((viewholder.position * costR)))
						.append(" / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR < 1000) && (viewholder.position * costR < 1000)
					&& (viewholder.position * rankR < 1000)) {
				viewholder.subtitleText.setText((new StringBuilder(
						(activity.formatScore(viewholder.position * blindR) + " / ")))
						.append(activity.formatScore((viewholder.position * costR)) + " / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ").append(viewholder.width / 1000).append("k")
							.toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(
							String.valueOf(viewholder.position))).append(" + ").append(viewholder.width)
							.toString());
				}
			}
			break;

		default:
			// Other login methods have no M form, so millions stay in thousands. A buy-in of
			// 2,000,000 gives weight 2000.0, whose text ends in ".0", so the whole-number path
			// prints it with a k suffix.
			if (viewholder.position >= 1000) {
				viewholder.weight = (viewholder.position) / 1000f;
				viewholder.subtitleText.setText((new StringBuilder(
						(activity.formatScore(viewholder.weight * blindR) + "k / ")))
						.append(activity.formatScore(viewholder.weight * costR) + "k / ")
						.append(activity.formatScore(viewholder.weight * rankR) + "k").toString());
				viewholder.matchName = (new StringBuilder(
						String.valueOf(viewholder.weight)).toString());
				if (viewholder.matchName.substring(viewholder.matchName.lastIndexOf(".") + 1,
						viewholder.matchName.length()).equals("0")) {
					viewholder.matchType = ScreenUtils.getInt(viewholder.matchName.substring(0,
							viewholder.matchName.lastIndexOf(".")));
					if (viewholder.width >= 1000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("k + ")
								.append(viewholder.width / 1000).append("k").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.matchType))).append("k + ")
								.append(viewholder.width).toString());
					}
				} else {
					viewholder.weight = Float.parseFloat(viewholder.matchName);
					if (viewholder.width >= 1000) {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("k + ")
								.append(viewholder.width / 1000).append("k").toString());
					} else {
						viewholder.timeText.setText((new StringBuilder(
								String.valueOf(viewholder.weight))).append("k + ")
								.append(viewholder.width).toString());
					}

				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR >= 1000)
					&& (viewholder.position * rankR >= 1000)) {
				viewholder.blindText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * blindR / 1000)))).append("k").toString();
				viewholder.feeText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * costR / 1000)))).append("k").toString();
				viewholder.rankText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * rankR / 1000)))).append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ").append(viewholder.feeText).append(" / ")
						.append(viewholder.rankText).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR >= 1000)
					&& (viewholder.position * rankR < 1000)) {
				viewholder.blindText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * blindR / 1000)))).append("k").toString();
				viewholder.feeText = (new StringBuilder(
						String.valueOf(activity.formatScore(viewholder.position * costR / 1000)))).append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ").append(viewholder.feeText).append(" / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR >= 1000) && (viewholder.position * costR < 1000)
					&& (viewholder.position * rankR < 1000)) {
				viewholder.blindText = (new StringBuilder(String.valueOf(activity.formatScore(viewholder.position * blindR / 1000))))
						.append("k").toString();
				viewholder.subtitleText.setText((new StringBuilder(
						String.valueOf(viewholder.blindText))).append(" / ")
						.append(activity.formatScore((viewholder.position * costR)))
						.append(" / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width / 1000).append("k").toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ")
							.append(viewholder.width).toString());
				}

			} else if ((viewholder.position * blindR < 1000) && (viewholder.position * costR < 1000)
					&& (viewholder.position * rankR < 1000)) {
				// Same all-below-1000 case as in the other groups: plain formatScore values with
				// no suffix.
				viewholder.subtitleText.setText((new StringBuilder(
						(activity.formatScore(viewholder.position * blindR) + " / ")))
						.append(activity.formatScore((viewholder.position * costR)) + " / ")
						.append(activity.formatScore(viewholder.position * rankR)).toString());
				if (viewholder.width >= 1000) {
					viewholder.timeText.setText((new StringBuilder(String.valueOf(viewholder.position))).append(" + ").append(viewholder.width / 1000).append("k")
							.toString());
				} else {
					viewholder.timeText.setText((new StringBuilder(
							String.valueOf(viewholder.position))).append(" + ").append(viewholder.width)
							.toString());
				}
			}
			break;

		}

		// The seat display depends on the player count. No players hides all three rows, one
		// player shows only the top row, and more players show a bar sized by the count. The
		// values 8 and 0 are View.GONE and View.VISIBLE.
		if (((RoomInfo) rooms.get(i)).getPlayerCount() == 0) {

			viewholder.topRow.setVisibility(8);
			viewholder.middleRow.setVisibility(8);
			viewholder.bottomRow.setVisibility(8);
		} else if (((RoomInfo) rooms.get(i)).getPlayerCount() == 1) {
			viewholder.topRow.setVisibility(0);
			viewholder.middleRow.setVisibility(8);
			viewholder.bottomRow.setVisibility(8);
		} else {
			// The middle row is shown first and its icon fetched. A room with state 1 then swaps
			// to the bottom row, so iconView and layoutParams are fetched again from that row.
			viewholder.topRow.setVisibility(8);
			viewholder.middleRow.setVisibility(0);
			viewholder.bottomRow.setVisibility(8);
			// Both rows hold a view with id hall_t7, so the lookup is scoped to the row that will
			// be visible.
			viewholder.iconView = (ImageView) viewholder.middleRow.findViewById(R.id.hall_t7);
			viewholder.layoutParams = viewholder.iconView.getLayoutParams();
			if (((RoomInfo) rooms.get(i)).getState() == 1) {
				viewholder.topRow.setVisibility(8);
				viewholder.middleRow.setVisibility(8);
				viewholder.bottomRow.setVisibility(0);
				viewholder.iconView = (ImageView) viewholder.bottomRow.findViewById(R.id.hall_t7);
				viewholder.layoutParams = viewholder.iconView.getLayoutParams();
				if (((RoomInfo) rooms.get(i)).getPlayerCount() != ((RoomInfo) rooms.get(i)).getMaxPlayers()) {
					// Bar width is playerCount * (144 / maxPlayers) - 20, passed to
					// ScreenUtils.dpToPx. 144 / maxPlayers is integer division: with 10 seats the
					// step is 14, so 5 players give 50. maxPlayers must be non-zero here, or the
					// division throws ArithmeticException. A count of 1 never reaches this formula
					// because it takes the top-row branch.
					viewholder.layoutParams.width = ScreenUtils.dpToPx(((RoomInfo) rooms.get(i)).getPlayerCount()
							* (144 / maxPlayers) - 20);
					viewholder.iconView.setLayoutParams(viewholder.layoutParams);
				} else {
					// A full room gets a fixed 124 dp instead of the formula; with 10 seats the
					// formula would give 120.
					viewholder.layoutParams.width = ScreenUtils.dpToPx(124);
					viewholder.iconView.setLayoutParams(viewholder.layoutParams);
				}
			} else {
				// Same width formula for the middle-row bar when the state is not 1. For example,
				// 2 players of 6 seats give 2 * 24 - 20 = 28 before dpToPx.
				viewholder.layoutParams.width = ScreenUtils.dpToPx(((RoomInfo) rooms.get(i)).getPlayerCount()
						* (144 / maxPlayers) - 20);
				viewholder.iconView.setLayoutParams(viewholder.layoutParams);
			}

		}
		// The seat text reads players/max, such as 3/9, for every room, including empty ones.
		viewholder.stateText.setText((new StringBuilder(String.valueOf(((RoomInfo) rooms.get(i)).getPlayerCount()))).append("/")
				.append(((RoomInfo) rooms.get(i)).getMaxPlayers()).toString());

		// Both branches set all five text colours, so a recycled row never keeps the other state's
		// colour. State 1 gets status2 with #7DFFFFFF, white with alpha 0x7D, about half opacity.
		// Any other state gets status1 with opaque white.
		if (((RoomInfo) rooms.get(i)).getState() == 1) {
			viewholder.extraText.setText(activity.getString(R.string.status2));
			viewholder.titleText.setTextColor(Color.parseColor("#7DFFFFFF"));
			viewholder.subtitleText.setTextColor(Color.parseColor("#7DFFFFFF"));
			viewholder.timeText.setTextColor(Color.parseColor("#7DFFFFFF"));
			viewholder.stateText.setTextColor(Color.parseColor("#7DFFFFFF"));
			viewholder.extraText.setTextColor(Color.parseColor("#7DFFFFFF"));
		} else {
			viewholder.extraText.setText(activity.getString(R.string.status1));
			viewholder.titleText.setTextColor(Color.parseColor("#FFFFFF"));
			viewholder.subtitleText.setTextColor(Color.parseColor("#FFFFFF"));
			viewholder.timeText.setTextColor(Color.parseColor("#FFFFFF"));
			viewholder.stateText.setTextColor(Color.parseColor("#FFFFFF"));
			viewholder.extraText.setTextColor(Color.parseColor("#FFFFFF"));
		}
		return view;

	}

}
