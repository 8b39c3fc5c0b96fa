// A stand-in for the game's PHP API server: the room area's methods (see PhpStub). Every table
// lookup hands out the table stand-in (PhpStub.socketHost/socketPort; the quick start table 1); rewards and
// relief come from the user's money in the stand-in.
package com.lanveria.stub.php;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomMethods {
    /** The quick start's table (the table stand-in also keeps the listed tables and the match tables). */
    static final int TID = 1;

    public static void install(PhpStub stub) {
        // lobby quick start: {tid, ttype, svip, svport} (the sit-and-go lookup is ListsMethods')
        stub.register("Tables.getOneGameZone", c -> table(c.stub, c.getInt("ttype", 0)));
        // a table by id: {result, info: {tid, ttype as a string, svip, svport}}
        stub.register("Tables.getServersInfoByTid", c -> {
            JSONObject info = table(c.stub, 0);
            info.put("tid", c.getInt("tid", TID) > 0 ? c.getInt("tid", TID) : TID);
            info.put("ttype", "0");
            return PhpStub.obj("result", 1, "haspsd", 0, "ownerName", "", "info", info);
        });
        // a big win or loss is recorded; nothing to check
        stub.register("Tables.winAndLoseLimit", c -> PhpStub.obj("result", 1));
        // treasure box: the first ask starts the clock (result 2, seconds left); once the time is up
        // the box pays 500 chips and the next one is due after the period (state "room.boxSeconds",
        // 600 by default)
        stub.register("Members.playReward", c -> {
            PhpStub.User u = c.user;
            if (u == null) {
                return PhpStub.obj("result", 0);
            }
            long now = System.currentTimeMillis() / 1000, period = ((Number) c.stub.state.getOrDefault("room.boxSeconds", 600)).longValue();
            Long due = (Long) u.extra.get("room.boxDue");
            if (due == null || now < due) {
                if (due == null) {
                    due = now + period;
                    u.extra.put("room.boxDue", due);
                }
                return PhpStub.obj("result", 2, "remainTime", due - now);
            }
            u.extra.put("room.boxDue", now + period);
            u.money += 500;
            return PhpStub.obj("result", 1, "money", 500, "ddcard", 0, "nextTime", period);
        });
        // table missions (Missions.getById / Missions.finish): SocialMethods answers them for the table and the daily tasks alike
        // bankrupt relief: one free channel while the money is under 1000
        stub.register("Bankrupt.getSavechannel", c -> PhpStub.obj("result", 1, "data", new JSONArray().put(PhpStub.obj(
                "img", "", "desc", "Free relief chips", "btntitle", "Get", "type", 1, "itemId", 1, "btnType", 1))));
        stub.register("Bankrupt.useSave", c -> {
            PhpStub.User u = c.user;
            if (u == null || u.money >= 1000) {
                return PhpStub.obj("result", 0, "money", u == null ? 0 : u.money, "desc", "Relief is for players under $1000", "tool", "");
            }
            u.money += 2000;
            // the client adds "money" to what it holds: the relief given
            return PhpStub.obj("result", 1, "money", 2000, "desc", "You got $2000 relief", "tool", "");
        });
    }

    private static JSONObject table(PhpStub stub, int ttype) throws Exception {
        return PhpStub.obj("tid", TID, "ttype", ttype, "svip", stub.socketHost, "svport", stub.socketPort);
    }
}
