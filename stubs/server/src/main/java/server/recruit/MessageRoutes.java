package server.recruit;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import server.RecruitServer;

/**
 * User message tab: system notices, newest first, paged.
 */
public final class MessageRoutes {

    private MessageRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;
        server.route("api-demand-app/noticeMsg/listPageApp", request -> {
            List<JsonObject> rows = store.where("notices", n -> true);
            rows.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });
    }
}
