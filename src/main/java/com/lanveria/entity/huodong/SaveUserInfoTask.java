/*
 * Sends the user's code, number, email and remark for an activity with Act.saveUserInfo and a
 * 15-second timeout. The server's "ret.dec" text is then shown as a toast. No callback is
 * involved, so when no message is read, the user sees nothing.
 */
package com.lanveria.entity.huodong;

import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

class SaveUserInfoTask extends BackgroundTask {
	com.lanveria.php.PhpResponse response=new PhpResponse();
	com.lanveria.php.PhpRequest requester=new PhpRequest();
	String decMessage;
	final ActivityPage host;
	private final String actId;
	private final String code;
	private final String number;
	private final String email;
	private final String remark;

	SaveUserInfoTask(ActivityPage host, String actId, String code, String number, String email, String remark) {
		this.host = host;
		this.actId = actId;
		this.code = code;
		this.number = number;
		this.email = email;
		this.remark = remark;
	}

	@Override
	public void doInBackground(){
		final String tmet="Act.saveUserInfo";
		// A null or empty id skips the request, so decMessage stays null and no toast appears.
		if(actId==null || "".equals(actId)){
			return;
		}
		TreeMap pout = new TreeMap();
		requester.setMode(0);
		// The id goes out as an Integer. Example: "12" is sent as 12, while "12a" makes
		// Integer.valueOf throw NumberFormatException.
		pout.put("actID", Integer.valueOf(actId));
		pout.put("code",  code);
		pout.put("number", number);
		pout.put("email",email);
		pout.put("remark",remark);
		requester.send(response, tmet, pout, 15000);
		if (response == null) {
			response.code = -3;
		} else if (response.code == 0) {
			try {
				// This re-parses the raw json text. A missing "ret" or "dec" throws JSONException,
				// which sets the code to -2 and leaves decMessage null.
				JSONObject jsonObject=new JSONObject(response.json);
				JSONObject retJson=jsonObject.getJSONObject("ret");
				decMessage=retJson.getString("dec");
			} catch (JSONException e) {
				e.printStackTrace();
				response.code = -2;
			}
			
		} else {
			// Any non-zero code is replaced with -2, so the request's own error code is not kept.
			response.code = -2;
		}
	
	}

	@Override
	public void onPostExecute() {
		if(decMessage!=null){
			LanveriaApp.getInstance().showToast(decMessage);
		}
	}

	@Override
	public void onCancelled() {
	}
}
