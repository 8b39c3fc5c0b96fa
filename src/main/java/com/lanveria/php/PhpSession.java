package com.lanveria.php;

import com.lanveria.constants.PHPCMDConstants;
import com.lanveria.message.MessageCenter;
import com.lanveria.protobuf.PhpHeader.header;

import java.security.MessageDigest;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds what every PHP API call carries: the platform ids (CURRENT_SID/API/UNID), the client
 * version, the player's mid/mtkey and a signature over them made with CURRENT_KEY.
 */
public class PhpSession {
	private static final PhpSession instance = new PhpSession();

	public static PhpSession getInstance() {
		return instance;
	}

	/** The "api" form value of a JSON call: {method, param, mid, mtkey, sid, api, unid, version, mode, time, sig}. */
	public String buildApiParams(Map params, String method, int mode) {
		MessageCenter mc = MessageCenter.getInstance();
		JSONObject api = new JSONObject();
		try {
			long time = System.currentTimeMillis() / 1000;
			api.put("method", method);
			api.put("param", params == null ? new JSONObject() : new JSONObject(params));
			api.put("mid", mc.getMid());
			api.put("mtkey", valueOf(mc.getMtkey()));
			api.put("sid", valueOf(PHPCMDConstants.CURRENT_SID));
			api.put("api", valueOf(PHPCMDConstants.CURRENT_API));
			api.put("unid", valueOf(PHPCMDConstants.CURRENT_UNID));
			api.put("version", valueOf(PHPCMDConstants.VERSION));
			api.put("mode", mode);
			api.put("time", time);
			api.put("sig", sign(method, mc.getMid(), mc.getMtkey(), time));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return api.toString();
	}

	/** The session header of a protobuf call (the params are signed the same way as JSON calls). */
	public header buildHeader(Map params, String method) {
		MessageCenter mc = MessageCenter.getInstance();
		long time = System.currentTimeMillis() / 1000;
		return header.newBuilder()
				.setMethod(method)
				.setMid(mc.getMid())
				.setMtkey(valueOf(mc.getMtkey()))
				.setSid(valueOf(PHPCMDConstants.CURRENT_SID))
				.setApi(valueOf(PHPCMDConstants.CURRENT_API))
				.setUnid(valueOf(PHPCMDConstants.CURRENT_UNID))
				.setVersion(valueOf(PHPCMDConstants.VERSION))
				.setTime(time)
				.setSig(sign(method, mc.getMid(), mc.getMtkey(), time))
				.build();
	}

	/** A value bound to the logged-in session (mid and mtkey), used in outside signatures. */
	public String getDecrypt() {
		MessageCenter mc = MessageCenter.getInstance();
		return md5(mc.getMid() + "|" + valueOf(mc.getMtkey()));
	}

	private static String sign(String method, long mid, String mtkey, long time) {
		return md5(method + "|" + mid + "|" + valueOf(mtkey) + "|" + time + "|" + valueOf(PHPCMDConstants.CURRENT_KEY));
	}

	private static String valueOf(String s) {
		return s == null ? "" : s;
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
