// A stand-in for the game's PHP API server (not the real server): a plain HTTP server on 127.0.0.1
// that answers the client's POST api=<JSON> requests from its own small in-memory state.
package com.lanveria.stub.php;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wire format (what com.lanveria.php.PhpRequest sends):
 * - JSON calls: POST CURRENT_URL, form field api={"method":..,"param":{..},"mid":..,"mtkey":..,"sid":..,...}.
 *   A handler returns the value of "ret" (JSONObject, JSONArray, Map or plain value); the stub answers
 *   {"ret": value}. A handler that returns a String or byte[] answers that body as it is.
 * - Protobuf calls: POST CURRENT_URL?method=M&mid=N with the message bytes as body; Call.body holds
 *   them and the handler returns the reply's bytes (toByteArray()).
 * - Static files: GET of a path registered with serveFile (e.g. "/data/medal_zh.new.gz").
 * Handlers run one at a time (synchronized on the stub), so areas may keep plain state.
 */
public class PhpStub {

    /** One API method. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One incoming call. */
    public static class Call {
        public final PhpStub stub;
        public final String method;
        /** The whole api JSON (empty for protobuf calls). */
        public final JSONObject api;
        /** api.param (never null). */
        public final JSONObject param;
        /** Raw request body of a protobuf call, or the file of an upload (null otherwise). */
        public final byte[] body;
        /** The user named by the request's mid, or null before login. */
        public final User user;

        Call(PhpStub stub, String method, JSONObject api, byte[] body, User user) {
            this.stub = stub;
            this.method = method;
            this.api = api;
            JSONObject p = api.optJSONObject("param");
            this.param = p != null ? p : new JSONObject();
            this.body = body;
            this.user = user;
        }

        public String getString(String key, String def) {
            return param.has(key) ? param.optString(key, def) : def;
        }

        public int getInt(String key, int def) {
            return param.optInt(key, def);
        }

        public long getLong(String key, long def) {
            return param.optLong(key, def);
        }
    }

    /** A player of the stand-in; other areas keep their per-user state in extra. */
    public static class User {
        public final long mid;
        public final String sitemid;
        public String nick;
        public String icon = "";
        public String mtkey;
        public String city = "";
        public int sex = 1;
        public long money = 20000;
        /** Level 0 with 0 experience, as the client's level table (DataStore) has it. */
        public int level = 0;
        public int exp = 0;
        public int vip = 0;
        public long vipTime = 0;
        public int diamond = 0;
        public boolean firstLogin = true;
        /** The hands played at the table server stand-in. */
        public int hands;
        /** The player's record from those hands: won and lost, the best hand (score and cards), the most won in a hand. */
        public int wins, losses;
        public long bestScore, maxWin;
        public int[] bestCards;
        /** Speakers owned (bought in the shop, one used by each Gifts.sendSpeaker). */
        public int speakers;
        /** The player's status (1-3 earn the title medals). */
        public int status;
        public final Map<String, Object> extra = new HashMap<String, Object>();

        User(long mid, String sitemid, String nick) {
            this.mid = mid;
            this.sitemid = sitemid;
            this.nick = nick;
            this.mtkey = "mtkey" + mid;
        }
    }

    /** Shared settings and state of the areas' methods (keys chosen by each area). */
    public final Map<String, Object> state = new HashMap<String, Object>();
    /** Where the table/chat socket stand-in listens; the methods that hand out a server use it. */
    public String socketHost = "127.0.0.1";
    public int socketPort;
    /** The message server (speaker messages) that Misc.getConfig's cservers names. */
    public int msgPort;
    /** That message server: Gifts.sendSpeaker hands it the text for the connected players. */
    public com.lanveria.stub.msg.MsgServer msg;

    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<Long, User> users = new LinkedHashMap<Long, User>();
    private long nextMid = 10001;
    private HttpServer server;

    public PhpStub() {
        LoginMethods.install(this);
        HallMethods.install(this);
        ListsMethods.install(this);
        RoomMethods.install(this);
        MarketMethods.install(this);
        SocialMethods.install(this);
        TableExtrasMethods.install(this);
    }

    public synchronized void register(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** Serves bytes at a path (GET), e.g. serveFile("/data/medal_zh.new.gz", gz). */
    public synchronized void serveFile(String path, byte[] content) {
        files.put(path, content);
    }

    /** A cash table of the room lists: {seats, small blind, big blind, min buy-in, max buy-in}, or null (the table stand-in's lookup). */
    public long[] table(int tid) {
        return ListsMethods.listed(tid);
    }

    /** Finds the user with this sitemid, or creates one. */
    public synchronized User login(String sitemid, String nick) {
        for (User u : users.values()) {
            if (u.sitemid.equals(sitemid)) {
                if (nick != null && nick.length() > 0) {
                    u.nick = nick;
                }
                return u;
            }
        }
        User u = new User(nextMid++, sitemid, nick == null || nick.length() == 0 ? "Player" + nextMid : nick);
        users.put(u.mid, u);
        return u;
    }

    public synchronized User user(long mid) {
        return users.get(mid);
    }

    public synchronized Collection<User> users() {
        return users.values();
    }

    /** A hand that a player played at the table server stand-in (its HandListener). */
    public synchronized void handPlayed(int uid, long won, long put, int[] best, long score) {
        User u = users.get((long) uid);
        if (u != null) {
            u.hands++;
            if (won > 0) {
                u.wins++;
            } else {
                u.losses++;
            }
            if (best != null && score > u.bestScore) {
                u.bestScore = score;
                u.bestCards = best.clone();
            }
            u.maxWin = Math.max(u.maxWin, won - put);
        }
    }

    public PhpStub start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The API URL to hand the client (system property lanveria.php.url). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/api.php";
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] file;
            synchronized (this) {
                file = files.get(path);
            }
            if (file != null) {
                out = file;
                // a download in parts (the updater's threads): "Range: bytes=first-last", both inclusive
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.startsWith("bytes=")) {
                    String[] ends = range.substring(6).split("-");
                    out = java.util.Arrays.copyOfRange(file, Integer.parseInt(ends[0]), Integer.parseInt(ends[1]) + 1);
                    status = 206;
                }
            } else if ("POST".equals(ex.getRequestMethod())) {
                out = call(ex);
            } else {
                status = 404;
                out = new byte[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private byte[] call(HttpExchange ex) throws Exception {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> query = decodeForm(ex.getRequestURI().getRawQuery());
        JSONObject api;
        byte[] raw = null;
        if (query.containsKey("method")) {
            api = new JSONObject();
            api.put("method", query.get("method"));
            api.put("mid", query.get("mid"));
            raw = body;
        } else if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/form-data")) {
            // a file upload (com.lanveria.php.FileUploader): the api field, and the file's bytes as Call.body
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            api = new JSONObject();
            for (String part : text.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.contains("filename=")) {
                    raw = value;
                } else if (part.contains("name=\"api\"")) {
                    api = new JSONObject(new String(value, StandardCharsets.UTF_8));
                }
            }
        } else {
            api = new JSONObject(decodeForm(new String(body, StandardCharsets.UTF_8)).get("api"));
        }
        String method = api.optString("method");
        Object result;
        synchronized (this) {
            Handler h = handlers.get(method);
            if (h == null) {
                System.err.println("PhpStub: no handler for " + method);
                result = new JSONObject().put("result", 0).put("desc", "unknown method " + method);
            } else {
                result = h.handle(new Call(this, method, api, raw, users.get(api.optLong("mid", 0))));
            }
        }
        if (result instanceof byte[]) {
            return (byte[]) result;
        }
        if (result instanceof String) {
            return ((String) result).getBytes(StandardCharsets.UTF_8);
        }
        if (result instanceof Map) {
            result = new JSONObject((Map) result);
        }
        return new JSONObject().put("ret", result == null ? JSONObject.NULL : result).toString()
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static Map<String, String> decodeForm(String s) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (s == null) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    /** The aUser object of the API, as MessageCenter.applySelfInfo reads it. */
    public static JSONObject userJson(User u) throws Exception {
        return obj("mid", u.mid, "mtkey", u.mtkey, "sitemid", u.sitemid, "mnick", u.nick, "micon", u.icon,
                "mbig", u.icon, "mgender", String.valueOf(u.sex), "city", u.city, "mmoney", u.money,
                "mlevel", u.level, "mexp", u.exp, "mvip", u.vip, "mbycoins", MarketMethods.coins(u), "wintimes", u.wins, "losetimes", u.losses,
                "isFirstLogin", u.firstLogin ? 1 : 0, "tx_or", 0, "token", u.mtkey, "mspeaker", u.speakers, "mstatus", u.status,
                "mvars", obj("everyDayAcca", 0, "mviptime", u.vipTime), "props", TableExtrasMethods.props(u));
    }

    /** Small helper for handlers: obj("result", 1, "desc", "ok"). */
    public static JSONObject obj(Object... keyValues) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Helper for handlers: a JSONArray of the values. */
    public static JSONArray arr(Object... values) {
        JSONArray a = new JSONArray();
        for (Object v : values) {
            a.put(v);
        }
        return a;
    }

    /** Manual runs: java ... com.lanveria.stub.php.PhpStub [port]. */
    public static void main(String[] args) throws Exception {
        PhpStub stub = new PhpStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        com.lanveria.stub.table.TableServer table = new com.lanveria.stub.table.TableServer().start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        table.hands = stub::handPlayed;
        table.lookup = stub::table;
        stub.socketPort = table.port();
        stub.msg = new com.lanveria.stub.msg.MsgServer().start(0);
        stub.msgPort = stub.msg.port();
        System.out.println("PhpStub listening: " + stub.url() + ", table server on port " + stub.socketPort + ", message server on port " + stub.msgPort);
    }
}
