package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ContentServer;

/**
 * Mine: the community albums of the groups I am in (photos, remarks, uploads, who viewed an album;
 * opening an album's photos counts me as a viewer) and my feedback to support. Seeded from
 * resources/content/community.json.
 */
public final class CommunityEndpoints {
    private CommunityEndpoints() {
    }

    public static void register(ContentServer s) {
        JsonObject data = ContentServer.seed("community.json").getAsJsonObject();
        JsonArray albums = data.getAsJsonArray("albums");
        JsonArray photos = data.getAsJsonArray("photos");
        JsonArray viewers = data.getAsJsonArray("viewers");
        JsonArray feedback = data.getAsJsonArray("feedback");

        // chatGroupPhotoAlbum_myChatGroupPhotoAlbums {includeUpload, pageStart, pageSize}: albums of my groups, newest first
        s.route("GET", "/api-chat/chat/chatGroupPhotoAlbum/myChatGroupPhotoAlbums", req -> {
            String uid = uid(req);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : albums) {
                JsonObject album = e.getAsJsonObject();
                if (album.getAsJsonArray("memberIds").toString().contains("\"" + uid + "\"")) {
                    JsonObject row = album.deepCopy();
                    row.remove("memberIds");
                    row.addProperty("totalImgNum", String.valueOf(of(photos, album.get("id").getAsString()).size()));
                    row.addProperty("pageView", String.valueOf(of(viewers, album.get("id").getAsString()).size()));
                    rows.add(row);
                }
            }
            return ContentState.page(newestFirst(rows), req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // chatGroupPhotoAlbum_img_search {chatGroupPhotoAlbumId, pageStart, pageSize}: newest first;
        // the caller is recorded as a viewer of the album
        s.route("GET", "/api-chat/chat/chatGroupPhotoAlbum/img/search", req -> {
            JsonObject user = req.requireUser().getAsJsonObject("info");
            String albumId = album(albums, req.param("chatGroupPhotoAlbumId")).get("id").getAsString();
            List<JsonElement> seen = of(viewers, albumId);
            seen.stream().filter(v -> v.getAsJsonObject().get("userId").getAsString().equals(user.get("uid").getAsString()))
                    .findFirst().ifPresent(viewers::remove);
            JsonObject viewer = new JsonObject();
            viewer.addProperty("chatGroupPhotoAlbumId", albumId);
            viewer.add("userId", user.get("uid"));
            viewer.add("userName", user.get("nickname"));
            viewer.add("userHeadImg", user.get("headImgUrl"));
            viewer.addProperty("createTime", System.currentTimeMillis());
            viewers.add(viewer);
            return ContentState.page(newestFirst(of(photos, albumId)), req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // chatGroupPhotoAlbum_remarkImg {id, remark}
        s.route("POST", "/api-chat/chat/chatGroupPhotoAlbum/remarkImg", req -> {
            uid(req);
            for (JsonElement e : photos) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.param("id"))) {
                    e.getAsJsonObject().addProperty("remark", req.param("remark"));
                    return "";
                }
            }
            throw new ContentServer.ApiError(404, "照片不存在");
        });
        // chatGroupPhotoAlbum_uploadImg {id, chatGroupId, albumImgs[urls]}: the photos join the album
        s.route("POST", "/api-chat/chat/chatGroupPhotoAlbum/uploadImg", req -> {
            JsonObject user = req.requireUser().getAsJsonObject("info");
            JsonObject album = album(albums, req.param("id"));
            if (req.json == null || !req.json.has("albumImgs") || req.json.getAsJsonArray("albumImgs").size() == 0) {
                throw new ContentServer.ApiError(400, "请选择照片");
            }
            for (JsonElement url : req.json.getAsJsonArray("albumImgs")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", "ap" + (photos.size() + 1));
                photo.add("chatGroupPhotoAlbumId", album.get("id"));
                photo.add("chatGroupId", album.get("chatGroupId"));
                photo.add("imgUrl", url);
                photo.addProperty("remark", "");
                photo.add("uploadUserId", user.get("uid"));
                photo.add("uploadUserName", user.get("nickname"));
                photo.addProperty("createTime", System.currentTimeMillis());
                photos.add(photo);
            }
            return "";
        });
        // albumViewUser_searchViewUsers {chatGroupPhotoAlbumId, pageStart, pageSize}: newest first
        s.route("GET", "/api-chat/chat/albumViewUser/searchViewUsers", req -> {
            uid(req);
            return ContentState.page(newestFirst(of(viewers, req.param("chatGroupPhotoAlbumId"))),
                    req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });

        // reportComplaintRecordMySearch {pageStart, pageSize}: my feedback, newest first
        s.route("GET", "/api-user/reportComplaintRecord/mySearch", req -> {
            String uid = uid(req);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : feedback) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(uid)) {
                    rows.add(e);
                }
            }
            return ContentState.page(newestFirst(rows), req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // reportComplaintRecordDetail {id}: one of my feedback records with its status changes
        s.route("GET", "/api-user/reportComplaintRecord/detail", req -> {
            String uid = uid(req);
            for (JsonElement e : feedback) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("id").getAsString().equals(req.param("id")) && f.get("userId").getAsString().equals(uid)) {
                    return f;
                }
            }
            throw new ContentServer.ApiError(404, "反馈不存在");
        });
        // reportComplaintRecordSubmit {comment, reportImageUrls, contactPhone}
        s.route("POST", "/api-user/reportComplaintRecord/submit", req -> {
            JsonObject user = req.requireUser().getAsJsonObject("info");
            String comment = req.param("comment");
            if (comment == null || comment.trim().isEmpty()) {
                throw new ContentServer.ApiError(400, "请输入反馈内容");
            }
            long now = System.currentTimeMillis();
            String id = "fb" + (feedback.size() + 1);
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.add("userId", user.get("uid"));
            f.add("userName", user.get("nickname"));
            f.addProperty("comment", comment);
            f.addProperty("reportImageUrls", req.param("reportImageUrls"));
            f.addProperty("contactPhone", req.param("contactPhone"));
            f.addProperty("createTime", now);
            f.addProperty("reportStatus", 1);
            f.addProperty("reportStatusName", "待处理");
            JsonObject change = new JsonObject();
            change.addProperty("id", "fc" + now);
            change.addProperty("complaintRecordId", id);
            change.addProperty("note", "反馈已提交");
            change.addProperty("reportStatus", 1);
            change.addProperty("reportStatusName", "待处理");
            change.addProperty("createTime", now);
            JsonArray changes = new JsonArray();
            changes.add(change);
            f.add("recordChanges", changes);
            feedback.add(f);
            return "";
        });
    }

    private static String uid(ContentServer.Request req) {
        return req.requireUser().getAsJsonObject("info").get("uid").getAsString();
    }

    private static JsonObject album(JsonArray albums, String id) {
        for (JsonElement e : albums) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ContentServer.ApiError(404, "相册不存在");
    }

    /** The rows of this album. */
    private static List<JsonElement> of(JsonArray rows, String albumId) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("chatGroupPhotoAlbumId").getAsString().equals(albumId)) {
                out.add(e);
            }
        }
        return out;
    }

    private static List<JsonElement> newestFirst(List<JsonElement> rows) {
        rows.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("createTime").getAsLong()).reversed());
        return rows;
    }
}
