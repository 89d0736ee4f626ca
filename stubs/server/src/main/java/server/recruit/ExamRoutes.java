package server.recruit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.RecruitServer;

/**
 * The user's exams: records by submit state, a record's details, a course exam's details (with the user's record
 * when there is one), starting a course exam and the exam's H5 page. Record states: 1 考试中, 2 未批阅, 3 已批阅, 4 已超时.
 */
public final class ExamRoutes {

    private static final String P = "api-demand-app/";

    private ExamRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;
        server.context("/exam/index.html", exchange -> page(store, exchange));

        server.route(P + "trainExamRecord/listPageApp", request -> {
            String userId = store.requireUser(request.token).get("id").getAsString();
            int submit = request.num("submitState", 0);
            List<JsonObject> rows = store.where("examRecords",
                    r -> userId.equals(r.get("userId").getAsString()) && r.get("submitState").getAsInt() == submit);
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
            rows.replaceAll(r -> details(server, r));
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "trainExamRecord/detailApp", request -> {
            String userId = store.requireUser(request.token).get("id").getAsString();
            JsonObject record = UserRoutes.byField(store, "examRecords", "id", request.str("id", ""));
            if (record == null || !userId.equals(record.get("userId").getAsString())) throw new ApiError(400, "考试不存在");
            return details(server, record);
        });

        server.route(P + "trainExam/getDetailById", request -> {
            String userId = store.requireUser(request.token).get("id").getAsString();
            JsonObject exam = exam(store, request.str("id", ""));
            JsonObject record = recordOf(store, userId, exam.get("id").getAsString());
            if (record != null) return details(server, record);
            JsonObject out = exam.deepCopy();
            out.addProperty("trainExamId", exam.get("id").getAsString());
            out.addProperty("state", 0);
            out.addProperty("submitState", 0);
            out.addProperty("h5Url", server.getBaseUrl() + exam.get("h5Url").getAsString());
            return out;
        });

        server.route(P + "trainExamRecord/beginExam", request -> {
            String userId = store.requireUser(request.token).get("id").getAsString();
            JsonObject exam = exam(store, request.str("examId", ""));
            if (!exam.get("trainCourseId").getAsString().equals(request.str("courseId", ""))) throw new ApiError(400, "考试不属于该课程");
            JsonObject record = recordOf(store, userId, exam.get("id").getAsString());
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", "er" + (store.table("examRecords").size() + 1));
                record.addProperty("userId", userId);
                record.addProperty("trainExamId", exam.get("id").getAsString());
                record.addProperty("submitState", 0);
                record.addProperty("createTime", System.currentTimeMillis());
                store.table("examRecords").add(record);
            } else if (record.get("state").getAsInt() >= 3) {
                throw new ApiError(400, "考试已结束");
            }
            record.addProperty("state", 1);
            record.addProperty("startTime", System.currentTimeMillis());
            return details(server, record);
        });
    }

    /** The exam's H5 page (exam/index.html?examId=..&recordId=..): the exam and the record it was opened for. */
    private static void page(Store store, HttpExchange exchange) throws IOException {
        Map<String, String> query = RecruitServer.query(exchange);
        String recordId = query.getOrDefault("recordId", "");
        JsonObject exam, record;
        synchronized (store) {
            exam = UserRoutes.byField(store, "exams", "id", query.getOrDefault("examId", ""));
            record = UserRoutes.byField(store, "examRecords", "id", recordId);
        }
        boolean shown = exam != null && (recordId.isEmpty() || record != null && record.get("trainExamId").equals(exam.get("id")));
        DocRoutes.send(exchange, shown ? exam.get("examName").getAsString() : null, shown ? "<p>考试编号：" + exam.get("id").getAsString()
                + "</p><p>考试记录：" + (recordId.isEmpty() ? "未开始" : recordId) + "</p><p>共" + exam.get("questionNumber") + "道题</p>" : "");
    }

    private static JsonObject exam(Store store, String id) throws ApiError {
        JsonObject exam = UserRoutes.byField(store, "exams", "id", id);
        if (exam == null) throw new ApiError(400, "考试不存在");
        return exam;
    }

    private static JsonObject recordOf(Store store, String userId, String examId) {
        for (JsonObject r : store.where("examRecords", r -> userId.equals(r.get("userId").getAsString())
                && examId.equals(r.get("trainExamId").getAsString()))) return r;
        return null;
    }

    /** A record with its exam's fields (ExamModel / ExamDetailsModel); the H5 page carries the record id. */
    private static JsonObject details(RecruitServer server, JsonObject record) {
        JsonObject exam = UserRoutes.byField(server.store, "exams", "id", record.get("trainExamId").getAsString());
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : exam.entrySet()) out.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : record.entrySet()) out.add(e.getKey(), e.getValue());
        out.addProperty("h5Url", server.getBaseUrl() + exam.get("h5Url").getAsString() + "&recordId=" + record.get("id").getAsString());
        return out;
    }
}
