package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

/**
 * Info tab: the travel notes (knowledge dynamics), newest first.
 */
public final class TravelsEndpoints {
    private TravelsEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // knowledge_dynamics_search {include, pageStart, pageSize, userId}: liked and belongMe are
        // computed for userId
        s.route("GET", "/api-content/content/knowledgeDynamics/search", req -> {
            String userId = req.param("userId");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : state.travels) {
                JsonObject note = e.getAsJsonObject();
                if (note.has("active") && !note.get("active").getAsBoolean()) {
                    continue;
                }
                JsonObject row = note.deepCopy();
                JsonArray likes = note.has("likeUserIds") ? note.getAsJsonArray("likeUserIds") : new JsonArray();
                row.remove("likeUserIds");
                row.addProperty("likeCount", String.valueOf(likes.size()));
                row.addProperty("liked", userId != null && likes.toString().contains("\"" + userId + "\""));
                row.addProperty("belongMe", userId != null && userId.equals(note.get("userId").getAsString()));
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(b.getAsJsonObject().get("releaseTime").getAsLong(), a.getAsJsonObject().get("releaseTime").getAsLong()));
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
    }
}
