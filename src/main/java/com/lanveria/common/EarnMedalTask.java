/*
 * Background task that calls Members.earnMedal on the PHP service with the medal id, an earnlow
 * flag of 1 and a 10000 timeout argument. The response goes into the request field and is never
 * read, and cancelling does nothing.
 */
package com.lanveria.common;

import java.util.TreeMap;

import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

class EarnMedalTask extends BackgroundTask {
	private final int medalId;
	
	PhpResponse request = new PhpResponse();
	PhpRequest task = new PhpRequest();

	EarnMedalTask(int type) {
		this.medalId = type;
	}
	
	@Override
	public void doInBackground() {
		// 向PHP发送获得成就的请求
		TreeMap<Object, Object> treeMap = new TreeMap<Object, Object>();
		treeMap.put("mdid", this.medalId);
		treeMap.put("earnlow", "1");
		
		PhpRequest _helper = this.task;
		_helper.setMode(0);
		_helper.send(this.request, "Members.earnMedal", treeMap, 10000);
	}

	@Override
	public void onPostExecute() {
		// do nothing
	}
	
	@Override
	public void onCancelled() {
	}
}
