package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

/**
 * Talent library: the approved talents with their filters, a talent's page (counts, whether the
 * caller follows them, tasks per demand type), following, and a talent's works.
 */
public final class TalentEndpoints {
    private TalentEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // user_provide_commonSearch {cityId, realName, identityRoleId, inClueCount, pageStart, pageSize}
        s.route("GET", "/api-content/content/userProvide/commonSearch", req -> {
            String cityId = req.param("cityId");
            String name = req.param("realName");
            String roleId = req.param("identityRoleId");
            boolean counts = "true".equals(req.param("inClueCount"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : state.talents.getAsJsonArray("talents")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("recordStatus").getAsInt() == 2 && matches(t, "cityId", cityId) && matches(t, "identityRoleId", roleId)
                        && (empty(name) || t.get("realName").getAsString().contains(name))) {
                    rows.add(counts ? withCounts(state, t) : t);
                }
            }
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // talent_common_detail {userProvideId, currentUserId} + Authorization (focus is the caller's)
        s.route("GET", "/api-content/content/userProvide/commonDetail", req -> {
            JsonObject talent = withCounts(state, talent(state, req.param("userProvideId")));
            JsonObject caller = caller(req);
            String uid = caller == null ? null : caller.getAsJsonObject("info").get("uid").getAsString();
            talent.addProperty("focus", uid != null && following(state, uid, talent.get("userId").getAsString()) >= 0);
            talent.add("sumGroupByReleaseDemandType", sumByType(state, talent.get("id").getAsString()));
            return talent;
        });
        // focus_on_user_like is MineEndpoints' (one follows table: state.mine "follows")
        // user_provide_works_search {userProvideId, pageStart, pageSize}
        s.route("GET", "/api-content/content/userProvideWorks/search", req -> {
            String provideId = req.param("userProvideId");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : state.works.getAsJsonArray("works")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                if (w.get("userProvideId").getAsString().equals(provideId)) {
                    w.add("workId", w.get("id"));
                    rows.add(w);
                }
            }
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
    }

    /** The user of a given Authorization header (401 when it is unknown), or null without one. */
    private static JsonObject caller(ContentServer.Request req) {
        return empty(req.headers.get("authorization")) ? null : req.requireUser();
    }

    private static JsonObject talent(ContentState state, String id) {
        for (JsonElement e : state.talents.getAsJsonArray("talents")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ContentServer.ApiError(404, "人才不存在");
    }

    /** A copy with executeCount (task records), publishRecord (works) and focusMeCount (followers). */
    private static JsonObject withCounts(ContentState state, JsonObject talent) {
        JsonObject t = talent.deepCopy();
        String id = t.get("id").getAsString();
        String userId = t.get("userId").getAsString();
        t.addProperty("executeCount", String.valueOf(count(state.works.getAsJsonArray("records"), "userProvideId", id)));
        t.addProperty("publishRecord", String.valueOf(count(state.works.getAsJsonArray("works"), "userProvideId", id)));
        t.addProperty("focusMeCount", String.valueOf(count(state.mine.getAsJsonArray("follows"), "toUserId", userId)));
        return t;
    }

    /** Task records of the talent counted per demand type, every type listed. */
    private static JsonArray sumByType(ContentState state, String provideId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.works.getAsJsonArray("demandTypes")) {
            String type = e.getAsJsonObject().get("id").getAsString();
            int n = 0;
            for (JsonElement r : state.works.getAsJsonArray("records")) {
                JsonObject rec = r.getAsJsonObject();
                if (rec.get("userProvideId").getAsString().equals(provideId)
                        && rec.getAsJsonObject("releaseDemandBasic").get("releaseDemandType").getAsString().equals(type)) {
                    n++;
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("releaseDemandType", type);
            t.addProperty("releaseDemandTypeName", e.getAsJsonObject().get("typeName").getAsString());
            t.addProperty("sumNumber", n);
            out.add(t);
        }
        return out;
    }

    /** Index of the follow from uid to toUserId, or -1. */
    private static int following(ContentState state, String uid, String toUserId) {
        JsonArray follows = state.mine.getAsJsonArray("follows");
        for (int i = 0; i < follows.size(); i++) {
            JsonObject f = follows.get(i).getAsJsonObject();
            if (f.get("userId").getAsString().equals(uid) && f.get("toUserId").getAsString().equals(toUserId)) {
                return i;
            }
        }
        return -1;
    }

    private static int count(JsonArray rows, String field, String value) {
        int n = 0;
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }

    private static boolean matches(JsonObject row, String field, String value) {
        return empty(value) || value.equals(row.get(field).getAsString());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
