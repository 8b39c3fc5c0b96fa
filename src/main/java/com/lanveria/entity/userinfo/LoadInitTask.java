/*
 * Background task that sends "System.loadInit" with an empty parameter map and a 20000 timeout. If
 * the reply succeeds, the task hands it to the activity inside doInBackground. It then dispatches
 * the response to the callback in onPostExecute. On cancellation it aborts both requests and calls
 * the callback's load with an empty string.
 */
package com.lanveria.entity.userinfo;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class LoadInitTask extends BackgroundTask {
    final UserInfoActivity activity;
    private final ServiceCallback callback;
    PhpResponse response = new PhpResponse();
    PhpRequest request = new PhpRequest();
    PhpRequest secondaryRequest = new PhpRequest();

    LoadInitTask(UserInfoActivity activity, ServiceCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void doInBackground() {
        TreeMap<String, Object> params = new TreeMap<>();
        this.request.setMode(0);
        this.request.send(this.response, "System.loadInit", params, 20000);
        // Code 0 marks a successful request; only then does the activity parse it, and it does so
        // before onPostExecute runs.
        if(this.response.code == 0) {
            activity.handleUserInfoResponse(this.response);
        }
    }

    @Override
    public void onPostExecute() {
        // A null callback skips dispatch, so the task can run for its effect on the activity
        // alone.
        if(this.callback != null) {
            this.response.dispatch(this.callback);
        }
    }

    @Override
    public void onCancelled() {
        if(this.request != null) {
            this.request.abort();
        }

        if(this.secondaryRequest != null) {
            this.secondaryRequest.abort();
        }

        if(this.callback != null) {
            this.callback.load("");
        }
    }
}
