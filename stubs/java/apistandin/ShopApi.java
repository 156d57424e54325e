/* Part of the API stand-in (see ApiStandIn): merchants' shops (opened "审核中"), the services of service shops
 * with their group buys and comments, and merchants' withdrawals. */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class ShopApi {

    static void register(ApiStandIn api) {
        Store store = api.store;

        // Shops: shopType 1 = service shop, 2 = goods (drug) shop
        api.on("api/shop/select", req -> {
            JsonArray types = new JsonArray();
            store.table("serveTypes").forEach(t -> types.add(Store.text(t, "name")));
            return ApiStandIn.ok(types);
        });
        api.on("api/shop/saveUpdate", req -> saveShop(store, req));
        api.on("api/shop/selectByUserId", req -> {
            List<JsonObject> shops = store.where("shops", s -> !req.get("userId").isEmpty()
                    && req.get("userId").equals(Store.text(s, "userId")));
            Map<String, Object> answer = ApiStandIn.ok(Store.array(shops));
            answer.put("count", shops.size());
            return answer;
        });
        api.on("api/shop/single", req -> {
            JsonObject shop = store.find("shops", "id", req.get("shopId"));
            return shop == null ? ApiStandIn.fail("店铺不存在") : ApiStandIn.ok(serviceShop(store, shop));
        });

        // Services: serveStatus "1" on sale, "2" taken down, "0" under review, "4" review failed
        api.on("api/shopserve/list", req -> {
            String shopId = req.get("shopId");
            if (store.find("shops", "id", shopId) == null) {
                return ApiStandIn.fail("请先开通服务店铺");
            }
            String status = req.get("serveStatus").isEmpty() ? "1" : req.get("serveStatus");
            List<JsonObject> serves = withBuyCount(store, store.where("shopServes", s -> shopId.equals(Store.text(s, "shopId"))
                    && ("3".equals(status) ? Arrays.asList("0", "4").contains(Store.text(s, "serveStatus"))
                    : status.equals(Store.text(s, "serveStatus")))));
            MallApi.sort(serves, req, "buyCount", "discountPrice");
            return ApiStandIn.ok(Store.array(ApiStandIn.page(serves, req)));
        });
        api.on("api/shopserve/list/count", req -> {
            String shopId = req.get("shopId");
            if (store.find("shops", "id", shopId) == null) {
                return ApiStandIn.fail("店铺不存在");
            }
            Function<List<String>, Integer> count = states -> store.where("shopServes", s -> shopId.equals(Store.text(s, "shopId"))
                    && states.contains(Store.text(s, "serveStatus"))).size();
            JsonObject data = new JsonObject();
            data.addProperty("salesCount", count.apply(Arrays.asList("1")));
            data.addProperty("downCount", count.apply(Arrays.asList("2")));
            data.addProperty("wlimitCount", count.apply(Arrays.asList("0", "4")));
            return ApiStandIn.ok(data);
        });
        api.on("api/shopserve/single", req -> {
            JsonObject serve = store.find("shopServes", "id", req.get("id"));
            return serve == null ? ApiStandIn.fail("服务不存在") : ApiStandIn.ok(serviceDetail(store, serve));
        });
        api.on("api/shopserve/save", req -> saveServe(store, req));
        api.on("api/shopserve/update", req -> {
            JsonObject serve = store.find("shopServes", "id", req.get("id"));
            String status = req.get("serveStatus");
            if (serve == null) {
                return ApiStandIn.fail("服务不存在");
            }
            if ("3".equals(status)) {
                store.remove("shopServes", "id", req.get("id"));
                return ApiStandIn.ok();
            }
            boolean edit = req.body().keySet().stream().anyMatch(k -> !Arrays.asList("id", "serveStatus").contains(k));
            MallApi.merge(serve, req.body());
            serve.addProperty("discountPrice", (int) Math.round(MallApi.num(serve, "discountPrice")));
            // the editor sends the rule as buyRule and reads it back as refundRule
            serve.addProperty("refundRule", MallApi.firstOf(req.get("buyRule"), Store.text(serve, "refundRule")));
            // a change of the service itself goes back to review; a status alone (take down) is set as sent
            serve.addProperty("serveStatus", edit ? "0" : status);
            return ApiStandIn.ok();
        });

        // Withdrawals: payStatus "0" 审核中, "1" 已到账, "2" 已驳回; "" lists all
        api.on("api/withdraw/select", req -> {
            String status = req.get("payStatus");
            List<JsonObject> rows = store.where("withdraws", w -> !req.get("userId").isEmpty()
                    && req.get("userId").equals(Store.text(w, "userId"))
                    && (status.isEmpty() || "全部".equals(status) || status.equals(Store.text(w, "payStatus"))));
            rows.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
            List<JsonObject> page = ApiStandIn.page(rows, req);
            return page.isEmpty() ? ApiStandIn.fail("暂无更多提现记录") : ApiStandIn.ok(Store.array(page));
        });
        api.on("api/withdraw/save", req -> {
            double money = MallApi.num(MallApi.firstOf(req.get("money"), req.get("amount"), req.get("withdrawMoney")));
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            if (money <= 0) {
                return ApiStandIn.fail("请输入正确的提现金额");
            }
            // what can be withdrawn now, after the withdrawals already made or under review
            JsonObject book = UserApi.book(store, req.get("userId"));
            if (money > MallApi.num(book, "canWithdraw")) {
                return ApiStandIn.fail("可提现金额不足");
            }
            JsonObject row = MallApi.pick(req.body(), "userId", "openId", "realName", "remark");
            row.addProperty("money", MallApi.money(money));
            row.addProperty("account", "微信零钱");
            row.addProperty("payStatus", "0");
            row.addProperty("payStatusName", "审核中");
            row.addProperty("createTime", MallApi.now());
            row.addProperty("finishTime", "");
            store.insert("withdraws", row);
            return ApiStandIn.ok();
        });
    }

    /** Opens a shop, or sends the user's shop of that type back to review with the new details. */
    private static Object saveShop(Store store, Req req) {
        String userId = req.get("userId");
        int type = req.intOf("shopType", 0);
        if (userId.isEmpty()) {
            return ApiStandIn.fail("请先登录");
        }
        if (type != 1 && type != 2) {
            return ApiStandIn.fail("请选择店铺类型");
        }
        if (req.get("shopName").trim().isEmpty()) {
            return ApiStandIn.fail("请填写店铺名称");
        }
        List<JsonObject> own = store.where("shops", s -> userId.equals(Store.text(s, "userId")) && String.valueOf(type).equals(Store.text(s, "shopType")));
        JsonObject shop = own.isEmpty() ? new JsonObject() : own.get(0);
        MallApi.merge(shop, req.body());
        shop.addProperty("shopType", type);
        List<String> domains = new ArrayList<>();
        for (JsonElement d : MallApi.array(req.body(), "serveDaomainList")) {
            domains.add(d.getAsString());
        }
        if (!domains.isEmpty() || !shop.has("serveDomain")) {
            shop.addProperty("serveDomain", String.join(",", domains));
        }
        shop.add("imgList", MallApi.array(shop, "imgList"));
        shop.add("environmentImgList", MallApi.array(shop, "environmentImgList"));
        shop.addProperty("status", "审核中");
        if (own.isEmpty()) {
            shop.addProperty("createTime", MallApi.now());
            store.insert("shops", shop);
        }
        Map<String, Object> answer = ApiStandIn.ok();
        answer.put("message", "提交成功,审核中");
        return answer;
    }

    /** ServiceDesModel: the shop with its bookable services, group buys, comments and grade. */
    private static JsonObject serviceShop(Store store, JsonObject shop) {
        String shopId = Store.text(shop, "id");
        List<JsonObject> comments = store.where("userComments", c -> shopId.equals(Store.text(c, "shopId")));
        comments.sort((a, b) -> Store.text(b, "showtime").compareTo(Store.text(a, "showtime")));
        JsonObject out = new JsonObject();
        out.addProperty("id", shopId);
        out.addProperty("shopName", Store.text(shop, "shopName"));
        out.addProperty("avgGrades", avgGrade(store, shopId));
        out.addProperty("commentCount", comments.size());
        out.addProperty("serveDomain", Store.text(shop, "serveDomain"));
        out.addProperty("address", Store.text(shop, "address"));
        out.addProperty("businessHours", Store.text(shop, "businessHours"));
        out.add("reserveList", Store.array(withBuyCount(store, onSale(store, shopId, "预订"))));
        out.add("groupList", Store.array(withBuyCount(store, onSale(store, shopId, "团购"))));
        out.add("commentList", Store.array(comments));
        out.add("environmentImgList", MallApi.array(shop, "environmentImgList"));
        return out;
    }

    /** ServiceGoodsModel: the service, its shop's name, address and grade, and the shop's other services. */
    private static JsonObject serviceDetail(Store store, JsonObject serve) {
        String shopId = Store.text(serve, "shopId");
        JsonObject shop = store.find("shops", "id", shopId);
        JsonObject out = serve.deepCopy();
        out.addProperty("discountPrice", (int) Math.round(MallApi.num(serve, "discountPrice")));
        out.addProperty("buyCount", buyCount(store, serve));
        out.addProperty("shopName", shop == null ? "" : Store.text(shop, "shopName"));
        out.addProperty("address", shop == null ? "" : Store.text(shop, "address"));
        out.addProperty("avgGrade", avgGrade(store, shopId));
        out.addProperty("refundRule", MallApi.firstOf(Store.text(serve, "refundRule"), Store.text(serve, "buyRule")));
        out.add("imglist", MallApi.array(serve, "imglist"));
        List<JsonObject> others = withBuyCount(store, store.where("shopServes", s -> shopId.equals(Store.text(s, "shopId"))
                && "1".equals(Store.text(s, "serveStatus")) && !Store.text(s, "id").equals(Store.text(serve, "id"))));
        out.add("listserve", Store.array(others));
        return out;
    }

    private static Object saveServe(Store store, Req req) {
        JsonObject shop = MallApi.ownShop(store, req.get("shopId"), req.get("userId"), 1);
        if (shop == null) {
            return ApiStandIn.fail("请先开通服务店铺");
        }
        if (req.get("serveName").trim().isEmpty()) {
            return ApiStandIn.fail("请填写服务名称");
        }
        if (!req.get("price").matches("\\d+(\\.\\d+)?") || !req.get("discountPrice").matches("\\d+(\\.\\d+)?")) {
            return ApiStandIn.fail("请填写正确的价格");
        }
        JsonObject serve = new JsonObject();
        MallApi.merge(serve, req.body());
        serve.addProperty("shopId", Store.text(shop, "id"));
        serve.addProperty("userId", Store.text(shop, "userId"));
        serve.addProperty("discountPrice", (int) Math.round(MallApi.num(req.get("discountPrice"))));
        serve.addProperty("paymentType", "预订".equals(req.get("paymentType")) ? "预订" : "团购");
        serve.addProperty("refundRule", MallApi.firstOf(req.get("refundRule"), req.get("buyRule")));
        serve.add("imglist", MallApi.array(serve, "imglist"));
        serve.addProperty("serveStatus", "0");
        serve.addProperty("createTime", MallApi.now());
        store.insert("shopServes", serve);
        return ApiStandIn.ok();
    }

    private static List<JsonObject> onSale(Store store, String shopId, String paymentType) {
        return store.where("shopServes", s -> shopId.equals(Store.text(s, "shopId"))
                && "1".equals(Store.text(s, "serveStatus")) && paymentType.equals(Store.text(s, "paymentType")));
    }

    /** Copies of the services with their buyCount. */
    private static List<JsonObject> withBuyCount(Store store, List<JsonObject> serves) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject serve : serves) {
            JsonObject copy = serve.deepCopy();
            copy.addProperty("buyCount", buyCount(store, serve));
            out.add(copy);
        }
        return out;
    }

    /** How many have booked the service: the counts of its orders that were paid and not cancelled. */
    private static int buyCount(Store store, JsonObject serve) {
        int count = 0;
        for (JsonObject order : store.where("orders", o -> "2".equals(Store.text(o, "ordersType"))
                && !Arrays.asList("NEW", "CANCELSERVEED").contains(Store.text(o, "ordersStatus")))) {
            for (JsonElement p : MallApi.array(order, "product")) {
                if (Store.text(serve, "id").equals(Store.text(p.getAsJsonObject(), "productId"))) {
                    count += (int) MallApi.num(p.getAsJsonObject(), "count");
                }
            }
        }
        return count;
    }

    private static float avgGrade(Store store, String shopId) {
        List<JsonObject> comments = store.where("userComments", c -> shopId.equals(Store.text(c, "shopId")));
        double sum = comments.stream().mapToDouble(c -> MallApi.num(c, "grade")).sum();
        return comments.isEmpty() ? 0f : Math.round(sum / comments.size() * 10) / 10f;
    }
}
