// A stand-in for the game's PHP API server: the lists area's methods (see PhpStub): the hall's room
// lists (Tables.getGameZoneTables as JSON and as protobuf, Tables.getFlags), the sit-and-go list
// (Tables.getMatchZoneTables, Tables.getTablesInfo, Tables.getSngtablesInfo, Tables.getOneGameZoneSng)
// and the tournament points exchange (Reputation.getInfo, Reputation.reward).
package com.lanveria.stub.php;

import com.lanveria.protobuf.GetGameZoneTables.getGameZoneTablesRequest;
import com.lanveria.protobuf.GetGameZoneTables.getGameZoneTablesResponse;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListsMethods {
    /** Version of the hot-tag flags; a client that sends it gets no flag list back. */
    static final String FLAG_VER = "1";
    /** Tournament points a new user starts with. */
    static final int START_POINTS = 300;

    /** One cash table of a zone (0 newbie .. 3 senior); ttype 6 marks a quick table. */
    static class Table {
        int tid, blindmin, players, maxplayers, haspsd, vip, ttype;
        long buymin, buymax;
        String name;
    }

    /** The tables of a zone: six per zone, blinds growing with the zone. */
    static List<Table> tables(int zone) {
        int[] base = { 5, 50, 500, 5000 };
        List<Table> list = new ArrayList<Table>();
        for (int i = 0; i < 6; i++) {
            Table t = new Table();
            t.tid = (zone + 1) * 1000 + i + 1;
            t.name = "Table " + t.tid;
            t.blindmin = base[Math.max(0, Math.min(3, zone))] * (i / 2 + 1);
            t.buymin = t.blindmin * 20L;
            t.buymax = t.blindmin * 200L;
            t.maxplayers = i % 2 == 0 ? 9 : 5;
            t.players = i % t.maxplayers;
            t.ttype = i == 4 ? 6 : 0;
            t.haspsd = i == 5 ? 1 : 0;
            t.vip = i == 5 ? 1 : 0;
            list.add(t);
        }
        return list;
    }

    /** The listed cash table of this id: {seats, small blind, big blind, min buy-in, max buy-in}, or null. */
    static long[] listed(int tid) {
        for (Table t : tid >= 1000 && tid < 5000 ? tables(tid / 1000 - 1) : new ArrayList<Table>()) {
            if (t.tid == tid) {
                return new long[] { t.maxplayers, t.blindmin, t.blindmin * 2L, t.buymin, t.buymax };
            }
        }
        return null;
    }

    /** Sit-and-go tables: [tid, entry fee, seats, state (1 playing), players]. */
    static final int[][] SNG = { { 501, 1000, 9, 0, 3 }, { 502, 5000, 6, 0, 0 }, { 503, 20000, 9, 1, 9 },
            { 504, 1000, 6, 0, 5 } };

    static int points(PhpStub.User u) {
        return u == null ? 0 : (Integer) u.extra.getOrDefault("lists.points", START_POINTS);
    }

    static byte[] png(int argb) throws Exception {
        BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 24; x++) {
            for (int y = 0; y < 24; y++) {
                img.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String fileUrl(PhpStub stub, String path) {
        return "http://127.0.0.1:" + stub.port() + path;
    }

    public static void install(PhpStub stub) {
        try {
            stub.serveFile("/img/hot_tag.png", png(0xFFE53935));
            stub.serveFile("/img/gift_chips.png", png(0xFFFFC107));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        stub.register("Tables.getGameZoneTables", c -> {
            if (c.body != null) {
                int zone = getGameZoneTablesRequest.parseFrom(c.body).getParam().getTtype();
                getGameZoneTablesResponse.Builder b = getGameZoneTablesResponse.newBuilder().setResult(1);
                for (Table t : tables(zone)) {
                    b.addTables(getGameZoneTablesResponse.table.newBuilder().setTid(t.tid).setName(t.name)
                            .setBlindmin(t.blindmin).setBuymin(t.buymin).setBuymax(t.buymax).setPlayers(t.players)
                            .setMaxplayers(t.maxplayers).setHaspsd(t.haspsd).setVip(t.vip).setTtype(t.ttype));
                }
                return b.build().toByteArray();
            }
            JSONArray list = new JSONArray();
            for (Table t : tables(c.getInt("ttype", 0))) {
                list.put(PhpStub.obj("tid", t.tid, "name", t.name, "blindmin", t.blindmin, "buymin", t.buymin,
                        "buymax", t.buymax, "players", t.players, "maxplayers", t.maxplayers, "haspsd", t.haspsd,
                        "vip", t.vip, "ttype", t.ttype));
            }
            return PhpStub.obj("tables", list);
        });

        // The first table of each zone is "hot".
        stub.register("Tables.getFlags", c -> {
            if (FLAG_VER.equals(c.getString("ver", "0"))) {
                return PhpStub.obj("ver", FLAG_VER);
            }
            return PhpStub.obj("ver", FLAG_VER, "flags", PhpStub.arr(PhpStub.obj("icon",
                    fileUrl(c.stub, "/img/hot_tag.png"), "tids", PhpStub.arr(1001, 2001, 3001, 4001))));
        });

        stub.register("Tables.getMatchZoneTables", c -> {
            JSONArray list = new JSONArray();
            for (int[] t : SNG) {
                list.put(PhpStub.arr(t[0], t[1], t[2], t[3]));
            }
            return PhpStub.obj("list", list);
        });

        // Rows in the order of the asked ids: [tid, fee, seats, small blind, big blind, name, seats,
        // min buy-in, max buy-in, players, .., min money (15), max money (16)].
        stub.register("Tables.getTablesInfo", c -> {
            JSONArray rows = new JSONArray();
            for (String id : c.getString("tableIds", "").split(",")) {
                for (int[] t : SNG) {
                    if (String.valueOf(t[0]).equals(id.trim())) {
                        rows.put(PhpStub.arr(t[0], t[1], t[2], t[1] / 100, t[1] / 50, "Sit and go " + t[0], t[2], 1500, 1500,
                                t[4], 0, 0, 0, 0, 0, t[1], t[1] * 100));
                    }
                }
            }
            return PhpStub.obj("aTables", rows);
        });

        stub.register("Tables.getSngtablesInfo", c -> PhpStub.obj("sngtablesType", PhpStub.arr(1000, 5000, 20000)));

        stub.register("Tables.getOneGameZoneSng", c -> {
            int fee = c.getInt("tablemoney", 0);
            int tid = SNG[0][0];
            for (int[] t : SNG) {
                if (t[1] == fee && t[3] == 0) {
                    tid = t[0];
                    break;
                }
            }
            return PhpStub.obj("tid", tid, "ttype", 4, "svip", c.stub.socketHost, "svport", c.stub.socketPort);
        });

        // gifts: [id, cost in points, title, type (0 chips, icon url in the last field; 1 a parcel,
        // asks for contact details), stock, description].
        stub.register("Reputation.getInfo", c -> PhpStub.obj("info", PhpStub.obj(
                "desc", "Win tournaments to earn points, then exchange them for prizes.",
                "reputation", points(c.user),
                "notice", "",
                "gifts", PhpStub.arr(
                        PhpStub.arr(1, 100, "5,000 chips", 0, 99, fileUrl(c.stub, "/img/gift_chips.png")),
                        PhpStub.arr(2, 1000, "Gift box", 1, 10, "")),
                "config", PhpStub.obj("interval", PhpStub.arr(1000, 10000, 100000),
                        "base", PhpStub.arr(10000, 1000, 100), "multiple", PhpStub.arr(1, 2, 5)))));

        stub.register("Reputation.reward", c -> {
            int gift = c.getInt("giftid", 0);
            int cost = gift == 1 ? 100 : gift == 2 ? 1000 : -1;
            if (c.user == null) {
                return PhpStub.obj("result", 0, "desc", "Please sign in first.");
            }
            if (cost < 0) {
                return PhpStub.obj("result", 0, "desc", "No such prize.");
            }
            if (points(c.user) < cost) {
                return PhpStub.obj("result", 0, "desc", "Not enough points.");
            }
            c.user.extra.put("lists.points", points(c.user) - cost);
            if (gift == 1) {
                c.user.money += 5000;
            }
            return PhpStub.obj("result", 1, "desc", "Exchanged!");
        });
    }
}
