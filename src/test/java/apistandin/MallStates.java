package apistandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Test support: mall states that no screen can reach here, since nothing is paid and no one reviews shops,
 * written straight into the stand-in's store: a user's order in a state past "NEW", and a reviewed goods shop.
 */
public final class MallStates {

    private MallStates() {
    }

    /** A copy of a seeded order (its shop and products) for the user, in the state; returns its id. */
    public static String order(String seedId, String userId, String status) {
        Store store = StandIn.start().store;
        JsonObject order = store.find("orders", "id", seedId).deepCopy();
        String id = store.newId();
        order.addProperty("id", id);
        order.addProperty("orderno", "MB" + id);
        order.addProperty("userId", userId);
        order.addProperty("ordersStatus", status);
        for (JsonElement p : order.getAsJsonArray("product")) {
            p.getAsJsonObject().addProperty("id", store.newId());
            p.getAsJsonObject().addProperty("statusCode", status);
        }
        store.insert("orders", order);
        return id;
    }

    /** The stored state of an order. */
    public static String status(String orderId) {
        return Store.text(StandIn.start().store.find("orders", "id", orderId), "ordersStatus");
    }

    /** Moves the order to the shop (its seller). */
    public static void ofShop(String orderId, String shopId) {
        Store store = StandIn.start().store;
        JsonObject order = store.find("orders", "id", orderId);
        order.addProperty("muserId", shopId);
        order.addProperty("shopId", shopId);
        order.addProperty("shopName", Store.text(store.find("shops", "id", shopId), "shopName"));
    }

    /** A reviewed shop (type 1 services, 2 goods) of the name, selling one product per name; returns its id. */
    public static String shop(int type, String shopName, String... drugNames) {
        Store store = StandIn.start().store;
        JsonObject shop = new JsonObject();
        shop.addProperty("userId", "2");
        shop.addProperty("shopType", String.valueOf(type));
        shop.addProperty("shopName", shopName);
        shop.addProperty("address", "");
        shop.addProperty("status", "审核通过");
        String shopId = Store.text(store.insert("shops", shop), "id");
        for (String name : drugNames) {
            JsonObject drug = new JsonObject();
            drug.addProperty("shopId", shopId);
            drug.addProperty("userId", "2");
            drug.addProperty("drugName", name);
            drug.addProperty("discountPrice", "10.00");
            drug.addProperty("status", "0");
            drug.addProperty("stocks", "10");
            drug.addProperty("imgUrl", "");
            store.insert("drugs", drug);
        }
        return shopId;
    }
}
