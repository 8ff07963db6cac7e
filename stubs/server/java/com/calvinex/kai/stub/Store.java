/*
 * Stand-in for the app's server, which can't be had: its state (users and tokens, boxes, goods
 * with skus, fragments, warehouse, coins, addresses, orders) in memory, loaded from the seed
 * /stub/seed.json by reset() and changed by the requests. Every answer is computed from it.
 * Callers hold the lock (StubServer synchronizes on the Store).
 */
package com.calvinex.kai.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Store {

    /** A refused request: the reply carries this code and message and no data. */
    static final class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refuse(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** A success whose reply has this message and no data (the app then gets the message). */
    static final class Msg {
        final String text;

        Msg(String text) {
            this.text = text;
        }
    }

    private JSONObject seed;
    private JSONArray users, boxes, kinds, goods, fragments, orders;
    private final Map<String, String> tokens = new HashMap<>();
    final List<String> requests = new ArrayList<>();
    private Random random;
    private int orderSeq, addressSeq;

    void reset(String base) {
        String text = readSeed().replace("http://127.0.0.1:18360/", base);
        seed = JSON.parseObject(text, Feature.OrderedField);
        users = seed.getJSONArray("users");
        boxes = seed.getJSONArray("boxes");
        kinds = seed.getJSONArray("kinds");
        goods = seed.getJSONArray("goods");
        fragments = seed.getJSONArray("fragments");
        orders = seed.getJSONArray("orders");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            String id = g.getString("id");
            g.put("icon", base + "img/goods_" + id + ".png");
            g.put("pictures", Arrays.asList(base + "img/goods_" + id + "_1.png", base + "img/goods_" + id + "_2.png"));
            JSONObject first = g.getJSONArray("skus").getJSONObject(0);
            for (String k : new String[]{"priceCash", "priceFb", "priceFragment"}) g.put(k, first.getString(k));
        }
        tokens.clear();
        requests.clear();
        random = new Random(7);
        orderSeq = 9100;
        addressSeq = 8100;
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/stub/seed.json")) {
            if (in == null) throw new IllegalStateException("/stub/seed.json not on the classpath");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lookups and small helpers

    private static JSONObject byId(JSONArray list, String key, String value) {
        if (value == null) return null;
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(list.getJSONObject(i).getString(key))) return list.getJSONObject(i);
        }
        return null;
    }

    JSONObject user(String loginName) {
        return byId(users, "loginName", loginName);
    }

    JSONObject userByToken(String token) {
        return user(tokens.get(token));
    }

    private JSONObject order(JSONObject u, String id) {
        JSONObject o = byId(orders, "id", id);
        if (o == null || !o.getString("owner").equals(u.getString("loginName"))) throw refuse("订单不存在");
        return o;
    }

    private JSONObject fragment(String id) {
        JSONObject f = byId(fragments, "id", id);
        if (f == null) throw refuse("碎片不存在");
        return f;
    }

    private JSONObject good(String id) {
        JSONObject g = byId(goods, "id", id);
        if (g == null) throw refuse("商品不存在");
        return g;
    }

    /** kind: "goods", "fragment" or "box". */
    int holding(JSONObject u, String kind, String id) {
        return u.getJSONObject(store(kind)).getIntValue(id);
    }

    private void add(JSONObject u, String kind, String id, int delta) {
        JSONObject m = u.getJSONObject(store(kind));
        int n = m.getIntValue(id) + delta;
        if (n > 0) m.put(id, n); else m.remove(id);
    }

    private static String store(String kind) {
        return "goods".equals(kind) ? "goods" : "box".equals(kind) ? "boxes" : "fragments";
    }

    private static Refuse refuse(String msg) {
        return new Refuse("1", msg);
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw refuse(msg);
        return v.trim();
    }

    private static int count(Map<String, String> p) {
        try {
            int n = Integer.parseInt(need(p, "count", "请填写数量"));
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw refuse("数量错误");
    }

    private static int num(String s) {
        return s == null || s.isEmpty() ? 0 : new BigDecimal(s).intValue();
    }

    private static String times(String price, int n) {
        return new BigDecimal(price).multiply(BigDecimal.valueOf(n)).stripTrailingZeros().toPlainString();
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (from.containsKey(k)) o.put(k, from.get(k));
        return o;
    }

    private static JSONObject page(List<?> all, Map<String, String> p) {
        int no = Math.max(1, parse(p.get("pageNo"), 1)), size = Math.max(1, parse(p.get("pageSize"), 10));
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        JSONObject o = new JSONObject(true);
        o.put("totalCount", all.size());
        o.put("data", new ArrayList<>(all.subList(from, to)));
        return o;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private String fragmentName(String id) {
        JSONObject f = byId(fragments, "id", id);
        return f == null ? "" : f.getString("name");
    }

    private JSONObject product(JSONObject g) {
        JSONObject o = pick(g, "id", "name", "icon", "priceCash", "priceFb", "priceFragment", "typeId");
        o.put("fragmentIdName", fragmentName(g.getString("fragmentId")));
        return o;
    }

    private JSONObject newOrder(JSONObject u, String status, String type, int count, String price, String icon, String name) {
        JSONObject o = new JSONObject(true);
        String id = String.valueOf(++orderSeq);
        Date now = new Date();
        o.put("id", id);
        o.put("orderNo", "DD" + new SimpleDateFormat("yyyyMMdd").format(now) + id);
        o.put("owner", u.getString("loginName"));
        o.put("orderStatus", status);
        o.put("orderType", type);
        o.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        o.put("count", count);
        o.put("orderPrice", price);
        o.put("goodsIcon", icon);
        o.put("goodsName", name);
        orders.add(o);
        return o;
    }

    // ---- login

    Object config() {
        return pick(seed.getJSONObject("config"), "yhAgreement", "ysAgreement");
    }

    Object version() {
        JSONObject o = new JSONObject(true);
        if (!seed.getString("splash").isEmpty()) o.put("banner", seed.getString("splash"));
        return o;
    }

    private JSONObject session(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getString("loginName"));
        JSONObject o = new JSONObject(true);
        o.put("token", token);
        o.put("loginName", u.getString("loginName"));
        return o;
    }

    Object login(Map<String, String> p) {
        String name = need(p, "loginName", "请输入手机号和密码"), pwd = need(p, "password", "请输入手机号和密码");
        JSONObject u = user(name);
        if (u == null) throw refuse("用户不存在");
        if (!u.getString("password").equals(pwd)) throw refuse("密码错误");
        return session(u);
    }

    Object register(Map<String, String> p) {
        String name = need(p, "loginName", "请输入手机号和密码"), pwd = need(p, "password", "请输入手机号和密码");
        if (user(name) != null) throw refuse("该手机号已注册");
        JSONObject u = new JSONObject(true);
        u.put("loginName", name);
        u.put("password", pwd);
        u.put("coins", 0);
        u.put("inviter", "");
        u.put("goods", new JSONObject(true));
        u.put("fragments", new JSONObject(true));
        u.put("boxes", new JSONObject(true));
        u.put("addresses", new JSONArray());
        users.add(u);
        return session(u);
    }

    Object updatePwd(Map<String, String> p) {
        String name = need(p, "loginName", "请输入手机号和密码"), pwd = need(p, "password", "请输入手机号和密码");
        JSONObject u = user(name);
        if (u == null) throw refuse("用户不存在");
        u.put("password", pwd);
        return new Msg("密码修改成功");
    }

    Object isSuperior(Map<String, String> p) {
        JSONObject u = user(p.get("loginName"));
        return u != null && !u.getString("inviter").isEmpty() ? "1" : "0";
    }

    Object bind(JSONObject u, Map<String, String> p) {
        String code = need(p, "invitationCode", "请输入邀请码");
        if (user(code) == null) throw refuse("邀请码不存在");
        if (code.equals(u.getString("loginName"))) throw refuse("不能绑定自己的邀请码");
        if (!u.getString("inviter").isEmpty()) throw refuse("已绑定上级");
        u.put("inviter", code);
        return new Msg("绑定成功！");
    }

    Object userInfo(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("loginName", u.getString("loginName"));
        JSONObject a = byId(u.getJSONArray("addresses"), "isDefault", "1");
        if (a != null) o.put("userAddressVo", a);
        return o;
    }

    Object cancelAccount(JSONObject u) {
        u.put("cancelRequested", true);
        return new Msg("注销申请已提交");
    }

    // ---- home

    Object boxList() {
        JSONArray list = new JSONArray();
        for (int i = 0; i < boxes.size(); i++) {
            JSONObject b = boxes.getJSONObject(i), o = pick(b, "id", "name", "icon", "price");
            List<String> icons = new ArrayList<>();
            JSONArray ranks = b.getJSONArray("ranks");
            for (int r = 0; r < ranks.size(); r++) {
                for (Object gid : ranks.getJSONObject(r).getJSONArray("goods")) icons.add(good((String) gid).getString("icon"));
            }
            o.put("goodsIcons", icons);
            list.add(o);
        }
        return list;
    }

    Object boxDetail(Map<String, String> p) {
        JSONObject b = byId(boxes, "id", p.get("boxId"));
        if (b == null) throw refuse("盲盒不存在");
        JSONArray list = new JSONArray(), ranks = b.getJSONArray("ranks");
        for (int r = 0; r < ranks.size(); r++) {
            JSONObject rank = ranks.getJSONObject(r), o = pick(rank, "prizeRank", "prizeRankIcon", "percent");
            JSONArray vos = new JSONArray();
            for (Object gid : rank.getJSONArray("goods")) {
                JSONObject g = product(good((String) gid));
                g.put("detailsType", 1);
                vos.add(g);
            }
            o.put("goodsVos", vos);
            list.add(o);
        }
        return list;
    }

    Object count(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("boxCount", sum(u.getJSONObject("boxes")));
        o.put("fbCount", u.getIntValue("coins"));
        o.put("fragmentCount", sum(u.getJSONObject("fragments")));
        o.put("goodsCount", sum(u.getJSONObject("goods")));
        return o;
    }

    private static int sum(JSONObject m) {
        int n = 0;
        for (String k : m.keySet()) n += m.getIntValue(k);
        return n;
    }

    Object saveBoxOrder(JSONObject u, Map<String, String> p) {
        JSONObject b = byId(boxes, "id", p.get("boxId"));
        if (b == null) throw refuse("盲盒不存在");
        int n = count(p);
        JSONObject o = newOrder(u, "1", "1", n, times(b.getString("price"), n), b.getString("icon"), b.getString("name"));
        o.put("boxId", b.getString("id"));
        return pick(o, "id", "boxId", "orderPrice");
    }

    Object rule() {
        return seed.getString("rule");
    }

    Object advert() {
        String pic = seed.getString("advert");
        if (pic == null || pic.isEmpty()) return null;
        JSONObject o = new JSONObject(true);
        o.put("picture", pic);
        return o;
    }

    // ---- mall

    Object banners() {
        return seed.getJSONArray("banners");
    }

    Object kinds() {
        return kinds;
    }

    Object goodsPage(Map<String, String> p) {
        String type = p.get("typeId"), key = p.get("keyWord");
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            if (type != null && !type.isEmpty() && !"0".equals(type) && !type.equals(g.getString("typeId"))) continue;
            if (key != null && !key.trim().isEmpty() && !g.getString("name").contains(key.trim())) continue;
            all.add(product(g));
        }
        return page(all, p);
    }

    Object goodsDetail(Map<String, String> p) {
        JSONObject g = good(p.get("goodsId"));
        JSONObject o = pick(g, "id", "name", "icon", "pictures", "priceCash", "priceFb", "priceFragment", "fragmentId",
                "details", "goodsAttrKeyVos");
        o.put("fragmentIdName", fragmentName(g.getString("fragmentId")));
        return o;
    }

    /** The good and sku whose value ids equal the given ones, as {good, sku}, or a refusal. */
    private JSONObject[] sku(String attr, String skuId) {
        for (int i = 0; i < goods.size(); i++) {
            JSONArray skus = goods.getJSONObject(i).getJSONArray("skus");
            for (int j = 0; j < skus.size(); j++) {
                JSONObject s = skus.getJSONObject(j);
                if (skuId != null ? skuId.equals(s.getString("id"))
                        : attr != null && ids(attr).equals(ids(s.getString("attr")))) {
                    return new JSONObject[]{goods.getJSONObject(i), s};
                }
            }
        }
        throw refuse("规格不存在");
    }

    private static HashSet<String> ids(String attr) {
        HashSet<String> set = new HashSet<>();
        for (String s : attr.split(",")) if (!s.trim().isEmpty()) set.add(s.trim());
        return set;
    }

    Object attrPrice(Map<String, String> p) {
        JSONObject[] gs = sku(need(p, "attr", "请选择规格"), null);
        JSONObject o = pick(gs[1], "id");
        o.put("icon", gs[0].getString("icon"));
        o.put("name", gs[0].getString("name"));
        o.putAll(pick(gs[1], "priceCash", "priceFb", "priceFragment"));
        o.put("fragmentIdName", fragmentName(gs[0].getString("fragmentId")));
        o.put("count", gs[1].getIntValue("count"));
        return o;
    }

    Object saveGoodsOrder(JSONObject u, Map<String, String> p) {
        String type = need(p, "type", "请选择支付方式");
        JSONObject[] gs = sku(null, need(p, "skuId", "请选择规格"));
        JSONObject g = gs[0], s = gs[1];
        int n = count(p);
        String addressId = need(p, "addressId", "请选择收货地址");
        if (byId(u.getJSONArray("addresses"), "id", addressId) == null) throw refuse("收货地址不存在");
        String gid = g.getString("id"), status = "3", price;
        if ("1".equals(type)) {
            if (holding(u, "goods", gid) < n) throw refuse("库存不足");
            add(u, "goods", gid, -n);
            price = "0";
        } else if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
            if (s.getIntValue("count") < n) throw refuse("库存不足");
            if ("2".equals(type)) {
                int cost = num(s.getString("priceFragment")) * n;
                if (cost <= 0) throw refuse("该商品不能用碎片兑换");
                if (holding(u, "fragment", g.getString("fragmentId")) < cost) throw refuse("碎片不足");
                add(u, "fragment", g.getString("fragmentId"), -cost);
                price = String.valueOf(cost);
            } else if ("4".equals(type)) {
                int cost = num(s.getString("priceFb")) * n;
                if (cost <= 0) throw refuse("该商品不能用芒币支付");
                if (u.getIntValue("coins") < cost) throw refuse("芒币不足");
                u.put("coins", u.getIntValue("coins") - cost);
                price = String.valueOf(cost);
            } else {
                status = "1";
                price = times(s.getString("priceCash"), n);
            }
            s.put("count", s.getIntValue("count") - n);
        } else {
            throw refuse("支付方式错误");
        }
        JSONObject o = newOrder(u, status, "2", n, price, g.getString("icon"), g.getString("name"));
        o.put("payType", type);
        o.put("goodsId", gid);
        o.put("skuId", s.getString("id"));
        o.put("addressId", addressId);
        return pick(o, "id", "orderPrice");
    }

    Object pay(JSONObject u, Map<String, String> p, java.util.function.Predicate<String> billing) {
        JSONObject o = order(u, need(p, "orderId", "订单不存在"));
        if (!"1".equals(o.getString("orderStatus"))) throw refuse("订单已支付");
        if (!billing.test(o.getString("id"))) throw refuse("支付未完成");
        if ("1".equals(o.getString("orderType"))) {
            add(u, "box", o.getString("boxId"), o.getIntValue("count"));
            o.put("orderStatus", "5");
        } else {
            o.put("orderStatus", "3");
        }
        return pick(o, "id", "orderStatus");
    }

    // ---- center

    Object problems() {
        return seed.getJSONArray("problems");
    }

    Object customer() {
        return pick(seed.getJSONObject("customer"), "phone", "serviceTime", "wechat", "cancellation");
    }

    Object boxPage(JSONObject u, Map<String, String> p) {
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            JSONObject b = boxes.getJSONObject(i);
            int n = holding(u, "box", b.getString("id"));
            if (n <= 0) continue;
            JSONObject o = pick(b, "id", "name", "icon", "price");
            o.put("count", n);
            all.add(o);
        }
        return page(all, p);
    }

    Object warehousePage(JSONObject u, Map<String, String> p) {
        boolean frags = "2".equals(p.get("type"));
        JSONArray list = frags ? fragments : goods;
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject x = list.getJSONObject(i);
            int n = holding(u, frags ? "fragment" : "goods", x.getString("id"));
            if (n <= 0) continue;
            JSONObject o = pick(x, "id", "name", "icon");
            o.put("count", n);
            if (frags) {
                o.put("price", x.getString("toFbNumber"));
                o.put("toFbNumber", x.getString("toFbNumber"));
            } else {
                o.put("price", x.getString("priceCash"));
                o.put("csFb", x.getString("csFb"));
            }
            all.add(o);
        }
        return page(all, p);
    }

    Object orderPage(JSONObject u, Map<String, String> p) {
        String st = p.get("status"), want = "1".equals(st) ? "3" : "2".equals(st) ? "4" : null;
        List<JSONObject> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject o = orders.getJSONObject(i);
            if (!o.getString("owner").equals(u.getString("loginName"))) continue;
            if (want != null && !want.equals(o.getString("orderStatus"))) continue;
            all.add(pick(o, "id", "orderNo", "orderStatus", "orderType", "createDate", "count", "orderPrice", "goodsIcon", "goodsName"));
        }
        return page(all, p);
    }

    Object logistics(JSONObject u, Map<String, String> p) {
        JSONObject o = order(u, p.get("orderId")), r = new JSONObject(true);
        r.put("ShipperCode", o.containsKey("ShipperCode") ? o.getString("ShipperCode") : "");
        r.put("LogisticCode", o.containsKey("LogisticCode") ? o.getString("LogisticCode") : "");
        r.put("Traces", o.containsKey("Traces") ? o.getJSONArray("Traces") : new JSONArray());
        return r;
    }

    Object addressList(JSONObject u) {
        JSONArray list = new JSONArray(), all = u.getJSONArray("addresses");
        for (int pass = 1; pass >= 0; pass--) {
            for (int i = 0; i < all.size(); i++) if (all.getJSONObject(i).getIntValue("isDefault") == pass) list.add(all.getJSONObject(i));
        }
        return list;
    }

    Object saveAddress(JSONObject u, Map<String, String> p) {
        String[] keys = {"contacts", "phone", "provinceName", "cityName", "areaName", "address"};
        for (String k : keys) need(p, k, "请填写完整");
        JSONArray all = u.getJSONArray("addresses");
        JSONObject a;
        String id = p.get("id");
        if (id != null && !id.isEmpty()) {
            a = byId(all, "id", id);
            if (a == null) throw refuse("收货地址不存在");
        } else {
            a = new JSONObject(true);
            a.put("id", String.valueOf(++addressSeq));
            all.add(a);
        }
        for (String k : keys) a.put(k, p.get(k).trim());
        // One default per user; when none is left (first address, default unchecked), this one is.
        boolean dflt = "1".equals(p.get("isDefault"));
        a.put("isDefault", 0);
        if (dflt) {
            for (int i = 0; i < all.size(); i++) all.getJSONObject(i).put("isDefault", 0);
        }
        if (dflt || byId(all, "isDefault", "1") == null) a.put("isDefault", 1);
        return a;
    }

    Object openBox(JSONObject u, Map<String, String> p) {
        String boxId = need(p, "boxId", "盲盒不存在");
        JSONObject b = byId(boxes, "id", boxId);
        if (b == null || holding(u, "box", boxId) < 1) throw refuse("没有该盲盒");
        JSONArray ranks = b.getJSONArray("ranks");
        double total = 0;
        for (int r = 0; r < ranks.size(); r++) total += ranks.getJSONObject(r).getDoubleValue("percent");
        double x = random.nextDouble() * total;
        JSONObject rank = ranks.getJSONObject(ranks.size() - 1);
        for (int r = 0; r < ranks.size(); r++) {
            x -= ranks.getJSONObject(r).getDoubleValue("percent");
            if (x < 0) {
                rank = ranks.getJSONObject(r);
                break;
            }
        }
        JSONArray ids = rank.getJSONArray("goods");
        JSONObject g = good(ids.getString(random.nextInt(ids.size())));
        add(u, "box", boxId, -1);
        add(u, "goods", g.getString("id"), 1);
        JSONObject o = pick(g, "id", "name", "icon");
        o.put("level", rank.getString("prizeRank"));
        return o;
    }

    // ---- trans

    Object giveFragment(JSONObject u, Map<String, String> p) {
        String fid = need(p, "fragmentId", "请填写完整"), phone = need(p, "phone", "请输入对方手机号");
        int n = count(p);
        fragment(fid);
        JSONObject to = user(phone);
        if (to == null) throw refuse("该用户不存在");
        if (to == u) throw refuse("不能赠送给自己");
        if (holding(u, "fragment", fid) < n) throw refuse("碎片数量不足");
        add(u, "fragment", fid, -n);
        add(to, "fragment", fid, n);
        return new Msg("赠送成功");
    }

    Object fragmentList() {
        JSONArray list = new JSONArray();
        for (int i = 0; i < fragments.size(); i++) list.add(pick(fragments.getJSONObject(i), "id", "name", "icon", "priceFb", "count"));
        return list;
    }

    Object buyFragment(JSONObject u, Map<String, String> p) {
        JSONObject f = fragment(p.get("fragmentId"));
        int n = count(p), cost = num(f.getString("priceFb")) * n;
        if (f.getIntValue("count") < n) throw refuse("库存不足");
        if (u.getIntValue("coins") < cost) throw refuse("芒币不足");
        u.put("coins", u.getIntValue("coins") - cost);
        f.put("count", f.getIntValue("count") - n);
        add(u, "fragment", f.getString("id"), n);
        return balance(u, "fragment", f.getString("id"));
    }

    Object sell(JSONObject u, Map<String, String> p, String kind) {
        boolean isGoods = "goods".equals(kind);
        JSONObject x = isGoods ? good(p.get("goodsId")) : fragment(p.get("fragmentId"));
        int n = count(p);
        if (holding(u, kind, x.getString("id")) < n) throw refuse("出售数量不能大于持有数量");
        add(u, kind, x.getString("id"), -n);
        u.put("coins", u.getIntValue("coins") + num(x.getString(isGoods ? "csFb" : "toFbNumber")) * n);
        return balance(u, kind, x.getString("id"));
    }

    private JSONObject balance(JSONObject u, String kind, String id) {
        JSONObject o = new JSONObject(true);
        o.put("fbCount", u.getIntValue("coins"));
        o.put("count", holding(u, kind, id));
        return o;
    }

    // ---- read accessors for tests

    String orderStatus(String orderId) {
        JSONObject o = byId(orders, "id", orderId);
        return o == null ? null : o.getString("orderStatus");
    }
}
