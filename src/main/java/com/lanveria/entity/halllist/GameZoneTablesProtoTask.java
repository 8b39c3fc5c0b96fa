/*
 * Background task that fetches the tables of one zone type as a protobuf message and applies them
 * to the RoomManager, then applies room flags. doInBackground sends the request, parses the reply
 * and keeps the result code from RoomManager.applyZoneResponse. It then either fetches fresh flags
 * or reuses the cached flag string. onPostExecute and onCancelled clear the RoomManager loading
 * flag for zone types 0 to 3 before reporting to the callback.
 */
package com.lanveria.entity.halllist;

import com.lanveria.ServiceCallback;
import com.lanveria.common.BackgroundTask;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.Logger;
import com.lanveria.common.utils.PrefsCache;
import com.lanveria.php.PhpRequest;
import com.lanveria.php.PhpResponse;
import com.lanveria.php.PhpSession;
import com.lanveria.protobuf.GetGameZoneTables.getGameZoneTablesRequest;
import com.lanveria.protobuf.GetGameZoneTables.getGameZoneTablesResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.TreeMap;

class GameZoneTablesProtoTask extends BackgroundTask {
    final RoomManager roomLoader;
    private final int zoneType;
    private final boolean successOnly;
    private final ServiceCallback callback;
    /**
     * Outcome read by onPostExecute: -3 for an empty or unparsable reply, otherwise the value
     * returned by RoomManager.applyZoneResponse, where 0 means success.
     */
    int resultCode;
    PhpRequest client = new PhpRequest();
    PhpResponse response = new PhpResponse();

    GameZoneTablesProtoTask(RoomManager roomLoader, int zoneType, boolean successOnly,
                            ServiceCallback callback) {
        super();
        this.roomLoader = roomLoader;
        this.zoneType = zoneType;
        this.successOnly = successOnly;
        this.callback = callback;
    }

    /**
     * Used only for the Tables.getFlags call; onCancelled aborts client but not this one.
     */
    PhpRequest flagsClient = new PhpRequest();

    @Override
    public void doInBackground() {
        final TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("ttype", zoneType);
        client.setMode(0);
        getGameZoneTablesRequest.Builder requestBuilder = getGameZoneTablesRequest
                .newBuilder();
        // The params map is used only to build the header, and the zone type is also set again in
        // the protobuf parameter.
        requestBuilder.setHeader(PhpSession.getInstance().buildHeader(params, "Tables.getGameZoneTables"));
        getGameZoneTablesRequest.parameter.Builder p = getGameZoneTablesRequest.parameter.newBuilder();
        p.setTtype(zoneType);
        requestBuilder.setParam(p.build());
        byte data[] = client.sendProtobuf(requestBuilder.build(), "Tables.getGameZoneTables", 15000, false);
        // A null or empty reply sets -3 and skips both the table update and the flag step.
        if (data == null || data.length <= 0) {
            resultCode = -3;
            return;
        }
        getGameZoneTablesResponse response;
        try {
            response = getGameZoneTablesResponse.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            resultCode = -3;
            return;
        }
        if (LanveriaApp.getInstance().isDebugMode()) {
            Logger.d("DEBUG", response.toString());
        }
        resultCode = RoomManager.applyZoneResponse(roomLoader, response, zoneType);

        String flagVer = PrefsCache.getString("room_flag_ver", "0");
        String oldFlagData = PrefsCache.getString("room_flag_data", "");
        // Flags are fetched from the server when no version is cached, when the cached data is
        // empty, or when auto refresh is on. Otherwise the cached string is applied with false as
        // the last argument.
        if (flagVer.equals("0") || oldFlagData.equals("") || HallListActivity.autoRefreshEnabled) {
            // The map is cleared so that ttype is dropped and the flags request carries only the
            // cached version.
            params.clear();
            params.put("ver", flagVer);
            flagsClient.setMode(0);
            flagsClient.send(this.response, "Tables.getFlags", params, 15000);
            RoomManager.applyRoomFlags(roomLoader, this.response.json, true);
        } else {
            RoomManager.applyRoomFlags(roomLoader, oldFlagData, false);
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
        // With successOnly set, failures stay silent; otherwise result 0 calls reset and any other
        // code calls save.
        if (!successOnly || resultCode == 0) {
            if (resultCode == 0) {
                callback.reset();
            } else {
                callback.save();
            }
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
        if (client != null) {
            client.abort();
        }
        callback.load("");
    }
}
