/*
 * Stand-in for the app's server, which can't be had. It answers every path the app requests,
 * on 127.0.0.1 only, from the state kept by Store (seeded from /stub/seed.json).
 *
 * Protocol: POST, form-encoded fields; field "token" names the logged-in user (login issues it).
 * Reply: {"code":"0","msg":"成功","data":...}; refused: code "1" and a Chinese msg; a path that
 * needs a login without a known token: code "401" "请先登录"; unknown path: code "404".
 * GET /img/<name>.png answers a 64x64 solid-colour PNG (colour from the name's hash); every
 * icon/picture URL handed out points there.
 *
 * API for tests and the launcher:
 *   StubServer.start(int port)      starts once per JVM on 127.0.0.1 (daemon threads), loads the
 *                                   seed, returns the running instance (later calls return it).
 *   StubServer.reset()              state back to the seed; tokens, request log, billing and failing cleared.
 *   StubServer.billing              Predicate<String> on the order id, asked by app/pay/order/pay:
 *                                   false (the default, and after reset) = unpaid, code "1" "支付未完成";
 *                                   a test sets it (after reset) to have orders paid.
 *   StubServer.failing              Predicate<String> on the path: true = the request is answered
 *                                   code "500" "服务器繁忙", as a server in trouble would; false by default.
 *   StubServer.coins(loginName)     the user's coins (芒币); -1 for an unknown user.
 *   StubServer.holding(loginName, kind, id)  warehouse count; kind "goods" | "fragment" | "box".
 *   StubServer.orderStatus(orderId) "1" unpaid, "3" awaiting shipment, "4" shipped, "5" done; null if none.
 *   StubServer.inviter(loginName)   the bound inviter's loginName, "" when not bound, null if no user.
 *   StubServer.requests()           the requests since reset, each "path {field=value, ...}" without token.
 *   StubServer.main(args)           starts on 18360 (or args[0]), prints one line and blocks.
 * Seed users: 13800000001 / 12345678 (coins, boxes, goods, fragments, addresses, orders 9001..9004),
 * 13800000002 / 12345678 (no inviter), 13800000003 / 12345678 (bound to 13800000002).
 */
package com.calvinex.kai.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StubServer {

    /** Answers the pay endpoint for an order id: true = paid. Only tests set it to paid. */
    public static volatile Predicate<String> billing = id -> false;

    /** Paths whose requests fail, as on a server in trouble. Only tests set it. */
    public static volatile Predicate<String> failing = path -> false;

    private static final Store STORE = new Store();
    private static StubServer running;

    private interface Api {
        Object call(JSONObject user, Map<String, String> p);
    }

    private static final Map<String, Api> OPEN = new HashMap<>(), LOGIN = new HashMap<>();

    static {
        OPEN.put("app/login/get/config", (u, p) -> STORE.config());
        OPEN.put("app/login/get/check/version", (u, p) -> STORE.version());
        OPEN.put("app/login/login", (u, p) -> STORE.login(p));
        OPEN.put("app/login/register", (u, p) -> STORE.register(p));
        OPEN.put("app/login/update/pwd", (u, p) -> STORE.updatePwd(p));
        OPEN.put("app/login/is/superior", (u, p) -> STORE.isSuperior(p));
        OPEN.put("app/index/get/box/list", (u, p) -> STORE.boxList());
        OPEN.put("app/index/get/box/detail", (u, p) -> STORE.boxDetail(p));
        OPEN.put("app/index/get/rule/detail", (u, p) -> STORE.rule());
        OPEN.put("app/index/get/advert", (u, p) -> STORE.advert());
        OPEN.put("app/mall/get/banner/list", (u, p) -> STORE.banners());
        OPEN.put("app/mall/get/one/type/list", (u, p) -> STORE.kinds());
        OPEN.put("app/mall/get/hot/goods/list", (u, p) -> STORE.goodsPage(p));
        OPEN.put("app/mall/get/goods/page", (u, p) -> STORE.goodsPage(p));
        OPEN.put("app/mall/get/goods/detail", (u, p) -> STORE.goodsDetail(p));
        OPEN.put("app/mall/get/goods/attr/price", (u, p) -> STORE.attrPrice(p));
        OPEN.put("app/center/get/problem/list", (u, p) -> STORE.problems());
        OPEN.put("app/center/get/customer/details", (u, p) -> STORE.customer());
        OPEN.put("app/trans/get/fragment/list", (u, p) -> STORE.fragmentList());

        LOGIN.put("app/login/bind", STORE::bind);
        LOGIN.put("app/login/get/user/info", (u, p) -> STORE.userInfo(u));
        LOGIN.put("app/login/cancel/account", (u, p) -> STORE.cancelAccount(u));
        LOGIN.put("app/index/get/count", (u, p) -> STORE.count(u));
        LOGIN.put("app/index/save/box/order", STORE::saveBoxOrder);
        LOGIN.put("app/mall/save/goods/order", STORE::saveGoodsOrder);
        LOGIN.put("app/pay/order/pay", (u, p) -> STORE.pay(u, p, billing));
        LOGIN.put("app/center/get/box/page", STORE::boxPage);
        LOGIN.put("app/center/get/goods/page", STORE::warehousePage);
        LOGIN.put("app/center/get/order/page", STORE::orderPage);
        LOGIN.put("app/center/get/order/kd", STORE::logistics);
        LOGIN.put("app/center/get/address/list", (u, p) -> STORE.addressList(u));
        LOGIN.put("app/center/save/address", STORE::saveAddress);
        LOGIN.put("app/center/open/box", STORE::openBox);
        LOGIN.put("app/trans/give/fragment", STORE::giveFragment);
        LOGIN.put("app/trans/save/fb/fragment", STORE::buyFragment);
        LOGIN.put("app/trans/save/goods/fb", (u, p) -> STORE.sell(u, p, "goods"));
        LOGIN.put("app/trans/save/fragment/fb", (u, p) -> STORE.sell(u, p, "fragment"));
    }

    private final int port;

    private StubServer(int port) {
        this.port = port;
    }

    public static synchronized StubServer start(int port) {
        if (running != null) return running;
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            synchronized (STORE) {
                STORE.reset("http://127.0.0.1:" + port + "/");
            }
            // The dispatcher thread inherits daemon status from the thread that starts it.
            Thread starter = new Thread(server::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
        running = new StubServer(port);
        return running;
    }

    public static void reset() {
        billing = id -> false;
        failing = path -> false;
        synchronized (STORE) {
            STORE.reset("http://127.0.0.1:" + (running == null ? 18360 : running.port) + "/");
        }
    }

    public static int coins(String loginName) {
        synchronized (STORE) {
            JSONObject u = STORE.user(loginName);
            return u == null ? -1 : u.getIntValue("coins");
        }
    }

    public static int holding(String loginName, String kind, String id) {
        synchronized (STORE) {
            JSONObject u = STORE.user(loginName);
            return u == null ? 0 : STORE.holding(u, kind, id);
        }
    }

    public static String orderStatus(String orderId) {
        synchronized (STORE) {
            return STORE.orderStatus(orderId);
        }
    }

    public static String inviter(String loginName) {
        synchronized (STORE) {
            JSONObject u = STORE.user(loginName);
            return u == null ? null : u.getString("inviter");
        }
    }

    public static List<String> requests() {
        synchronized (STORE) {
            return new ArrayList<>(STORE.requests);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18360;
        start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    // ---- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                send(ex, "image/png", png(path));
                return;
            }
            Map<String, String> p = new TreeMap<>();
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            send(ex, "application/json;charset=UTF-8", answer(path, p).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String answer(String path, Map<String, String> p) {
        JSONObject reply = new JSONObject(true);
        synchronized (STORE) {
            String token = p.remove("token");
            STORE.requests.add(path + " " + p);
            try {
                if (failing.test(path)) throw new Store.Refuse("500", "服务器繁忙");
                Api api = OPEN.get(path), login = LOGIN.get(path);
                JSONObject user = STORE.userByToken(token);
                if (api == null && login == null) throw new Store.Refuse("404", "接口不存在：" + path);
                if (api == null && user == null) throw new Store.Refuse("401", "请先登录");
                Object data = (api != null ? api : login).call(user, p);
                reply.put("code", "0");
                reply.put("msg", data instanceof Store.Msg ? ((Store.Msg) data).text : "成功");
                if (data != null && !(data instanceof Store.Msg)) reply.put("data", data);
            } catch (Store.Refuse r) {
                reply.put("code", r.code);
                reply.put("msg", r.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.put("code", "500");
                reply.put("msg", "服务器错误：" + e);
            }
        }
        return JSON.toJSONString(reply);
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0x7fffffff) % 360 / 360f, 0.45f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
