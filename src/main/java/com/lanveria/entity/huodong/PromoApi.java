/*
 * Talks to the promotion service. Each call puts its parameters in a map, which buildApiParams
 * turns into one JSON string signed by buildSign. postRequest then sends that string as the single
 * form field "api" through a new Apache HttpClient. Each public call sends its own type: 1 fetches
 * the list, 2 builds a share link, 3 checks an award, 4 asks the award money and 5 reports user
 * info. promoAwardMoney alone sends its signed fields through PhpRequest instead. The appId and
 * signSalt that every signature uses are fixed once, at class load, from the login method.
 */
package com.lanveria.entity.huodong;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.NetworkUtils;
import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.encry.Md5;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpSession;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoApi {
	public static final String URL = "http://promo.example/api/api.php";

	public static final String PROMO_AWARD_ACTION = "Act.promoAward";

	public static final String baseUrl = PHPCMDConstants.CURRENT_URL;

	/**
	 * These are the defaults; the static block below may replace them, and every later signature
	 * and list request reads whatever value they hold.
	 */
	public static String appId = "YOUR_APP_ID";
	
	//用来制作校验的字符串
	public static String signSalt = "YOUR_SIGN_SALT";

	static {
		// Only FANTI gets its own id and salt. The SINA branch assigns the same values as the
		// defaults, so SINA and every other login method end up with the defaults.
		switch (LanveriaApp.getLoginMethod()) {
		case FANTI:
			appId = "YOUR_FANTI_APP_ID";
			signSalt = "YOUR_FANTI_SIGN_SALT";
			break;
		case SINA:
			appId = "YOUR_APP_ID";
			signSalt = "YOUR_SIGN_SALT";
			break;
		default:
			break;
		}
	}

	/**
	 * Returns a response whose code is -1 when no HTTP response came back (the exceptions are only
	 * printed) and -2 when the body does not parse as JSON. Otherwise the code is left as a new
	 * PhpResponse holds it, which callers then test against 0.
	 */
	private static com.lanveria.php.PhpResponse postRequest(String url, TreeMap map) {
		// Local runs and tests: -Dlanveria.php.url sends these calls to the stand-in too (as PHPCMDConstants.init does).
		url = System.getProperty("lanveria.php.url", url);
		com.lanveria.php.PhpResponse res = new com.lanveria.php.PhpResponse();
		BasicHttpParams httpParams = new BasicHttpParams();
		// Connect and read timeouts are 20 seconds each. Redirects are not followed, so a 3xx
		// answer is read and parsed like any other body.
		HttpConnectionParams.setConnectionTimeout(httpParams, 20 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 20 * 1000);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		HttpConnectionParams.setTcpNoDelay(httpParams, false);
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
		HttpClientParams.setRedirecting(httpParams, false);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		// Each call builds a new client, so the proxy is looked up again for every request.
		configureProxy(httpClient);
		String paramsString = buildApiParams(map);
		Logger.info("PHP", "请求URL：" + url);
		Logger.info("PHP", "请求参数：" + paramsString);
		HttpPost httpPost = new HttpPost(url);
		List<BasicNameValuePair> formparams = new ArrayList<BasicNameValuePair>();

		formparams.add(new BasicNameValuePair("api", paramsString)); // 放入要post到Server端的数据
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(formparams));
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
		HttpResponse responses = null;
		try {
			responses = httpClient.execute(httpPost);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (responses == null) {
			res.code = -1;
		} else {
			try {
				res.json = EntityUtils.toString(responses.getEntity());
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Logger.info("PHP", "請求結果：" + res.json);
			res.data = JsonHelper.parse(res.json);
			// The -2 code is set only when parsing returns null; a body that does parse keeps the
			// code it had.
			if (res.data == null) {
				res.code = -2;
			}
		}
		return res;
	}

	/**
	 * Builds a GET link that carries the same signed JSON postRequest would post, with type 2; no
	 * request is sent. Example: the result is URL + "?api=" + the JSON text.
	 */
	public static String buildShareUrl(String actId, String fromAppId, String toAppId) {
		TreeMap map = new TreeMap();
		map.put("appid", fromAppId);
		map.put("actid", actId);
		map.put("toappid", toAppId);
		map.put("type", "2");
		String res = URL + "?api=" + buildApiParams(map);
		Logger.log(res);
		return res;
	}

	/**
	 * The JSON always carries decrypt, version and sig, and appid and type are always put.
	 * userinfo, isTest, mid, actid and toappid are added only when the map holds them. Every map
	 * value is cast to String, so a non-String value throws ClassCastException. A JSONException
	 * from any single put is printed and that key is skipped.
	 */
	private static String buildApiParams(TreeMap map) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("decrypt", PhpSession.getInstance().getDecrypt());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("version", PHPCMDConstants.VERSION);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String minfo = (String) map.get("mid");
		String actId = (String) map.get("actid");
		String fromAppId = (String) map.get("appid");
		String toAppId = (String) map.get("toappid");
		String type = (String) map.get("type");
		String isTest = (String) map.get("isTest");
		// The signature covers actid, appid, toappid and type together with the session's decrypt
		// value; mid, userinfo and isTest are sent unsigned.
		String sign = buildSign(actId, fromAppId, toAppId, type);
		String userInfo = (String) map.get("userinfo");
		if (userInfo != null) {
			try {
				jsonObject.put("userinfo", userInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		if (isTest != null) {
			try {
				jsonObject.put("isTest", isTest);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		if (minfo != null) {
			try {
				jsonObject.put("mid", minfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			jsonObject.put("appid", fromAppId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (actId != null) {
			try {
				jsonObject.put("actid", actId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (toAppId != null) {
			try {
				jsonObject.put("toappid", toAppId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			jsonObject.put("sig", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Sets the client's default proxy from the device's proxy settings, or explicitly clears it
	 * when there is none.
	 */
	private static void configureProxy(HttpClient httpClient) {
		LanveriaApp instance = LanveriaApp.getInstance();

		if (NetworkUtils.hasProxy(LanveriaApp.getInstance())) {
			String proxyHost = NetworkUtils.getProxyHost(instance);
			int proxyPort = NetworkUtils.getProxyPort(instance);
			HttpHost proxy = new HttpHost(proxyHost, proxyPort);
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		} else {
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, null);
		}
	}

	/**
	 * Turns the JSON back into a map with eight fixed keys. optString yields "" for a missing key,
	 * so an absent toappid or mid comes back as an empty string, while userinfo and isTest are
	 * dropped. Text that is not valid JSON gives an empty map.
	 */
	private static TreeMap parseApiParams(String api) {
		TreeMap map = new TreeMap();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(api);
			if (jsonObject != null) {
				map.put("decrypt", jsonObject.optString("decrypt"));
				map.put("version", jsonObject.optString("version"));
				map.put("mid", jsonObject.optString("mid"));
				map.put("actid", jsonObject.optString("actid"));
				map.put("appid", jsonObject.optString("appid"));
				map.put("toappid", jsonObject.optString("toappid"));
				map.put("type", jsonObject.optString("type"));
				map.put("sig", jsonObject.optString("sig"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * Returns true only when PackageManager finds the package; NameNotFoundException is printed
	 * and gives false.
	 */
	public static boolean isPackageInstalled(String packageName) {
		PackageManager packageManager = LanveriaApp.getInstance().getPackageManager();
		PackageInfo info = null;
		try {
			info = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (info == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Signs a type 4 request that includes mid and sends it as Act.promoAward through PhpRequest
	 * with a 10-second timeout. Returns -200 when the code is non-zero, there is no data, "ret" is
	 * missing or "ret" has no money. Example: ret {"money":50} returns 50.
	 */
	public static int promoAwardMoney(String actId, String appId, String toAppId, String mid) {
		TreeMap map = new TreeMap();
		map.put("appid", appId);
		map.put("toappid", toAppId);
		map.put("type", "4");
		map.put("actid", actId);
		map.put("mid", mid);
		String api = buildApiParams(map);
		// The round trip through JSON turns the signed fields back into a map, so the request
		// carries decrypt, version and sig next to the ids.
		TreeMap params = parseApiParams(api);
		com.lanveria.php.PhpResponse res = new com.lanveria.php.PhpResponse();
		com.lanveria.php.PhpRequest requester = new com.lanveria.php.PhpRequest();
		requester.setMode(0);
		requester.send(res, PROMO_AWARD_ACTION, params, 10000);
		int money = -200;
		if (res.code == 0) {
			if (res.data != null) {
				JSONObject jsonObject = JsonHelper.getObject(res.data, "ret");
				if (jsonObject != null) {
					money = jsonObject.optInt("money", -200);
				}
			}
		}
		return money;
	}

	/**
	 * Sends a signed type 3 request and returns true only for code 0 with a top-level res equal to
	 * 1. optInt gives 0 for a missing res, so that case returns false.
	 */
	public static boolean checkPromoAward(String actId, String appId, String toAppId) {
		TreeMap map = new TreeMap();
		map.put("appid", appId);
		map.put("toappid", toAppId);
		map.put("type", "3");
		map.put("actid", actId);
		com.lanveria.php.PhpResponse res = postRequest(URL, map);
		boolean bool = false;
		if (res.code == 0) {
			if (res.data != null) {
				bool = res.data.optInt("res") == 1;
			}
		}
		return bool;
	}

	/**
	 * Concatenates, in this order, actId (or "0"), fromAppId, toAppId (or "0"), the session
	 * decrypt value, type and signSalt, then takes the MD5. Example: actId "7", appid "a", no
	 * toappid, type "3" hashes "7a0" + decrypt + "3" + salt. A null fromAppId appends the text
	 * "null", which is how StringBuilder treats null.
	 */
	private static String buildSign(String actId, String fromAppId, String toAppId, String type) {
		StringBuilder sb = new StringBuilder();
		if (actId == null) {
			sb.append("0");
		} else {
			sb.append(actId);
		}
		sb.append(fromAppId);
		if (toAppId != null) {
			sb.append(toAppId);
		} else {
			sb.append("0");
		}
		sb.append(PhpSession.getInstance().getDecrypt());
		sb.append(type);
		sb.append(signSalt);
		String sig = Md5.hash(sb.toString());
		Logger.log("md5之后:" + sig);
		return sig;
	}

	/**
	 * Builds the userinfo JSON by hand and posts it as a type 5 request. Example: extras {lv: 3}
	 * and vip 0 give {"lv":"3","money":"…","exp":"…","mid":"…"}. When vip is non-zero, an entry
	 * keyed by the vip number is added before money.
	 */
	public static void reportUserInfo() {
		String userinfoExtra = "";
		if (!MessageCenter.getInstance().getExtraInfo().isEmpty()) {

			for (Map.Entry entry : (Set<Map.Entry>) (Set) MessageCenter.getInstance().getExtraInfo().entrySet()) {
				// Each entry ends with a comma, so the fixed money, exp and mid fields that follow
				// always complete a valid object.
				userinfoExtra += ("\"" + (String) entry.getKey() + "\"" + ":\"" + entry.getValue() + "\",");
			}
		}
		String vipValue = "";
		if (MessageCenter.getInstance().getMvip() != 0) {
			vipValue = "\"" + MessageCenter.getInstance().getMvip() + "\":\"" + MessageCenter.getInstance().getVipInfo() + "\",";
		}
		String userinfo =
			"{"
				+ userinfoExtra
				+ vipValue
				+ "\"money\":\""
				+ MessageCenter.getInstance().getMmoney()
				+ "\",\"exp\":\""
				+ MessageCenter.getInstance().getExperience()
				+ "\",\"mid\":\""
				+ MessageCenter.getInstance().getMid()
				+ "\"}";
		TreeMap map = new TreeMap();
		map.put("appid", appId);
		map.put("type", "5");
		map.put("userinfo", userinfo);
		com.lanveria.php.PhpResponse res = postRequest(URL, map);
		if (res.code == 0) {
			JSONObject jsonObject = res.data;
		}
	}

	/**
	 * Fetches the promotion list with type 1, adding isTest in debug mode. Returns null when the
	 * request fails or the body is not JSON, and an empty list when there is no "list" array.
	 * Array entries that are not objects are skipped. flag defaults to -1 and money to 0 when
	 * absent.
	 */
	public static List fetchPromoList() {
		TreeMap map = new TreeMap();
		map.put("appid", appId);
		map.put("type", "1");
		if (LanveriaApp.getInstance().isDebugMode()) {
			map.put("isTest", "1");
		}
		com.lanveria.php.PhpResponse res = postRequest(URL, map);
		List list = null;
		if (res.code == 0) {
			if (res.data != null) {
				list = new ArrayList();
				JSONArray jsonArray = res.data.optJSONArray("list");
				if (jsonArray != null) {
					int n = jsonArray.length();
					for (int i = 0; i < n; i++) {
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						if (jsonObject != null) {
							PromoActivity promo = new PromoActivity();
							promo.actId = jsonObject.optString("actid");
							promo.appId = jsonObject.optString("appid");
							promo.toAppId = jsonObject.optString("to_appid");
							promo.appName = jsonObject.optString("appname");
							promo.flag = jsonObject.optInt("flag", -1);
							promo.icon = jsonObject.optString("icon");
							promo.money = jsonObject.optInt("money");
							promo.description = jsonObject.optString("actdec");
							promo.downUrl = jsonObject.optString("down_url");
							String temp = jsonObject.optString("run_url");
							String[] temp_str = temp.split("#");
							if (temp.indexOf("#") != -1) {
								promo.runUrl = temp_str[0];
							} else {
								promo.runUrl = "";
							}

							list.add(promo);
						}
					}
				}
			}
		}
		return list;
	}
}
