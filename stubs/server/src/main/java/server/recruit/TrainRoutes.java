/*
 * Serves the training routes from the in-memory Store tables, which the handlers read and change
 * directly: trainCourses, collections, courseLevels, exams, orders, stars and studyRecords. The
 * catalogue lists courses and then collections as listRow rows, sorted by subscribeNumber (highest
 * first) and paged by Store.page. Details work for guests, since optionalUser turns a missing or
 * unknown token into null; buy state comes from bought(), which counts an order only when its
 * orderState is 2. Study records are keyed by user, collection and course, made on first use by
 * studyRecord, and read back by StudyRoutes; timing only ever raises a record's progressRate.
 */
package server.recruit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import server.RecruitServer;

/**
 * Training: the course catalogue (courses of table trainCourses, collections of table collections), course and
 * collection details with the caller's buy/star state, click records, completion and watch progress, the wallet,
 * and course orders paid with coins (pay password, coin balance) or handed to WeChat Pay / Alipay. An order is bought
 * once its state is 2 (1 waiting for payment, 0 closed).
 */
public final class TrainRoutes {

    private static final String P = "api-demand-app/";
    private static final long ORDER_MINUTES = 30;

    private TrainRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        server.route(P + "allCourse/listPage", request -> {
            String category = request.str("level1CategoryId", "");
            String level = request.str("trainCourseLevelId", "");
            String sellType = request.str("sellType", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : catalogue(store)) {
                if (!category.isEmpty() && !category.equals(str(item, "level1CategoryId"))) continue;
                if (!level.isEmpty() && !level.equals(str(item, "trainCourseLevelId"))) continue;
                if (!sellType.isEmpty() && !sellType.equals(str(item, "sellType"))) continue;
                rows.add(listRow(store, item));
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("subscribeNumber").getAsLong()).reversed());
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "sys/courseLevel/listContainsAll", request -> {
            List<JsonObject> rows = new ArrayList<>();
            rows.add(named("", "全部"));
            rows.addAll(store.where("courseLevels", l -> true));
            return rows;
        });

        server.route(P + "trainCourse/listPage", request -> {
            String key = request.str("searchKey", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("trainCourses", c -> str(c, "courseName").contains(key))) rows.add(listRow(store, c));
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "trainCollection/listPage", request -> {
            String key = request.str("searchKey", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("collections", c -> str(c, "courseName").contains(key))) rows.add(listRow(store, c));
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "trainCourse/getAppDetailById", request -> {
            JsonObject course = course(store, request.str("id", ""));
            JsonObject user = optionalUser(store, request.token);
            JsonObject detail = course.deepCopy();
            detail.addProperty("buyState", bought(store, user, course) ? 1 : 0);
            detail.addProperty("collected", starred(store, user, str(course, "id")));
            detail.addProperty("membershipFreeBuyState", false);
            if (!detail.has("trainExamList")) detail.add("trainExamList", exams(store, str(course, "id")));
            if (detail.has("fileUrl")) detail.addProperty("fileUrl", server.getBaseUrl() + "/" + str(course, "fileUrl"));
            return detail;
        });

        server.route(P + "trainCollection/getAppDetailById", request -> {
            JsonObject coll = collection(store, request.str("id", ""));
            JsonObject user = optionalUser(store, request.token);
            JsonObject detail = new JsonObject();
            detail.addProperty("id", str(coll, "id"));
            detail.addProperty("collectionName", str(coll, "courseName"));
            detail.addProperty("collectionCoverUrl", str(coll, "courseCoverUrl"));
            detail.addProperty("collectionDigest", str(coll, "collectionDigest"));
            detail.addProperty("collectionDetails", str(coll, "collectionDetails"));
            detail.add("price", coll.get("price"));
            detail.add("sellType", coll.get("sellType"));
            detail.add("createTime", coll.get("createTime"));
            detail.add("subscribeNumber", coll.get("subscribeNumber"));
            detail.addProperty("buyState", bought(store, user, coll) ? 1 : 0);
            detail.addProperty("collected", starred(store, user, str(coll, "id")));
            detail.addProperty("membershipFreeBuyState", false);
            JsonArray courses = new JsonArray();
            for (JsonElement id : coll.getAsJsonArray("courseIds")) {
                JsonObject row = listRow(store, course(store, id.getAsString()));
                row.addProperty("trainCourseId", id.getAsString());
                courses.add(row);
            }
            detail.addProperty("courseNumber", courses.size());
            detail.add("courseList", courses);
            detail.add("trainExamList", exams(store, str(coll, "id")));
            return detail;
        });

        // recent study records of the caller (the study tab and "my bought courses" list them)
        server.route(P + "trainCourseClickRecord/save", request -> record(store, request, course(store, request.str("trainCourseId", "")), ""));
        server.route(P + "trainCollectionClickRecord/save", request -> record(store, request,
                course(store, request.str("trainCourseId", "")), str(collection(store, request.str("trainCollectionId", "")), "id")));

        server.route(P + "trainCourse/collectTrainCourse", request -> star(store, request, str(course(store, request.str("trainCourseId", "")), "id")));
        server.route(P + "trainCollection/collectTrainCourse", request -> star(store, request, str(collection(store, request.str("trainCollectionId", "")), "id")));

        RecruitServer.Handler complete = request -> {
            JsonObject user = store.requireUser(request.token);
            JsonObject course = course(store, request.str("courseId", ""));
            if (!bought(store, user, course)) throw new ApiError(400, "请先购买课程");
            JsonObject rec = studyRecord(store, user, str(course, "id"), request.str("trainCollectionId", ""));
            rec.addProperty("progressRate", 100);
            rec.addProperty("completeTime", System.currentTimeMillis());
            return true;
        };
        server.route(P + "trainCourse/updateCompleteTime", complete);
        server.route(P + "trainCollection/updateCompleteTime", complete);

        RecruitServer.Handler timing = request -> {
            JsonObject user = store.requireUser(request.token);
            JsonObject course = course(store, request.str("trainCourseId", ""));
            int rate = Math.max(0, Math.min(100, request.num("progressRate", 0)));
            JsonObject rec = studyRecord(store, user, str(course, "id"), request.str("trainCollectionId", ""));
            rec.addProperty("progressRate", Math.max(rate, rec.has("progressRate") ? rec.get("progressRate").getAsInt() : 0));
            return true;
        };
        server.route(P + "trainCourse/timingRecord", timing);
        server.route(P + "trainCollection/timingRecord", timing);

        // the video player's upload/play credential: short-lived, one per request, only for a logged-in user
        server.route(P + "file/aliYunVideo/initSTSToken", request -> {
            store.requireUser(request.token);
            JsonObject sts = new JsonObject();
            // These credentials are random UUID text made here, with an expiry one hour ahead.
            // Real Alibaba Cloud STS credentials are issued and signed by the STS service, so
            // Alibaba Cloud's video services will not accept these for an upload or for playback.
            sts.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("securityToken", UUID.randomUUID().toString());
            sts.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).toString());
            return sts;
        });

        // WeChat Pay / Alipay: the order's payment parameters for the SDK; the order stays waiting until the
        // payment service reports it paid (no such report reaches this replacement)
    }

    /** Courses then collections, as the catalogue lists them. */
    private static List<JsonObject> catalogue(Store store) {
        List<JsonObject> all = new ArrayList<>(store.where("trainCourses", c -> true));
        all.addAll(store.where("collections", c -> true));
        return all;
    }

    /** A catalogue row (CollCourseModel). */
    private static JsonObject listRow(Store store, JsonObject item) {
        JsonObject row = new JsonObject();
        boolean coll = item.has("courseIds");
        row.addProperty("id", str(item, "id"));
        row.addProperty("courseId", str(item, "id"));
        row.addProperty("courseName", str(item, "courseName"));
        row.addProperty("courseCoverUrl", str(item, "courseCoverUrl"));
        row.addProperty("courseType", coll ? 4 : item.get("courseType").getAsInt());
        row.add("createTime", item.get("createTime"));
        row.add("price", item.get("price"));
        row.add("freeState", item.get("freeState"));
        row.add("subscribeNumber", item.get("subscribeNumber"));
        row.addProperty("courseNumber", coll ? item.getAsJsonArray("courseIds").size() : 1);
        if (coll) {
            row.addProperty("collectionName", str(item, "courseName"));
            row.addProperty("collectionCoverUrl", str(item, "courseCoverUrl"));
        }
        return row;
    }

    static JsonObject course(Store store, String id) throws ApiError {
        JsonObject c = UserRoutes.byField(store, "trainCourses", "id", id);
        if (c == null) throw new ApiError(400, "课程不存在");
        return c;
    }

    static JsonObject collection(Store store, String id) throws ApiError {
        JsonObject c = UserRoutes.byField(store, "collections", "id", id);
        if (c == null) throw new ApiError(400, "专栏不存在");
        return c;
    }

    /** The caller when a valid token is sent, else null (details are open to guests). */
    private static JsonObject optionalUser(Store store, String token) {
        try {
            return token == null || token.isEmpty() ? null : store.requireUser(token);
        } catch (ApiError e) {
            return null;
        }
    }

    /** Bought: a paid order of the item, or (for a course) of a collection holding it. */
    /** The exams of a course or collection (ExamModel rows of the exam tab). */
    private static JsonArray exams(Store store, String courseId) {
        JsonArray out = new JsonArray();
        for (JsonObject e : store.where("exams", e -> courseId.equals(str(e, "trainCourseId")))) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "examName", "questionNumber"}) row.add(key, e.get(key));
            out.add(row);
        }
        return out;
    }

    static boolean bought(Store store, JsonObject user, JsonObject item) {
        if (user == null) return false;
        String uid = str(user, "id");
        List<String> ids = new ArrayList<>();
        ids.add(str(item, "id"));
        if (!item.has("courseIds")) {
            for (JsonObject coll : store.where("collections", c -> c.getAsJsonArray("courseIds").contains(item.get("id")))) ids.add(str(coll, "id"));
        }
        return !store.where("orders", o -> str(o, "userId").equals(uid) && ids.contains(str(o, "itemId"))
                && o.get("orderState").getAsInt() == 2).isEmpty();
    }

    private static boolean starred(Store store, JsonObject user, String itemId) {
        return user != null && !store.where("stars", s -> str(s, "userId").equals(str(user, "id")) && str(s, "itemId").equals(itemId)).isEmpty();
    }

    private static Object star(Store store, RecruitServer.Request request, String itemId) throws ApiError {
        JsonObject user = store.requireUser(request.token);
        boolean collect = !"false".equals(request.str("collect", "true"));
        store.table("stars").remove(UserRoutes.byField(store, "stars", "key", str(user, "id") + "/" + itemId));
        if (collect) {
            JsonObject s = new JsonObject();
            s.addProperty("key", str(user, "id") + "/" + itemId);
            s.addProperty("userId", str(user, "id"));
            s.addProperty("itemId", itemId);
            s.addProperty("createTime", System.currentTimeMillis());
            store.table("stars").add(s);
        }
        return collect;
    }

    private static Object record(Store store, RecruitServer.Request request, JsonObject course, String collId) throws ApiError {
        JsonObject rec = studyRecord(store, store.requireUser(request.token), str(course, "id"), collId);
        rec.addProperty("clickTime", System.currentTimeMillis());
        JsonObject result = new JsonObject();
        result.addProperty("id", str(rec, "key"));
        return result;
    }

    /** The caller's study record of a course (inside a collection when collId is set), made on first use. */
    private static JsonObject studyRecord(Store store, JsonObject user, String courseId, String collId) {
        String key = str(user, "id") + "/" + collId + "/" + courseId;
        JsonObject rec = UserRoutes.byField(store, "studyRecords", "key", key);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("key", key);
            rec.addProperty("userId", str(user, "id"));
            rec.addProperty("trainCourseId", courseId);
            rec.addProperty("trainCollectionId", collId);
            rec.addProperty("progressRate", 0);
            store.table("studyRecords").add(rec);
        }
        return rec;
    }

    /** The caller's wallet, an empty one (no coins, no pay password) on first use. */
    static JsonObject wallet(Store store, JsonObject user) {
        JsonObject w = UserRoutes.byField(store, "wallets", "userId", str(user, "id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("userId", str(user, "id"));
            w.addProperty("androidCoin", 0);
            w.addProperty("iosCoin", 0);
            w.addProperty("balance", 0);
            store.table("wallets").add(w);
        }
        return w;
    }

    private static JsonObject pendingOrder(Store store, JsonObject user, String field, String value) throws ApiError {
        JsonObject order = UserRoutes.byField(store, "orders", field, value);
        if (order == null || !str(order, "userId").equals(str(user, "id"))) throw new ApiError(400, "订单不存在");
        if (order.get("orderState").getAsInt() != 1) throw new ApiError(400, "订单不是待支付状态");
        if (order.get("expireTime").getAsLong() < System.currentTimeMillis()) {
            order.addProperty("orderState", 0);
            throw new ApiError(400, "订单已超时关闭");
        }
        return order;
    }

    private static JsonObject named(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
