// Stand-in for the app's backend API: buying — O2OShoppingCartApi (carts per store),
// O2OOrderApi (exchange price, place, pay, list, detail, cancel, confirm receipt, cancel
// reasons), O2OEvaluateApi (reviews) and DwdApi (rider fee forecast and rider position).
// Only balance ("xypay") payments are made; UnionPay answers that the order stays unpaid, and
// Alipay and WeChat answer with the parameters for their apps, the order staying unpaid.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stub.backend.Router.Auth.OPTIONAL;
import static stub.backend.Router.Auth.USER;
import static stub.backend.Router.fail;

final class OrderApis {
    static final int SELLER = 1, MAIL = 2, RIDER = 3, INTO_STORE = 4;

    private final BackendState s;

    private OrderApis(BackendState s) {
        this.s = s;
    }

    static void register(Router r, BackendState state) {
        OrderApis a = new OrderApis(state);
        // O2OShoppingCartApi
        r.post("o2ogoodscart/save", USER, a::cartAdd);
        r.post("o2ogoodscart/update", USER, a::cartUpdate);
        r.get("o2ogoodscart/batchDelete/{ids*}", USER, a::cartDelete);
        r.post("o2ogoodscart/list", USER, a::cartList);
        r.post("o2ogoodscart/goodsCount", USER, a::cartCount);
        // O2OOrderApi
        r.post("o2oorderform/orderExchangePrice", USER, a::exchangeInfo);
        r.post("o2oorderform/save", USER, a::placeOrder);
        r.post("o2oorderform/pay", USER, a::pay);
        r.post("o2oorderform/buyList", USER, a::orderList);
        r.get("o2oorderform/info/{orderNumber}", USER, c -> a.orderView(a.myOrder(c, c.longParam("orderNumber"))));
        r.post("o2oorderform/cancel/user/new", USER, a::cancelWithReason);
        r.get("o2oorderform/cancel/user/{orderNumber}", USER, a::cancelUnpaid);
        r.get("o2oorderform/userReceiveConfirm/{orderNumber}", USER, a::confirmReceipt);
        r.post("o2oordercanceloption/listAll", OPTIONAL, a::cancelReasons);
        // O2OEvaluateApi
        r.post("o2oorderform/commentList", OPTIONAL, a::comments);
        r.post("o2oorderform/addComment", USER, a::addComment);
        // DwdApi
        r.post("dwdBusiness/costEstimate", USER, a::riderFeeForecast);
        r.get("dwdBusiness/dwdOrderPositionQuery/{orderNumber}", USER, a::riderLocation);
    }

    // ------------------------------------------------------------------ carts

    private JsonObject myCart(Router.Ctx c, Long id) {
        JsonObject cart = id == null ? null : s.carts.get(id);
        if (cart == null || Json.lng(cart, "_userId") != c.userId()) throw fail("购物车商品不存在");
        return cart;
    }

    private List<JsonObject> myCarts(Router.Ctx c, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids) {
            JsonObject cart = s.carts.get(id);
            if (cart != null && Json.lng(cart, "_userId") == c.userId()) out.add(cart);
        }
        return out;
    }

    /** O2OShopCart as the app reads it, priced from the goods. */
    static JsonObject cartView(BackendState s, JsonObject cart) {
        JsonObject g = s.goods.get(Json.lng(cart, "goodsId"));
        int count = Json.integer(cart, "goodsCount", 0);
        BigDecimal price = Json.money(g, "salePrice");
        BigDecimal unitExchange = Json.bool(g, "useExchange", false) ? Json.money(g, "exchangePrice") : Json.money(BigDecimal.ZERO);
        JsonObject out = new JsonObject();
        if (Json.has(cart, "id")) out.addProperty("id", Json.lng(cart, "id"));
        out.addProperty("storeId", Json.lng(g, "storeId"));
        out.addProperty("goodsId", Json.lng(g, "id"));
        out.addProperty("goodsCount", count);
        out.addProperty("goodsName", Json.str(g, "goodsName"));
        out.addProperty("goodsImg", Json.str(g, "goodsImg"));
        out.addProperty("goodsPhoto", Json.str(g, "goodsImg"));
        out.addProperty("goodsPrice", price);
        out.addProperty("exchangePrice", unitExchange);
        out.addProperty("totalPrice", Json.money(price.multiply(BigDecimal.valueOf(count))));
        out.addProperty("goodsExchangePrice", Json.money(unitExchange.multiply(BigDecimal.valueOf(count))));
        return out;
    }

    private static void checkStock(JsonObject g, int count) {
        if (!Json.bool(g, "isOnline", true)) throw fail(Json.str(g, "goodsName") + "已下架");
        if (count > Json.integer(g, "stock", 0)) throw fail(Json.str(g, "goodsName") + "库存不足");
    }

    private Object cartAdd(Router.Ctx c) {
        JsonObject b = c.body();
        JsonObject g = b.has("goodsId") ? s.goods.get(Json.lng(b, "goodsId")) : null;
        if (g == null) throw fail("商品不存在");
        int add = Json.integer(b, "goodsCount", 1);
        if (add <= 0) throw fail("商品数量不正确");
        JsonObject cart = null;
        for (JsonObject ct : s.carts.values()) {
            if (Json.lng(ct, "_userId") == c.userId() && Json.lng(ct, "goodsId").equals(Json.lng(g, "id"))) cart = ct;
        }
        int count = add + (cart == null ? 0 : Json.integer(cart, "goodsCount", 0));
        checkStock(g, count);
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("id", s.nextId("cart"));
            cart.addProperty("goodsId", Json.lng(g, "id"));
            cart.addProperty("storeId", Json.lng(g, "storeId"));
            cart.addProperty("_userId", c.userId());
            s.carts.put(Json.lng(cart, "id"), cart);
        }
        cart.addProperty("goodsCount", count);
        return c.msg("已加入购物车", cartView(s, cart));
    }

    private Object cartUpdate(Router.Ctx c) {
        JsonObject cart = myCart(c, Json.lng(c.body(), "id"));
        Integer count = Json.integer(c.body(), "goodsCount");
        if (count == null || count < 0) throw fail("商品数量不正确");
        if (count == 0) {
            s.carts.remove(Json.lng(cart, "id"));
            return c.msg("已移出购物车", "0");
        }
        checkStock(s.goods.get(Json.lng(cart, "goodsId")), count);
        cart.addProperty("goodsCount", count);
        return c.msg("修改成功", String.valueOf(count));
    }

    private Object cartDelete(Router.Ctx c) {
        int n = 0;
        for (String id : c.param("ids").split(",")) {
            if (!id.trim().matches("\\d+")) continue;
            JsonObject cart = s.carts.get(Long.parseLong(id.trim()));
            if (cart != null && Json.lng(cart, "_userId") == c.userId()) {
                s.carts.remove(Json.lng(cart, "id"));
                n++;
            }
        }
        return c.msg("删除成功", String.valueOf(n));
    }

    private Object cartList(Router.Ctx c) {
        Long storeId = Json.lng(c.body(), "storeId");
        Map<Long, JsonObject> byStore = new LinkedHashMap<>();
        for (JsonObject cart : s.carts.values()) {
            if (Json.lng(cart, "_userId") != c.userId()) continue;
            Long sid = Json.lng(cart, "storeId");
            if (storeId != null && !storeId.equals(sid)) continue;
            JsonObject group = byStore.get(sid);
            if (group == null) {
                JsonObject st = s.stores.get(sid);
                group = new JsonObject();
                group.addProperty("storeId", sid);
                group.addProperty("storeName", Json.str(st, "merchantAlias"));
                group.addProperty("storeLogo", Json.str(st, "imgLogo"));
                group.add("list", new JsonArray());
                byStore.put(sid, group);
            }
            group.getAsJsonArray("list").add(cartView(s, cart));
        }
        return Json.array(byStore.values());
    }

    private Object cartCount(Router.Ctx c) {
        Long storeId = Json.lng(c.body(), "storeId");
        int n = 0;
        for (JsonObject cart : s.carts.values()) {
            if (Json.lng(cart, "_userId") != c.userId()) continue;
            if (storeId != null && !storeId.equals(Json.lng(cart, "storeId"))) continue;
            n += Json.integer(cart, "goodsCount", 0);
        }
        JsonObject out = new JsonObject();
        out.addProperty("goodsCount", n);
        return out;
    }

    // ------------------------------------------------------------------ prices

    private BigDecimal exchangeRate() {
        return Json.has(s.settings, "payExchangeRate") ? s.settings.get("payExchangeRate").getAsBigDecimal() : BigDecimal.ONE;
    }

    private Object exchangeInfo(Router.Ctx c) {
        List<JsonObject> carts = myCarts(c, Json.longs(c.body(), "carts"));
        if (carts.isEmpty()) throw fail("请选择要结算的商品");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject cart : carts) sum = sum.add(Json.money(cartView(s, cart), "goodsExchangePrice"));
        JsonObject out = new JsonObject();
        out.addProperty("goodsExchangePrice", Json.money(sum));
        out.addProperty("payExchangeRate", exchangeRate());
        out.addProperty("userExchange", Json.money(s.wallet(c.userId()), "currentEnableIntegral"));
        return out;
    }

    private JsonObject rider() {
        return Json.has(s.settings, "rider") ? s.settings.getAsJsonObject("rider") : new JsonObject();
    }

    /** Rider fee: base price up to freeKm, then perKm for each started kilometre; null beyond maxKm. */
    BigDecimal riderFee(JsonObject store, JsonObject address) {
        double m = Json.distance(Json.dbl(store, "latitude"), Json.dbl(store, "longitude"),
                Json.dbl(address, "latitude"), Json.dbl(address, "longitude"));
        JsonObject r = rider();
        if (m > Json.lng(r, "maxKm", 10) * 1000.0) return null;
        double extraKm = Math.max(0, m / 1000.0 - Json.lng(r, "freeKm", 3));
        BigDecimal base = Json.has(r, "basePrice") ? Json.money(r, "basePrice") : new BigDecimal("5.00");
        BigDecimal perKm = Json.has(r, "perKm") ? Json.money(r, "perKm") : new BigDecimal("1.00");
        return Json.money(base.add(perKm.multiply(BigDecimal.valueOf((long) Math.ceil(extraKm)))));
    }

    private Object riderFeeForecast(Router.Ctx c) {
        JsonObject b = c.body();
        List<JsonObject> carts = myCarts(c, Json.longs(b, "cardsIdlist"));
        if (carts.isEmpty()) throw fail("请选择要结算的商品");
        JsonObject store = s.stores.get(Json.lng(carts.get(0), "storeId"));
        if (Json.integer(store.getAsJsonObject("o2oConfig"), "openRiderDispatch", 0) != 2) throw fail("该店铺未开通骑手配送");
        JsonObject address = myAddress(c, Json.lng(b, "userAddressId"));
        BigDecimal fee = riderFee(store, address);
        if (fee == null) throw fail("超出骑手配送范围");
        JsonObject out = new JsonObject();
        out.addProperty("costPrice", fee);
        return out;
    }

    private JsonObject myAddress(Router.Ctx c, Long id) {
        JsonObject a = id == null ? null : s.addresses.get(id);
        if (a == null || Json.lng(a, "_userId") != c.userId()) throw fail("请选择收货地址");
        return a;
    }

    /**
     * Prices an order the way the fill-order screen adds it up: goods + packing + delivery
     * (none for pickup) − the goods' exchange price when vouchers are used. The vouchers taken
     * are that exchange price times the pay exchange rate.
     */
    static JsonObject buildOrder(BackendState s, OrderApis api, long userId, JsonObject store, List<JsonObject> cartRows,
                                 int sendType, JsonObject address, boolean useExchange, String remark) {
        JsonObject cfg = store.getAsJsonObject("o2oConfig");
        JsonArray items = new JsonArray();
        BigDecimal goodsPrice = BigDecimal.ZERO;
        BigDecimal goodsExchange = BigDecimal.ZERO;
        for (JsonObject row : cartRows) {
            JsonObject item = cartView(s, row);
            goodsPrice = goodsPrice.add(Json.money(item, "totalPrice"));
            goodsExchange = goodsExchange.add(Json.money(item, "goodsExchangePrice"));
            if (!useExchange) item.addProperty("goodsExchangePrice", Json.money(BigDecimal.ZERO));
            items.add(item);
        }
        BigDecimal packing = Json.money(cfg, "packagePrice");
        BigDecimal ship = BigDecimal.ZERO;
        if (sendType == SELLER) ship = Json.money(cfg, "deliveryPrice");
        else if (sendType == MAIL && goodsPrice.add(packing).compareTo(Json.money(cfg, "postMinOrderPrice")) < 0) ship = Json.money(cfg, "postPrice");
        else if (sendType == RIDER) ship = api.riderFee(store, address);
        if (!useExchange) goodsExchange = BigDecimal.ZERO;
        BigDecimal original = goodsPrice.add(packing).add(ship);
        BigDecimal total = original.subtract(goodsExchange).max(BigDecimal.ZERO);
        BigDecimal vouchers = goodsExchange.multiply(api.exchangeRate()).setScale(2, RoundingMode.HALF_UP);

        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("storeId", Json.lng(store, "id"));
        o.addProperty("storeName", Json.str(store, "merchantAlias"));
        o.addProperty("storeLogo", Json.str(store, "imgLogo"));
        o.addProperty("storePhone", Json.has(store, "merchantServicePhone") ? Json.str(store, "merchantServicePhone") : Json.str(store, "merchantPhone"));
        o.addProperty("latitude", Json.str(store, "latitude"));
        o.addProperty("longitude", Json.str(store, "longitude"));
        o.addProperty("addTime", Json.now());
        o.addProperty("status", 10);
        o.addProperty("sendType", sendType);
        o.add("items", items);
        o.addProperty("goodsPrice", Json.money(goodsPrice));
        o.addProperty("packagePrice", packing);
        o.addProperty("shipPrice", Json.money(ship));
        o.addProperty("originalPrice", Json.money(original));
        o.addProperty("useExchange", useExchange);
        o.addProperty("goodsExchangePrice", Json.money(goodsExchange));
        o.addProperty("exchangePrice", vouchers);
        o.addProperty("totalPrice", Json.money(total));
        o.addProperty("horsemanTip", Json.money(BigDecimal.ZERO));
        o.addProperty("remark", remark == null ? "" : remark);
        o.addProperty("comment", false);
        o.addProperty("dwdOrderCreated", false);
        if (address != null) {
            o.add("address", Json.pub(address));
            o.addProperty("orderAddressId", Json.lng(address, "id"));
            o.addProperty("clientLatitude", Json.str(address, "latitude"));
            o.addProperty("clientLongitude", Json.str(address, "longitude"));
        }
        o.addProperty("_userId", userId);
        o.addProperty("_exchangeLocked", useExchange ? vouchers : BigDecimal.ZERO);
        return o;
    }

    // ------------------------------------------------------------------ orders

    private Object placeOrder(Router.Ctx c) {
        JsonObject b = c.body();
        String uuid = Json.text(b, "uuid");
        for (JsonObject o : s.orders.values()) {
            if (uuid != null && uuid.equals(Json.str(o, "_uuid")) && Json.lng(o, "_userId") == c.userId()) return confirmRes(o);
        }
        List<JsonObject> carts = myCarts(c, Json.longs(b, "carts"));
        if (carts.isEmpty()) throw fail("购物车商品已失效，请重新选择");
        Long storeId = Json.lng(carts.get(0), "storeId");
        for (JsonObject cart : carts) if (!storeId.equals(Json.lng(cart, "storeId"))) throw fail("只能结算同一店铺的商品");
        JsonObject store = s.stores.get(storeId);
        JsonObject cfg = store.getAsJsonObject("o2oConfig");
        if (!Json.bool(cfg, "enable", true)) throw fail("店铺暂停营业");
        int sendType = Json.integer(b, "sendType", 0);
        if (sendType < SELLER || sendType > INTO_STORE) throw fail("请选择配送方式");
        JsonObject address = null;
        if (sendType != INTO_STORE) {
            address = myAddress(c, Json.lng(b, "userAddressId"));
            double m = Json.distance(Json.dbl(store, "latitude"), Json.dbl(store, "longitude"),
                    Json.dbl(address, "latitude"), Json.dbl(address, "longitude"));
            if (sendType == SELLER && m > Json.integer(cfg, "deliveryDistance", 0)) throw fail("配送地址超出商家配送范围");
            if (sendType == MAIL && !Json.bool(cfg, "acceptPost", false)) throw fail("该店铺不支持邮寄");
            if (sendType == RIDER && Json.integer(cfg, "openRiderDispatch", 0) != 2) throw fail("该店铺未开通骑手配送");
            if (sendType == RIDER && riderFee(store, address) == null) throw fail("超出骑手配送范围");
        }
        for (JsonObject cart : carts) checkStock(s.goods.get(Json.lng(cart, "goodsId")), Json.integer(cart, "goodsCount", 0));
        boolean useExchange = Json.bool(b, "useExchange", false);
        JsonObject o = buildOrder(s, this, c.userId(), store, carts, sendType, address, useExchange, Json.text(b, "remark"));
        BigDecimal vouchers = Json.money(o, "_exchangeLocked");
        if (useExchange) {
            if (Json.money(o, "goodsExchangePrice").signum() <= 0) throw fail("所选商品不支持兑换券抵扣");
            if (vouchers.compareTo(Json.money(s.wallet(c.userId()), "currentEnableIntegral")) > 0) throw fail("兑换券不足");
            if (!s.takePayPassword(c.userId())) throw fail("请先验证支付密码");
            s.walletAdd(c.userId(), "currentEnableIntegral", vouchers.negate());
            s.walletAdd(c.userId(), "currentLockIntegral", vouchers);
        }
        for (JsonObject cart : carts) {
            JsonObject g = s.goods.get(Json.lng(cart, "goodsId"));
            int n = Json.integer(cart, "goodsCount", 0);
            g.addProperty("stock", Json.integer(g, "stock", 0) - n);
            g.addProperty("currentMonthSaleCount", Json.integer(g, "currentMonthSaleCount", 0) + n);
            s.carts.remove(Json.lng(cart, "id"));
        }
        long number = s.nextOrderNumber();
        o.addProperty("orderNumber", number);
        if (uuid != null) o.addProperty("_uuid", uuid);
        if (Json.money(o, "totalPrice").signum() == 0) markPaid(o, "exchange", Json.now());
        s.orders.put(number, o);
        return c.msg("下单成功", confirmRes(o));
    }

    private static JsonObject confirmRes(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("orderNumber", Json.lng(o, "orderNumber"));
        out.addProperty("status", Json.integer(o, "status"));
        return out;
    }

    /** Marks an order paid (status 20) and keeps the payment record. */
    void markPaid(JsonObject o, String payType, String payTime) {
        long payNumber = Json.lng(o, "orderNumber") * 10 + 1;
        o.addProperty("status", 20);
        o.addProperty("payOrderNumber", payNumber);
        o.addProperty("payOrderTime", payTime);
        o.addProperty("_payType", payType);
        JsonObject p = new JsonObject();
        p.addProperty("orderPayNumber", payNumber);
        p.addProperty("orderNumber", Json.lng(o, "orderNumber"));
        p.addProperty("payPrice", Json.money(o, "totalPrice"));
        p.addProperty("payTime", payTime);
        p.addProperty("_userId", Json.lng(o, "_userId"));
        p.addProperty("_payType", payType);
        s.payments.add(p);
    }

    private Object pay(Router.Ctx c) {
        JsonObject b = c.body();
        JsonObject o = myOrder(c, Json.lng(b, "orderNumber"));
        if (Json.integer(o, "status", -1) != 10) throw fail("订单已支付或已取消");
        String payType = String.valueOf(Json.text(b, "payType"));
        switch (payType) {
            case "xypay": {
                BigDecimal total = Json.money(o, "totalPrice");
                if (total.compareTo(Json.money(s.wallet(c.userId()), "currentEnableIntegral")) > 0) throw fail("余额不足");
                if (!s.takePayPassword(c.userId())) throw fail("请先验证支付密码");
                s.walletAdd(c.userId(), "currentEnableIntegral", total.negate());
                markPaid(o, "xypay", Json.now());
                return c.msg("支付成功", String.valueOf(Json.lng(o, "payOrderNumber")));
            }
            case "alipay":
                // Alipay pays in its own app or page with this order string; the order stays
                // unpaid until Alipay notifies the server, which it cannot do here.
                return c.msg("获取支付信息成功", aliPayOrder(o));
            case "wxpay":
            case "userwxpay":
                // WeChat pays in its own app with these parameters; the order stays unpaid until
                // WeChat notifies the server, which it cannot do here.
                return c.msg("获取支付信息成功", wxPrepay(o).toString());
            case "unionpay":
                throw fail("订单未支付：此环境未接入银联支付，订单仍待付款，请使用余额支付");
            default:
                throw fail("请选择支付方式");
        }
    }

    /** WeChat Pay's APP-pay parameters for an order, signed as WeChat Pay signs them (MD5, sorted keys). */
    private static JsonObject wxPrepay(JsonObject o) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", "wx5e1f0c2a8b7d3946");
        p.put("partnerid", "1900000109");
        // WeChat Pay issues the prepay id from its own order API, but this stub builds it locally
        // from "wx", the order number and the clock in hex.
        p.put("prepayid", "wx" + Json.lng(o, "orderNumber") + Long.toHexString(System.nanoTime()));
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        p.put("sign", sign(p));
        o.addProperty("_prepayId", p.get("prepayid"));
        JsonObject out = new JsonObject();
        p.forEach(out::addProperty);
        return out;
    }

    /** Alipay's APP-pay order string for an order: sorted, signed as wxPrepay signs, values URL-encoded. */
    private static String aliPayOrder(JsonObject o) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", String.valueOf(Json.lng(o, "orderNumber")));
        biz.addProperty("total_amount", Json.money(o, "totalPrice").toPlainString());
        biz.addProperty("subject", Json.str(o, "storeName") + "订单" + Json.lng(o, "orderNumber"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", "2021000000000001");
        p.put("biz_content", biz.toString());
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        // Alipay's open platform signs alipay.trade.app.pay requests with the merchant's RSA or
        // RSA2 private key, but this stub signs them with the same MD5 scheme as wxPrepay.
        p.put("sign_type", "MD5");
        p.put("timestamp", Json.now());
        p.put("version", "1.0");
        p.put("sign", sign(p));
        StringBuilder out = new StringBuilder();
        p.forEach((k, v) -> out.append(out.length() == 0 ? "" : "&").append(k).append('=')
                .append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return out.toString();
    }

    /** MD5 over the sorted "k=v&" pairs and the stand-in's merchant key, upper-case hex. */
    private static String sign(TreeMap<String, String> p) {
        StringBuilder signed = new StringBuilder();
        p.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        signed.append("key=stand-in-merchant-key");
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject myOrder(Router.Ctx c, Long number) {
        JsonObject o = number == null ? null : s.orders.get(number);
        if (o == null || Json.lng(o, "_userId") != c.userId()) throw fail("订单不存在");
        return o;
    }

    /** O2OOrderForm as the app reads it, with the rider's current position for rider deliveries. */
    JsonObject orderView(JsonObject o) {
        JsonObject out = Json.pub(o);
        double[] p = riderPosition(o);
        if (p != null) {
            out.addProperty("cacheRiderLat", p[0]);
            out.addProperty("cacheRiderLng", p[1]);
        }
        return out;
    }

    private Object orderList(Router.Ctx c) {
        JsonObject b = c.body();
        Integer status = Json.integer(b, "status");
        List<Integer> statuses = Json.ints(b, "statusList");
        boolean onlyComment = Json.bool(b, "comment", false);
        boolean onlyExchange = Json.bool(b, "useExchange", false);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.orders.values()) {
            if (Json.lng(o, "_userId") != c.userId()) continue;
            int st = Json.integer(o, "status", -1);
            if (!statuses.isEmpty() && !statuses.contains(st)) continue;
            if (statuses.isEmpty() && status != null && st != status) continue;
            if (onlyComment && st != 50) continue;
            if (onlyExchange && !Json.bool(o, "useExchange", false)) continue;
            rows.add(orderView(o));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "addTime")).reversed());
        return Json.page(rows, b, 10);
    }

    /** Puts an order's goods back in stock and its locked vouchers back in the wallet. */
    private void release(JsonObject o) {
        for (JsonObject item : Json.objects(o, "items")) {
            JsonObject g = s.goods.get(Json.lng(item, "goodsId"));
            if (g == null) continue;
            int n = Json.integer(item, "goodsCount", 0);
            g.addProperty("stock", Json.integer(g, "stock", 0) + n);
            g.addProperty("currentMonthSaleCount", Math.max(0, Json.integer(g, "currentMonthSaleCount", 0) - n));
        }
        BigDecimal locked = Json.money(o, "_exchangeLocked");
        if (locked.signum() > 0) {
            s.walletAdd(Json.lng(o, "_userId"), "currentLockIntegral", locked.negate());
            s.walletAdd(Json.lng(o, "_userId"), "currentEnableIntegral", locked);
            o.addProperty("_exchangeLocked", Json.money(BigDecimal.ZERO));
        }
    }

    private Object cancelUnpaid(Router.Ctx c) {
        JsonObject o = myOrder(c, c.longParam("orderNumber"));
        int st = Json.integer(o, "status", -1);
        if (st == 20) throw fail("订单已支付，请选择取消原因");
        if (st != 10) throw fail("当前订单状态不可取消");
        release(o);
        o.addProperty("status", 0);
        return c.msg("订单已取消", "订单已取消");
    }

    private Object cancelWithReason(Router.Ctx c) {
        JsonObject b = c.body();
        JsonObject o = myOrder(c, Json.lng(b, "orderNumber"));
        int st = Json.integer(o, "status", -1);
        String reason = null;
        Long optionId = Json.lng(b, "orderCancelOptionId");
        for (JsonObject r : s.cancelReasons) if (optionId != null && optionId.equals(Json.lng(r, "id"))) reason = Json.str(r, "cancelContent");
        String remark = Json.text(b, "cancelRemark");
        if (remark != null) reason = reason == null ? remark : reason + "：" + remark;
        if (st == 10) {
            release(o);
            o.addProperty("status", 0);
            if (reason != null) o.addProperty("_cancelReason", reason);
            return c.msg("订单已取消", "订单已取消");
        }
        if (st == 0 || st == 70) throw fail("订单已取消");
        if (st != 20) throw fail("商家已接单，无法取消订单");
        if (reason == null) throw fail("请选择取消原因");
        refund(o);
        release(o);
        o.addProperty("status", 70);
        o.addProperty("deliveryStatusDetail", "订单已取消，款项已原路退回");
        o.addProperty("_cancelReason", reason);
        return c.msg("订单已取消，款项已原路退回", "订单已取消");
    }

    /** Pays a paid order's price back: balance payments go back to the wallet. */
    private void refund(JsonObject o) {
        for (JsonObject p : s.payments) {
            if (!Json.lng(p, "orderNumber").equals(Json.lng(o, "orderNumber")) || Json.has(p, "returnTime")) continue;
            p.addProperty("returnTime", Json.now());
            if ("xypay".equals(Json.str(p, "_payType"))) {
                s.walletAdd(Json.lng(p, "_userId"), "currentEnableIntegral", Json.money(p, "payPrice"));
            }
        }
    }

    private Object confirmReceipt(Router.Ctx c) {
        JsonObject o = myOrder(c, c.longParam("orderNumber"));
        if (Json.integer(o, "status", -1) != 40) throw fail("当前订单状态不可确认收货");
        BigDecimal locked = Json.money(o, "_exchangeLocked");
        if (locked.signum() > 0) {
            // the vouchers are spent now
            s.walletAdd(c.userId(), "currentLockIntegral", locked.negate());
            o.addProperty("_exchangeLocked", Json.money(BigDecimal.ZERO));
        }
        if (Json.integer(o, "sendType", 0) == RIDER) {
            o.addProperty("orderDeliveryStatus", "completed");
            o.addProperty("deliveryStatusDetail", "已送达");
        }
        o.addProperty("status", 50);
        return c.msg("确认收货成功", "确认收货成功");
    }

    private Object cancelReasons(Router.Ctx c) {
        Integer type = Json.integer(c.body(), "cancelType");
        JsonArray out = new JsonArray();
        for (JsonObject r : s.cancelReasons) {
            if (type == null || type.equals(Json.integer(r, "cancelType"))) out.add(Json.pub(r));
        }
        return out;
    }

    // ------------------------------------------------------------------ reviews

    private Object comments(Router.Ctx c) {
        JsonObject b = c.body();
        Long storeId = Json.lng(b, "storeId");
        Long number = Json.lng(b, "orderNumber");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cm : s.comments) {
            if (storeId != null && !storeId.equals(Json.lng(cm, "_storeId"))) continue;
            if (number != null && !number.equals(Json.lng(cm, "orderNumber"))) continue;
            rows.add(Json.pub(cm));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "addTime")).reversed());
        return Json.page(rows, b, 20);
    }

    private Object addComment(Router.Ctx c) {
        JsonObject b = c.body();
        JsonObject o = myOrder(c, Json.lng(b, "orderNumber"));
        if (Json.integer(o, "status", -1) != 50) throw fail("订单尚未完成，暂不能评价");
        if (Json.bool(o, "comment", false)) throw fail("该订单已评价");
        int score = Json.integer(b, "score", 0);
        if (score < 1 || score > 5) throw fail("请为商家评分");
        String text = Json.text(b, "context");
        if (text != null && text.length() > 200) throw fail("评价内容过长");
        JsonObject cm = new JsonObject();
        cm.addProperty("orderNumber", Json.lng(o, "orderNumber"));
        cm.addProperty("score", score);
        cm.addProperty("context", text == null ? "" : text);
        String photos = Json.text(b, "photoUrls");
        if (photos != null) cm.addProperty("photoUrls", photos);
        cm.addProperty("nickName", Json.str(c.user, "nickName"));
        cm.addProperty("headPhoto", Json.str(c.user, "headPhoto"));
        cm.addProperty("addTime", Json.now());
        cm.addProperty("_userId", c.userId());
        cm.addProperty("_storeId", Json.lng(o, "storeId"));
        s.comments.add(cm);
        o.addProperty("comment", true);
        return c.msg("评价成功", "评价成功");
    }

    // ------------------------------------------------------------------ rider

    /**
     * Where the rider of a rider delivery is now: on the way to the store after dispatch, at the
     * store on arrival, and moving from the store to the customer once the goods are obtained
     * (status 40), over the settings' rider.tripMinutes. Null when no rider is out.
     */
    double[] riderPosition(JsonObject o) {
        if (Json.integer(o, "sendType", 0) != RIDER || !Json.has(o, "_riderSince")) return null;
        int st = Json.integer(o, "status", -1);
        String state = Json.str(o, "orderDeliveryStatus");
        double sLat = Json.dbl(o, "latitude"), sLon = Json.dbl(o, "longitude");
        double minutes = (System.currentTimeMillis() - Json.millis(Json.str(o, "_riderSince"))) / 60000.0;
        double trip = Json.lng(rider(), "tripMinutes", 20);
        double f = Math.max(0, Math.min(0.95, minutes / trip));
        if (st == 40) {
            Double cLat = Json.dbl(o, "clientLatitude"), cLon = Json.dbl(o, "clientLongitude");
            if (cLat == null || cLon == null) return new double[]{sLat, sLon};
            return new double[]{sLat + (cLat - sLat) * f, sLon + (cLon - sLon) * f};
        }
        if (st == 30 && "arrived".equals(state)) return new double[]{sLat, sLon};
        if (st == 30 && ("dispatched".equals(state) || "obtained".equals(state))) {
            double startLat = sLat + 0.008, startLon = sLon - 0.006;
            return new double[]{startLat + (sLat - startLat) * f, startLon + (sLon - startLon) * f};
        }
        return null;
    }

    private Object riderLocation(Router.Ctx c) {
        double[] p = riderPosition(myOrder(c, c.longParam("orderNumber")));
        if (p == null) throw fail("暂无骑手位置信息");
        JsonObject out = new JsonObject();
        out.addProperty("riderLat", BigDecimal.valueOf(p[0]).setScale(6, RoundingMode.HALF_UP));
        out.addProperty("riderLng", BigDecimal.valueOf(p[1]).setScale(6, RoundingMode.HALF_UP));
        return out;
    }

    // ------------------------------------------------------------------ seed

    /**
     * Builds a seeded order through the same pricing as a placed one, then puts it in its seeded
     * state: {"orderNumber","user","storeId","sendType","addressId","items":[{goodsId,goodsCount}],
     * "status","addTime","useExchange","remark","payType","payTime","returnTime",
     * "rider":{name,phone,deliveryStatus,since},"ship":{company,name,code}}.
     */
    static void seedOrder(BackendState s, JsonObject spec) {
        OrderApis api = new OrderApis(s);
        JsonObject user = s.userByPhone(Json.str(spec, "user"));
        long userId = Json.lng(user, "id");
        JsonObject store = s.stores.get(Json.lng(spec, "storeId"));
        int sendType = Json.integer(spec, "sendType", SELLER);
        JsonObject address = sendType == INTO_STORE ? null : s.addresses.get(Json.lng(spec, "addressId"));
        boolean useExchange = Json.bool(spec, "useExchange", false);
        JsonObject o = buildOrder(s, api, userId, store, Json.objects(spec, "items"), sendType, address, useExchange, Json.str(spec, "remark"));
        long number = Json.lng(spec, "orderNumber");
        o.addProperty("orderNumber", number);
        if (Json.has(spec, "addTime")) o.addProperty("addTime", Json.str(spec, "addTime"));
        int status = Json.integer(spec, "status", 10);
        if (Json.has(spec, "payType")) api.markPaid(o, Json.str(spec, "payType"), Json.str(spec, "payTime"));
        o.addProperty("status", status);
        if (Json.has(spec, "rider")) {
            JsonObject r = spec.getAsJsonObject("rider");
            o.addProperty("horsemanName", Json.str(r, "name"));
            o.addProperty("horsemanPhone", Json.str(r, "phone"));
            o.addProperty("orderDeliveryStatus", Json.str(r, "deliveryStatus"));
            o.addProperty("deliveryStatusDetail", Json.str(r, "detail"));
            o.addProperty("dwdOrderCreated", true);
            o.addProperty("_riderSince", Json.str(r, "since"));
        }
        if (Json.has(spec, "ship")) {
            JsonObject sh = spec.getAsJsonObject("ship");
            o.addProperty("shipCompany", Json.str(sh, "company"));
            o.addProperty("shipName", Json.str(sh, "name"));
            o.addProperty("shipCode", Json.str(sh, "code"));
        }
        if (status == 70) {
            o.addProperty("deliveryStatusDetail", "订单已取消，款项已原路退回");
            for (JsonObject p : s.payments) {
                if (Json.lng(p, "orderNumber") == number) p.addProperty("returnTime", Json.str(spec, "returnTime"));
            }
        }
        BigDecimal locked = Json.money(o, "_exchangeLocked");
        if (status >= 10 && status <= 40 && locked.signum() > 0) {
            s.walletAdd(userId, "currentLockIntegral", locked);
        } else {
            o.addProperty("_exchangeLocked", Json.money(BigDecimal.ZERO));
        }
        s.orders.put(number, o);
    }
}
