package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

/**
 * Info tab: the travel notes (knowledge dynamics), newest first, with their likes, comments,
 * reports and the users who hid them; publishing a note.
 */
public final class TravelsEndpoints {
    private TravelsEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        // knowledge_dynamics_search {include, pageStart, pageSize, userId}: liked and belongMe are
        // computed for userId, notes userId hid are left out
        s.route("GET", "/api-content/content/knowledgeDynamics/search", req -> {
            String userId = req.param("userId");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : state.travels) {
                JsonObject note = e.getAsJsonObject();
                if (note.has("active") && !note.get("active").getAsBoolean() || has(note, "blockUserIds", userId)) {
                    continue;
                }
                JsonObject row = note.deepCopy();
                for (String key : new String[]{"likeUserIds", "comments", "reports", "blockUserIds"}) {
                    row.remove(key);
                }
                row.addProperty("likeCount", String.valueOf(array(note, "likeUserIds").size()));
                row.addProperty("commentsCount", String.valueOf(array(note, "comments").size()));
                row.addProperty("liked", has(note, "likeUserIds", userId));
                row.addProperty("belongMe", userId != null && userId.equals(note.get("userId").getAsString()));
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(b.getAsJsonObject().get("releaseTime").getAsLong(), a.getAsJsonObject().get("releaseTime").getAsLong()));
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // knowledge_dynamic_like_users_like {knowledgeDynamicId, like 1|0} + Authorization
        s.route("GET", "/api-content/content/knowledgeDynamicLikeUsers/like", req -> {
            String uid = uid(req);
            JsonArray likes = array(note(state, req.param("knowledgeDynamicId")), "likeUserIds");
            likes.remove(new JsonPrimitive(uid));
            if ("1".equals(req.param("like"))) {
                likes.add(uid);
            }
            return null;
        });
        // knowledge_dynamics_pullback (pullBlack) {id} + Authorization: the note is hidden from this user
        s.route("GET", "/api-content/content/knowledgeDynamics/pullBlack", req -> {
            String uid = uid(req);
            JsonObject note = note(state, req.param("id"));
            if (!has(note, "blockUserIds", uid)) {
                array(note, "blockUserIds").add(uid);
            }
            return null;
        });
        // knowledge_dynamic_comment_list {knowledgeDynamicId, pageStart, pageSize}: newest first
        s.route("GET", "/api-content/content/knowledgeDynamicComment/list", req -> {
            List<JsonElement> rows = ContentState.list(array(note(state, req.param("knowledgeDynamicId")), "comments"));
            rows.sort((a, b) -> Long.compare(b.getAsJsonObject().get("createTime").getAsLong(), a.getAsJsonObject().get("createTime").getAsLong()));
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // knowledge_dynamic_comment_addComment JSON {comment, knowledgeDynamicId} + Authorization
        s.route("POST", "/api-content/content/knowledgeDynamicComment/addComment", req -> {
            JsonObject info = req.requireUser().getAsJsonObject("info");
            JsonObject note = note(state, req.param("knowledgeDynamicId"));
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", info.get("uid").getAsString());
            comment.addProperty("nickName", info.get("nickname").getAsString());
            comment.addProperty("avatarUrl", info.get("headImgUrl").getAsString());
            comment.addProperty("comment", required(req, "comment"));
            comment.addProperty("createTime", System.currentTimeMillis());
            array(note, "comments").add(comment);
            return null;
        });
        // report_knowledge_dynamics_save JSON {knowledgeDynamicId, reportTitle, comment, reportImageUrls "u1,u2"} + Authorization
        s.route("POST", "/api-content/content/reportKnowledgeDynamics/save", req -> {
            String uid = uid(req);
            JsonObject note = note(state, req.param("knowledgeDynamicId"));
            JsonObject report = new JsonObject();
            report.addProperty("userId", uid);
            report.addProperty("reportTitle", required(req, "reportTitle"));
            report.addProperty("comment", req.param("comment"));
            report.addProperty("reportImageUrls", req.param("reportImageUrls"));
            array(note, "reports").add(report);
            return null;
        });
        // knowledge_dynamics_save JSON {travelNote, imageUrls[]} + Authorization -> the new note's id
        s.route("POST", "/api-content/content/knowledgeDynamics/save", req -> {
            JsonObject info = req.requireUser().getAsJsonObject("info");
            JsonObject note = new JsonObject();
            String id = "n" + (state.travels.size() + 1) + "-" + System.nanoTime();
            note.addProperty("id", id);
            note.addProperty("userId", info.get("uid").getAsString());
            note.addProperty("userName", info.get("nickname").getAsString());
            note.addProperty("userHeadImgUrl", info.get("headImgUrl").getAsString());
            note.addProperty("travelNote", required(req, "travelNote"));
            JsonArray images = req.json != null && req.json.has("imageUrls") && req.json.get("imageUrls").isJsonArray()
                    ? req.json.getAsJsonArray("imageUrls") : new JsonArray();
            if (images.isEmpty()) {
                throw new ContentServer.ApiError(400, "请选择图片");
            }
            note.add("imageUrls", images);
            note.addProperty("releaseTime", System.currentTimeMillis());
            note.addProperty("active", true);
            state.travels.add(note);
            return id;
        });
    }

    private static String uid(ContentServer.Request req) {
        return req.requireUser().getAsJsonObject("info").get("uid").getAsString();
    }

    private static String required(ContentServer.Request req, String name) {
        String v = req.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ContentServer.ApiError(400, name + " 不能为空");
        }
        return v;
    }

    private static JsonObject note(ContentState state, String id) {
        for (JsonElement e : state.travels) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ContentServer.ApiError(404, "游记不存在");
    }

    /** The note's array under key, added empty when missing. */
    private static JsonArray array(JsonObject note, String key) {
        if (!note.has(key) || !note.get(key).isJsonArray()) {
            note.add(key, new JsonArray());
        }
        return note.getAsJsonArray(key);
    }

    private static boolean has(JsonObject note, String key, String userId) {
        return userId != null && note.has(key) && note.getAsJsonArray(key).contains(new JsonPrimitive(userId));
    }
}
