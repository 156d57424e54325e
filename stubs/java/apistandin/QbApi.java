/* Part of the API stand-in (see ApiStandIn): the question bank — chapters, past papers and mock exams with their
 * units, questions of the four types (单选题, 多选题, 共用选项, 共用题干), saved answers and resume, wrong and
 * collected questions, reports, the daily practice with clock-in and rank, and boutique papers. Access to the bank
 * (limitBank) is read from qb_access and nothing here grants it. */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class QbApi {

    private static final long DAY = 24L * 3600 * 1000;

    static void register(ApiStandIn api) {
        Store store = api.store;
        datesFromDaysAgo(store);

        // access, price, the chapter that is under way
        api.on("api/questionCategory/limitBank", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            JsonObject row = store.find("qb_access", "userId", req.get("userId"));
            JsonObject data = new JsonObject();
            data.addProperty("studentOrNot", row == null ? "0" : Store.text(row, "studentOrNot"));
            data.addProperty("buyOrNot", row == null ? "0" : Store.text(row, "buyOrNot"));
            data.add("typesList", row == null || !row.has("typesList") ? new JsonArray() : row.get("typesList"));
            return ApiStandIn.ok(data);
        });
        api.on("api/questionCategory/price/typename", req -> {
            // a course type ("临床医学") or one of its subclasses, the stored profession ("临床执业医师")
            JsonObject row = all(req.get("courseTypeName")) ? store.find("qb_price", "courseTypeName", "全部专业")
                    : store.where("qb_price", p -> ofSubject(store, p, req.get("courseTypeName"))).stream().findFirst().orElse(null);
            return row == null ? ApiStandIn.fail("暂无设置价格") : ApiStandIn.ok(row);
        });
        api.on("api/QuestionBankUserFinish/newest", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            return ApiStandIn.ok(problem(store, req.get("userId"), req.get("courseTypeSubclassName")));
        });

        // chapters and papers, their units and questions
        api.on("api/questionCategory/select", req -> {
            List<JsonObject> rows = store.where("qb_category", c -> (req.get("types").isEmpty() || req.get("types").equals(Store.text(c, "types")))
                    && (req.get("categorys").isEmpty() || req.get("categorys").equals(Store.text(c, "categorys")))
                    && (req.get("companyId").isEmpty() || req.get("companyId").equals(Store.text(c, "companyId")))
                    && ofSubject(store, c, req.get("courseTypeSubclassName")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject row = stats(store, req.get("userId"), q -> Store.text(q, "categoryId").equals(Store.text(c, "id")));
                row.addProperty("id", Store.text(c, "id"));
                row.addProperty("name", Store.text(c, "name"));
                row.addProperty("expand", true);
                out.add(row);
            }
            return ApiStandIn.ok(Store.array(out));
        });
        api.on("api/questionsubcategory/select", req -> {
            if (store.find("qb_category", "id", req.get("categoryId")) == null) {
                return ApiStandIn.fail("该章节不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : store.where("qb_subcategory", s -> Store.text(s, "categoryId").equals(req.get("categoryId")))) {
                out.add(unitRow(store, s, req.get("userId")));
            }
            return ApiStandIn.ok(Store.array(out));
        });
        api.on("api/questionbank/select", req -> {
            if (store.find("qb_subcategory", "id", req.get("subId")) == null) {
                return ApiStandIn.fail("该单元不存在");
            }
            List<JsonObject> questions = store.where("qb_bank", q -> Store.text(q, "subId").equals(req.get("subId")));
            // vexamData sends userId (qb.model.VExamModel: a list, with the answers of the run under way); examData does
            // not (model.ExamModel: four groups)
            return req.params.containsKey("userId") ? ApiStandIn.ok(vexamList(store, questions, req.get("userId"), a -> !flag(a, "finished")))
                    : ApiStandIn.ok(examGroups(questions));
        });
        api.on("api/questionbank/list", req -> {
            Set<String> subs = new LinkedHashSet<>();
            for (JsonObject b : boutiques(store, req)) {
                subs.add(Store.text(b, "subId"));
            }
            return ApiStandIn.ok(vexamList(store, store.where("qb_bank", q -> subs.contains(Store.text(q, "subId"))), "", a -> true));
        });

        // answers: one at a time (qb cards), a whole paper (v2 evaluation), hand-in, resume
        api.on("api/QuestionBankUserFinish/saveupdate", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            JsonObject q = question(store, req.get("bankId"));
            if (q == null) {
                return ApiStandIn.fail("题目不存在");
            }
            String select = req.get("selectId");
            int state = req.get("state").isEmpty() ? (sameAnswer(select, correctOf(q, req.get("bankId"))) ? 0 : 1) : req.intOf("state", 1);
            JsonObject row = answer(store, req.get("userId"), req.get("bankId"), select, state, false);
            row.addProperty("totalTime", req.intOf("totalTime", req.intOf("useTime", 0)));
            row.addProperty("types", req.intOf("types", 0));
            return saved("保存成功");
        });
        api.on("api/QuestionBankUserFinish/addupdate", req -> {
            JsonObject body = req.body();
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            JsonArray beans = body.has("examBeanList") && body.get("examBeanList").isJsonArray() ? body.getAsJsonArray("examBeanList") : new JsonArray();
            for (JsonElement e : beans) {
                JsonObject bean = e.getAsJsonObject();
                int state = bean.has("state") ? bean.get("state").getAsInt() : 2;
                if (state != 2 && question(store, Store.text(bean, "bankId")) != null) {
                    answer(store, req.get("userId"), Store.text(bean, "bankId"), "", state, true)
                            .addProperty("types", bean.has("types") ? bean.get("types").getAsInt() : 0);
                }
            }
            return saved("保存成功");
        });
        api.on("api/QuestionBankUserFinish/submit", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            String sub = req.get("subId");
            if (!sub.isEmpty() && store.find("qb_subcategory", "id", sub) == null) {
                return ApiStandIn.fail("该单元不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", req.get("userId"));
            row.addProperty("subId", sub);
            row.addProperty("totalTime", req.intOf("totalTime", 0));
            row.addProperty("totalbank", req.intOf("totalbank", 0));
            row.addProperty("truebank", req.intOf("truebank", 0));
            row.addProperty("addtime", System.currentTimeMillis());
            store.insert("qb_finish", row);
            for (JsonObject a : answersOf(store, req.get("userId"))) {
                if (!sub.isEmpty() && subOf(store, a).equals(sub)) {
                    a.addProperty("finished", true);
                }
            }
            return saved("提交成功");
        });
        api.on("api/QuestionBankUserFinish/list/userfinish", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newestFirst(answersOf(store, req.get("userId")))) {
                JsonObject q = question(store, Store.text(a, "bankId"));
                if (!flag(a, "finished") && q != null && Store.text(q, "subId").equals(req.get("categorySubId"))) {
                    out.add(record(a, q));
                }
            }
            return ApiStandIn.ok(Store.array(out));
        });

        // wrong questions (types 0), questions done (1), collected (2)
        api.on("api/QuestionBankUserFinish/listbank", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            Map<String, String> marked = marked(store, req.get("userId"), req.get("types"));
            List<JsonObject> questions = store.where("qb_bank", q -> marked.containsKey(Store.text(q, "id"))
                    && (req.get("categorySubId").isEmpty() || req.get("categorySubId").equals(Store.text(q, "subId")))
                    && (req.get("categoryId").isEmpty() || req.get("categoryId").equals(Store.text(q, "categoryId")))
                    && ofSubject(store, store.find("qb_category", "id", Store.text(q, "categoryId")), req.get("courseTypeSubclassName")));
            JsonArray out = vexamList(store, questions, req.get("userId"), a -> "1".equals(req.get("types")) || "2".equals(req.get("types")) || wrongRecord(a));
            for (JsonElement e : out) {
                e.getAsJsonObject().addProperty("recordId", marked.get(Store.text(e.getAsJsonObject(), "id")));
            }
            return ApiStandIn.ok(out);
        });
        api.on("api/QuestionBankUserFinish/deleteBank", req -> {
            String id = req.get("id");
            int removed;
            if ("2".equals(req.get("types"))) {
                removed = store.where("qb_like", l -> id.equals(Store.text(l, "id")) || id.equals(Store.text(l, "bankId"))).size();
                store.table("qb_like").removeIf(l -> id.equals(Store.text(l, "id")) || id.equals(Store.text(l, "bankId")));
            } else {
                // id: a record id (recordId of listbank), else a question id
                boolean wrongOnly = !"1".equals(req.get("types"));
                JsonObject byRecord = store.find("qb_answer", "id", id);
                String questionId = byRecord == null ? id : topId(store, byRecord);
                List<JsonObject> rows = store.where("qb_answer", a -> questionId.equals(topId(store, a))
                        && (byRecord == null || Store.text(a, "userId").equals(Store.text(byRecord, "userId")))
                        && (!wrongOnly || wrongRecord(a)));
                removed = rows.size();
                for (JsonObject a : rows) {
                    if (wrongOnly) {
                        a.addProperty("cleared", true);
                    } else {
                        store.table("qb_answer").remove(a);
                    }
                }
            }
            return removed == 0 ? ApiStandIn.fail("记录不存在") : saved("删除成功");
        });
        api.on("api/QuestionBankUserFinish/category/list", req -> req.get("userId").isEmpty() ? ApiStandIn.fail("请先登录")
                : ApiStandIn.ok(countBy(store, "qb_category", marked(store, req.get("userId"), req.get("types")), "categoryId",
                        c -> ofSubject(store, c, req.get("courseTypeSubclassName")))));
        api.on("api/QuestionBankUserFinish/subcategory/list", req -> req.get("userId").isEmpty() ? ApiStandIn.fail("请先登录")
                : ApiStandIn.ok(countBy(store, "qb_subcategory", marked(store, req.get("userId"), req.get("types")), "subId",
                        s -> req.get("categoryId").isEmpty() || req.get("categoryId").equals(Store.text(s, "categoryId")))));
        api.on("api/QuestionBankUserFinish/userlike/category", req -> req.get("userId").isEmpty() ? ApiStandIn.fail("请先登录")
                : ApiStandIn.ok(countBy(store, "qb_category", marked(store, req.get("userId"), "2"), "categoryId",
                        c -> ofSubject(store, c, req.get("courseTypeSubclassName")))));
        api.on("api/QuestionBankUserFinish/userlike/subcategory", req -> req.get("userId").isEmpty() ? ApiStandIn.fail("请先登录")
                : ApiStandIn.ok(countBy(store, "qb_subcategory", marked(store, req.get("userId"), "2"), "subId",
                        s -> req.get("categoryId").isEmpty() || req.get("categoryId").equals(Store.text(s, "categoryId")))));
        api.on("api/QuestionBankUserFinish/saveCancle/userlike", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            JsonObject q = question(store, req.get("bankId"));
            if (q == null) {
                return ApiStandIn.fail("题目不存在");
            }
            List<JsonObject> mine = store.where("qb_like", l -> Store.text(l, "userId").equals(req.get("userId"))
                    && Store.text(l, "bankId").equals(Store.text(q, "id")));
            if (!mine.isEmpty()) {
                store.table("qb_like").removeAll(mine);
                return saved("已取消收藏");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", req.get("userId"));
            row.addProperty("bankId", Store.text(q, "id"));
            row.addProperty("categoryId", Store.text(q, "categoryId"));
            row.addProperty("categorySubId", Store.text(q, "subId"));
            row.addProperty("addtime", System.currentTimeMillis());
            store.insert("qb_like", row);
            return saved("收藏成功");
        });
        api.on("api/QuestionBankUserFinish/singlerank", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            return report(store, req.get("userId"));
        });

        // daily practice, clock-in and rank
        api.on("api/bankDaily/list", req -> ApiStandIn.ok(vexamList(store, daily(store, req.get("courseTypeSubclassName")), "", a -> true)));
        api.on("api/bankDaily/listBankBanner", req -> {
            JsonObject data = new JsonObject();
            data.add("list", Store.array(store.where("qb_banner", b -> all(req.get("type")) || req.get("type").equals(Store.text(b, "type")))));
            return ApiStandIn.ok(data);
        });
        api.on("api/bankDaily/saveSignin", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            if (!store.where("qb_signin", s -> Store.text(s, "userId").equals(req.get("userId")) && isToday(s)).isEmpty()) {
                return ApiStandIn.fail("今日已打卡，明天再来吧");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", req.get("userId"));
            row.addProperty("companyId", req.get("companyId"));
            row.addProperty("addtime", System.currentTimeMillis());
            store.insert("qb_signin", row);
            return saved("打卡成功");
        });
        api.on("api/bankDaily/listSignIn", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : newestFirst(store.where("qb_signin", s -> Store.text(s, "userId").equals(req.get("userId"))))) {
                JsonObject row = profile(store, Store.text(s, "userId"));
                row.addProperty("addtime", s.get("addtime").getAsLong());
                out.add(row);
            }
            return ApiStandIn.ok(Store.array(ApiStandIn.page(out, req)));
        });
        api.on("api/bankDaily/listRank", req -> ApiStandIn.ok(Store.array(ApiStandIn.page(rank(store, ""), req))));
        api.on("api/bankDaily/getUser", req -> {
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            List<JsonObject> rank = rank(store, req.get("userId"));
            JsonObject row = rank.stream().filter(r -> Store.text(r, "userId").equals(req.get("userId"))).findFirst().get();
            row.addProperty("rankCount", String.valueOf(rank.indexOf(row) + 1));
            return ApiStandIn.ok(row);
        });
        api.on("api/bankDaily/getHomePage", req -> ApiStandIn.ok(dayHome(store, req.get("userId"))));

        // boutique papers
        api.on("api/bankmodule/excellent/list", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : boutiques(store, req)) {
                out.add(boutique(store, b));
            }
            return ApiStandIn.ok(Store.array(ApiStandIn.page(out, req)));
        });
        api.on("api/bankmodule/excellent/single", req -> {
            JsonObject b = store.find("qb_boutique", "id", req.get("id"));
            if (b == null) {
                return ApiStandIn.fail("该试卷不存在");
            }
            JsonObject row = boutique(store, b);
            row.addProperty("content", Store.text(b, "content"));
            return ApiStandIn.ok(row);
        });
    }

    /** Seed rows carry "daysAgo" instead of a date: they get an addtime that many days before now. */
    private static void datesFromDaysAgo(Store store) {
        long now = System.currentTimeMillis();
        for (String table : new String[]{"qb_answer", "qb_like", "qb_finish", "qb_signin", "qb_boutique"}) {
            for (JsonObject row : store.table(table)) {
                if (!row.has("addtime")) {
                    row.addProperty("addtime", now - (row.has("daysAgo") ? row.get("daysAgo").getAsLong() : 0) * DAY);
                }
            }
        }
    }

    /** "", "全部" and "全部专业" stand for every subject or type. */
    private static boolean all(String value) {
        return value.isEmpty() || value.equals("全部") || value.equals("全部专业");
    }

    /**
     * Whether a category or paper (tagged with a course type, "临床医学") belongs to the asked subject: the course type
     * itself or one of its subclasses ("临床执业医师", from the course tables courseTypeSubclass and courseType).
     */
    private static boolean ofSubject(Store store, JsonObject row, String subject) {
        if (all(subject)) {
            return true;
        }
        if (row == null) {
            return false;
        }
        String type = Store.text(row, "courseTypeName");
        JsonObject subclass = store.find("courseTypeSubclass", "courseTypeSubclassName", subject);
        JsonObject parent = subclass == null ? null : store.find("courseType", "id", Store.text(subclass, "courseTypeId"));
        return subject.equals(type) || parent != null && Store.text(parent, "courseTypeName").equals(type);
    }

    private static Map<String, Object> saved(String message) {
        Map<String, Object> answer = ApiStandIn.ok();
        answer.put("message", message);
        return answer;
    }

    private static boolean flag(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsBoolean();
    }

    private static boolean isToday(JsonObject row) {
        return dayOf(row.get("addtime").getAsLong()).equals(dayOf(System.currentTimeMillis()));
    }

    private static String dayOf(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("addtime").getAsLong()).reversed());
        return rows;
    }

    /** The top-level question whose id is bankId or that holds a sub-question with that id. */
    private static JsonObject question(Store store, String bankId) {
        for (JsonObject q : store.table("qb_bank")) {
            if (Store.text(q, "id").equals(bankId)) {
                return q;
            }
            for (JsonElement u : units(q)) {
                if (Store.text(u.getAsJsonObject(), "id").equals(bankId)) {
                    return q;
                }
            }
        }
        return null;
    }

    private static String topId(Store store, JsonObject answer) {
        JsonObject q = question(store, Store.text(answer, "bankId"));
        return q == null ? "" : Store.text(q, "id");
    }

    private static String subOf(Store store, JsonObject answer) {
        JsonObject q = question(store, Store.text(answer, "bankId"));
        return q == null ? "" : Store.text(q, "subId");
    }

    private static JsonArray units(JsonObject q) {
        return q.has("units") ? q.getAsJsonArray("units") : new JsonArray();
    }

    private static boolean compound(JsonObject q) {
        return units(q).size() > 0;
    }

    /** A sub-question's options: its own, else (共用选项) the question's shared ones. */
    private static JsonArray optionsOf(JsonObject q, JsonObject unit) {
        return unit.has("answer") ? unit.getAsJsonArray("answer") : q.getAsJsonArray("answer");
    }

    /** The answer key: the question's, a sub-question's, or for a compound question "1=B, 2=C". */
    private static String correctOf(JsonObject q, String bankId) {
        List<String> parts = new ArrayList<>();
        int n = 0;
        for (JsonElement e : units(q)) {
            JsonObject u = e.getAsJsonObject();
            if (Store.text(u, "id").equals(bankId)) {
                return Store.text(u, "correct");
            }
            parts.add(++n + "=" + Store.text(u, "correct"));
        }
        return compound(q) ? String.join(", ", parts) : Store.text(q, "correct");
    }

    /** Compares answers whatever their separators and order ("A C", "C,A", "AC"). */
    private static boolean sameAnswer(String select, String correct) {
        return !select.isEmpty() && letters(select).equals(letters(correct));
    }

    private static String letters(String answer) {
        char[] chars = answer.replaceAll("[\\s,，;]", "").toUpperCase(Locale.ROOT).toCharArray();
        if (!answer.contains("=")) {
            java.util.Arrays.sort(chars);
        }
        return new String(chars);
    }

    private static List<JsonObject> answersOf(Store store, String userId) {
        return store.where("qb_answer", a -> Store.text(a, "userId").equals(userId));
    }

    /** Saves a user's answer to a question or sub-question, replacing an earlier one. */
    private static JsonObject answer(Store store, String userId, String bankId, String select, int state, boolean finished) {
        JsonObject row = null;
        for (JsonObject a : answersOf(store, userId)) {
            if (Store.text(a, "bankId").equals(bankId)) {
                row = a;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("bankId", bankId);
            store.insert("qb_answer", row);
        }
        row.addProperty("selectId", select);
        row.addProperty("state", state);
        row.addProperty("finished", finished);
        row.addProperty("cleared", false);
        row.addProperty("addtime", System.currentTimeMillis());
        return row;
    }

    private static JsonObject record(JsonObject a, JsonObject q) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(a, "id"));
        row.addProperty("userId", Store.text(a, "userId"));
        row.addProperty("bankId", Store.text(a, "bankId"));
        row.addProperty("categoryId", Store.text(q, "categoryId"));
        row.addProperty("categorySubId", Store.text(q, "subId"));
        row.addProperty("selectId", Store.text(a, "selectId"));
        row.addProperty("state", a.get("state").getAsInt());
        row.addProperty("addtime", a.get("addtime").getAsLong());
        return row;
    }

    /**
     * The user's questions of a kind, question id -> record id: "0" wrong and not yet removed from the wrong book,
     * "1" answered at all, "2" collected.
     */
    private static Map<String, String> marked(Store store, String userId, String types) {
        Map<String, String> out = new LinkedHashMap<>();
        if ("2".equals(types)) {
            for (JsonObject l : store.where("qb_like", l -> Store.text(l, "userId").equals(userId))) {
                out.put(Store.text(l, "bankId"), Store.text(l, "id"));
            }
            return out;
        }
        boolean wrong = !"1".equals(types);
        for (JsonObject a : newestFirst(answersOf(store, userId))) {
            if (!wrong || wrongRecord(a)) {
                out.putIfAbsent(topId(store, a), Store.text(a, "id"));
            }
        }
        out.remove("");
        return out;
    }

    /** An answer that keeps its question in the wrong book: wrong and not removed from it. */
    private static boolean wrongRecord(JsonObject a) {
        return Store.text(a, "state").equals("1") && !flag(a, "cleared");
    }

    /** Rows of a category or unit table that hold marked questions, with their count. */
    private static JsonArray countBy(Store store, String table, Map<String, String> marked, String field, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where(table, test)) {
            int count = store.where("qb_bank", q -> marked.containsKey(Store.text(q, "id")) && Store.text(q, field).equals(Store.text(row, "id"))).size();
            if (count > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(row, "id"));
                item.addProperty("name", Store.text(row, "name"));
                if (row.has("categoryId")) {
                    item.addProperty("categoryId", Store.text(row, "categoryId"));
                }
                item.addProperty("count", count);
                item.addProperty("totalBank", store.where("qb_bank", q -> Store.text(q, field).equals(Store.text(row, "id"))).size());
                out.add(item);
            }
        }
        return Store.array(out);
    }

    /** bankCount (questions the user answered), totalBank and accuracy (per cent of answers right) of some questions. */
    private static JsonObject stats(Store store, String userId, Predicate<JsonObject> questions) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject q : store.where("qb_bank", questions)) {
            ids.add(Store.text(q, "id"));
        }
        Set<String> done = new LinkedHashSet<>();
        int right = 0;
        int answered = 0;
        for (JsonObject a : answersOf(store, userId)) {
            if (ids.contains(topId(store, a))) {
                done.add(topId(store, a));
                answered++;
                right += Store.text(a, "state").equals("0") ? 1 : 0;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("bankCount", String.valueOf(done.size()));
        row.addProperty("totalBank", String.valueOf(ids.size()));
        row.addProperty("accuracy", String.valueOf(answered == 0 ? 0 : right * 100 / answered));
        return row;
    }

    /** A unit of a chapter or paper; times is its time limit in seconds. */
    private static JsonObject unitRow(Store store, JsonObject s, String userId) {
        JsonObject row = stats(store, userId, q -> Store.text(q, "subId").equals(Store.text(s, "id")));
        row.addProperty("id", Store.text(s, "id"));
        row.addProperty("categoryId", Store.text(s, "categoryId"));
        row.addProperty("name", Store.text(s, "name"));
        row.addProperty("times", s.get("times").getAsInt());
        return row;
    }

    /**
     * Questions in the shape of qb.model.VExamModel.DataBean, each with the user's newest saved answer among those
     * that pass the test (selectId "" where none): a compound question's sub-questions take theirs, or their part of
     * the question's "1=B, 2=C".
     */
    private static JsonArray vexamList(Store store, List<JsonObject> questions, String userId, Predicate<JsonObject> test) {
        Set<String> liked = marked(store, userId, "2").keySet();
        Map<String, String> saved = new LinkedHashMap<>();
        for (JsonObject a : newestFirst(answersOf(store, userId))) {
            if (test.test(a)) {
                saved.putIfAbsent(Store.text(a, "bankId"), Store.text(a, "selectId"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "categoryId", "subId", "types", "numberNo", "title", "titleimg", "analysis"}) {
                row.addProperty(field, Store.text(q, field));
            }
            row.addProperty("correct", correctOf(q, ""));
            String select = saved.getOrDefault(Store.text(q, "id"), "");
            row.addProperty("selectId", select);
            row.addProperty("islike", liked.contains(Store.text(q, "id")) ? 1 : 0);
            row.addProperty("correctState", sameAnswer(select, Store.text(row, "correct")));
            JsonArray unitList = new JsonArray();
            Map<String, String> parts = new LinkedHashMap<>();
            for (String part : select.split(",")) {
                String[] pair = part.trim().split("=");
                parts.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            for (JsonElement e : units(q)) {
                JsonObject u = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(u, "id"));
                item.addProperty("bankId", Store.text(u, "id"));
                item.addProperty("title", Store.text(u, "title"));
                item.addProperty("titleimg", Store.text(u, "titleimg"));
                item.addProperty("correct", Store.text(u, "correct"));
                item.addProperty("analysis", Store.text(u, "analysis"));
                item.addProperty("selectId", saved.getOrDefault(Store.text(u, "id"), parts.getOrDefault(String.valueOf(unitList.size() + 1), "")));
                item.add("answer", optionsOf(q, u));
                unitList.add(item);
            }
            // every question has options: a 共用题干 question shows its first sub-question's
            row.add("answer", q.getAsJsonArray("answer").size() > 0 || unitList.size() == 0 ? q.getAsJsonArray("answer")
                    : unitList.get(0).getAsJsonObject().getAsJsonArray("answer"));
            row.add("unitList", unitList);
            out.add(row);
        }
        return out;
    }

    /** Questions in the shape of model.ExamModel.DataBean: aList 单选题, bList 多选题, cList 共用选项, dList 共用题干. */
    private static JsonObject examGroups(List<JsonObject> questions) {
        JsonObject data = new JsonObject();
        String[] groups = {"aList", "bList", "cList", "dList"};
        String[] types = {"单选题", "多选题", "共用选项", "共用题干"};
        for (int i = 0; i < groups.length; i++) {
            JsonArray list = new JsonArray();
            for (JsonObject q : questions) {
                if (Store.text(q, "types").equals(types[i])) {
                    list.add(i < 2 ? examItem(q) : examCompound(q));
                }
            }
            data.add(groups[i], list);
        }
        return data;
    }

    private static JsonObject examItem(JsonObject q) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "subId", "numberNo", "title", "titleimg", "correct", "analysis"}) {
            row.addProperty(field, Store.text(q, field));
        }
        row.add("answer", q.get("answer"));
        row.addProperty("selectId", "");
        row.addProperty("state", 0);
        row.addProperty("optionCardState", 2);
        return row;
    }

    private static JsonObject examCompound(JsonObject q) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "subId", "numberNo", "title", "titleimg"}) {
            row.addProperty(field, Store.text(q, field));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : units(q)) {
            JsonObject u = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("bankId", Store.text(u, "id"));
            for (String field : new String[]{"title", "titleimg", "correct", "analysis"}) {
                item.addProperty(field, Store.text(u, field));
            }
            JsonArray options = new JsonArray();
            for (JsonElement o : optionsOf(q, u)) {
                JsonObject option = o.getAsJsonObject().deepCopy();
                option.addProperty("titleimg", "");
                option.addProperty("correct", Store.text(option, "options").equals(Store.text(u, "correct")));
                options.add(option);
            }
            item.add("unitAnswer", options);
            list.add(item);
        }
        JsonObject unit = new JsonObject();
        unit.add("aList", list);
        row.add("unit", unit);
        row.addProperty("state", 0);
        row.addProperty("optionCardState", 2);
        return row;
    }

    /** The day's practice: five chapter questions of the subject, a different five each day. */
    private static List<JsonObject> daily(Store store, String subject) {
        List<JsonObject> pool = store.where("qb_bank", q -> {
            JsonObject c = store.find("qb_category", "id", Store.text(q, "categoryId"));
            return c != null && Store.text(c, "types").equals("章节") && ofSubject(store, c, subject);
        });
        List<JsonObject> out = new ArrayList<>();
        int start = pool.isEmpty() ? 0 : Calendar.getInstance().get(Calendar.DAY_OF_YEAR) * 5 % pool.size();
        for (int i = 0; i < Math.min(5, pool.size()); i++) {
            out.add(pool.get((start + i) % pool.size()));
        }
        return out;
    }

    /** The unit the user is working on (unfinished answers first, else the latest wrong one), as ProblemBean. */
    private static JsonObject problem(Store store, String userId, String subject) {
        JsonObject found = null;
        for (JsonObject a : newestFirst(answersOf(store, userId))) {
            JsonObject q = question(store, Store.text(a, "bankId"));
            if (q == null || !ofSubject(store, store.find("qb_category", "id", Store.text(q, "categoryId")), subject)) {
                continue;
            }
            boolean unfinished = !flag(a, "finished");
            boolean wrong = wrongRecord(a);
            if (unfinished) {
                found = q;
                break;
            }
            if (wrong && found == null) {
                found = q;
            }
        }
        if (found == null) {
            return null;
        }
        JsonObject sub = store.find("qb_subcategory", "id", Store.text(found, "subId"));
        JsonObject cat = store.find("qb_category", "id", Store.text(found, "categoryId"));
        int times = sub.get("times").getAsInt();
        int spent = 0;
        for (JsonObject a : answersOf(store, userId)) {
            if (!flag(a, "finished") && Store.text(sub, "id").equals(subOf(store, a))) {
                spent = Math.max(spent, a.has("totalTime") ? a.get("totalTime").getAsInt() : 0);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("categoryId", Store.text(cat, "id"));
        row.addProperty("categorySubId", Store.text(sub, "id"));
        row.addProperty("categoryName", Store.text(cat, "name"));
        row.addProperty("subCategoryName", Store.text(sub, "name"));
        row.addProperty("times", times);
        // at least a minute stays on the clock
        row.addProperty("totalTime", Math.max(0, Math.min(spent, times - 60)));
        return row;
    }

    /** QBReportModel: the user's answers, hand-ins and place among all who practise. */
    private static Map<String, Object> report(Store store, String userId) {
        List<JsonObject> mine = answersOf(store, userId);
        int right = 0;
        int today = 0;
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject a : mine) {
            right += Store.text(a, "state").equals("0") ? 1 : 0;
            today += isToday(a) ? 1 : 0;
            days.add(dayOf(a.get("addtime").getAsLong()));
        }
        int time = 0;
        int handedIn = 0;
        List<JsonObject> finishes = store.where("qb_finish", f -> Store.text(f, "userId").equals(userId));
        for (JsonObject f : finishes) {
            time += f.get("totalTime").getAsInt();
            handedIn += f.get("totalbank").getAsInt();
            days.add(dayOf(f.get("addtime").getAsLong()));
        }
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (JsonObject a : store.table("qb_answer")) {
            totals.merge(Store.text(a, "userId"), 1, Integer::sum);
        }
        int myRank = 1;
        int highest = 0;
        for (int count : totals.values()) {
            myRank += count > mine.size() ? 1 : 0;
            highest = Math.max(highest, count);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalBank", String.valueOf(mine.size()));
        data.addProperty("trueBank", String.valueOf(right));
        data.addProperty("accuracy", String.valueOf(mine.isEmpty() ? 0 : right * 100 / mine.size()));
        data.addProperty("todayBank", String.valueOf(today));
        data.addProperty("totalTime", String.valueOf(time));
        data.addProperty("avgTime", String.valueOf(handedIn == 0 ? 0 : time / handedIn));
        data.addProperty("createCount", String.valueOf(finishes.size()));
        data.addProperty("trainingDay", String.valueOf(days.size()));
        data.addProperty("myRank", String.valueOf(myRank));
        data.addProperty("rankTotal", String.valueOf(Math.max(totals.size(), myRank)));
        data.addProperty("highestBankCount", String.valueOf(highest));
        Map<String, Object> answer = ApiStandIn.ok(data);
        answer.put("count", mine.size());
        return answer;
    }

    /** Nickname and avatar: from the user table, else the question bank's own copy in qb_member. */
    private static JsonObject profile(Store store, String userId) {
        JsonObject user = store.find("user", "id", userId);
        JsonObject member = store.find("qb_member", "userId", userId);
        String nickname = user != null && !Store.text(user, "nickname").isEmpty() ? Store.text(user, "nickname")
                : member != null ? Store.text(member, "nickname") : "学员" + userId;
        String head = user != null && !Store.text(user, "headimg").isEmpty() ? Store.text(user, "headimg")
                : member != null ? Store.text(member, "headImg") : "";
        JsonObject row = new JsonObject();
        row.addProperty("nickname", nickname);
        row.addProperty("headImg", head);
        return row;
    }

    /** Today's rank by questions answered today; the asking user is placed even with none. */
    private static List<JsonObject> rank(Store store, String userId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (!userId.isEmpty()) {
            counts.put(userId, 0);
        }
        for (JsonObject a : store.where("qb_answer", QbApi::isToday)) {
            counts.merge(Store.text(a, "userId"), 1, Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject row = profile(store, e.getKey());
            row.addProperty("userId", e.getKey());
            row.addProperty("headimg", Store.text(row, "headImg"));
            row.addProperty("exerciseCount", String.valueOf(e.getValue()));
            out.add(row);
        }
        out.sort(Comparator.comparingInt((JsonObject r) -> -r.get("exerciseCount").getAsInt()));
        return out;
    }

    /** DayHomeModel: the user's clock-in streak, who clocked in today, and the last seven days (today first). */
    private static JsonObject dayHome(Store store, String userId) {
        Set<String> mine = new LinkedHashSet<>();
        for (JsonObject s : store.where("qb_signin", s -> Store.text(s, "userId").equals(userId))) {
            mine.add(dayOf(s.get("addtime").getAsLong()));
        }
        long now = System.currentTimeMillis();
        int streak = 0;
        for (long day = mine.contains(dayOf(now)) ? now : now - DAY; mine.contains(dayOf(day)); day -= DAY) {
            streak++;
        }
        JsonArray heads = new JsonArray();
        Set<String> users = new LinkedHashSet<>();
        for (JsonObject s : store.where("qb_signin", QbApi::isToday)) {
            String head = Store.text(profile(store, Store.text(s, "userId")), "headImg");
            if (users.add(Store.text(s, "userId")) && !head.isEmpty()) {
                heads.add(head);
            }
        }
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", dayOf(now - i * DAY));
            day.addProperty("issignIn", mine.contains(dayOf(now - i * DAY)));
            days.add(day);
        }
        List<JsonObject> words = store.table("qb_encourage");
        JsonObject data = new JsonObject();
        data.addProperty("continuousCount", String.valueOf(streak));
        data.addProperty("encourage", words.isEmpty() ? "" : Store.text(words.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % words.size()), "text"));
        data.addProperty("userCount", String.valueOf(users.size()));
        data.add("headImgList", heads);
        data.add("dayList", days);
        return data;
    }

    private static List<JsonObject> boutiques(Store store, Req req) {
        return newestFirst(store.where("qb_boutique", b -> ofSubject(store, b, req.get("courseTypeSubclassName"))
                && (req.get("companyId").isEmpty() || req.get("companyId").equals(Store.text(b, "companyId")))));
    }

    /** A boutique paper: its questions are the unit subId (open it with questionbank/select). */
    private static JsonObject boutique(Store store, JsonObject b) {
        JsonObject sub = store.find("qb_subcategory", "id", Store.text(b, "subId"));
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "title", "imgUrl", "description", "courseTypeName", "subId"}) {
            row.addProperty(field, Store.text(b, field));
        }
        row.addProperty("categoryId", sub == null ? "" : Store.text(sub, "categoryId"));
        row.addProperty("times", sub == null ? 0 : sub.get("times").getAsInt());
        row.addProperty("totalBank", store.where("qb_bank", q -> Store.text(q, "subId").equals(Store.text(b, "subId"))).size());
        row.addProperty("addtime", b.get("addtime").getAsLong());
        return row;
    }
}
