/*
 * Runs one server request described by a model class. doInBackground instantiates the class to get
 * its tag, API path and mode, lets the callback fill a parameter map, and sends it, with the reply
 * written into response. onPostExecute parses a successful reply into a second fresh instance,
 * stamps its version into result, carries cached data over from previousResult, then hands both to
 * the callback and saves them through PrefsCache. Every other outcome ends in callback.onFailure,
 * and onCancelled aborts the client if one was created.
 */
package com.lanveria.common.utils;

import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpModel;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class PhpRequestTask extends BackgroundTask {
    private final PhpCallback callback;

    private final Class requestClass;
    private final PhpModel requestTemplate;
    private final SyncMeta previousResult;
    private final SyncMeta result;
    PhpModel request;
    PhpResponse response = new PhpResponse();
    PhpRequest client;

    PhpRequestTask(Class requestClass, PhpCallback callback, PhpModel requestTemplate, SyncMeta result, SyncMeta previousResult) {
        this.requestClass = requestClass;
        this.callback = callback;
        this.requestTemplate = requestTemplate;
        this.result = result;
        this.previousResult = previousResult;
    }

    @Override
    public void doInBackground() {
        try {
            this.request = (PhpModel) this.requestClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // -5 marks that the request object could not be created; onPostExecute reports a
            // failure for any status other than 0, so nothing is parsed or cached.
            this.response.code = -5;
            return;
        } catch (InstantiationException e2) {
            e2.printStackTrace();
            this.response.code = -5;
            return;
        }
        this.client = new PhpRequest();
        this.client.setTag(this.request.getTag());
        TreeMap params = new TreeMap();
        // The callback builds parameters from the template model; the TreeMap keeps keys in sorted
        // order.
        this.callback.fillParams(params, this.requestTemplate);
        this.client.send(this.response, this.request.getApiPath(), params, this.request.getApiMode());
    }

    @Override
    public void onPostExecute() {
        if (this.response == null) {
            this.callback.onFailure();
        } else if (this.response.code == 0) {
            try {
                // A fresh instance of the same class is parsed, so the reply never lands in the
                // request object used for sending.
                PhpModel newPhpModel = (PhpModel) this.requestClass.newInstance();
                if (newPhpModel.parse(this.response.json)) {
                    this.result.version = newPhpModel.getVersion();
                    if (this.previousResult != null) {
                        this.result.cachedData = this.previousResult.cachedData;
                    }
                    // The callback sees the result before it is cached; an exception thrown by
                    // onResult or saveModel falls into the catch and also triggers onFailure.
                    this.callback.onResult(newPhpModel, this.result);
                    PrefsCache.saveModel(newPhpModel, this.result);
                    return;
                }
                // Reached when parse returns false.
                this.callback.onFailure();
            } catch (Exception e) {
                e.printStackTrace();
                this.callback.onFailure();
            }
        } else {
            this.callback.onFailure();
        }
    }

    @Override
    public void onCancelled() {
        // client stays null if cancellation comes before doInBackground created it, or after
        // instantiation failed.
        if (this.client != null) {
            this.client.abort();
        }
    }
}
