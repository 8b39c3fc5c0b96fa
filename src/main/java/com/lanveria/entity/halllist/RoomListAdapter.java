/*
 * Binds each entry of the hall activity's room list to a recycled row view, showing the room name,
 * a hot icon, a VIP badge, the buy-in range, the blinds and seat occupancy. getView inflates a row
 * only when none is handed back, caches its child views in a RoomItemHolder stored as the view
 * tag, and resets every field on each bind. Amounts are shortened with suffixes chosen by the
 * login method from LanveriaApp and, for FANTI and SINA, also by a preference flag and the locale
 * language type. Hot icons are read from ImageCache, and missing ones are requested through the
 * activity's roomManager, with the activity's roomCache recording urls already asked for. The
 * adapter keeps no copy of the data: it counts and reads activity.roomAdapterData directly, so
 * changes to that list appear on the next bind.
 */
package com.lanveria.entity.halllist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.utils.ImageCache;
import com.lanveria.common.utils.LocaleUtils;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.login.LoginType;

/**
 * Each row is a map read by string key: text1 to text6, hottag, icon, vipLevel and hasPsw; numeric
 * fields such as hottag and vipLevel must be Integer because they are cast and unboxed.
 */
class RoomListAdapter extends BaseAdapter {

	/**
	 * The four unit suffixes are resolved once here from the activity's resources, so getView only
	 * concatenates them; the inflater comes from the given context.
	 */
	public RoomListAdapter(HallListActivity hallListActivity, Context context) {
		activity = hallListActivity;
		unitQian = activity.getString(R.string.money_qian);
		unitWan = activity.getString(R.string.money_wan);
		unitQianWan = activity.getString(R.string.money_qianwan);
		unitYi = activity.getString(R.string.money_yi);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.roomAdapterData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoomItemHolder holder;
		// A new row is built only when the list has no view to recycle; otherwise the holder saved
		// in the tag gives the child views without another findViewById pass.
		if (convertView == null) {
			holder = new RoomItemHolder(this);
			convertView = inflater.inflate(R.layout.rooms_row, null);
			// The background is set only at creation, so a recycled row keeps it.
			convertView.setBackgroundResource(R.drawable.dtht_1);
			holder.roomNameText = (TextView) convertView
					.findViewById(R.id.hall_t1);
			holder.minBuyText = (TextView) convertView
					.findViewById(R.id.hall_t2);
			holder.blindText = (TextView) convertView.findViewById(R.id.hall_t3);
			holder.playersText = (TextView) convertView
					.findViewById(R.id.bilie);
			holder.flagIcon = (ImageView) convertView
					.findViewById(R.id.privateroom_icon);
			holder.lockIcon = (ImageView) convertView.findViewById(R.id.vip_icon);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.hot_tag);
			holder.quickLayout = (RelativeLayout) convertView
					.findViewById(R.id.relative1);
			holder.normalLayout = (RelativeLayout) convertView
					.findViewById(R.id.relative2);
			holder.middleLayout = (RelativeLayout) convertView
					.findViewById(R.id.relative3);
			holder.advancedLayout = (RelativeLayout) convertView
					.findViewById(R.id.relative4);
			holder.inviteLayout = (RelativeLayout) convertView
					.findViewById(R.id.relative5);
			convertView.setTag(holder);
		} else {
			holder = (RoomItemHolder) convertView.getTag();
		}
		// The name line is text1 and text2 joined by " / "; text2 is cast to String, so it must be
		// a String or absent.
		holder.roomNameText.setText(String.valueOf(activity.roomAdapterData.get(position)
				.get("text1")) + " / "
				+ (String) activity.roomAdapterData.get(position).get("text2"));
		// Hidden first so that a row recycled from a hot room does not keep showing the icon when
		// this room has no hottag of 1.
		holder.vipIcon.setVisibility(View.INVISIBLE);// 隐藏小图标的房间
		if (activity.roomAdapterData.get(position).containsKey("hottag")
				&& (Integer) activity.roomAdapterData.get(position).get("hottag") == 1) {
			// The bitmap held by the activity is fetched again from ImageCache for each hot row,
			// so every hot row shows the icon of its own url.
			String url = "";
			if (activity.roomAdapterData.get(position).containsKey("icon")) {
				url = (String) activity.roomAdapterData.get(position).get("icon");
				activity.cachedBitmap = ImageCache.getBitmap(url);
				// A bitmap that has been recycled is not drawn, and in that case no new request is
				// made either, because the next branch needs the bitmap to be null.
				if (activity.cachedBitmap != null && !activity.cachedBitmap.isRecycled()) {
					holder.vipIcon.setImageBitmap(activity.cachedBitmap);
				} else if (activity.cachedBitmap == null && (!activity.roomCache.containsKey(url)
						|| !activity.roomCache.get(url))) {
					// request the icon only once per url
					if (url.length() > 5) {
						activity.roomCache.put(url, true);
						activity.roomManager.loadImage(null, url);
					}
				}
			}
			// Visibility depends only on hottag being 1, not on whether a bitmap was set in this
			// bind.
			holder.vipIcon.setVisibility(View.VISIBLE);
		}

		if (activity.roomAdapterData.get(position).containsKey("vipLevel")) {
			int vipL = (Integer) activity.roomAdapterData.get(position).get("vipLevel");
			// hasPsw is read only when vipLevel is above 0, and then must be present as an
			// Integer; a level of 0 or less hides both the lock and flag icons.
			if (vipL > 0) {
				setVipIcon(holder.lockIcon, vipL);
				if ((Integer) activity.roomAdapterData.get(position).get("hasPsw") == 1) {
					holder.flagIcon.setVisibility(View.VISIBLE);
				} else {
					holder.flagIcon.setVisibility(View.GONE);
				}
			} else {
				holder.flagIcon.setVisibility(View.GONE);
				holder.lockIcon.setVisibility(View.GONE);
			}
		}

		// text3 holds the buy-in as "min/max", split on "/" and parsed with ScreenUtils.getLong;
		// integer division truncates, so 15000 shows as 15k.
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
		case SINA:
			// This k branch runs when the flag is off or languageType is 2; for example
			// "20000/400000" shows as 20k/400k, "5000/8000" is shown unchanged, and "5000/20000"
			// becomes 5000/20k.
			if (!PrefsCache.getBoolean("gamelocalzetip", false) || (LocaleUtils.languageType == 2)) {
				if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text3")).split("/")[0]) >= 10000) {
					holder.minBuyText
							.setText(ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
									.get(position).get("text3")).split("/")[0])
									/ 1000
									+ "k/"
									+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
											.get(position).get("text3")).split("/")[1])
									/ 1000 + "k");
				} else if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
						.get(position).get("text3")).split("/")[0]) < 10000) {
					if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
							.get(position).get("text3")).split("/")[1]) < 10000) {
						holder.minBuyText.setText(String.valueOf(activity.roomAdapterData
								.get(position).get("text3")));
					} else {
						holder.minBuyText
								.setText(ScreenUtils
										.getLong(String.valueOf(activity.roomAdapterData
												.get(position).get("text3")).split("/")[0])
										+ "/"
										+ ScreenUtils.getLong(String
												.valueOf(activity.roomAdapterData.get(position)
														.get("text3")).split("/")[1]) / 1000 + "k");
					}
				} else {
					holder.minBuyText.setText(String.valueOf(activity.roomAdapterData.get(position)
							.get("text3")));
				}
			} else {
				// The unit branch scales each bound separately: "5000/8000" gives 5 and 8 with
				// unitQian, "50000/2000000" gives 5 and 200 with unitWan, and "20000000/300000000"
				// gives 2 with unitQianWan and 3 with unitYi.
				long mintext = ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text3")).split("/")[0]);
				long maxtext = ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text3")).split("/")[1]);
				if (mintext >= 1000 && mintext < 10000) {
					if (maxtext < 10000) {
						holder.minBuyText.setText(mintext / 1000 + unitQian + "/" + maxtext / 1000
								+ unitQian);
					} else if (mintext < 10000 && maxtext >= 10000) {
						holder.minBuyText.setText(mintext / 1000 + unitQian + "/" + maxtext / 10000
								+ unitWan);
					}
				} else if (mintext >= 10000 && mintext < 10000000) {
					if (maxtext < 10000000) {
						holder.minBuyText.setText(mintext / 10000 + unitWan + "/" + maxtext / 10000
								+ unitWan);
					} else if (mintext < 10000000 && maxtext >= 10000000) {
						holder.minBuyText.setText(mintext / 10000 + unitWan + "/" + maxtext
								/ 10000000 + unitQianWan);
					}
				} else if (mintext >= 10000000 && mintext < 100000000) {
					if (maxtext < 100000000) {
						holder.minBuyText.setText(mintext / 10000000 + unitQianWan + "/" + maxtext
								/ 10000000 + unitQianWan);
					} else if (mintext < 100000000 && maxtext >= 100000000) {
						holder.minBuyText.setText(mintext / 10000000 + unitQianWan + "/" + maxtext
								/ 100000000 + unitYi);
					}
				} else if (mintext >= 100000000) {
					holder.minBuyText.setText(mintext / 100000000 + unitYi + "/" + maxtext
							/ 100000000 + unitYi);
				} else if (mintext < 1000 && maxtext >= 1000) {
					holder.minBuyText.setText(mintext + "/" + maxtext / 1000 + unitQian);
				} else {
					holder.minBuyText.setText(String.valueOf(activity.roomAdapterData.get(position)
							.get("text3")));
				}
			}
			break;
		case GREE_JP:// gree
		case GREE_EN:
		case FB_ID: // facebook
		case FB_VN:
			// These login methods start shortening at 100000 instead of 10000: "200000/500000"
			// shows 200k/500k, "200000/2000000" shows 200k/2M, and "2000000/5000000" shows 2M/5M.
			if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
					.get("text3")).split("/")[0]) >= 100000) {
				// 显示为k
				if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text3")).split("/")[0]) < 1000000) {
					if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
							.get("text3")).split("/")[1]) < 1000000) {
						holder.minBuyText
								.setText(ScreenUtils
										.getLong(String.valueOf(activity.roomAdapterData
												.get(position).get("text3")).split("/")[0])
										/ 1000
										+ "k/"
										+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
												.get(position).get("text3")).split("/")[1])
										/ 1000 + "k");
					} else {
						holder.minBuyText
								.setText(ScreenUtils
										.getLong(String.valueOf(activity.roomAdapterData
												.get(position).get("text3")).split("/")[0])
										/ 1000
										+ "k/"
										+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
												.get(position).get("text3")).split("/")[1])
										/ 1000000 + "M");
					}
				} else {
					// 显示为M
					holder.minBuyText
							.setText(ScreenUtils
									.getLong(String.valueOf(activity.roomAdapterData
											.get(position).get("text3")).split("/")[0])
									/ 1000000
									+ "M/"
									+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
											.get(position).get("text3")).split("/")[1])
									/ 1000000 + "M");
				}
			} else {
				// 正常
				holder.minBuyText.setText(String.valueOf(activity.roomAdapterData.get(position)
						.get("text3")));
			}
			break;
		default:
			// Any other login method uses the same k rules as the FANTI and SINA k branch, with
			// the 10000 threshold.
			if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
					.get("text3")).split("/")[0]) >= 10000) {
				holder.minBuyText
						.setText(ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
								.get(position).get("text3")).split("/")[0])
								/ 1000
								+ "k/"
								+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
										.get(position).get("text3")).split("/")[1])
								/ 1000 + "k");
			} else if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
					.get("text3")).split("/")[0]) < 10000) {
				if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text3")).split("/")[1]) < 10000) {
					holder.minBuyText.setText(String.valueOf(activity.roomAdapterData.get(position)
							.get("text3")));
				} else {
					holder.minBuyText
							.setText(ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
									.get(position).get("text3")).split("/")[0])
									+ "/"
									+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
											.get(position).get("text3")).split("/")[1])
									/ 1000 + "k");
				}
			} else {
				holder.minBuyText.setText(String.valueOf(activity.roomAdapterData.get(position)
						.get("text3")));
			}
			break;
		}

		// Blinds come from two separate fields, text5 and text6, each parsed whole rather than
		// split, and are joined with " / ".
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
		case SINA:
			if (!PrefsCache.getBoolean("gamelocalzetip", false) || (LocaleUtils.languageType == 2)) {
				// Here the k threshold is 100000: 200000 and 400000 show as "200k / 400k", 50000
				// and 200000 show as "50000 / 200k", and two values under 100000 are shown as
				// stored.
				if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text5"))) >= 100000) {
					holder.blindText.setText(ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
							.get(position).get("text5"))) / 1000 + "k" + " / "
							+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position).get(
									"text6"))) / 1000 + "k");
				} else if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text5"))) < 100000) {
					if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
							.get("text6"))) < 100000) {
						holder.blindText.setText(String.valueOf(activity.roomAdapterData
								.get(position).get("text5"))
								+ " / "
								+ String.valueOf(activity.roomAdapterData.get(position).get("text6")));
					} else {
						holder.blindText.setText(ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
								.get(position).get("text5")))
								+ " / "
								+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
										.get("text6"))) / 1000 + "k");
					}
				} else {
					holder.blindText.setText(String.valueOf(activity.roomAdapterData.get(position)
							.get("text5"))
							+ " / "
							+ String.valueOf(activity.roomAdapterData.get(position).get("text6")));
				}
			} else {
				// Every range below has its own else, so the blinds text is always set; for
				// example 5000 and 10000 give 5 with unitQian and 1 with unitWan.
				long big1 = ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text5")));
				long big2 = ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text6")));
				if (big1 >= 1000 && big1 < 10000) {
					if (big2 >= 10000) {
						holder.blindText.setText(big1 / 1000 + unitQian + " / " + big2 / 10000
								+ unitWan);
					} else {
						holder.blindText.setText(big1 / 1000 + unitQian + " / " + big2 / 1000
								+ unitQian);
					}
				} else if (big1 >= 10000 && big1 < 10000000) {
					if (big2 >= 10000000 && big2 < 100000000) {
						holder.blindText.setText(big1 / 10000 + unitWan + " / " + big2 / 10000000
								+ unitQianWan);
					} else if (big2 >= 100000000) {
						holder.blindText.setText(big1 / 10000 + unitWan + " / " + big2 / 100000000
								+ unitYi);
					} else {
						holder.blindText.setText(big1 / 10000 + unitWan + " / " + big2 / 10000
								+ unitWan);
					}
				} else if (big1 >= 10000000 && big1 < 100000000) {
					if (big2 >= 100000000) {
						holder.blindText.setText(big1 / 10000000 + unitQianWan + " / " + big2
								/ 100000000 + unitYi);
					} else {
						holder.blindText.setText(big1 / 10000000 + unitQianWan + " / " + big2
								/ 10000000 + unitQianWan);
					}
				} else if (big1 >= 100000000) {
					holder.blindText.setText(big1 / 100000000 + unitYi + " / " + big2 / 100000000
							+ unitYi);
				} else {
					// When the small blind is under 1000 only the big blind is scaled: 500 and
					// 1000 give "500 / 1" followed by unitQian, and 500 and 800 give "500 / 800".
					if (big2 >= 1000 && big2 < 10000) {
						holder.blindText
								.setText(big1 + " / " + big2 / 1000 + unitQian);
					} else if (big2 >= 10000) {
						holder.blindText
								.setText(big1 + " / " + big2 / 10000 + unitWan);
					} else {
						holder.blindText.setText(big1 + " / " + big2);
					}
				}
			}
			break;
		case GREE_JP:// gree
		case GREE_EN:
		case FB_ID: // facebook
		case FB_VN:
			// Same k and M rules as the buy-in for these methods: 500000 and 1000000 show as "500k
			// / 1M", 2000000 and 4000000 as "2M / 4M".
			if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
					.get("text5"))) >= 100000) {
				if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text5"))) < 1000000) {
					if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
							.get("text6"))) < 1000000) {
						holder.blindText.setText(ScreenUtils
								.getLong(String.valueOf(activity.roomAdapterData.get(position)
										.get("text5"))) / 1000
								+ "k"
								+ " / "
								+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
										.get(position).get("text6"))) / 1000 + "k");
					} else {
						holder.blindText.setText(ScreenUtils
								.getLong(String.valueOf(activity.roomAdapterData.get(position)
										.get("text5"))) / 1000
								+ "k"
								+ " / "
								+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
										.get(position).get("text6"))) / 1000000 + "M");
					}
				} else {
					holder.blindText.setText(ScreenUtils
							.getLong(String.valueOf(activity.roomAdapterData.get(position)
									.get("text5"))) / 1000000
							+ "M"
							+ " / "
							+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
									.get(position).get("text6"))) / 1000000 + "M");
				}
			} else {
				holder.blindText.setText(String.valueOf(activity.roomAdapterData.get(position)
						.get("text5"))
						+ " / "
						+ String.valueOf(activity.roomAdapterData.get(position).get("text6")));
			}
			break;
		default:
			// Other login methods use the 100000 k threshold, the same as the FANTI and SINA k
			// branch for blinds.
			if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
					.get("text5"))) >= 100000) {
				holder.blindText.setText(ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
						.get(position).get("text5"))) / 1000 + "k" + " / "
						+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position).get(
								"text6"))) / 1000 + "k");
			} else if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
					.get("text5"))) < 100000) {
				if (ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
						.get("text6"))) < 100000) {
					holder.blindText.setText(String.valueOf(activity.roomAdapterData.get(position)
							.get("text5"))
							+ " / "
							+ String.valueOf(activity.roomAdapterData.get(position).get("text6")));
				} else {
					holder.blindText.setText(ScreenUtils.getLong(String.valueOf(activity.roomAdapterData
							.get(position).get("text5")))
							+ " / "
							+ ScreenUtils.getLong(String.valueOf(activity.roomAdapterData.get(position)
									.get("text6"))) / 1000 + "k");
				}
			} else {
				holder.blindText.setText(String.valueOf(activity.roomAdapterData.get(position)
						.get("text5"))
						+ " / "
						+ String.valueOf(activity.roomAdapterData.get(position).get("text6")));
			}
			break;
		}
		// text4 is "seated/capacity"; each branch below sets all five layouts so a recycled row
		// never shows two of them at once, and an empty room hides them all.
		if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[0]
				.equals("0")) {
			holder.quickLayout.setVisibility(View.INVISIBLE);
			holder.normalLayout.setVisibility(View.INVISIBLE);
			holder.middleLayout.setVisibility(View.INVISIBLE);
			holder.advancedLayout.setVisibility(View.INVISIBLE);
			holder.inviteLayout.setVisibility(View.INVISIBLE);
		} else if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[0]
				.equals("1")) {
			if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[1]
					.equals("5")) {
				holder.quickLayout.setVisibility(View.INVISIBLE);
				holder.normalLayout.setVisibility(View.INVISIBLE);
				holder.middleLayout.setVisibility(View.INVISIBLE);
				holder.advancedLayout.setVisibility(View.VISIBLE);
				holder.inviteLayout.setVisibility(View.INVISIBLE);
			} else if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[1]
					.equals("6")) {
				holder.quickLayout.setVisibility(View.INVISIBLE);
				holder.normalLayout.setVisibility(View.INVISIBLE);
				holder.middleLayout.setVisibility(View.INVISIBLE);
				holder.advancedLayout.setVisibility(View.INVISIBLE);
				holder.inviteLayout.setVisibility(View.VISIBLE);
			} else {
				holder.quickLayout.setVisibility(View.VISIBLE);
				holder.normalLayout.setVisibility(View.INVISIBLE);
				holder.middleLayout.setVisibility(View.INVISIBLE);
				holder.advancedLayout.setVisibility(View.INVISIBLE);
				holder.inviteLayout.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.quickLayout.setVisibility(View.INVISIBLE);
			holder.normalLayout.setVisibility(View.VISIBLE);
			holder.middleLayout.setVisibility(View.INVISIBLE);
			holder.advancedLayout.setVisibility(View.INVISIBLE);
			holder.inviteLayout.setVisibility(View.INVISIBLE);
			// The bar image is looked up again on each bind from the normal layout, and its
			// current layout params are edited in place before being set back.
			holder.bgImage = (ImageView) holder.normalLayout.findViewById(R.id.hall_t7);
			holder.layoutParams = holder.bgImage.getLayoutParams();
			// A full table, where seated equals capacity, switches to the middle layout instead of
			// the sized bar.
			if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[0]
					.equals(String.valueOf(activity.roomAdapterData.get(position).get("text4"))
							.split("/")[1])) {
				holder.quickLayout.setVisibility(View.INVISIBLE);
				holder.normalLayout.setVisibility(View.INVISIBLE);
				holder.middleLayout.setVisibility(View.VISIBLE);
				holder.advancedLayout.setVisibility(View.INVISIBLE);
				holder.inviteLayout.setVisibility(View.INVISIBLE);
			} else if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[1]
					.equals("5")) {
				// The bar width grows with the seat count: "3/5" gives (int)(3 * 35.4) - 20 = 86,
				// which dpToPx converts; "3/6" gives 88 - 20 = 68 and "3/9" gives 58 - 20 = 38.
				holder.layoutParams.width = ScreenUtils.dpToPx((int) (ScreenUtils.getInt(String
						.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[0])
						* 35.4) - 20);
			} else if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[1]
					.equals("6")) {
				holder.layoutParams.width = ScreenUtils.dpToPx((int) (ScreenUtils.getInt(String
						.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[0])
						* 29.5) - 20);
			} else if (String.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[1]
					.equals("9")) {
				holder.layoutParams.width = ScreenUtils.dpToPx((int) (ScreenUtils.getInt(String
						.valueOf(activity.roomAdapterData.get(position).get("text4")).split("/")[0])
						* 19.6) - 20);
			}
			holder.bgImage.setLayoutParams(holder.layoutParams);
		}
		// The raw "seated/capacity" string is shown as the player count.
		holder.playersText.setText(String.valueOf(activity.roomAdapterData.get(position).get(
				"text4")));
		return convertView;
	}

	/**
	 * Clears any old background first, then picks a badge by level: 1, 2, 3, 5, 6 and 7 each have
	 * a drawable, and any other level, 4 included, hides the view.
	 */
	private void setVipIcon(ImageView iv, int vipLevel) {
		if (iv != null) {
			iv.setBackgroundDrawable(null);
		}
		iv.setVisibility(View.VISIBLE);
		switch (vipLevel) {
		case 1: // 蓝钻
			iv.setBackgroundResource(R.drawable.function_vip_blue);
			break;
		case 2: // 银钻
			iv.setBackgroundResource(R.drawable.function_vip_silver);
			break;
		case 3: // 金钻
			iv.setBackgroundResource(R.drawable.function_vip_gold);
			break;
		case 5: // 紫钻
			iv.setBackgroundResource(R.drawable.function_vip_violet);
			break;
		case 6: // 白钻
			iv.setBackgroundResource(R.drawable.function_vip_whitegold);
			break;
		case 7: // 尊钻
			iv.setBackgroundResource(R.drawable.function_vip_elite);
			break;
		default:
			iv.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Package-visible so the holder and the activity share the same source of rows, image cache
	 * map and room manager.
	 */
	final HallListActivity activity;
	private LayoutInflater inflater;
	/**
	 * Suffix added after dividing by 1000.
	 */
	private String unitQian;
	/**
	 * Suffix added after dividing by 10000.
	 */
	private String unitWan;
	/**
	 * Suffix added after dividing by 10000000.
	 */
	private String unitQianWan;
	/**
	 * Suffix added after dividing by 100000000.
	 */
	private String unitYi;
}
