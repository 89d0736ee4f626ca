package server.content;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import server.ContentServer;
import server.ContentServer.ApiError;

/**
 * Log-in (password, SMS code, QQ/WeChat union id), SMS codes, registration and binding,
 * passwords, log-out, account cancellation, the current user and its profile.
 */
public final class UserEndpoints {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    private UserEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // login: JSON {username, password} -> LoginBean {access_token, token_type, expires_in, uid}
        s.route("POST", "/api-uaa/oauth/user/token", req -> {
            String username = req.param("username");
            String token = state.login(username, req.param("password"));
            if (token == null) {
                throw new ApiError(400, "用户名或密码错误");
            }
            return loginAnswer(state, username, token);
        });
        // loginBySms: JSON {mobile, smsCode}; the code sent with type 3
        s.route("POST", "/api-uaa/oauth/mobile/token", req -> {
            String mobile = registered(state, req.param("mobile"));
            if (!state.useCode("3", mobile, req.param("smsCode"))) {
                throw new ApiError(400, "验证码错误");
            }
            return loginAnswer(state, mobile, state.issueToken(mobile));
        });
        // loginBySDK {unionId, type 1 WeChat | 2 QQ}: the account bound to the union id
        s.route("GET", "/api-uaa/oauth/unionId/token", req -> {
            String unionId = req.param("unionId");
            String key = "1".equals(req.param("type")) ? "wxUnionId" : "qqUnionId";
            for (com.google.gson.JsonElement e : state.users) {
                JsonObject user = e.getAsJsonObject();
                if (unionId != null && !unionId.isEmpty() && user.has(key) && unionId.equals(user.get(key).getAsString())) {
                    String username = user.get("username").getAsString();
                    return loginAnswer(state, username, state.issueToken(username));
                }
            }
            throw new ApiError(400, "该账号未绑定手机号");
        });
        // send_code {type, phone}: 1 register/bind, 2 reset password, 3 log-in
        s.route("GET", "/api-sms/sms/generate", req -> {
            String type = req.param("type");
            String phone = req.param("phone");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                throw new ApiError(400, "请输入正确的手机号");
            }
            if ("2".equals(type) || "3".equals(type)) {
                registered(state, phone);
            } else if (!"1".equals(type)) {
                throw new ApiError(400, "type 参数错误");
            }
            state.sendCode(type, phone);
            return null;
        });
        // register_by_sms_code: JSON {mobile, password, code[, wxUnionId, qqUnionId, nickname, headImgUrl, sex]};
        // with a union id the phone's account (new or existing) is bound to it
        s.route("POST", "/api-user/user/registerBySmsCode", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || !PHONE.matcher(mobile).matches()) {
                throw new ApiError(400, "请输入正确的手机号");
            }
            String wx = orEmpty(req.param("wxUnionId"));
            String qq = orEmpty(req.param("qqUnionId"));
            boolean binding = !wx.isEmpty() || !qq.isEmpty();
            String password = orEmpty(req.param("password"));
            JsonObject user = state.userByName(mobile);
            if (!binding && user != null) {
                throw new ApiError(400, "该手机号已注册");
            }
            if (!binding && !PASSWORD.matcher(password).matches()) {
                throw new ApiError(400, "密码由 6-20 为数字、字母组成");
            }
            if (!state.useCode("1", mobile, req.param("code"))) {
                throw new ApiError(400, "验证码错误");
            }
            if (user == null) {
                user = newUser(state, mobile, password, req);
            }
            if (!wx.isEmpty()) {
                user.addProperty("wxUnionId", wx);
            }
            if (!qq.isEmpty()) {
                user.addProperty("qqUnionId", qq);
            }
            return user.getAsJsonObject("info").get("uid").getAsString();
        });
        // resetPassByCode: JSON {mobile, password, code}; the code sent with type 2
        s.route("POST", "/api-user/user/resetPassByCode", req -> {
            String mobile = registered(state, req.param("mobile"));
            String password = password(req.param("password"));
            if (!state.useCode("2", mobile, req.param("code"))) {
                throw new ApiError(400, "验证码错误");
            }
            state.userByName(mobile).addProperty("password", password);
            return null;
        });
        // user_resetPassByOldPass: JSON {oldPassword, newPassword} + Authorization
        s.route("POST", "/api-user/user/resetPassByOldPass", req -> {
            JsonObject user = req.requireUser();
            if (!user.get("password").getAsString().equals(req.param("oldPassword"))) {
                throw new ApiError(400, "旧密码错误");
            }
            user.addProperty("password", password(req.param("newPassword")));
            return null;
        });
        // logout {access_token}: the token stops working
        s.route("GET", "/api-uaa/oauth/remove/token", req -> {
            state.revoke(req.param("access_token"), null);
            return null;
        });
        // cancellationApplicationSubmit: JSON {accessToken} + Authorization -> application kept, logged out everywhere
        s.route("POST", "/api-user/cancellationApplication/submit", req -> {
            JsonObject user = req.requireUser();
            JsonObject application = new JsonObject();
            application.addProperty("userId", user.getAsJsonObject("info").get("uid").getAsString());
            application.addProperty("username", user.get("username").getAsString());
            application.addProperty("createTime", System.currentTimeMillis());
            state.cancellations.add(application);
            state.revoke(req.param("accessToken"), user.get("username").getAsString());
            return null;
        });
        // user_current {includeUserProvide} + Authorization -> UserInfoBean
        s.route("GET", "/api-user/users/current", req -> MineEndpoints.withCounts(state, req.requireUser().getAsJsonObject("info")));
        // user_updateUserInfo: JSON {nickname, headImgUrl, sex "0" male | "1" female} + Authorization
        s.route("POST", "/api-user/updateUserInfo", req -> {
            JsonObject info = req.requireUser().getAsJsonObject("info");
            String nickname = orEmpty(req.param("nickname")).trim();
            if (nickname.isEmpty()) {
                throw new ApiError(400, "请输入昵称");
            }
            info.addProperty("nickname", nickname);
            info.addProperty("sex", req.intParam("sex", info.get("sex").getAsInt()) == 0 ? 0 : 1);
            if (!orEmpty(req.param("headImgUrl")).isEmpty()) {
                info.addProperty("headImgUrl", req.param("headImgUrl"));
            }
            return null;
        });
        // identityRole_dropDown {includeIdentityRoleDemandTypes}: the identity roles
        s.route("GET", "/api-content/content/identityRole/dropDown", req -> {
            com.google.gson.JsonArray roles = state.home.getAsJsonArray("identityRoles").deepCopy();
            if (!"1".equals(req.param("includeIdentityRoleDemandTypes"))) {
                roles.forEach(r -> r.getAsJsonObject().remove("identityRoleDemandTypes"));
            }
            return roles;
        });
    }

    private static JsonObject loginAnswer(ContentState state, String username, String token) {
        JsonObject login = new JsonObject();
        login.addProperty("access_token", token);
        login.addProperty("token_type", "bearer");
        login.addProperty("expires_in", 7200);
        login.addProperty("uid", state.userByName(username).getAsJsonObject("info").get("uid").getAsString());
        return login;
    }

    /** The phone, when an account has it; else 400. */
    private static String registered(ContentState state, String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        if (state.userByName(phone) == null) {
            throw new ApiError(400, "该手机号未注册");
        }
        return phone;
    }

    private static String password(String password) {
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new ApiError(400, "密码由 6-20 为数字、字母组成");
        }
        return password;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** A new account for the phone, with the profile the binding screen sends (if any). */
    private static JsonObject newUser(ContentState state, String mobile, String password, ContentServer.Request req) {
        int n = state.users.size() + 1;
        while (state.userById("u" + n) != null) {
            n++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("uid", "u" + n);
        info.addProperty("username", mobile);
        String nickname = orEmpty(req.param("nickname"));
        info.addProperty("nickname", nickname.isEmpty() ? "用户" + mobile.substring(7) : nickname);
        info.addProperty("headImgUrl", orEmpty(req.param("headImgUrl")));
        info.addProperty("sex", req.intParam("sex", 0) == 1 ? 1 : 0);
        for (String key : new String[]{"identityRoleId", "identityRoleName", "userProvideId", "userProvideStatus",
                "resourceAuthenticationRecordId", "resourceAuthenticationRecordStatus"}) {
            info.addProperty(key, "");
        }
        for (String key : new String[]{"totalRevenue", "totalIntegral", "focusOnCount", "focusMeCount"}) {
            info.addProperty(key, 0);
        }
        JsonObject user = new JsonObject();
        user.addProperty("username", mobile);
        user.addProperty("password", password);
        user.add("info", info);
        state.users.add(user);
        return user;
    }
}
