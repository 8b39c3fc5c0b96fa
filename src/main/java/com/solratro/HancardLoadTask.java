/*
 * Fetches the hand-card buy configuration and then the hand-card list for the handcard popup, as
 * two requests made one after the other on a background thread. Each successful result is cached
 * in a static field of HandcardPopup and passed to the popup's loader. onPostExecute then
 * refreshes only the parts whose request succeeded, so a failure in one request doesn't block the
 * other. A code of 0 means success; the task sets -2 when a reply has no "ret" payload.
 */
package com.solratro;

import java.util.TreeMap;

import com.lanveria.common.BackgroundTask;
import com.lanveria.message.MessageCenter;
import com.lanveria.php.JsonHelper;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.dorraro.message.ChatController;

import org.json.JSONArray;
import org.json.JSONObject;

class HancardLoadTask extends BackgroundTask {
    final HandcardPopup owner;

    /**
     * Each call has its own request and response object, so both results are still available to
     * onPostExecute.
     */
    PhpRequest buyRpc = new PhpRequest();
    PhpRequest listRpc = new PhpRequest();
    PhpResponse buyResult = new PhpResponse();
    PhpResponse listResult = new PhpResponse();

    HancardLoadTask(HandcardPopup popup) {
        this.owner = popup;
    }

    @Override
    public void doInBackground() {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        buyRpc.setMode(0);
        // smallBlind and tid pick out the buy configuration for the current table.
        params.put("smallBlind", ChatController.getInstance().getBlind());
        params.put("tid", MessageCenter.getInstance().getTid());
        buyRpc.send(buyResult, "Act.getBuyHancard", params,
                10000);
        owner.roomActivity.requestFinished = true;

        // -2 marks a reply that succeeded but had no "ret" object, which makes onPostExecute skip
        // refreshViews.
        if (buyResult.code == 0) {
            JSONObject data = JsonHelper.getObject(buyResult.data, "ret");
            if (data != null) {
                HandcardPopup.cachedBuyinConfig = data;
                owner.loadBuyinData(data);
            } else {
                buyResult.code = -2;
            }
        }

        // The hand card list is requested even if the buy-in request failed
        listRpc.setMode(0);
        // params is reused, and clearing it keeps the buy request's keys out of the list request.
        params.clear();
        params.put("index", 0);
        listRpc.send(listResult, "Act.getHancardList", params,
                10000);
        owner.roomActivity.requestFinished = true;

        if (listResult.code == 0) {
            JSONArray list = JsonHelper.getArray(listResult.data, "ret");
            if (list != null) {
                HandcardPopup.cachedHandcardList = list;
                owner.loadHandcards(list);
            } else {
                listResult.code = -2;
            }
        }
    }

    @Override
    public void onPostExecute() {
        if (buyResult.code == 0)
            owner.refreshViews();
        if (listResult.code == 0)
            owner.setupRecordList();
    }

    @Override
    public void onCancelled() {
    }
}
