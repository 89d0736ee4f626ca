package server.recruit;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.RecruitServer;

/**
 * User study tab: the caller's study records of collections and of single courses, filtered by progress
 * (studyState 1 not started, 2 studying, 3 finished; empty = all) and ordered by type (1 last studied,
 * 2 newest bought: bought ones only), paged.
 */
public final class StudyRoutes {

    private static final String P = "api-demand-app/";

    private StudyRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;
        server.route(P + "trainCollectionClickRecord/listPage", request -> records(store, request,
                "collectionClickRecords", record -> {
                    JsonObject coll = UserRoutes.byField(store, "collections", "id", record.get("trainCollectionId").getAsString());
                    if (coll == null) return;
                    record.addProperty("trainCollectionName", coll.get("courseName").getAsString());
                    record.addProperty("collectionCoverUrl", coll.get("courseCoverUrl").getAsString());
                    record.addProperty("courseNumber", coll.get("courseNumber").getAsInt());
                }));
        server.route(P + "trainCourseClickRecord/listPage", request -> records(store, request,
                "courseClickRecords", record -> {
                    JsonObject course = UserRoutes.byField(store, "trainCourses", "id", record.get("trainCourseId").getAsString());
                    if (course == null) return;
                    record.addProperty("trainCourseName", course.get("courseName").getAsString());
                    record.addProperty("courseCoverUrl", course.get("courseCoverUrl").getAsString());
                    record.addProperty("courseType", course.get("courseType").getAsInt());
                }));
    }

    private interface Join {
        void fill(JsonObject record);
    }

    private static JsonObject records(Store store, RecruitServer.Request request, String table, Join join) throws ApiError {
        String userId = store.requireUser(request.token).get("id").getAsString();
        int studyState = request.num("studyState", 0);
        boolean bought = request.num("type", 1) == 2;
        List<JsonObject> rows = store.where(table, r -> userId.equals(r.get("userId").getAsString())
                && (studyState == 0 || studyState == stateOf(r.get("progressRate").getAsInt()))
                && (!bought || r.has("buyTime")));
        String sortField = bought ? "buyTime" : "createTime";
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get(sortField).getAsLong()).reversed());
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject record = row.deepCopy();
            join.fill(record);
            shown.add(record);
        }
        return Store.page(shown, request.num("pageStart", 1), request.num("pageSize", 10));
    }

    /** 1 not started, 2 studying, 3 finished, from the progress percentage. */
    static int stateOf(int progressRate) {
        return progressRate <= 0 ? 1 : progressRate >= 100 ? 3 : 2;
    }
}
