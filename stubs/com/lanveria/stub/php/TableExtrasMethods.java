// A stand-in for the game's PHP API server: the table extras (hand-card bet config and record,
// interactive props). See PhpStub.
package com.lanveria.stub.php;

import org.json.JSONArray;
import org.json.JSONObject;

public class TableExtrasMethods {
    /** Interactive props each new user holds. */
    static final int PROPS = 5;

    /** The props and cards the user holds, by id (as PhpStub.userJson hands them out): those bought and unused, and 64, the props to throw. */
    static JSONObject props(PhpStub.User u) throws Exception {
        JSONObject held = new JSONObject();
        for (java.util.Map.Entry<Integer, Integer> e : MarketMethods.owned(u, "market.unused").entrySet()) {
            held.put(String.valueOf(e.getKey()), e.getValue());
        }
        Integer left = (Integer) u.extra.get("extras.props");
        return held.put("64", left == null ? PROPS : left);
    }

    public static void install(PhpStub stub) {
        // the hand-card bet: seven hand types with their payout multiple, four stakes and the
        // last three winners
        stub.register("Act.getBuyHancard", c -> {
            long sb = Math.max(1, c.getLong("smallBlind", 10));
            String[] names = { "Pair", "Suited", "Connectors", "Suited connectors", "Pair of aces", "A-K suited", "A-A red" };
            int[] muls = { 5, 3, 4, 10, 100, 200, 500 };
            JSONObject types = new JSONObject();
            for (int i = 0; i < 7; i++) {
                types.put(String.valueOf(i + 1), PhpStub.obj("name", names[i], "nul", String.valueOf(muls[i])));
            }
            JSONArray logs = new JSONArray();
            for (String n : new String[] { "Alice", "Bob", "Carol" }) {
                logs.put(PhpStub.obj("name", "Pair", "win", 5 * sb, "mnick", n));
            }
            return PhpStub.obj("buyinType", types, "buyinMoney", PhpStub.arr(sb, 2 * sb, 5 * sb, 10 * sb),
                    "buyinMul", PhpStub.arr(1, 2, 5, 10), "WinLog", logs);
        });
        // the user's hand-card bets: cards as suit<<8|rank
        stub.register("Act.getHancardList", c -> {
            Object list = c.user == null ? null : c.user.extra.get("extras.hancards");
            return list != null ? list : PhpStub.arr(PhpStub.obj("cardValue", PhpStub.arr(0x10e, 0x20e), "buy", "10", "win", "1000"));
        });
        // an interactive prop is used: one fewer left
        stub.register("Gifts.useInterProp", c -> {
            if (c.user == null) {
                return PhpStub.obj("result", 0);
            }
            Integer left = (Integer) c.user.extra.get("extras.props");
            int n = left == null ? PROPS : left;
            if (n <= 0) {
                return PhpStub.obj("result", 0, "iCount", 0);
            }
            c.user.extra.put("extras.props", n - 1);
            c.user.extra.put("extras.lastProp", c.param.toString());
            return PhpStub.obj("result", 1, "iCount", n - 1);
        });
    }
}
