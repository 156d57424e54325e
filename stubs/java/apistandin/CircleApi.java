/* Part of the API stand-in (see ApiStandIn): the doctors' circle (posts, questions to doctors, replies, likes),
 * doctors and their certification, news and topics, jobs, activities and image uploads. */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class CircleApi {

    /** Circle posts that are questions to doctors; the others are shared experiences. */
    private static final String ASK = "求医问药";

    /** The fields of a doctor's certification (api/doctors/saveupdate). */
    private static final String[] DOCTOR = {"name", "sexs", "address", "edu", "school", "hospital", "offices", "professional",
            "signs", "skilled", "headImg", "elseImg", "practiceImg", "professionalImg", "reverseIdcardImg", "frontIdcardImg", "idcard"};

    /** The fields of a job (model JobModel). */
    private static final String[] JOB = {"category", "position", "name", "company", "salaryRange", "skill", "welfare", "welfares",
            "positionInfo", "address", "experience", "experienceDescribe", "addtime"};

    static void register(ApiStandIn api) {
        Store store = api.store;

        // posts and questions: lists, one, publish / like / close, delete
        api.on("api/doctors/listpatient", req -> {
            String types = req.get("types");
            String userId = req.get("userId");
            String doctorId = req.get("doctorId");
            // types 1: the whole circle (userId is the viewer); 2: the user's own posts; none: the questions of
            // a user or to a doctor (AnswerModel)
            List<JsonObject> rows = newest(store.where("patient", p -> (types.equals("1") || types.isEmpty() && userId.isEmpty() || owns(p, userId))
                    && (!types.isEmpty() || Store.text(p, "category").equals(ASK))
                    && (doctorId.isEmpty() || Store.text(p, "doctorId").equals(doctorId) || doctors(store, p).contains(doctorId))
                    && (req.get("category").isEmpty() || Store.text(p, "category").equals(req.get("category")))
                    && (req.get("issolve").isEmpty() || Store.text(p, "issolve").equals(req.get("issolve")))));
            JsonArray data = new JsonArray();
            ApiStandIn.page(rows, req).forEach(p -> data.add(types.isEmpty()
                    ? UserApi.pick(p, "id", "title", "describes", "times", "sexs", "ages", "issolve") : post(store, p, userId)));
            return ApiStandIn.ok(data);
        });
        api.on("api/doctors/singlepatient", req -> {
            JsonObject post = store.find("patient", "id", req.get("id"));
            if (post == null) {
                return ApiStandIn.fail("该内容不存在或已删除");
            }
            post.addProperty("browseCount", post.get("browseCount").getAsInt() + 1);
            return ApiStandIn.ok(UserApi.pick(post, "title", "describes", "imglist", "addtime"));
        });
        api.on("api/doctors/patient/saveUpdate", req -> {
            JsonObject body = req.body();
            if (body.has("id")) {
                JsonObject post = store.find("patient", "id", req.get("id"));
                if (post == null) {
                    return ApiStandIn.fail("该内容不存在或已删除");
                }
                if (body.has("issolve")) {
                    post.addProperty("issolve", req.intOf("issolve", 0));
                    return ApiStandIn.ok();
                }
                if (user(store, req.get("userId")) == null) {
                    return ApiStandIn.fail("您尚未登录");
                }
                toggleLike(post, req.get("userId"));
                return ApiStandIn.ok();
            }
            if (user(store, req.get("userId")) == null) {
                return ApiStandIn.fail("请先登录");
            }
            if (req.get("describes").trim().isEmpty()) {
                return ApiStandIn.fail("您尚未填写信息");
            }
            if (!req.get("doctorId").isEmpty() && store.find("doctor", "id", req.get("doctorId")) == null) {
                return ApiStandIn.fail("该医生不存在");
            }
            JsonObject post = UserApi.pick(body, "userId", "doctorId", "category", "title", "describes", "ages", "sexs", "times", "offices", "imglist");
            if (req.get("category").isEmpty()) {
                post.addProperty("category", "经验分享");
            }
            if (!post.has("imglist")) {
                post.add("imglist", new JsonArray());
            }
            post.addProperty("issolve", 0);
            post.addProperty("browseCount", 0);
            post.add("likeUsers", new JsonArray());
            post.addProperty("addtime", UserApi.now());
            store.insert("patient", post);
            return ApiStandIn.ok();
        });
        api.on("api/doctors/deletepatient", req -> {
            JsonObject post = store.find("patient", "id", req.get("id"));
            JsonObject video = post == null ? store.find("shortVideo", "id", req.get("id")) : null;
            if (video != null && owns(video, req.get("userId"))) {
                // 我的发布 deletes the user's own short videos through this request too
                store.remove("shortVideo", "id", req.get("id"));
                return ApiStandIn.ok();
            }
            if (post == null) {
                return ApiStandIn.fail("该内容不存在或已删除");
            }
            if (!owns(post, req.get("userId"))) {
                return ApiStandIn.fail("只能删除自己发布的内容");
            }
            store.remove("patient", "id", req.get("id"));
            store.remove("patientReply", "patientId", req.get("id"));
            return ApiStandIn.ok();
        });

        // replies: circle replies (VReplyAddBean) and consultation replies (ReplyContentBean, with "types")
        api.on("api/doctors/save/reply", req -> {
            JsonObject post = store.find("patient", "id", req.get("patientId"));
            if (post == null) {
                return ApiStandIn.fail("该内容不存在或已删除");
            }
            if (req.get("replyContent").trim().isEmpty()) {
                return ApiStandIn.fail("请输入回复内容");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("patientId", req.get("patientId"));
            reply.addProperty("replyContent", req.get("replyContent"));
            if (req.body().has("types")) {
                if (post.get("issolve").getAsInt() == 1) {
                    return ApiStandIn.fail("当前问诊已结束");
                }
                int types = req.intOf("types", 0);
                JsonObject doctor = store.find("doctor", "id", req.get("doctorId"));
                if (doctor == null) {
                    return ApiStandIn.fail(types == 0 ? "请先完成医师认证" : "请选择要追问的医生");
                }
                reply.addProperty("doctorId", req.get("doctorId"));
                reply.addProperty("types", types);
                reply.addProperty("userId", types == 0 ? Store.text(doctor, "userId") : Store.text(post, "userId"));
            } else {
                if (user(store, req.get("userId")) == null) {
                    return ApiStandIn.fail("您尚未登录");
                }
                reply.addProperty("userId", req.get("userId"));
                reply.addProperty("replyId", req.intOf("type", 1) == 2 ? req.get("id") : "");
            }
            reply.add("likeUsers", new JsonArray());
            reply.addProperty("addtime", UserApi.now());
            store.insert("patientReply", reply);
            return ApiStandIn.ok();
        });
        api.on("api/doctors/reply/list", req -> {
            if (store.find("patient", "id", req.get("patientId")) == null) {
                return ApiStandIn.fail("该内容不存在或已删除");
            }
            JsonArray data = new JsonArray();
            for (JsonObject reply : ApiStandIn.page(newest(store.where("patientReply",
                    r -> Store.text(r, "patientId").equals(req.get("patientId")))), req)) {
                JsonObject item = UserApi.pick(reply, "id", "replyContent");
                JsonObject doctor = "0".equals(Store.text(reply, "types")) ? store.find("doctor", "id", Store.text(reply, "doctorId")) : null;
                JsonObject author = user(store, Store.text(reply, "userId"));
                item.addProperty("replyName", doctor != null ? Store.text(doctor, "name") : author != null ? Store.text(author, "nickname") : "匿名用户");
                item.addProperty("replyHeadImg", doctor != null ? Store.text(doctor, "headImg") : author != null ? Store.text(author, "headimg") : "");
                item.addProperty("showtime", Store.text(reply, "addtime"));
                item.addProperty("likes", reply.getAsJsonArray("likeUsers").size());
                item.addProperty("islikes", liked(reply, req.get("userId")) ? 1 : 0);
                data.add(item);
            }
            return ApiStandIn.ok(data);
        });
        api.on("api/doctors/reply/update", req -> {
            JsonObject reply = store.find("patientReply", "id", req.get("id"));
            if (reply == null) {
                return ApiStandIn.fail("该回复不存在");
            }
            if (user(store, req.get("userId")) == null) {
                return ApiStandIn.fail("您尚未登录");
            }
            toggleLike(reply, req.get("userId"));
            return ApiStandIn.ok();
        });
        api.on("api/doctors/reply/single", req -> {
            JsonObject post = store.find("patient", "id", req.get("patientId"));
            if (post == null) {
                return ApiStandIn.fail("该问诊不存在");
            }
            String userId = req.get("userId");
            JsonObject data = UserApi.pick(post, "id", "issolve", "title", "describes", "sexs", "ages", "times", "imglist");
            JsonObject doctorOfUser = userId.isEmpty() ? null : store.find("doctor", "userId", userId);
            data.addProperty("roles", userId.isEmpty() ? 1 : owns(post, userId) ? 2
                    : doctorOfUser != null && "1".equals(Store.text(doctorOfUser, "status")) ? 3 : 1);
            data.addProperty("patientTime", Store.text(post, "addtime"));
            Set<String> doctorIds = new LinkedHashSet<>();
            if (!Store.text(post, "doctorId").isEmpty()) {
                doctorIds.add(Store.text(post, "doctorId"));
            }
            doctorIds.addAll(doctors(store, post));
            JsonArray list = new JsonArray();
            for (String doctorId : doctorIds) {
                JsonObject doctor = store.find("doctor", "id", doctorId);
                if (doctor == null) {
                    continue;
                }
                JsonObject item = UserApi.pick(doctor, "name", "offices", "hospital");
                item.addProperty("doctorId", doctorId);
                JsonArray talk = new JsonArray();
                for (JsonObject reply : store.where("patientReply", r -> Store.text(r, "patientId").equals(Store.text(post, "id"))
                        && Store.text(r, "doctorId").equals(doctorId))) {
                    JsonObject line = UserApi.pick(reply, "types", "replyContent");
                    line.addProperty("showtime", Store.text(reply, "addtime"));
                    talk.add(line);
                }
                item.add("list", talk);
                list.add(item);
            }
            data.add("list", list);
            return ApiStandIn.ok(data);
        });

        // doctors: offices, tags, lists, one doctor, certification, ratings, the ask-a-doctor home, search
        api.on("api/doctors/office/list", req -> ApiStandIn.ok(UserApi.rows(store.table("doctorOffice"), "name", "imgUrl")));
        api.on("api/doctors/info/list", req -> ApiStandIn.ok(UserApi.rows(store.table("doctorTag"), "types", "name")));
        api.on("api/doctors/list", req -> ApiStandIn.ok(UserApi.rows(ApiStandIn.page(store.where("doctor", d -> approved(d)
                        && office(req.get("offices"), d)
                        && Store.text(d, "address").contains(req.get("address"))
                        && (req.get("professional").isEmpty() || Store.text(d, "professional").equals(req.get("professional")))
                        && Store.text(d, "name").contains(req.get("name"))), req),
                "id", "headImg", "name", "professional", "hospital", "offices", "grade", "signs")));
        api.on("api/doctors/single", req -> {
            JsonObject doctor = store.find("doctor", "id", req.get("id"));
            if (doctor == null || !approved(doctor)) {
                return ApiStandIn.fail("该医生不存在");
            }
            JsonObject data = UserApi.pick(doctor, "id", "name", "offices", "professional", "hospital", "grade", "headImg", "skilled");
            JsonArray list = new JsonArray();
            for (JsonObject post : ApiStandIn.page(newest(store.where("patient", p -> Store.text(p, "doctorId").equals(req.get("id"))
                    || doctors(store, p).contains(req.get("id")))), req)) {
                JsonObject item = UserApi.pick(post, "title", "describes", "browseCount");
                item.addProperty("publisher", nickname(store, Store.text(post, "userId")));
                list.add(item);
            }
            data.add("list", list);
            return ApiStandIn.ok(data);
        });
        api.on("api/doctors/saveupdate", req -> {
            if (user(store, req.get("userId")) == null) {
                return ApiStandIn.fail("请先登录");
            }
            if (req.get("name").isEmpty() || req.get("hospital").isEmpty() || req.get("offices").isEmpty()) {
                return ApiStandIn.fail("请将信息填写完整");
            }
            JsonObject doctor = store.find("doctor", "userId", req.get("userId"));
            if (doctor == null) {
                doctor = new JsonObject();
                doctor.addProperty("userId", req.get("userId"));
                doctor.addProperty("grade", "5.0");
                store.insert("doctor", doctor);
            }
            for (String field : DOCTOR) {
                doctor.addProperty(field, req.get(field));
            }
            doctor.addProperty("status", "0");
            return ApiStandIn.ok();
        });
        api.on("api/usercomment/insertdoctor", req -> {
            if (user(store, req.get("userId")) == null) {
                return ApiStandIn.fail("请先登录");
            }
            if (store.find("doctor", "id", req.get("doctorId")) == null) {
                return ApiStandIn.fail("该医生不存在");
            }
            JsonObject comment = UserApi.pick(req.body(), "doctorId", "userId", "textlist", "commentType");
            comment.addProperty("addtime", UserApi.now());
            store.insert("doctorComment", comment);
            return ApiStandIn.ok();
        });
        api.on("api/doctorvisits/select", req -> {
            JsonObject data = new JsonObject();
            JsonArray patients = new JsonArray();
            for (JsonObject post : newest(store.where("patient", p -> Store.text(p, "category").equals(ASK)
                    && (req.get("issolve").isEmpty() || Store.text(p, "issolve").equals(req.get("issolve")))
                    && office(req.get("offices"), p)))) {
                JsonObject item = UserApi.pick(post, "id", "title", "addtime", "sexs", "times", "describes");
                item.addProperty("patientId", Store.text(post, "id"));
                item.add("list", answeredBy(store, post));
                patients.add(item);
            }
            data.add("patient", patients);
            data.add("doctor", UserApi.rows(store.where("doctor", d -> approved(d) && office(req.get("offices"), d)),
                    "name", "hospital", "professional", "headImg"));
            List<JsonObject> news = newest(store.where("news", n -> true));
            data.add("news", UserApi.rows(news.subList(0, Math.min(3, news.size())), "title", "imgUrl"));
            return ApiStandIn.ok(data);
        });
        api.on("api/doctorvisits/selectpatientlist", req -> {
            String key = req.get("title");
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject post : ApiStandIn.page(newest(store.where("patient",
                    p -> Store.text(p, "category").equals(ASK) && Store.text(p, "title").contains(key))), req)) {
                JsonObject item = UserApi.pick(post, "title", "addtime");
                item.addProperty("patientId", Store.text(post, "id"));
                item.add("list", answeredBy(store, post));
                list.add(item);
            }
            data.add("list", list);
            data.add("listdoctor", UserApi.rows(ApiStandIn.page(store.where("doctor", d -> approved(d)
                            && (Store.text(d, "name").contains(key) || Store.text(d, "offices").contains(key)
                            || Store.text(d, "signs").contains(key) || Store.text(d, "skilled").contains(key))), req),
                    "id", "name", "headImg", "hospital", "offices", "professional", "grade", "signs"));
            return ApiStandIn.ok(data);
        });
        api.on("api/search/circle", req -> {
            String key = req.get("searchName");
            String types = req.get("types");
            JsonObject data = new JsonObject();
            data.add("newsList", UserApi.rows(types.isEmpty() || types.equals("1") ? ApiStandIn.page(newest(store.where("news",
                    n -> Store.text(n, "title").contains(key))), req) : new ArrayList<>(), "id", "imgUrl", "title", "typename"));
            data.add("jobList", UserApi.rows(types.isEmpty() || types.equals("2") ? ApiStandIn.page(newest(store.where("jobfair",
                    j -> (Store.text(j, "position") + Store.text(j, "company") + Store.text(j, "positionInfo")).contains(key))), req)
                    : new ArrayList<>(), JOB));
            JsonArray posts = new JsonArray();
            if (types.isEmpty()) {
                ApiStandIn.page(newest(store.where("patient", p -> (Store.text(p, "title") + Store.text(p, "describes")).contains(key))), req)
                        .forEach(p -> posts.add(post(store, p, "")));
            }
            data.add("paList", posts);
            return ApiStandIn.ok(data);
        });

        // news, topics, activities
        api.on("api/news/newLists", req -> ApiStandIn.ok(UserApi.rows(ApiStandIn.page(newest(store.where("news",
                n -> UserApi.allOr(req.get("typename"), Store.text(n, "typename"))
                        && (req.get("contentType").isEmpty() || Store.text(n, "contentType").equals(req.get("contentType"))))), req),
                "id", "title")));
        api.on("api/news/single", req -> {
            JsonObject news = store.find("news", "id", req.get("id"));
            if (news == null) {
                return ApiStandIn.fail("该资讯不存在或已下架");
            }
            news.addProperty("browseCount", news.get("browseCount").getAsInt() + 1);
            JsonObject data = UserApi.pick(news, "id", "title", "imgUrl", "content", "typename", "addtime", "browseCount");
            boolean favourite = !req.get("userId").isEmpty() && !store.where("userfavorite", f -> Store.text(f, "userId").equals(req.get("userId"))
                    && Store.text(f, "productId").equals(req.get("id")) && Store.text(f, "productType").equals("2")).isEmpty();
            data.addProperty("isFavorite", favourite ? 1 : 0);
            return ApiStandIn.ok(data);
        });
        api.on("api/news/topic", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject topic : ApiStandIn.page(store.table("topic"), req)) {
                JsonObject item = UserApi.pick(topic, "title", "imgUrl", "content");
                JsonArray list = new JsonArray();
                for (JsonElement id : topic.getAsJsonArray("patientIds")) {
                    JsonObject post = store.find("patient", "id", id.getAsString());
                    if (post != null) {
                        JsonObject row = UserApi.pick(post, "id");
                        row.addProperty("title", title(post));
                        row.addProperty("replyCount", replies(store, post));
                        list.add(row);
                    }
                }
                item.add("list", list);
                data.add(item);
            }
            return ApiStandIn.ok(data);
        });
        api.on("api/activity/list", req -> ApiStandIn.ok(UserApi.rows(ApiStandIn.page(newest(store.where("activity", a -> true)), req),
                "id", "title", "imgUrl", "addtime")));

        // jobs
        api.on("api/jobfair/select", req -> ApiStandIn.ok(UserApi.rows(ApiStandIn.page(newest(store.where("jobfair",
                j -> (req.get("userId").isEmpty() || Store.text(j, "userId").equals(req.get("userId")))
                        && UserApi.allOr(req.get("category"), Store.text(j, "category"))
                        && Store.text(j, "position").contains(req.get("position")))), req), JOB)));
        api.on("api/jobfair/insert", req -> {
            if (user(store, req.get("userId")) == null) {
                return ApiStandIn.fail("请先登录");
            }
            if (req.get("position").isEmpty() || req.get("company").isEmpty()) {
                return ApiStandIn.fail("请将信息填写完整");
            }
            JsonObject job = UserApi.pick(req.body(), JOB);
            job.addProperty("userId", req.get("userId"));
            if (req.get("category").isEmpty()) {
                job.addProperty("category", "招聘");
            }
            if (!job.has("welfares")) {
                JsonArray welfares = new JsonArray();
                for (String welfare : req.get("welfare").split("[,，、\\s]+")) {
                    if (!welfare.isEmpty()) {
                        welfares.add(welfare);
                    }
                }
                job.add("welfares", welfares);
            }
            job.addProperty("addtime", System.currentTimeMillis());
            store.insert("jobfair", job);
            return ApiStandIn.ok();
        });
        api.on("api/jobfair/insertapply", req -> {
            for (String field : new String[]{"name", "mobile", "position", "experienceDescribe"}) {
                if (req.get(field).trim().isEmpty()) {
                    return ApiStandIn.fail("请将信息填写完整");
                }
            }
            if (!req.get("mobile").matches("1\\d{10}")) {
                return ApiStandIn.fail("请输入正确的手机号");
            }
            JsonObject apply = UserApi.pick(req.body(), "userId", "mobile", "name", "position", "experienceDescribe");
            apply.addProperty("addtime", UserApi.now());
            store.insert("jobfairApply", apply);
            return ApiStandIn.ok();
        });

        // image uploads (multipart parts "file"): kept by the stand-in, answered with their URLs
        api.on("api/upload/single", req -> req.files.isEmpty() ? ApiStandIn.fail("请选择要上传的图片")
                : ApiStandIn.ok(api.url() + store.saveFile(req.files.get(0).fileName, req.files.get(0).data)));
        api.on("api/upload/multi", req -> {
            if (req.files.isEmpty()) {
                return ApiStandIn.fail("请选择要上传的图片");
            }
            JsonArray urls = new JsonArray();
            req.files.forEach(part -> urls.add(api.url() + store.saveFile(part.fileName, part.data)));
            return ApiStandIn.ok(urls);
        });
    }

    /** A post as the circle lists show it (AskExModel). */
    private static JsonObject post(Store store, JsonObject post, String viewer) {
        JsonObject item = UserApi.pick(post, "id", "describes", "category", "imglist");
        item.addProperty("title", title(post));
        item.addProperty("showtime", Store.text(post, "addtime"));
        item.addProperty("likes", post.getAsJsonArray("likeUsers").size());
        item.addProperty("islikes", liked(post, viewer) ? 1 : 0);
        item.addProperty("replyCount", replies(store, post));
        JsonObject author = user(store, Store.text(post, "userId"));
        item.addProperty("publisher", author == null ? "匿名用户" : Store.text(author, "nickname"));
        item.addProperty("publisherHeadImgUrl", author == null ? "" : Store.text(author, "headimg"));
        return item;
    }

    /** The post's title; a shared experience has none, so the start of its text stands for it. */
    private static String title(JsonObject post) {
        String title = Store.text(post, "title");
        String text = Store.text(post, "describes");
        return !title.isEmpty() ? title : text.length() > 20 ? text.substring(0, 20) + "…" : text;
    }

    private static JsonObject user(Store store, String userId) {
        return userId.isEmpty() ? null : store.find("user", "id", userId);
    }

    private static String nickname(Store store, String userId) {
        JsonObject user = user(store, userId);
        return user == null ? "匿名用户" : Store.text(user, "nickname");
    }

    private static boolean owns(JsonObject row, String userId) {
        return !userId.isEmpty() && Store.text(row, "userId").equals(userId);
    }

    private static boolean approved(JsonObject doctor) {
        return "1".equals(Store.text(doctor, "status"));
    }

    /** True where the office filter means all ("", "全部", "全部科室") or names the row's office. */
    private static boolean office(String filter, JsonObject row) {
        return filter.equals("全部科室") || UserApi.allOr(filter, Store.text(row, "offices"));
    }

    private static int replies(Store store, JsonObject post) {
        return store.where("patientReply", r -> Store.text(r, "patientId").equals(Store.text(post, "id"))).size();
    }

    /** The ids of the doctors who answered the question, in order of their first answer. */
    private static List<String> doctors(Store store, JsonObject post) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject reply : store.where("patientReply", r -> Store.text(r, "patientId").equals(Store.text(post, "id"))
                && "0".equals(Store.text(r, "types")))) {
            ids.add(Store.text(reply, "doctorId"));
        }
        return new ArrayList<>(ids);
    }

    private static JsonArray answeredBy(Store store, JsonObject post) {
        JsonArray out = new JsonArray();
        for (String id : doctors(store, post)) {
            JsonObject doctor = store.find("doctor", "id", id);
            if (doctor != null) {
                JsonObject item = UserApi.pick(doctor, "name");
                item.addProperty("doctorId", id);
                out.add(item);
            }
        }
        return out;
    }

    private static boolean liked(JsonObject row, String userId) {
        return !userId.isEmpty() && row.getAsJsonArray("likeUsers").contains(new JsonPrimitive(userId));
    }

    private static void toggleLike(JsonObject row, String userId) {
        JsonArray likes = row.getAsJsonArray("likeUsers");
        if (!likes.remove(new JsonPrimitive(userId))) {
            likes.add(userId);
        }
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        return UserApi.newest(rows);
    }
}
