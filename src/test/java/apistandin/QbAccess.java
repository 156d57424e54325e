package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Test support: the question bank's access row (qb_access, read by api/questionCategory/limitBank) for
 * a user, as the server would hold it once the bank is paid for. Only tests write them; the app and the stand-in never
 * write an access row.
 */
public final class QbAccess {

    private QbAccess() {
    }

    /** Opens the bank of the course type for the user (buyOrNot "1", typesList [course type]). */
    public static void unlock(String userId, String courseType) {
        JsonArray types = new JsonArray();
        types.add(courseType);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("studentOrNot", "0");
        row.addProperty("buyOrNot", "1");
        row.add("typesList", types);
        StandIn.start().store.insert("qb_access", row);
    }
}
