package server.recruit;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.RecruitServer;

/**
 * Course orders (place, list by state, details, close, pay with coins or through WeChat Pay/Alipay) and the wallet:
 * coins and balance, coin top-up packages and orders, coin and balance bills. Order states: 1 待支付, 2 已完成, 0 已关闭.
 * A pending order closes itself when its 30 minutes run out. Payments through WeChat Pay/Alipay are answered with the
 * parameters the SDKs take; only their payment notice (paid(...)) settles an order.
 */
public final class OrderRoutes {

    private static final String P = "api-demand-app/";
    private static final long PAY_WINDOW = 30 * 60 * 1000L;

    private OrderRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        server.route(P + "courseOder/submitOder", request -> {
            JsonObject user = store.requireUser(request.token);
            return place(store, user.get("id").getAsString(), request.str("itemId", ""), request.num("itemType", 1));
        });

        server.route(P + "courseOder/listPage", request -> {
            String userId = store.requireUser(request.token).get("id").getAsString();
            String state = request.str("orderState", "");
            List<JsonObject> rows = store.where("orders", o -> userId.equals(o.get("userId").getAsString()));
            rows.forEach(OrderRoutes::expire);
            rows.removeIf(o -> !state.isEmpty() && o.get("orderState").getAsInt() != Integer.parseInt(state));
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "courseOder/getDetailById", request -> order(store, request, request.str("id", "")));

        server.route(P + "courseOder/closeOder", request -> {
            JsonObject order = order(store, request, request.str("id", ""));
            if (order.get("orderState").getAsInt() != 1) throw new ApiError(400, "订单无法关闭");
            order.addProperty("orderState", 0);
            return true;
        });

        server.route(P + "courseOder/iconPay", request -> {
            JsonObject order = order(store, request, request.str("id", ""));
            if (order.get("orderState").getAsInt() != 1) throw new ApiError(400, "订单已关闭或已支付");
            JsonObject wallet = wallet(store, order.get("userId").getAsString());
            if (!request.str("payPassword", "").equals(wallet.get("payPassword").getAsString())) throw new ApiError(400, "支付密码错误");
            float price = order.get("totalAmount").getAsFloat();
            float coins = wallet.get("androidCoin").getAsFloat();
            if (coins < price) throw new ApiError(400, "齐物币不足");
            wallet.addProperty("androidCoin", round(coins - price));
            bill(store, "coinBills", order.get("userId").getAsString(), "购买课程：" + order.get("itemName").getAsString(),
                    order.get("orderNumber").getAsString(), 2, String.format("-%.2f", price));
            settle(order);
            return true;
        });

        server.route(P + "courseOder/aliAppPay", request -> payParams(byNumber(store, request).get("orderNumber").getAsString(),
                byNumber(store, request).get("totalAmount").getAsFloat()));
        server.route(P + "courseOder/wxAppPay", request -> payParams(byNumber(store, request).get("orderNumber").getAsString(),
                byNumber(store, request).get("totalAmount").getAsFloat()));

        server.route(P + "user/getMyWallet", request -> {
            JsonObject wallet = wallet(store, store.requireUser(request.token).get("id").getAsString());
            JsonObject out = new JsonObject();
            out.add("androidCoin", wallet.get("androidCoin"));
            out.add("iosCoin", wallet.get("iosCoin"));
            out.add("balance", wallet.get("balance"));
            out.addProperty("payPasswordState", wallet.get("payPassword").getAsString().isEmpty() ? 0 : 1);
            return out;
        });

        server.route(P + "sys/coinPrice/listPage", request ->
                Store.page(store.where("coinPrices", p -> true), request.num("pageStart", 1), request.num("pageSize", 10)));

        server.route(P + "user/coinOrder/aliAppPay", request -> coinOrder(store, request));
        server.route(P + "user/coinOrder/wxAppPay", request -> coinOrder(store, request));

        server.route(P + "user/coinBill/myListPage", request -> bills(store, request, "coinBills"));
        server.route(P + "user/balanceBill/myListPage", request -> bills(store, request, "balanceBills"));
    }

    /**
     * A new order of the user for a course (itemType 1-3) or a collection (4); free items are completed at once. An
     * unexpired pending order of the same item is handed back instead of a second one.
     */
    public static JsonObject place(Store store, String userId, String itemId, int itemType) throws ApiError {
        JsonObject item = UserRoutes.byField(store, itemType == 4 ? "collections" : "trainCourses", "id", itemId);
        if (item == null) throw new ApiError(400, "商品不存在");
        for (JsonObject o : store.where("orders", o -> userId.equals(o.get("userId").getAsString())
                && itemId.equals(o.get("itemId").getAsString()))) {
            expire(o);
            if (o.get("orderState").getAsInt() == 1) return o;
        }
        float price = item.has("price") ? item.get("price").getAsFloat() : 0;
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", "o" + (store.table("orders").size() + 1));
        order.addProperty("userId", userId);
        order.addProperty("orderNumber", "CO" + now + store.table("orders").size());
        order.addProperty("itemId", itemId);
        order.addProperty("itemType", itemType);
        order.addProperty("itemName", item.has("courseName") ? item.get("courseName").getAsString() : item.get("title").getAsString());
        order.addProperty("imageUrl", item.has("courseCoverUrl") ? item.get("courseCoverUrl").getAsString() : "");
        order.addProperty("orderState", price > 0 ? 1 : 2);
        order.addProperty("unitPrice", price);
        order.addProperty("totalAmount", price);
        order.addProperty("payAmount", price);
        order.addProperty("createTime", now);
        order.addProperty("placeOrderTime", now);
        order.addProperty("expireTime", now + PAY_WINDOW);
        store.table("orders").add(order);
        return order;
    }

    /** The payment notice of WeChat Pay/Alipay for an order, a coin order or a balance top-up number: settles it. */
    public static void paid(Store store, String orderNumber) {
        JsonObject order = UserRoutes.byField(store, "orders", "orderNumber", orderNumber);
        if (order != null && order.get("orderState").getAsInt() == 1) settle(order);
        JsonObject coin = UserRoutes.byField(store, "coinOrders", "orderNumber", orderNumber);
        if (coin != null && coin.get("state").getAsInt() == 1) {
            coin.addProperty("state", 2);
            JsonObject wallet = wallet(store, coin.get("userId").getAsString());
            wallet.addProperty("androidCoin", round(wallet.get("androidCoin").getAsFloat() + coin.get("coinAmount").getAsFloat()));
            bill(store, "coinBills", coin.get("userId").getAsString(), "充值齐物币", orderNumber, 1, coin.get("coinAmount").getAsString());
        }
        JsonObject topUp = UserRoutes.byField(store, "balanceOrders", "orderNumber", orderNumber);
        if (topUp != null && !topUp.get("paid").getAsBoolean()) {
            topUp.addProperty("paid", true);
            JsonObject wallet = wallet(store, topUp.get("userId").getAsString());
            wallet.addProperty("balance", wallet.get("balance").getAsBigDecimal().add(topUp.get("balance").getAsBigDecimal()));
            bill(store, "balanceBills", topUp.get("userId").getAsString(), "余额充值", orderNumber, 1, topUp.get("balance").getAsString());
        }
    }

    private static void settle(JsonObject order) {
        order.addProperty("orderState", 2);
        order.addProperty("payTime", System.currentTimeMillis());
    }

    private static void expire(JsonObject order) {
        if (order.get("orderState").getAsInt() == 1 && order.get("expireTime").getAsLong() < System.currentTimeMillis()) {
            order.addProperty("orderState", 0);
        }
    }

    private static JsonObject order(Store store, RecruitServer.Request request, String id) throws ApiError {
        String userId = store.requireUser(request.token).get("id").getAsString();
        JsonObject order = UserRoutes.byField(store, "orders", "id", id);
        if (order == null || !userId.equals(order.get("userId").getAsString())) throw new ApiError(400, "订单不存在");
        expire(order);
        return order;
    }

    private static JsonObject byNumber(Store store, RecruitServer.Request request) throws ApiError {
        String userId = store.requireUser(request.token).get("id").getAsString();
        JsonObject order = UserRoutes.byField(store, "orders", "orderNumber", request.str("orderNumber", ""));
        if (order == null || !userId.equals(order.get("userId").getAsString())) throw new ApiError(400, "订单不存在");
        expire(order);
        if (order.get("orderState").getAsInt() != 1) throw new ApiError(400, "订单已关闭或已支付");
        return order;
    }

    private static JsonObject coinOrder(Store store, RecruitServer.Request request) throws ApiError {
        String userId = store.requireUser(request.token).get("id").getAsString();
        JsonObject price = UserRoutes.byField(store, "coinPrices", "id", request.str("coinPriceId", ""));
        if (price == null) throw new ApiError(400, "请选择充值金额");
        JsonObject coin = new JsonObject();
        coin.addProperty("orderNumber", "CN" + System.currentTimeMillis() + store.table("coinOrders").size());
        coin.addProperty("userId", userId);
        coin.addProperty("coinAmount", price.get("coinAmount").getAsString());
        coin.addProperty("amount", price.get("amount").getAsString());
        coin.addProperty("state", 1);
        store.table("coinOrders").add(coin);
        return payParams(coin.get("orderNumber").getAsString(), price.get("amount").getAsFloat());
    }

    /** What the pay SDKs take for one order: Alipay's order string and WeChat Pay's request fields. */
    private static JsonObject payParams(String orderNumber, float amount) {
        // The pay fields are built here from the order number and amount alone, with no merchant
        // key and no call out to WeChat Pay or Alipay. A real Alipay app payment takes an order
        // string carrying the merchant's app id and a private-key signature, and a real WeChat
        // prepayid is issued by WeChat Pay. Here orderInfo holds only out_trade_no and
        // total_amount, unsigned, and prepayid is just the order number prefixed with wx.
        JsonObject pay = new JsonObject();
        pay.addProperty("orderInfo", "out_trade_no=" + orderNumber + "&total_amount=" + String.format("%.2f", amount));
        // partnerid is the fixed text local, where WeChat Pay expects the merchant id that WeChat
        // assigned.
        pay.addProperty("partnerid", "local");
        pay.addProperty("prepayid", "wx" + orderNumber);
        pay.addProperty("packageX", "Sign=WXPay");
        // noncestr is the unsigned 32-bit hash of the order number in hex, so it is the same on
        // every request for one order, where WeChat Pay expects a fresh random string each time.
        pay.addProperty("noncestr", Long.toHexString(orderNumber.hashCode() & 0xffffffffL));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // sign is a Java string hash of the order number and amount, not the MD5 or HMAC-SHA256
        // signature over the request fields that WeChat Pay checks with the merchant key.
        pay.addProperty("sign", Integer.toHexString((orderNumber + amount).hashCode()));
        return pay;
    }

    private static Object bills(Store store, RecruitServer.Request request, String table) throws ApiError {
        String userId = store.requireUser(request.token).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>(store.where(table, b -> userId.equals(b.get("userId").getAsString())));
        rows.sort(Comparator.comparingLong((JsonObject b) -> b.get("createTime").getAsLong()).reversed());
        return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
    }

    static void bill(Store store, String table, String userId, String title, String number, int type, String amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("id", table + (store.table(table).size() + 1));
        bill.addProperty("userId", userId);
        bill.addProperty("title", title);
        bill.addProperty("transactionNumber", number);
        bill.addProperty("transactionType", type);
        bill.addProperty("amount", amount);
        bill.addProperty("createTime", System.currentTimeMillis());
        store.table(table).add(bill);
    }

    static JsonObject wallet(Store store, String userId) {
        JsonObject wallet = UserRoutes.byField(store, "wallets", "userId", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", userId);
            wallet.addProperty("androidCoin", 0);
            wallet.addProperty("iosCoin", 0);
            wallet.addProperty("balance", 0);
            wallet.addProperty("payPassword", "");
            store.table("wallets").add(wallet);
        }
        return wallet;
    }

    private static float round(float v) {
        return Math.round(v * 100) / 100f;
    }
}
