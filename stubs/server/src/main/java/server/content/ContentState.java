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
    /** Talents (userProvides); tasks with the hall's filters; resources in full. */
    public final JsonObject talents = ContentServer.seed("talents.json").getAsJsonObject();
    public final JsonObject tasks = ContentServer.seed("tasks.json").getAsJsonObject();
    public final JsonArray resources = ContentServer.seed("resources.json").getAsJsonArray();
    /** The mine tab's tables: more users, follows, wallets, talent and resource applications. */
    public final JsonObject mine = ContentServer.seed("mine.json").getAsJsonObject();

    {
        users.addAll(mine.getAsJsonArray("users"));
    }
    /** Uploaded files by path (/files/up/...), served there. */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    /** Account cancellation applications: {userId, username, createTime}. */
    public final JsonArray cancellations = new JsonArray();
    private final Map<String, String> tokens = new HashMap<>();
    /** SMS codes sent, by "type:phone" (1 register/bind, 2 reset password, 3 log-in). */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** Logs in: a new token for the user with this name and password, or null. */
    public String login(String username, String password) {
        JsonObject user = userByName(username);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return null;
        }
        return issueToken(username);
    }

    /** A new token for the user with this name. */
    public String issueToken(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        return token;
    }

    /** Ends the log-ins of the token, or of every token of the user when username is given. */
    public void revoke(String token, String username) {
        tokens.remove(token);
        if (username != null) {
            tokens.values().removeIf(username::equals);
        }
    }

    /** Sends (keeps) a new 6-digit code for the phone and purpose. */
    public String sendCode(String type, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(type + ":" + phone, code);
        return code;
    }

    /** The last code sent for the phone and purpose, or null. */
    public String smsCode(String type, String phone) {
        return smsCodes.get(type + ":" + phone);
    }

    /** Uses up the code: true when it is the one sent for the phone and purpose. */
    public boolean useCode(String type, String phone, String code) {
        String sent = smsCodes.get(type + ":" + phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(type + ":" + phone);
        return true;
    }

    public JsonObject userByName(String username) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account whose info has this uid, or null. */
    public JsonObject userById(String uid) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().getAsJsonObject("info").get("uid").getAsString().equals(uid)) {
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
