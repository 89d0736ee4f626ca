package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ContentServer;

/**
 * Mine: managing my courses, works (published documents), resources and travel notes, and my task
 * records by demand type with their evaluations. Seeded from resources/content/manage.json; the
 * travel notes are the shared ones of the info tab, the resources those of the libraries.
 */
public final class ManageEndpoints {
    /** The resource states and their names (manage.json). */
    private static final JsonArray RESOURCE_STATES = ContentServer.seed("manage.json").getAsJsonObject().getAsJsonArray("resourceStates");

    private ManageEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        JsonObject data = ContentServer.seed("manage.json").getAsJsonObject();
        JsonArray courses = data.getAsJsonArray("courses");
        JsonArray documents = data.getAsJsonArray("documents");
        JsonArray resources = state.resources;
        JsonArray demandTypes = state.works.getAsJsonArray("demandTypes");
        JsonArray records = data.getAsJsonArray("records");

        // course_courseStates / userPublishDocument_documentStatus: [{key, value}]
        s.route("GET", "/api-cms/cms/course/courseStates", req -> data.getAsJsonArray("courseStates"));
        s.route("GET", "/api-content/content/userPublishDocuments/documentStatus", req -> data.getAsJsonArray("documentStates"));
        // course_search {status, userId, pageStart, pageSize}: the user's courses, newest first
        s.route("GET", "/api-cms/cms/course/search", req -> {
            String uid = uid(req);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : courses) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsString().equals(uid) && matches(req.param("status"), c.get("status"))) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("statusName", name(data.getAsJsonArray("courseStates"), c.get("status")));
                    rows.add(row);
                }
            }
            return page(req, rows);
        });
        // course_changeStatus {id, status}: "3" deletes the course, another status is set
        s.route("POST", "/api-cms/cms/course/changeStatus", req -> {
            JsonObject c = own(courses, req.param("id"), "userId", uid(req));
            if ("3".equals(req.param("status"))) {
                courses.remove(c);
            } else {
                c.addProperty("status", req.intParam("status", c.get("status").getAsInt()));
            }
            return "";
        });
        // userPublishDocument_myDocuments {documentStatus, pageStart, pageSize}: my works
        s.route("GET", "/api-content/content/userPublishDocuments/myDocuments", req -> {
            String provideId = req.requireUser().getAsJsonObject("info").get("userProvideId").getAsString();
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : documents) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("userProvideId").getAsString().equals(provideId) && matches(req.param("documentStatus"), d.get("publishDocumentStatus"))) {
                    JsonObject row = d.deepCopy();
                    row.addProperty("publishDocumentStatusName", name(data.getAsJsonArray("documentStates"), d.get("publishDocumentStatus")));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("submitData").getAsLong()).reversed());
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // userPublishDocument_delete {userPublishDocumentId}
        s.route("GET", "/api-content/content/userPublishDocuments/delete", req -> {
            String provideId = req.requireUser().getAsJsonObject("info").get("userProvideId").getAsString();
            documents.remove(own(documents, req.param("userPublishDocumentId"), "userProvideId", provideId));
            return "";
        });
        // resourceManagement_mySearch {pageStart, pageSize}: my resources with place and status names
        s.route("GET", "/api-content/content/resourceManagement/mySearch", req -> {
            String uid = uid(req);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : resources) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(uid)) {
                    rows.add(resource(e.getAsJsonObject()));
                }
            }
            rows.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("submitDate").getAsLong()).reversed());
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // resourceManagement_updateStatus {id, resourceManagementStatus}: take down (2 -> 4) or relist (4 -> 1)
        s.route("POST", "/api-content/content/resourceManagement/updateStatus", req -> {
            JsonObject r = own(resources, req.param("id"), "userId", uid(req));
            int from = r.get("resourceManagementStatus").getAsInt();
            int to = req.intParam("resourceManagementStatus", 0);
            if (!(from == 2 && to == 4) && !(from == 4 && to == 1)) {
                throw new ContentServer.ApiError(400, "当前状态不能修改");
            }
            r.addProperty("resourceManagementStatus", to);
            return "";
        });
        // resourceManagement_save {id?, name, place ids, address, photos and introductions}: a new
        // resource, or my resource changed; either waits for review (status 1)
        s.route("POST", "/api-content/content/resourceManagement/save", req -> {
            JsonObject user = req.requireUser().getAsJsonObject("info");
            String id = req.param("id");
            JsonObject r;
            if (id == null || id.isEmpty()) {
                r = new JsonObject();
                r.addProperty("id", "rm" + (100 + resources.size()));
                r.add("userId", user.get("uid"));
                r.add("userProvideId", user.get("userProvideId"));
                r.addProperty("priorityIndex", resources.size() + 1);
                resources.add(r);
            } else {
                r = own(resources, id, "userId", user.get("uid").getAsString());
            }
            for (String key : new String[]{"resourceManagementName", "provinceId", "cityId", "areaId", "addressDetail", "advertPhoto",
                    "restaurantPhoto", "restaurantIntroduction", "accommodationPhoto", "accommodationIntroduction", "sitePhoto", "siteIntroduction"}) {
                r.addProperty(key, req.param(key) == null ? "" : req.param(key));
            }
            r.addProperty("resourceManagementStatus", 1);
            r.addProperty("failReason", "");
            r.addProperty("submitDate", System.currentTimeMillis());
            return resource(r);
        });
        // knowledgeDynamics_myKnowledgeDynamicSearch {include, pageStart, pageSize}: my notes, newest first
        s.route("GET", "/api-content/content/knowledgeDynamics/myKnowledgeDynamicSearch", req -> {
            String uid = uid(req);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : state.travels) {
                JsonObject note = e.getAsJsonObject();
                if (note.get("userId").getAsString().equals(uid)) {
                    JsonObject row = note.deepCopy();
                    JsonArray likes = note.has("likeUserIds") ? note.getAsJsonArray("likeUserIds") : new JsonArray();
                    row.remove("likeUserIds");
                    row.addProperty("likeCount", String.valueOf(likes.size()));
                    row.addProperty("liked", likes.toString().contains("\"" + uid + "\""));
                    row.addProperty("belongMe", true);
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("releaseTime").getAsLong()).reversed());
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // knowledgeDynamics_delete {id}: my note is gone
        s.route("GET", "/api-content/content/knowledgeDynamics/delete", req -> {
            state.travels.remove(own(state.travels, req.param("id"), "userId", uid(req)));
            return "";
        });
        // userReleaseDemandBasicRecords_myReleaseDemandBasicRecord {recordStatus, releaseDemandType, pageStart, pageSize}
        s.route("GET", "/api-demand/demand/userReleaseDemandBasicRecords/myReleaseDemandBasicRecord", req -> {
            String provideId = req.requireUser().getAsJsonObject("info").get("userProvideId").getAsString();
            String type = req.param("releaseDemandType");
            JsonArray statuses = new JsonArray();
            for (JsonElement t : demandTypes) {
                if (t.getAsJsonObject().get("id").getAsString().equals(type)) {
                    statuses = t.getAsJsonObject().getAsJsonArray("param2");
                }
            }
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : records) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userProvideId").getAsString().equals(provideId) && r.get("releaseDemandType").getAsString().equals(type)
                        && matches(req.param("recordStatus"), r.get("recordStatus"))) {
                    JsonObject row = r.deepCopy();
                    row.addProperty("recordStatusName", name(statuses, r.get("recordStatus")));
                    rows.add(row);
                }
            }
            return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
        });
        // userReleaseDemandBasicRecords_submitData {id, explainEvaluation, campEvaluation, courseEvaluation}
        s.route("POST", "/api-demand/demand/userReleaseDemandBasicRecords/submitData", req -> {
            String provideId = req.requireUser().getAsJsonObject("info").get("userProvideId").getAsString();
            JsonObject r = own(records, req.param("id"), "userProvideId", provideId);
            for (String key : new String[]{"explainEvaluation", "campEvaluation", "courseEvaluation"}) {
                String v = req.param(key);
                if (v == null || v.isEmpty() || v.length() > 50) {
                    throw new ContentServer.ApiError(400, "评价内容为1-50字");
                }
                r.addProperty(key, v);
            }
            return "";
        });
    }

    private static String uid(ContentServer.Request req) {
        return req.requireUser().getAsJsonObject("info").get("uid").getAsString();
    }

    /** The row with this id whose owner field is the caller; 404 otherwise. */
    private static JsonObject own(JsonArray rows, String id, String ownerField, String owner) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id").getAsString().equals(id) && row.get(ownerField).getAsString().equals(owner)) {
                return row;
            }
        }
        throw new ContentServer.ApiError(404, "记录不存在");
    }

    /** An empty filter matches every value. */
    private static boolean matches(String filter, JsonElement value) {
        return filter == null || filter.isEmpty() || filter.equals(value.getAsString());
    }

    /** The value of the {key, value} entry with this key. */
    private static String name(JsonArray states, JsonElement key) {
        for (JsonElement e : states) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key.getAsString())) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    private static JsonObject page(ContentServer.Request req, List<JsonElement> rows) {
        rows.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("createTime").getAsLong()).reversed());
        return ContentState.page(rows, req.intParam("pageStart", 1), req.intParam("pageSize", 20));
    }

    /** A resource as ResourcesDetailBean reads it: with its place and status names. */
    static JsonObject resource(JsonObject r) {
        JsonObject row = r.deepCopy();
        String[] names = PlaceEndpoints.names(r.get("provinceId").getAsString(), r.get("cityId").getAsString(), r.get("areaId").getAsString());
        row.addProperty("provinceName", names[0]);
        row.addProperty("cityName", names[1]);
        row.addProperty("areaName", names[2]);
        row.addProperty("resourceManagementStatusName", name(RESOURCE_STATES, r.get("resourceManagementStatus")));
        return row;
    }
}
