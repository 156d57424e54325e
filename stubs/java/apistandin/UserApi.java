/* Part of the API stand-in (see ApiStandIn): accounts, SMS codes, profiles, versions and messages. */
package apistandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

class UserApi {

    /** The last SMS code made for each mobile number. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    /** The profile fields that api/user/update may change. */
    private static final String[] PROFILE = {"realname", "sex", "birthday", "address", "headimg"};

    static void register(ApiStandIn api) {
        Store store = api.store;
        api.on("api/sms/sendmobile", req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return ApiStandIn.fail("请输入正确的手机号");
            }
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            CODES.put(mobile, code);
            System.out.println("API stand-in: SMS code for " + mobile + " is " + code);
            return ApiStandIn.ok();
        });

        // accounts: register, log in, profile, password, major, delete
        api.on("api/user/save", req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return ApiStandIn.fail("请输入正确的手机号");
            }
            if (store.find("user", "mobile", mobile) != null) {
                return ApiStandIn.fail("该手机号已注册，请直接登录");
            }
            if (req.get("password").length() < 6) {
                return ApiStandIn.fail("密码不能少于6位");
            }
            if (!useCode(mobile, req.get("code"))) {
                return ApiStandIn.fail("验证码错误或已过期");
            }
            JsonObject user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("password", req.get("password"));
            user.addProperty("nickname", "用户" + mobile.substring(7));
            user.addProperty("headimg", "");
            for (String field : new String[]{"realname", "sex", "birthday", "address"}) {
                user.addProperty(field, "");
            }
            user.addProperty("courseTypeSubclassName", req.get("courseTypeSubclassName"));
            user.addProperty("companyId", req.get("companyId"));
            user.addProperty("addtime", now());
            return session(store.insert("user", user));
        });
        api.on("api/user/login", req -> {
            JsonObject user = store.find("user", "mobile", req.get("mobile"));
            if (user == null) {
                return ApiStandIn.fail("该手机号尚未注册");
            }
            if (!Store.text(user, "password").equals(req.get("password"))) {
                return ApiStandIn.fail("密码错误，请重新输入");
            }
            return session(user);
        });
        api.on("api/user/single", req -> {
            JsonObject user = store.find("user", "id", req.get("userId"));
            if (user == null) {
                return ApiStandIn.fail("用户不存在，请重新登录");
            }
            JsonObject data = pick(user, "id", "nickname", "headimg", "realname", "sex", "birthday", "address");
            // the role follows the user's shops (ShopApi's table): 1 a service shop, 2 a goods shop, 3 both
            List<JsonObject> shops = store.where("shops", s -> Store.text(s, "userId").equals(Store.text(user, "id")));
            data.addProperty("userrole", (shops.stream().anyMatch(s -> Store.text(s, "shopType").equals("1")) ? 1 : 0)
                    + (shops.stream().anyMatch(s -> Store.text(s, "shopType").equals("2")) ? 2 : 0));
            JsonObject doctor = store.find("doctor", "userId", Store.text(user, "id"));
            data.addProperty("isdoctor", doctor == null ? "0" : "1".equals(Store.text(doctor, "status")) ? "1" : "2");
            data.addProperty("doctorId", doctor == null ? "" : Store.text(doctor, "id"));
            return ApiStandIn.ok(data);
        });
        api.on("api/user/single/userbook", req -> {
            String userId = req.get("userId");
            if (store.find("user", "id", userId) == null) {
                return ApiStandIn.fail("用户不存在，请重新登录");
            }
            return ApiStandIn.ok(book(store, userId));
        });
        api.on("api/user/update", req -> {
            if (req.body().has("code")) {
                // the password change: the code sent to the number proves the owner
                JsonObject user = store.find("user", "mobile", req.get("mobile"));
                if (user == null) {
                    return ApiStandIn.fail("该手机号尚未注册");
                }
                if (req.get("password").length() < 6) {
                    return ApiStandIn.fail("密码不能少于6位");
                }
                if (!useCode(req.get("mobile"), req.get("code"))) {
                    return ApiStandIn.fail("验证码错误或已过期");
                }
                user.addProperty("password", req.get("password"));
                return ApiStandIn.ok();
            }
            JsonObject user = store.find("user", "id", req.get("id"));
            if (user == null) {
                return ApiStandIn.fail("用户不存在，请重新登录");
            }
            for (String field : PROFILE) {
                // the profile screen sends every field, "" where the person left it untouched
                if (req.body().has(field) && !req.get(field).isEmpty()) {
                    user.addProperty(field, req.get(field));
                }
            }
            return ApiStandIn.ok();
        });
        api.on("api/user/loginAgain", req -> {
            JsonObject user = store.find("user", "id", req.get("userId"));
            if (user == null) {
                return ApiStandIn.fail("请先登录");
            }
            user.addProperty("courseTypeSubclassName", req.get("courseTypeSubclassName"));
            return ApiStandIn.ok(req.get("courseTypeSubclassName"));
        });
        api.on("api/user/deleteUser", req -> {
            // The app sends its stored user_id, which this server hands out as data.token.
            JsonObject user = req.get("token").isEmpty() ? null : store.find("user", "id", req.get("token"));
            if (user == null) {
                return ApiStandIn.fail("登录已失效，请重新登录");
            }
            String userId = Store.text(user, "id");
            store.remove("user", "id", userId);
            for (String table : new String[]{"userbook", "userbinding", "usermessage", "userfavorite", "usercoursehistory"}) {
                store.remove(table, "userId", userId);
            }
            // the app shows this message as the result of the deletion
            Map<String, Object> answer = ApiStandIn.ok();
            answer.put("message", "账号已注销");
            return answer;
        });
        api.on("api/user/android/version", req -> {
            JsonObject newest = store.where("version", v -> Store.text(v, "companyId").equals(req.get("companyId"))).stream()
                    .max(Comparator.comparingInt(v -> v.get("code").getAsInt())).orElse(null);
            if (newest == null || newest.get("code").getAsInt() <= req.intOf("code", 0)) {
                return ApiStandIn.fail("当前已是最新版本");
            }
            JsonObject data = pick(newest, "version", "content");
            data.addProperty("url", api.url() + Store.text(newest, "path"));
            return ApiStandIn.ok(data);
        });

        // WeChat binding of an account (the openid comes as the code of the WeChat log-in)
        api.on("api/wx/web/auth/base", req -> {
            if (store.find("user", "id", req.get("userId")) == null) {
                return ApiStandIn.fail("请先登录");
            }
            if (req.get("code").isEmpty()) {
                return ApiStandIn.fail("微信授权失败，请重试");
            }
            store.remove("userbinding", "userId", req.get("userId"));
            JsonObject binding = new JsonObject();
            binding.addProperty("userId", req.get("userId"));
            binding.addProperty("openid", req.get("code"));
            store.insert("userbinding", binding);
            return ApiStandIn.ok();
        });
        api.on("api/userbinding/exist", req -> {
            String key = req.get("userId");
            boolean bound = !key.isEmpty() && !store.where("userbinding",
                    b -> key.equals(Store.text(b, "userId")) || key.equals(Store.text(b, "openid"))).isEmpty();
            return bound ? ApiStandIn.ok() : ApiStandIn.fail("尚未绑定微信");
        });
        api.on("api/userbinding/weixin", req -> {
            JsonObject binding = store.find("userbinding", "openid", req.get("userId"));
            return binding == null ? ApiStandIn.fail("该微信尚未绑定手机号") : new Gson().toJson(Store.text(binding, "userId"));
        });

        // messages, favourites, viewing history, exam calendar
        api.on("api/usermessage/listType", req -> {
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject msg : newest(store.where("usermessage", m -> Store.text(m, "userId").equals(req.get("userId"))))) {
                latest.putIfAbsent(Store.text(msg, "types"), pick(msg, "types", "showtime", "describe"));
            }
            List<JsonObject> rows = new ArrayList<>(latest.values());
            rows.sort(Comparator.comparingInt(m -> m.get("types").getAsInt()));
            return ApiStandIn.ok(Store.array(rows));
        });
        api.on("api/usermessage/list", req -> ApiStandIn.ok(rows(ApiStandIn.page(newest(store.where("usermessage",
                m -> Store.text(m, "userId").equals(req.get("userId"))
                        && Store.text(m, "types").equals(req.get("types").isEmpty() ? "6" : req.get("types")))), req), // no type: 问诊消息
                "title", "showtime", "describe", "types")));
        api.on("api/userfavorite/select", req -> ApiStandIn.ok(rows(ApiStandIn.page(newest(store.where("userfavorite",
                f -> Store.text(f, "userId").equals(req.get("userId"))
                        && (req.get("productType").isEmpty() || Store.text(f, "productType").equals(req.get("productType"))))), req),
                "id", "productId", "productName", "productImgUrl", "addtime")));
        api.on("api/userfavorite/save", req -> {
            if (store.find("user", "id", req.get("userId")) == null) {
                return ApiStandIn.fail("请先登录");
            }
            if (req.get("productId").isEmpty()) {
                return ApiStandIn.fail("收藏的内容不存在");
            }
            if (!favourites(store, req.get("userId"), req.get("productId"), req.get("productType")).isEmpty()) {
                return ApiStandIn.fail("您已收藏过了");
            }
            JsonObject favourite = pick(req.body(), "userId", "productId", "productName", "productImgUrl", "productType");
            favourite.addProperty("addtime", now());
            store.insert("userfavorite", favourite);
            return ApiStandIn.ok();
        });
        api.on("api/userfavorite/delete", req -> {
            // by the favourite's id, else by the user and the product
            JsonObject byId = req.get("id").isEmpty() ? null : store.find("userfavorite", "id", req.get("id"));
            List<JsonObject> rows = byId != null ? List.of(byId) : favourites(store, req.get("userId"), req.get("productId"), "");
            if (rows.isEmpty()) {
                return ApiStandIn.fail("该收藏不存在");
            }
            rows.forEach(f -> store.remove("userfavorite", "id", Store.text(f, "id")));
            return ApiStandIn.ok();
        });
        api.on("api/usercoursehistory/select", req -> ApiStandIn.ok(rows(ApiStandIn.page(newest(store.where("usercoursehistory",
                h -> Store.text(h, "userId").equals(req.get("userId")))), req),
                "id", "classId", "className", "courseId", "courseName", "imgUrl", "addtime")));
        api.on("api/calendar/list", req -> ApiStandIn.ok(rows(store.where("calendar",
                c -> allOr(req.get("courseTypeSubclassName"), Store.text(c, "courseTypeSubclassName"))),
                "examName", "applyTime")));
    }

    /** The code last sent to the number, for a test's or a person's reading of the log. */
    static String codeFor(String mobile) {
        return CODES.get(mobile);
    }

    /**
     * A merchant's account (UserBookModel.DataBean): the income total and the part not yet settled are kept in the
     * userbook row; what was paid out and what is being paid out are summed from ShopApi's withdraws (payStatus "1"
     * 已到账, "0" 审核中); the rest can be withdrawn.
     */
    static JsonObject book(Store store, String userId) {
        JsonObject row = store.find("userbook", "userId", userId);
        int account = row == null ? 0 : row.get("accountMoney").getAsInt();
        int forthe = row == null ? 0 : row.get("fortheMoney").getAsInt();
        int finish = 0;
        int on = 0;
        for (JsonObject withdraw : store.where("withdraws", w -> Store.text(w, "userId").equals(userId))) {
            String amount = Store.text(withdraw, "money");
            int money = amount.isEmpty() ? 0 : (int) Double.parseDouble(amount);
            finish += Store.text(withdraw, "payStatus").equals("1") ? money : 0;
            on += Store.text(withdraw, "payStatus").equals("0") ? money : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("accountMoney", account);
        data.addProperty("canWithdraw", account - forthe - finish - on);
        data.addProperty("finishMoney", finish);
        data.addProperty("fortheMoney", forthe);
        data.addProperty("onMoney", on);
        data.addProperty("userId", userId);
        return data;
    }

    /** True (and the code used up) if it is the one last sent to the number. */
    private static boolean useCode(String mobile, String code) {
        return !code.isEmpty() && CODES.remove(mobile, code);
    }

    /** A new session for the user: the app keeps data.token as its user_id and data.id as its token. */
    private static Object session(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(user, "token"));
        data.addProperty("token", Store.text(user, "id"));
        return ApiStandIn.ok(data);
    }

    private static List<JsonObject> favourites(Store store, String userId, String productId, String productType) {
        return store.where("userfavorite", f -> Store.text(f, "userId").equals(userId) && Store.text(f, "productId").equals(productId)
                && (productType.isEmpty() || Store.text(f, "productType").equals(productType)));
    }

    // helpers shared with CircleApi

    /** True where the filter means everything ("", "全部", "全部专业") or equals the value. */
    static boolean allOr(String filter, String value) {
        return filter.isEmpty() || filter.equals("全部") || filter.equals("全部专业") || filter.equals(value);
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date());
    }

    /** The rows, latest "addtime" (or "showtime") first. */
    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, r.has("addtime") ? "addtime" : "showtime")).reversed());
        return rows;
    }

    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                out.add(field, row.get(field));
            }
        }
        return out;
    }

    static JsonArray rows(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add(pick(r, fields)));
        return out;
    }
}
