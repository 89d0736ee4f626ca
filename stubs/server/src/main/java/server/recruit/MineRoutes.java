package server.recruit;

import com.google.gson.JsonObject;

import server.RecruitServer;

/**
 * User mine tab: the caller's profile with its counters (fans and follows from "follows", starred items from
 * "collects", job sign-ups by state from "jobSignUps": 1 waiting, 2 hired, 3 ended).
 */
public final class MineRoutes {

    private MineRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;
        server.route("api-demand-app/user/getMyInfoVo", request -> {
            JsonObject user = store.requireUser(request.token);
            String id = user.get("id").getAsString();
            JsonObject info = new JsonObject();
            info.add("headImgUrl", user.get("headImgUrl"));
            info.add("nickname", user.get("nickname"));
            info.addProperty("roleName", user.has("roleName") ? user.get("roleName").getAsString() : "普通用户");
            info.addProperty("fansNumber", count(store, "follows", "followUserId", id, 0));
            info.addProperty("focusOnNumber", count(store, "follows", "userId", id, 0));
            info.addProperty("collectionNumber", count(store, "collects", "userId", id, 0));
            info.addProperty("totalJobNumber", count(store, "jobSignUps", "userId", id, 0));
            for (int state = 1; state <= 3; state++) {
                info.addProperty("state" + state + "JobNumber", count(store, "jobSignUps", "userId", id, state));
            }
            return info;
        });
    }

    /** Rows of a table whose field is the value (and, when state > 0, whose signUpState is the state). */
    private static int count(Store store, String table, String field, String value, int state) {
        return store.where(table, r -> value.equals(r.get(field).getAsString())
                && (state == 0 || r.get("signUpState").getAsInt() == state)).size();
    }
}
