/*
 * Shop, mission and seating logic for the room activity, built on MatchLoader. Most request
 * methods wrap a dedicated background task and start it through SyncTaskLauncher on the room
 * activity. The tasks call back into this class to parse the goods list, place a payment order and
 * refresh M money. Parsed goods, missions, the order id and M money all live in the MessageCenter
 * singleton, which these methods and tasks share.
 */
package com.dorraro;

import com.lanveria.ServiceCallback;
import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.AppMessage;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.encry.Md5;
import com.lanveria.entity.market.MarketProduct;
import com.lanveria.entity.match.MatchLoader;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.solratro.DailyRewardCallback;
import com.solratro.TaskRewardCallback;
import com.dorraro.message.ChatController;
import com.dorraro.message.SeatManager;

import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 玩家商城执行内容 作用:用于商城的逻辑操作和数据分析
 *
 */
public class RoomShopManager extends MatchLoader {

	/**
	 * Room activity used to launch the tasks. The tasks also check its isFinishing before
	 * dispatching results.
	 */
	RoomActivity activity3;

	public RoomShopManager(RoomActivity activity) {
		super(activity);
		this.activity3 = (RoomActivity) activity;
	}


	/**
	 * 加载每个商品
	 *
	 * @throws JSONException
	 */
	private void addGoodsItem(JSONArray goodsItem, String id)
			throws JSONException {
		// A product is kept only when index 6 equals 1. Index 0 is the price, 1 the name, 2 the
		// detail and 4 the icon URL. Example: detail "10 chips#info#1" gives the description "10
		// chips#info", and a detail with no "#" is kept whole.
		if (goodsItem.getInt(6) == 1) {
			MarketProduct product = new MarketProduct();
			product.id = ScreenUtils.getInt(id);
			product.name = goodsItem.getString(1);
			String detail = goodsItem.getString(2);
			int index = detail.lastIndexOf("#");
			if (index == -1) {
				// 没有#时补一个，保证下面能截取 description
				detail = detail + "#";
				index = detail.lastIndexOf("#");
			}
			product.description = detail.substring(0, index);
			product.iconUrl = goodsItem.getString(4);
			product.price = goodsItem.getInt(0);
			MessageCenter.getInstance().getGoodsList().add(product);
		}

	}

	public void requestOneGameZone(ServiceCallback callback) {
		SyncTaskLauncher.start(activity3, null, false,
				new GameZoneTask(this, callback));
	}

	/**
	 * 获取房间任务列表
	 *
	 * @param callback
	 */
	public void requestMissions(ServiceCallback callback) {
		// The mission-changed flag is cleared before the fetch starts, so a change flagged while
		// the task runs stays flagged.
		MessageCenter.getInstance().setMissionChanged(false);

		SyncTaskLauncher.start(activity3, null, false,
				new MissionsTask(this, callback));
	}

	/**
	 * 处理商品列表的返回
	 *
	 * @param response
	 */
	public void onGoodsListResponse(PhpResponse response) {
		try {
			// The goods list is rebuilt only for a code-0 response whose "ret.result" is 1.
			// Otherwise the previous list stays as it was.
			if (response.code != 0) {
				return;
			}
			JSONObject json = new JSONObject(response.json);
			String content = JsonHelper.getString(json.getJSONObject("ret"),
					"goodsList", "");
			int ret = json.getJSONObject("ret").getInt("result");
			if (ret == 1) {
				parseGoodsList(content);
			}
		} catch (JSONException e) {
			Logger.error(this, e);
		}

	}

	/**
	 * 刷新玩家M币
	 *
	 * @param response
	 */
	public void refreshUserMoney(PhpResponse response) {
		// The request blocks the caller and reuses the caller's response. Its code therefore
		// overwrites the one left by the payment step.
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		args.put("uid", MessageCenter.getInstance().getMid());
		// Mtype=4时，返回M币值
		args.put("fields", 4);
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(response, "Misc.getUserField", args, 10000);

		if (response.code == 0) {
			try {
				JSONObject json = response.data.getJSONObject("ret");
				String result = JsonHelper.getString(json, "result", "0");
				if (result.equals("1")) {
					Long mMoney = json.optLong("mmoney");
					// A zero or missing mmoney leaves the cached value untouched.
					if (mMoney != 0) {
						MessageCenter.getInstance().setMmoney(mMoney);
					}
				}
			} catch (JSONException e) {
				Logger.error("LogManager", e);
			}
		}
	}

	/**
	 * 请求下单发货
	 *
	 * @param id
	 */
	public void requestDeliver(int id, String name, int startNum,
			ServiceCallback callback) {
		// The task is launched with a resource string as its text. Its result reaches the callback
		// only if the room activity is not finishing.
		SyncTaskLauncher.start(activity3,
						LanveriaApp.getInstance().getString(R.string.php_qingqiufahuo), false,
						new PayOrderTask(this, id, startNum, name, callback));
	}

	/**
	 * 下单，成功后刷新玩家M币
	 *
	 * @param id
	 */
	public void requestPayOrder(int id, String name, int startNum,
			String demoOrder, final PhpResponse response) {
		// 向接口请求下单

		String request = "http://pay.example/pay_order.php?" + "sitemid="
				+ LanveriaApp.getInstance().getNickname() + "&token="
				+ LanveriaApp.getInstance().getToken() + "&tokensecret="
				+ LanveriaApp.getInstance().getTokenSecret() + "&id=" + id + "&count="
				+ startNum + "&" + "PAMOUNT=1&" + "ORDER="
				+ MessageCenter.getInstance().getOrderId() + "&" + "sign="
				+ Md5.hash(String.valueOf(LanveriaApp.getInstance().getNickname()) + id + startNum + //拼接私钥
						"YOUR_PAY_SIGN_KEY");

		// The URL carries the user's token pair, the order id stored by PayOrderTask and the same
		// MD5 sign as the order request. executeUrl runs with a 20 second timeout before the code
		// is checked.
		PhpRequest re = new PhpRequest();
		re.setUrl(request);
		re.executeUrl(response, request, 20000, false);
		// Any transport failure, or any RET other than 1, becomes -3. With RET 1,
		// refreshUserMoney's own request decides the final code.
		if (response.code != 0) {
			response.code = -3;
		} else {
			JSONObject map = JsonHelper.parse(response.json.toString());
			int ret = JsonHelper.getInt(map, "RET", 0);
			if (ret == 1) {
				// 刷新玩家M币
				refreshUserMoney(response);
			} else if (ret == -1) {
				response.code = -3;
			} else {
				response.code = -3;
			}
		}
	}

	/**
	 * 执行每日任务和成就任务
	 * 
	 * @param context
	 * @param dialog
	 * @param mission
	 */
	public void runWithDialog(LanveriaActivity context,
			TaskRewardCallback dialog, String mission) {
		// mode is reset to -1 before SetMoneyTask starts, so each run begins from the same value.
		dialog.mode = -1;
		SyncTaskLauncher.start(context, null, false, new SetMoneyTask(
				this, mission, dialog));
	}

	public void finishMission(LanveriaActivity context, String mission,
			DailyRewardCallback dialog) {

		SyncTaskLauncher.start(context, null, false, new FinishMissionTask(
				this, mission, dialog));
	}

	/**
	 * 解析JSon格式的商品列表
	 *
	 * @return 成功或者失败
	 */
	public boolean parseGoodsList(String json) {
		try {
			String result = json;

			JSONObject data = new JSONObject(result);
			Iterator<String> iterator = data.keys();
			// The list is cleared only after the text parses as an object, so invalid JSON leaves
			// the old goods in place. A bad item partway through leaves a partial list and returns
			// false.
			MessageCenter.getInstance().getGoodsList().clear();
			while (iterator.hasNext()) {
				String k = iterator.next();
				JSONArray jsonArray = data.getJSONArray(k);
				addGoodsItem(jsonArray, k);
			}
		} catch (JSONException e) {
			Logger.error(this, e);
			return false;
		}
		return true;
	}

	public void requestSngZone(ServiceCallback callback, int tableMoney) {
		SyncTaskLauncher.start(activity3, null, false, new SngZoneTask(this,
				tableMoney, callback));
	}

	/**
	 * 获取服务器列表
	 *
	 * @param tid
	 */
	public void requestServersByTid(int tid, ServiceCallback callback) {
		SyncTaskLauncher.start(activity3, null, false, new ServersInfoTask(
				this, tid, callback));
	}

	/**
	 * 寻找一个空椅子
	 *
	 * @return 座位号，没有空椅子时返回-1
	 */
	public int findEmptySeat() {
		// Seats are numbered 1 to 9. Each table size uses a fixed set of them, tried in ascending
		// order, and the first seat with no player wins. Example: for 4 players, seats 1, 4, 6 and
		// 9 are tried, so if 1 is taken and 4 is free the result is 4. A size of 0 always returns
		// -1.
		int seatid = -1;
		if (ChatController.getInstance().getMaxPlayers() == 5) {
			for (int k = 3; k <= 7; k++) {
				if (SeatManager.getInstance().getPlayer(k) == null) {
					seatid = k;
					break;
				}
			}
		} else if (ChatController.getInstance().getMaxPlayers() == 0) {
			// 此类型不分配座位
		} else if (ChatController.getInstance().getMaxPlayers() == 2) {
			for (int k = 1; k <= 9; k++) {
				if (k == 4 || k == 6) {
					if (SeatManager.getInstance().getPlayer(k) == null) {
						seatid = k;
						break;
					}
				}
			}
		} else if (ChatController.getInstance().getMaxPlayers() == 3) {
			for (int k = 1; k <= 9; k++) {
				if (k == 2 || k == 5 || k == 8) {
					if (SeatManager.getInstance().getPlayer(k) == null) {
						seatid = k;
						break;
					}
				}
			}
		} else if (ChatController.getInstance().getMaxPlayers() == 4) {
			for (int k = 1; k <= 9; k++) {
				if (k == 1 || k == 4 || k == 6 || k == 9) {
					if (SeatManager.getInstance().getPlayer(k) == null) {
						seatid = k;
						break;
					}
				}
			}
		} else if (ChatController.getInstance().getMaxPlayers() == 6) {
			// Six-player tables skip seats 2, 5 and 8, the same seats a three-player table uses.
			for (int k = 1; k <= 9; k++) {
				if (k == 2 || k == 5 || k == 8) {
					continue;
				}
				if (SeatManager.getInstance().getPlayer(k) == null) {
					seatid = k;
					break;
				}
			}
		} else if (ChatController.getInstance().getMaxPlayers() == 7) {
			for (int k = 1; k <= 9; k++) {
				if (k == 1 || k == 9) {
					continue;
				}
				if (SeatManager.getInstance().getPlayer(k) == null) {
					seatid = k;
					break;
				}
			}
		} else if (ChatController.getInstance().getMaxPlayers() == 8) {
			for (int k = 1; k <= 9; k++) {
				if (k == 5) {
					continue;
				}
				if (SeatManager.getInstance().getPlayer(k) == null) {
					seatid = k;
					break;
				}
			}
		} else {
			for (int k = 1; k <= 9; k++) {
				if (SeatManager.getInstance().getPlayer(k) == null) {
					seatid = k;
					break;
				}
			}
		}
		return seatid;
	}


	/**
	 * Decides what a player who is not seated is offered: with less money than the table's
	 * minimum buy-in the callback's save() runs (money-less offer), otherwise reset() (keep
	 * watching).
	 */
	public void requestTableState(ServiceCallback callback) {
		// Money exactly equal to the minimum buy-in takes the reset branch.
		if (MessageCenter.getInstance().getMmoney() < ChatController.getInstance().getMinBuyIn()) {
			callback.save();
		} else {
			callback.reset();
		}
	}

	/**
	 * 获取服务器商品列表
	 *
	 * @param callback
	 */
	public void requestShopGoods(ServiceCallback callback) {
		// Nothing is fetched until the message fires after 1000 ms. The empty string is only the
		// message's object argument.
		AppMessage task = new DelayedShopTask(
				this, 117, "", callback);
		task.sendDelayed(1000);
	}

}
