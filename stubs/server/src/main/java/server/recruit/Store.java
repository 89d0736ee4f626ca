package server.recruit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory state of the recruit backend, seeded from the JSON files in resources/recruit/.
 * Lists are JSON objects as the app reads them; tokens map to user ids.
 */
public class Store {

    private final Map<String, JsonArray> tables = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files by stored name (served under RecruitServer.FILES). */
    public final Map<String, byte[]> files = new HashMap<>();

    /** A seeded table (loaded on first use, then kept and changed in memory). */
    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, Store::load);
    }

    /** A new row id: prefix + one past the highest number the table's ids of that prefix hold (seeds leave gaps). */
    public String newId(String name, String prefix) {
        int max = 0;
        for (JsonElement e : table(name)) {
            String id = e.getAsJsonObject().has("id") ? e.getAsJsonObject().get("id").getAsString() : "";
            if (id.matches(java.util.regex.Pattern.quote(prefix) + "\\d+")) max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
        }
        return prefix + (max + 1);
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user of an "Authorization" token, or 401. */
    public JsonObject requireUser(String token) throws ApiError {
        String id = token == null ? null : tokens.get(token);
        if (id != null) {
            for (JsonObject u : where("users", u -> id.equals(u.get("id").getAsString()))) return u;
        }
        throw new ApiError(401, "登录已过期，请重新登录");
    }

    /** One page {result, pageStart, totalPage} of rows; pageStart counts from 1. */
    public static JsonObject page(List<JsonObject> rows, int pageStart, int pageSize) {
        int size = Math.max(1, pageSize);
        int totalPage = Math.max(1, (rows.size() + size - 1) / size);
        int start = Math.max(1, pageStart);
        JsonArray result = new JsonArray();
        for (int i = (start - 1) * size; i < Math.min(rows.size(), start * size); i++) result.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.add("result", result);
        page.addProperty("pageStart", start);
        page.addProperty("totalPage", totalPage);
        return page;
    }

    private static JsonArray load(String name) {
        String path = "/recruit/" + name + ".json";
        try (InputStream in = Store.class.getResourceAsStream(path)) {
            if (in == null) return new JsonArray();
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
