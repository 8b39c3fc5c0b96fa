/*
 * Background task that fetches one zone type's tables through the PhpResponse request path and
 * hands the reply to RoomManager.applyZoneTables. onPostExecute and onCancelled clear the loading
 * flag for zone types 0 to 3, then report through the callback.
 */
package com.lanveria.entity.halllist;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;

import java.util.TreeMap;

class GameZoneTablesTask extends BackgroundTask {
    final RoomManager roomLoader;
    private final int zoneType;
    private final boolean successOnly;
    private final ServiceCallback callback;
    PhpResponse response = new PhpResponse();
    PhpRequest client = new PhpRequest();

    GameZoneTablesTask(RoomManager roomLoader, int zoneType, boolean successOnly,
                       ServiceCallback callback) {
        super();
        this.roomLoader = roomLoader;
        this.zoneType = zoneType;
        this.successOnly = successOnly;
        this.callback = callback;
    }

    @Override
    public void doInBackground() {
        final TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("ttype", zoneType);
        client.setMode(0);
        client.send(response, "Tables.getGameZoneTables", params, 15000);
        // Only a reply with code 0 is applied. If applying it returns false, the code is rewritten
        // to -2 so that onPostExecute treats it as a failure.
        if (response.code == 0) {
            if (!RoomManager.applyZoneTables(roomLoader, response, zoneType)) {
                response.code = -2;
            }
        }
    }

    @Override
    public void onPostExecute() {
        if (zoneType == 0) {
            roomLoader.loadingZone0 = false;
        } else if (zoneType == 1) {
            roomLoader.loadingZone1 = false;
        } else if (zoneType == 2) {
            roomLoader.loadingZone2 = false;
        } else if (zoneType == 3) {
            roomLoader.loadingZone3 = false;
        }
        // With successOnly set, only code 0 reaches the callback; otherwise every result is
        // dispatched.
        if (!successOnly || response.code == 0) {
            response.dispatch(callback);
        }
    }

    @Override
    public void onCancelled() {
        if (zoneType == 0) {
            roomLoader.loadingZone0 = false;
        } else if (zoneType == 1) {
            roomLoader.loadingZone1 = false;
        } else if (zoneType == 2) {
            roomLoader.loadingZone2 = false;
        } else if (zoneType == 3) {
            roomLoader.loadingZone3 = false;
        }
        // The pending request is aborted, and the callback then gets load with an empty message.
        if (client != null) {
            client.abort();
        }
        callback.load("");
    }
}
