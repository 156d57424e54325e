/* Part of the API stand-in (see ApiStandIn): the drug mall (categories, goods, cart), addresses and regions,
 * orders of goods, courses, the question bank and services (stored unpaid; paying is the pay hosts' part),
 * refunds, comments and the goods search. */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

class MallApi {

    /** Order states as the app's order lists read them. */
    private static final Map<String, String> STATUS_NAMES = new LinkedHashMap<>();

    static {
        STATUS_NAMES.put("NEW", "待付款");
        STATUS_NAMES.put("PAID", "已付款");
        STATUS_NAMES.put("DELIVERED", "已发货");
        STATUS_NAMES.put("RECEIVED", "已完成");
        STATUS_NAMES.put("APPLYREFUNED", "退款申请中");
        STATUS_NAMES.put("REFUNED", "已退款");
        STATUS_NAMES.put("CANCELSERVE", "取消预约中");
        STATUS_NAMES.put("CANCELSERVEED", "已取消预约");
        STATUS_NAMES.put("REJECTCANCELSERVEED", "商家拒绝取消");
    }

    static void register(ApiStandIn api) {
        Store store = api.store;

        // Goods categories: DrugListModel and SubDrugTypeModel have no status, so the answer is {"data": [...]}.
        api.on("api/shopdrugcategory/list", req -> withData(new LinkedHashMap<>(), Store.array(store.table("drugCategories"))));
        api.on("api/shopdrugcategory/sublist", req -> withData(
                store.find("drugCategories", "id", req.get("categoryId")) == null ? ApiStandIn.fail("商品分类不存在") : new LinkedHashMap<>(),
                Store.array(store.where("drugSubcategories", s -> req.get("categoryId").equals(Store.text(s, "categoryId"))))));

        // Goods
        api.on("api/shopDrug/list", req -> goodsList(store, req));
        api.on("api/shopDrug/single", req -> {
            JsonObject drug = drugFor(store, req.get("drugId"));
            if (drug == null) {
                return ApiStandIn.fail("商品不存在或已删除");
            }
            JsonObject out = drug.deepCopy();
            out.addProperty("isFavorite", isFavorite(store, req.get("userId"), Store.text(drug, "id")) ? 1 : 0);
            return ApiStandIn.ok(out);
        });
        api.on("api/shopDrug/save", req -> saveGoods(store, req));
        api.on("api/shopDrug/update", req -> {
            JsonObject drug = store.find("drugs", "id", req.get("id"));
            if (drug == null) {
                return ApiStandIn.fail("商品不存在");
            }
            if ("3".equals(req.get("status"))) {
                store.remove("drugs", "id", req.get("id"));
                return ApiStandIn.ok();
            }
            merge(drug, req.body());
            drug.addProperty("imgUrl", firstImage(drug, "imgList"));
            return ApiStandIn.ok();
        });
        api.on("api/shopDrug/count", req -> {
            String shopId = req.get("shopId");
            if (store.find("shops", "id", shopId) == null) {
                return ApiStandIn.fail("店铺不存在");
            }
            boolean limited = "1".equals(req.get("types"));
            Function<String, Integer> count = status -> store.where("drugs", d -> shopId.equals(Store.text(d, "shopId"))
                    && status.equals(Store.text(d, "status")) && (!limited || "1".equals(Store.text(d, "istimes")))).size();
            JsonObject data = new JsonObject();
            data.addProperty("salesCount", count.apply("0"));
            data.addProperty("downCount", count.apply("2"));
            // the discount screen reads its "已下架" count from wlimitCount; the goods screen its "审核" count
            data.addProperty("wlimitCount", count.apply(limited ? "2" : "4"));
            return ApiStandIn.ok(data);
        });

        // Cart
        api.on("api/shopdrugcart/save", req -> addToCart(store, req));
        api.on("api/shopdrugcart/delete", req -> {
            boolean removed = false;
            for (String id : req.get("id").split(",")) {
                removed |= store.remove("cart", "id", id);
            }
            return removed ? ApiStandIn.ok() : ApiStandIn.fail("商品不在购物车中");
        });
        api.on("api/shopdrugcart/select", req -> ApiStandIn.ok(Store.array(ApiStandIn.page(cartGroups(store, req.get("userId")), req))));

        // Addresses and regions
        api.on("api/address/select", req -> {
            List<JsonObject> rows = store.where("addresses", a -> req.get("userId").equals(Store.text(a, "userId")));
            rows.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "isDefault")).reversed());
            return ApiStandIn.ok(Store.array(ApiStandIn.page(rows, req)));
        });
        api.on("api/address/save", req -> saveAddress(store, req, new JsonObject()));
        api.on("api/address/update", req -> {
            JsonObject address = store.find("addresses", "id", req.get("id"));
            return address == null ? ApiStandIn.fail("地址不存在") : saveAddress(store, req, address);
        });
        api.on("api/address/delete", req -> store.remove("addresses", "id", req.get("id")) ? ApiStandIn.ok() : ApiStandIn.fail("地址不存在"));
        api.on("api/AddressPcd/selectprovince", req -> ApiStandIn.ok(Store.array(store.table("provinces"))));
        api.on("api/AddressPcd/selectcity", req -> store.find("provinces", "provinceId", req.get("provinceId")) == null
                ? ApiStandIn.fail("请选择正确的省份")
                : ApiStandIn.ok(Store.array(store.where("cities", c -> req.get("provinceId").equals(Store.text(c, "provinceId"))))));
        api.on("api/AddressPcd/selectdistrict", req -> store.find("cities", "cityId", req.get("cityId")) == null
                ? ApiStandIn.fail("请选择正确的城市")
                : ApiStandIn.ok(Store.array(store.where("districts", d -> req.get("cityId").equals(Store.text(d, "cityId"))))));

        // Orders: made unpaid ("NEW"); the answer carries the pay parameters for the pay hosts
        api.on("api/orders/submit", req -> submitCart(store, req));
        api.on("api/orders/submitSingle", req -> submitSingle(store, req));
        api.on("api/orders/list", req -> {
            List<JsonObject> rows = store.where("orders", orderFilter(store, req, req.get("ordersType"), req.get("statusCode")));
            rows.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "createTime")).reversed());
            return ApiStandIn.ok(Store.array(ApiStandIn.page(rows, req)));
        });
        api.on("api/orders/single", req -> {
            JsonObject order = store.find("orders", "id", req.get("ordersId"));
            return order == null ? ApiStandIn.fail("订单不存在") : ApiStandIn.ok(order.deepCopy());
        });
        api.on("api/orders/count", req -> {
            String type = req.get("ordersType").isEmpty() ? "0" : req.get("ordersType");
            JsonObject data = new JsonObject();
            data.addProperty("paidCount", store.where("orders", orderFilter(store, req, type, "PAID")).size());
            data.addProperty("newCount", store.where("orders", orderFilter(store, req, type, "NEW")).size());
            data.addProperty("deliveredCount", store.where("orders", orderFilter(store, req, type, "DELIVERED")).size());
            data.addProperty("refundCount", store.where("orders", orderFilter(store, req, type, "refundStatus")).size());
            return ApiStandIn.ok(data);
        });
        api.on("api/orders/update", req -> updateOrder(store, req));
        api.on("api/orders/updateServe", req -> updateServe(store, req));
        api.on("api/ordersProduct/applyRefund", req -> applyRefund(store, req));
        api.on("api/ordersProduct/updateServeRefund", req -> answerRefund(store, req));

        // Comments on a service shop (api/usercomment/insertdoctor, on a doctor, is CircleApi's)
        api.on("api/usercomment/insert", req -> {
            JsonObject shop = store.find("shops", "id", req.get("shopId"));
            if (req.get("userId").isEmpty()) {
                return ApiStandIn.fail("请先登录");
            }
            if (shop == null) {
                return ApiStandIn.fail("商家不存在");
            }
            if (req.get("comment").trim().isEmpty() && array(req.body(), "textlist").size() == 0) {
                return ApiStandIn.fail("请填写评论内容");
            }
            JsonObject comment = pick(req.body(), "userId", "shopId", "comment", "commentType", "list", "textlist");
            comment.add("list", array(comment, "list"));
            comment.addProperty("grade", num(req.get("grade")));
            comment.addProperty("showtime", now());
            JsonObject user = store.find("user", "id", req.get("userId"));
            comment.addProperty("nickname", user == null ? "匿名用户" : firstOf(Store.text(user, "nickname"), Store.text(user, "realname"), "匿名用户"));
            comment.addProperty("headImgUrl", user == null ? "" : Store.text(user, "headimg"));
            store.insert("userComments", comment);
            return ApiStandIn.ok();
        });

        // Search: shops (shopVo) and goods, services and goods shops (productVo, typeSearch 0/1/2); status "1" = shops only
        api.on("api/search/products", req -> search(store, req));
    }

    // ---- goods ----

    private static Object goodsList(Store store, Req req) {
        String shopId = req.get("shopId");
        JsonObject shop = store.find("shops", "id", shopId);
        if (shop == null) {
            return ApiStandIn.fail("店铺不存在");
        }
        String status = req.get("status").isEmpty() ? "0" : req.get("status");
        boolean limited = "1".equals(req.get("istimes"));
        Predicate<JsonObject> ofShop = d -> shopId.equals(Store.text(d, "shopId"));
        List<JsonObject> goods = store.where("drugs", d -> ofShop.test(d) && status.equals(Store.text(d, "status"))
                && (!limited || "1".equals(Store.text(d, "istimes"))));
        sort(goods, req, "salesNumber", "discountPrice");
        List<JsonObject> sales = store.where("drugs", d -> ofShop.test(d) && "0".equals(Store.text(d, "status"))
                && "1".equals(Store.text(d, "issales")));
        sales.sort(Comparator.comparingDouble((JsonObject d) -> num(d, "salesNumber")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("shopName", Store.text(shop, "shopName"));
        data.add("list", Store.array(ApiStandIn.page(goods, req)));
        data.add("salesList", Store.array(sales));
        return ApiStandIn.ok(data);
    }

    /** A product by its id; also by an order product's or an order's id (the refund screen looks goods up so). */
    private static JsonObject drugFor(Store store, String id) {
        JsonObject drug = store.find("drugs", "id", id);
        if (drug != null || id.isEmpty()) {
            return drug;
        }
        for (JsonObject order : store.where("orders", o -> "0".equals(Store.text(o, "ordersType")))) {
            for (JsonElement p : array(order, "product")) {
                if (id.equals(Store.text(order, "id")) || id.equals(Store.text(p.getAsJsonObject(), "id"))) {
                    return store.find("drugs", "id", Store.text(p.getAsJsonObject(), "productId"));
                }
            }
        }
        return null;
    }

    private static boolean isFavorite(Store store, String userId, String drugId) {
        return !userId.isEmpty() && !store.where("userfavorite", f -> userId.equals(Store.text(f, "userId"))
                && "0".equals(Store.text(f, "productType")) && drugId.equals(Store.text(f, "productId"))).isEmpty();
    }

    private static Object saveGoods(Store store, Req req) {
        JsonObject shop = ownShop(store, req.get("shopId"), req.get("userId"), 2);
        if (shop == null) {
            return ApiStandIn.fail("请先开通药店");
        }
        if (req.get("drugName").trim().isEmpty()) {
            return ApiStandIn.fail("请填写商品名称");
        }
        String price = firstOf(req.get("discountPrice"), req.get("price"));
        if (!price.matches("\\d+(\\.\\d+)?")) {
            return ApiStandIn.fail("请填写正确的商品价格");
        }
        JsonObject drug = new JsonObject();
        merge(drug, req.body());
        drug.remove("id");
        drug.addProperty("shopId", Store.text(shop, "id"));
        drug.addProperty("userId", Store.text(shop, "userId"));
        drug.addProperty("discountPrice", price);
        drug.addProperty("imgUrl", firstImage(drug, "imgList"));
        drug.addProperty("status", "4");   // 审核
        drug.addProperty("islimits", 0);   // 审核中
        drug.addProperty("istimes", "0");
        drug.addProperty("salesNumber", "0");
        drug.addProperty("createTime", now());
        store.insert("drugs", drug);
        return ApiStandIn.ok();
    }

    // ---- cart ----

    private static Object addToCart(Store store, Req req) {
        String userId = req.get("userId");
        JsonObject drug = store.find("drugs", "id", req.get("drugId"));
        if (userId.isEmpty()) {
            return ApiStandIn.fail("请先登录");
        }
        if (drug == null || !"0".equals(Store.text(drug, "status"))) {
            return ApiStandIn.fail("商品已下架");
        }
        int count = Math.max(1, req.intOf("count", 1));
        List<JsonObject> same = store.where("cart", c -> userId.equals(Store.text(c, "userId"))
                && req.get("drugId").equals(Store.text(c, "drugId")));
        JsonObject item = same.isEmpty() ? new JsonObject() : same.get(0);
        int total = count + (same.isEmpty() ? 0 : (int) num(item, "count"));
        if (total > num(drug, "stocks")) {
            return ApiStandIn.fail("库存不足");
        }
        item.addProperty("userId", userId);
        item.addProperty("drugId", Store.text(drug, "id"));
        item.addProperty("drugName", Store.text(drug, "drugName"));
        item.addProperty("drugImgUrl", Store.text(drug, "imgUrl"));
        item.addProperty("money", Store.text(drug, "discountPrice"));
        item.addProperty("muserId", Store.text(drug, "userId"));
        item.addProperty("shopId", Store.text(drug, "shopId"));
        item.addProperty("count", total);
        if (same.isEmpty()) {
            store.insert("cart", item);
        }
        return ApiStandIn.ok();
    }

    /** The user's cart as GroupInfo rows: one group per shop, its items as ProductInfo rows. */
    private static List<JsonObject> cartGroups(Store store, String userId) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject item : store.where("cart", c -> !userId.isEmpty() && userId.equals(Store.text(c, "userId")))) {
            String shopId = Store.text(item, "shopId");
            JsonObject group = groups.computeIfAbsent(shopId, k -> {
                JsonObject shop = store.find("shops", "id", k);
                JsonObject g = new JsonObject();
                g.addProperty("id", k);
                g.addProperty("name", shop == null ? "" : Store.text(shop, "shopName"));
                g.addProperty("shopName", shop == null ? "" : Store.text(shop, "shopName"));
                g.add("cartlist", new JsonArray());
                return g;
            });
            JsonObject product = item.deepCopy();
            product.addProperty("name", Store.text(item, "drugName"));
            group.getAsJsonArray("cartlist").add(product);
        }
        return new ArrayList<>(groups.values());
    }

    // ---- addresses ----

    private static Object saveAddress(Store store, Req req, JsonObject address) {
        String userId = firstOf(req.get("userId"), Store.text(address, "userId"));
        if (userId.isEmpty()) {
            return ApiStandIn.fail("请先登录");
        }
        merge(address, req.body());
        String region = Store.text(address, "province") + Store.text(address, "city") + Store.text(address, "district");
        String detail = firstOf(req.get("detailAddress"), req.get("address"), Store.text(address, "detailAddress"));
        if (Store.text(address, "receiver").trim().isEmpty() || detail.trim().isEmpty()) {
            return ApiStandIn.fail("请填写完整的收货信息");
        }
        if (!Store.text(address, "mobile").matches("1\\d{10}")) {
            return ApiStandIn.fail("请输入正确的手机号");
        }
        address.addProperty("userId", userId);
        address.addProperty("detailAddress", detail.startsWith(region) ? detail.substring(region.length()) : detail);
        address.addProperty("address", region + Store.text(address, "detailAddress"));
        if ("1".equals(Store.text(address, "isDefault"))) {
            store.where("addresses", a -> userId.equals(Store.text(a, "userId"))).forEach(a -> a.addProperty("isDefault", "0"));
            address.addProperty("isDefault", "1");
        } else if (!address.has("isDefault")) {
            address.addProperty("isDefault", "0");
        }
        if (!address.has("id")) {
            store.insert("addresses", address);
        }
        return ApiStandIn.ok();
    }

    // ---- orders ----

    /** Pays for an existing order ("oid"), or makes the cart's goods into unpaid orders, one per shop. */
    private static Object submitCart(Store store, Req req) {
        String userId = req.get("userId");
        if (userId.isEmpty()) {
            return ApiStandIn.fail("请先登录");
        }
        if (!req.get("oid").isEmpty()) {
            JsonObject order = store.find("orders", "id", req.get("oid"));
            if (order == null) {
                return ApiStandIn.fail("订单不存在");
            }
            if (!userId.equals(Store.text(order, "userId"))) {
                return ApiStandIn.fail("这不是您的订单");
            }
            if (!"NEW".equals(Store.text(order, "ordersStatus"))) {
                return ApiStandIn.fail("该订单已不是待付款状态");
            }
            return payAnswer(Arrays.asList(order));
        }
        // each product once: the checkout screen may list the same group more than once
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement list : array(req.body(), "ordersLists")) {
            for (JsonElement p : array(list.getAsJsonObject(), "products")) {
                JsonObject item = p.getAsJsonObject();
                items.putIfAbsent(firstOf(Store.text(item, "id"), Store.text(item, "drugId")), item);
            }
        }
        if (items.isEmpty()) {
            return ApiStandIn.fail("请选择要结算的商品");
        }
        if (req.get("address").trim().isEmpty() || req.get("receiver").trim().isEmpty()) {
            return ApiStandIn.fail("请选择收货地址");
        }
        for (JsonObject item : items.values()) {
            JsonObject drug = store.find("drugs", "id", Store.text(item, "drugId"));
            if (drug == null || !"0".equals(Store.text(drug, "status"))) {
                return ApiStandIn.fail("商品已下架");
            }
            if (Math.max(1, num(item, "count")) > num(drug, "stocks")) {
                return ApiStandIn.fail(Store.text(drug, "drugName") + "库存不足");
            }
        }
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> e : items.entrySet()) {
            JsonObject drug = store.find("drugs", "id", Store.text(e.getValue(), "drugId"));
            JsonObject shop = store.find("shops", "id", Store.text(drug, "shopId"));
            JsonObject order = byShop.computeIfAbsent(Store.text(drug, "shopId"), k -> newOrder(store, req, 0,
                    Store.text(drug, "userId"), shop == null ? "" : Store.text(shop, "shopName")));
            order.addProperty("shopId", Store.text(drug, "shopId"));
            order.addProperty("freight", money(Math.max(num(order, "freight"), num(drug, "freight"))));
            addProduct(store, order, Store.text(drug, "id"), Store.text(drug, "drugName"), Store.text(drug, "imgUrl"),
                    num(drug, "discountPrice"), (int) Math.max(1, num(e.getValue(), "count")));
            store.remove("cart", "id", e.getKey());
        }
        for (JsonObject order : byShop.values()) {
            order.addProperty("payaccount", money(productTotal(order) + num(order, "freight")));
            store.insert("orders", order);
        }
        return payAnswer(new ArrayList<>(byShop.values()));
    }

    /** One unpaid order: a booked service (ordersType 2), else courses or the question bank (ordersType 1). */
    private static Object submitSingle(Store store, Req req) {
        if (req.get("userId").isEmpty()) {
            return ApiStandIn.fail("请先登录");
        }
        int type = req.intOf("ordersType", 1);
        JsonObject order;
        if (type == 2) {
            JsonObject serve = store.find("shopServes", "id", req.get("productId"));
            if (serve == null || !"1".equals(Store.text(serve, "serveStatus"))) {
                return ApiStandIn.fail("该服务已下架");
            }
            if (req.get("presetTime").trim().isEmpty()) {
                return ApiStandIn.fail("请选择预约时间");
            }
            JsonObject shop = store.find("shops", "id", Store.text(serve, "shopId"));
            order = newOrder(store, req, 2, Store.text(serve, "shopId"), shop == null ? "" : Store.text(shop, "shopName"));
            addProduct(store, order, Store.text(serve, "id"), Store.text(serve, "serveName"), Store.text(serve, "imgUrl"),
                    num(serve, "discountPrice"), Math.max(1, req.intOf("count", 1)));
            order.addProperty("payaccount", money(productTotal(order)));
        } else {
            order = newOrder(store, req, type, req.get("muserId"), "医学院");
            double total = num(req.get("totalPayout"));
            JsonArray courses = array(req.body(), "courseId");
            if (courses.size() == 0) {
                collegeProduct(store, order, req.get("productId"), firstOf(req.get("productName"), "全套课程"), total);
            }
            for (JsonElement id : courses) {
                collegeProduct(store, order, id.getAsString(), "课程 " + id.getAsString(), total / courses.size());
            }
            if (productTotal(order) <= 0) {
                return ApiStandIn.fail("订单金额有误");
            }
            order.addProperty("payaccount", money(productTotal(order)));
        }
        store.insert("orders", order);
        return payAnswer(Arrays.asList(order));
    }

    /**
     * A college product at its price in the store: a course, a class or the question bank (qb_price);
     * something the store doesn't know goes in under the given name and price.
     */
    private static void collegeProduct(Store store, JsonObject order, String id, String name, double price) {
        JsonObject course = store.find("course", "id", id);
        JsonObject courseClass = store.find("courseClass", "id", id);
        JsonObject bank = store.find("qb_price", "id", id);
        if (course != null) {
            addProduct(store, order, id, Store.text(course, "courseName"), Store.text(course, "courseImg"), num(course, "courseDiscountPrice"), 1);
        } else if (courseClass != null) {
            addProduct(store, order, id, Store.text(courseClass, "className"), Store.text(courseClass, "imgUrl"), num(courseClass, "classDiscountPrice"), 1);
        } else if (bank != null) {
            addProduct(store, order, id, "题库解锁(" + Store.text(bank, "courseTypeName") + ")", "", num(bank, "price"), 1);
        } else {
            addProduct(store, order, id, name, "", price, 1);
        }
    }

    private static JsonObject newOrder(Store store, Req req, int type, String muserId, String shopName) {
        JsonObject order = new JsonObject();
        String id = store.newId();
        order.addProperty("id", id);
        order.addProperty("orderno", "MB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.addProperty("userId", req.get("userId"));
        order.addProperty("muserId", muserId);
        order.addProperty("shopName", shopName);
        order.addProperty("ordersType", type);
        order.addProperty("ordersStatus", "NEW");
        order.addProperty("paytypeCode", firstOf(req.get("paytypeCode"), req.get("payTypeCode")));
        order.addProperty("paytypeName", firstOf(req.get("paytypeName"), req.get("payTypeName")));
        for (String field : new String[]{"receiver", "mobile", "address", "presetTime", "leaveMessage", "sex", "paymentType"}) {
            order.addProperty(field, req.get(field));
        }
        order.addProperty("freight", "0.00");
        order.addProperty("count", "0");
        order.addProperty("createTime", now());
        order.addProperty("showtime", now());
        order.addProperty("paidtime", "");
        order.addProperty("deliveredtime", "");
        order.add("product", new JsonArray());
        return order;
    }

    private static void addProduct(Store store, JsonObject order, String productId, String name, String img, double price, int count) {
        JsonObject product = new JsonObject();
        product.addProperty("id", store.newId());
        product.addProperty("productId", productId);
        product.addProperty("productName", name);
        product.addProperty("productPrice", money(price));
        product.addProperty("productImg", img);
        product.addProperty("count", String.valueOf(count));
        product.addProperty("statusCode", "NEW");
        product.addProperty("statusName", STATUS_NAMES.get("NEW"));
        order.getAsJsonArray("product").add(product);
        order.addProperty("count", String.valueOf((int) num(order, "count") + count));
    }

    private static double productTotal(JsonObject order) {
        double total = 0;
        for (JsonElement p : array(order, "product")) {
            total += num(p.getAsJsonObject(), "productPrice") * num(p.getAsJsonObject(), "count");
        }
        return total;
    }

    /** PayModel for the orders: an Alipay order string and WeChat prepay fields; nothing here marks them paid. */
    private static Map<String, Object> payAnswer(List<JsonObject> orders) {
        double total = 0;
        List<String> numbers = new ArrayList<>();
        for (JsonObject order : orders) {
            total += num(order, "payaccount");
            numbers.add(Store.text(order, "orderno"));
        }
        JsonObject data = new JsonObject();
        // The order string holds only out_trade_no, total_amount and subject, with no app_id,
        // method or sign; a real Alipay app-pay order string is signed on the server, so the
        // Alipay SDK cannot start a payment from this one.
        data.addProperty("alibody", "out_trade_no=" + String.join(",", numbers) + "&total_amount=" + money(total)
                + "&subject=" + Store.text(orders.get(0), "shopName") + "订单");
        // appid and mch_id stay empty here, and the prepay_id on the next line is built from the
        // first order number; with real WeChat Pay, the prepay_id is issued by WeChat's
        // unified-order call for a real merchant appid and mch_id.
        data.addProperty("appid", "");
        data.addProperty("mch_id", "");
        data.addProperty("prepay_id", "wx" + numbers.get(0));
        data.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        Map<String, Object> answer = ApiStandIn.ok(data);
        answer.put("message", "订单已提交,请尽快支付");
        return answer;
    }

    /**
     * Orders of a type and state for a buyer ("userId") or, given "muserId", a seller (the user or their shop);
     * service lists name the buyer "muserId" too, so for them "muserId" also matches the buyer.
     */
    private static Predicate<JsonObject> orderFilter(Store store, Req req, String type, String status) {
        String buyer = req.get("userId");
        String seller = req.get("muserId");
        return o -> (type.isEmpty() || type.equals(Store.text(o, "ordersType")))
                && (seller.isEmpty() ? !buyer.isEmpty() && buyer.equals(Store.text(o, "userId"))
                : sells(store, o, seller) || ("2".equals(type) && seller.equals(Store.text(o, "userId"))))
                && (status.isEmpty() || "AllStatus".equals(status) || status.equals(Store.text(o, "ordersStatus"))
                || ("refundStatus".equals(status) && inRefund(o))
                // the merchant's "已关闭" tab: bookings whose cancellation was asked for or made
                || ("CLONSESERVE".equals(status) && Arrays.asList("CANCELSERVE", "CANCELSERVEED").contains(Store.text(o, "ordersStatus"))));
    }

    /** An order with a refund asked for or made, for the whole order or one of its products. */
    private static boolean inRefund(JsonObject order) {
        List<String> refund = Arrays.asList("APPLYREFUNED", "REFUNED");
        boolean product = false;
        for (JsonElement p : array(order, "product")) {
            product |= refund.contains(Store.text(p.getAsJsonObject(), "statusCode"));
        }
        return product || refund.contains(Store.text(order, "ordersStatus"));
    }

    private static boolean sells(Store store, JsonObject order, String userId) {
        JsonObject shop = store.find("shops", "id", Store.text(order, "muserId"));
        return userId.equals(Store.text(order, "muserId")) || (shop != null && userId.equals(Store.text(shop, "userId")));
    }

    /** Sets the order's state and that of its products (but for refunded ones). */
    private static void setStatus(JsonObject order, String status) {
        order.addProperty("ordersStatus", status);
        for (JsonElement p : array(order, "product")) {
            if ("REFUNED".equals(Store.text(p.getAsJsonObject(), "statusCode"))) {
                continue;
            }
            p.getAsJsonObject().addProperty("statusCode", status);
            p.getAsJsonObject().addProperty("statusName", STATUS_NAMES.getOrDefault(status, status));
        }
    }

    /** Ship (DELIVERED, from PAID) or confirm receipt (RECEIVED, from DELIVERED). */
    private static Object updateOrder(Store store, Req req) {
        JsonObject order = store.find("orders", "id", req.get("ordersId"));
        String status = order == null ? "" : Store.text(order, "ordersStatus");
        String to = req.get("statusCode");
        if (order == null) {
            return ApiStandIn.fail("订单不存在");
        }
        if ("DELIVERED".equals(to)) {
            if (!"PAID".equals(status)) {
                return ApiStandIn.fail("订单未付款,不能发货");
            }
            order.addProperty("deliveredtime", now());
            order.addProperty("expressNo", req.get("expressNo"));
        } else if ("RECEIVED".equals(to)) {
            if (!"DELIVERED".equals(status)) {
                return ApiStandIn.fail("订单尚未发货,不能确认收货");
            }
            order.addProperty("receivedtime", now());
        } else {
            return ApiStandIn.fail("不支持的订单操作");
        }
        setStatus(order, to);
        return ApiStandIn.ok();
    }

    /** The buyer asks to cancel a booking (CANCELSERVE) or takes the request back (CANCELAPPLY). */
    private static Object updateServe(Store store, Req req) {
        JsonObject order = store.find("orders", "id", req.get("ordersId"));
        if (order == null || !"2".equals(Store.text(order, "ordersType"))) {
            return ApiStandIn.fail("服务订单不存在");
        }
        if (!req.get("userId").equals(Store.text(order, "userId"))) {
            return ApiStandIn.fail("这不是您的订单");
        }
        String status = Store.text(order, "ordersStatus");
        String to = req.get("statusCode");
        if ("CANCELSERVE".equals(to) && ("PAID".equals(status) || "REJECTCANCELSERVEED".equals(status))) {
            setStatus(order, "CANCELSERVE");
        } else if ("CANCELAPPLY".equals(to) && "CANCELSERVE".equals(status)) {
            setStatus(order, "PAID");
        } else {
            return ApiStandIn.fail("当前订单状态不能进行此操作");
        }
        return ApiStandIn.ok();
    }

    /** A refund request for an order product (or, given an order id, all its products). */
    private static Object applyRefund(Store store, Req req) {
        String id = firstOf(req.get("ordersProductId"), req.get("id"), req.get("ordersId"));
        for (JsonObject order : store.where("orders", o -> "0".equals(Store.text(o, "ordersType")))) {
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement p : array(order, "product")) {
                if (id.equals(Store.text(order, "id")) || id.equals(Store.text(p.getAsJsonObject(), "id"))) {
                    products.add(p.getAsJsonObject());
                }
            }
            if (products.isEmpty()) {
                continue;
            }
            String status = Store.text(order, "ordersStatus");
            if (!req.get("userId").isEmpty() && !req.get("userId").equals(Store.text(order, "userId"))) {
                return ApiStandIn.fail("这不是您的订单");
            }
            if (!Arrays.asList("PAID", "DELIVERED", "APPLYREFUNED").contains(status)) {
                return ApiStandIn.fail("当前订单不能申请退款");
            }
            if (products.stream().allMatch(p -> "APPLYREFUNED".equals(Store.text(p, "statusCode")))) {
                return ApiStandIn.fail("已提交退款申请,请等待商家处理");
            }
            if (!"APPLYREFUNED".equals(status)) {
                order.addProperty("refundFrom", status);
            }
            for (JsonObject p : products) {
                p.addProperty("statusCode", "APPLYREFUNED");
                p.addProperty("statusName", STATUS_NAMES.get("APPLYREFUNED"));
            }
            order.addProperty("ordersStatus", "APPLYREFUNED");
            order.addProperty("refundReason", firstOf(req.get("reason"), req.get("refundReason"), req.get("remark")));
            return ApiStandIn.ok();
        }
        return ApiStandIn.fail("订单不存在");
    }

    /** The seller agrees (AGREEREFUNED) or refuses (REJECTREFUNED) a goods refund or a service cancellation. */
    private static Object answerRefund(Store store, Req req) {
        JsonObject order = store.find("orders", "id", req.get("ordersId"));
        boolean agree = "AGREEREFUNED".equals(req.get("statusCode"));
        if (order == null) {
            return ApiStandIn.fail("订单不存在");
        }
        if (!agree && !"REJECTREFUNED".equals(req.get("statusCode"))) {
            return ApiStandIn.fail("不支持的订单操作");
        }
        String status = Store.text(order, "ordersStatus");
        if ("2".equals(Store.text(order, "ordersType"))) {
            if (!"CANCELSERVE".equals(status)) {
                return ApiStandIn.fail("该订单没有待处理的取消申请");
            }
            setStatus(order, agree ? "CANCELSERVEED" : "REJECTCANCELSERVEED");
            return ApiStandIn.ok();
        }
        if (!"APPLYREFUNED".equals(status)) {
            return ApiStandIn.fail("该订单没有待处理的退款申请");
        }
        String back = firstOf(Store.text(order, "refundFrom"), "PAID");
        boolean allRefunded = true;
        for (JsonElement e : array(order, "product")) {
            JsonObject p = e.getAsJsonObject();
            if ("APPLYREFUNED".equals(Store.text(p, "statusCode"))) {
                p.addProperty("statusCode", agree ? "REFUNED" : back);
                p.addProperty("statusName", STATUS_NAMES.get(agree ? "REFUNED" : back));
            }
            allRefunded &= "REFUNED".equals(Store.text(p, "statusCode"));
        }
        order.addProperty("ordersStatus", allRefunded ? "REFUNED" : back);
        return ApiStandIn.ok();
    }

    // ---- search ----

    private static Object search(Store store, Req req) {
        String key = req.get("searchName").trim();
        Predicate<String> hit = text -> key.isEmpty() || text.contains(key);
        List<JsonObject> shops = store.where("shops", s -> "审核通过".equals(Store.text(s, "status"))
                && hit.test(Store.text(s, "shopName") + Store.text(s, "address") + Store.text(s, "serveDomain")));
        List<JsonObject> found = new ArrayList<>();
        if (!"1".equals(req.get("status"))) {
            for (JsonObject d : store.where("drugs", d -> "0".equals(Store.text(d, "status"))
                    && hit.test(Store.text(d, "drugName") + Store.text(d, "categoryName") + Store.text(d, "categorySubname")))) {
                found.add(searchRow(Store.text(d, "id"), Store.text(d, "drugName"), Store.text(d, "imgUrl"), 0, "2"));
            }
            for (JsonObject s : store.where("shopServes", s -> "1".equals(Store.text(s, "serveStatus"))
                    && hit.test(Store.text(s, "serveName") + Store.text(s, "serveType")))) {
                found.add(searchRow(Store.text(s, "id"), Store.text(s, "serveName"), Store.text(s, "imgUrl"), 1, "1"));
            }
        }
        List<JsonObject> shopRows = new ArrayList<>();
        for (JsonObject s : shops) {
            JsonObject row = searchRow(Store.text(s, "id"), Store.text(s, "shopName"), Store.text(s, "shopLogo"), 2, Store.text(s, "shopType"));
            row.addProperty("address", Store.text(s, "address"));
            shopRows.add(row);
            if ("2".equals(Store.text(s, "shopType"))) {
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("shopVo", Store.array(ApiStandIn.page(shopRows, req)));
        data.add("productVo", Store.array(ApiStandIn.page(found, req)));
        return ApiStandIn.ok(data);
    }

    private static JsonObject searchRow(String id, String name, String img, int typeSearch, String shopType) {
        JsonObject row = new JsonObject();
        row.addProperty("productId", id);
        row.addProperty("productName", name);
        row.addProperty("imgUrl", img);
        row.addProperty("typeSearch", typeSearch);
        row.addProperty("shopType", shopType);
        return row;
    }

    // ---- little helpers, shared with ShopApi ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double num(JsonObject row, String field) {
        return num(Store.text(row, field));
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String firstOf(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** An array field of a row ([] where absent). */
    static JsonArray array(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String firstImage(JsonObject row, String field) {
        JsonArray images = array(row, field);
        return images.size() == 0 ? Store.text(row, "imgUrl") : Store.text(images.get(0).getAsJsonObject(), "imgUrl");
    }

    /** Copies the body's fields into the row, but not the id nor an empty owner/shop. */
    static void merge(JsonObject row, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            boolean emptyKey = Arrays.asList("userId", "shopId").contains(e.getKey())
                    && e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty();
            if (!"id".equals(e.getKey()) && !e.getValue().isJsonNull() && !emptyKey) {
                row.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** The named fields of the body that are present and not null. */
    static JsonObject pick(JsonObject body, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            JsonElement value = body.get(field);
            if (value != null && !value.isJsonNull()) {
                row.add(field, value.deepCopy());
            }
        }
        return row;
    }

    /** The answer with a "data" field (for models without a status, the plain shape). */
    static Map<String, Object> withData(Map<String, Object> answer, Object data) {
        answer.put("data", data);
        return answer;
    }

    /** Sorts by orderstime, else ordersSales, else ordersprice ("1" newest/most/dearest first, "2" the reverse). */
    static void sort(List<JsonObject> rows, Req req, String salesField, String priceField) {
        Comparator<JsonObject> by = Comparator.comparing(r -> Store.text(r, "createTime"));
        String direction = req.get("orderstime");
        if (!direction.matches("[12]") && req.get("ordersSales").matches("[12]")) {
            by = Comparator.comparingDouble(r -> num(r, salesField));
            direction = req.get("ordersSales");
        } else if (!direction.matches("[12]") && req.get("ordersprice").matches("[12]")) {
            by = Comparator.comparingDouble(r -> num(r, priceField));
            direction = req.get("ordersprice");
        }
        rows.sort("2".equals(direction) ? by : by.reversed());
    }

    /** The user's shop of the type (1 service, 2 goods): the one named by id if it is theirs, else their first. */
    static JsonObject ownShop(Store store, String shopId, String userId, int type) {
        Predicate<JsonObject> fits = s -> String.valueOf(type).equals(Store.text(s, "shopType"))
                && (userId.isEmpty() || userId.equals(Store.text(s, "userId")));
        JsonObject shop = store.find("shops", "id", shopId);
        if (shop != null && fits.test(shop)) {
            return shop;
        }
        List<JsonObject> own = store.where("shops", s -> !userId.isEmpty() && fits.test(s));
        return own.isEmpty() ? null : own.get(0);
    }
}
