/*
 * Background task that asks the server for the servers of one table id and passes a successful
 * reply to PhpApi.handleRoomLogin. The reply is dispatched to the callback once the task finishes.
 * Cancelling aborts the request and calls load with an empty message.
 */
package com.lanveria.entity.halllist;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpApi;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class ServersInfoTask extends BackgroundTask {
    final RoomManager roomLoader;
    private final int tableId;
    private final ServiceCallback callback;
    PhpResponse response = new PhpResponse();
    PhpRequest client = new PhpRequest();

    ServersInfoTask(RoomManager roomLoader, int tableId, ServiceCallback callback) {
        super();
        this.roomLoader = roomLoader;
        this.tableId = tableId;
        this.callback = callback;
    }

    @Override
    public void doInBackground() {
        final TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("tid", tableId);
        client.setMode(0);
        client.send(response, "Tables.getServersInfoByTid", params, 15000);
        if (response.code == 0) {
            PhpApi.handleRoomLogin(response);
        }
    }

    @Override
    public void onPostExecute() {
        // Dispatch happens for every outcome, failures included, because this task has no
        // successOnly option.
        response.dispatch(callback);
    }

    @Override
    public void onCancelled() {
        if (client != null) {
            client.abort();
        }
        callback.load("");
    }
}
