package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ContentServer;

/**
 * Task library and hall: the demand types with the hall's filter spec, a few tasks per type, and
 * the task search by type, title and the hall's filters.
 */
public final class TaskEndpoints {
    /** Tasks shown on one type card of the task library. */
    private static final int CARD_ROWS = 3;
    /** Filter keys of the hall (tasks.json "filters") compared with a task's field of that name. */
    private static final String[] FILTERS = {"themeId", "multiPlayer", "demandStatus"};

    private TaskEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // release_demand_type_dropdown + Authorization (when logged in): {id, typeName, param1 = filter spec JSON}
        s.route("GET", "/api-content/content/releaseDemandType/dropDown", req -> {
            if (req.headers.get("authorization") != null && !req.headers.get("authorization").isEmpty()) {
                req.requireUser();
            }
            String spec = state.tasks.getAsJsonArray("filters").toString();
            JsonArray out = new JsonArray();
            for (JsonElement e : state.works.getAsJsonArray("demandTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("param1", spec);
                t.addProperty("param2", t.getAsJsonArray("param2").toString());
                out.add(t);
            }
            return out;
        });
        // release_demand_basics_task_list, JSON {"ids": [typeId...]}: one card per type, newest tasks first
        s.route("POST", "/api-demand/demand/releaseDemandBasics/taskList", req -> {
            JsonArray ids = req.json == null || !req.json.has("ids") ? new JsonArray() : req.json.getAsJsonArray("ids");
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) {
                for (JsonElement e : state.works.getAsJsonArray("demandTypes")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                        JsonObject card = e.getAsJsonObject().deepCopy();
                        List<JsonElement> rows = search(state, id.getAsString(), null, null);
                        card.add("releaseDemandBasics", ContentState.page(rows, 1, CARD_ROWS));
                        out.add(card);
                    }
                }
            }
            return out;
        });
        // release_demand_basics_common_search {releaseDemandTypeId, requirementTitle, themeId, multiPlayer,
        // demandStatus, sortField, pageStart, pageSize}
        s.route("GET", "/api-demand/demand/releaseDemandBasics/commonSearch", req -> {
            List<JsonElement> rows = search(state, req.param("releaseDemandTypeId"), req.param("requirementTitle"), req);
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
    }

    /** Tasks of the type (any when empty) whose title holds the words, filtered and sorted by the hall's keys (newest first by default). */
    private static List<JsonElement> search(ContentState state, String typeId, String title, ContentServer.Request req) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : state.tasks.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            boolean ok = (empty(typeId) || typeId.equals(t.get("releaseDemandType").getAsString()))
                    && (empty(title) || t.get("requirementTitle").getAsString().contains(title));
            for (int i = 0; ok && req != null && i < FILTERS.length; i++) {
                String v = req.param(FILTERS[i]);
                ok = empty(v) || v.equals(t.get(FILTERS[i]).getAsString());
            }
            if (ok) {
                rows.add(t);
            }
        }
        String sort = req == null ? null : req.param("sortField");
        String field = empty(sort) ? "createTime" : sort;
        if (!field.equals("createTime") && !field.equals("remuneration") && !field.equals("pageView")) {
            throw new ContentServer.ApiError(400, "sortField 参数错误");
        }
        rows.sort(Comparator.comparingLong((JsonElement e) -> Long.parseLong(e.getAsJsonObject().get(field).getAsString())).reversed());
        return rows;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
