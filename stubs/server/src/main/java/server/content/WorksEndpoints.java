package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ContentServer;

/**
 * Works tab: the logged-in talent's works and the tasks they took part in, by demand type.
 */
public final class WorksEndpoints {
    private WorksEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // userProvideWorks_myUserProvideWorks {submitTitle, pageStart, pageSize} + Authorization
        s.route("GET", "/api-content/content/userProvideWorks/myUserProvideWorks", req -> {
            String provideId = provideId(req.requireUser());
            String title = req.param("submitTitle");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : state.works.getAsJsonArray("works")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("userProvideId").getAsString().equals(provideId)
                        && (title == null || w.get("submitTitle").getAsString().contains(title))) {
                    rows.add(w);
                }
            }
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // groupingStatisticsByUserProvideId {userProvideId, identityRoleId}: task counts per demand type
        s.route("GET", "/api-demand/demand/userReleaseDemandBasicRecords/groupingStatisticsByUserProvideId", req -> {
            String provideId = req.param("userProvideId");
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonElement e : state.works.getAsJsonArray("demandTypes")) {
                JsonObject t = new JsonObject();
                t.addProperty("releaseDemandType", e.getAsJsonObject().get("id").getAsString());
                t.addProperty("releaseDemandTypeName", e.getAsJsonObject().get("typeName").getAsString());
                t.addProperty("sumNumber", 0);
                byType.put(e.getAsJsonObject().get("id").getAsString(), t);
            }
            for (JsonElement e : records(state, provideId, null)) {
                JsonObject t = byType.get(e.getAsJsonObject().getAsJsonObject("releaseDemandBasic").get("releaseDemandType").getAsString());
                if (t != null) {
                    t.addProperty("sumNumber", t.get("sumNumber").getAsInt() + 1);
                }
            }
            JsonArray out = new JsonArray();
            byType.values().forEach(out::add);
            return out;
        });
        // user_provide_common_search_record {userProvideId, releaseDemandType, pageStart, pageSize}
        s.route("GET", "/api-demand/demand/userReleaseDemandBasicRecords/commonSearchRecord", req ->
                ContentState.page(records(state, req.param("userProvideId"), req.param("releaseDemandType")),
                        req.intParam("pageStart", 1), req.intParam("pageSize", 20)));
    }

    private static String provideId(JsonObject user) {
        JsonElement id = user.getAsJsonObject("info").get("userProvideId");
        if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) {
            throw new ContentServer.ApiError(400, "请先加入人才库");
        }
        return id.getAsString();
    }

    private static List<JsonElement> records(ContentState state, String provideId, String type) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : state.works.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            String t = r.getAsJsonObject("releaseDemandBasic").get("releaseDemandType").getAsString();
            if (r.get("userProvideId").getAsString().equals(provideId) && (type == null || type.equals(t))) {
                rows.add(r);
            }
        }
        return rows;
    }
}
