package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.ContentServer;

/**
 * In-memory state of the content backend, seeded from resources/content/*.json. Endpoint groups
 * keep what they change here.
 */
public class ContentState {
    /** Accounts: username, password and the user's info as user_current answers it. */
    public final JsonArray users = ContentServer.seed("users.json").getAsJsonArray();
    public final JsonObject home = ContentServer.seed("home.json").getAsJsonObject();
    public final JsonArray travels = ContentServer.seed("travels.json").getAsJsonArray();
    public final JsonObject works = ContentServer.seed("works.json").getAsJsonObject();
    /** Talents (userProvides) with the follows between users; tasks with the hall's filters; resources in full. */
    public final JsonObject talents = ContentServer.seed("talents.json").getAsJsonObject();
    public final JsonObject tasks = ContentServer.seed("tasks.json").getAsJsonObject();
    public final JsonArray resources = ContentServer.seed("resources.json").getAsJsonArray();
    private final Map<String, String> tokens = new HashMap<>();

    /** Logs in: a new token for the user with this name and password, or null. */
    public String login(String username, String password) {
        JsonObject user = userByName(username);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        return token;
    }

    public JsonObject userByName(String username) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject userOfToken(String token) {
        String name = token == null ? null : tokens.get(token);
        return name == null ? null : userByName(name);
    }

    /** Page pageStart (1-based) of pageSize rows: {pageStart, pageSize, total, totalPage, result}. */
    public static JsonObject page(List<JsonElement> rows, int pageStart, int pageSize) {
        int size = Math.max(1, pageSize);
        int start = Math.max(1, pageStart);
        JsonArray result = new JsonArray();
        for (int i = (start - 1) * size; i < Math.min(rows.size(), start * size); i++) {
            result.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageStart", start);
        page.addProperty("pageSize", size);
        page.addProperty("total", rows.size());
        page.addProperty("totalPage", (rows.size() + size - 1) / size);
        page.add("result", result);
        return page;
    }

    public static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }
}
