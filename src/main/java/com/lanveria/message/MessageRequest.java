package com.lanveria.message;

import org.json.JSONObject;

/**
 * Reads login replies into MessageCenter and holds the client's language.
 */
public class MessageRequest {
	private static final MessageRequest instance = new MessageRequest();
	private String langType = "";

	public static MessageRequest getInstance() {
		return instance;
	}

	/** A login ret (holding aUser) or the aUser object itself. */
	public boolean handleLoginResponse(JSONObject json) {
		return MessageCenter.getInstance().applySelfInfo(json);
	}

	public String getLangType() { return langType; }
	public void setLangType(String langType) { this.langType = langType; }
}
