package server.recruit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import server.RecruitServer;

/**
 * Video courses ("yoya"): the courses table paged, and one course's details; each details request counts a play.
 */
public final class YoyaRoutes {

    private YoyaRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;
        server.route("api-demand-app/yoya/listPage", request ->
                Store.page(store.where("courses", c -> true), request.num("pageStart", 1), request.num("pageSize", 10)));
        server.route("api-demand-app/yoya/getDetailById", request -> {
            String id = request.query.get("id");
            List<JsonObject> found = store.where("courses", c -> c.get("id").getAsString().equals(id));
            if (found.isEmpty()) throw new ApiError(404, "课程不存在");
            JsonObject course = found.get(0);
            course.addProperty("playCount", (course.has("playCount") ? course.get("playCount").getAsInt() : 0) + 1);
            JsonObject details = course.deepCopy();
            if (!details.has("content")) details.addProperty("content", "");
            if (!details.has("levelName")) details.addProperty("levelName", "");
            if (!details.has("categoryEntityVOList")) details.add("categoryEntityVOList", new JsonArray());
            return details;
        });
    }
}
