/*
 * Background task that stores the fetched medal list in MedalManager.medalList through its own
 * response and request pair. onPostExecute dispatches that response to the callback, and
 * cancelling aborts the request.
 */
package com.lanveria.common;

import android.app.Activity;

import com.lanveria.ServiceCallback;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

class PhpCallTask extends BackgroundTask {
	private final Activity activity;
	private final ServiceCallback callback;
	
	PhpResponse request = new PhpResponse();
	PhpRequest task = new PhpRequest();
	
	PhpCallTask(Activity act, ServiceCallback serviceCb) {
		this.activity = act;
		this.callback = serviceCb;
	}
	
	@Override
	public void doInBackground() {
		// 在后台进行
		MedalManager.medalList = MedalManager.fetchMedals(this.activity, 
				this.request, this.task);
	}

	@Override
	public void onPostExecute() {
		this.request.dispatch(this.callback);
	}
	
	@Override
	public void onCancelled() {
		this.task.abort();
	}
}
