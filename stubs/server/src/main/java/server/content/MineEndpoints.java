package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import server.ContentServer;
import server.ContentServer.ApiError;

/**
 * The mine tab's own data: users I follow and my fans (follow/unfollow), the wallet (withdrawal
 * accounts, withdrawals lowering the funds, records), the talent application with its survey, and
 * the resource certification. Tables in resources/content/mine.json.
 */
public final class MineEndpoints {
    private MineEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        JsonObject mine = state.mine;
        JsonArray follows = mine.getAsJsonArray("follows");
        // focus_on_users_myFocusSearch {pageStart, pageSize, toUserName}: whom I follow, newest first
        s.route("GET", "/api-user/focusOnUsers/myFocusSearch", req -> {
            String me = uid(req.requireUser());
            String name = orEmpty(req.param("toUserName"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject f : newestFirst(follows, "focusOnTime", f -> me.equals(str(f, "userId")))) {
                JsonObject row = followRow(state, f);
                if (str(row, "toUserName").contains(name)) {
                    boolean mutual = follows(follows, str(f, "toUserId"), me);
                    row.addProperty("focusType", mutual ? 3 : 2);
                    row.addProperty("focusTypeName", mutual ? "互相关注" : "已关注");
                    rows.add(row);
                }
            }
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // focus_on_users_focusMeSearch {pageStart, pageSize, userName}: who follows me; 1 not followed back, 3 mutual
        s.route("GET", "/api-user/focusOnUsers/focusMeSearch", req -> {
            String me = uid(req.requireUser());
            String name = orEmpty(req.param("userName"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject f : newestFirst(follows, "focusOnTime", f -> me.equals(str(f, "toUserId")))) {
                JsonObject row = followRow(state, f);
                if (str(row, "userName").contains(name)) {
                    boolean mutual = follows(follows, me, str(f, "userId"));
                    row.addProperty("focusType", mutual ? 3 : 1);
                    row.addProperty("focusTypeName", mutual ? "互相关注" : "未关注");
                    rows.add(row);
                }
            }
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // focus_on_user_like {toUserId, like 1 follow | 0 unfollow}
        s.route("GET", "/api-user/focusOnUsers/like", req -> {
            String me = uid(req.requireUser());
            String to = req.param("toUserId");
            if (to == null || state.userById(to) == null) {
                throw new ApiError(400, "用户不存在");
            }
            if ("1".equals(req.param("like"))) {
                if (me.equals(to)) {
                    throw new ApiError(400, "不能关注自己");
                }
                if (!follows(follows, me, to)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", me);
                    f.addProperty("toUserId", to);
                    f.addProperty("focusOnTime", System.currentTimeMillis());
                    follows.add(f);
                }
            } else {
                follows.asList().removeIf(e -> me.equals(str(e.getAsJsonObject(), "userId")) && to.equals(str(e.getAsJsonObject(), "toUserId")));
            }
            return null;
        });

        JsonArray accounts = mine.getAsJsonArray("withdrawalAccounts");
        JsonArray withdrawals = mine.getAsJsonArray("withdrawals");
        // userWithdrawalAccounts_myWithdrawalAccounts: my accounts, active and disabled
        s.route("GET", "/api-content/content/userWithdrawalAccounts/myWithdrawalAccounts", req -> myAccounts(accounts, uid(req.requireUser())));
        // userWithdrawalAccounts_disable {id} -> my accounts
        s.route("GET", "/api-content/content/userWithdrawalAccounts/disable", req -> {
            String me = uid(req.requireUser());
            ownAccount(accounts, me, req.param("id")).addProperty("active", false);
            return myAccounts(accounts, me);
        });
        // userWithdrawalAccounts_accountTypes -> [{key, value}]
        s.route("GET", "/api-content/content/userWithdrawalAccounts/accountTypes", req -> mine.getAsJsonArray("accountTypes"));
        // userWithdrawalAccounts_save: JSON {accountType, realName, account}
        s.route("POST", "/api-content/content/userWithdrawalAccounts/save", req -> {
            JsonObject user = req.requireUser();
            String typeName = lookup(mine.getAsJsonArray("accountTypes"), req.param("accountType"));
            String realName = orEmpty(req.param("realName")).trim();
            String number = orEmpty(req.param("account")).trim();
            if (typeName == null || realName.isEmpty() || number.isEmpty()) {
                throw new ApiError(400, "请完善账户信息");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", "wa" + (accounts.size() + 1));
            a.addProperty("userId", uid(user));
            a.addProperty("userProvideId", str(user.getAsJsonObject("info"), "userProvideId"));
            a.addProperty("account", number);
            a.addProperty("realName", realName);
            a.addProperty("cmmsAmtRate", 0);
            a.addProperty("withdrawalAccountEnum", Integer.parseInt(req.param("accountType")));
            a.addProperty("active", true);
            a.addProperty("createTime", System.currentTimeMillis());
            a.addProperty("withdrawalAccountEnumName", typeName);
            accounts.add(a);
            return null;
        });
        // userWithdrawalRecords_save: JSON {extractQuota (cents), userWithdrawalAccountId}: lowers the funds
        s.route("POST", "/api-content/content/userWithdrawalRecords/save", req -> {
            JsonObject user = req.requireUser();
            JsonObject account = ownAccount(accounts, uid(user), req.param("userWithdrawalAccountId"));
            if (!account.get("active").getAsBoolean()) {
                throw new ApiError(400, "该账户已禁用");
            }
            long amount;
            try {
                amount = Long.parseLong(orEmpty(req.param("extractQuota")));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "提取金额错误");
            }
            JsonObject info = user.getAsJsonObject("info");
            long funds = info.get("totalRevenue").getAsLong();
            if (amount <= 0 || amount > funds) {
                throw new ApiError(400, amount <= 0 ? "提取金额错误" : "余额不足");
            }
            info.addProperty("totalRevenue", funds - amount);
            JsonObject w = new JsonObject();
            w.addProperty("id", "wr" + (withdrawals.size() + 1));
            w.addProperty("userId", uid(user));
            w.addProperty("userWithdrawalAccountId", str(account, "id"));
            w.addProperty("extractQuota", amount);
            w.addProperty("withdrawalAccountEnumName", str(account, "withdrawalAccountEnumName"));
            w.addProperty("account", str(account, "account"));
            w.addProperty("createTime", System.currentTimeMillis());
            w.addProperty("statusName", "审核中");
            withdrawals.add(w);
            return null;
        });
        // userWithdrawalRecords_ownWithdrawalRecords {pageStart, pageSize}: my withdrawals, newest first
        s.route("GET", "/api-content/content/userWithdrawalRecords/ownWithdrawalRecords", req -> {
            String me = uid(req.requireUser());
            return ContentState.page(new ArrayList<>(newestFirst(withdrawals, "createTime", w -> me.equals(str(w, "userId")))),
                    req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });

        JsonArray provides = mine.getAsJsonArray("userProvides");
        // user_provide_education_backgrounds -> [{key, value}]
        s.route("GET", "/api-content/content/userProvide/educationalBackgrounds", req -> mine.getAsJsonArray("educations"));
        // user_provide_submit: JSON application -> new (or re-submitted) record waiting for review
        s.route("POST", "/api-content/content/userProvide/submit", req -> {
            JsonObject user = req.requireUser();
            JsonObject p = find(provides, e -> uid(user).equals(str(e, "userId")));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", "p" + (provides.size() + 100));
                p.addProperty("userId", uid(user));
                p.addProperty("createTime", System.currentTimeMillis());
                provides.add(p);
            }
            for (String key : new String[]{"realName", "provinceId", "cityId", "belongsTo", "areasOfExpertise", "des",
                    "contactPhoneNumber", "contactEmail", "relevantCertificatesUrl", "educationalBackground", "identityRoleId"}) {
                String value = orEmpty(req.param(key)).trim();
                if (value.isEmpty()) {
                    throw new ApiError(400, "请完善您的信息");
                }
                p.addProperty(key, value);
            }
            p.addProperty("recordStatus", 1);
            p.addProperty("reason", "");
            JsonObject info = user.getAsJsonObject("info");
            info.addProperty("userProvideId", str(p, "id"));
            info.addProperty("userProvideStatus", "1");
            JsonObject role = find(state.home.getAsJsonArray("identityRoles"), r -> str(r, "id").equals(req.param("identityRoleId")));
            info.addProperty("identityRoleId", req.param("identityRoleId"));
            info.addProperty("identityRoleName", role == null ? "" : str(role, "roleName"));
            return null;
        });
        // userProvide_detailByUserProvideId {userProvideId, include}: the application with its names
        s.route("GET", "/api-content/content/userProvide/detailByUserProvideId", req -> {
            req.requireUser();
            JsonObject p = find(provides, e -> str(e, "id").equals(req.param("userProvideId")));
            if (p == null) {
                throw new ApiError(404, "暂无申请记录");
            }
            JsonObject out = p.deepCopy();
            String[] place = PlaceEndpoints.names(str(p, "provinceId"), str(p, "cityId"), "");
            out.addProperty("provinceName", orEmpty(place[0]));
            out.addProperty("cityName", orEmpty(place[1]));
            out.addProperty("educationalBackgroundName", orEmpty(lookup(mine.getAsJsonArray("educations"), str(p, "educationalBackground"))));
            JsonObject role = find(state.home.getAsJsonArray("identityRoles"), r -> str(r, "id").equals(str(p, "identityRoleId")));
            out.addProperty("identityRoleName", role == null ? "" : str(role, "roleName"));
            String[] names = {"", "审核中", "已通过", "未通过"};
            out.addProperty("recordStatusName", names[Math.max(0, Math.min(3, p.get("recordStatus").getAsInt()))]);
            return out;
        });
        // userProvideSurvey_save: JSON {surveyContentMap: [{group: "a,b"}]} kept with my application
        s.route("POST", "/api-content/content/userProvideSurvey/save", req -> {
            JsonObject user = req.requireUser();
            JsonObject p = find(provides, e -> uid(user).equals(str(e, "userId")));
            if (p == null || req.json == null || !req.json.has("surveyContentMap")) {
                throw new ApiError(400, "请先提交人才库申请");
            }
            p.add("survey", req.json.get("surveyContentMap"));
            return null;
        });

        JsonArray records = mine.getAsJsonArray("resourceRecords");
        // resourceAuthenticationRecord_submit: JSON {contact, contactPhone, provinceId, cityId, educationalServicesName, licenseUrl}
        s.route("POST", "/api-content/content/resourceAuthenticationRecord/submit", req -> {
            JsonObject user = req.requireUser();
            JsonObject r = find(records, e -> uid(user).equals(str(e, "userId")));
            if (r == null) {
                r = new JsonObject();
                r.addProperty("id", "ra" + (records.size() + 1));
                r.addProperty("userId", uid(user));
                records.add(r);
            }
            for (String key : new String[]{"contact", "contactPhone", "provinceId", "cityId", "educationalServicesName", "licenseUrl"}) {
                String value = orEmpty(req.param(key)).trim();
                if (value.isEmpty()) {
                    throw new ApiError(400, "请完善您的信息");
                }
                r.addProperty(key, value);
            }
            r.addProperty("realName", str(r, "contact"));
            r.addProperty("userProvideId", str(user.getAsJsonObject("info"), "userProvideId"));
            String[] place = PlaceEndpoints.names(str(r, "provinceId"), str(r, "cityId"), "");
            r.addProperty("provinceName", orEmpty(place[0]));
            r.addProperty("cityName", orEmpty(place[1]));
            r.addProperty("status", 1);
            r.addProperty("statusName", "审核中");
            r.addProperty("reason", "");
            r.addProperty("createTime", System.currentTimeMillis());
            JsonObject info = user.getAsJsonObject("info");
            info.addProperty("resourceAuthenticationRecordId", str(r, "id"));
            info.addProperty("resourceAuthenticationRecordStatus", "1");
            return null;
        });
        // resourceAuthenticationRecord_byUserId {userId}: that user's certification
        s.route("GET", "/api-content/content/resourceAuthenticationRecord/byUserId", req -> {
            req.requireUser();
            JsonObject r = find(records, e -> str(e, "userId").equals(req.param("userId")));
            if (r == null) {
                throw new ApiError(404, "暂无认证记录");
            }
            return r;
        });
    }

    /** The user's info with the follow counts of now. */
    public static JsonObject withCounts(ContentState state, JsonObject info) {
        JsonObject out = info.deepCopy();
        int on = 0;
        int me = 0;
        for (JsonElement e : state.mine.getAsJsonArray("follows")) {
            on += str(e.getAsJsonObject(), "userId").equals(str(info, "uid")) ? 1 : 0;
            me += str(e.getAsJsonObject(), "toUserId").equals(str(info, "uid")) ? 1 : 0;
        }
        out.addProperty("focusOnCount", on);
        out.addProperty("focusMeCount", me);
        return out;
    }

    /** A follow row with both sides' names, avatars, roles and talent ids. */
    private static JsonObject followRow(ContentState state, JsonObject f) {
        JsonObject row = f.deepCopy();
        row.addProperty("id", str(f, "userId") + "-" + str(f, "toUserId"));
        for (String side : new String[]{"", "to"}) {
            JsonObject user = state.userById(str(f, side.isEmpty() ? "userId" : "toUserId"));
            JsonObject info = user == null ? new JsonObject() : user.getAsJsonObject("info");
            String nickname = str(info, "nickname");
            row.addProperty(side.isEmpty() ? "userName" : "toUserName", nickname.isEmpty() ? str(info, "username") : nickname);
            row.addProperty(side.isEmpty() ? "avatarUrl" : "toAvatarUrl", str(info, "headImgUrl"));
            row.addProperty(side.isEmpty() ? "identityRoleName" : "toIdentityRoleName", str(info, "identityRoleName"));
            row.addProperty(side.isEmpty() ? "userProvideId" : "toUserProvideId", str(info, "userProvideId"));
        }
        return row;
    }

    private static boolean follows(JsonArray follows, String from, String to) {
        return find(follows, f -> from.equals(str(f, "userId")) && to.equals(str(f, "toUserId"))) != null;
    }

    private static JsonArray myAccounts(JsonArray accounts, String me) {
        JsonArray out = new JsonArray();
        newestFirst(accounts, "createTime", a -> me.equals(str(a, "userId"))).forEach(out::add);
        return out;
    }

    private static JsonObject ownAccount(JsonArray accounts, String me, String id) {
        JsonObject a = find(accounts, e -> me.equals(str(e, "userId")) && str(e, "id").equals(id));
        if (a == null) {
            throw new ApiError(400, "请选择提现账户");
        }
        return a;
    }

    /** The value of the {key, value} row with this key, or null. */
    private static String lookup(JsonArray keyValues, String key) {
        JsonObject kv = find(keyValues, e -> str(e, "key").equals(key));
        return kv == null ? null : str(kv, "value");
    }

    private static List<JsonObject> newestFirst(JsonArray rows, String timeKey, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> Long.compare(b.get(timeKey).getAsLong(), a.get(timeKey).getAsLong()));
        return out;
    }

    private static JsonObject find(JsonArray rows, Predicate<JsonObject> filter) {
        for (JsonElement e : rows) {
            if (filter.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String uid(JsonObject user) {
        return str(user.getAsJsonObject("info"), "uid");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
