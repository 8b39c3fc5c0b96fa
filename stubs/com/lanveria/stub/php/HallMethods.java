// A stand-in for the game's PHP API server: the hall area's methods (see PhpStub). Answers come from
// the stand-in's own state: the user's money and level, and per-user hall state kept in User.extra.
package com.lanveria.stub.php;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HallMethods {
    /** Redeem codes the stand-in accepts, and the chips each one gives. */
    static final String[] CODES = { "WELCOME100", "1000" };
    /** The code of the QR that the web version's login page shows; any other scanned code is not valid (-1). */
    public static final String WEB_QR_CODE = "lanveria-web-login-4f9c2a";

    public static void install(PhpStub stub) {
        // daily sign-in (days 1-5 and "more": [day, chips]) and the registration gift days 2-4
        stub.register("Members.getContinuousConf", c -> {
            PhpStub.User u = c.user;
            int days = u == null ? 1 : (Integer) u.extra.getOrDefault("hall.continueDays", 1);
            boolean signed = u != null && Boolean.TRUE.equals(u.extra.get("hall.signed"));
            return PhpStub.obj("todayContinue", signed ? 1 : 0, "continuouDays", days - 1, "tips", "",
                    "regGiftConf", regGift(u, 2) == 3 || regGift(u, 3) == 3 || regGift(u, 4) == 3 ? 1 : 0,
                    "thisConf", PhpStub.obj("1", PhpStub.arr(1, 1000), "2", PhpStub.arr(2, 2000), "3", PhpStub.arr(3, 3000),
                            "4", PhpStub.arr(4, 4000), "5", PhpStub.arr(5, 5000), "more", PhpStub.arr(6, 6000)),
                    "mission", PhpStub.obj("desc", SocialMethods.MISSIONS[1][1], "reward", SocialMethods.MISSIONS[1][2],
                            "status", SocialMethods.missionStatus(u, "PlayHands")),
                    "regGiftList", PhpStub.obj("2", regGift(u, 2), "3", regGift(u, 3), "4", regGift(u, 4)),
                    "regGiftName", "Newcomer gift", "regGiftImg", "", "regGiftDesc", "A gift for new players");
        });
        // collect today's sign-in reward
        stub.register("Members.phoneContinuous", c -> {
            PhpStub.User u = c.user;
            if (u == null || Boolean.TRUE.equals(u.extra.get("hall.signed"))) {
                return PhpStub.obj("result", 0);
            }
            int days = (Integer) u.extra.getOrDefault("hall.continueDays", 1);
            u.money += Math.min(days, 6) * 1000;
            u.extra.put("hall.signed", Boolean.TRUE);
            return PhpStub.obj("result", 1, "money", u.money);
        });
        // collect the registration gift of the first claimable day (status 3 = claimable, 1 = taken)
        stub.register("Members.getRegGifts", c -> {
            PhpStub.User u = c.user;
            for (int day = 2; u != null && day <= 4; day++) {
                if (regGift(u, day) == 3) {
                    u.extra.put("hall.regGift" + day, 1);
                    u.extra.put("hall.regGiftToday", Boolean.TRUE);
                    u.money += 1000 * day;
                    return PhpStub.obj("status", 1, "money", u.money);
                }
            }
            return PhpStub.obj("status", 0);
        });
        stub.register("Members.getNoticeNum", c -> {
            int notices = notices(c.user, 1).length(), messages = notices(c.user, 2).length();
            return PhpStub.obj("result", 1, "errno", 0, "noticeNum", notices, "userMessageNum", messages, "count", messages);
        });
        stub.register("Members.getNoticeForPhone", c -> PhpStub.obj("noticeList", notices(c.user, c.getInt("type", 1))));
        stub.register("Members.getWin", c -> {
            PhpStub.User u = c.user;
            int win = u == null ? 0 : u.wins;
            int lose = u == null ? 0 : u.losses;
            return PhpStub.obj("result", 1, "info", PhpStub.obj("winCount", win, "loseCount", lose, "userSkillExp", u == null ? 0 : u.exp));
        });
        stub.register("Members.getUserNewInfo", c -> PhpStub.obj("result", c.user == null ? 0 : 1, "mmoney", c.user == null ? 0 : c.user.money));
        stub.register("Tables.getOnlineInfo", c -> PhpStub.obj("result", 1, "online", c.stub.users().size()));
        stub.register("Feedback.replyCount", c -> PhpStub.obj("number", unread(c.user), "displayRoomShop", true));
        // the FAQ (appid != 0) or the player's own questions with the replies
        stub.register("Feedback.mGetFeedback", c -> {
            JSONArray list = new JSONArray();
            if (c.getInt("appid", 0) != 0) {
                list.put(PhpStub.obj("question", "How do I get more chips?", "answer", "Sign in every day, finish daily tasks or buy chips in the shop."));
                list.put(PhpStub.obj("question", "How do I change my photo?", "answer", "Tap your photo in the lobby and choose Change photo."));
            } else if (c.user != null) {
                for (Object q : feedback(c.user)) {
                    list.put(PhpStub.obj("question", q, "answer", "Thank you, we are looking into it."));
                }
                c.user.extra.put("hall.feedbackRead", feedback(c.user).size());
            }
            return list;
        });
        PhpStub.Handler send = c -> {
            if (c.user == null || c.getString("content", "").length() == 0) {
                return PhpStub.obj("result", 0);
            }
            feedback(c.user).add(c.getString("content", ""));
            return PhpStub.obj("result", 1);
        };
        stub.register("Feedback.sendFeedBack", send);
        stub.register("Feedback.mSendFeedBackPicture", c -> ((JSONObject) send.handle(c)).toString());
        // avatar upload: the uploader posts the file (multipart), the stand-in serves it at the URL it answers
        stub.register("Upload.PhotoUpload", c -> {
            if (c.user == null || c.body == null) {
                return PhpStub.obj("result", 0).toString();
            }
            String path = "/photo/" + c.user.mid + ".jpg";
            c.stub.serveFile(path, c.body);
            return PhpStub.obj("result", 1, "url", "http://127.0.0.1:" + c.stub.port() + path).toString();
        });
        stub.register("Members.PhotoUpload", c -> {
            if (c.user == null) {
                return PhpStub.obj("result", 0);
            }
            c.user.icon = c.getString("fileUrl", c.user.icon);
            return PhpStub.obj("result", 1, "errno", 0, "icon", c.user.icon);
        });
        stub.register("Misc.setUserField", c -> {
            PhpStub.User u = c.user;
            if (u == null) {
                return PhpStub.obj("errno", 1);
            }
            u.nick = c.getString("mnick", u.nick);
            u.sex = Integer.parseInt(c.getString("mgender", String.valueOf(u.sex)));
            return PhpStub.obj("errno", 0, "mnick", u.nick, "mgender", String.valueOf(u.sex));
        });
        // redeem code: 1 chips given (giftType 1 = chips), -4 already used by this player, -5 unknown code
        stub.register("Act.getCdkeyReward", c -> {
            String code = c.getString("cdkey", "");
            for (int i = 0; i < CODES.length; i += 2) {
                if (CODES[i].equalsIgnoreCase(code)) {
                    if (c.user == null || c.user.extra.containsKey("hall.cdkey." + CODES[i])) {
                        return PhpStub.obj("result", -4, "desc", "This code was already used.");
                    }
                    c.user.extra.put("hall.cdkey." + CODES[i], Boolean.TRUE);
                    c.user.money += Long.parseLong(CODES[i + 1]);
                    return PhpStub.obj("result", 1, "desc", CODES[i + 1] + " chips", "giftType", 1);
                }
            }
            return PhpStub.obj("result", -5, "desc", "Unknown code");
        });
        // QR web login: a scanned code is confirmed in two steps (confirm 0, then 1); stat 1 = logged in on the web
        stub.register("Misc.getQrLoginStat", c -> PhpStub.obj("result", 1,
                "stat", c.user != null && c.user.extra.containsKey("hall.qrLogin") ? 1 : 0));
        stub.register("Misc.setQrCode", c -> {
            if (c.user == null || !WEB_QR_CODE.equals(c.getString("code", ""))) {
                return PhpStub.obj("result", -1);
            }
            if (c.getInt("confirm", 0) == 1) {
                c.user.extra.put("hall.qrLogin", c.getString("code", ""));
            }
            return PhpStub.obj("result", 1);
        });
        stub.register("Misc.setQrLogout", c -> {
            if (c.user == null || c.user.extra.remove("hall.qrLogin") == null) {
                return PhpStub.obj("result", 0);
            }
            return PhpStub.obj("result", 1);
        });
        // a share of a hand, counted for the player's daily share mission
        stub.register("Missions.shareForPhone", c -> {
            if (c.user == null) {
                return PhpStub.obj("result", 0);
            }
            c.user.extra.put("hall.shares", (Integer) c.user.extra.getOrDefault("hall.shares", 0) + 1);
            return PhpStub.obj("result", 1);
        });
        // tutorial reward, once per player
        stub.register("Gifts.playTask", c -> {
            PhpStub.User u = c.user;
            if (u == null || u.extra.containsKey("hall.tutorialDone")) {
                return PhpStub.obj("result", 0, "money", u == null ? 0 : u.money);
            }
            u.extra.put("hall.tutorialDone", Boolean.TRUE);
            u.money += 5000;
            return PhpStub.obj("result", 1, "money", String.valueOf(u.money));
        });
    }

    /** Registration gift day 2-4: 1 collected; the first day not collected is 3 (ready) while no day was collected
     *  today, else 2 (not yet), as are the days after it. The stand-in's day does not roll over. */
    static int regGift(PhpStub.User u, int day) {
        if (u != null && u.extra.containsKey("hall.regGift" + day)) {
            return 1;
        }
        for (int before = 2; before < day; before++) {
            if (u == null || !u.extra.containsKey("hall.regGift" + before)) {
                return 2;
            }
        }
        return u != null && Boolean.TRUE.equals(u.extra.get("hall.regGiftToday")) ? 2 : 3;
    }

    /** Type 1: the system notices; type 2: the player's private messages. */
    static JSONArray notices(PhpStub.User u, int type) throws Exception {
        JSONArray list = new JSONArray();
        if (type == 1) {
            list.put(PhpStub.obj("title", "Welcome", "content", "Welcome to the game! Collect your daily reward every day.", "time", "2024-01-01"));
        } else if (u != null && u.firstLogin) {
            list.put(PhpStub.obj("title", "Hello " + u.nick, "content", "Have fun at the tables!", "time", "2024-01-01"));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<Object> feedback(PhpStub.User u) {
        return (List<Object>) u.extra.computeIfAbsent("hall.feedback", k -> new ArrayList<Object>());
    }

    static int unread(PhpStub.User u) {
        return u == null ? 0 : feedback(u).size() - (Integer) u.extra.getOrDefault("hall.feedbackRead", 0);
    }
}
