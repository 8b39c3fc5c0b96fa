/*
 * Submits questionnaire answers with Act.saveAnswer, reusing the award-claim parameters: activity
 * id, claim flag, actVer and any cached version. The answers are added as a map sorted by key. The
 * page sees the response as award index 0 of count 3, and the task keeps "ret.result" from it.
 * When that result is 1, onPostExecute disables the popup's submit button before passing the
 * response to the listener.
 */
package com.lanveria.entity.huodong;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.solratro.QuestionnairePopup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

//调查问卷提交结果
class SaveAnswerTask extends BackgroundTask {
	com.lanveria.php.PhpResponse response=new PhpResponse();
	com.lanveria.php.PhpRequest requester=new PhpRequest();
	final ActivityPage host;
	private final ServiceCallback listener;
	private final String actId;
	private final HashMap answers;
	private final QuestionnairePopup popupManager;
	String version;
	int result=0;//是否提交成功，成功返回1

	SaveAnswerTask(ActivityPage host, String actId, HashMap answers, QuestionnairePopup popupManager, ServiceCallback listener) {
		version = PrefsCache.getString("huodong_version","");
		this.host = host;
		this.actId = actId;
		this.answers = answers;
		this.popupManager=popupManager;
		this.listener=listener;
	}

	@Override
	public void doInBackground(){
		final String tmet="Act.saveAnswer";
		TreeMap pout = new TreeMap();
		pout.put("actID", this.actId);
		pout.put("isGetAward", 1);
		pout.put("actVer", "2.1");
		Iterator it=answers.keySet().iterator();
		// Copying into a TreeMap sends the answers in key order. The keys are cast to String, so a
		// non-String key throws ClassCastException.
		TreeMap answerMap = new TreeMap();
		while(it.hasNext()){
			String key=(String) it.next();
			answerMap.put(key, answers.get(key));
		}
		pout.put("answer", answerMap);
		if (!version.equals("")) {
			pout.put("aVersion", version);
		}
		requester.setMode(0);
		requester.send(response, tmet, pout, 10000);
		host.onAwardResponse(response, 0, 3);
		// A missing "ret" or result gives 0, so only an explicit 1 from the server disables
		// submit.
		result=JsonHelper.getInt(JsonHelper.getObject(response.data, "ret"),"result",0);
	}

	@Override
	public void onPostExecute() {
		if(result==1){
			popupManager.disableSubmit();
		}
		response.dispatch(listener);
	}

	@Override
	public void onCancelled() {
	}
}
