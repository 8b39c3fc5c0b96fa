// A stand-in for the game's PHP API server: the social area's methods (see PhpStub). Friends, gifts,
// invitations, leaderboards, medals, events and daily missions, answered from the stand-in's own users
// and per-user state in User.extra, so that a claim, a gift or a delete changes the next answer.
package com.lanveria.stub.php;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialMethods {
    /** Chips in one gift, and chips per invited friend. */
    static final int GIFT_MONEY = 500;
    static final int INVITE_MONEY = 100;
    /** Events of Act.getNowAct: id, title, type (0 reward, 1 lottery wheel, 2 questionnaire); "mianfei" lists partner games. */
    static final Object[][] ACTS = { { "1", "Daily bonus", 0 }, { "2", "Lucky wheel", 1 }, { "3", "Survey", 2 }, { "mianfei", "Free games", 0 },
            { "4", "Points prize", 0 } };
    /** The event whose prize is points: it pays no chips; the client asks for the winner's details. */
    static final String POINTS_ACT = "4";
    /** Spins of the lottery wheel a player gets. */
    static final int SPINS = 3;
    /** Daily missions: mission id, name, reward chips; DailyLogin is claimable at once, PlayHands after HANDS hands. */
    static final Object[][] MISSIONS = { { "DailyLogin", "Log in today", "500" }, { "PlayHands", "Play 5 hands", "1000" } };
    private static int nextGiftId = 1;
    /** The medal data file: 3 hand (type 3), 2 chip (type 1) and the 3 title medals (78, 79, 84). */
    static final String MEDAL_XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?><medals>"
            + medal(1, 3, "Full House", "Win with a full house") + medal(2, 3, "Four of a Kind", "Win with four of a kind")
            + medal(3, 3, "Royal Flush", "Win with a royal flush") + medal(10, 1, "Rich", "Own 100,000 chips")
            + medal(11, 1, "Millionaire", "Own 1,000,000 chips") + medal(78, 2, "Newcomer", "Sign up")
            + medal(79, 2, "Regular", "Play for a week") + medal(84, 2, "Veteran", "Play for a year") + "</medals>";

    public static void install(PhpStub stub) {
        // friends: ids, then their fields through Misc.getUserField (see userFields)
        stub.register("Members.getFriendList", c -> PhpStub.obj("list", new JSONArray(friends(c.stub, c.user))));
        stub.register("Members.addFriend", c -> {
            long to = c.getLong("ftoid", 0);
            if (c.user == null || c.stub.user(to) == null) {
                return PhpStub.obj("result", "0");
            }
            List<Long> list = friends(c.stub, c.user);
            if (!list.contains(to)) {
                list.add(to);
            }
            return PhpStub.obj("result", "1");
        });
        stub.register("Members.deleteFriend", c -> {
            if (c.user != null) {
                friends(c.stub, c.user).remove(Long.valueOf(c.getLong("ftoid", 0)));
            }
            return PhpStub.obj("result", 1);
        });
        stub.register("Members.friendRequest", c -> PhpStub.obj("result", 1));
        // following a friend to the table: Tables.getServersInfoByTid is RoomMethods' (the table stand-in)

        // gifts: one a day to each friend; the receiver claims it (Presents.get) or deletes it
        stub.register("Presents.receivable", c -> PhpStub.obj("receivable",
                c.user != null && sentTo(c.user).contains(c.getLong("to", 0)) ? 0 : 1));
        stub.register("Presents.post", c -> {
            PhpStub.User to = c.stub.user(c.getLong("to", 0));
            if (c.user == null || to == null || sentTo(c.user).contains(to.mid)) {
                return PhpStub.obj("errno", -1);
            }
            sentTo(c.user).add(to.mid);
            Map<String, Object> gift = new HashMap<String, Object>();
            gift.put("id", "g" + nextGiftId++);
            gift.put("from", c.user.mid);
            gift.put("fromNick", c.user.nick);
            gift.put("fromIcon", c.user.icon);
            gift.put("money", GIFT_MONEY);
            gift.put("time", System.currentTimeMillis() / 1000);
            gift.put("receivable", sentTo(to).contains(c.user.mid) ? 0 : 1);
            gift.put("isReply", 0);
            gifts(to).add(gift);
            return PhpStub.obj("errno", 0);
        });
        stub.register("Presents.lists", c -> {
            JSONArray lists = new JSONArray();
            if (c.user != null) {
                for (Map<String, Object> gift : gifts(c.user)) {
                    lists.put(new JSONObject(gift));
                }
            }
            return PhpStub.obj("errno", 0, "lists", lists);
        });
        stub.register("Presents.get", c -> {
            Map<String, Object> gift = c.user == null ? null : gift(c.user, c.getString("id", ""));
            if (gift == null) {
                return PhpStub.obj("errno", -301, "money", 0);
            }
            gifts(c.user).remove(gift);
            c.user.money += GIFT_MONEY;
            return PhpStub.obj("errno", 0, "money", GIFT_MONEY);
        });
        stub.register("Presents.del", c -> {
            Map<String, Object> gift = c.user == null ? null : gift(c.user, c.getString("id", ""));
            if (gift != null) {
                gifts(c.user).remove(gift);
            }
            return PhpStub.obj("errno", 0);
        });

        // invitations
        stub.register("Invite.getConfig", c -> {
            JSONObject conf = PhpStub.obj("num", "10", "money", String.valueOf(INVITE_MONEY),
                    "content", "Come and play cards with me!", "url", "http://127.0.0.1/invite");
            return PhpStub.obj("config", PhpStub.obj("text", conf, "platform", conf));
        });
        stub.register("Invite.sendInvite", c -> {
            int count = Math.max(c.getInt("count", 0), 0);
            if (c.user != null) {
                c.user.money += (long) count * INVITE_MONEY;
            }
            return PhpStub.obj("money", String.valueOf(count * INVITE_MONEY));
        });

        // leaderboards: 1 chips, 2 big winner (chips won today), 3 king (hands won); friends or everyone
        stub.register("Topboard.getSummary", c -> {
            JSONObject ret = new JSONObject();
            for (int type = 1; type <= 3; type++) {
                List<PhpStub.User> all = board(c.stub, c.user, type, false);
                List<PhpStub.User> frd = board(c.stub, c.user, type, true);
                ret.put("top" + type, PhpStub.obj("ico", all.isEmpty() ? "" : all.get(0).icon,
                        "all", all.indexOf(c.user) + 1, "frd", frd.indexOf(c.user) + 1));
            }
            return ret;
        });
        stub.register("Topboard.get", c -> {
            int type = c.getInt("type1", 1);
            List<PhpStub.User> board = board(c.stub, c.user, type, c.getInt("type3", 1) == 2);
            JSONArray list = new JSONArray();
            for (int i = 0; i < board.size() && i < 100; i++) {
                list.put(PhpStub.arr(board.get(i).mid, score(board.get(i), type), i + 1, 0));
            }
            int rank = board.indexOf(c.user) + 1;
            return PhpStub.obj("my", PhpStub.arr(c.user == null ? 0 : c.user.mid, c.user == null ? 0 : score(c.user, type), rank, 0),
                    "max", Math.min(board.size(), 100), "list", list, "more", new JSONArray());
        });

        // medals: the data file (gzipped XML, read into DataStore), the owned ids, earning one
        stub.serveFile("/data/medal_zh.new.gz", gzip(MEDAL_XML));
        stub.register("Members.getMedal", c -> {
            JSONArray ret = new JSONArray();
            if (c.user != null) {
                for (Integer id : medals(c.user)) {
                    ret.put(PhpStub.obj("mdid", id));
                }
            }
            return ret;
        });
        stub.register("Members.earnMedal", c -> {
            int id = c.getInt("mdid", 0);
            if (c.user != null && !medals(c.user).contains(id)) {
                medals(c.user).add(id);
            }
            return PhpStub.obj("result", 1);
        });

        // events
        stub.register("Act.getNowAct", c -> {
            // listed last first: the client orders the tabs by rank
            JSONArray list = new JSONArray();
            for (int i = ACTS.length - 1; i >= 0; i--) {
                list.put(PhpStub.obj("actID", ACTS[i][0], "title", ACTS[i][1], "desc", ACTS[i][1] + " for every player",
                        "startTime", "2024-01-01", "endTime", "2030-12-31", "type", ACTS[i][2], "rank", i + 1));
            }
            return PhpStub.obj("actID", ACTS[0][0], "list", list);
        });
        stub.register("Act.getAward", c -> award(c, c.getString("actID", "1"), c.getInt("isGetAward", 0) == 1));
        stub.register("Act.saveAnswer", c -> {
            // the answers are saved; the client then claims the reward with Act.getAward
            if (c.user != null) {
                c.user.extra.put("social.answered." + c.getString("actID", ""), c.param.optJSONObject("answer"));
            }
            JSONObject ret = award(c, c.getString("actID", "3"), false);
            ret.put("result", 1);
            return ret;
        });
        stub.register("Act.saveUserInfo", c -> {
            if (c.user != null) {
                c.user.extra.put("social.userInfo", c.param.toString());
            }
            return PhpStub.obj("dec", "Your details were saved");
        });
        // the cross-promotion server (PromoApi: its calls carry "type" and no method): 1 the partner
        // games (flag 0 play, 1 claimable, 2 claimed); the claim itself is the PHP method Act.promoAward
        stub.register("", c -> {
            if (!"1".equals(c.api.optString("type"))) {
                return PhpStub.obj("res", 0).toString();
            }
            boolean claimed = c.stub.state.containsKey("social.promoClaimed");
            return PhpStub.obj("list", PhpStub.arr(
                    PhpStub.obj("actid", "7", "appid", "1", "to_appid", "2", "appname", "Mahjong Party", "flag", 0, "icon", "",
                            "money", 300, "actdec", "Play Mahjong Party once", "down_url", "", "run_url", "com.example.mahjong#"),
                    PhpStub.obj("actid", "8", "appid", "1", "to_appid", "3", "appname", "Slots Night", "flag", claimed ? 2 : 1,
                            "icon", "", "money", 500, "actdec", "Reach level 3 in Slots Night", "down_url", "", "run_url", ""))).toString();
        });
        stub.register("Act.promoAward", c -> {
            if (c.user == null || c.stub.state.put("social.promoClaimed", c.user.mid) != null) {
                return PhpStub.obj("money", 0);
            }
            c.user.money += 500;
            return PhpStub.obj("money", 500);
        });

        // daily missions (the daily-tasks screen sends "filter", the table's BoxTaskPopup "roomTask": one answer
        // carries the fields of both parsers) and the daily chips
        stub.register("Missions.getById", c -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < MISSIONS.length; i++) {
                String id = (String) MISSIONS[i][0];
                String status = missionStatus(c.user, id);
                list.put(PhpStub.obj("name", MISSIONS[i][1], "status", status, "mission", id, "desc", MISSIONS[i][1],
                        "reward", MISSIONS[i][2], "props", "", "icon", "", "sortOrder", String.valueOf(i),
                        "progress", ("0".equals(status) ? Math.min(c.user == null ? 0 : c.user.hands, HANDS) : HANDS) + "/" + HANDS));
            }
            return PhpStub.obj("missions", list);
        });
        stub.register("Missions.finish", c -> {
            String id = c.getString("mission", "");
            for (Object[] m : MISSIONS) {
                if (m[0].equals(id) && c.user != null && "1".equals(missionStatus(c.user, id))) {
                    c.user.extra.put("social.mission." + id, "2");
                    c.user.money += Long.parseLong((String) m[2]);
                    return PhpStub.obj("errno", 0, "reward", m[2]);
                }
            }
            return PhpStub.obj("errno", 1, "reward", "");
        });
        stub.register("Members.setMoney", c -> {
            if (c.user == null || Boolean.TRUE.equals(c.user.extra.get("social.dailyMoney"))) {
                return PhpStub.obj("result", 0);
            }
            c.user.extra.put("social.dailyMoney", Boolean.TRUE);
            c.user.money += 1000;
            return PhpStub.obj("result", 1, "mmoney", c.user.money, "money", 1000);
        });
    }

    static String medal(int id, int type, String name, String desc) {
        return "<medal mdid=\"" + id + "\" mdsid=\"" + id + "\" mdtype=\"" + type + "\" mdcount=\"1\" mdlimit1=\"1\" mdlevel=\"1\""
                + " mdname=\"" + name + "\" mdquality=\"1\" mddesc=\"" + desc + "\"/>";
    }

    static byte[] gzip(String text) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            java.util.zip.GZIPOutputStream gz = new java.util.zip.GZIPOutputStream(bytes);
            gz.write(text.getBytes("UTF-8"));
            gz.close();
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Misc.getUserField for other players (param "uid", one id or an array), to be answered by the
     * Misc.getUserField handler when uid is present: an array gives {"<uid>": fields}, one id the
     * fields themselves.
     */
    public static Object userFields(PhpStub.Call c) throws Exception {
        JSONArray ids = c.param.optJSONArray("uid");
        if (ids == null) {
            return fields(c.stub.user(c.getLong("uid", 0)));
        }
        JSONObject ret = new JSONObject();
        for (int i = 0; i < ids.length(); i++) {
            ret.put(String.valueOf(ids.optLong(i)), fields(c.stub.user(ids.optLong(i))));
        }
        return ret;
    }

    static JSONObject fields(PhpStub.User u) throws Exception {
        if (u == null) {
            return PhpStub.obj("mid", 0, "mnick", "", "mmoney", 0, "mtstatus", 0, "gameCount", 0, "micon", "",
                    "mvip", 0, "mgender", 0, "userSkillExp", 0, "mlocation", "", "tid", 0);
        }
        Object tid = u.extra.get("tid");
        int table = tid instanceof Integer ? (Integer) tid : 0;
        return PhpStub.obj("mid", u.mid, "mnick", u.nick, "mmoney", u.money, "mtstatus", table > 0 ? 1 : 0,
                "gameCount", u.wins + u.losses,
                "micon", u.icon, "mvip", u.vip, "mgender", u.sex, "userSkillExp", u.exp,
                "mlocation", u.city, "tid", table);
    }

    /** The user's friends; until one is added or deleted, every other player. */
    @SuppressWarnings("unchecked")
    static List<Long> friends(PhpStub stub, PhpStub.User u) {
        if (u == null) {
            return new ArrayList<Long>();
        }
        List<Long> list = (List<Long>) u.extra.get("social.friends");
        if (list == null) {
            list = new ArrayList<Long>();
            for (PhpStub.User other : stub.users()) {
                if (other.mid != u.mid) {
                    list.add(other.mid);
                }
            }
            u.extra.put("social.friends", list);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static Set<Long> sentTo(PhpStub.User u) {
        return (Set<Long>) u.extra.computeIfAbsent("social.sentTo", k -> new HashSet<Long>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> gifts(PhpStub.User u) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent("social.gifts", k -> new ArrayList<Map<String, Object>>());
    }

    static Map<String, Object> gift(PhpStub.User u, String id) {
        for (Map<String, Object> gift : gifts(u)) {
            if (id.equals(gift.get("id"))) {
                return gift;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Integer> medals(PhpStub.User u) {
        return (List<Integer>) u.extra.computeIfAbsent("social.medals", k -> new ArrayList<Integer>());
    }

    static long score(PhpStub.User u, int type) {
        if (type == 2) {
            return (Long) u.extra.getOrDefault("social.wonToday", 0L);
        }
        if (type == 3) {
            return u.wins;
        }
        return u.money;
    }

    /** Players by score, highest first; friendsOnly keeps the user and the user's friends. */
    static List<PhpStub.User> board(PhpStub stub, PhpStub.User me, final int type, boolean friendsOnly) {
        List<PhpStub.User> list = new ArrayList<PhpStub.User>();
        List<Long> friends = friends(stub, me);
        for (PhpStub.User u : stub.users()) {
            if (!friendsOnly || u == me || friends.contains(u.mid)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Long.compare(score(b, type), score(a, type)));
        return list;
    }

    /** PlayHands is done (claimable) once the player has played this many hands at the table stand-in. */
    static final int HANDS = 5;

    static String missionStatus(PhpStub.User u, String id) {
        Object s = u == null ? null : u.extra.get("social.mission." + id);
        return s != null ? (String) s
                : ("DailyLogin".equals(id) || "PlayHands".equals(id) && u != null && u.hands >= HANDS ? "1" : "0");
    }

    /**
     * Reward state of one event (canGet 0 nothing yet, 1 claimable, 2 claimed) and, when claim is
     * true, the claim: 1000 chips for the bonus, a wheel slot (0-7, slot n pays (n+1)*100) while
     * spins are left, 2000 chips for an answered survey. A state set for the user ("social.canGet.<id>")
     * wins over the computed one.
     */
    static JSONObject award(PhpStub.Call c, String actId, boolean claim) throws Exception {
        PhpStub.User u = c.user;
        int type = 0;
        for (Object[] act : ACTS) {
            if (act[0].equals(actId)) {
                type = (Integer) act[2];
            }
        }
        String key = "social.act." + actId;
        int used = u == null ? 0 : (Integer) u.extra.getOrDefault(key, 0);
        boolean answered = u != null && u.extra.get("social.answered." + actId) != null;
        Object set = u == null ? null : u.extra.get("social.canGet." + actId);
        int canGet = set != null ? (Integer) set : type == 1 ? (used < SPINS ? 1 : 2) : (used > 0 ? 2 : 1);
        JSONObject ret = PhpStub.obj("canGet", canGet, "msg", "", "icon", "", "money", 0, "store", 0, "integral", 0,
                "tips", type == 1 ? (SPINS - used) + " spins left" : "");
        if (type == 2) {
            ret.put("questions", PhpStub.obj("q1", "How often do you play?|Every day|Every week",
                    "q2", "Which game do you like best?|Cash tables|Tournaments|Sit and go|Other"));
        }
        if (claim && u != null && canGet == 1 && (type != 2 || answered)) {
            // the points prize pays no chips; the client asks for the winner's details (integral 1 ->
            // Act.saveUserInfo)
            boolean credit = POINTS_ACT.equals(actId);
            long money = credit ? 0 : type == 0 ? 1000 : type == 2 ? 2000 : 0;
            if (type == 1) {
                int prize = (used * 3 + 1) % 8;
                money = (prize + 1) * 100;
                ret.put("prize", prize);
            }
            u.money += money;
            u.extra.put(key, used + 1);
            ret.put("money", money);
            ret.put("msg", "You got " + money + " chips");
            ret.put("canGet", type == 1 && used + 1 < SPINS ? 1 : 2);
            ret.put("integral", credit ? 1 : 0);
        }
        return ret;
    }
}
