/*
 * Parses PHP backend replies and copies their fields into shared singletons: MessageCenter for
 * user and room state, SocketConfig for the game socket's host, port and proxy, and GameSetting,
 * PrefsCache and SocketProtocol for configuration. Most handle* methods take a PhpResponse that a
 * request has already filled and walk its "ret" object. On a missing or bad field they mostly
 * record a tagged error with setError and return false. The fetch, create and use methods build a
 * TreeMap of arguments, send it through a new PhpRequest in mode 0, and parse the reply the same
 * way. loadInit does this over protobuf instead. speakerResult and speakerCount are shared with
 * SpeakerSendTask.
 */
package com.lanveria.php;

import android.text.TextUtils;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AppStartup;
import com.lanveria.common.LanveriaActivity;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.SyncTaskLauncher;
import com.lanveria.common.utils.GameSetting;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.message.MessageRequest;
import com.lanveria.protobuf.LoadInit.loadInitRequest;
import com.lanveria.protobuf.LoadInit.loadInitResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dorraro.message.ChatController;
import com.dorraro.socket.SocketConfig;
import com.dorraro.socket.SocketProtocol;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhpApi {
	/**
	 * Written by SpeakerSendTask in the background and read in its onPostExecute; speakerResult is
	 * reset at the start of each send.
	 */
	public static int speakerResult = 0;
	public static int speakerCount = 0;
	/**
	 * Succeeds only when ret.result is 1. A result of -100 sets hr.code to 1 and copies desc into
	 * hr.message without an error tag, and the method still returns false. haspsd and ownerName
	 * are stored before info is checked, so they change even when a later step fails. The tid is
	 * stored only after it passes validation.
	 */
	public static boolean handleRoomLogin(final PhpResponse hr) {
		boolean result = false;

		JSONObject ret = JsonHelper.getObject(hr.data, "ret");
		
		if (null == ret) {
			hr.setError(AppStartup.getTag() + " null ret");
		} else {
			
			int result_code = JsonHelper.getInt(ret, "result", 0);
			if (-100 == result_code) {
				hr.code = 1;
				hr.message = JsonHelper.getString(ret, "desc", "");
			} else if (1 != result_code) {
				hr.setError(AppStartup.getTag() + " 1!=ret");
			} else {
				int hasPsd = JsonHelper.getInt(ret, "haspsd", 0);
				MessageCenter.getInstance().setHasPsd(hasPsd);
				String ownerName = JsonHelper.getString(ret, "ownerName", "");
				MessageCenter.getInstance().setOwnerName(ownerName);
				JSONObject info = JsonHelper.getObject(ret, "info");
				
				if (null == info) {
					hr.setError(AppStartup.getTag() + " null info");
				} else {
					int tid = JsonHelper.getInt(info, "tid", 0);
					// ttype arrives as a string here, unlike in handleTableInfo. Integer.parseInt
					// throws on a non-numeric value, and nothing in this method catches it.
					int ttype = Integer.parseInt(JsonHelper.getString(info, "ttype", "0"));
					MessageCenter.getInstance().setIsAiServer(ttype == 14 ? 1 : 0);
					// A tid of 0 is accepted only for ttype 14, and negative tids are never
					// accepted. For example, ttype 14 with tid 0 passes, while ttype 3 with tid 0
					// is an error.
					if (((ttype != 14) && (tid <= 0)) || ((ttype == 14) && tid < 0)) {
						hr.setError(AppStartup.getTag() + "aiserver");
					}else {
						MessageCenter.getInstance().setTid(tid);
						String svip = JsonHelper.getString(info, "svip", "");
						
						if ((null == svip) || (svip.length() == 0)) {
							hr.setError(AppStartup.getTag() + " null svip");
						} else {
							int svport = JsonHelper.getInt(info, "svport", -1);
							
							if (-1 == svport) {
								hr.setError(AppStartup.getTag() + " error svport");
							} else {
								SocketConfig.setHost(svip);
								SocketConfig.setPort(svport);

								// The proxy type is chosen in order. A "tgw" array gives type 2;
								// otherwise a "proxy" array gives type 1. If neither exists, or
								// element 0 is "" or element 1 is 0, the type falls back to 0 and
								// proxyHost and proxyPort keep their earlier values.
								JSONArray proxy = JsonHelper.getArray(info, "tgw");
								
								if (proxy == null) {
									SocketConfig.type = 1;
									proxy = JsonHelper.getArray(info, "proxy");
								} else {
									SocketConfig.type = 2;
								}
								
								if (proxy != null) {
									String ip = proxy.optString(0);
									int port = proxy.optInt(1);
									
									if (("".equals(ip)) || (0 == port)) {
										SocketConfig.type = 0;
									} else {
										SocketConfig.proxyHost = ip;
										SocketConfig.proxyPort = port;
									}
								} else {
									SocketConfig.type = 0;
								}
								
								JsonHelper.getInt(info, "protocolType", 0);
								// The use-proxy flag depends only on ttype, not on the proxy type
								// chosen above.
								SocketConfig.setUseProxy(ttype == 14 ? 1 : 0);
								
								result = true;
							}
						}
					}
					
				}
			}
		}
		return result;
	}

	/**
	 * Performs the same socket setup as handleRoomLogin, but reads the fields straight from ret
	 * with no result code, takes ttype as an int, and also copies ttype into ChatController. The
	 * tid is stored in MessageCenter before it is validated, so a rejected tid still replaces the
	 * old one.
	 */
	public static boolean handleTableInfo(PhpResponse hr) {
		boolean result = false;
		JSONObject data = JsonHelper.getObject(hr.data, "ret");

		if (null == data) {
			hr.setError(AppStartup.getTag() + " null ret");
		} else {
			int id = JsonHelper.getInt(data, "tid", -1);
			MessageCenter.getInstance().setTid(id);
			int ttype = JsonHelper.getInt(data, "ttype", 0);
			ChatController.getInstance().ttype = ttype;
			MessageCenter.getInstance().setIsAiServer(ttype == 14 ? 1 : 0);
			if (((ttype != 14) && (id <= 0)) || ((ttype == 14) && (id < 0))) {
				hr.setError(AppStartup.getTag() + " id<=0");
			} else {

				String addr = JsonHelper.getString(data, "svip", "");
				if ((null == addr) || (addr.length() == 0)) {
					hr.setError(AppStartup.getTag() + " null svip");
				} else {
					int port = JsonHelper.getInt(data, "svport", -1);
					if (-1 == port) {
						hr.setError(AppStartup.getTag() + " error svport");
					} else {
						SocketConfig.setHost(addr);
						SocketConfig.setPort(port);

						JSONArray proxy = JsonHelper.getArray(data, "tgw");
						if (proxy == null) {
							SocketConfig.type = 1;
							proxy = JsonHelper.getArray(data, "proxy");
						} else {
							SocketConfig.type = 2;
						}
						if (proxy != null) {
							String ip = proxy.optString(0);
							int pt = proxy.optInt(1);
							if (("".equals(ip)) || (0 == pt)) {
								SocketConfig.type = 0;
							} else {
								SocketConfig.proxyHost = ip;
								SocketConfig.proxyPort = pt;
							}
						} else
							SocketConfig.type = 0;
						JsonHelper.getInt(data, "protocolType", 0);
						SocketConfig.setUseProxy(ttype == 14 ? 1 : 0);

						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * The user object under ret.aUser is handed to MessageCenter.applySelfInfo, and a false return
	 * from it becomes an error.
	 */
	public static boolean handleSelfInfo(PhpResponse hr) {
		boolean result = false;
		JSONObject ret = JsonHelper.getObject(hr.data, "ret");
		if (null == ret) {
			hr.setError(AppStartup.getTag()+" null ret");
		} else {
			JSONObject auser = JsonHelper.getObject(ret, "aUser");
			if (null == auser) {
				hr.setError(AppStartup.getTag() + " null aUser");
			} else {
				if (!MessageCenter.getInstance().applySelfInfo(auser)) {
					hr.setError(AppStartup.getTag() + " processSelfInfo");
				} else {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * sitemid is stored only when it is non-empty. The result is whatever handleLoginResponse
	 * returns, and no error is recorded when it returns false.
	 */
	public static boolean handleUserInfo(PhpResponse hr) {
		boolean result = false;
		JSONObject ret = JsonHelper.getObject(hr.data, "ret");
		if (null == ret) {
			hr.setError(AppStartup.getTag() + " null ret");
		} else {
			JSONObject auser = JsonHelper.getObject(ret, "aUser");
			String sitemid = JsonHelper.getString(auser, "sitemid", "");
			if (!sitemid.equals(""))
				MessageCenter.getInstance().setSitemid(sitemid);
			if (null == auser)
				hr.setError(AppStartup.getTag() + " null aUser");
			else
				result = MessageRequest.getInstance()
						.handleLoginResponse(auser);
		}
		return result;
	}

	/**
	 * Passes the whole ret object to handleLoginResponse, not its aUser child.
	 */
	public static boolean handleRetInfo(final PhpResponse hr) {
		boolean result = false;
		JSONObject ret = JsonHelper.getObject(hr.data, "ret");
		if (null == ret) {
			hr.setError(AppStartup.getTag() + " null ret");
		} else {
			result = MessageRequest.getInstance().handleLoginResponse(ret);
		}
		return result;
	}

	/**
	 * A zero pending tid gives false without setting an error, even though the self info has
	 * already been applied.
	 */
	public static boolean handleSelfInfoAndTid(PhpResponse hr) {
		boolean result = false;
		if (handleSelfInfo(hr) && MessageCenter.getInstance().getPendingTid() != 0) {
			MessageCenter.getInstance().setTid(MessageCenter.getInstance().getPendingTid());
			result = true;
		}
		return result;
	}

	/**
	 * everyDayAcca and mviptime are stored, defaulting to 0, before applySelfInfo runs, so they
	 * are kept even when that call fails.
	 */
	public static void handleMvars(PhpResponse hr) {
		JSONObject ret = JsonHelper.getObject(hr.data, "ret");
		if (null == ret) {
			hr.setError(AppStartup.getTag() + " null ret{}");
		} else {
			JSONObject auser = JsonHelper.getObject(ret, "aUser");
			if (null == auser) {
				hr.setError(AppStartup.getTag() + " null aUser");
			} else {
				JSONObject mvars = JsonHelper.getObject(auser, "mvars");
				if (null == mvars){
					hr.setError(AppStartup.getTag() + " null mvars");
				} else {
					int acca = JsonHelper.getInt(mvars, "everyDayAcca", 0);
					int vipTime = JsonHelper.getInt(mvars, "mviptime", 0);
					MessageCenter mc = MessageCenter.getInstance();
					mc.setEveryDayAcca(acca);
					mc.setVipTime(vipTime);
					if(!MessageCenter.getInstance().applySelfInfo(auser))
						 hr.setError(AppStartup.getTag() + " processSelfInfo");
				}
			}
		}
	}

	/**
	 * optInt and optString turn missing fields into 0 and "". The "days" value is stored as
	 * uploadPhoto. An empty "dec" leaves prosecutDescFlag and prosecutDesc as they were.
	 */
	private static void applyProsecutInfo(PhpResponse hr) {
		JSONObject ret = hr.data.optJSONObject("ret");
		if (null == ret) {
			hr.setError(AppStartup.getTag() + "null ret");
		} else {
			int times = ret.optInt("times");
			int uploadPhoto = ret.optInt("days");
			String prosecutDesc = ret.optString("dec");

			MessageCenter mc = MessageCenter.getInstance();

			mc.prosecutTimes = times;
			mc.uploadPhoto = uploadPhoto;
			if (prosecutDesc != null && !prosecutDesc.equals("")) {
				mc.prosecutDescFlag = true;
				mc.prosecutDesc = prosecutDesc;
			}
		}
	}

	/**
	 * Returns null when the response is null, has a nonzero code or lacks ret. It also returns
	 * null when the use succeeds but mmoney is not positive. A successful use updates the money
	 * and decrements the local count for that card. Card 33 then returns a fixed string; every
	 * other case returns ret.desc.
	 */
	private static String parsePropertyResult(PhpResponse pResponse) {
		String result = null;
		if (null != pResponse) {
			if (pResponse.code != 0) {
				Logger.error("PHP", "code:" + pResponse.code + "  josn:"
						+ pResponse.json);
			} else {
				JSONObject data = pResponse.data;
				Logger.info("PHP", "解析获取使用道具的返回信息 result----------------->"
						+ data.toString());
				JSONObject ret = JsonHelper.getObject(data, "ret");
				if (null != ret) {
					int index = 1;// 此字段为1就表示道具调用成功
					int code = JsonHelper.getInt(ret, "result", 0);
					if (index == code) {// 道具使用成功
						long money = JsonHelper.getLong(ret, "mmoney", 0);
						if (money <= 0) {
							return result;
						}
						MessageCenter.getInstance().setMmoney(money);
						// Prop counts are keyed by the card id as a string. A missing ddcard
						// defaults to Integer.MAX_VALUE, which leaves the counts unchanged unless
						// the map holds that key. Example: counts {"33":2}, ddcard 33 and mmoney
						// 500 give count 1 and the relief message. A count already at 0 is left at
						// 0.
						int ddcardId = JsonHelper.getInt(ret, "ddcard",
								Integer.MAX_VALUE);
						Map<String, Integer> ddcardMap = MessageCenter
								.getInstance().getPropCounts();
						if (ddcardMap != null
								&& ddcardMap.containsKey("" + ddcardId)) {
							int c = ddcardMap.get(ddcardId + "");
							if (c > 0) {
								ddcardMap.put(ddcardId + "", c - 1);
							}
						}
						if (ddcardId == 33) {// 表示使用的道具是救济券
							return LanveriaApp.getInstance().getString(
									R.string.relieve_getmoney);
						}
					}
					String descString = JsonHelper.getString(ret, "desc",
							"");
					result = descString;
				}
			}
		}
		return result;
	}

	/**
	 * Sends System.loadInit as protobuf with a 20 second timeout. A null reply or a parse failure
	 * returns -3. Otherwise fullMode chooses between the full and the brief apply, and their code
	 * is returned.
	 */
	public static int loadInit(PhpRequest request, boolean fullMode) {
		int code = 0;

		TreeMap<String, Object> params = new TreeMap<String, Object>();
		loadInitRequest.Builder req = loadInitRequest.newBuilder();
		req.setHeader(PhpSession.getInstance().buildHeader(params,
				"System.loadInit"));

		request.setMode(0);
		byte[] bs = request.sendProtobuf(req.build(), "System.loadInit", 20000, false);
		if (bs != null) {
			try {
				loadInitResponse response = loadInitResponse.parseFrom(bs);
				if (response != null) {
					if (fullMode) {
						code = applyInitResponse(response);
					} else {
						code = applyBriefInit(response);
					}
				}
			} catch (InvalidProtocolBufferException e) {
				Logger.error("PROTOBUF", e);
				code = -3;
			}
		} else {
			code = -3;
		}
		return code;
	}

	/**
	 * Returns 0 once aUser is present and -3 otherwise. Nick, icon, city, diamondnew and mbig are
	 * copied only when non-empty, so an empty field keeps the earlier value. The sid is also
	 * published as a string in PHPCMDConstants.CURRENT_SID.
	 */
	private static int applyInitResponse(loadInitResponse response) {
		int code = -3;
		LanveriaApp app = LanveriaApp.getInstance();
		if (app.isDebugMode()) {
			Logger.d("DEBUG", response.toString());
		}
		MessageCenter mc = MessageCenter.getInstance();
		loadInitResponse.results results = response.getRet();
		if (results != null) {
			loadInitResponse.userInfo userInfo = results.getAUser();
			if (userInfo != null) {
				mc.setFirstLogin(userInfo.getIsFirstLogin());
				int sid = userInfo.getSid();
				PHPCMDConstants.CURRENT_SID = "" + sid;
				loadInitResponse.varibles vs = userInfo.getMvars();
				mc.setEveryDayAcca(vs.getEveryDayAcca());
				mc.setVipTime((int) vs.getVipTime());
				String nick = userInfo.getMnick();
				if (!nick.equals(""))
					mc.setMnick(nick);
				String icon = userInfo.getMicon();
				if (!icon.equals(""))
					mc.setPhotoUrl(icon);
				mc.setVip(userInfo.getMvip());
				mc.setSngSub((int) userInfo.getSngsub());
				String level = "" + (userInfo.getMlevel());
				mc.setLevel(level);
				mc.setMmoney(userInfo.getMmoney());
				mc.setTid(userInfo.getTid());
				loadInitResponse.otherInfo otherInfo = userInfo.getMother();
				String city = otherInfo.getCity();
				if (!city.equals("")) {
					mc.setCity(city);
				}
				String diamond = otherInfo.getDiamondnew();
				if (diamond != null && !"".equals(diamond))
					mc.setDiamondNew(diamond);
				String url = otherInfo.getMbig();
				if (url != null && !url.equals(""))
					mc.setMbig(url);
				mc.setSexId("" + otherInfo.getSexID());
				mc.setSkillExp((int) otherInfo.getUserSkillExp());
				mc.setMaxOwnChips((int) otherInfo.getMaxOwnChips());
				mc.setMaxWinChips(otherInfo.getMaxWinChips());
				mc.setBestCardType(otherInfo.getBestCardType());
				mc.setGameCount(otherInfo.getGameCount());
				mc.setGameCountToday(otherInfo.getGameCountToday());
				mc.setWinCount(otherInfo.getWinCount());
				mc.setLoseCount(otherInfo.getLoseCount());
				mc.setSngAllWinCount(otherInfo.getSngAllWinCount());
				mc.setSngAllLoseCount(otherInfo.getSngAllLoseCount());

				// The length test is on the trimmed string, not on the number of array elements.
				// "[12,25,38,41,50]" fills all five slots. "[1,2]" also passes the test, but
				// reading index 2 throws, that exception is caught, and slots 2 to 4 stay 0. The
				// raw text is stored whether or not it was parsed.
				String bestCards = otherInfo.getBestCards();
				if (!bestCards.equals("")) {
					if (bestCards.trim().length() >= 5) {
						int[] bc = new int[5];
						JSONArray card = JsonHelper.parseArray(bestCards.toString());
						for (int i = 0; i < 5; i++) {
							try {
								bc[i] = card.getInt(i);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						mc.setBestCards(bc);
					}
				}
				mc.setBestCardsRaw(bestCards);
				mc.setMbyCoins(vs.getMbycoins());
				mc.setBestCardsText(bestCards);
				code = 0;
			}
		}
		return code;
	}

	/**
	 * Posts Payment.andrCreateOrder with a 15 second timeout. It returns ret.data as a string, or
	 * "" when the request fails, ret is missing or data is absent. Any error set on hr stays
	 * local, because hr is not returned.
	 */
	public static String createOrder(TreeMap<String, Object> pcenterData,
			String pAmount, String orderType) {
		PhpResponse hr = new PhpResponse();
		TreeMap<String, Object> postMap = new TreeMap<String, Object>();
		if (pAmount != null) {
			postMap.put("id", pAmount);
		}
		postMap.put("pcenterData", pcenterData);
		if (orderType != null) {
			postMap.put("requestTo", orderType);
		}
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(hr, "Payment.andrCreateOrder", postMap, 15000, true,
				false);

		if (hr.code == 0) {
			JSONObject data = hr.data;
			JSONObject info = JsonHelper.getObject(data, "ret");

			if (null == info) {
				hr.setError(AppStartup.getTag() + " null ret");
			} else {
				try {
					return info.optString("data", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}

	/**
	 * Uses the same endpoint as createOrder and returns the whole ret object, or null on failure.
	 * mlist maps the pay type to the amount even when pAmount is null. Example: payType 5 and
	 * pAmount "12" give mlist {"5":"12"} and ptype "5".
	 */
	public static JSONObject createPaymentOrder(int payType, String pAmount,
			String pMoney, TreeMap<String, Object> pcenterData,
			String orderType) {
		PhpResponse hr = new PhpResponse();
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		TreeMap<String, Object> mlist = new TreeMap<String, Object>();
		mlist.put(payType + "", pAmount);
		if (pAmount != null) {
			args.put("id", pAmount);
		}
		args.put("pamount", pMoney);
		args.put("ptype", payType + "");
		args.put("mlist", mlist);
		args.put("pcenterData", pcenterData);
		if (orderType != null) {
			args.put("requestTo", orderType);
		}
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(hr, "Payment.andrCreateOrder", args, 15000, true, false);

		JSONObject info = null;
		if (hr.code == 0) {
			JSONObject data = hr.data;
			info = JsonHelper.getObject(data, "ret");

			if (null == info) {
				hr.setError(AppStartup.getTag() + " null ret");
			}
		}
		return info;
	}

	/**
	 * The name and message are sent by SpeakerSendTask in the background. Its result reaches the
	 * user only through that task's toasts.
	 */
	public static void showSendMessageDialog(final LanveriaActivity context,
			String name, String message) {
		LanveriaApp app = LanveriaApp.getInstance();
		SyncTaskLauncher.start(context, app.getString(R.string.load_sendmsg_xlb),
				false, new SpeakerSendTask(name, message));
	}

	/**
	 * Copies only the VIP time, the VIP level and the money. It returns 0 or -3 by the same rule
	 * as applyInitResponse.
	 */
	public static int applyBriefInit(loadInitResponse response) {
		int code = -3;
		LanveriaApp app = LanveriaApp.getInstance();
		if (app.isDebugMode()) {
			Logger.d("DEBUG", response.toString());
		}
		MessageCenter mc = MessageCenter.getInstance();
		loadInitResponse.results results = response.getRet();
		if (results != null) {
			loadInitResponse.userInfo userInfo = results.getAUser();
			if (userInfo != null) {
				mc.setVipTime((int) userInfo.getMvars().getVipTime());
				mc.setVip(userInfo.getMvip());
				mc.setMmoney(userInfo.getMmoney());
				code = 0;
			}
		}
		return code;
	}

	/**
	 * Uses a 10 second timeout. The returned text comes from parsePropertyResult, so a failed call
	 * returns null.
	 */
	public static String useProperty(int cardId) {
		PhpResponse hr = new PhpResponse();
		TreeMap<String, Object> args = new TreeMap<String, Object>();
		args.put("ddcard", cardId);
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(hr, "Gifts.useProperty", args, 10000);
		Logger.info("PHP", "获取使用选中的道具 method--------------------->Gifts.useProperty");
		Logger.info("PHP", "获取使用选中的道具 result------------->" + hr.json.toString());
		return parsePropertyResult(hr);
	}

	/**
	 * Sends no requestTo key.
	 */
	public static String createSimpleOrder(TreeMap<String, Object> pcenterData,
			String pAmount) {
		return createOrder(pcenterData, pAmount, null);
	}

	/**
	 * Sends an empty argument map. The reply is applied only when hr.code is 0.
	 */
	public static void fetchProsecutInfo() {
		PhpResponse hr = new PhpResponse();
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(hr, "Icon.getProsecut", new TreeMap<String, Object>(), 10000);

		if (hr.code == 0) {
			applyProsecutInfo(hr);
		}
	}

	/**
	 * Reads every setting inside one try block, so a JSONException from any step skips all the
	 * steps after it.
	 */
	public static void fetchConfig() {
		PhpResponse hr = new PhpResponse();
		TreeMap<String, Object> args = new TreeMap<>();
		args.put("fields", 423);
		PhpRequest request = new PhpRequest();
		request.setMode(0);
		request.send(hr, "Misc.getConfig", args, 15000);

		if (hr.code == 0) {
			JSONObject data = hr.data;
			JSONObject info = JsonHelper.getObject(data, "ret");
			if (null == info) {
				hr.setError(AppStartup.getTag() + " null ret");
			} else {
				try {
					// getJSONArray throws when its key is absent. A missing switches or cservers
					// array therefore leaves every later setting unchanged.
					info.getJSONArray("switches");
					JSONArray cservers = info.getJSONArray("cservers");
					// At least two entries are needed. Entry 0 is the host and entry 1 the port,
					// which arrives as text and is parsed to an int. Each is stored only when
					// non-empty.
					if (cservers != null && cservers.length() > 1) {
						String addr = cservers.getString(0);
						String portString = cservers.getString(1);
						if (!TextUtils.isEmpty(addr)) {
							MessageCenter.getInstance().setCServer(addr);
						}
						if (!TextUtils.isEmpty(portString)) {
							MessageCenter.getInstance().setCServerPort(Integer.parseInt(portString));
						}
					}
					String msg = info.optString("spkmsg");

					if (!TextUtils.isEmpty(msg)) {
						MessageCenter.getInstance().setSpkMsg(msg);
					} else {
						MessageCenter.getInstance().setSpkMsg(LanveriaApp.getInstance().getString(R.string.xiaolb_hello));
					}
					GameSetting.webPayUrl = info.optString("webPayUrl", "");
					GameSetting.thirdPay = info.optInt("thirdPay", 0) == 1;

					// optString gives "" for a missing key, and an empty version is not parsed;
					// missing ver or subver fall back to 2.
					String version = info.optString("serverversion");
					if (!TextUtils.isEmpty(version)) {
						// serverversion carries JSON text. For example, {"ver":3} sets
						// protocolVersion to 3 and protocolSubVersion to 2. Malformed text throws,
						// which skips cdkeyConf.
						JSONObject re = new JSONObject(version);
						if (re != null) {
							SocketProtocol.protocolVersion = re.optInt("ver", 2);
							SocketProtocol.protocolSubVersion = re.optInt("subver", 2);
						}
					}
					
					JSONObject o = info.getJSONObject("cdkeyConf");
					if (o == null) {
						hr.setError(AppStartup.getTag() + " no cdkeyConf");
					} else {
						// The switch defaults to 0, and desc defaults to the string resource.
						GameSetting.HUODONG_DUIJIANG = JsonHelper.getInt(o, "switch", 0);
						PrefsCache.HUODONG_DUIJIANG = GameSetting.HUODONG_DUIJIANG; // the hall reads the switch here
						Logger.value("GameSetting.HUODONG_DUIJIANG", GameSetting.HUODONG_DUIJIANG);
						GameSetting.duijiangDesc = JsonHelper.getString(o, "desc", LanveriaApp.getInstance().getString(R.string.duijiang_desc_default));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
