package server.recruit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import server.RecruitServer;

/**
 * User home tab: banners of a position, the category tree, and the home feed (courses, jobs near
 * the caller's location, collections, cases).
 */
public final class HomeRoutes {

    private static final String P = "api-demand-app/";

    private HomeRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        server.route(P + "sys/banner/list", request -> {
            String position = request.str("bannerPosition", "1");
            return store.where("banners", b -> position.equals(b.get("bannerPosition").getAsString()));
        });

        server.route(P + "sys/trainCategory/listPageAppContainsAll", request -> {
            String parentId = request.str("parentId", "");
            List<JsonObject> rows = store.where("categories",
                    c -> parentId.isEmpty() || parentId.equals(c.get("parentId").getAsString()));
            // "ContainsAll": the list starts with 全部 (id "", no category filter)
            JsonObject all = new JsonObject();
            all.addProperty("id", "");
            all.addProperty("parentId", parentId);
            all.addProperty("categoryName", "全部");
            rows.add(0, all);
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "sys/homeData", request -> {
            double[] here = lonLat(request.str("locationCoordinates", ""));
            JsonObject data = new JsonObject();
            data.add("bannerList", toArray(store.where("banners", b -> "1".equals(b.get("bannerPosition").getAsString()))));
            data.add("coursewareList", toArray(first(store.where("courses", c -> true), 4)));
            data.add("educationList", toArray(first(jobsNear(store, "education", here), 3)));
            data.add("taskList", toArray(first(jobsNear(store, "task", here), 3)));
            data.add("collectionList", toArray(first(store.where("collections", c -> true), 4)));
            data.add("caseList", toArray(first(store.where("cases", c -> true), 2)));
            return data;
        });
    }

    /** Jobs of one kind, each with its distance (km) from the caller, nearest first when the caller is located. */
    static List<JsonObject> jobsNear(Store store, String kind, double[] here) {
        List<JsonObject> jobs = store.where("jobs", j -> kind.equals(j.get("kind").getAsString()));
        for (JsonObject job : jobs) {
            double[] at = lonLat(job.get("locationCoordinates").getAsString());
            if (here != null && at != null) job.addProperty("distance", Math.round(km(here, at) * 10) / 10.0);
            else job.remove("distance");
        }
        if (here != null) jobs.sort(Comparator.comparingDouble(j -> j.has("distance") ? j.get("distance").getAsDouble() : Double.MAX_VALUE));
        return jobs;
    }

    static double[] lonLat(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        if (parts.length < 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km between two "lon,lat" points. */
    static double km(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]), lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1, dLon = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static List<JsonObject> first(List<JsonObject> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
