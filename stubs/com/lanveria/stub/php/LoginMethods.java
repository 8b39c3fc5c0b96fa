// A stand-in for the game's PHP API server: the login area's methods (see PhpStub), answered field
// by field as the client's parsers read them (UpdateCheckTask, BigAccountLoginTask,
// MarketLoginManager, PhpApi.loadInit/fetchConfig).
package com.lanveria.stub.php;

import com.lanveria.protobuf.LoadInit.loadInitResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginMethods {
    /** state key of the offered update: a JSONObject {type, desc, url}. */
    public static final String UPDATE = "login.update";
    /** state key of a refusal that Members.Create answers while set (and no verifyCode is sent): the ret JSONObject. */
    public static final String REFUSE = "login.refuse";
    /** state key: how many Members.prelogin calls arrived (an Integer). */
    public static final String PRELOGINS = "login.prelogins";

    public static void install(final PhpStub stub) {
        stub.register("Members.prelogin", new PhpStub.Handler() {
            public Object handle(PhpStub.Call call) throws Exception {
                Object update = stub.state.get(UPDATE);
                Integer count = (Integer) stub.state.get(PRELOGINS);
                stub.state.put(PRELOGINS, count == null ? 1 : count + 1);
                JSONObject body = PhpStub.obj(
                        "ret", PhpStub.obj("result", 1, "webStatus", 0, "webVersion", "1", "vers", call.getString("vers", "")),
                        "update", update != null ? update : PhpStub.obj("type", -1, "desc", "", "url", ""));
                return body.toString();
            }
        });
        // Members.getNoticeForPhone is answered by HallMethods (it keeps the notices).
        PhpStub.Handler create = new PhpStub.Handler() {
            public Object handle(PhpStub.Call call) throws Exception {
                String sitemid = call.getString("sitemid", "");
                if (stub.state.get(REFUSE) != null && call.getString("verifyCode", "").length() == 0) {
                    return stub.state.get(REFUSE);
                }
                if (sitemid.length() == 0) {
                    return PhpStub.obj("result", 0, "errorCode", -2, "dec", "Login failed. Please try again.");
                }
                PhpStub.User u = stub.login(sitemid, call.getString("mnick", ""));
                JSONObject ret = PhpStub.obj("result", 1, "errorCode", 0, "mid", u.mid, "mtkey", u.mtkey,
                        "sitemid", u.sitemid, "aUser", PhpStub.userJson(u));
                return ret;
            }
        };
        stub.register("Members.Create", create);
        stub.register("Members.oneKeyLogin", create);
        stub.register("System.loadInit", new PhpStub.Handler() {
            public Object handle(PhpStub.Call call) throws Exception {
                PhpStub.User u = call.user;
                Object ret;
                if (call.body != null) {
                    String sid = com.lanveria.protobuf.LoadInit.loadInitRequest.parseFrom(call.body).getHeader().getSid();
                    ret = loadInit(u, sid.matches("\\d+") ? Integer.parseInt(sid) : 0).toByteArray();
                } else if (u == null) {
                    return PhpStub.obj("result", 0);
                } else {
                    ret = PhpStub.obj("result", 1, "aUser", PhpStub.userJson(u));
                }
                if (u != null) {
                    u.firstLogin = false; // only the first loadInit of a new player reports it
                }
                return ret;
            }
        });
        stub.register("Misc.getUserField", new PhpStub.Handler() {
            public Object handle(PhpStub.Call call) throws Exception {
                if (call.param.has("uid")) {
                    return SocialMethods.userFields(call);
                }
                PhpStub.User u = call.user;
                return PhpStub.obj("babyFace", "0", "newYearFace", "0", "toolUnused", "",
                        "mvip", String.valueOf(u == null ? 0 : u.vip), "mmoney", String.valueOf(u == null ? 0 : u.money),
                        "mviptime", u == null ? 0 : u.vipTime, "mpay", false);
            }
        });
        stub.register("Misc.getConfig", new PhpStub.Handler() {
            public Object handle(PhpStub.Call call) throws Exception {
                return PhpStub.obj("switches", new JSONArray(),
                        "cservers", PhpStub.arr(stub.socketHost, String.valueOf(stub.msgPort)),
                        "spkmsg", "", "webPayUrl", "", "thirdPay", 0,
                        "serverversion", PhpStub.obj("ver", 2, "subver", 2).toString(),
                        "cdkeyConf", PhpStub.obj("switch", 1, "desc", "Enter a code to get its reward."));
            }
        });
    }

    /** Offers an update APK: served at /apk/<name> (the name should end in "_V<version>.apk"). */
    public static void offerUpdate(PhpStub stub, int type, String desc, String name, byte[] apk) throws Exception {
        stub.serveFile("/apk/" + name, apk);
        stub.state.put(UPDATE, PhpStub.obj("type", type, "desc", desc,
                "url", "http://127.0.0.1:" + stub.port() + "/apk/" + name));
    }

    /** The player as System.loadInit sends it; sid is echoed from the request header. */
    static loadInitResponse loadInit(PhpStub.User u, int sid) {
        loadInitResponse.results.Builder results = loadInitResponse.results.newBuilder().setResult(u == null ? 0 : 1);
        if (u != null) {
            results.setAUser(loadInitResponse.userInfo.newBuilder()
                    .setIsFirstLogin(u.firstLogin ? 1 : 0).setSid(sid).setTid(0)
                    .setMnick(u.nick).setMicon(u.icon).setMvip(u.vip).setMlevel(u.level).setMmoney(u.money).setSngsub(0)
                    .setMvars(loadInitResponse.varibles.newBuilder().setEveryDayAcca(0).setVipTime(u.vipTime)
                            .setMbycoins(MarketMethods.coins(u)))
                    .setMother(loadInitResponse.otherInfo.newBuilder().setCity(u.city).setDiamondnew(String.valueOf(u.diamond))
                            .setMbig(u.icon).setSexID(u.sex).setUserSkillExp(u.exp).setMaxOwnChips(u.money)
                            .setMaxWinChips(u.maxWin) // the client's hand types: 2 high card .. 11 royal flush
                            .setBestCardType(u.bestCards == null ? 0 : (int) (u.bestScore >> 20) + 1)
                            .setGameCount(u.wins + u.losses).setGameCountToday(0).setWinCount(u.wins).setLoseCount(u.losses)
                            .setSngAllWinCount(0).setSngAllLoseCount(0)
                            .setBestCards(u.bestCards == null ? "" : java.util.Arrays.toString(u.bestCards).replace(" ", ""))));
        }
        return loadInitResponse.newBuilder().setRet(results).build();
    }
}
