package server.recruit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.RecruitServer;

/**
 * Job lists for seekers (table jobs: the seeded jobs and those recruiters post) with the app's JobListFilter fields
 * (category or category list, second-level category, settlement type, gender, sort, search key, the caller's
 * location for distances), settlement types, and the video courses of table courses (list by newest or hottest,
 * details with a play count that each view raises) and their video files under /videos/.
 */
public final class TaskRoutes {

    private static final String P = "api-demand-app/";

    private TaskRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        server.route(P + "demandJob/listPage", request -> {
            String category = request.str("level1CategoryId", "");
            List<String> categories = new ArrayList<>();
            JsonElement list = request.body.get("level1CategoryIdList");
            if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> categories.add(e.getAsString()));
            String level2 = request.str("level2CategoryId", "");
            String settlement = settlementName(store, request.str("settlementTypeId", ""));
            String gender = request.str("genderRequire", "");
            String key = request.str("searchKey", "");
            String storeId = request.str("storeId", "");
            String notId = request.str("neId", "");
            double[] here = HomeRoutes.lonLat(request.str("locationCoordinates", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : store.where("jobs", j -> true)) {
                if (!category.isEmpty() && !category.equals(TrainRoutes.str(job, "level1CategoryId"))) continue;
                if (!categories.isEmpty() && !categories.contains(TrainRoutes.str(job, "level1CategoryId"))) continue;
                if (!level2.isEmpty() && !level2.equals(TrainRoutes.str(job, "level2CategoryId"))) continue;
                if (settlement != null && !settlement.equals(TrainRoutes.str(job, "settlementTypeName"))) continue;
                // a job for either gender (2) suits everyone
                String wanted = job.has("genderRequire") ? TrainRoutes.str(job, "genderRequire") : "2";
                if (!gender.isEmpty() && !"2".equals(gender) && !"2".equals(wanted) && !gender.equals(wanted)) continue;
                if (!key.isEmpty() && !(TrainRoutes.str(job, "jobTitle") + TrainRoutes.str(job, "storeName")).contains(key)) continue;
                if (!storeId.isEmpty() && !storeId.equals(TrainRoutes.str(job, "storeId"))) continue;
                if (!notId.isEmpty() && notId.equals(TrainRoutes.str(job, "id"))) continue;
                if (StationRoutes.recruitState(job) != 1) continue; // paused or stopped jobs are not listed
                JsonObject row = job.deepCopy();
                double[] at = HomeRoutes.lonLat(TrainRoutes.str(job, "locationCoordinates"));
                if (here != null && at != null) row.addProperty("distance", Math.round(HomeRoutes.km(here, at) * 10) / 10.0);
                else row.remove("distance");
                rows.add(row);
            }
            // 1 默认 (newest first), 2 距离 (nearest first, unknown distances last), 3 最新 (newest first)
            Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject j) -> j.has("createTime") ? j.get("createTime").getAsLong() : 0).reversed();
            if (request.num("sortType", 1) == 2) {
                rows.sort(Comparator.comparingDouble((JsonObject j) -> j.has("distance") ? j.get("distance").getAsDouble() : Double.MAX_VALUE)
                        .thenComparing(newest));
            } else {
                rows.sort(newest);
            }
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "sys/settlementType/listByQuery", request -> store.where("settlementTypes", s -> true));

        server.route(P + "yoya/listPage", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("courses", c -> true)) rows.add(yoyaRow(c));
            // sortType 0 newest first, 1 most played first
            Comparator<JsonObject> order = request.num("sortType", 0) == 1
                    ? Comparator.comparingLong((JsonObject c) -> c.get("playCount").getAsLong())
                    : Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong());
            rows.sort(order.reversed());
            int page = request.num("pageStart", request.num("page", 1));
            return Store.page(rows, page, request.num("pageSize", 10));
        });

        server.route(P + "yoya/getDetailById", request -> {
            JsonObject course = UserRoutes.byField(store, "courses", "id", request.query.getOrDefault("id", ""));
            if (course == null) throw new ApiError(400, "课程不存在");
            course.addProperty("playCount", course.get("playCount").getAsLong() + 1);
            JsonObject detail = course.deepCopy();
            detail.remove("videoFile");
            // the video is served from this machine
            detail.addProperty("videoUrl", server.getBaseUrl() + "/videos/" + TrainRoutes.str(course, "videoFile"));
            return detail;
        });

        // a plain placeholder page for each video file a video course or a training course names
        server.context("/videos/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/videos/".length());
            JsonObject course;
            synchronized (store) {
                course = UserRoutes.byField(store, "courses", "videoFile", name);
                if (course == null) course = UserRoutes.byField(store, "trainCourses", "fileUrl", "videos/" + name);
            }
            DocRoutes.send(exchange, course == null ? null : "视频：" + name,
                    course == null ? "" : "<p>" + TrainRoutes.str(course, course.has("title") ? "title" : "courseName") + "</p>");
        });
    }

    /** A video course row (CourseEntity) with what the list sorts by. */
    private static JsonObject yoyaRow(JsonObject c) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "title", "coverImg", "authorHeaderImgUrl", "authorName", "createTime", "playCount"}) row.add(k, c.get(k));
        return row;
    }

    /** The name of a settlement type id; null for none (no filter). */
    private static String settlementName(Store store, String id) {
        if (id.isEmpty()) return null;
        JsonObject type = UserRoutes.byField(store, "settlementTypes", "id", id);
        return type == null ? "" : TrainRoutes.str(type, "name");
    }
}
