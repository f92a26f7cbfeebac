/*
 * Stand-in for the shop's backend, which can't be had: a small working replacement written from the
 * app's callers (net/I*Api, model/impl, network/TokenInterceptor). It keeps accounts, tokens,
 * stores, warehouses, goods with their options, stock flows, roles, operators and pictures in
 * memory, seeded from seed.json, and answers every path as BaseResponse JSON {code, message, data}.
 * Stock levels, finance and home figures are computed from the flows. SMS codes are not sent: they
 * are written to this server's log.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Runs a local HTTP server whose single context sends every request through handle, which reads it
 * into a Req, serves a stored picture straight away, and otherwise wraps route's result or refusal
 * in the JSON envelope. route checks the access token on all but the open paths and fills the Req
 * with its session, account and store. It then dispatches on "METHOD path" to handlers that read
 * and change the one State object. Handlers look things up through r.store, so a login sees only
 * its current store's warehouses, goods, options, flows and roles. Every read and change of db
 * happens while holding this object's monitor, in handle and in the public test hooks, so the
 * pool's threads never interleave on the state.
 */
public class ShopServer {
    /**
     * Stripped from the raw path before routing; a path without this prefix is routed as it
     * stands, leading slash included, so it can match no case.
     */
    private static final String BASE = "/api/v2/";
    /**
     * Two hours, 7,200,000 ms, checked against accessExpiry in authorize.
     */
    private static final long ACCESS_TTL = 2 * 3600_000L;
    /**
     * Thirty days, 2,592,000,000 ms; the L suffix makes the product a long, since it is past the
     * int range.
     */
    private static final long REFRESH_TTL = 30 * 24 * 3600_000L;
    /** id, name and code of each permission; the codes are those of constants/PermissionConstants. */
    private static final String[][] PERMISSIONS = {{"1", "商品", "GOODS"}, {"2", "库存", "INVENTORY"},
            {"3", "财务", "FUNDS"}, {"4", "入库", "STOCK-IN"}, {"5", "出库", "STOCK-OUT"}};
    /** The goods keys that GoodsModelImpl sends. */
    private static final String[] GOODS_KEYS = {"name", "photos", "classificationId", "unitId", "barCode",
            "skuName", "moreAttribute", "modelId", "brandId", "colourId", "customKeyFirstId", "customValueSecondId",
            "unitWeight", "marketPrice", "supplyPrice", "memberPrice", "otherPriceKey", "otherPriceValue", "remark"};
    /** The goods key of each option type, indexed by constants/AttributeType (0 category … 6). */
    private static final String[] OPTION_KEYS = {"classificationId", "unitId", "modelId", "brandId", "colourId",
            "customKeyFirstId", "customValueSecondId"};
    /** Paths that need no login (the token refresh and pictures are handled before the check). */
    private static final List<String> OPEN = Arrays.asList("auth/login/3", "basic/sms/send/free/vericode",
            "invoicing/account/register", "invoicing/account/updatePassword", "xinan/app/xinan/registerByKey",
            "basic/version/findDetail");
    /**
     * The "yyyy-MM-dd HH:mm:ss" shape of now(); financeFlows cuts its first 10 characters as the
     * day and totals matches it with startsWith on an ISO date.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * serializeNulls makes handlers that return null still write "data": null, so every answer
     * carries all three keys.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Source of tokens, SMS codes and bar codes.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Requests are accepted on up to four threads, but handle does all state work under this
     * object's monitor, one request at a time.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final HttpServer http;
    /**
     * Replaced as a whole by reset; read and written only under the monitor.
     */
    private State db;

    /**
     * Gson fills this from seed.json through its no-argument constructor, so the initialisers
     * below hold for any field the seed leaves out, and the field names are the seed's keys.
     */
    static class State {
        Version version = new Version();
        List<Account> accounts = new ArrayList<>();
        List<Store> stores = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        List<Role> roles = new ArrayList<>();
        List<Warehouse> warehouses = new ArrayList<>();
        List<Option> options = new ArrayList<>();
        /**
         * Goods are loose string maps: the GOODS_KEYS plus id, storeId and createDate, with prices
         * and counts kept as text and parsed by number() when needed.
         */
        List<Map<String, String>> goods = new ArrayList<>();
        List<Flow> flows = new ArrayList<>();
        /** Logins by access token: a refresh adds a token, and the older ones stay, expired (1001). */
        Map<String, Session> sessions = new HashMap<>();
        /**
         * Expiry time in ms for each access token; authorize refuses with 1001 once it is past,
         * and expireAccessTokens sets every entry to 0.
         */
        Map<String, Long> accessExpiry = new HashMap<>();
        /**
         * One pending code per phone: a new send overwrites it and a successful checkCode removes
         * it.
         */
        Map<String, String> smsCodes = new HashMap<>();
        /**
         * Uploaded file bytes under their generated name, which handle serves for GET
         * basic/picture/<name>.
         */
        Map<String, byte[]> pictures = new HashMap<>();
        /**
         * Every code newBarCode has handed out, so it never gives the same code twice, even when
         * no goods took the earlier one.
         */
        Set<String> barCodes = new HashSet<>();
        /**
         * Shared by id() and orderNo(), so record ids and order-number suffixes come from one
         * rising sequence.
         */
        long seq = 1000;
    }

    static class Version { String versionName = ""; int renewal = 3; String title = ""; String content = ""; }

    /**
     * phone is the login name; accountByPhone takes the first account with a matching phone.
     */
    static class Account { String id, phone, pwd, avatar = ""; }

    /**
     * ownerId is the owning account's id; storesOf and permissions treat that account as owner.
     */
    static class Store { String id, name, ownerId; }

    /** A sub-account: an account working in another owner's store under a role. */
    static class Member { String id, accountId, storeId, roleId; }

    static class Role { String id, storeId, roleName, remark; List<String> permissionIds = new ArrayList<>(); }

    /**
     * defaultType 0 marks the store's default warehouse and 1 any other; saving one as 0 sets the
     * store's others back to 1.
     */
    static class Warehouse { String id, storeId, name, number, address, userName, telephone, remarks; int defaultType = 1; }

    /**
     * type indexes OPTION_KEYS, 0 to 6, and tells which goods key may point at this option.
     */
    static class Option { String id, storeId, name; int type; }

    /** A stock order: stockType 1 in (RK), 2 out (CK). */
    static class Flow {
        /**
         * stockOrder is the order number shown to the user; businessId is the record id looked up
         * by businessDetail.
         */
        String businessId, storeId, stockOrder, warehouseId, warehouseName, createBy, createDate, remark;
        /**
         * jxcPayType comes from the payType query key, defaulting to 1.
         */
        int stockType, jxcPayType;
        double freightPrice;
        List<Line> lines = new ArrayList<>();
    }

    /** A goods line of a flow: price is the unit price (supply price in, market price out), cost the supply price. */
    static class Line { String goodsId, goodsName, photos, unitDisPlay, classificationId; int num; double price, cost; }

    /** A login: access is its latest access token. */
    static class Session { String access, refresh, accountId, storeId; long refreshExpiry; }

    /**
     * Carries the envelope code: respond catches it before the general RuntimeException case, so a
     * refusal keeps its own code and message and does not become a 500.
     */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * session, account and store are set only by authorize, so they stay null on open paths.
     */
    private static class Req {
        final String method, path;
        final Map<String, String> q = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;
        Session session;
        Account account;
        Store store;

        Req(HttpExchange ex, String path, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.body = body;
            // Each pair is split on its first '=' before decoding, so an encoded '&' or '=' in a
            // value stays inside it; a key with no '=' maps to "" and a repeated key keeps its
            // last value.
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int eq = kv.indexOf('=');
                    q.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        /**
         * A missing key gives "", and values are trimmed, so handlers treat absent and blank
         * alike.
         */
        String q(String key) {
            String v = q.get(key);
            return v == null ? "" : v.trim();
        }

        /**
         * Gives def for a missing, blank or non-integer value, e.g. "page=abc" with def 1 gives 1.
         */
        int i(String key, int def) {
            try {
                return Integer.parseInt(q(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /**
     * Loads the seed before the server starts, so the first request already finds db; the server
     * listens on the loopback address only.
     */
    private ShopServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /**
     * Returns a server that is already accepting requests.
     */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        // Port from the first argument, else 8080; with 0 the system picks a free port, which
        // getPort then reports.
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop backend stand-in on http://127.0.0.1:" + server.getPort() + BASE);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Restores the state of seed.json: drops every change, login, code and picture since. */
    public synchronized void reset() {
        // Reads seed.json from the classpath beside this class and replaces the whole State, so
        // logins, codes, pictures and seq all go back to the seed's values.
        try (Reader in = new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            db = gson.fromJson(in, State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void expireAccessTokens() {
        // Access tokens then fail with 1001 while refresh tokens still work, so the refresh path
        // can be exercised.
        db.accessExpiry.replaceAll((token, expiry) -> 0L);
    }

    public synchronized void expireRefreshTokens() {
        // Refresh then fails with 1002; access tokens stay valid until their own expiry.
        for (Session s : db.sessions.values()) s.refreshExpiry = 0;
    }

    /**
     * For tests: the version the stand-in takes as current and the renewal it asks of any other
     * (null: its version path refuses with 500).
     */
    public synchronized void setVersion(String versionName, int renewal) {
        // version() compares versionName with the app's "version" key: a match gets renewal 3, any
        // other name gets the renewal set here.
        db.version.versionName = versionName;
        db.version.renewal = renewal;
    }

    /** The last SMS code made for a phone, as written to the log. */
    public synchronized String lastSmsCode(String phone) {
        // null when no code was sent to this phone or the last one has been used by a successful
        // check.
        return db.smsCodes.get(phone);
    }

    /** Test hook: a store of a new owner, named name, in which the account of phone works under no role. */
    public synchronized void addStoreWorkedIn(String phone, String name) {
        // The new owner has empty phone and password, and login refuses an empty password, so
        // nobody can log in as it.
        Account owner = new Account();
        owner.id = id();
        owner.phone = "";
        owner.pwd = "";
        Store st = new Store();
        st.id = id();
        st.name = name;
        st.ownerId = owner.id;
        Member m = new Member();
        m.id = id();
        // phone must already have an account; otherwise accountByPhone gives null and this throws
        // NullPointerException before anything is added.
        m.accountId = accountByPhone(phone).id;
        m.storeId = st.id;
        // An empty role id matches no role, so permissions gives this account no codes in the new
        // store.
        m.roleId = "";
        db.accounts.add(owner);
        db.stores.add(st);
        db.members.add(m);
    }

    /**
     * Checks the key of xinan/app/xinan/registerByKey. BusinessSplashActivity sends
     * AESEncoder.AESEncode("SYTELOR_YUNKE@" + phone + "@" + millis): AES/ECB/PKCS5Padding of the UTF-8
     * text with the 16-byte key "sytelorbusiness!", then standard Base64.
     */
    static boolean keyMatches(String phone, String key) {
        // Decrypts rather than re-encrypts, so the millis in the key need not be known.
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("sytelorbusiness!".getBytes(StandardCharsets.UTF_8), "AES"));
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
            String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(key)), StandardCharsets.UTF_8);
            // Only the prefix up to the second '@' is compared, so any millis pass; an empty phone
            // never matches.
            return !phone.isEmpty() && plain.startsWith("SYTELOR_YUNKE@" + phone + "@");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad Base64, a wrong key or broken padding all count as no match instead of a 500.
            return false;
        }
    }

    /**
     * Every answer goes out with HTTP 200; success or failure is carried only by the JSON code.
     */
    private void handle(HttpExchange ex) throws IOException {
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try (InputStream in = ex.getRequestBody()) {
            String raw = ex.getRequestURI().getRawPath();
            // The body is read before taking the monitor; e.g. "/api/v2/auth/login/3" is routed as
            // "auth/login/3".
            Req r = new Req(ex, raw.startsWith(BASE) ? raw.substring(BASE.length()) : raw, in.readAllBytes());
            synchronized (this) {
                // 14 is the length of "basic/picture/", so "basic/picture/ab.png" looks up
                // "ab.png"; a name not stored falls through to route, which answers 404 in JSON.
                byte[] picture = r.method.equals("GET") && r.path.startsWith("basic/picture/")
                        ? db.pictures.get(r.path.substring(14)) : null;
                if (picture != null) {
                    out = picture;
                    // Guessed from the extension, e.g. ".png" gives image/png; an unknown one is
                    // sent as application/octet-stream.
                    String guessed = URLConnection.guessContentTypeFromName(r.path);
                    type = guessed == null ? "application/octet-stream" : guessed;
                } else {
                    out = respond(r).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        // The response is written after leaving the monitor, so a slow client does not hold up
        // other requests.
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * Any other RuntimeException becomes code 500 with the exception's text, its stack trace going
     * to standard error.
     */
    private String respond(Req r) {
        try {
            return json(200, "成功", route(r));
        } catch (Refused e) {
            return json(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, "服务器错误: " + e, null);
        }
    }

    /**
     * The map keeps code, message, data in that order in the JSON.
     */
    private String json(int code, String message, Object data) {
        return gson.toJson(map("code", code, "message", message, "data", data));
    }

    /**
     * The order matters: the refresh and picture paths are handled before authorize because they
     * carry no valid access token, and logout comes after it so it knows the caller's session.
     */
    private Object route(Req r) {
        String call = r.method + " " + r.path;
        // 19 is the length of "auth/token/refresh/"; data is the new access token.
        if (call.startsWith("GET auth/token/refresh/")) return refresh(r.path.substring(19));
        // Reached only when handle found no stored picture of that name.
        if (call.startsWith("GET basic/picture/")) throw new Refused(404, "图片不存在");
        // OPEN is matched on the path alone, whatever the method.
        if (!OPEN.contains(r.path)) authorize(r);
        if (call.startsWith("GET auth/logout/")) {
            // 12 is the length of "auth/logout/".
            String refresh = r.path.substring(12);
            // A refresh maps each new access token to the same Session, so removing by value drops
            // every access token of the caller's login, and of any login with this refresh token.
            db.sessions.values().removeIf(s -> s == r.session || s.refresh.equals(refresh));
            return null;
        }
        switch (call) {
            // account
            case "GET auth/login/3": return login(r);
            case "GET basic/sms/send/free/vericode": return sendCode(r);
            case "POST invoicing/account/register": return register(r);
            case "POST invoicing/account/updatePassword": return forgetPassword(r);
            case "POST invoicing/account/resetPassword": return changePassword(r);
            case "POST invoicing/account/choose-store": return chooseStore(r);
            case "GET invoicing/account/permissions": return permissions(r.account, r.store);
            case "POST xinan/app/xinan/registerByKey": return tryLogin(r);
            case "GET basic/version/findDetail": return version(r);
            case "POST basic/upload/single/jxc-picture": return upload(r);
            // Today's totals over all warehouses.
            case "GET invoicing/home/detail": return totals(r, LocalDate.now().toString(), "");
            // warehouses
            case "POST invoicing/home/findGoodsList": return page(r, warehousesOf(r));
            case "GET invoicing/home/warehouseDetail": return warehouse(r, r.q("id"));
            case "POST invoicing/home/warehouseAddAndUpdate": return saveWarehouse(r);
            case "GET invoicing/home/deleteWarehouse": return deleteWarehouse(r);
            // stock in and out
            case "GET invoicing/home/getStockOrderIn": return stockOrder(r, "RK");
            case "GET invoicing/home/getStockOrderOut": return stockOrder(r, "CK");
            case "GET invoicing/home/stockAddGoodsRK":
            // Both paths answer a one-item list with the goods of the barCode key.
            case "GET invoicing/home/stockAddGoodsCK": return list(stockGoodsBean(r, byBarCode(r)));
            case "GET invoicing/home/saveStockRK": return commit(r, 1);
            case "GET invoicing/home/saveStockCK": return commit(r, 2);
            case "GET invoicing/home/businessDetail": return flowBean(flow(r, r.q("businessId")), "");
            // roles and operators
            case "GET invoicing/role/list": return rolesOf(r).stream().map(this::roleBean).collect(Collectors.toList());
            // Every permission is listed with open false; the app decides which are ticked.
            case "GET invoicing/permission/list": return Arrays.stream(PERMISSIONS)
                    .map(p -> map("id", p[0], "name", p[1], "code", p[2], "open", false)).collect(Collectors.toList());
            case "POST invoicing/role/add": return saveRole(r, new Role());
            // role() refuses an unknown id before saveRole changes anything.
            case "POST invoicing/role/update": return saveRole(r, role(r, r.q("id")));
            case "GET invoicing/role/del": return deleteRole(r);
            case "POST invoicing/account/create-sub-account": return addOperator(r);
            case "GET invoicing/account/del-sub-account": return deleteOperator(r);
            // goods
            case "GET invoicing/goods/goodsCode": return newBarCode();
            case "GET invoicing/goods/findGoodsList": return goodsList(r);
            case "GET invoicing/goods/goodsDetail":
            case "GET invoicing/stock/goodsPrice": return goodsBean(goods(r, r.q("id")));
            case "GET invoicing/goods/deleteGoods":
                // Lines already written in flows keep their own copies of the goods' name, photos
                // and unit.
                db.goods.remove(goods(r, r.q("id")));
                return null;
            case "POST invoicing/goods/goodsAdd": return saveGoods(r, new HashMap<>());
            case "POST invoicing/goods/goodsUpdate": return saveGoods(r, goods(r, r.q("id")));
            // A missing skuType gives -1, which matches no option, so the list is empty.
            case "GET invoicing/goods/goodsSkuList": return optionsOf(r, r.i("skuType", -1));
            case "POST invoicing/goods/skuAdd": return addOption(r);
            // stock and finance
            case "GET invoicing/stock/findStockGoodsList": return stockGoods(r);
            case "POST invoicing/stock/getStockFlowing": return stockFlows(r);
            // A null day takes every day.
            case "GET invoicing/stock/financeModelDetail": return totals(r, null, r.q("warehouseId"));
            case "POST invoicing/stock/getFinanceFlowing": return financeFlows(r);
            default: throw new Refused(404, "没有这个接口: " + call);
        }
    }

    // ---- login and accounts ----

    private void authorize(Req r) {
        // An absent header or a token with no session gives 401; a known but expired token gives
        // 1001, which tells the app to refresh.
        String token = r.ex.getRequestHeaders().getFirst("Access-Token");
        Session s = token == null ? null : db.sessions.get(token);
        if (s == null) throw new Refused(401, "请先登录");
        if (db.accessExpiry.get(token) < System.currentTimeMillis()) throw new Refused(1001, "登录已过期");
        r.session = s;
        r.account = find(db.accounts, a -> a.id.equals(s.accountId));
        r.store = find(db.stores, st -> st.id.equals(s.storeId));
        // 401 also when the session's account or store is no longer in the state.
        if (r.account == null || r.store == null) throw new Refused(401, "请先登录");
    }

    private String refresh(String refreshToken) {
        // Searched over the values because sessions is keyed by access token, not refresh token.
        Session s = find(new ArrayList<>(db.sessions.values()), x -> x.refresh.equals(refreshToken));
        if (s == null || s.refreshExpiry < System.currentTimeMillis()) throw new Refused(1002, "登录已失效，请重新登录");
        // The refresh token itself is unchanged and keeps its first expiry, so it can be used
        // again until thirty days after login; earlier access tokens keep their own expiry
        // entries.
        s.access = token();
        db.sessions.put(s.access, s);
        db.accessExpiry.put(s.access, System.currentTimeMillis() + ACCESS_TTL);
        return s.access;
    }

    /**
     * Each login makes a new Session in the account's first store; earlier sessions stay.
     */
    private Session newSession(Account a) {
        List<Store> stores = storesOf(a);
        if (stores.isEmpty()) throw no("该账号没有可登录的店铺");
        Session s = new Session();
        s.access = token();
        s.refresh = token();
        s.accountId = a.id;
        s.storeId = stores.get(0).id;
        s.refreshExpiry = System.currentTimeMillis() + REFRESH_TTL;
        db.sessions.put(s.access, s);
        db.accessExpiry.put(s.access, System.currentTimeMillis() + ACCESS_TTL);
        return s;
    }

    /** The account's own stores first, then those it works in as a sub-account. */
    private List<Store> storesOf(Account a) {
        // Owned stores come first in db order, then stores reached through Member records in
        // member order, so newSession prefers an owned store.
        List<Store> out = db.stores.stream().filter(s -> s.ownerId.equals(a.id)).collect(Collectors.toList());
        for (Member m : db.members) {
            Store s = m.accountId.equals(a.id) ? find(db.stores, x -> x.id.equals(m.storeId)) : null;
            if (s != null) out.add(s);
        }
        return out;
    }

    /** UserBean; stores (ChooseStoreBean) are listed only when there are several to choose from. */
    private Map<String, Object> userBean(Account a, Session s) {
        // The session's current store, which chooseStore may have changed.
        Store current = find(db.stores, st -> st.id.equals(s.storeId));
        List<Store> stores = storesOf(a);
        // accountType is 1 when the account owns the store and 0 when it works there; e.g. an
        // account with only its own store gets an empty stores list.
        return map("id", a.id, "accessToken", s.access, "refreshToken", s.refresh, "phone", a.phone,
                "storeName", current.name, "mainAccountId", current.ownerId, "avatar", a.avatar,
                "accountType", current.ownerId.equals(a.id) ? 1 : 0,
                "stores", stores.size() < 2 ? list() : stores.stream().map(st -> map("storeName", st.name,
                        "mainAccountId", st.ownerId, "storeId", st.id, "accountType", st.ownerId.equals(a.id) ? 1 : 0))
                        .collect(Collectors.toList()));
    }

    private Object login(Req r) {
        Account a = accountByPhone(r.q("account"));
        // An empty password is refused even if the stored one is empty too.
        if (a == null || r.q("pwd").isEmpty() || !a.pwd.equals(r.q("pwd"))) throw no("账号或密码错误");
        return userBean(a, newSession(a));
    }

    private Object sendCode(Req r) {
        String phone = r.q("phone");
        if (phone.isEmpty()) throw no("请输入手机号");
        // Six digits padded with zeros, from 000000 to 999999, e.g. 4217 becomes "004217".
        String code = String.format("%06d", random.nextInt(1_000_000));
        db.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        // The code is single-use: after a match it is removed, so a second check with it fails.
        if (code.isEmpty() || !code.equals(db.smsCodes.get(phone))) throw no("验证码错误");
        db.smsCodes.remove(phone);
    }

    private Object register(Req r) {
        JsonObject b;
        try {
            // A body that is not a JSON object gives 400 instead of 500.
            b = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw no("请求格式错误");
        }
        String phone = str(b, "phone"), pwd = str(b, "pwd"), storeName = str(b, "storeName");
        if (phone.isEmpty() || pwd.isEmpty() || storeName.isEmpty()) throw no("请填写手机号、密码和店铺名称");
        if (accountByPhone(phone) != null) throw no("该手机号已注册");
        // Runs after the duplicate check, so a refused duplicate registration does not use up the
        // code.
        checkCode(phone, str(b, "code"));
        Account a = new Account();
        a.id = id();
        a.phone = phone;
        a.pwd = pwd;
        a.avatar = str(b, "avatar");
        Store st = new Store();
        st.id = id();
        st.name = storeName;
        st.ownerId = a.id;
        db.accounts.add(a);
        db.stores.add(st);
        // The new account owns exactly one store, so newSession cannot refuse here.
        return userBean(a, newSession(a));
    }

    private Object forgetPassword(Req r) {
        Account a = accountByPhone(r.q("phone"));
        if (a == null) throw no("该手机号未注册");
        if (r.q("password").isEmpty()) throw no("请输入新密码");
        // Reads phone, password and code from the query, not the body; the code is matched against
        // the account's phone.
        checkCode(a.phone, r.q("code"));
        a.pwd = r.q("password");
        return null;
    }

    /** UserModelImpl.changePassword: the old password comes under "rePassword", the new one under "password". */
    private Object changePassword(Req r) {
        if (!r.account.pwd.equals(r.q("rePassword"))) throw no("原密码错误");
        if (r.q("password").isEmpty()) throw no("请输入新密码");
        r.account.pwd = r.q("password");
        return null;
    }

    private Object chooseStore(Req r) {
        String owner = r.q("mainAccountId");
        // Picks among the stores this account can reach the first whose owner is mainAccountId.
        Store st = find(storesOf(r.account), s -> s.ownerId.equals(owner));
        if (st == null) throw no("店铺不存在");
        // Changes the shared Session, so every access token of this login now works in the new
        // store.
        r.session.storeId = st.id;
        return permissions(r.account, st);
    }

    /** An owner has every permission; a sub-account those of its role. */
    private String[] permissions(Account a, Store st) {
        // An owner gets all five codes in PERMISSIONS order.
        if (st.ownerId.equals(a.id)) return Arrays.stream(PERMISSIONS).map(p -> p[2]).toArray(String[]::new);
        Member m = find(db.members, x -> x.accountId.equals(a.id) && x.storeId.equals(st.id));
        Role role = m == null ? null : find(db.roles, x -> x.id.equals(m.roleId));
        // A member with no role, or whose role id matches none, gets an empty array.
        return role == null ? new String[0] : codes(role).toArray(new String[0]);
    }

    private Object tryLogin(Req r) {
        String phone = r.q("account");
        if (!keyMatches(phone, r.q("key"))) throw no("校验失败");
        Account a = accountByPhone(phone);
        if (a == null) throw no("该手机号未注册");
        // Needs an existing account with a store; the answer has its own shape, not UserBean.
        Session s = newSession(a);
        return map("userId", a.id, "memberMobile", a.phone, "loginName", a.phone,
                "refreshToken", s.refresh, "accessToken", s.access);
    }

    /** The app sends its version name under "version": the current one asks for no update (renewal 3). */
    private Object version(Req r) {
        Version v = db.version;
        if (v.versionName == null) throw new Refused(500, "版本信息不可用");
        // The names are compared exactly after trimming.
        return map("renewal", v.versionName.equals(r.q("version")) ? 3 : v.renewal, "title", v.title, "content", v.content);
    }

    /** Keeps the multipart part "file" and returns its path relative to .../api/v2/basic, as the adapters prefix it. */
    private Object upload(Req r) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        // 9 is the length of "boundary="; surrounding quotes are removed, e.g. boundary="abc"
        // gives abc.
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw no("请选择图片");
        // ISO-8859-1 maps each byte to one char and back, so the file's binary bytes survive the
        // round trip when stored.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            // A part's headers end at its first blank line; only the part named "file" is kept.
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            // Takes a 1-to-5 letter or digit extension at the end of the filename, e.g.
            // "shelf.PNG" gives ".PNG"; with none the name gets ".jpg".
            Matcher ext = Pattern.compile("filename=\"[^\"]*(\\.[A-Za-z0-9]{1,5})\"").matcher(part.substring(0, head));
            String name = token() + (ext.find() ? ext.group(1) : ".jpg");
            // head + 4 skips the blank line, and the last 2 chars dropped are the CRLF before the
            // next boundary.
            db.pictures.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            // Under .../api/v2/basic this becomes the basic/picture/ path that handle serves.
            return "/picture/" + name;
        }
        throw no("请选择图片");
    }

    // ---- warehouses ----

    private List<Warehouse> warehousesOf(Req r) {
        return db.warehouses.stream().filter(w -> w.storeId.equals(r.store.id)).collect(Collectors.toList());
    }

    private Warehouse warehouse(Req r, String id) {
        Warehouse w = find(warehousesOf(r), x -> x.id.equals(id));
        if (w == null) throw no("仓库不存在");
        return w;
    }

    private Warehouse defaultWarehouse(Req r) {
        List<Warehouse> all = warehousesOf(r);
        Warehouse w = find(all, x -> x.defaultType == 0);
        // The warehouse marked 0, else the store's first, else null when the store has none.
        return w != null || all.isEmpty() ? w : all.get(0);
    }

    private Object saveWarehouse(Req r) {
        String name = r.q("name");
        if (name.isEmpty()) throw no("请输入仓库名称");
        // A blank id creates a warehouse; a given id must belong to the store.
        Warehouse w = r.q("id").isEmpty() ? new Warehouse() : warehouse(r, r.q("id"));
        // Names are unique within the store; the warehouse being saved is not compared with
        // itself.
        if (find(warehousesOf(r), o -> o != w && o.name.equals(name)) != null) throw no("仓库名称已存在");
        if (w.id == null) {
            w.id = id();
            w.storeId = r.store.id;
            db.warehouses.add(w);
        }
        w.name = name;
        w.number = r.q("number");
        w.address = r.q("address");
        w.userName = r.q("userName");
        w.telephone = r.q("telephone");
        w.remarks = r.q("remarks");
        // A missing or non-integer defaultType makes it an ordinary warehouse.
        w.defaultType = r.i("defaultType", 1);
        if (w.defaultType == 0) for (Warehouse o : warehousesOf(r)) if (o != w) o.defaultType = 1;
        return null;
    }

    private Object deleteWarehouse(Req r) {
        Warehouse w = warehouse(r, r.q("warehouseId"));
        for (Map<String, String> g : goodsOf(r)) {
            // Refuses while any goods has positive stock there; flows that name the warehouse stay
            // as they are.
            if (stock(r, g.get("id"), w.id) > 0) throw no("仓库中还有库存，不能删除");
        }
        db.warehouses.remove(w);
        return null;
    }

    // ---- goods and options ----

    private List<Map<String, String>> goodsOf(Req r) {
        // The store id is the receiver of equals, so goods without storeId are just skipped.
        return db.goods.stream().filter(g -> r.store.id.equals(g.get("storeId"))).collect(Collectors.toList());
    }

    private Map<String, String> goods(Req r, String id) {
        Map<String, String> g = find(goodsOf(r), x -> x.get("id").equals(id));
        if (g == null) throw no("商品不存在");
        return g;
    }

    private Option option(String storeId, int type, String id) {
        // Matches on store, type and id together, so an id of another type or store gives null.
        return find(db.options, o -> o.storeId.equals(storeId) && o.type == type && o.id.equals(id));
    }

    /** GoodsDetailBean (and GoodsBean): the goods keys, its id and each option's display name. */
    private Map<String, Object> goodsBean(Map<String, String> g) {
        Map<String, Object> m = map("id", g.get("id"));
        for (String k : GOODS_KEYS) m.put(k, g.getOrDefault(k, ""));
        // Written as an int: a missing value gives 1 and a non-number 0.
        m.put("moreAttribute", (int) number(g.getOrDefault("moreAttribute", "1")));
        for (int t = 0; t < OPTION_KEYS.length; t++) {
            Option o = option(g.get("storeId"), t, g.getOrDefault(OPTION_KEYS[t], ""));
            // E.g. "classificationId" gives "classificationDisPlay"; an unset or unknown option
            // shows "".
            m.put(OPTION_KEYS[t].replace("Id", "DisPlay"), o == null ? "" : o.name);
        }
        return m;
    }

    private Object goodsList(Req r) {
        String cls = r.q("classificationId"), name = r.q("goodsName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> g : goodsOf(r)) {
            // An empty name matches every goods, since every string contains "".
            if ((cls.isEmpty() || cls.equals(g.get("classificationId"))) && g.getOrDefault("name", "").contains(name)) {
                // Inserted at the front, so goods added later to db come first.
                list.add(0, goodsBean(g));
            }
        }
        return page(r, list);
    }

    private Object saveGoods(Req r, Map<String, String> g) {
        if (r.q("name").isEmpty()) throw no("请输入商品名称");
        for (String k : new String[]{"marketPrice", "supplyPrice"}) {
            try {
                // Both prices must parse even on update, so a missing price is refused.
                Double.parseDouble(r.q(k));
            } catch (NumberFormatException e) {
                throw no("请输入正确的价格");
            }
        }
        String code = r.q("barCode");
        // Bar codes are unique within the store; the goods being saved is not compared with
        // itself.
        if (!code.isEmpty() && find(goodsOf(r), o -> o != g && code.equals(o.get("barCode"))) != null) throw no("条形码已存在");
        for (int t = 0; t < OPTION_KEYS.length; t++) {
            String id = r.q(OPTION_KEYS[t]);
            // A non-blank option id must name an option of that type in this store.
            if (!id.isEmpty() && option(r.store.id, t, id) == null) throw no("商品属性不存在");
        }
        // Only keys sent overwrite, so on update an absent key keeps its value while a blank one
        // sets "".
        for (String k : GOODS_KEYS) if (r.q.containsKey(k)) g.put(k, r.q(k));
        // A map without an id is new: it gets id, storeId and createDate and joins db.
        if (g.get("id") == null) {
            g.put("id", id());
            g.put("storeId", r.store.id);
            g.put("createDate", now());
            db.goods.add(g);
        }
        return null;
    }

    /** A new EAN-13 code in the in-store range (20…), unused by any goods or earlier answer. */
    private String newBarCode() {
        while (true) {
            // floorMod maps any long, negative too, into 0 to 9,999,999,999, padded to ten digits
            // after "20".
            String base = String.format("20%010d", Math.floorMod(random.nextLong(), 10_000_000_000L));
            int sum = 0;
            // Weights alternate 1, 3 from the first digit; e.g. "200000000001" gives 2×1 + 1×3 =
            // 5.
            for (int i = 0; i < 12; i++) sum += (base.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
            // The outer % 10 turns a check of 10 into 0; with sum 5 the check is 5, giving
            // "2000000000015".
            String code = base + (10 - sum % 10) % 10;
            // Checks goods of every store and every earlier answer; barCodes.add is false for a
            // repeat.
            if (find(db.goods, g -> code.equals(g.get("barCode"))) == null && db.barCodes.add(code)) return code;
        }
    }

    private List<Option> optionsOf(Req r, int type) {
        return db.options.stream().filter(o -> o.storeId.equals(r.store.id) && o.type == type).collect(Collectors.toList());
    }

    private Object addOption(Req r) {
        int type = r.i("skuType", -1);
        String name = r.q("name");
        // Only types 0 to 6 are allowed, one for each OPTION_KEYS entry.
        if (type < 0 || type >= OPTION_KEYS.length) throw no("属性类型错误");
        if (name.isEmpty()) throw no("请输入名称");
        // Names are unique within one store and type.
        if (find(optionsOf(r, type), o -> o.name.equals(name)) != null) throw no("名称已存在");
        Option o = new Option();
        o.id = id();
        o.storeId = r.store.id;
        o.type = type;
        o.name = name;
        db.options.add(o);
        return null;
    }

    // ---- stock orders and flows ----

    private List<Flow> flowsOf(Req r) {
        List<Flow> out = db.flows.stream().filter(f -> f.storeId.equals(r.store.id)).collect(Collectors.toList());
        // Reversed so the newest flow comes first in every list built from it.
        Collections.reverse(out);
        return out;
    }

    private Flow flow(Req r, String id) {
        Flow f = find(flowsOf(r), x -> x.businessId.equals(id));
        if (f == null) throw no("单据不存在");
        return f;
    }

    /** Stock of a goods: what came in less what went out, in one warehouse or in all (null). */
    private int stock(Req r, String goodsId, String warehouseId) {
        int n = 0;
        for (Flow f : flowsOf(r)) {
            if (warehouseId != null && !warehouseId.equals(f.warehouseId)) continue;
            // E.g. an in-flow of 5 and an out-flow of 2 give 3.
            for (Line l : f.lines) if (l.goodsId.equals(goodsId)) n += f.stockType == 1 ? l.num : -l.num;
        }
        return n;
    }

    private Map<String, String> byBarCode(Req r) {
        String code = r.q("barCode");
        if (code.isEmpty()) throw no("请输入条形码");
        Map<String, String> g = find(goodsOf(r), x -> code.equals(x.get("barCode")));
        if (g == null) throw no("未找到条形码为" + code + "的商品");
        return g;
    }

    /** StockGoodsBean: num is the stock on hand in all warehouses, stockNum the quantity picked. */
    private Map<String, Object> stockGoodsBean(Req r, Map<String, String> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "barCode", "classificationId", "marketPrice", "memberPrice",
                "otherPriceKey", "otherPriceValue", "photos"}) {
            m.put(k, g.getOrDefault(k, ""));
        }
        double supply = number(g.get("supplyPrice"));
        // Stock across all warehouses; stockNum starts at 1, so priceCount equals one unit's
        // supply price.
        m.put("num", stock(r, g.get("id"), null));
        m.put("stockNum", 1);
        m.put("supplyPrice", supply);
        m.put("priceCount", supply);
        return m;
    }

    private String orderNo(String prefix) {
        // Prefix, today's date without dashes, then the next seq; each call advances seq whether
        // or not the order is saved.
        return prefix + LocalDate.now().toString().replace("-", "") + (++db.seq);
    }

    /** StockOrderBean: a new order number, the default warehouse and the goods of the scanned bar code. */
    private Object stockOrder(Req r, String prefix) {
        // Every call takes a new number, even if the order is never committed.
        Warehouse w = defaultWarehouse(r);
        return map("stockOrder", orderNo(prefix), "createBy", r.account.phone, "createDate", now(),
                "jxcWarehouseId", w == null ? "" : w.id, "warehouseName", w == null ? "" : w.name,
                "stockGoodsModelList", r.q("barCode").isEmpty() ? list()
                        : list(stockGoodsBean(r, byBarCode(r))));
    }

    /** saveStockRK / saveStockCK: stockGoodsModelListJson is a JSON list of StockGoodsBean (id, stockNum). */
    private Object commit(Req r, int type) {
        JsonArray items;
        try {
            // Missing, blank or non-array input is refused as having no goods.
            items = JsonParser.parseString(r.q("stockGoodsModelListJson")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw no("请添加商品");
        }
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : items) {
            // A non-object item counts as empty, so its stockNum reads as 0 and is refused.
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            // Decimals are cut toward zero, e.g. "2.7" gives 2.
            int n = (int) number(str(o, "stockNum"));
            if (n <= 0) throw no("商品数量必须大于0");
            // goods() refuses unknown ids; repeated ids are merged, e.g. 2 and 3 of the same goods
            // give one line of 5.
            wanted.merge(goods(r, str(o, "id")).get("id"), n, Integer::sum);
        }
        if (wanted.isEmpty()) throw no("请添加商品");
        String warehouseId = r.q("jxcWarehouseId");
        // A given warehouse must belong to the store; a blank one takes the default.
        Warehouse w = warehouseId.isEmpty() ? defaultWarehouse(r) : find(warehousesOf(r), x -> x.id.equals(warehouseId));
        if (w == null) throw no(warehouseId.isEmpty() ? "请先添加仓库" : "仓库不存在");
        Flow f = new Flow();
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            Map<String, String> g = goods(r, e.getKey());
            // Out-flows need enough stock in this warehouse for the merged quantity, e.g. 4 on
            // hand and 5 wanted is refused; all checks come before db.flows.add, so a refusal
            // saves nothing.
            if (type == 2 && stock(r, g.get("id"), w.id) < e.getValue()) throw no("库存不足：" + g.get("name"));
            Line l = new Line();
            l.goodsId = g.get("id");
            l.goodsName = g.get("name");
            l.photos = g.getOrDefault("photos", "");
            l.classificationId = g.getOrDefault("classificationId", "");
            // Option type 1 is the unit, keyed by unitId.
            Option unit = option(r.store.id, 1, g.getOrDefault("unitId", ""));
            l.unitDisPlay = unit == null ? "" : unit.name;
            l.num = e.getValue();
            l.cost = number(g.get("supplyPrice"));
            // In-flows are priced at supply price and out-flows at market price, both read at
            // commit time.
            l.price = type == 1 ? l.cost : number(g.get("marketPrice"));
            f.lines.add(l);
        }
        String order = r.q("stockOrder");
        // A given order number must be new within the store; a blank one gets a generated number.
        if (!order.isEmpty() && find(flowsOf(r), x -> x.stockOrder.equals(order)) != null) throw no("单号已存在");
        f.stockOrder = order.isEmpty() ? orderNo(type == 1 ? "RK" : "CK") : order;
        f.businessId = id();
        f.storeId = r.store.id;
        f.stockType = type;
        f.warehouseId = w.id;
        f.warehouseName = w.name;
        f.createBy = r.q("createBy").isEmpty() ? r.account.phone : r.q("createBy");
        f.createDate = now();
        f.remark = r.q("remark");
        f.jxcPayType = r.i("payType", 1);
        // Missing or non-numeric freight counts as 0.
        f.freightPrice = number(r.q("freightPrice"));
        db.flows.add(f);
        return flowBean(f, "");
    }

    /** StockFlowBean with its StockFlowDetailBean lines; the line of firstGoodsId comes first. */
    private Map<String, Object> flowBean(Flow f, String firstGoodsId) {
        double real = 0;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Line l : f.lines) {
            real += l.num * l.price;
            Map<String, Object> m = map("goodsId", l.goodsId, "goodsName", l.goodsName, "photos", l.photos,
                    "unitDisPlay", l.unitDisPlay, "stockNum", String.valueOf(l.num), "price", money(l.price));
            // Lines of firstGoodsId are put in front, e.g. A, B, C with B first gives B, A, C;
            // other lines keep their order.
            lines.add(l.goodsId.equals(firstGoodsId) ? 0 : lines.size(), m);
        }
        // price is the goods total plus freight; amounts go out as two-decimal strings.
        return map("businessId", f.businessId, "stockType", f.stockType, "stockOrder", f.stockOrder,
                "createBy", f.createBy, "createDate", f.createDate, "realPrice", money(real),
                "freightPrice", money(f.freightPrice), "price", money(real + f.freightPrice), "remark", f.remark,
                "jxcPayType", f.jxcPayType, "warehouseId", f.warehouseId, "warehouseName", f.warehouseName,
                "stockFlowingGoodsModelList", lines);
    }

    private Object stockFlows(Req r) {
        String goodsId = r.q("goodsId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Flow f : flowsOf(r)) {
            // A blank goodsId lists every flow of the store.
            if (goodsId.isEmpty() || find(f.lines, l -> l.goodsId.equals(goodsId)) != null) list.add(flowBean(f, goodsId));
        }
        return page(r, list);
    }

    private Object financeFlows(Req r) {
        String cls = r.q("classificationId"), warehouseId = r.q("warehouseId"), name = r.q("goodsName");
        String start = r.q("startDate"), end = r.q("endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Flow f : flowsOf(r)) {
            // Day strings compare correctly as text because both are yyyy-MM-dd; start and end are
            // inclusive.
            String day = f.createDate.substring(0, 10);
            if ((warehouseId.isEmpty() || warehouseId.equals(f.warehouseId))
                    && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)
                    && find(f.lines, l -> (cls.isEmpty() || cls.equals(l.classificationId)) && l.goodsName.contains(name)) != null) {
                list.add(flowBean(f, ""));
            }
        }
        return page(r, list);
    }

    /** HomeBean / FinanceBean: in and out amounts, gross profit and outbound orders of one day (or all) and warehouse (or all). */
    private Object totals(Req r, String day, String warehouseId) {
        double in = 0, out = 0, gross = 0;
        int orders = 0;
        for (Flow f : flowsOf(r)) {
            // && binds tighter than ||: a flow is skipped when a given day does not match or a
            // given warehouse does not match.
            if (day != null && !f.createDate.startsWith(day) || !warehouseId.isEmpty() && !warehouseId.equals(f.warehouseId)) continue;
            for (Line l : f.lines) {
                if (f.stockType == 1) {
                    in += l.num * l.price;
                } else {
                    out += l.num * l.price;
                    // Gross profit uses the prices stored in the line, e.g. 3 sold at 12 with cost
                    // 8 adds 36 to out and 12 to gross.
                    gross += l.num * (l.price - l.cost);
                }
            }
            // Counts out-flows, not their lines.
            if (f.stockType != 1) orders++;
        }
        return map("id", r.store.id, "inStock", money(in), "outStock", money(out), "grossPrice", money(gross),
                "num", String.valueOf(orders));
    }

    /** StockSearchBean: per goods its stock, in and out figures from the flows, and the totals. */
    private Object stockGoods(Req r) {
        String cls = r.q("classificationId"), warehouseId = r.q("warehouseId"), name = r.q("goodsName");
        List<Map<String, Object>> list = new ArrayList<>();
        double value = 0;
        int count = 0;
        for (Map<String, String> g : goodsOf(r)) {
            if (!cls.isEmpty() && !cls.equals(g.get("classificationId")) || !g.getOrDefault("name", "").contains(name)) continue;
            int in = 0, out = 0;
            double inPrice = 0, outPrice = 0;
            // Without a warehouse filter every matching goods is listed, flows or not; with one,
            // only goods that have a line in that warehouse.
            boolean held = warehouseId.isEmpty();
            for (Flow f : flowsOf(r)) {
                if (!warehouseId.isEmpty() && !warehouseId.equals(f.warehouseId)) continue;
                for (Line l : f.lines) {
                    if (!l.goodsId.equals(g.get("id"))) continue;
                    held = true;
                    if (f.stockType == 1) {
                        in += l.num;
                        inPrice += l.num * l.price;
                    } else {
                        out += l.num;
                        outPrice += l.num * l.price;
                    }
                }
            }
            if (!held) continue;
            // Valued at the goods' current supply price, not the flow prices, e.g. in 10, out 4,
            // supply 2.5 gives 6 and 15.00.
            double price = (in - out) * number(g.get("supplyPrice"));
            value += price;
            count += in - out;
            list.add(map("goodsId", g.get("id"), "goodsName", g.get("name"), "photos", g.getOrDefault("photos", ""),
                    "createDate", g.getOrDefault("createDate", ""), "stockNum", String.valueOf(in - out),
                    "inStock", String.valueOf(in), "outStock", String.valueOf(out), "price", money(price),
                    "inPrice", money(inPrice), "outPrice", money(outPrice)));
        }
        // The totals cover all matching goods, not just the page returned.
        return map("listPageInfoModel", page(r, list), "priceCount", money(value), "stockCountNum", String.valueOf(count));
    }

    // ---- roles and operators ----

    private List<Role> rolesOf(Req r) {
        return db.roles.stream().filter(x -> x.storeId.equals(r.store.id)).collect(Collectors.toList());
    }

    private Role role(Req r, String id) {
        Role role = find(rolesOf(r), x -> x.id.equals(id));
        if (role == null) throw no("角色不存在");
        return role;
    }

    private List<String> codes(Role role) {
        // Codes come in PERMISSIONS order, and ids not in PERMISSIONS are dropped.
        return Arrays.stream(PERMISSIONS).filter(p -> role.permissionIds.contains(p[0])).map(p -> p[2]).collect(Collectors.toList());
    }

    /** OperatorManagementBean: roleCode joins the role's permission codes, subAccounts are its operators. */
    private Map<String, Object> roleBean(Role role) {
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Member m : db.members) {
            Account a = m.roleId.equals(role.id) ? find(db.accounts, x -> x.id.equals(m.accountId)) : null;
            if (a != null) subs.add(map("id", m.id, "phone", a.phone));
        }
        // E.g. permissionIds ["4", "1"] give roleCode "GOODS,STOCK-IN".
        return map("id", role.id, "roleName", role.roleName, "remark", role.remark, "roleCode", String.join(",", codes(role)),
                "subAccounts", subs);
    }

    private Object saveRole(Req r, Role role) {
        String name = r.q("roleName");
        if (name.isEmpty()) throw no("请输入角色名称");
        if (find(rolesOf(r), x -> x != role && x.roleName.equals(name)) != null) throw no("角色名称已存在");
        // A comma list with blanks dropped, e.g. "1, 3,," gives ["1", "3"].
        List<String> ids = Arrays.stream(r.q("permissionId").split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .collect(Collectors.toList());
        for (String id : ids) {
            // Every id is checked before anything changes, so one bad id leaves the role as it
            // was.
            if (Arrays.stream(PERMISSIONS).noneMatch(p -> p[0].equals(id))) throw no("权限不存在");
        }
        if (role.id == null) {
            role.id = id();
            role.storeId = r.store.id;
            db.roles.add(role);
        }
        role.roleName = name;
        role.remark = r.q("remark");
        role.permissionIds = ids;
        return null;
    }

    private Object deleteRole(Req r) {
        Role role = role(r, r.q("id"));
        // A role that still has members is kept.
        if (find(db.members, m -> m.roleId.equals(role.id)) != null) throw no("该角色下还有操作员，不能删除");
        db.roles.remove(role);
        return null;
    }

    /** A phone that has no account gets one with the given password; an existing account keeps its own. */
    private Object addOperator(Req r) {
        Role role = role(r, r.q("roleId"));
        String phone = r.q("phone");
        if (phone.isEmpty()) throw no("请输入手机号");
        Account a = accountByPhone(phone);
        if (a == null) {
            if (r.q("pwd").isEmpty()) throw no("请输入密码");
            a = new Account();
            a.id = id();
            a.phone = phone;
            a.pwd = r.q("pwd");
            db.accounts.add(a);
        } else if (storesOf(a).contains(r.store)) {
            throw no("该手机号已是本店账号");
        }
        Member m = new Member();
        m.id = id();
        m.accountId = a.id;
        m.storeId = r.store.id;
        m.roleId = role.id;
        db.members.add(m);
        return null;
    }

    private Object deleteOperator(Req r) {
        String id = r.q("subAccountId"), roleId = r.q("roleId");
        // Only members of the caller's store; a blank roleId skips the role match. The account
        // itself stays.
        Member m = find(db.members, x -> x.id.equals(id) && x.storeId.equals(r.store.id)
                && (roleId.isEmpty() || x.roleId.equals(roleId)));
        if (m == null) throw no("操作员不存在");
        db.members.remove(m);
        return null;
    }

    // ---- helpers ----

    private Account accountByPhone(String phone) {
        return find(db.accounts, a -> a.phone.equals(phone));
    }

    /** One page of a list as {"datas": [...]}, from the page (1 first) and size keys. */
    private Map<String, Object> page(Req r, List<?> all) {
        // From (page − 1) × size, capped at the list size, with page and size raised to at least
        // 1; long arithmetic keeps a huge page from overflowing. E.g. 25 items, page 3, size 10
        // give items 20 to 24, and page 4 gives none.
        long from = Math.min(all.size(), (long) (Math.max(1, r.i("page", 1)) - 1) * Math.max(1, r.i("size", 10)));
        long to = Math.min(all.size(), from + Math.max(1, r.i("size", 10)));
        // Copied because subList is a view, and Gson gets a plain ArrayList.
        return map("datas", new ArrayList<>(all.subList((int) from, (int) to)));
    }

    private String id() {
        // Ids are decimal strings of the next seq, e.g. "1001" after 1000.
        return String.valueOf(++db.seq);
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        // 16 random bytes as 32 lowercase hex characters.
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(double v) {
        // Locale.ROOT keeps a '.' separator whatever the system locale, e.g. 15 gives "15.00".
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static double number(String s) {
        try {
            // null, blank or non-numeric text counts as 0.
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key, JSON null, object or array gives "".
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static Refused no(String message) {
        // Every plain refusal uses code 400.
        return new Refused(400, message);
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        // The first match in list order, or null.
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    /** An ArrayList, which Gson writes on Java 17 (Collections' own lists it can't reach). */
    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Takes key, value pairs in order with String keys; the LinkedHashMap keeps that order in the
     * JSON, and null values are still written.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }
}
