// A stand-in for the game's PHP API server: the market area's methods (see PhpStub). The goods list,
// server orders, props bought with the paid currency and the payment history, kept per user in
// User.extra ("market.*"); chips are User.money. No order is ever paid here: the store, card, carrier
// and SMS services are outside, so nothing credits chips or coins but a prop bought with coins.
package com.lanveria.stub.php;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketMethods {
    /** The speaker's ddcard id: bought ones are counted in User.speakers, not kept as props. */
    static final int SPEAKER = 20;
    /** Props: ddcard id, name, price in coins, type id, description. */
    static final Object[][] PROPS = {
        { 10, "Lucky charm", 2, 0, "Doubles the experience of your next 10 hands." },
        { 12, "VIP card (7 days)", 20, 6, "<b>VIP</b> for 7 days: a VIP badge and bonus chips every day." },
        { 13, "Rebate card", 10, 3, "Gives back part of the chips you lose today." },
        { 37, "Kick card", 5, 4, "Lets you kick a player out of a table." },
        { 33, "Relief card", 2, 36, "Brings your chips back to 2,000 when you are out of chips." },
        { SPEAKER, "Speaker", 1, 1, "Sends one message to every player online." },
    };
    /** Chip packs and coin packs: product id (attribute 56), store product id (attribute 2), $ price, amount. */
    static final Object[][] CHIP_PACKS = { { 101, 1001, 1.99, 20000L }, { 102, 1002, 4.99, 60000L }, { 103, 1003, 9.99, 130000L } };
    static final Object[][] COIN_PACKS = { { 111, 1011, 0.99, 10L }, { 112, 1012, 4.99, 55L }, { 113, 1013, 9.99, 120L } };

    public static void install(PhpStub stub) {
        stub.register("Goods.getMarketList", c -> PhpStub.obj("version", "1", "tip", "Chips and coins are added once the payment is confirmed.",
                "tabs", PhpStub.arr("Chips", "Props", "Coins", "My account", ""),
                "lists", PhpStub.arr(packs(CHIP_PACKS, 0, "chips"), props(), packs(COIN_PACKS, 1, "coins"))));
        // every purchase starts with a server order; it stays unpaid (no outside payment service here)
        stub.register("Payment.andrCreateOrder", c -> {
            String to = c.getString("requestTo", "");
            stub.state.put("market.lastOrder", c.param); // what the client sent (tests read it)
            if (c.user == null) {
                return PhpStub.obj("result", 0, "data", PhpStub.obj("RET", -1));
            }
            if (to.startsWith("card_create_order")) {
                return PhpStub.obj("result", 1, "data", PhpStub.obj("MSG", "fail"));
            }
            if (to.startsWith("pay_order_telepay")) {
                return PhpStub.obj("result", 1, "data", PhpStub.obj("ErrorCode", 1, "ErrorMsg", "The verification code was not accepted."));
            }
            String order = "O" + c.user.mid + "-" + (orders(c.user).size() + 1);
            orders(c.user).put(order, PhpStub.obj("id", c.getString("id", ""), "ptype", c.getString("ptype", ""), "paid", 0));
            return PhpStub.obj("result", 1, "data", PhpStub.obj("RET", 0, "ORDER", order, "cfmID", order, "ErrorCode", 0));
        });
        // buy props with the paid currency: flag 1 done, -1 not enough coins, 0 unknown prop
        stub.register("Gifts.buyCard", c -> {
            Object[] p = prop(c.getInt("ddcard", 0));
            int num = Math.max(1, c.getInt("num", 1));
            if (c.user == null || p == null) {
                return PhpStub.obj("result", 0, "flag", 0, "ddcard", c.getInt("ddcard", 0));
            }
            long cost = (Integer) p[2] * (long) num;
            if (coins(c.user) < cost) {
                return PhpStub.obj("result", 1, "flag", -1, "ddcard", p[0]);
            }
            c.user.extra.put("market.coins", coins(c.user) - cost);
            Map<Integer, Integer> owned = owned(c.user, "market.unused");
            if ((Integer) p[0] == SPEAKER) {
                c.user.speakers += num;
            } else {
                owned.put((Integer) p[0], owned.getOrDefault(p[0], 0) + num);
            }
            history(c.user).put(PhpStub.arr(p[0], p[1], num, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()), cost, "", "0", "2"));
            return PhpStub.obj("result", 1, "flag", 1, "ddcard", p[0], "num", num);
        });
        // type 1: props in use, type 0: unused props (rows read by position, 15 entries)
        stub.register("Gifts.getUserPropList", c -> {
            JSONArray list = new JSONArray();
            if (c.user != null) {
                boolean used = c.getInt("type", 0) == 1;
                for (Map.Entry<Integer, Integer> e : owned(c.user, used ? "market.used" : "market.unused").entrySet()) {
                    Object[] p = prop(e.getKey());
                    String count = String.valueOf(e.getValue());
                    list.put(PhpStub.arr(p[0], p[1], "", p[4], count, p[2], "1", "", "", "", count, "", count, "", ""));
                }
            }
            return PhpStub.obj("result", 1, "list", list);
        });
        stub.register("Gifts.useProperty", c -> {
            int id = c.getInt("ddcard", 0);
            Map<Integer, Integer> unused = c.user == null ? null : owned(c.user, "market.unused");
            if (unused == null || unused.getOrDefault(id, 0) < 1) {
                return PhpStub.obj("result", 0, "desc", "You do not have this prop.");
            }
            unused.put(id, unused.get(id) - 1);
            if (unused.get(id) == 0) {
                unused.remove(id);
            }
            Map<Integer, Integer> used = owned(c.user, "market.used");
            used.put(id, used.getOrDefault(id, 0) + 1);
            if (id == 33 && c.user.money < 2000) {
                c.user.money = 2000;
            }
            return PhpStub.obj("result", 1, "mmoney", c.user.money, "ddcard", id, "desc", prop(id)[1] + " is now in use.");
        });
        // a speaker message: takes one speaker (-2 when none is left) and hands the text to the message server
        stub.register("Gifts.sendSpeaker", c -> {
            JSONObject msg = c.param.optJSONObject("msg");
            if (c.user == null || msg == null || msg.optString("message").length() == 0) {
                return PhpStub.obj("result", -3, "count", c.user == null ? 0 : c.user.speakers);
            }
            if (c.user.speakers < 1) {
                return PhpStub.obj("result", -2, "count", 0);
            }
            c.user.speakers--;
            if (c.stub.msg != null) {
                c.stub.msg.speak(msg.optString("name", c.user.nick) + ": " + msg.optString("message"));
            }
            return PhpStub.obj("result", 1, "count", c.user.speakers);
        });
        stub.register("Payment.getUserPayment", c -> PhpStub.obj("result", "1", "list", c.user == null ? new JSONArray() : history(c.user)));
    }

    static JSONArray packs(Object[][] packs, int type, String unit) throws Exception {
        JSONArray a = new JSONArray();
        for (Object[] p : packs) {
            a.put(PhpStub.obj("id", p[0], "name", String.format("%,d %s", p[3], unit), "price", p[2], "coins", p[3], "type", type,
                    "image", "", "attributes", PhpStub.obj("56", p[0], "2", p[1])));
        }
        return a;
    }

    static JSONArray props() throws Exception {
        JSONArray a = new JSONArray();
        for (Object[] p : PROPS) {
            a.put(PhpStub.obj("id", p[0], "name", p[1], "price", p[2], "typeId", p[3], "type", 2, "desc", p[4], "icon", "", "image", ""));
        }
        return a;
    }

    static Object[] prop(int id) {
        for (Object[] p : PROPS) {
            if ((Integer) p[0] == id) {
                return p;
            }
        }
        return null;
    }

    /** The user's paid currency ("market.coins"). */
    static long coins(PhpStub.User u) {
        return ((Number) u.extra.getOrDefault("market.coins", 0L)).longValue();
    }

    @SuppressWarnings("unchecked")
    static Map<Integer, Integer> owned(PhpStub.User u, String key) {
        return (Map<Integer, Integer>) u.extra.computeIfAbsent(key, k -> new LinkedHashMap<Integer, Integer>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> orders(PhpStub.User u) {
        return (Map<String, JSONObject>) u.extra.computeIfAbsent("market.orders", k -> new LinkedHashMap<String, JSONObject>());
    }

    static JSONArray history(PhpStub.User u) {
        return (JSONArray) u.extra.computeIfAbsent("market.history", k -> new JSONArray());
    }
}
