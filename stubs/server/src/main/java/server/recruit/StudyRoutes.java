package server.recruit;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.RecruitServer;

/**
 * User study tab and my bought courses: one row per collection (or single course) the caller studied (table
 * studyRecords, which TrainRoutes writes; a collection's progress is the mean of its courses') or bought (a completed
 * order, its time the buy time), filtered by progress (studyState 1 not started, 2 studying, 3 finished; empty = all)
 * and ordered by type (1 last studied, 2 newest bought: bought ones only), paged.
 */
public final class StudyRoutes {

    private static final String P = "api-demand-app/";

    private StudyRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;
        server.route(P + "trainCollectionClickRecord/listPage", request -> records(store, request, true));
        server.route(P + "trainCourseClickRecord/listPage", request -> records(store, request, false));
    }

    private static JsonObject records(Store store, RecruitServer.Request request, boolean colls) throws ApiError {
        String userId = store.requireUser(request.token).get("id").getAsString();
        int studyState = request.num("studyState", 0);
        boolean bought = request.num("type", 1) == 2;
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : store.where("orders", o -> userId.equals(TrainRoutes.str(o, "userId"))
                && o.get("orderState").getAsInt() == 2 && (o.get("itemType").getAsInt() == 4) == colls)) {
            JsonObject row = row(store, rows, userId, TrainRoutes.str(o, "itemId"), colls);
            row.addProperty("buyTime", o.get(o.has("payTime") ? "payTime" : "createTime").getAsLong());
            row.add("createTime", row.get("buyTime"));
        }
        for (JsonObject r : store.where("studyRecords", r -> userId.equals(TrainRoutes.str(r, "userId"))
                && TrainRoutes.str(r, "trainCollectionId").isEmpty() != colls)) {
            JsonObject row = row(store, rows, userId, TrainRoutes.str(r, colls ? "trainCollectionId" : "trainCourseId"), colls);
            if (r.has("clickTime")) row.addProperty("createTime", Math.max(row.get("createTime").getAsLong(), r.get("clickTime").getAsLong()));
            row.addProperty("progressRate", row.get("progressRate").getAsInt() + r.get("progressRate").getAsInt());
        }
        List<JsonObject> shown = new ArrayList<>(rows.values());
        if (colls) for (JsonObject row : shown) row.addProperty("progressRate", row.get("progressRate").getAsInt()
                / Math.max(1, TrainRoutes.collection(store, row.get("trainCollectionId").getAsString()).getAsJsonArray("courseIds").size()));
        shown.removeIf(r -> studyState != 0 && studyState != stateOf(r.get("progressRate").getAsInt()) || bought && !r.has("buyTime"));
        String sortField = bought ? "buyTime" : "createTime";
        shown.sort(Comparator.comparingLong((JsonObject r) -> r.get(sortField).getAsLong()).reversed());
        return Store.page(shown, request.num("pageStart", 1), request.num("pageSize", 10));
    }

    /** The caller's row of a collection or course, with its name and cover, made on first use. */
    private static JsonObject row(Store store, Map<String, JsonObject> rows, String userId, String id, boolean colls) throws ApiError {
        if (rows.containsKey(id)) return rows.get(id);
        JsonObject item = colls ? TrainRoutes.collection(store, id) : TrainRoutes.course(store, id);
        JsonObject row = new JsonObject();
        row.addProperty("id", userId + "/" + id);
        row.addProperty("userId", userId);
        row.addProperty(colls ? "trainCollectionId" : "trainCourseId", id);
        row.addProperty(colls ? "trainCollectionName" : "trainCourseName", item.get("courseName").getAsString());
        row.addProperty(colls ? "collectionCoverUrl" : "courseCoverUrl", item.get("courseCoverUrl").getAsString());
        row.add(colls ? "courseNumber" : "courseType", item.get(colls ? "courseNumber" : "courseType"));
        row.addProperty("progressRate", 0);
        row.addProperty("createTime", 0L);
        rows.put(id, row);
        return row;
    }

    /** 1 not started, 2 studying, 3 finished, from the progress percentage. */
    static int stateOf(int progressRate) {
        return progressRate <= 0 ? 1 : progressRate >= 100 ? 3 : 2;
    }
}
