package server.recruit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.RecruitServer;

/**
 * Accounts: SMS codes, log-in (password, SMS code, QQ/WeChat union id, each able to register), the current user and
 * the password reset. A log-in issues a token that later calls send as "Authorization: token_type + access_token".
 */
public final class UserRoutes {

    private static final String P = "api-demand-app/";
    private static final String TOKEN_TYPE = "Bearer ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        server.route(P + "sys/sendVerificationSms", request -> {
            String phone = request.str("phone", "");
            if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
            // the app's code fields take 4 digits
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            // The code is only stored in table "sms" and returned to the caller as key, so no SMS
            // goes out, whereas a real verification service delivers the code to the phone.
            store.table("sms").remove(byField(store, "sms", "phone", phone));
            JsonObject sent = new JsonObject();
            sent.addProperty("phone", phone);
            sent.addProperty("code", code);
            sent.addProperty("type", request.num("type", 0));
            store.table("sms").add(sent);
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("type", request.num("type", 0));
            sms.addProperty("key", code); // SmsModel.key: the app checks the typed code against it
            return sms;
        });

        server.route("api-uaa/demandApp/oauth/token", request -> {
            String grant = request.str("grant_type", "");
            String mobile = request.str("mobile", "");
            boolean register = "true".equals(request.str("register", "false"));
            JsonObject user;
            switch (grant) {
                case "mobile_password":
                    user = byField(store, "users", "mobile", mobile);
                    if (user == null || !request.str("password", "").equals(user.get("password").getAsString())) {
                        throw new ApiError(400, "手机号或密码错误");
                    }
                    break;
                case "mobile_code":
                    checkCode(store, mobile, request.str("code", ""));
                    user = byField(store, "users", "mobile", mobile);
                    if (user == null && !register) throw new ApiError(400, "该手机号未注册");
                    if (user == null) user = newUser(store, mobile, request);
                    else if (register) user.addProperty("password", request.str("password", ""));
                    break;
                case "openId":
                    String field = request.num("type", 0) == 2 ? "qqUniqueId" : "wxUniqueId";
                    String unionId = request.str("unionId", "");
                    if (unionId.isEmpty()) throw new ApiError(400, "缺少第三方账号");
                    user = byField(store, "users", field, unionId);
                    if (user == null && !register) throw new ApiError(400, "该账号未绑定手机号");
                    if (user == null) {
                        checkCode(store, mobile, request.str("code", ""));
                        user = byField(store, "users", "mobile", mobile);
                        if (user == null) user = newUser(store, mobile, request);
                        user.addProperty(field, unionId);
                    }
                    break;
                default:
                    throw new ApiError(400, "不支持的登录方式");
            }
            String accessToken = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(TOKEN_TYPE + accessToken, user.get("id").getAsString());
            JsonObject login = new JsonObject();
            login.addProperty("access_token", accessToken);
            login.addProperty("token_type", TOKEN_TYPE);
            login.add("userInfo", publicUser(user));
            return login;
        });

        server.route(P + "user/current", request -> publicUser(store.requireUser(request.token)));

        // is a QQ (type 2) or WeChat (type 1) identity bound to an account
        server.route(P + "user/selectUniqueIdExist", request -> {
            String uniqueId = request.str("uniqueId", "");
            String field = request.num("type", 0) == 2 ? "qqUniqueId" : "wxUniqueId";
            return !uniqueId.isEmpty() && byField(store, "users", field, uniqueId) != null;
        });

        // WeChat's side of the log-in: the code WeChat handed the app (table "wxAuth", one use each) -> that WeChat user
        server.route(P + "sys/getWxUserInfo", request -> {
            String code = request.str("code", "");
            // The code is looked up in table "wxAuth", which is filled ahead of time, unlike
            // WeChat's OAuth, where the server trades the code with WeChat's own API for an access
            // token and then for the user's profile.
            JsonObject auth = code.isEmpty() ? null : byField(store, "wxAuth", "code", code);
            if (auth == null) throw new ApiError(400, "微信授权已失效，请重新授权");
            store.table("wxAuth").remove(auth);
            JsonObject wx = auth.deepCopy();
            wx.remove("code");
            return wx;
        });

        server.route(P + "user/updatePasswordBySmsCode", request -> {
            JsonObject user = store.requireUser(request.token);
            checkCode(store, user.get("mobile").getAsString(), request.str("smsCode", ""));
            user.addProperty("password", request.str("newPassword", ""));
            return true;
        });
    }

    /** The code last sent to the phone (table "sms", which tests read as the user reads the SMS), used once. */
    static void checkCode(Store store, String mobile, String code) throws ApiError {
        JsonObject sent = byField(store, "sms", "phone", mobile);
        if (code.isEmpty() || sent == null || !code.equals(sent.get("code").getAsString())) throw new ApiError(400, "验证码错误");
        store.table("sms").remove(sent);
    }

    static JsonObject byField(Store store, String table, String field, String value) {
        List<JsonObject> found = store.where(table, u -> u.has(field) && !u.get(field).isJsonNull()
                && value.equals(u.get(field).getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject newUser(Store store, String mobile, RecruitServer.Request request) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId("users", "u"));
        user.addProperty("mobile", mobile);
        user.addProperty("password", request.str("password", ""));
        user.addProperty("nickname", request.str("nickname", "用户" + mobile.substring(mobile.length() - 4)));
        user.addProperty("headImgUrl", request.str("headImgUrl", ""));
        user.addProperty("gender", request.num("sex", 0));
        user.addProperty("storeState", 0);
        user.addProperty("resumeState", 0);
        store.table("users").add(user);
        return user;
    }

    /** The user as the app reads it (UserInfo), without the password. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!"password".equals(e.getKey())) copy.add(e.getKey(), e.getValue());
        }
        return copy;
    }
}
