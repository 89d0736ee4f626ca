package server.recruit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.RecruitServer;

/**
 * The user's own account screens: profile (nickname, avatar upload), expert application and its record, WeChat/QQ
 * binding, account cancellation and feedback. Uploaded files are kept in Store.files and served at their URL.
 */
public final class MineRoutes {

    private static final String P = "api-demand-app/";

    private MineRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        // the mine tab's profile with its counters (fans and follows from "follows", starred items from "collects",
        // job sign-ups by state from "signups": 1 waiting, 2 hired, 3 ended)
        server.route(P + "user/getMyInfoVo", request -> {
            JsonObject user = store.requireUser(request.token);
            String id = user.get("id").getAsString();
            JsonObject info = new JsonObject();
            info.add("headImgUrl", user.get("headImgUrl"));
            info.add("nickname", user.get("nickname"));
            info.addProperty("roleName", user.has("roleName") ? user.get("roleName").getAsString() : "普通用户");
            info.addProperty("fansNumber", count(store, "follows", "followUserId", id, 0));
            info.addProperty("focusOnNumber", count(store, "follows", "userId", id, 0));
            info.addProperty("collectionNumber", count(store, "collects", "userId", id, 0));
            info.addProperty("totalJobNumber", count(store, "signups", "userId", id, 0));
            for (int state = 1; state <= 3; state++) {
                info.addProperty("state" + state + "JobNumber", count(store, "signups", "userId", id, state));
            }
            return info;
        });

        server.route(P + "file/upload", request -> {
            store.requireUser(request.token);
            List<String> urls = save(server, request);
            if (urls.isEmpty()) throw new ApiError(400, "请选择文件");
            return uploadResult(urls.get(0));
        });

        server.route(P + "file/batchUpload", request -> {
            store.requireUser(request.token);
            List<String> urls = save(server, request);
            if (urls.isEmpty()) throw new ApiError(400, "请选择文件");
            List<JsonObject> out = new ArrayList<>();
            for (String url : urls) out.add(uploadResult(url));
            return out;
        });

        server.route(P + "user/updateUserBaseInfo", request -> {
            JsonObject user = store.requireUser(request.token);
            String nickname = request.str("nickname", "").trim();
            if (nickname.isEmpty()) throw new ApiError(400, "昵称不能为空");
            user.addProperty("nickname", nickname);
            user.addProperty("headImgUrl", request.str("headImgUrl", ""));
            return true;
        });

        server.route(P + "sys/expertUserRole/listByQuery", request -> store.where("expertRoles", r -> true));

        server.route(P + "sys/listEducationalBackground", request -> store.where("educations", e -> true));

        server.route(P + "expertApplyRecord/save", request -> {
            JsonObject user = store.requireUser(request.token);
            JsonObject role = UserRoutes.byField(store, "expertRoles", "id", request.str("roleId", ""));
            JsonObject edu = UserRoutes.byField(store, "educations", "educationalBackground",
                    String.valueOf(request.num("educationBackground", -1)));
            String realName = request.str("realName", "").trim();
            String number = request.str("certificateNumber", "").trim();
            if (realName.isEmpty() || number.isEmpty() || role == null || edu == null) throw new ApiError(400, "资料不完整");
            UserRoutes.checkCode(store, user.get("mobile").getAsString(), request.str("verificationCode", ""));
            JsonObject resume = resumeOf(store, user);
            if (resume == null) {
                resume = new JsonObject();
                resume.addProperty("id", "ea" + (store.table("resumes").size() + 1));
                resume.addProperty("userId", user.get("id").getAsString());
                store.table("resumes").add(resume);
            }
            resume.addProperty("realName", realName);
            resume.addProperty("certificateNumber", number);
            resume.addProperty("gender", request.num("gender", 0));
            resume.addProperty("roleId", role.get("id").getAsString());
            resume.addProperty("roleName", role.get("roleName").getAsString());
            resume.addProperty("educationBackgroundText", edu.get("educationalBackgroundName").getAsString());
            resume.addProperty("status", 1); // 1 待审核, 2 已通过, else 已驳回
            resume.addProperty("state", 0); // 1: locked while being reviewed by the platform
            user.addProperty("resumeState", 1);
            return resume;
        });

        server.route(P + "user/getResume", request -> {
            JsonObject resume = resumeOf(store, store.requireUser(request.token));
            if (resume == null) throw new ApiError(400, "尚未申请");
            return resume;
        });

        server.route(P + "user/bindWx", request -> bind(store, request, "wxUniqueId", request.str("wxUniqueId", "")));
        server.route(P + "user/bindQq", request -> bind(store, request, "qqUniqueId", request.str("qqUniqueId", "")));
        server.route(P + "user/unBindWx", request -> {
            store.requireUser(request.token).add("wxUniqueId", null);
            return true;
        });
        server.route(P + "user/unBindQq", request -> {
            store.requireUser(request.token).add("qqUniqueId", null);
            return true;
        });

        server.route(P + "user/submitCancellationAccountApply", request -> {
            JsonObject user = store.requireUser(request.token);
            user.addProperty("cancellationApplyTime", System.currentTimeMillis());
            store.tokens.values().removeIf(id -> id.equals(user.get("id").getAsString()));
            return true;
        });

        server.route(P + "demandJobUser/myJobList", request -> {
            String userId = store.requireUser(request.token).get("id").getAsString();
            String state = request.str("signUpState", "");
            int days = new int[]{0, 0, 7, 30, 90}[Math.max(0, Math.min(4, request.num("signUpTimeType", 1)))];
            double[] here = HomeRoutes.lonLat(request.str("locationCoordinates", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : store.where("signups", s -> userId.equals(s.get("userId").getAsString()))) {
                if (!state.isEmpty() && s.get("signUpState").getAsInt() != Integer.parseInt(state)) continue;
                if (days > 0 && s.get("daysAgo").getAsInt() > days) continue;
                JsonObject job = UserRoutes.byField(store, "jobs", "id", s.get("demandJobId").getAsString());
                JsonObject row = s.deepCopy();
                row.addProperty("signUpTime", System.currentTimeMillis() - s.get("daysAgo").getAsLong() * 86_400_000L);
                for (String f : new String[]{"storeId", "coverUrl", "jobTitle", "jobAddress", "salary"}) row.add(f, job.get(f));
                double[] at = HomeRoutes.lonLat(job.get("locationCoordinates").getAsString());
                row.addProperty("distance", here == null || at == null ? 0 : Math.round(HomeRoutes.km(here, at) * 10) / 10.0);
                rows.add(row);
            }
            rows.sort(java.util.Comparator.comparingLong(r -> -r.get("signUpTime").getAsLong()));
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "reportComplaintRecord/submit", request -> {
            JsonObject user = store.requireUser(request.token);
            String comment = request.str("comment", "").trim();
            if (comment.isEmpty()) throw new ApiError(400, "请填写反馈内容");
            JsonObject report = new JsonObject();
            report.addProperty("id", "fb" + (store.table("feedback").size() + 1));
            report.addProperty("userId", user.get("id").getAsString());
            report.addProperty("comment", comment);
            report.addProperty("contactPhone", request.str("contactPhone", ""));
            JsonElement images = request.body.get("reportImageUrls");
            report.add("reportImageUrls", images != null && images.isJsonArray() ? images : new JsonArray());
            report.addProperty("createTime", System.currentTimeMillis());
            store.table("feedback").add(report);
            return true;
        });
    }

    /** false when the account is bound to another user (the app shows "已绑定其他账号"). */
    private static Object bind(Store store, RecruitServer.Request request, String field, String uniqueId) throws ApiError {
        JsonObject user = store.requireUser(request.token);
        if (uniqueId.isEmpty()) throw new ApiError(400, "缺少第三方账号");
        JsonObject owner = UserRoutes.byField(store, "users", field, uniqueId);
        if (owner != null && owner != user) return false;
        user.addProperty(field, uniqueId);
        return true;
    }

    private static JsonObject resumeOf(Store store, JsonObject user) {
        return UserRoutes.byField(store, "resumes", "userId", user.get("id").getAsString());
    }

    private static JsonObject uploadResult(String url) {
        JsonObject out = new JsonObject();
        out.addProperty("uploadResultUrl", url);
        return out;
    }

    /** Stores each file part of a multipart/form-data body; answers their URLs in order. */
    private static List<String> save(RecruitServer server, RecruitServer.Request request) {
        List<String> urls = new ArrayList<>();
        int b = request.contentType.indexOf("boundary=");
        if (b < 0) return urls;
        String boundary = "--" + request.contentType.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the bytes
        String text = new String(request.raw, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = text.substring(at + boundary.length(), next);
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (head > 0 && name > 0 && name < head) {
                String fileName = part.substring(name + 10, part.indexOf('"', name + 10));
                String dot = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String stored = UUID.randomUUID().toString().replace("-", "") + dot;
                String data = part.substring(head + 4, part.length() - 2); // drop the CRLF before the boundary
                server.store.files.put(stored, data.getBytes(StandardCharsets.ISO_8859_1));
                urls.add(server.fileUrl(stored));
            }
            at = next;
        }
        return urls;
    }

    /** Rows of a table whose field is the value (and, when state > 0, whose signUpState is the state). */
    private static int count(Store store, String table, String field, String value, int state) {
        return store.where(table, r -> value.equals(r.get(field).getAsString())
                && (state == 0 || r.get("signUpState").getAsInt() == state)).size();
    }
}
