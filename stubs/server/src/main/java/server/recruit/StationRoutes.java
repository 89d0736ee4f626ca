package server.recruit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.RecruitServer;

/**
 * Recruiter side: options of the job form, uploads, posting and managing own jobs (table "jobs", owned through the
 * store of table "stores"), seekers viewing and signing up (table "signups": signUpState 1 waiting, 2 admitted, 3 paid,
 * 0 cancelled), the recruiter's applicants, resumes, complaints and messages (table "jobMsgs").
 */
public final class StationRoutes {

    private static final String P = "api-demand-app/";

    private StationRoutes() {
    }

    public static void register(RecruitServer server) {
        Store store = server.store;

        server.route(P + "sys/trainCategory/listLevel2", request ->
                store.where("categories", c -> !"0".equals(c.get("parentId").getAsString())));
        server.route(P + "sys/welfareRewards/list", request -> options(store, "welfare"));
        server.route(P + "sys/courseLevel/list", request -> options(store, "courseLevel"));
        server.route(P + "demandJob/listSalaryTypes", request -> options(store, "salaryUnit"));
        server.route(P + "demandJobUser/listCancelReason", request -> options(store, "cancelReason"));
        server.route(P + "storeComplaintsType/list", request -> options(store, "storeComplaintType"));
        server.route(P + "userComplaintsType/list", request -> {
            String parentId = request.str("parentId", "0");
            return store.where("options", o -> "userComplaintType".equals(o.get("kind").getAsString())
                    && parentId.equals(o.get("parentId").getAsString()));
        });

        // ---- own jobs
        server.route(P + "demandJob/save", request -> {
            JsonObject user = store.requireUser(request.token);
            JsonObject shop = myStore(store, user);
            JsonObject job = new JsonObject();
            job.addProperty("id", "j" + (store.table("jobs").size() + 1));
            job.addProperty("storeId", shop.get("id").getAsString());
            job.addProperty("storeName", shop.get("storeName").getAsString());
            job.addProperty("releaseUserId", user.get("id").getAsString());
            job.addProperty("createTime", System.currentTimeMillis());
            job.addProperty("releaseTime", System.currentTimeMillis());
            job.addProperty("recruitState", 1);
            job.addProperty("visitNumber", 0);
            fill(store, job, request);
            store.table("jobs").add(job);
            return idOf(job);
        });

        server.route(P + "demandJob/update", request -> {
            JsonObject job = ownJob(store, request, request.str("id", ""));
            fill(store, job, request);
            return idOf(job);
        });

        server.route(P + "demandJob/listMy", request -> {
            JsonObject user = store.requireUser(request.token);
            int state = request.num("recruitState", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : myJobs(store, user)) {
                if (recruitState(job) == state) rows.add(counted(store, job));
            }
            rows.sort(Comparator.comparingLong((JsonObject j) -> j.get("refreshTime").getAsLong()).reversed());
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "demandJob/count", request -> myJobs(store, store.requireUser(request.token)).size());

        server.route(P + "demandJob/updateRefreshTime", request -> {
            JsonObject job = ownJob(store, request, request.str("id", ""));
            if (recruitState(job) != 1) throw new ApiError(400, "只有招聘中的岗位可以刷新");
            job.addProperty("refreshTime", System.currentTimeMillis());
            return true;
        });
        for (int state = 1; state <= 3; state++) {
            int to = state;
            server.route(P + "demandJob/updateRecruitState" + state, request -> {
                JsonObject job = ownJob(store, request, request.str("id", ""));
                if (recruitState(job) == to) return false;
                job.addProperty("recruitState", to);
                if (to == 1) job.addProperty("refreshTime", System.currentTimeMillis());
                return true;
            });
        }

        // ---- seekers
        server.route(P + "demandJob/detailApp", request -> {
            JsonObject job = job(store, request.str("id", ""));
            JsonObject viewer = request.token == null ? null : userOf(store, request.token);
            boolean own = viewer != null && ownerId(store, job).equals(viewer.get("id").getAsString());
            if (!own) job.addProperty("visitNumber", job.has("visitNumber") ? job.get("visitNumber").getAsInt() + 1 : 1);
            JsonObject out = counted(store, job);
            JsonObject shop = storeOf(store, job);
            if (shop != null) {
                out.addProperty("storeLogo", shop.get("storeLogo").getAsString());
                out.addProperty("storeTypeName", shop.get("storeTypeName").getAsString());
            }
            JsonArray heads = new JsonArray();
            boolean signed = false;
            for (JsonObject s : signupsOfJob(store, job)) {
                if (s.get("signUpState").getAsInt() == 0) continue;
                heads.add(str(user(store, s.get("userId").getAsString()), "headImgUrl", ""));
                if (viewer != null && viewer.get("id").getAsString().equals(s.get("userId").getAsString())) signed = true;
            }
            out.add("signUpUserHeadImgList", heads);
            out.addProperty("signUpState", signed);
            return out;
        });

        server.route(P + "demandJobUser/signUp", request -> {
            JsonObject user = store.requireUser(request.token);
            JsonObject job = job(store, request.str("demandJobId", ""));
            String uid = user.get("id").getAsString();
            if (recruitState(job) != 1) throw new ApiError(400, "该岗位已停止招聘");
            if (ownerId(store, job).equals(uid)) throw new ApiError(400, "不能报名自己发布的岗位");
            for (JsonObject s : signupsOfJob(store, job)) {
                if (uid.equals(s.get("userId").getAsString()) && s.get("signUpState").getAsInt() != 0) {
                    throw new ApiError(400, "您已报名该岗位");
                }
            }
            int require = job.has("genderRequire") && !job.get("genderRequire").isJsonNull() ? job.get("genderRequire").getAsInt() : 2;
            if (require != 2 && require != user.get("gender").getAsInt()) throw new ApiError(400, "您的性别不符合岗位要求");
            JsonObject s = new JsonObject();
            s.addProperty("id", store.newId("signups", "a"));
            s.addProperty("demandJobId", job.get("id").getAsString());
            s.addProperty("userId", uid);
            s.addProperty("signUpState", 1);
            s.addProperty("signUpTime", System.currentTimeMillis());
            s.addProperty("remake", request.str("remake", ""));
            s.addProperty("userScoreState", 0);
            log(s, "报名成功，等待商家录取");
            store.table("signups").add(s);
            message(store, ownerId(store, job), user, name(user) + "报名了您的岗位「" + job.get("jobTitle").getAsString() + "」", "请尽快处理报名");
            return true;
        });

        server.route(P + "demandJobUser/detailByDemandJobId", request -> {
            JsonObject s = mySignUpTo(store, request, request.str("demandJobId", ""));
            JsonObject job = job(store, s.get("demandJobId").getAsString());
            JsonObject shop = storeOf(store, job);
            JsonObject out = new JsonObject();
            out.add("id", s.get("id"));
            out.add("demandJobId", s.get("demandJobId"));
            out.addProperty("storeId", str(job, "storeId", ""));
            out.addProperty("storeLogo", shop == null ? "" : str(shop, "storeLogo", ""));
            out.addProperty("storeName", str(job, "storeName", ""));
            out.addProperty("jobTitle", job.get("jobTitle").getAsString());
            out.addProperty("salary", str(job, "salaryText", str(job, "salary", "")));
            out.addProperty("contactPhone", str(job, "contactPhone", ""));
            out.add("progressState", s.get("signUpState"));
            out.addProperty("storeScoreState", s.has("storeScore") ? 1 : 0);
            out.addProperty("storeScore", s.has("storeScore") ? s.get("storeScore").getAsFloat() : 0);
            out.add("logList", s.has("logList") ? s.get("logList") : new JsonArray());
            return out;
        });

        server.route(P + "demandJobUser/updateStoreScore", request -> {
            JsonObject user = store.requireUser(request.token);
            String id = request.str("demandJobUserId", "");
            List<JsonObject> found = store.where("signups", s -> id.equals(s.get("id").getAsString())
                    && user.get("id").equals(s.get("userId")));
            if (found.isEmpty()) throw new ApiError(404, "报名记录不存在");
            JsonObject s = found.get(0);
            if (s.get("signUpState").getAsInt() != 3) throw new ApiError(400, "工作完成后才能评价");
            if (s.has("storeScore")) throw new ApiError(400, "已评价");
            s.addProperty("storeScore", Double.parseDouble(request.str("score", "0")));
            return true;
        });

        server.route(P + "userComplaints/save", request -> {
            JsonObject user = store.requireUser(request.token);
            JsonObject c = request.body.deepCopy();
            c.addProperty("id", "uc" + (store.table("userComplaints").size() + 1));
            c.add("userId", user.get("id"));
            store.table("userComplaints").add(c);
            return idOf(c);
        });

        server.route(P + "sysStore/getSysStoreSimpleById", request -> {
            String id = request.str("id", "");
            List<JsonObject> found = store.where("stores", s -> id.equals(s.get("id").getAsString()));
            if (found.isEmpty()) throw new ApiError(404, "商家不存在");
            return found.get(0);
        });

        // ---- the recruiter's applicants
        server.route(P + "demandJobUser/myReleaseJobNumber", request -> {
            List<JsonObject> mine = mySignups(store, store.requireUser(request.token));
            JsonObject numbers = new JsonObject();
            for (int state = 0; state <= 3; state++) {
                int st = state;
                numbers.addProperty("signUpState" + state + "Number", mine.stream().filter(s -> s.get("signUpState").getAsInt() == st).count());
            }
            return numbers;
        });

        server.route(P + "demandJobUser/listPage", request -> {
            List<JsonObject> rows = new ArrayList<>();
            String key = request.str("searchKey", "");
            String gender = request.str("gender", "");
            int state = request.num("signUpState", -1);
            for (JsonObject s : mySignups(store, store.requireUser(request.token))) {
                JsonObject row = row(store, s);
                if (!key.isEmpty()) {
                    if (!(row.get("realName").getAsString().contains(key) || row.get("jobTitle").getAsString().contains(key)
                            || row.get("mobile").getAsString().contains(key))) continue;
                } else if (s.get("signUpState").getAsInt() != state) {
                    continue;
                }
                if (!gender.isEmpty() && !gender.equals(row.get("gender").getAsString())) continue;
                rows.add(row);
            }
            // 1 综合排序: waiting ones by their sign-up order; 2 最新报名: newest first
            Comparator<JsonObject> byTime = Comparator.comparingLong(r -> r.get("signUpTime").getAsLong());
            rows.sort(request.num("sortType", 1) == 2 ? byTime.reversed() : byTime);
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "demandJobUser/enroll", request -> {
            move(store, request, List.of(request.str("id", "")), 1, 2);
            return true;
        });
        server.route(P + "demandJobUser/batchEnroll", request -> {
            move(store, request, ids(request), 1, 2);
            return true;
        });
        server.route(P + "demandJobUser/batchCancel", request -> cancel(store, request, 1));
        server.route(P + "demandJobUser/batchCancelWaitSettlement", request -> cancel(store, request, 2));

        server.route(P + "demandJobUser/updateUserScore", request -> {
            JsonObject s = mySignup(store, request, request.str("demandJobUserId", ""));
            if (s.get("signUpState").getAsInt() != 3) throw new ApiError(400, "工作完成后才能评价");
            if (s.get("userScoreState").getAsInt() == 1) throw new ApiError(400, "已评价");
            s.addProperty("userScoreState", 1);
            s.addProperty("userScore", Double.parseDouble(request.str("score", "0")));
            return true;
        });

        server.route(P + "demandJobUser/getUserResume", request -> {
            JsonObject s = mySignup(store, request, request.str("id", ""));
            JsonObject resume = row(store, s);
            JsonObject user = user(store, s.get("userId").getAsString());
            resume.addProperty("expertRoleName", str(user, "expertRoleName", ""));
            resume.addProperty("educationBackgroundName", str(user, "educationBackgroundName", ""));
            JsonArray medals = new JsonArray();
            if (user.has("medals")) {
                for (JsonElement m : user.getAsJsonArray("medals")) {
                    JsonObject medal = new JsonObject();
                    medal.addProperty("medalName", m.getAsString());
                    medals.add(medal);
                }
            }
            resume.add("medalJsonList", medals);
            List<JsonObject> done = store.where("signups", o -> o.get("userId").equals(s.get("userId")) && o.get("signUpState").getAsInt() == 3);
            resume.addProperty("jobNumber", done.size());
            double sum = 0;
            int rated = 0;
            for (JsonObject o : done) {
                if (o.has("userScore")) {
                    sum += o.get("userScore").getAsDouble();
                    rated++;
                }
            }
            resume.addProperty("score", rated == 0 ? 0 : Math.round(sum / rated * 10) / 10.0);
            return resume;
        });

        server.route(P + "demandJobUser/listEarlierPage", request -> {
            JsonObject s = mySignup(store, request, request.str("id", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.where("signups", o -> o.get("userId").equals(s.get("userId")) && o.get("signUpState").getAsInt() == 3)) {
                JsonObject job = job(store, o.get("demandJobId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("jobTitle", job.get("jobTitle").getAsString());
                row.add("startDate", job.has("startDate") ? job.get("startDate") : o.get("signUpTime"));
                row.add("endDate", job.has("endDate") ? job.get("endDate") : o.get("signUpTime"));
                row.addProperty("storeName", str(job, "storeName", ""));
                if (o.has("userScore")) row.add("score", o.get("userScore"));
                rows.add(row);
            }
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });

        server.route(P + "storeComplaints/save", request -> {
            JsonObject s = mySignup(store, request, request.str("demandJobUserId", ""));
            if (request.str("storeComplaintsTypeId", "").isEmpty()) throw new ApiError(400, "请选择投诉类型");
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + (store.table("storeComplaints").size() + 1));
            c.addProperty("demandJobUserId", s.get("id").getAsString());
            c.addProperty("userId", s.get("userId").getAsString());
            c.addProperty("demandJobId", s.get("demandJobId").getAsString());
            c.addProperty("storeComplaintsTypeId", request.str("storeComplaintsTypeId", ""));
            c.addProperty("complaintDescription", request.str("complaintDescription", ""));
            c.addProperty("imageUrls", request.str("imageUrls", ""));
            store.table("storeComplaints").add(c);
            return idOf(c);
        });

        // the caller's profile with the counts of the jobs signed up to (1 waiting, 2 admitted, 3 done)

        server.route(P + "demandJobMsg/listPage", request -> {
            String uid = store.requireUser(request.token).get("id").getAsString();
            List<JsonObject> rows = store.where("jobMsgs", m -> uid.equals(m.get("userId").getAsString()));
            rows.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
            return Store.page(rows, request.num("pageStart", 1), request.num("pageSize", 10));
        });
    }

    // ---------------------------------------------------------------- helpers

    static List<JsonObject> options(Store store, String kind) {
        return store.where("options", o -> kind.equals(o.get("kind").getAsString()));
    }

    private static void fill(Store store, JsonObject job, RecruitServer.Request request) throws ApiError {
        String[] required = {"jobTitle", "level2CategoryId", "coverUrl", "jobDescribe", "locationCoordinates", "contactPhone"};
        for (String key : required) {
            if (request.str(key, "").isEmpty()) throw new ApiError(400, "缺少" + key);
        }
        UserRoutes.checkCode(store, request.str("contactPhone", ""), request.str("smsCode", ""));
        String[] keys = {"level1CategoryId", "level2CategoryId", "jobTitle", "coverUrl", "jobDescribe", "houseNumber",
                "locationAddress", "locationCoordinates", "jobType", "startDate", "endDate", "jobTimeType", "experienceRequire",
                "genderRequire", "settlementTypeId", "salaryType", "salary", "minSalary", "maxSalary", "salaryUnit",
                "contactType", "contactPhone", "smsState", "keyList", "welfareList"};
        for (String key : keys) {
            JsonElement v = request.body.get(key);
            if (v == null || v.isJsonNull()) job.remove(key);
            else job.add(key, v);
        }
        job.addProperty("kind", "1".equals(request.str("level1CategoryId", "")) ? "education" : "task");
        job.addProperty("jobAddress", request.str("locationAddress", "") + request.str("houseNumber", ""));
        job.addProperty("refreshTime", System.currentTimeMillis());
        String unit = optionName(store, "salaryUnit", request.str("salaryUnit", ""), "元/次");
        boolean range = request.num("salaryType", 1) == 2;
        String amount = range ? request.str("minSalary", "") + "-" + request.str("maxSalary", "") : request.str("salary", "");
        job.addProperty("salaryText", amount + unit);
        if (range) job.addProperty("salary", request.str("minSalary", "0"));
        job.addProperty("settlementTypeName", optionName(store, "settlement", request.str("settlementTypeId", ""), ""));
        job.addProperty("experienceRequireName", optionName(store, "courseLevel", request.str("experienceRequire", ""), ""));
        String level2 = request.str("level2CategoryId", "");
        for (JsonObject c : store.where("categories", c -> level2.equals(c.get("id").getAsString()))) {
            job.addProperty("level2CategoryName", c.get("categoryName").getAsString());
        }
    }

    private static String optionName(Store store, String kind, String id, String def) {
        for (JsonObject o : options(store, kind)) {
            if (o.has("id") && id.equals(o.get("id").getAsString())) return o.get("name").getAsString();
        }
        return def;
    }

    static int recruitState(JsonObject job) {
        return job.has("recruitState") ? job.get("recruitState").getAsInt() : 1;
    }

    /** A job with its sign-up counters and its listing time (seeded jobs count from their store's start). */
    private static JsonObject counted(Store store, JsonObject job) {
        JsonObject out = job.deepCopy();
        int[] n = new int[4];
        for (JsonObject s : signupsOfJob(store, job)) n[s.get("signUpState").getAsInt()]++;
        out.addProperty("recruitState", recruitState(job));
        out.addProperty("giveUpNumber", n[0]);
        out.addProperty("waitEnrollNumber", n[1]);
        out.addProperty("waitSettlementNumber", n[2]);
        out.addProperty("completeNumber", n[3]);
        out.addProperty("totalSignUpNumber", n[1] + n[2] + n[3]);
        out.addProperty("todayExposureNumber", job.has("visitNumber") ? job.get("visitNumber").getAsInt() : 0);
        out.addProperty("totalExposureNumber", job.has("visitNumber") ? job.get("visitNumber").getAsInt() : 0);
        if (!out.has("visitNumber")) out.addProperty("visitNumber", 0);
        if (!out.has("refreshTime")) out.addProperty("refreshTime", 0L);
        if (!out.has("createTime")) out.add("createTime", out.get("refreshTime"));
        return out;
    }

    static JsonObject job(Store store, String id) throws ApiError {
        List<JsonObject> found = store.where("jobs", j -> id.equals(j.get("id").getAsString()));
        if (found.isEmpty()) throw new ApiError(404, "岗位不存在");
        return found.get(0);
    }

    private static JsonObject storeOf(Store store, JsonObject job) {
        String sid = str(job, "storeId", "");
        List<JsonObject> found = store.where("stores", s -> sid.equals(s.get("id").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    static String ownerId(Store store, JsonObject job) {
        JsonObject shop = storeOf(store, job);
        return shop == null ? str(job, "releaseUserId", "") : shop.get("uId").getAsString();
    }

    /** The caller's store; a recruiter (storeState 1) without one gets it on first use. */
    private static JsonObject myStore(Store store, JsonObject user) throws ApiError {
        String uid = user.get("id").getAsString();
        List<JsonObject> found = store.where("stores", s -> uid.equals(s.get("uId").getAsString()));
        if (!found.isEmpty()) return found.get(0);
        if (!user.has("storeState") || user.get("storeState").getAsInt() != 1) throw new ApiError(400, "请先完成商家认证");
        JsonObject shop = new JsonObject();
        shop.addProperty("id", "s" + (store.table("stores").size() + 1));
        shop.addProperty("uId", uid);
        shop.addProperty("storeName", name(user));
        shop.addProperty("storeLogo", str(user, "headImgUrl", ""));
        shop.addProperty("storeTypeName", "个人商家");
        shop.addProperty("operatingState", "正常营业");
        shop.addProperty("createTime", System.currentTimeMillis());
        shop.addProperty("address", "");
        shop.addProperty("rangeDes", "");
        store.table("stores").add(shop);
        return shop;
    }

    static List<JsonObject> myJobs(Store store, JsonObject user) {
        String uid = user.get("id").getAsString();
        return store.where("jobs", j -> uid.equals(ownerId(store, j)));
    }

    private static JsonObject ownJob(Store store, RecruitServer.Request request, String id) throws ApiError {
        JsonObject user = store.requireUser(request.token);
        JsonObject job = job(store, id);
        if (!ownerId(store, job).equals(user.get("id").getAsString())) throw new ApiError(403, "不是您发布的岗位");
        return job;
    }

    private static List<JsonObject> signupsOfJob(Store store, JsonObject job) {
        String id = job.get("id").getAsString();
        return store.where("signups", s -> id.equals(s.get("demandJobId").getAsString()));
    }

    static List<JsonObject> mySignups(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject job : myJobs(store, user)) out.addAll(signupsOfJob(store, job));
        return out;
    }

    /** A sign-up to one of the caller's jobs. */
    static JsonObject mySignup(Store store, RecruitServer.Request request, String id) throws ApiError {
        for (JsonObject s : mySignups(store, store.requireUser(request.token))) {
            if (id.equals(s.get("id").getAsString())) return s;
        }
        throw new ApiError(404, "报名记录不存在");
    }

    /** A sign-up as the recruiter's lists read it (JobUserModel). */
    static JsonObject row(Store store, JsonObject s) throws ApiError {
        JsonObject user = user(store, s.get("userId").getAsString());
        JsonObject job = job(store, s.get("demandJobId").getAsString());
        JsonObject row = new JsonObject();
        row.add("id", s.get("id"));
        row.add("userId", s.get("userId"));
        row.add("demandJobId", s.get("demandJobId"));
        row.addProperty("mobile", str(user, "mobile", ""));
        row.addProperty("headImgUrl", str(user, "headImgUrl", ""));
        row.addProperty("jobTitle", job.get("jobTitle").getAsString());
        row.add("signUpTime", s.get("signUpTime"));
        row.addProperty("realName", name(user));
        row.addProperty("gender", user.get("gender").getAsInt());
        row.add("userScoreState", s.get("userScoreState"));
        row.add("signUpState", s.get("signUpState"));
        row.addProperty("salary", s.has("salary") ? s.get("salary").getAsString() : str(job, "salary", ""));
        return row;
    }

    private static List<String> ids(RecruitServer.Request request) throws ApiError {
        List<String> ids = new ArrayList<>();
        JsonElement e = request.body.get("ids");
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(i -> ids.add(i.getAsString()));
        if (ids.isEmpty()) throw new ApiError(400, "请选择报名人员");
        return ids;
    }

    /** Moves the caller's sign-ups from one state to the next; all or none. */
    static List<JsonObject> move(Store store, RecruitServer.Request request, List<String> ids, int from, int to) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject s = mySignup(store, request, id);
            if (s.get("signUpState").getAsInt() != from) throw new ApiError(400, "报名状态已变化，请刷新");
            rows.add(s);
        }
        for (JsonObject s : rows) {
            s.addProperty("signUpState", to);
            log(s, to == 2 ? "商家已录取" : to == 3 ? "工资已结算" : "报名已取消");
        }
        return rows;
    }

    private static boolean cancel(Store store, RecruitServer.Request request, int from) throws ApiError {
        if (request.num("cancelReason", 0) == 0) throw new ApiError(400, "请选择原因");
        for (JsonObject s : move(store, request, ids(request), from, 0)) {
            s.addProperty("cancelReason", request.num("cancelReason", 0));
            s.addProperty("cancelRemake", request.str("cancelRemake", ""));
        }
        return true;
    }

    /** The caller's own (latest) sign-up to a job. */
    private static JsonObject mySignUpTo(Store store, RecruitServer.Request request, String jobId) throws ApiError {
        JsonObject user = store.requireUser(request.token);
        List<JsonObject> found = store.where("signups", s -> jobId.equals(s.get("demandJobId").getAsString())
                && user.get("id").equals(s.get("userId")));
        if (found.isEmpty()) throw new ApiError(404, "您未报名该岗位");
        return found.get(found.size() - 1);
    }

    /** Adds a line to a sign-up's progress log. */
    static void log(JsonObject s, String info) {
        if (!s.has("logList")) s.add("logList", new JsonArray());
        JsonObject line = new JsonObject();
        line.addProperty("msgInfo", info);
        line.addProperty("createTime", System.currentTimeMillis());
        s.getAsJsonArray("logList").add(line);
    }

    static JsonObject user(Store store, String id) throws ApiError {
        List<JsonObject> found = store.where("users", u -> id.equals(u.get("id").getAsString()));
        if (found.isEmpty()) throw new ApiError(404, "用户不存在");
        return found.get(0);
    }

    private static JsonObject userOf(Store store, String token) {
        try {
            return store.requireUser(token);
        } catch (ApiError e) {
            return null;
        }
    }

    static String name(JsonObject user) {
        String real = str(user, "realName", "");
        return real.isEmpty() ? str(user, "nickname", "") : real;
    }

    static void message(Store store, String toUserId, JsonObject from, String info, String secondary) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", toUserId);
        m.addProperty("headImgUrl", str(from, "headImgUrl", ""));
        m.addProperty("msgInfo", info);
        m.addProperty("secondaryMsg", secondary);
        m.addProperty("createTime", System.currentTimeMillis());
        store.table("jobMsgs").add(m);
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static JsonObject idOf(JsonObject o) {
        JsonObject id = new JsonObject();
        id.add("id", o.get("id"));
        return id;
    }
}
