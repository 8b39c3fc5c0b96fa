package com.lanveria.php;

import com.lanveria.ServiceCallback;

import org.json.JSONObject;

/**
 * The result of one PHP API call. code is 0 on success, -1 for a network failure, -2 for a reply
 * that could not be used, -3 (and below) for other failures, and above 0 for a server-side error.
 */
public class PhpResponse {
	public int code;
	/** The raw reply text. */
	public String json;
	/** The reply parsed as a JSON object (null when it is not one). */
	public JSONObject data;
	public String message;

	/** Marks the reply as unusable (-2) and keeps the reason. */
	public void setError(String message) {
		this.code = -2;
		this.message = message;
	}

	/** Keeps a note without changing the result. */
	public void addWarning(String message) {
		this.message = message;
	}

	/** Hands the result to the callback: 0 reset, >0 onFailure, -1 saveItem, -2 remove2, else save. */
	public void dispatch(ServiceCallback callback) {
		if (callback == null) {
			return;
		}
		if (code == 0) {
			callback.reset();
		} else if (code > 0) {
			callback.onFailure(code, message);
		} else if (code == -1) {
			callback.saveItem(message);
		} else if (code == -2) {
			callback.remove2(message);
		} else {
			callback.save();
		}
	}

	@Override
	public String toString() {
		return "PhpResponse{code=" + code + ", message=" + message + ", json=" + json + "}";
	}
}
