// Stand-in for the app's backend REST server (the real one is not part of this project): a small
// working replacement written from the app's Retrofit interfaces and beans (the contract they imply).
// Plain JDK HttpServer + Gson, state kept in memory for the run, bound to 127.0.0.1 only.
// The SMS gateway, WeChat and payment are not rebuilt: SMS codes are printed to System.out, a
// WeChat auth code is taken as the WeChat identity, and orders stay unpaid.
package net.renralix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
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
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String OK = "成功";
    private static final String WEB_VERSION = "stand-in-1";
    private static final String OSS_KEY_ID = "local-stand-in";
    private static final int MAX_BODY = 25 * 1024 * 1024;

    // ---- state -----------------------------------------------------------------------------
    static final class Account {
        String id, mobile, accountName, pwdSalt, pwdHash, nickName, headImage, wechatId, wechatName, treeId, createTime;
        int authRole, vipType;
        String vipExpire = "";
        long studySeconds;
        LocalDateTime logoffAt;
        JsonElement rootExts;
    }
    static final class Token { String accountId; LocalDateTime expires; }
    static final class Code { String code, accountId; LocalDateTime expires; }
    static final class Article {
        String id, owner, parentId, title = "", content = "", keywords, createTime, updateTime, restoredFrom;
        boolean oci, active = true, removedRoot;
        int sort, version = 1, iconType;
        long seq, touched, removedSeq;
        JsonElement iconDetail, exts;
    }
    static final class Fav { String owner, articleId, time; long seq; }
    static final class Group { String id, owner, name; boolean oci; int sort; long seq; }
    static final class Member { String id, articleId, groupId; int sort; long seq; }
    static final class Tip { String id, owner, tip; int sort; long seq; }
    static final class Insight { String id, owner, title, content, createTime, updateTime; int type; long seq; }
    static final class Order { String orderNo, owner, productCode, status, createTime; int productId, amount, payType; }
    static final class Stored { final byte[] data; final String type; Stored(byte[] d, String t) { data = d; type = t; } }
    /** The product catalogue (configuration of this server, prices in fen). */
    private static final Object[][] PRODUCTS = {
        {1, "VIP_YEAR", "年度会员", 9800, 365, 10},
        {2, "VIP_FOUNDER", "创始会员", 29800, 36500, 20}};

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>(), loginSms = new HashMap<>(), bindSms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private String lastCaptcha;
    private final Map<String, Article> articles = new LinkedHashMap<>();
    private final List<Fav> favs = new ArrayList<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Tip> tips = new LinkedHashMap<>();
    private final Map<String, Insight> insights = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Stored> files = new HashMap<>();
    private long clock;

    private final SecureRandom rnd = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final HttpServer http;
    private final ExecutorService pool;
    private final byte[] webZip;

    private StubServer(int port) throws IOException {
        rnd.nextBytes(secret);
        webZip = Media.webZip(WEB_VERSION);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }
    public synchronized String lastCaptcha() { return lastCaptcha; }
    /** The study time the app has uploaded for an account (nothing the app reads back). */
    public synchronized long studySeconds(String accountName) {
        return accounts.values().stream().filter(a -> accountName.equals(a.accountName)).mapToLong(a -> a.studySeconds).sum();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend server listening at " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------
    /** A business failure: answered as HTTP 200 with the envelope {code, message}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message, null, false, false); this.code = code; }
    }
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }
    static final class Ctx {
        HttpExchange ex; String method; List<String> seg; Map<String, String> q = new HashMap<>(); byte[] body;
        String s(int i) { return i < seg.size() ? seg.get(i) : ""; }
        String q(String k) { return q.get(k); }
        boolean qb(String k) { return "true".equalsIgnoreCase(q.get(k)); }
        int qi(String k, int def) { try { return Integer.parseInt(q.get(k).trim()); } catch (RuntimeException e) { return def; } }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
    }
    private static Fail fail(String msg) { return new Fail(1, msg); }

    private void handle(HttpExchange ex) throws IOException {
        Object result;
        try {
            Ctx c = new Ctx();
            c.ex = ex;
            c.method = ex.getRequestMethod().toUpperCase();
            c.body = readBody(ex.getRequestBody());
            String raw = ex.getRequestURI().getRawPath();
            List<String> seg = new ArrayList<>();
            for (String p : raw.replaceFirst("^/", "").split("/", -1)) seg.add(pctDecode(p));
            if (seg.size() > 1 && seg.get(0).equalsIgnoreCase("api")) seg.remove(0); // serve "api/X" as "X"
            c.seg = seg;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                c.q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            synchronized (this) {
                try {
                    Object data = route(c);
                    result = data instanceof Raw ? data : envelope(0, OK, data);
                } catch (Fail f) {
                    result = envelope(f.code, f.getMessage(), null);
                } catch (com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                    result = envelope(400, "请求参数错误", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = envelope(500, "服务器错误：" + e, null);
        }
        Raw r = result instanceof Raw ? (Raw) result
            : new Raw(200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", r.type);
        boolean empty = r.body.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(r.status, empty ? -1 : r.body.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
        ex.close();
    }

    private static byte[] readBody(InputStream in) throws IOException {
        byte[] b = in.readNBytes(MAX_BODY + 1);
        if (b.length > MAX_BODY) throw new IOException("request body too large");
        return b;
    }

    private static String pctDecode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return m("code", code, "message", message, "isSuccess", code == 0, "data", data);
    }

    /** A JSON object from key/value pairs; null values are left out by Gson. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static boolean is(Ctx c, String method, String pattern) {
        if (!c.method.equals(method) && !(method.equals("GET") && c.method.equals("HEAD"))) return false;
        String[] ps = pattern.split("/", -1);
        if (ps.length != c.seg.size()) return false;
        for (int i = 0; i < ps.length; i++) if (!ps[i].equals("*") && !ps[i].equalsIgnoreCase(c.seg.get(i))) return false;
        return true;
    }

    private static JsonElement json(Ctx c) {
        String s = new String(c.body, StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(s);
    }
    private static JsonObject obj(Ctx c) {
        JsonElement e = json(c);
        if (e.isJsonNull()) return new JsonObject();
        if (!e.isJsonObject()) throw new Fail(400, "请求参数错误");
        return e.getAsJsonObject();
    }
    private static List<String> idList(Ctx c) {
        JsonElement e = json(c);
        List<String> ids = new ArrayList<>();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) ids.add(x.getAsString());
        else if (!e.isJsonNull()) throw new Fail(400, "请求参数错误");
        return ids;
    }
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }
    static Integer num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return null;
        try { return (int) Math.round(Double.parseDouble(e.getAsString().trim())); } catch (NumberFormatException x) { throw new Fail(400, "参数 " + k + " 不是数字"); }
    }
    static Boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : Boolean.valueOf(e.getAsString());
    }
    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    private static String now() { return LocalDateTime.now().format(TIME); }
    private String newId() { byte[] b = new byte[12]; rnd.nextBytes(b); return hex(b); }
    private static String hex(byte[] b) { StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x)); return sb.toString(); }
    private String digits(int n) { StringBuilder sb = new StringBuilder(); for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10)); return sb.toString(); }

    // ---- routing -------------------------------------------------------------------------------
    private Object route(Ctx c) throws Exception {
        // account
        if (is(c, "POST", "Account/PwdLogin")) return pwdLogin(obj(c));
        if (is(c, "GET", "Account/Captcha")) return captcha(c);
        if (is(c, "POST", "Account/SendSms")) return sendSms(obj(c));
        if (is(c, "POST", "Account/MobileLogin") || is(c, "POST", "Account/MobMobileLogin")) return smsLogin(obj(c));
        if (is(c, "POST", "Account/AppWechatLogin")) return wechatLogin(obj(c));
        if (is(c, "POST", "Account/BindAppWechat")) return bindWechat(me(c), obj(c));
        if (is(c, "POST", "Account/SendBindMobileSms")) return sendBindSms(me(c), obj(c));
        if (is(c, "POST", "Account/BindMobile")) return bindMobile(me(c), obj(c));
        if (is(c, "GET", "Account/AccountInfo")) return accountInfo(me(c));
        if (is(c, "POST", "Account/UpdateHeadImage")) return updateHeadImage(me(c), c);
        if (is(c, "POST", "Account/UpdateNickname")) return updateNickname(me(c), obj(c));
        if (is(c, "POST", "Account/LogOff")) return logOff(me(c));
        if (is(c, "POST", "User/UploadStudyTime")) return studyTime(c);
        // articles
        if (is(c, "GET", "Article/ChildrenList/*")) return childrenList(me(c), c.s(2), c.qb("isOCI"));
        if (is(c, "GET", "Article/FullArticleTree/*")) return fullTree(me(c), c.s(2), c.qb("isOCI"));
        if (is(c, "GET", "Article/ArticelTree/*")) return articleTree(me(c), c.s(2));
        if (is(c, "GET", "Article/ParentList/*")) return parentList(me(c), c.s(2));
        if (is(c, "GET", "Article/LatestArticleList")) return latest(me(c));
        if (is(c, "GET", "Article/Search")) return search(me(c), c);
        if (is(c, "GET", "User/FavoriteList")) return favoriteList(me(c));
        if (is(c, "POST", "User/AddFavorite")) return addFavorite(me(c), obj(c));
        if (is(c, "POST", "User/RemoveFavorite")) return removeFavorite(me(c), obj(c));
        if (is(c, "POST", "Article/AddOrUpdateArticleCatalog")) return addOrUpdate(me(c), obj(c));
        if (is(c, "POST", "Article/CloneArticle")) return cloneArticle(me(c), obj(c));
        if (is(c, "POST", "Article/RenameArticle")) return rename(me(c), obj(c));
        if (is(c, "POST", "Article/UpdateContent")) return updateContent(me(c), obj(c));
        if (is(c, "POST", "Article/UpdateIconType")) return updateIconType(me(c), obj(c));
        if (is(c, "POST", "Article/MarkIcon")) return markIcon(me(c), obj(c));
        if (is(c, "POST", "Article/UpdateArticleExts/*")) return updateExts(me(c), c.s(2), json(c));
        if (is(c, "POST", "Article/v2/RemoveArticle/*") || is(c, "POST", "Article/RemoveArticle/*")) return removeArticle(me(c), c.s(c.seg.size() - 1));
        // groups
        if (is(c, "GET", "Article/SimpleGroupList")) return groupList(me(c), c.qb("isOCI"));
        if (is(c, "GET", "Article/ArticleGroupList")) return articleGroups(me(c), c.q("articleId"));
        if (is(c, "GET", "Article/GroupItemList/*")) return groupItems(me(c), c.s(2));
        if (is(c, "POST", "Article/SaveGroupRequest") || is(c, "POST", "Article/SaveGroup")) return saveGroup(me(c), obj(c));
        if (is(c, "POST", "Article/UpdateItemBatch")) return updateItemBatch(me(c), obj(c));
        if (is(c, "POST", "Article/SaveGroupItem")) return saveGroupItem(me(c), obj(c));
        // recycle bin
        if (is(c, "GET", "Article/v2/UnActiveArticleTree")) return binTree(me(c));
        if (is(c, "POST", "Article/v2/ActivateArticle")) { JsonObject b = obj(c); return restore(me(c), str(b, "articleId"), str(b, "parentId"), b.has("parentId")); }
        if (is(c, "POST", "Article/v2/DeleteUnative") || is(c, "POST", "Article/DeleteUnative")) return deleteForGood(me(c), idList(c));
        if (is(c, "POST", "Article/v2/ClearUnactive")) return clearBin(me(c));
        if (is(c, "GET", "Article/UnArticleList")) return binFlat(me(c), c);
        if (is(c, "POST", "Article/ActivateArtilce")) { Account a = me(c); for (String id : idList(c)) restore(a, id, null, false); return null; }
        // quotes / tips
        if (is(c, "GET", "Article/TipList")) return tipList(me(c));
        if (is(c, "POST", "Article/SaveTip")) return saveTip(me(c), obj(c));
        if (is(c, "POST", "Article/RemoveTip/*")) return removeTip(me(c), c.s(2));
        // insight
        if (is(c, "GET", "Insight/List")) return insightList(me(c), c);
        if (is(c, "POST", "Insight/Save")) return saveInsight(me(c), obj(c));
        if (is(c, "POST", "Insight/Remove/*")) return removeInsight(me(c), c.s(2));
        // orders
        if (is(c, "GET", "Order/GetVipProducts")) { me(c); return products(); }
        if (is(c, "POST", "Order/CreateAppPreOrder")) return createOrder(me(c), obj(c));
        // files, config, support
        if (is(c, "GET", "Upload/CreateOssSignature")) return ossSignature(me(c), c.q("fileName"));
        if (is(c, "POST", "")) return ossUpload(c);
        if (c.seg.size() > 1 && c.s(0).equals("files") && (c.method.equals("GET") || c.method.equals("HEAD"))) return serveFile(String.join("/", c.seg.subList(1, c.seg.size())));
        if (is(c, "GET", "Support/Latest")) return webFile(c.q("appId"));
        if (is(c, "GET", "web/*")) return c.s(1).equals(webZipName()) ? new Raw(200, "application/zip", webZip) : notFound();
        if (is(c, "GET", "Config/GetConfig/GetConfig/*")) { me(c); return c.s(3).equalsIgnoreCase("web") ? webFile(null) : new JsonObject(); }
        if (is(c, "GET", "h5/editor/*/*") || is(c, "GET", "h5/mindmap/*/*")) return h5Page(c.s(2), c.s(3));
        if (is(c, "GET", "")) return new Raw(200, "text/plain; charset=utf-8", "Stand-in backend server for the renralix app.\n".getBytes(StandardCharsets.UTF_8));
        throw new Fail(404, "接口不存在：" + c.method + " /" + String.join("/", c.seg));
    }

    private static Raw notFound() { return new Raw(404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8)); }

    // ---- accounts --------------------------------------------------------------------------------
    private Account me(Ctx c) {
        String t = c.header("mindmap_token");
        if (blank(t)) throw new Fail(401, "请先登录");
        Token tok = tokens.get(t.trim());
        if (tok == null || tok.expires.isBefore(LocalDateTime.now()) || !accounts.containsKey(tok.accountId)) {
            tokens.remove(t.trim());
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return accounts.get(tok.accountId);
    }

    private Account newAccount() {
        purgeDeleted();
        Account a = new Account();
        a.id = newId();
        a.createTime = now();
        accounts.put(a.id, a);
        return a;
    }

    /** Accounts whose LogOff is older than 7 days are deleted with all their data. */
    private void purgeDeleted() {
        LocalDateTime limit = LocalDateTime.now().minusDays(7);
        Set<String> gone = accounts.values().stream().filter(a -> a.logoffAt != null && a.logoffAt.isBefore(limit)).map(a -> a.id).collect(Collectors.toSet());
        if (gone.isEmpty()) return;
        accounts.keySet().removeAll(gone);
        tokens.values().removeIf(t -> gone.contains(t.accountId));
        articles.values().removeIf(a -> gone.contains(a.owner));
        favs.removeIf(f -> gone.contains(f.owner));
        Set<String> gids = groups.values().stream().filter(g -> gone.contains(g.owner)).map(g -> g.id).collect(Collectors.toSet());
        groups.keySet().removeAll(gids);
        members.removeIf(mb -> gids.contains(mb.groupId) || !articles.containsKey(mb.articleId));
        tips.values().removeIf(t -> gone.contains(t.owner));
        insights.values().removeIf(i -> gone.contains(i.owner));
    }

    private Account byMobile(String mobile) {
        purgeDeleted();
        return accounts.values().stream().filter(a -> mobile.equals(a.mobile)).findFirst().orElse(null);
    }

    private Map<String, Object> issueToken(Account a) {
        a.logoffAt = null; // logging in again cancels a pending deactivation
        Token t = new Token();
        t.accountId = a.id;
        t.expires = LocalDateTime.now().plusDays(30);
        String token = newId() + newId();
        tokens.put(token, t);
        return m("token", token, "expireTime", t.expires.format(TIME),
            "accountCompletenessInfo", m("isMobileAccount", a.mobile != null, "isWechatAccount", a.wechatId != null));
    }

    private String pwdHash(String salt, String pwd) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest((salt + ":" + pwd).getBytes(StandardCharsets.UTF_8)));
    }

    private Object pwdLogin(JsonObject b) throws Exception {
        String name = str(b, "accountName"), pwd = str(b, "password");
        if (blank(name) || blank(pwd)) throw fail("请输入账号和密码");
        name = name.trim();
        purgeDeleted();
        final String n = name;
        Account a = accounts.values().stream().filter(x -> n.equals(x.accountName) || n.equals(x.mobile)).findFirst().orElse(null);
        boolean isNew = a == null;
        if (isNew) { // registered on first login
            if (pwd.length() < 6) throw fail("密码至少 6 位");
            a = newAccount();
            a.accountName = name;
            a.nickName = name.length() > 10 ? name.substring(0, 10) : name;
            a.pwdSalt = newId();
            a.pwdHash = pwdHash(a.pwdSalt, pwd);
        } else if (a.pwdHash == null) {
            throw fail("该账号未设置密码，请使用验证码登录");
        } else if (!MessageDigest.isEqual(a.pwdHash.getBytes(), pwdHash(a.pwdSalt, pwd).getBytes())) {
            throw fail("账号或密码错误");
        }
        return m("tokenInfo", issueToken(a), "accountId", a.id, "isNew", isNew);
    }

    private static boolean validMobile(String m) { return m != null && m.matches("\\d{5,15}"); }

    private Object captcha(Ctx c) throws IOException {
        String mobile = c.q("mobile") == null ? "" : c.q("mobile").trim();
        String code = digits(4);
        Code cc = new Code();
        cc.code = code;
        cc.expires = LocalDateTime.now().plusMinutes(5);
        captchas.put(mobile, cc);
        lastCaptcha = code;
        return new Raw(200, "image/gif", Media.captchaGif(code, rnd));
    }

    private void sendSmsCode(Map<String, Code> store, String mobile, String accountId, String purpose) {
        Code cc = new Code();
        cc.code = digits(6);
        cc.accountId = accountId;
        cc.expires = LocalDateTime.now().plusMinutes(10);
        store.put(mobile, cc);
        lastSms.put(mobile, cc.code);
        System.out.println("[stand-in SMS] to " + mobile + ": 您的" + purpose + "验证码是 " + cc.code + "，10 分钟内有效。");
    }

    /** Checks a one-time code and consumes it on success. */
    private static void takeCode(Map<String, Code> store, String key, String given, String accountId, String wrong) {
        Code cc = store.get(key);
        if (cc == null || cc.expires.isBefore(LocalDateTime.now()) || given == null
            || !cc.code.equalsIgnoreCase(given.trim()) || (accountId != null && !accountId.equals(cc.accountId))) throw fail(wrong);
        store.remove(key);
    }

    private Object sendSms(JsonObject b) {
        String mobile = str(b, "mobile");
        if (!validMobile(mobile)) throw fail("手机号格式不正确");
        takeCode(captchas, mobile, str(b, "captchaCode"), null, "图形验证码错误或已过期");
        sendSmsCode(loginSms, mobile, null, "登录");
        return null;
    }

    private Object smsLogin(JsonObject b) {
        String mobile = str(b, "mobile");
        if (!validMobile(mobile)) throw fail("手机号格式不正确");
        takeCode(loginSms, mobile, str(b, "smsCode"), null, "验证码错误或已过期");
        Account a = byMobile(mobile);
        if (a == null) { // registered on first login
            a = newAccount();
            a.mobile = mobile;
            a.nickName = "用户" + mobile.substring(mobile.length() - 4);
        }
        return issueToken(a);
    }

    private Object wechatLogin(JsonObject b) {
        String code = str(b, "code");
        if (blank(code)) throw fail("微信授权失败");
        purgeDeleted();
        Account a = accounts.values().stream().filter(x -> code.equals(x.wechatId)).findFirst().orElse(null);
        if (a == null) {
            a = newAccount();
            a.wechatId = code;
            a.wechatName = "微信用户";
            a.nickName = a.wechatName;
        }
        return issueToken(a);
    }

    private Object bindWechat(Account me, JsonObject b) {
        String code = str(b, "code");
        if (blank(code)) throw fail("微信授权失败");
        if (accounts.values().stream().anyMatch(x -> x != me && code.equals(x.wechatId))) throw fail("该微信已绑定其他账号");
        me.wechatId = code;
        if (me.wechatName == null) me.wechatName = "微信用户";
        return null;
    }

    private Object sendBindSms(Account me, JsonObject b) {
        String mobile = str(b, "mobile");
        if (!validMobile(mobile)) throw fail("手机号格式不正确");
        Account other = byMobile(mobile);
        if (other != null && other != me) throw fail("手机号已被绑定");
        sendSmsCode(bindSms, mobile, me.id, "绑定手机");
        return null;
    }

    private Object bindMobile(Account me, JsonObject b) {
        String mobile = str(b, "mobile");
        if (!validMobile(mobile)) throw fail("手机号格式不正确");
        Account other = byMobile(mobile);
        if (other != null && other != me) throw fail("手机号已被绑定");
        takeCode(bindSms, mobile, str(b, "smsCode"), me.id, "验证码错误或已过期");
        me.mobile = mobile;
        return null;
    }

    private Object accountInfo(Account a) {
        return m("accountId", a.id, "nickName", a.nickName, "headImage", a.headImage, "mobile", a.mobile,
            "wechatName", a.wechatName, "authRole", a.authRole, "treeId", a.treeId,
            "vipInfo", m("vipType", a.vipType, "expireTime", a.vipExpire));
    }

    private Object updateHeadImage(Account me, Ctx c) {
        Map<String, Media.Part> parts = Media.parseMultipart(c.header("Content-Type"), c.body);
        Media.Part p = parts.get("file");
        if (p == null) p = parts.values().stream().filter(x -> x.filename != null).findFirst().orElse(null);
        if (p == null || p.data.length == 0) throw fail("请选择图片");
        String key = "avatar/" + me.id + "/" + newId() + ext(p.filename);
        files.put(key, new Stored(p.data, Media.contentTypeFor(key)));
        me.headImage = fileUrl(key);
        return me.headImage;
    }

    private static String ext(String name) {
        String n = name == null ? "" : name.substring(name.lastIndexOf('/') + 1).toLowerCase();
        int dot = n.lastIndexOf('.');
        String e = dot < 0 ? "" : n.substring(dot);
        return e.matches("\\.[a-z0-9]{1,8}") ? e : ".jpg";
    }
    private String fileUrl(String key) { return baseUrl() + "files/" + key; }

    private Object updateNickname(Account me, JsonObject b) {
        String n = str(b, "nickname");
        if (blank(n)) throw fail("昵称不能为空");
        n = n.trim();
        if (n.codePointCount(0, n.length()) > 10) throw fail("昵称不能超过 10 个字");
        me.nickName = n;
        return null;
    }

    private Object logOff(Account me) {
        me.logoffAt = LocalDateTime.now();
        tokens.values().removeIf(t -> t.accountId.equals(me.id));
        return null;
    }

    private Object studyTime(Ctx c) {
        if (blank(c.header("mindmap_token"))) return null; // before login: nothing to record
        Account me = me(c);
        Integer d = num(obj(c), "duration");
        if (d != null && d > 0) me.studySeconds += d;
        return null;
    }

    // ---- articles --------------------------------------------------------------------------------
    private static final Comparator<Article> BY_SORT = Comparator.<Article>comparingInt(a -> a.sort).thenComparingLong(a -> a.seq);

    private Article art(Account me, String id) {
        Article a = id == null ? null : articles.get(id.trim());
        if (a == null || !a.owner.equals(me.id)) throw fail("文章不存在");
        return a;
    }
    private Article live(Account me, String id) {
        Article a = art(me, id);
        if (!a.active) throw fail("文章已在回收站中");
        return a;
    }
    /** Active children of parentId (null = the top level of the user's oci tree), by sort. */
    private List<Article> kids(String owner, String parentId, boolean oci) {
        return articles.values().stream().filter(a -> a.active && a.owner.equals(owner)
            && (parentId == null ? a.parentId == null && a.oci == oci : parentId.equals(a.parentId))).sorted(BY_SORT).collect(Collectors.toList());
    }
    private List<Article> kids(Article p) { return kids(p.owner, p.id, p.oci); }
    private boolean hasKids(Article p) { return articles.values().stream().anyMatch(a -> a.active && p.id.equals(a.parentId)); }
    private List<Article> allKids(Article p) { return articles.values().stream().filter(a -> p.id.equals(a.parentId)).sorted(BY_SORT).collect(Collectors.toList()); }
    private int nextSort(String owner, String parentId, boolean oci) {
        return kids(owner, parentId, oci).stream().mapToInt(a -> a.sort + 1).max().orElse(0);
    }
    private void touch(Article a) { a.updateTime = now(); a.touched = ++clock; a.version++; }
    private boolean isInside(Article node, Article ancestor) {
        for (Article x = node; x != null; x = x.parentId == null ? null : articles.get(x.parentId)) if (x == ancestor) return true;
        return false;
    }
    private void setOci(Article a, boolean oci) { a.oci = oci; for (Article k : allKids(a)) setOci(k, oci); }

    private Map<String, Object> row(Article a) {
        return m("id", a.id, "title", a.title, "parentId", a.parentId, "sort", a.sort, "version", a.version,
            "iconType", a.iconType, "createTime", a.createTime, "updateTime", a.updateTime, "hasChildren", hasKids(a),
            "iconDetail", a.iconDetail, "keywords", a.keywords, "isOCI", a.oci, "exts", a.exts);
    }

    private Object childrenList(Account me, String id, boolean oci) {
        List<Article> list = blank(id) ? kids(me.id, null, oci) : kids(live(me, id));
        return list.stream().map(this::row).collect(Collectors.toList());
    }

    private Map<String, Object> fullNode(Article a) {
        List<Article> ks = kids(a);
        return m("info", m("id", a.id, "title", a.title, "parentId", a.parentId, "sort", a.sort, "iconType", a.iconType,
                "isOCI", a.oci, "hasChildren", !ks.isEmpty(), "expand", !ks.isEmpty()),
            "children", ks.isEmpty() ? null : ks.stream().map(this::fullNode).collect(Collectors.toList()));
    }
    private Object fullTree(Account me, String id, boolean oci) {
        if (!blank(id)) return fullNode(live(me, id));
        List<Article> top = kids(me.id, null, oci);
        return m("children", top.isEmpty() ? null : top.stream().map(this::fullNode).collect(Collectors.toList()));
    }

    private Map<String, Object> info(Article a, boolean hasChildren) {
        return m("createTime", a.createTime, "hasChildren", hasChildren, "iconType", a.iconType, "id", a.id,
            "parentId", a.parentId, "sort", a.sort, "title", a.title, "updateTime", a.updateTime, "version", a.version);
    }
    private Map<String, Object> treeNode(Article a) {
        List<Article> ks = kids(a);
        return m("info", info(a, !ks.isEmpty()), "expand", !ks.isEmpty(),
            "children", ks.isEmpty() ? null : ks.stream().map(this::treeNode).collect(Collectors.toList()));
    }
    /** The whole tree the document belongs to: its top-level ancestor with every descendant. */
    private Object articleTree(Account me, String id) {
        Article top = live(me, id);
        while (top.parentId != null && articles.containsKey(top.parentId)) top = articles.get(top.parentId);
        return List.of(treeNode(top));
    }
    private Object parentList(Account me, String id) {
        List<Object> chain = new ArrayList<>();
        for (Article p = live(me, id); p.parentId != null && articles.containsKey(p.parentId); ) {
            p = articles.get(p.parentId);
            chain.add(0, info(p, true));
        }
        return chain;
    }
    private Object latest(Account me) {
        return articles.values().stream().filter(a -> a.active && a.owner.equals(me.id))
            .sorted(Comparator.comparingLong((Article a) -> a.touched).reversed()).limit(20)
            .map(a -> m("id", a.id, "title", a.title, "parentId", a.parentId, "sort", a.sort, "createTime", a.createTime, "updateTime", a.updateTime))
            .collect(Collectors.toList());
    }

    private Object search(Account me, Ctx c) {
        String kw = c.q("keyword") == null ? "" : c.q("keyword").trim().toLowerCase();
        int page = Math.max(1, c.qi("PageNo", 1)), size = Math.min(100, Math.max(1, c.qi("PageSize", 10)));
        boolean oci = c.qb("isOCI");
        return articles.values().stream().filter(a -> a.active && a.owner.equals(me.id) && a.oci == oci
                && (a.title.toLowerCase().contains(kw) || a.content.toLowerCase().contains(kw)))
            .sorted(Comparator.comparingLong((Article a) -> a.touched).reversed())
            .skip((long) (page - 1) * size).limit(size)
            .map(a -> m("id", a.id, "title", a.title, "createTime", a.createTime, "updateTime", a.updateTime))
            .collect(Collectors.toList());
    }

    private Object favoriteList(Account me) {
        return favs.stream().filter(f -> f.owner.equals(me.id) && articles.containsKey(f.articleId) && articles.get(f.articleId).active)
            .sorted(Comparator.comparingLong((Fav f) -> f.seq).reversed())
            .map(f -> m("accountId", me.id, "articleId", f.articleId, "title", articles.get(f.articleId).title, "favoriteTime", f.time))
            .collect(Collectors.toList());
    }
    private Object addFavorite(Account me, JsonObject b) {
        Article a = live(me, str(b, "articleId"));
        if (favs.stream().anyMatch(f -> f.owner.equals(me.id) && f.articleId.equals(a.id))) throw fail("已添加到快速访问");
        Fav f = new Fav();
        f.owner = me.id; f.articleId = a.id; f.time = now(); f.seq = ++clock;
        favs.add(f);
        return null;
    }
    private Object removeFavorite(Account me, JsonObject b) {
        String id = str(b, "articleId");
        favs.removeIf(f -> f.owner.equals(me.id) && f.articleId.equals(id));
        return null;
    }

    private Article create(Account me, String parentId, boolean oci) {
        Article a = new Article();
        a.id = newId();
        a.owner = me.id;
        a.parentId = parentId;
        a.oci = oci;
        a.createTime = a.updateTime = now();
        a.seq = a.touched = ++clock;
        articles.put(a.id, a);
        return a;
    }

    /** Creates a node (no articleId in the body) or updates/moves one (articleId given). */
    private Object addOrUpdate(Account me, JsonObject b) {
        String pid = blank(str(b, "parentId")) ? null : str(b, "parentId").trim();
        Article parent = pid == null ? null : live(me, pid);
        Integer sort = num(b, "sort"), icon = num(b, "iconType");
        Boolean oci = bool(b, "isOCI");
        String title = str(b, "title");
        if (blank(str(b, "articleId"))) {
            boolean tree = parent != null ? parent.oci : Boolean.TRUE.equals(oci);
            int place = sort != null ? sort : nextSort(me.id, pid, tree);
            Article a = create(me, pid, tree);
            a.title = title == null ? "" : title;
            a.sort = place;
            a.iconType = icon != null ? icon : (parent == null ? 99 : 0);
            a.keywords = str(b, "keywords");
            if (b.get("exts") != null && b.get("exts").isJsonObject()) a.exts = b.get("exts").deepCopy();
            if (b.get("iconDetail") != null && b.get("iconDetail").isJsonObject()) a.iconDetail = b.get("iconDetail").deepCopy();
            return a.id;
        }
        Article a = live(me, str(b, "articleId"));
        if (parent != null && isInside(parent, a)) throw fail("不能移动到自身或其子节点下");
        boolean tree = parent != null ? parent.oci : (oci != null ? oci : a.oci);
        boolean moved = !Objects.equals(pid, a.parentId) || tree != a.oci;
        if (sort != null) a.sort = sort;
        else if (moved) a.sort = nextSort(me.id, pid, tree); // appended under the new parent
        a.parentId = pid;
        if (tree != a.oci) setOci(a, tree);
        if (title != null) a.title = title;
        if (icon != null) a.iconType = icon;
        touch(a);
        return a.id;
    }

    private Object cloneArticle(Account me, JsonObject b) {
        Article src = live(me, str(b, "articleId"));
        String tid = str(b, "targetArticleId");
        Article target = blank(tid) ? null : live(me, tid);
        boolean withKids = !Boolean.FALSE.equals(bool(b, "includeChildren"));
        Map<Article, List<Article>> snapshot = new HashMap<>(); // taken first: the target may lie inside the source
        snap(src, snapshot, withKids);
        Article copy = copyTree(me, src, target == null ? null : target.id, target == null ? src.oci : target.oci, snapshot);
        return copy.id;
    }
    private void snap(Article a, Map<Article, List<Article>> out, boolean deep) {
        List<Article> ks = deep ? kids(a) : List.of();
        out.put(a, ks);
        for (Article k : ks) snap(k, out, true);
    }
    private Article copyTree(Account me, Article src, String parentId, boolean oci, Map<Article, List<Article>> snapshot) {
        int place = nextSort(me.id, parentId, oci);
        Article n = create(me, parentId, oci);
        n.sort = place;
        n.title = src.title; n.content = src.content; n.iconType = src.iconType; n.keywords = src.keywords;
        n.iconDetail = src.iconDetail == null ? null : src.iconDetail.deepCopy();
        n.exts = src.exts == null ? null : src.exts.deepCopy();
        for (Article k : snapshot.get(src)) copyTree(me, k, n.id, oci, snapshot);
        return n;
    }

    private Object rename(Account me, JsonObject b) {
        Article a = live(me, str(b, "articleId"));
        String t = str(b, "title");
        if (t == null) throw fail("标题不能为空");
        a.title = t;
        touch(a);
        return a.id;
    }

    private Object updateContent(Account me, JsonObject b) {
        Article a = live(me, str(b, "articleId"));
        List<Article> changed = new ArrayList<>();
        JsonElement ps = b.get("articleParagraphModels");
        if (ps != null && ps.isJsonArray()) for (JsonElement e : ps.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject();
            Article x = live(me, str(p, "id"));
            if (str(p, "title") != null) x.title = str(p, "title");
            if (str(p, "content") != null) x.content = str(p, "content");
            changed.add(x);
        }
        String content = str(b, "content");
        if (content != null) a.content = content;
        for (Article x : changed) if (x != a) touch(x);
        touch(a);
        return a.id;
    }

    private Object updateIconType(Account me, JsonObject b) {
        Article a = live(me, str(b, "articleId"));
        Integer t = num(b, "iconType");
        if (t == null) throw fail("缺少图标类型");
        a.iconType = t;
        touch(a);
        return null;
    }

    private Object markIcon(Account me, JsonObject b) {
        Article a = live(me, str(b, "articleId"));
        JsonObject d = b.get("iconDetail") != null && b.get("iconDetail").isJsonObject() ? b.getAsJsonObject("iconDetail").deepCopy()
            : a.iconDetail != null && a.iconDetail.isJsonObject() ? a.iconDetail.getAsJsonObject().deepCopy() : new JsonObject();
        Boolean marked = bool(b, "marked");
        boolean was = d.has("marked") && d.get("marked").isJsonPrimitive() && d.get("marked").getAsBoolean();
        d.addProperty("marked", marked != null ? marked : !was);
        a.iconDetail = d;
        touch(a);
        return null;
    }

    private Object updateExts(Account me, String id, JsonElement exts) {
        JsonElement e = exts.isJsonObject() ? exts.deepCopy() : null;
        if (blank(id)) { me.rootExts = e; return null; } // " " = the user's root record
        Article a = live(me, id);
        a.exts = e;
        touch(a);
        return null;
    }

    // ---- recycle bin -----------------------------------------------------------------------------
    private Object removeArticle(Account me, String id) {
        Article a = art(me, id);
        if (!a.active) return a.id;
        deactivate(a);
        a.removedRoot = true;
        a.removedSeq = ++clock;
        a.updateTime = now();
        return a.id;
    }
    private void deactivate(Article a) {
        for (Article k : kids(a)) deactivate(k);
        a.active = false;
    }

    private Map<String, Object> binNode(Article a) {
        List<Article> ks = allKids(a).stream().filter(k -> !k.active && !k.removedRoot).collect(Collectors.toList());
        return m("id", a.id, "parentId", a.parentId, "title", a.title, "iconType", a.iconType, "iconDetail", a.iconDetail,
            "sort", a.sort, "updateTime", a.updateTime, "version", a.version,
            "children", ks.isEmpty() ? null : ks.stream().map(this::binNode).collect(Collectors.toList()),
            "level", 0, "isExpand", false, "isSelect", false);
    }
    private List<Article> binRoots(Account me) {
        return articles.values().stream().filter(a -> a.owner.equals(me.id) && !a.active && a.removedRoot)
            .sorted(Comparator.comparingLong((Article a) -> a.removedSeq).reversed()).collect(Collectors.toList());
    }
    private Object binTree(Account me) { return binRoots(me).stream().map(this::binNode).collect(Collectors.toList()); }
    private Object binFlat(Account me, Ctx c) {
        int page = Math.max(1, c.qi("PageNo", 1)), size = Math.min(100, Math.max(1, c.qi("PageSize", 10)));
        return binRoots(me).stream().skip((long) (page - 1) * size).limit(size)
            .map(a -> m("createTime", a.createTime, "iconType", a.iconType, "id", a.id, "parentId", a.parentId,
                "sort", a.sort, "title", a.title, "updateTime", a.updateTime, "version", a.version)).collect(Collectors.toList());
    }

    /**
     * Restores a node and what was removed with it, under parentId when that parent is active,
     * otherwise at the top level. A node restored on its own while its old parent is still in the
     * bin goes back under that parent when the parent is restored later.
     */
    private Object restore(Account me, String id, String parentId, boolean parentGiven) {
        Article a = art(me, id);
        if (a.active) return a.id;
        String want = parentGiven ? (blank(parentId) ? null : parentId.trim()) : a.parentId;
        Article p = want == null ? null : articles.get(want);
        boolean ok = p != null && p.owner.equals(me.id) && p.active && !isInside(p, a);
        String oldParent = a.parentId;
        if (ok) {
            a.restoredFrom = null;
            if (!p.id.equals(a.parentId) || p.oci != a.oci) { a.sort = nextSort(me.id, p.id, p.oci); a.parentId = p.id; setOci(a, p.oci); }
        } else {
            Article old = oldParent == null ? null : articles.get(oldParent);
            a.restoredFrom = old != null && !old.active ? old.id : null;
            if (oldParent != null) { a.parentId = null; a.sort = nextSort(me.id, null, a.oci); }
        }
        Map<String, Article> back = new HashMap<>();
        reactivate(a, back);
        a.removedRoot = false;
        for (Article x : new ArrayList<>(articles.values())) {
            Article p0 = x.restoredFrom == null ? null : back.get(x.restoredFrom);
            if (p0 != null && x.active && x.parentId == null) {
                x.restoredFrom = null;
                x.sort = nextSort(me.id, p0.id, p0.oci);
                x.parentId = p0.id;
                setOci(x, p0.oci);
            }
        }
        touch(a);
        return a.id;
    }
    private void reactivate(Article a, Map<String, Article> back) {
        a.active = true;
        back.put(a.id, a);
        for (Article k : allKids(a)) if (!k.active && !k.removedRoot) reactivate(k, back);
    }

    private Object deleteForGood(Account me, List<String> ids) {
        List<Article> targets = new ArrayList<>();
        for (String id : ids) {
            Article a = articles.get(id);
            if (a == null) continue; // already gone (e.g. a descendant listed after its parent)
            if (!a.owner.equals(me.id)) throw fail("文章不存在");
            if (a.active) throw fail("只能彻底删除回收站中的文章");
            targets.add(a);
        }
        for (Article a : targets) purge(a);
        return null;
    }
    private void purge(Article a) {
        for (Article k : allKids(a)) purge(k);
        articles.remove(a.id);
        favs.removeIf(f -> f.articleId.equals(a.id));
        members.removeIf(mb -> mb.articleId.equals(a.id));
    }
    private Object clearBin(Account me) {
        for (Article a : new ArrayList<>(articles.values())) if (a.owner.equals(me.id) && !a.active && articles.containsKey(a.id)) purge(a);
        return null;
    }

    // ---- groups ------------------------------------------------------------------------------------
    private Group group(Account me, String id) {
        Group g = id == null ? null : groups.get(id);
        if (g == null || !g.owner.equals(me.id)) throw fail("分组不存在");
        return g;
    }
    private Object groupList(Account me, boolean oci) {
        return groups.values().stream().filter(g -> g.owner.equals(me.id) && g.oci == oci)
            .sorted(Comparator.<Group>comparingInt(g -> g.sort).thenComparingLong(g -> g.seq))
            .map(g -> m("id", g.id, "groupName", g.name, "sort", g.sort)).collect(Collectors.toList());
    }
    private Object articleGroups(Account me, String articleId) {
        Article a = art(me, articleId);
        return members.stream().filter(mb -> mb.articleId.equals(a.id) && groups.containsKey(mb.groupId))
            .map(mb -> m("id", mb.id, "articleId", mb.articleId, "groupId", mb.groupId, "sort", mb.sort)).collect(Collectors.toList());
    }
    private Object groupItems(Account me, String groupId) {
        Group g = group(me, groupId);
        return members.stream().filter(mb -> mb.groupId.equals(g.id) && articles.containsKey(mb.articleId) && articles.get(mb.articleId).active)
            .sorted(Comparator.<Member>comparingInt(mb -> mb.sort).thenComparingLong(mb -> mb.seq))
            .map(mb -> row(articles.get(mb.articleId))).collect(Collectors.toList());
    }
    private Object saveGroup(Account me, JsonObject b) {
        String id = str(b, "id"), name = str(b, "groupName");
        Integer sort = num(b, "sort");
        if (blank(id)) {
            if (blank(name)) throw fail("分组名称不能为空");
            Group g = new Group();
            g.id = newId(); g.owner = me.id; g.name = name.trim(); g.oci = Boolean.TRUE.equals(bool(b, "isOCI")); g.seq = ++clock;
            g.sort = sort != null ? sort : (int) groups.values().stream().filter(x -> x.owner.equals(me.id) && x.oci == g.oci).count();
            groups.put(g.id, g);
            return g.id;
        }
        Group g = group(me, id);
        if (!blank(name)) g.name = name.trim();
        if (sort != null) g.sort = sort;
        return g.id;
    }
    private void addMember(Article a, Group g, Integer sort) {
        if (members.stream().anyMatch(mb -> mb.articleId.equals(a.id) && mb.groupId.equals(g.id))) return;
        Member mb = new Member();
        mb.id = newId(); mb.articleId = a.id; mb.groupId = g.id; mb.seq = ++clock;
        mb.sort = sort != null ? sort : (int) members.stream().filter(x -> x.groupId.equals(g.id)).count();
        members.add(mb);
    }
    /** Sets the article's group memberships to exactly the given set. */
    private Object updateItemBatch(Account me, JsonObject b) {
        Article a = art(me, str(b, "articleId"));
        Set<String> ids = new HashSet<>();
        JsonElement gs = b.get("groupIds");
        if (gs != null && gs.isJsonArray()) for (JsonElement e : gs.getAsJsonArray()) if (e.isJsonPrimitive()) ids.add(group(me, e.getAsString()).id);
        members.removeIf(mb -> mb.articleId.equals(a.id) && !ids.contains(mb.groupId));
        for (String gid : ids) addMember(a, groups.get(gid), null);
        return null;
    }
    private Object saveGroupItem(Account me, JsonObject b) {
        addMember(art(me, str(b, "articleId")), group(me, str(b, "groupId")), num(b, "sort"));
        return null;
    }

    // ---- quotes ("tips") and insights ----------------------------------------------------------------
    private Object tipList(Account me) {
        return tips.values().stream().filter(t -> t.owner.equals(me.id))
            .sorted(Comparator.<Tip>comparingInt(t -> t.sort).thenComparingLong(t -> t.seq))
            .map(t -> m("id", t.id, "sort", t.sort, "tip", t.tip)).collect(Collectors.toList());
    }
    private Object saveTip(Account me, JsonObject b) {
        String text = str(b, "tip"), id = str(b, "tipId");
        Integer sort = num(b, "sort");
        if (blank(text)) throw fail("内容不能为空");
        Tip t;
        if (blank(id)) {
            t = new Tip();
            t.id = newId(); t.owner = me.id; t.seq = ++clock;
            tips.put(t.id, t);
        } else {
            t = tips.get(id);
            if (t == null || !t.owner.equals(me.id)) throw fail("引用不存在");
        }
        t.tip = text;
        if (sort != null) t.sort = sort;
        return t.id;
    }
    private Object removeTip(Account me, String id) {
        Tip t = tips.get(id);
        if (t == null || !t.owner.equals(me.id)) throw fail("引用不存在");
        tips.remove(id);
        return null;
    }

    private Object insightList(Account me, Ctx c) {
        int page = Math.max(1, c.qi("PageNo", 1)), size = Math.min(100, Math.max(1, c.qi("PageSize", 10)));
        return insights.values().stream().filter(i -> i.owner.equals(me.id))
            .sorted(Comparator.comparingLong((Insight i) -> i.seq).reversed()).skip((long) (page - 1) * size).limit(size)
            .map(i -> m("id", i.id, "title", i.title, "content", i.content, "insightType", i.type, "createTime", i.createTime, "updateTime", i.updateTime))
            .collect(Collectors.toList());
    }
    private Object saveInsight(Account me, JsonObject b) {
        String id = str(b, "id"), title = str(b, "title"), content = str(b, "content");
        if (blank(title) && blank(content)) throw fail("内容不能为空");
        Insight i;
        if (blank(id)) {
            i = new Insight();
            i.id = newId(); i.owner = me.id; i.seq = ++clock; i.createTime = now();
            insights.put(i.id, i);
        } else {
            i = insights.get(id);
            if (i == null || !i.owner.equals(me.id)) throw fail("闪念不存在");
        }
        i.title = title == null ? "" : title;
        i.content = content == null ? "" : content;
        Integer type = num(b, "insightType");
        i.type = type == null ? 1 : type;
        i.updateTime = now();
        return i.id;
    }
    private Object removeInsight(Account me, String id) {
        Insight i = insights.get(id);
        if (i == null || !i.owner.equals(me.id)) throw fail("闪念不存在");
        insights.remove(id);
        return null;
    }

    // ---- orders (payment is a billing service that is not rebuilt: orders stay unpaid) ------------------
    private static Object products() {
        return Arrays.stream(PRODUCTS).map(p -> m("productId", p[0], "productCode", p[1], "name", p[2], "price", p[3], "days", p[4], "vipType", p[5]))
            .collect(Collectors.toList());
    }
    private Object createOrder(Account me, JsonObject b) throws Exception {
        Integer pid = num(b, "productId"), amount = num(b, "amount"), payType = num(b, "payType");
        String code = str(b, "productCode");
        Object[] p = Arrays.stream(PRODUCTS).filter(x -> x[0].equals(pid) || (pid == null && x[1].equals(code))).findFirst().orElse(null);
        if (p == null || (code != null && !p[1].equals(code))) throw fail("商品不存在");
        if (amount == null || amount != (int) p[3]) throw fail("订单金额不正确");
        int pt = payType == null ? 0 : payType;
        if (pt != 0 && pt != 1) throw fail("不支持的支付方式");
        Order o = new Order();
        o.orderNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + digits(6);
        o.owner = me.id; o.productId = (int) p[0]; o.productCode = (String) p[1]; o.amount = amount; o.payType = pt;
        o.status = "UNPAID"; o.createTime = now();
        orders.put(o.orderNo, o);
        if (pt == 1) return m("aliOutTradeNo", o.orderNo);
        String nonce = newId(), ts = String.valueOf(System.currentTimeMillis() / 1000);
        // This sign is an HMAC-SHA256 under this server's own random secret over only prepayid,
        // noncestr and timestamp, with appId and partnerId left empty; WeChat Pay signs appid,
        // noncestr, package, partnerid, prepayid and timestamp with the merchant key, so no WeChat
        // client can verify this one.
        String sign = hex(hmac("HmacSHA256", "prepayid=" + o.orderNo + "&noncestr=" + nonce + "&timestamp=" + ts)).toUpperCase();
        return m("wechatPreOrder", m("appId", "", "partnerId", "", "prepayId", o.orderNo, "packageValue", "Sign=WXPay",
            "nonceStr", nonce, "timeStamp", ts, "sign", sign, "codeUrl", "", "mWebUrl", ""));
    }

    private byte[] hmac(String alg, String text) throws Exception {
        Mac mac = Mac.getInstance(alg);
        mac.init(new SecretKeySpec(secret, alg));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    // ---- uploads, web bundle, H5 pages -------------------------------------------------------------------
    /** An OSS-style POST policy for one key; the upload target is this server's root. */
    private Object ossSignature(Account me, String fileName) throws Exception {
        if (blank(fileName)) throw fail("缺少文件名");
        String key = "oss/" + me.id + "/" + newId() + ext(fileName);
        long expire = System.currentTimeMillis() / 1000 + 900;
        String expiration = LocalDateTime.ofEpochSecond(expire, 0, ZoneOffset.UTC).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "Z";
        JsonObject policy = new JsonObject();
        policy.addProperty("expiration", expiration);
        JsonArray conds = new JsonArray();
        JsonObject keyCond = new JsonObject();
        keyCond.addProperty("key", key);
        conds.add(keyCond);
        JsonArray range = new JsonArray();
        range.add("content-length-range"); range.add(0); range.add(MAX_BODY);
        conds.add(range);
        policy.add("conditions", conds);
        String policy64 = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return m("expire", (int) expire, "fileUrl", fileUrl(key), "key", key, "ossAccessKeyId", OSS_KEY_ID,
            "policy", policy64, "signature", Base64.getEncoder().encodeToString(hmac("HmacSHA1", policy64)), "uploadUrl", baseUrl());
    }

    private Object ossUpload(Ctx c) throws Exception {
        Map<String, Media.Part> parts = Media.parseMultipart(c.header("Content-Type"), c.body);
        String keyId = text(parts, "ossAccessKeyId"), policy64 = text(parts, "policy"), sig = text(parts, "signature"), key = text(parts, "key");
        Media.Part file = parts.get("file");
        String error = null;
        if (!OSS_KEY_ID.equals(keyId) || policy64 == null || sig == null
            || !MessageDigest.isEqual(Base64.getEncoder().encodeToString(hmac("HmacSHA1", policy64)).getBytes(), sig.getBytes())) error = "SignatureDoesNotMatch";
        else {
            JsonObject policy = JsonParser.parseString(new String(Base64.getDecoder().decode(policy64), StandardCharsets.UTF_8)).getAsJsonObject();
            LocalDateTime exp = LocalDateTime.parse(policy.get("expiration").getAsString().replace("Z", ""));
            // Only the first policy condition, read as an exact key, and the expiration are
            // checked here; OSS checks every condition in the policy against the form,
            // content-length-range included.
            String allowed = policy.getAsJsonArray("conditions").get(0).getAsJsonObject().get("key").getAsString();
            if (exp.isBefore(LocalDateTime.now(ZoneOffset.UTC))) error = "AccessDenied: policy expired";
            else if (!allowed.equals(key)) error = "AccessDenied: key not allowed by policy";
            else if (file == null) error = "InvalidArgument: no file";
        }
        // Every failure here gets status 403 and a plain-text line, whereas OSS answers a failed
        // PostObject with an XML error document and uses 400 rather than 403 for InvalidArgument.
        if (error != null) return new Raw(403, "text/plain; charset=utf-8", (error + "\n").getBytes(StandardCharsets.UTF_8));
        files.put(key, new Stored(file.data, Media.contentTypeFor(key)));
        return new Raw(204, "text/plain", new byte[0]);
    }
    private static String text(Map<String, Media.Part> parts, String name) { Media.Part p = parts.get(name); return p == null ? null : p.text().trim(); }

    private Object serveFile(String key) {
        Stored s = files.get(key);
        return s == null ? notFound() : new Raw(200, s.type, s.data);
    }

    private static String webZipName() { return "renralix-web-" + WEB_VERSION + ".zip"; }
    private Object webFile(String appId) {
        return m("appId", appId, "name", "renralix-web", "desc", "Stand-in for the web editor bundle", "version", WEB_VERSION,
            "fileUrl", baseUrl() + "web/" + webZipName());
    }

    /** The H5 share pages (BASE_H5_URL = baseUrl + "h5/"): the article and its subtree as plain HTML. */
    private Object h5Page(String token, String id) {
        Token t = tokens.get(token);
        Article a = t == null ? null : articles.get(id);
        if (a == null || !a.active || !a.owner.equals(t.accountId)) return notFound();
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
            .append(esc(a.title)).append("</title></head><body><h1>").append(esc(a.title)).append("</h1><pre>")
            .append(esc(a.content)).append("</pre>");
        outline(a, sb);
        return new Raw(200, "text/html; charset=utf-8", sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
    private void outline(Article a, StringBuilder sb) {
        List<Article> ks = kids(a);
        if (ks.isEmpty()) return;
        sb.append("<ul>");
        for (Article k : ks) { sb.append("<li>").append(esc(k.title)); outline(k, sb); sb.append("</li>"); }
        sb.append("</ul>");
    }
    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
