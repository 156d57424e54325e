package apistandin;

import com.google.gson.JsonObject;

/**
 * Test support: rows a test needs of its own, written straight into the stand-in's store: a user, a
 * course or class that user has bought (no screen can do it here, since nothing is paid), free
 * courses of a subclass and short videos.
 */
public final class Rows {

    private Rows() {
    }

    /** A new account (as the register screen leaves it), with its id returned. */
    public static String newUser(String nickname) {
        Store store = StandIn.start().store;
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId());
        user.addProperty("mobile", "139" + user.get("id").getAsString());
        user.addProperty("password", "123456");
        user.addProperty("nickname", nickname);
        user.addProperty("headimg", "");
        user.addProperty("companyId", "youmei");
        return Store.text(store.insert("user", user), "id");
    }

    /** The user has bought the course ("" for a whole class) or the whole class (classId). */
    public static void buy(String userId, String courseId, String classId) {
        JsonObject buy = new JsonObject();
        buy.addProperty("userId", userId);
        buy.addProperty("courseId", courseId);
        buy.addProperty("classId", classId);
        buy.addProperty("addtime", System.currentTimeMillis());
        StandIn.start().store.insert("userBuyCourse", buy);
    }

    /** A free course of the subclass, named name. */
    public static void freeCourse(String name, String subclass) {
        JsonObject course = new JsonObject();
        course.addProperty("courseName", name);
        course.addProperty("teachers", "测试讲师");
        course.addProperty("imgUrl", "");
        course.addProperty("videoId", "F" + name.hashCode());
        course.addProperty("logos", "示例学堂");
        course.addProperty("mobile", "400-800-1234");
        course.addProperty("courseTypeSubclassName", subclass);
        StandIn.start().store.insert("freeCourse", course);
    }

    /** A short video of the user's, added at the time (millis), with its id returned. */
    public static String shortVideo(String title, String userId, long addtime) {
        JsonObject video = new JsonObject();
        video.addProperty("videoId", "V" + title.hashCode());
        video.addProperty("types", 1);
        video.addProperty("title", title);
        video.addProperty("userId", userId);
        video.addProperty("firstImage", "");
        video.addProperty("addtime", addtime);
        return Store.text(StandIn.start().store.insert("shortVideo", video), "id");
    }
}
