/*
 * Runs an HTTP server on the loopback address that answers the portal API, a Qiniu-style form
 * upload and file downloads, all from in-memory state seeded from seed.json. handle sends each
 * exchange on by path prefix. An API call is parsed into a Req and answered by route while holding
 * the server's lock, and a thrown Biz becomes an error envelope with its HTTP status.
 */
package portal.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

/**
 * Stand-in of the portal API (under /api/) and of Qiniu's upload host (form upload at "/", files
 * served under /files/), with in-memory state seeded from seed.json. Live streams under /live/.
 * Answers are {status, msg, code, message, data, total}; success is status 200, code "100000".
 */
public class PortalServer {
    private static final String OK = "100000";
    private static final String[] CONTENT = {"news", "works", "gallery", "organization", "contest", "activity", "projects"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private final Map<String, JsonObject> content = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // login token -> user id
    private final Map<String, String> bindings = new HashMap<>();    // loginType:openId -> user id
    private final Map<String, String[]> codes = new ConcurrentHashMap<>(); // phone -> {code, purpose, millis}
    private final Map<String, Long> upTokens = new ConcurrentHashMap<>();   // upload token -> deadline (s)
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private int seq = 1000;
    private volatile String forcedUpdate = "0";

    /** A refused request: business status in the envelope, HTTP status of the answer. */
    static class Biz extends RuntimeException {
        final int status, http;
        Biz(int status, String msg) { this(status, msg, 200); }
        Biz(int status, String msg, int http) { super(msg); this.status = status; this.http = http; }
    }

    static class Req {
        String method, path;
        Map<String, String> p = new HashMap<>();
        JsonObject json = new JsonObject();
        com.sun.net.httpserver.Headers h;
    }

    private PortalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = PortalServer.class.getResourceAsStream("seed.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("${BASE}", base);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
                lists.put(e.getKey(), l);
            }
        }
        for (String c : CONTENT) for (JsonObject o : list(c)) content.put(str(o, "id"), o);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "portal-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static PortalServer start(int port) {
        try {
            PortalServer s = new PortalServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the portal stand-in on port " + port, e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last SMS code "sent" to this phone, or null. */
    public String lastCode(String phone) { String[] c = codes.get(phone); return c == null ? null : c[0]; }

    /** What common/appForcedUpdate answers ("0" = no update). */
    public void setForcedUpdate(String flag) { forcedUpdate = flag; }

    /** Bytes stored by the upload host under this key, or null. */
    public byte[] storedFile(String key) { return files.get(key); }

    public static void main(String[] args) {
        PortalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Portal API stand-in at " + s.baseUrl() + "/api/ (uploads at " + s.baseUrl() + "/)");
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath(), m = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                api(ex, parse(ex, path.substring(5)));
            } else if (path.startsWith("/files/") && m.equals("GET")) {
                serveFile(ex, URLDecoder.decode(path.substring(7), "UTF-8"));
            } else if (path.startsWith("/live/") && m.equals("GET") && findLive(path.substring(6)) != null) {
                send(ex, 200, "application/vnd.apple.mpegurl",
                        "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/") && m.equals("POST")) {
                upload(ex);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (com.google.gson.JsonParseException | IllegalStateException e) {
            send(ex, 400, "text/plain", ("bad request body: " + e).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.h = ex.getRequestHeaders();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(r.h.getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") && text.startsWith("{")) r.json = JsonParser.parseString(text).getAsJsonObject();
        else if (type.contains("x-www-form-urlencoded")) form(text, r.p);
        return r;
    }

    private void api(HttpExchange ex, Req r) throws IOException {
        if (r.path.equals("qiniu/token")) { // read bare by HttpTool
            need(r, "GET");
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = b64(("{\"scope\":\"portal\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
            // Qiniu signs an upload token with an HMAC-SHA1 of the encoded policy under the secret
            // key; this stub puts random bytes there and knows its tokens only through the
            // upTokens map.
            byte[] sig = new byte[20];
            random.nextBytes(sig);
            String token = "stub-ak:" + b64(sig) + ":" + policy;
            upTokens.put(token, deadline);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("domain", base + "/files");
            sendJson(ex, 200, o);
            return;
        }
        JsonObject answer;
        int code = 200;
        try {
            synchronized (this) { answer = route(r); }
        } catch (Biz b) {
            code = b.http;
            answer = env(b.status, String.valueOf(b.status), b.getMessage(), null, 0);
        }
        sendJson(ex, code, answer);
    }

    private JsonObject route(Req r) {
        String path = r.path;
        switch (path) {
            case "user/login": if (!r.method.equals("POST")) need(r, "GET"); return login(r);
            case "user/register/sms/code": need(r, "POST"); return sendCode(r, "register");
            case "user/forgetPassword/sms/code": need(r, "POST"); return sendCode(r, "forget");
            case "bind/phone/sms/code": need(r, "POST"); return sendCode(r, "bind");
            case "user/register": need(r, "POST"); return register(r);
            case "user/forgetPassword": need(r, "POST"); return forget(r);
            case "bind/phone": need(r, "POST"); return bind(r);
            case "common/appForcedUpdate": need(r, "GET"); return ok(new JsonPrimitive(forcedUpdate));
            case "banners/all": case "worksType/all": case "projectsType/all": case "contestType/all": case "activityType/all": case "organizationType/all":
                need(r, "GET");
                return ok(array(list(path.equals("banners/all") ? "banners" : path.substring(0, path.indexOf('/')))));
            case "news/limit": case "works/limit": case "gallery/limit": case "organization/limit":
                need(r, "GET"); return page(filtered(path.substring(0, path.indexOf('/')), r, true), r, o -> o);
            case "news/page": case "works/page": case "gallery/page": case "contest/page": case "activity/page": case "projects/page":
                need(r, "GET"); return page(filtered(path.substring(0, path.indexOf('/')), r, false), r, o -> o);
            case "search/page": need(r, "GET"); return search(r);
            case "works/mine/page": case "projects/mine/page": {
                need(r, "GET");
                String me = str(user(r), "id");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : list(path.substring(0, path.indexOf('/')))) if (me.equals(str(o, "userId"))) mine.add(o);
                return page(mine, r, o -> o);
            }
            case "works/mine": case "projects/mine": need(r, "POST"); return publish(r, path.substring(0, path.indexOf('/')));
            case "favorite":
                if (r.method.equals("POST")) return addFavorite(r);
                need(r, "GET");
                return ok(findFavorite(str(user(r), "id"), p(r, "refId"), p(r, "refType")));
            case "favorite/page": {
                need(r, "GET");
                String me = str(user(r), "id");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject f : list("favorites")) if (me.equals(str(f, "userId")) && content.containsKey(str(f, "refId"))) mine.add(f);
                return page(mine, r, f -> {
                    JsonObject o = content.get(str(f, "refId")).deepCopy();
                    o.addProperty("refType", str(f, "refType"));
                    return o;
                });
            }
            case "comments": need(r, "POST"); return addComment(r);
            case "comments/page": {
                need(r, "GET");
                String refId = required(r, "refId");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : list("comments")) if (refId.equals(str(c, "refId")) && sameType(c, p(r, "refType"))) l.add(c);
                return page(l, r, this::commentView);
            }
            case "comments/mine/page2": {
                need(r, "GET");
                String me = str(user(r), "id");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : list("comments")) if (me.equals(str(c, "userId"))) l.add(c);
                return page(l, r, this::commentView);
            }
            case "user/mine/profile":
                if (r.method.equals("PUT")) return updateProfile(r);
                need(r, "GET");
                return ok(profile(user(r)));
            case "user/mine/avatar": {
                if (!r.method.equals("POST")) need(r, "PUT");
                JsonObject u = user(r);
                u.addProperty("avatar", required(r, "avatar"));
                return ok(profile(u));
            }
            case "live_streaming/play/live": {
                need(r, "GET");
                List<JsonObject> live = list("live");
                JsonObject data = new JsonObject();
                data.addProperty("total", live.size());
                data.add("list", slice(live, r, o -> o));
                return env(200, OK, "success", data, live.size());
            }
            default:
                if (path.startsWith("favorite/") && r.method.equals("DELETE")) return deleteFavorite(r, path.substring(9));
                throw new Biz(404, "no such API: " + path, 404);
        }
    }

    // ---- accounts ----

    private JsonObject sendCode(Req r, String purpose) {
        String phone = phone(r);
        JsonObject u = byPhone(phone);
        if (purpose.equals("register") && u != null) throw new Biz(400, "该手机号已注册");
        if (purpose.equals("forget") && u == null) throw new Biz(400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, purpose, String.valueOf(System.currentTimeMillis())});
        System.out.println("[portal-stub] SMS code for " + phone + " (" + purpose + "): " + code);
        return ok(null);
    }

    private void checkCode(Req r, String phone, String purpose) {
        String[] c = codes.get(phone);
        String given = required(r, "code");
        if (c == null || !c[1].equals(purpose) || !c[0].equals(given)
                || System.currentTimeMillis() - Long.parseLong(c[2]) > 10 * 60 * 1000) {
            throw new Biz(400, "验证码错误或已过期");
        }
        codes.remove(phone);
    }

    private JsonObject register(Req r) {
        String phone = phone(r), password = required(r, "password"), nickname = required(r, "nickname");
        if (byPhone(phone) != null) throw new Biz(400, "该手机号已注册");
        checkCode(r, phone, "register");
        JsonObject u = newUser(phone, nickname);
        u.addProperty("password", password);
        JsonObject data = new JsonObject();
        data.addProperty("token", issue(u));
        return ok(data);
    }

    private JsonObject forget(Req r) {
        String phone = phone(r), password = required(r, "password");
        JsonObject u = byPhone(phone);
        if (u == null) throw new Biz(400, "该手机号未注册");
        checkCode(r, phone, "forget");
        u.addProperty("password", password);
        return ok(null);
    }

    private JsonObject login(Req r) {
        String openId = p(r, "openId");
        if (!empty(openId)) {
            String uid = bindings.get(required(r, "loginType") + ":" + openId);
            if (uid == null) return env(200, "200401", "账号未绑定手机号", null, 0);
            return ok(new JsonPrimitive(issue(userById(uid))));
        }
        JsonObject u = byPhone(required(r, "loginName"));
        if (u == null) throw new Biz(400, "账号不存在");
        if (!required(r, "password").equals(str(u, "password"))) throw new Biz(400, "密码错误");
        return ok(new JsonPrimitive(issue(u)));
    }

    private JsonObject bind(Req r) {
        String phone = phone(r), type = required(r, "loginType"), openId = required(r, "openId");
        checkCode(r, phone, "bind");
        JsonObject u = byPhone(phone);
        if (u == null) u = newUser(phone, "用户" + phone.substring(phone.length() - 4));
        bindings.put(type + ":" + openId, str(u, "id"));
        return ok(new JsonPrimitive(issue(u)));
    }

    private JsonObject updateProfile(Req r) {
        JsonObject u = user(r);
        for (String f : new String[]{"nickname", "avatar", "gender", "introduce"}) {
            String v = p(r, f);
            if (v != null && !(f.equals("nickname") && v.trim().isEmpty())) u.addProperty(f, v);
        }
        return ok(profile(u));
    }

    private JsonObject newUser(String phone, String nickname) {
        JsonObject u = new JsonObject();
        u.addProperty("id", "u" + (++seq));
        u.addProperty("phoneNumber", phone);
        u.addProperty("nickname", nickname);
        u.addProperty("avatar", "");
        list("users").add(u);
        return u;
    }

    private String issue(JsonObject u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, str(u, "id"));
        return t;
    }

    /** The caller, from "Authorization: Bearer t", a "token" header or a "token" parameter. */
    private JsonObject user(Req r) {
        String t = r.h.getFirst("Authorization");
        t = t != null && t.startsWith("Bearer ") ? t.substring(7).trim() : null;
        if (empty(t)) t = r.h.getFirst("token");
        if (empty(t)) t = r.p.get("token");
        String uid = empty(t) ? null : tokens.get(t);
        if (uid == null) throw new Biz(401, "请先登录");
        return userById(uid);
    }

    private JsonObject userById(String id) {
        for (JsonObject u : list("users")) if (id.equals(str(u, "id"))) return u;
        throw new Biz(401, "请先登录");
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : list("users")) if (phone.equals(str(u, "phoneNumber"))) return u;
        return null;
    }

    private JsonObject profile(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private String phone(Req r) {
        String phone = required(r, "phoneNumber");
        if (!phone.matches("1\\d{10}")) throw new Biz(400, "请输入正确的手机号码");
        return phone;
    }

    // ---- content ----

    private List<JsonObject> filtered(String coll, Req r, boolean publicOnly) {
        String status = or(p(r, "status"), publicOnly ? "PUBLIC" : null);
        String audit = or(p(r, "auditStatus"), publicOnly ? "APPROVAL" : null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(coll)) {
            if (match(o, "typeId", p(r, "typeId")) && match(o, "status", status) && match(o, "auditStatus", audit)) out.add(o);
        }
        return out;
    }

    private JsonObject search(Req r) {
        String word = or(p(r, "word"), "").trim().toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        String[][] kinds = {{"news", "NEWS"}, {"works", "WORKS"}, {"gallery", "GALLERY"}, {"projects", "PROJECTS"}, {"activity", "ACTIVITY"}};
        for (String[] k : kinds) {
            for (JsonObject o : list(k[0])) {
                if (word.isEmpty() || !match(o, "status", "PUBLIC") || !match(o, "auditStatus", "APPROVAL")
                        || !or(str(o, "title"), "").toLowerCase().contains(word)) continue;
                JsonObject s = o.deepCopy();
                s.addProperty("refType", k[1]);
                hits.add(s);
            }
        }
        return page(hits, r, o -> o);
    }

    private JsonObject publish(Req r, String coll) {
        JsonObject u = user(r);
        String title = required(r, "title"), typeId = required(r, "typeId");
        if (!idIn(coll + "Type", typeId)) throw new Biz(400, "类型不存在");
        JsonObject o = new JsonObject();
        String id = coll.substring(0, 1) + (++seq);
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("author", or(p(r, "author"), str(u, "nickname")));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("coverImgPath", or(p(r, "coverImgPath"), ""));
        o.addProperty("files", or(p(r, "files"), "[]"));
        o.addProperty("introduce", or(p(r, "introduce"), ""));
        o.addProperty("typeId", typeId);
        o.addProperty("readCount", 0);
        o.addProperty("status", "PUBLIC");
        o.addProperty("auditStatus", "APPROVAL"); // no reviewer here: published work is approved at once
        o.addProperty("createTime", LocalDateTime.now().format(TIME));
        o.addProperty("userId", str(u, "id"));
        if (coll.equals("projects")) {
            o.addProperty("name", str(o, "author"));
            o.addProperty("logoPath", str(o, "coverImgPath"));
        }
        list(coll).add(0, o);
        content.put(id, o);
        return ok(new JsonPrimitive(id));
    }

    private JsonObject addFavorite(Req r) {
        String me = str(user(r), "id"), refId = required(r, "refId"), refType = or(p(r, "refType"), "");
        if (!content.containsKey(refId)) throw new Biz(404, "内容不存在");
        JsonObject f = findFavorite(me, refId, refType);
        if (f == null) {
            f = new JsonObject();
            f.addProperty("id", "f" + (++seq));
            f.addProperty("refId", refId);
            f.addProperty("refType", refType);
            f.addProperty("userId", me);
            f.addProperty("createTime", LocalDateTime.now().format(TIME));
            list("favorites").add(0, f);
        }
        return ok(f);
    }

    private JsonObject findFavorite(String me, String refId, String refType) {
        for (JsonObject f : list("favorites")) {
            if (me.equals(str(f, "userId")) && String.valueOf(refId).equals(str(f, "refId")) && sameType(f, refType)) return f;
        }
        return null;
    }

    private JsonObject deleteFavorite(Req r, String id) {
        String me = str(user(r), "id");
        for (JsonObject f : list("favorites")) {
            if (id.equals(str(f, "id")) && me.equals(str(f, "userId"))) {
                list("favorites").remove(f);
                return ok(null);
            }
        }
        throw new Biz(404, "收藏不存在");
    }

    private JsonObject addComment(Req r) {
        JsonObject u = user(r);
        String refId = required(r, "refId"), text = required(r, "content");
        if (!content.containsKey(refId)) throw new Biz(404, "内容不存在");
        JsonObject c = new JsonObject();
        c.addProperty("id", "cm" + (++seq));
        c.addProperty("refId", refId);
        c.addProperty("refType", or(p(r, "refType"), ""));
        c.addProperty("content", text);
        c.addProperty("userId", str(u, "id"));
        c.addProperty("createTime", LocalDateTime.now().format(TIME));
        list("comments").add(0, c);
        return ok(new JsonPrimitive(str(c, "id")));
    }

    private JsonElement commentView(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject user = new JsonObject();
        for (JsonObject u : list("users")) {
            if (String.valueOf(str(c, "userId")).equals(str(u, "id"))) {
                user.addProperty("id", str(u, "id"));
                user.addProperty("nickname", str(u, "nickname"));
                user.addProperty("avatar", str(u, "avatar"));
            }
        }
        o.add("user", user);
        return o;
    }

    private JsonObject findLive(String key) {
        for (JsonObject o : list("live")) if (key.equals(str(o, "key"))) return o;
        return null;
    }

    // ---- Qiniu upload host ----

    private void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        multipart(readAll(ex.getRequestBody()), String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), parts, types);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        Long deadline = token == null ? null : upTokens.get(token);
        byte[] data = parts.get("file");
        JsonObject o = new JsonObject();
        int code = 200;
        // Qiniu checks the token's signature and its policy; here a token passes only if
        // qiniu/token issued it and its deadline, in seconds, has not passed, and its scope is
        // never read.
        if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
            code = 401;
            o.addProperty("error", "bad token");
        } else if (data == null) {
            code = 400;
            o.addProperty("error", "file is missing");
        } else if (parts.containsKey("crc32") && !new String(parts.get("crc32"), StandardCharsets.UTF_8).equals(crc32(data))) {
            code = 406;
            o.addProperty("error", "crc32 not match");
        } else {
            String hash = etag(data);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            // With a scope that names only the bucket, Qiniu will not overwrite an existing key
            // with different content; this stub always replaces the stored bytes and their type.
            files.put(key, data);
            fileTypes.put(key, or(types.get("file"), "application/octet-stream"));
            o.addProperty("key", key);
            o.addProperty("hash", hash);
        }
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        sendJson(ex, code, o);
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] data = files.get(key);
        if (data == null && key.startsWith("seed/")) { // placeholder art for the seed's pictures
            int rgb = 0x404040 | (key.hashCode() & 0xBFBFBF);
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (data == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, fileTypes.get(key), data);
        }
    }

    private static void multipart(byte[] body, String type, Map<String, byte[]> parts, Map<String, String> types) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (n.find()) {
                parts.put(n.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (t.find()) types.put(n.group(1), t.group(1).trim());
            }
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Qiniu's etag: 0x16 + sha1 for one 4 MB block, else 0x96 + sha1 of the blocks' sha1s. */
    private static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix = 0x16;
            if (data.length <= block) {
                digest = sha1.digest(data);
            } else {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int off = 0; off < data.length; off += block) {
                    all.write(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, off, Math.min(data.length, off + block))));
                }
                digest = sha1.digest(all.toByteArray());
                prefix = (byte) 0x96;
            }
            byte[] out = new byte[digest.length + 1];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, digest.length);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String crc32(byte[] data) {
        CRC32 c = new CRC32();
        c.update(data);
        return String.valueOf(c.getValue());
    }

    // ---- helpers ----

    private List<JsonObject> list(String name) { return lists.computeIfAbsent(name, k -> new ArrayList<>()); }

    private boolean idIn(String name, String id) {
        for (JsonObject o : list(name)) if (id.equals(str(o, "id"))) return true;
        return false;
    }

    private JsonArray slice(List<JsonObject> items, Req r, Function<JsonObject, JsonElement> view) {
        int size = 10, num = 1;
        for (String k : new String[]{"pagesize", "pageSize", "limit"}) if (!empty(p(r, k))) { size = number(p(r, k)); break; }
        if (!empty(p(r, "pageNum"))) num = number(p(r, "pageNum"));
        size = Math.max(1, Math.min(size, 1000));
        long from = (Math.max(1, num) - 1L) * size;
        JsonArray a = new JsonArray();
        for (long i = from; i < Math.min(items.size(), from + size); i++) a.add(view.apply(items.get((int) i)));
        return a;
    }

    private JsonObject page(List<JsonObject> items, Req r, Function<JsonObject, JsonElement> view) {
        return env(200, OK, "success", slice(items, r, view), items.size());
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static JsonObject ok(JsonElement data) { return env(200, OK, "success", data, 0); }

    private static JsonObject env(int status, String code, String msg, JsonElement data, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("code", code);
        o.addProperty("message", msg);
        if (data != null) o.add("data", data);
        o.addProperty("total", total);
        return o;
    }

    private static void need(Req r, String method) {
        if (!r.method.equals(method)) throw new Biz(405, "method " + r.method + " not allowed", 405);
    }

    /** A parameter from the query or form body, else from the JSON body. */
    private static String p(Req r, String k) {
        if (r.p.containsKey(k)) return r.p.get(k);
        return str(r.json, k);
    }

    private static String required(Req r, String k) {
        String v = p(r, k);
        if (empty(v)) throw new Biz(400, "缺少参数 " + k);
        return v.trim();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Biz(400, "参数不是数字: " + s);
        }
    }

    private static boolean sameType(JsonObject o, String refType) {
        return empty(refType) || refType.equalsIgnoreCase(or(str(o, "refType"), ""));
    }

    private static boolean match(JsonObject o, String f, String want) { return empty(want) || want.equals(str(o, f)); }

    private static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String or(String a, String b) { return empty(a) ? b : a; }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (empty(s)) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
