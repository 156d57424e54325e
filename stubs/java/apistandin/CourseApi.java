/* Part of the API stand-in (see ApiStandIn): majors and subclasses, paid and free courses with their chapters,
 * live classes, must-know videos, short videos with likes and comments, and the college page. */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class CourseApi {

    static void register(ApiStandIn api) {
        Store store = api.store;

        // majors, their subclasses and the subclasses' third level
        api.on("api/course/courseTypeList", req -> ApiStandIn.ok(rows(store.table("courseType"), "id", "courseTypeName", "imgUrl")));
        api.on("api/course/courseTypeSubclassList", req -> {
            String typeId = req.get("courseTypeId");
            List<JsonObject> types = store.where("courseType", t -> typeId.isEmpty() || typeId.equals(Store.text(t, "id")));
            if (types.isEmpty()) {
                return ApiStandIn.fail("该专业不存在");
            }
            JsonArray data = new JsonArray();
            for (JsonObject type : types) {
                JsonObject row = pick(type, "id", "courseTypeName");
                JsonArray sublist = new JsonArray();
                for (JsonObject sub : store.where("courseTypeSubclass", s -> same(s, "courseTypeId", Store.text(type, "id")))) {
                    JsonObject item = pick(sub, "id", "courseTypeSubclassName", "imgUrl");
                    item.addProperty("size", minis(store, Store.text(sub, "id")).size());
                    sublist.add(item);
                }
                row.add("sublist", sublist);
                data.add(row);
            }
            return ApiStandIn.ok(data);
        });
        api.on("api/course/selectThree", req -> {
            String subId = req.get("courseTypeSubclassId");
            if (!subId.isEmpty() && store.find("courseTypeSubclass", "id", subId) == null) {
                return ApiStandIn.fail("该专业不存在");
            }
            return ApiStandIn.ok(rows(minis(store, subId), "miniSubclassName"));
        });

        // paid classes, their courses, chapters and sections; what a user bought
        api.on("api/courseclass/list", req -> ApiStandIn.ok(rows(ApiStandIn.page(store.where("courseClass",
                c -> ofSubclass(c, req.get("courseTypeSubclassName"))), req), "id", "className", "courseLecturer", "imgUrl")));
        api.on("api/courseclass/single", req -> {
            JsonObject cls = store.find("courseClass", "id", req.get("classId"));
            if (cls == null) {
                return ApiStandIn.fail("该课程不存在");
            }
            JsonObject data = pick(cls, "className", "imgUrl", "logos", "mobile", "classDiscountPrice");
            JsonArray courses = new JsonArray();
            for (JsonObject course : store.where("course", c -> same(c, "classId", Store.text(cls, "id")))) {
                JsonObject item = pick(course, "id", "courseName", "courseTypeName", "courseTypeSubclassName", "courseImg",
                        "courseDiscountPrice");
                item.addProperty("courseStatus", bought(store, req.get("userId"), course) ? 1 : 0);
                courses.add(item);
            }
            data.add("courselist", courses);
            if (!req.get("userId").isEmpty()) {
                seen(store, req.get("userId"), cls, courses);
            }
            return ApiStandIn.ok(data);
        });
        api.on("api/course/courseChapterListAll", req -> {
            String courseId = req.get("courseId");
            if (store.find("course", "id", courseId) == null) {
                return ApiStandIn.fail("该课程不存在");
            }
            JsonArray data = new JsonArray();
            for (JsonObject chapter : store.where("courseChapter", ch -> same(ch, "courseId", courseId))) {
                JsonObject item = pick(chapter, "id", "courseId", "courseChapterName", "courseLecturer", "courseTypeSubclassName",
                        "ispay", "isyoumei", "addtime");
                List<JsonObject> sections = store.where("courseSection", s -> same(s, "courseChapterId", Store.text(chapter, "id")));
                item.addProperty("courseSectionSize", sections.size());
                item.add("courseSections", rows(sections, "id", "courseChapterId", "sectionName", "videoId", "isshow", "addtime"));
                data.add(item);
            }
            Map<String, Object> answer = ApiStandIn.ok(data);
            answer.put("count", data.size());
            return answer;
        });
        api.on("api/userbuycourse/select", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            JsonArray data = new JsonArray();
            for (JsonObject buy : store.where("userBuyCourse", b -> same(b, "userId", req.get("userId")))) {
                JsonObject course = store.find("course", "id", Store.text(buy, "courseId"));
                // a whole class bought names no course: the class's name and image stand for it
                JsonObject cls = course != null ? null : store.find("courseClass", "id", Store.text(buy, "classId"));
                JsonObject item = pick(buy, "courseId", "classId", "addtime");
                item.addProperty("courseName", course != null ? Store.text(course, "courseName") : cls != null ? Store.text(cls, "className") : "");
                item.addProperty("courseImgUrl", course != null ? Store.text(course, "courseImg") : cls != null ? Store.text(cls, "imgUrl") : "");
                data.add(item);
            }
            return ApiStandIn.ok(data);
        });

        // free courses
        api.on("api/courseclass/nofreelist", req -> ApiStandIn.ok(rows(ApiStandIn.page(store.where("freeCourse",
                c -> ofSubclass(c, req.get("courseTypeSubclassName"))), req), "id", "courseName", "teachers", "imgUrl")));
        api.on("api/courseclass/nofreesingle", req -> {
            JsonObject course = store.find("freeCourse", "id", req.get("id"));
            return course == null ? ApiStandIn.fail("该课程不存在") : ApiStandIn.ok(pick(course, "videoId", "logos", "mobile"));
        });

        // live classes: status "5" asks for the coming ones (0 not started, 1 live, 2 ended awaiting the replay),
        // "3" for the replays (3, 4)
        api.on("api/course/lineShow", req -> {
            String status = req.get("status");
            List<String> statuses = status.equals("5") ? Arrays.asList("0", "1", "2")
                    : status.equals("3") ? Arrays.asList("3", "4") : Arrays.asList(status);
            return ApiStandIn.ok(rows(ApiStandIn.page(store.where("lineShow", l -> ofSubclass(l, req.get("courseTypeSubclassName"))
                    && (status.isEmpty() || statuses.contains(Store.text(l, "status")))), req),
                    "id", "liveName", "status", "imgUrl", "offlineUrl", "liveRoomId", "liveId", "liveBackId"));
        });
        api.on("api/course/acquire", req -> {
            String userId = req.get("userId");
            JsonObject live = store.find("lineShow", "id", req.get("lineShowId"));
            if (userId.isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            if (live == null) {
                return ApiStandIn.fail("该直播不存在");
            }
            if (!Store.text(live, "status").equals("0")) {
                return ApiStandIn.fail("该直播已开始，无需预约");
            }
            if (booked(store, userId, Store.text(live, "id"))) {
                return ApiStandIn.ok("1");
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("userId", userId);
            booking.addProperty("lineShowId", Store.text(live, "id"));
            store.insert("liveBooking", booking);
            return ApiStandIn.ok("0");
        });

        // the college page: banners, then the free courses, classes and lives of a subclass, at most "status" of each
        api.on("api/index/class", req -> {
            String name = req.get("typeName");
            int most = req.intOf("status", 0) > 0 ? req.intOf("status", 0) : Integer.MAX_VALUE;
            JsonObject data = new JsonObject();
            data.add("bannerlist", rows(store.table("courseBanner"), "imageurl"));
            data.add("nofreelist", rows(first(store.where("freeCourse", c -> ofSubclass(c, name)), most),
                    "id", "courseName", "teachers", "imgUrl"));
            data.add("courseClass", rows(first(store.where("courseClass", c -> ofSubclass(c, name)), most),
                    "id", "className", "courseLecturer", "imgUrl"));
            JsonArray lives = new JsonArray();
            for (JsonObject live : first(store.where("lineShow", l -> ofSubclass(l, name)), most)) {
                JsonObject item = pick(live, "liveName", "imgUrl", "status", "lecturer", "starttime",
                        "liveRoomId", "liveId", "liveBackId");
                long start = live.get("starttime").getAsLong();
                item.addProperty("date", time("yyyy-MM-dd", start));
                item.addProperty("startToEnd", time("HH:mm", start) + "-" + time("HH:mm", live.get("endtime").getAsLong()));
                item.addProperty("isMark", booked(store, req.get("userId"), Store.text(live, "id")) ? 1 : 0);
                lives.add(item);
            }
            data.add("livelist", lives);
            return ApiStandIn.ok(data);
        });

        // must-know videos of a subclass and its third level
        api.on("api/KnowledgeVideo/list", req -> {
            String mini = req.get("miniSubclassName");
            return ApiStandIn.ok(rows(ApiStandIn.page(store.where("knowledgeVideo",
                    v -> ofSubclass(v, req.get("courseTypeSubclassName")) && (mini.isEmpty() || same(v, "miniSubclassName", mini))), req),
                    "videoId", "title", "firstImage", "times", "logos", "mobile", "courseTypeSubclassName"));
        });

        // short videos: types 1 all (userId is the viewer), 2 the user's own, 3 an author's (userId is the author);
        // 12 a page, as the home grid counts
        api.on("api/video/list", req -> {
            String userId = req.get("userId");
            int types = req.intOf("types", 1);
            if (types != 1 && userId.isEmpty()) {
                return ApiStandIn.fail("您尚未登录");
            }
            List<JsonObject> videos = newest(store.where("shortVideo", v -> types == 1 || same(v, "userId", userId)));
            int size = req.intOf("size", 12);
            int from = Math.min(videos.size(), (Math.max(1, req.intOf("page", 1)) - 1) * size);
            JsonArray data = new JsonArray();
            for (JsonObject video : videos.subList(from, Math.min(videos.size(), from + size))) {
                JsonObject item = pick(video, "id", "videoId", "types", "title", "firstImage", "userId");
                JsonObject author = user(store, Store.text(video, "userId"));
                item.addProperty("nickname", Store.text(author != null ? author : video, "nickname"));
                item.addProperty("headImgUrl", author != null ? Store.text(author, "headimg") : Store.text(video, "headImgUrl"));
                item.addProperty("likeNumber", likes(store, "1", Store.text(video, "id")).size());
                item.addProperty("islikes", liked(store, "1", Store.text(video, "id"), types == 3 ? "" : userId) ? 1 : 0);
                item.addProperty("commentNumber", String.valueOf(store.where("shortVideoComment",
                        c -> same(c, "vid", Store.text(video, "id"))).size()));
                data.add(item);
            }
            return ApiStandIn.ok(data);
        });
        // a like, or taking it back, on a video (types 1) or a comment (types 2); the count is counted, not taken
        api.on("api/video/update", req -> {
            String userId = req.get("userId");
            String types = req.get("types").equals("2") ? "2" : "1";
            if (userId.isEmpty()) {
                return ApiStandIn.fail("您尚未登录");
            }
            if (store.find(types.equals("1") ? "shortVideo" : "shortVideoComment", "id", req.get("id")) == null) {
                return ApiStandIn.fail(types.equals("1") ? "该视频不存在" : "该评论不存在");
            }
            for (JsonObject like : likes(store, types, req.get("id"))) {
                if (same(like, "userId", userId)) {
                    store.remove("shortVideoLike", "id", Store.text(like, "id"));
                    return ApiStandIn.ok();
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("userId", userId);
            like.addProperty("targetId", req.get("id"));
            like.addProperty("types", types);
            store.insert("shortVideoLike", like);
            return ApiStandIn.ok();
        });
        api.on("api/video/list/comment", req -> {
            if (store.find("shortVideo", "id", req.get("vid")) == null) {
                return ApiStandIn.fail("该视频不存在");
            }
            JsonArray data = new JsonArray();
            List<JsonObject> comments = newest(store.where("shortVideoComment", c -> same(c, "vid", req.get("vid"))));
            for (JsonObject comment : ApiStandIn.page(comments, req)) {
                JsonObject item = pick(comment, "id", "vid", "nickname", "headImgUrl", "comments");
                item.addProperty("showtime", time("yyyy-MM-dd HH:mm", comment.get("addtime").getAsLong()));
                item.addProperty("likesNumber", likes(store, "2", Store.text(comment, "id")).size());
                item.addProperty("islike", liked(store, "2", Store.text(comment, "id"), req.get("userId")) ? 1 : 0);
                data.add(item);
            }
            return ApiStandIn.ok(data);
        });
        api.on("api/video/save/comment", req -> {
            String userId = req.get("userId");
            if (userId.isEmpty()) {
                return ApiStandIn.fail("您尚未登录");
            }
            if (store.find("shortVideo", "id", req.get("vid")) == null) {
                return ApiStandIn.fail("该视频不存在");
            }
            if (req.get("comments").trim().isEmpty()) {
                return ApiStandIn.fail("请输入评论内容");
            }
            JsonObject author = user(store, userId);
            JsonObject comment = new JsonObject();
            comment.addProperty("vid", req.get("vid"));
            comment.addProperty("userId", userId);
            comment.addProperty("nickname", author == null ? "用户" + userId : Store.text(author, "nickname"));
            comment.addProperty("headImgUrl", author == null ? "" : Store.text(author, "headimg"));
            comment.addProperty("comments", req.get("comments").trim());
            comment.addProperty("parentId", req.get("parentId"));
            comment.addProperty("addtime", System.currentTimeMillis());
            store.insert("shortVideoComment", comment);
            return ApiStandIn.ok();
        });
        // the cover of an uploaded video, named by its CC video id
        api.on("api/video/update/firstimage", req -> {
            JsonObject video = store.find("shortVideo", "videoId", req.get("videoid"));
            if (video == null) {
                return ApiStandIn.fail("该视频不存在");
            }
            video.addProperty("firstImage", req.get("firstImage"));
            return ApiStandIn.ok();
        });

        // the seeded videos themselves, as a download asks for them (NiceVideoPlayer.videoUrl): nothing is
        // streamed here, a short placeholder stands for each
        for (String table : new String[]{"courseSection", "freeCourse", "knowledgeVideo", "shortVideo"}) {
            for (JsonObject row : store.table(table)) {
                String videoId = Store.text(row, "videoId");
                api.on("video/" + videoId, req -> "CC video " + videoId);
            }
        }
    }

    /** Records the user's visit to the class in the browsing history (one row a class, the latest visit's time). */
    private static void seen(Store store, String userId, JsonObject cls, JsonArray courses) {
        JsonObject row = store.where("usercoursehistory", h -> same(h, "userId", userId) && same(h, "classId", Store.text(cls, "id")))
                .stream().findFirst().orElse(null);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("classId", Store.text(cls, "id"));
            store.insert("usercoursehistory", row);
        }
        JsonObject first = courses.size() == 0 ? new JsonObject() : courses.get(0).getAsJsonObject();
        row.addProperty("className", Store.text(cls, "className"));
        row.addProperty("courseId", Store.text(first, "id"));
        row.addProperty("courseName", Store.text(first, "courseName"));
        row.addProperty("imgUrl", Store.text(cls, "imgUrl"));
        row.addProperty("addtime", UserApi.now());
    }

    /** A copy of the row with only the named fields (those it has). */
    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                out.add(field, row.get(field));
            }
        }
        return out;
    }

    /** The rows, each with only the named fields. */
    private static JsonArray rows(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(pick(row, fields)));
        return out;
    }

    private static List<JsonObject> first(List<JsonObject> rows, int most) {
        return rows.subList(0, Math.min(most, rows.size()));
    }

    private static boolean same(JsonObject row, String field, String value) {
        return Store.text(row, field).equals(value);
    }

    /** Whether the row belongs to the subclass ("", "全部" and "全部专业" mean all). */
    private static boolean ofSubclass(JsonObject row, String name) {
        return name.isEmpty() || name.equals("全部") || name.equals("全部专业") || same(row, "courseTypeSubclassName", name);
    }

    private static List<JsonObject> minis(Store store, String subclassId) {
        return store.where("courseMiniSubclass", m -> same(m, "courseTypeSubclassId", subclassId));
    }

    /** Whether the user bought the course or its whole class. */
    private static boolean bought(Store store, String userId, JsonObject course) {
        return !store.where("userBuyCourse", b -> same(b, "userId", userId)
                && (same(b, "courseId", Store.text(course, "id")) || same(b, "classId", Store.text(course, "classId")))).isEmpty();
    }

    private static boolean booked(Store store, String userId, String liveId) {
        return !store.where("liveBooking", b -> same(b, "userId", userId) && same(b, "lineShowId", liveId)).isEmpty();
    }

    private static List<JsonObject> likes(Store store, String types, String targetId) {
        return store.where("shortVideoLike", l -> same(l, "types", types) && same(l, "targetId", targetId));
    }

    private static boolean liked(Store store, String types, String targetId, String userId) {
        return likes(store, types, targetId).stream().anyMatch(l -> same(l, "userId", userId));
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("addtime").getAsLong()).reversed());
        return rows;
    }

    /** The account of a user (UserApi's table "user"), or null. */
    private static JsonObject user(Store store, String userId) {
        return userId.isEmpty() ? null : store.find("user", "id", userId);
    }

    private static String time(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }
}
