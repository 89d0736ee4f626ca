package server.recruit;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.UUID;

import server.RecruitServer;

/**
 * Wallets (table "wallets": userId, balance, payPassword), the recruiter paying a worker's wage from the balance with
 * the pay password (table "jobOrders", 5% service fee), top-up orders (table "balanceOrders", unpaid until the payment
 * service reports), withdrawal to a bound Alipay/WeChat account (table "bindInfos"; type 1 Alipay, 2 WeChat). Each change of a
 * balance writes a bill (table "balanceBills"; type 1 in, 2 out).
 */
public final class WalletRoutes {

    private static final String P = "api-demand-app/";
    private static final BigDecimal FEE = new BigDecimal("0.05");

    private WalletRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        server.route(P + "user/updatePayPassword", request -> {
            JsonObject wallet = wallet(store, store.requireUser(request.token));
            if (!StationRoutes.str(wallet, "payPassword", "").isEmpty()) throw new ApiError(400, "已设置支付密码，请通过验证码重置");
            wallet.addProperty("payPassword", newPassword(request));
            return true;
        });

        server.route(P + "user/resetPayPassword", request -> {
            JsonObject user = store.requireUser(request.token);
            String password = newPassword(request);
            UserRoutes.checkCode(store, user.get("mobile").getAsString(), request.str("smsCode", ""));
            wallet(store, user).addProperty("payPassword", password);
            return true;
        });

        // ---- wages
        server.route(P + "demandJobUser/getToPayPageInfo", request ->
                StationRoutes.row(store, StationRoutes.mySignup(store, request, request.str("id", ""))));

        server.route(P + "demandJobUser/toPay", request -> {
            JsonObject user = store.requireUser(request.token);
            JsonObject s = StationRoutes.mySignup(store, request, request.str("id", ""));
            if (s.get("signUpState").getAsInt() != 2) throw new ApiError(400, "该报名不在待结算状态");
            BigDecimal salary = amount(request.str("salaryAmount", ""));
            BigDecimal pay = salary.add(salary.multiply(FEE)).setScale(2, RoundingMode.HALF_UP);
            JsonObject order = new JsonObject();
            order.addProperty("jobOrderId", "o" + (store.table("jobOrders").size() + 1));
            order.addProperty("orderNumber", "JO" + System.currentTimeMillis());
            order.add("demandJobUserId", s.get("id"));
            order.addProperty("userId", user.get("id").getAsString());
            order.addProperty("salaryAmount", salary);
            order.addProperty("payAmount", pay);
            order.addProperty("jobTitle", StationRoutes.job(store, s.get("demandJobId").getAsString()).get("jobTitle").getAsString());
            order.addProperty("commissionRateText", "平台服务费5%");
            order.addProperty("paid", false);
            store.table("jobOrders").add(order);
            JsonObject out = order.deepCopy();
            out.add("balance", wallet(store, user).get("balance"));
            return out;
        });

        server.route(P + "demandJobUser/pay", request -> {
            JsonObject user = store.requireUser(request.token);
            String id = request.str("jobOrderId", "");
            List<JsonObject> found = store.where("jobOrders", o -> id.equals(o.get("jobOrderId").getAsString())
                    && user.get("id").getAsString().equals(o.get("userId").getAsString()));
            if (found.isEmpty()) throw new ApiError(404, "订单不存在");
            JsonObject order = found.get(0);
            if (order.get("paid").getAsBoolean()) throw new ApiError(400, "订单已支付");
            JsonObject wallet = wallet(store, user);
            checkPassword(wallet, request.str("payPassword", ""));
            BigDecimal pay = order.get("payAmount").getAsBigDecimal();
            if (wallet.get("balance").getAsBigDecimal().compareTo(pay) < 0) throw new ApiError(400, "余额不足，请先充值");
            JsonObject s = StationRoutes.mySignup(store, request, order.get("demandJobUserId").getAsString());
            StationRoutes.move(store, request, List.of(s.get("id").getAsString()), 2, 3);
            s.addProperty("salary", order.get("salaryAmount").getAsBigDecimal().stripTrailingZeros().toPlainString());
            wallet.addProperty("balance", wallet.get("balance").getAsBigDecimal().subtract(pay));
            JsonObject worker = wallet(store, StationRoutes.user(store, s.get("userId").getAsString()));
            worker.addProperty("balance", worker.get("balance").getAsBigDecimal().add(order.get("salaryAmount").getAsBigDecimal()));
            order.addProperty("paid", true);
            String number = order.get("orderNumber").getAsString(), title = order.get("jobTitle").getAsString();
            OrderRoutes.bill(store, "balanceBills", user.get("id").getAsString(), "支付工资：" + title, number, 2, "-" + pay);
            OrderRoutes.bill(store, "balanceBills", s.get("userId").getAsString(), "兼职结算：" + title, number, 1, order.get("salaryAmount").getAsString());
            return true;
        });

        // ---- top-up: an order the payment service (WeChat Pay / Alipay) settles; until then it stays unpaid
        server.route(P + "user/balanceOrder/aliAppPay", request -> {
            JsonObject order = topUp(store, request, "ali");
            JsonObject out = new JsonObject();
            // The order string is plain and unsigned, unlike Alipay's app payment, where the
            // server hands the app a signed string carrying the app id, method and business
            // content; nothing here reaches Alipay.
            out.addProperty("orderInfo", "out_trade_no=" + order.get("orderNumber").getAsString()
                    + "&total_amount=" + order.get("balance").getAsString() + "&subject=余额充值");
            return out;
        });
        server.route(P + "user/balanceOrder/wxAppPay", request -> {
            JsonObject order = topUp(store, request, "wx");
            JsonObject out = new JsonObject();
            // partnerid is fixed and prepayid is this order's own number, whereas WeChat Pay
            // expects the merchant id and a prepay id returned by its ordering API.
            out.addProperty("partnerid", "recruit");
            out.addProperty("prepayid", order.get("orderNumber").getAsString());
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex hashCode of the order number, not the signature over these
            // fields with the merchant key that WeChat Pay checks before it opens the payment.
            out.addProperty("sign", Integer.toHexString(order.get("orderNumber").getAsString().hashCode()));
            return out;
        });

        // ---- payout accounts and withdrawal
        server.route(P + "withdrawalBindInfo/getUserBindInfo", request -> {
            String uid = store.requireUser(request.token).get("id").getAsString();
            JsonObject out = new JsonObject();
            for (int type = 1; type <= 2; type++) {
                JsonObject bind = bindInfo(store, uid, type);
                out.addProperty(type == 1 ? "aliState" : "wxState", bind != null);
                if (bind != null) {
                    JsonObject account = new JsonObject();
                    account.add("name", bind.get("name"));
                    account.add("account", bind.get("account"));
                    out.add(type == 1 ? "ali" : "wx", account);
                }
            }
            return out;
        });
        server.route(P + "withdrawalBindInfo/save", request -> {
            String uid = store.requireUser(request.token).get("id").getAsString();
            int type = request.num("type", 0);
            if (type != 1 && type != 2) throw new ApiError(400, "不支持的账户类型");
            if (request.str("name", "").isEmpty() || request.str("account", "").isEmpty()) throw new ApiError(400, "请填写账户信息");
            JsonObject bind = bindInfo(store, uid, type);
            if (bind == null) {
                bind = new JsonObject();
                bind.addProperty("userId", uid);
                bind.addProperty("type", type);
                store.table("bindInfos").add(bind);
            }
            bind.addProperty("name", request.str("name", ""));
            bind.addProperty("account", request.str("account", ""));
            return true;
        });
        server.route(P + "withdrawalBindInfo/deleteByType", request -> {
            String uid = store.requireUser(request.token).get("id").getAsString();
            JsonObject bind = bindInfo(store, uid, request.num("type", 0));
            return bind != null && store.table("bindInfos").remove(bind);
        });
        server.route(P + "user/withdraw/aliV2", request -> withdraw(store, request, 1));
        server.route(P + "user/withdraw/wx", request -> withdraw(store, request, 2));
    }

    /** The user's wallet, opened empty on first use. */
    static JsonObject wallet(Store store, JsonObject user) {
        return OrderRoutes.wallet(store, user.get("id").getAsString());
    }

    private static String newPassword(RecruitServer.Request request) throws ApiError {
        String password = request.str("payPassword", "");
        if (!password.matches("\\d{6}")) throw new ApiError(400, "支付密码为6位数字");
        if (!password.equals(request.str("repeatPayPassword", ""))) throw new ApiError(400, "两次输入的密码不一致");
        return password;
    }

    private static void checkPassword(JsonObject wallet, String password) throws ApiError {
        String set = StationRoutes.str(wallet, "payPassword", "");
        if (set.isEmpty()) throw new ApiError(400, "请先设置支付密码");
        if (!set.equals(password)) throw new ApiError(400, "支付密码错误");
    }

    private static BigDecimal amount(String text) throws ApiError {
        try {
            BigDecimal amount = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() <= 0) throw new ApiError(400, "金额必须大于0");
            return amount;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "金额格式不正确");
        }
    }

    private static JsonObject topUp(Store store, RecruitServer.Request request, String channel) throws ApiError {
        JsonObject user = store.requireUser(request.token);
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", "BO" + (store.table("balanceOrders").size() + 1) + "-" + System.currentTimeMillis());
        order.addProperty("userId", user.get("id").getAsString());
        order.addProperty("channel", channel);
        order.addProperty("balance", amount(request.str("balance", "")));
        order.addProperty("paid", false);
        store.table("balanceOrders").add(order);
        return order;
    }

    private static JsonObject bindInfo(Store store, String uid, int type) {
        List<JsonObject> found = store.where("bindInfos", b -> uid.equals(b.get("userId").getAsString()) && b.get("type").getAsInt() == type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean withdraw(Store store, RecruitServer.Request request, int type) throws ApiError {
        JsonObject user = store.requireUser(request.token);
        JsonObject wallet = wallet(store, user);
        checkPassword(wallet, request.str("payPassword", ""));
        if (bindInfo(store, user.get("id").getAsString(), type) == null) throw new ApiError(400, "请先绑定提现账户");
        BigDecimal amount = amount(request.str("amount", ""));
        if (amount.compareTo(BigDecimal.TEN) < 0) throw new ApiError(400, "最低提现10元");
        if (wallet.get("balance").getAsBigDecimal().compareTo(amount) < 0) throw new ApiError(400, "余额不足");
        // The withdrawal only lowers the balance and writes a bill; no transfer is sent to the
        // bound Alipay or WeChat account.
        wallet.addProperty("balance", wallet.get("balance").getAsBigDecimal().subtract(amount));
        OrderRoutes.bill(store, "balanceBills", user.get("id").getAsString(), type == 1 ? "提现到支付宝" : "提现到微信",
                "WD" + System.currentTimeMillis(), 2, "-" + amount);
        return true;
    }
}
