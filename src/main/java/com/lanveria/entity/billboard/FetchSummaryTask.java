/*
 * Background task that sends "Topboard.getSummary" with no parameters and a limit of 5000. It lets
 * BillboardManager parse the reply only when its code is 0. The reply lives in the field named
 * request. onPostExecute dispatches that reply to the callback unless the activity is gone.
 * onCancelled aborts the request and calls the callback's load instead.
 */
package com.lanveria.entity.billboard;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.Logger;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class FetchSummaryTask extends BackgroundTask {
    private final ServiceCallback callback;
    PhpResponse request = new PhpResponse();
    PhpRequest httpClient;
    final BillboardManager manager;

    FetchSummaryTask(BillboardManager manager,
            ServiceCallback callback) {
        this.manager = manager;
        this.httpClient = new PhpRequest();
        this.callback = callback;
    }

    @Override
    public void doInBackground() {
        TreeMap params = new TreeMap();
        this.httpClient.setMode(0);
        this.httpClient.send(this.request, "Topboard.getSummary", params, 5000);
        if (this.request.code == 0)
            this.manager.handleSummaryResult(this.request);
    }

    @Override
    public void onCancelled() {
        if (this.httpClient != null)
            this.httpClient.abort();
        this.callback.load("");
    }

    @Override
    public void onPostExecute() {
    	Logger.d("Billboard", "拉取结束");
        if (!this.manager.isActivityGone())
            this.request.dispatch(this.callback);
    }
}
