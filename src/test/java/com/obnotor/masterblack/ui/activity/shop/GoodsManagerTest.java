/*
 * Drives the merchant's goods manager. Products are made or given a state directly through JSON
 * posts to the API (call, product), then read back through the manager screen's tab counts and
 * per-state lists. goods and list dig the goods page and a state's list out of the fragment tree,
 * and click acts inside one row chosen by product name. Tests that change goods first call
 * newMerchant, whose shop id product needs; the read-only tests log in the demo user and call
 * storedShopId. The manager screen is started again after changes so its lists load again.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.ui.activity.MerchantOrderTest;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.ui.fragment.shop.GoodsManagerFragment;
import com.obnotor.masterblack.ui.fragment.ssmanager.ShopManagerFragment;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.EditGoodsView;
import com.obnotor.masterblack.widget.dialog.DrugTypeFragment;
import com.obnotor.masterblack.widget.dialog.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A merchant's goods, counted and listed by state and sorted, taken down, deleted, added and edited.
 * The demo user's shop 101 is only read; changes go to a goods shop of a merchant made for the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A new user with a goods shop, logged in, its shop id stored by the shop info screen; returns the shop id. */
    private String newMerchant() {
        // MerchantOrderTest makes and logs in the merchant; the shop id is then read from what the
        // shop info screen stores.
        MerchantOrderTest.newMerchant(2);
        return storedShopId();
    }

    /** The logged-in user's goods shop id, as the shop info screen stores it. */
    private String storedShopId() {
        Screen.start(ShopInfoActivity.class);
        // The screen writes shop_id after it starts, so the read waits until the stored value is
        // non-empty.
        StandIn.await(() -> !SpUtils.getString(context, "shop_id", "").isEmpty());
        return SpUtils.getString(context, "shop_id", "");
    }

    /** Makes a product in the shop and gives it the review's outcome (status "0" on sale, "2" down, "4" review). */
    private static void product(String shopId, String name, String status, int islimits) {
        // Saves the product with fixed prices, an empty image list and both flags set to "0".
        JsonObject save = new JsonObject();
        save.addProperty("shopId", shopId);
        save.addProperty("drugName", name);
        save.addProperty("discountPrice", "5.00");
        save.addProperty("originalPrice", "8.00");
        save.addProperty("isrecommend", "0");
        save.addProperty("issales", "0");
        save.add("imgList", new JsonArray());
        call("api/shopDrug/save", save);
        // The new product's id is unknown after saving, so it is looked up by name in the status
        // "4" list, where the save leaves it.
        JsonObject query = new JsonObject();
        query.addProperty("shopId", shopId);
        query.addProperty("status", "4");
        for (JsonElement row : call("api/shopDrug/list", query).getAsJsonObject("data").getAsJsonArray("list")) {
            // Every row with this name is updated, so reusing a name within one shop changes all
            // such products.
            if (name.equals(row.getAsJsonObject().get("drugName").getAsString())) {
                JsonObject review = new JsonObject();
                review.addProperty("id", row.getAsJsonObject().get("id").getAsString());
                review.addProperty("status", status);
                // islimits goes with the status; in the review tests, 0 shows the product as in
                // review and 2 shows it as failed.
                review.addProperty("islimits", islimits);
                call("api/shopDrug/update", review);
            }
        }
    }

    private static JsonObject call(String path, JsonObject body) {
        try {
            // setDoOutput makes HttpURLConnection send a POST; the path is appended to the base
            // URL that StandIn.start() reports.
            HttpURLConnection connection = (HttpURLConnection) new URL(StandIn.start().url() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The whole response body is parsed as one JSON object, so a reply that is not an
            // object throws.
            return new JsonParser().parse(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            // IO failures are rethrown unchecked, so the helpers and tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The goods page of the manager screen. */
    private static View goods(Activity manager) {
        StandIn.await(() -> true);
        for (Fragment page : ((ShopManagerActivity) manager).getSupportFragmentManager().getFragments()) {
            if (page instanceof ShopManagerFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no goods page");
    }

    /** The list of goods in a state ("0", "2", "4") on the goods page. */
    private static View list(Activity manager, String state) {
        StandIn.await(() -> true);
        for (Fragment page : ((ShopManagerActivity) manager).getSupportFragmentManager().getFragments()) {
            if (page instanceof ShopManagerFragment) {
                // A state's list is the GoodsManagerFragment among the goods page's children whose
                // STATE argument matches. The tests tap the tab of state "2" or "4" before looking
                // that list up.
                for (Fragment list : page.getChildFragmentManager().getFragments()) {
                    if (list instanceof GoodsManagerFragment && state.equals(list.getArguments().getString("STATE"))) {
                        return list.getView();
                    }
                }
            }
        }
        throw new AssertionError("no list of state " + state);
    }

    /** Clicks the button of the list's row that shows the name. */
    private static void click(View list, String name, String button) {
        // Searches only laid-out rows and clicks the button inside the matching row, so the right
        // row is hit when several rows show the same button.
        RecyclerView rows = list.findViewById(R.id.goods_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screen.texts(rows.getChildAt(i)).contains(name)) {
                Screen.click(rows.getChildAt(i), button);
                return;
            }
        }
        throw new AssertionError("no row shows " + name + " in " + texts(list));
    }

    private static String texts(View view) {
        // Joining with "|" lets one search match neighbouring texts, such as a tab label and its
        // count or a row's status and name.
        return String.join("|", Screen.texts(view));
    }

    private static void awaitText(View view, String text) {
        StandIn.await(() -> texts(view).contains(text));
    }

    @Test
    public void theGoodsOnSaleAreCountedAndSortedByTimeSalesAndPrice() {
        Screen.login(context);
        storedShopId();
        ShopManagerActivity manager = Screen.start(ShopManagerActivity.class);
        // The demo shop counts three products on sale, one taken down and one in review.
        awaitText(goods(manager), "出售中( 3 )");
        assertTrue(texts(goods(manager)).contains("已下架( 1 )|审核( 1 )"));

        View onSale = list(manager, "0");
        // 健胃消食片 is the newest and sells 210 at 12.80, 复方甘草片 128 at 9.90, 999感冒灵颗粒 356 at 16.80
        StandIn.await(() -> names(onSale).equals("健胃消食片|复方甘草片|999感冒灵颗粒"));
        // The sales tap orders by 356, 210 and 128 sold. The time tap then reverses the initial
        // order, giving oldest first. The first price tap gives 16.80, 12.80, 9.90 and the second
        // gives 9.90, 12.80, 16.80.
        onSale.findViewById(R.id.rb_goods_xl).performClick();
        StandIn.await(() -> names(onSale).equals("999感冒灵颗粒|健胃消食片|复方甘草片"));
        onSale.findViewById(R.id.rb_goods_time).performClick();
        StandIn.await(() -> names(onSale).equals("999感冒灵颗粒|复方甘草片|健胃消食片"));
        onSale.findViewById(R.id.rb_goods_price).performClick();
        StandIn.await(() -> names(onSale).equals("999感冒灵颗粒|健胃消食片|复方甘草片"));
        onSale.findViewById(R.id.rb_goods_price).performClick();
        StandIn.await(() -> names(onSale).equals("复方甘草片|健胃消食片|999感冒灵颗粒"));
    }

    /** The names of the listed goods, in order, without their specifications. */
    private static String names(View list) {
        StringBuilder names = new StringBuilder();
        for (String text : Screen.texts(list)) {
            // Keeps only texts that start with one of the three names followed by a space, and
            // cuts at that space, so a name with its pack size becomes the name alone. The names
            // are joined with "|" in screen order.
            if (text.matches("(健胃消食片|复方甘草片|999感冒灵颗粒) .*")) {
                names.append(names.length() == 0 ? "" : "|").append(text.substring(0, text.indexOf(' ')));
            }
        }
        return names.toString();
    }

    @Test
    public void aProductTakenDownMovesToTheDownTabAndCanThenBeDeleted() {
        String shopId = newMerchant();
        product(shopId, "板蓝根颗粒", "0", 1);
        ShopManagerActivity manager = Screen.start(ShopManagerActivity.class);
        View onSale = list(manager, "0");
        awaitText(onSale, "板蓝根颗粒");
        // The only row carries the take-down button, so clicking by text on the whole list is
        // enough.
        Screen.click(onSale, "下架产品");
        StandIn.await(() -> "下架产品成功".equals(Screen.toast()));
        StandIn.await(() -> !texts(onSale).contains("板蓝根颗粒"));
        // The counts on the goods page follow: zero on sale and one taken down.
        awaitText(goods(manager), "出售中( 0 )|已下架( 1 )");

        // A fresh manager screen, so the lists load again after the change.
        manager = Screen.start(ShopManagerActivity.class);
        goods(manager).findViewById(R.id.rb_goods_yxj).performClick();
        View down = list(manager, "2");
        awaitText(down, "板蓝根颗粒");
        // Taken-down rows offer delete but no take-down button.
        assertFalse(texts(down).contains("下架产品"));
        Screen.click(down, "删除产品");
        StandIn.await(() -> "删除产品成功".equals(Screen.toast()));
        awaitText(goods(manager), "已下架( 0 )");
    }

    @Test
    public void aMerchantWithoutAGoodsShopSeesNoGoods() {
        MerchantOrderTest.newMerchant(1);
        ShopManagerActivity manager = Screen.start(ShopManagerActivity.class);
        RecyclerView onSale = list(manager, "0").findViewById(R.id.goods_rv);
        // Without a goods shop, the on-sale list has no items at all.
        assertEquals(0, onSale.getAdapter().getItemCount());
    }

    @Test
    public void productsUnderReviewCannotBeChangedAndFailedOnesAskForACheck() {
        String shopId = newMerchant();
        product(shopId, "审核中的口罩", "4", 0);
        ShopManagerActivity manager = Screen.start(ShopManagerActivity.class);
        goods(manager).findViewById(R.id.rb_goods_sh).performClick();
        View review = list(manager, "4");
        awaitText(review, "审核中|审核中的口罩");
        Screen.click(review, "删除产品");
        // Both delete and details of an in-review product answer with the 当前商品不可操作 toast.
        assertEquals("当前商品不可操作", Screen.toast());
        Screen.click(review, "详情");
        assertEquals("当前商品不可操作", Screen.toast());

        product(shopId, "未通过的口罩", "4", 2);
        manager = Screen.start(ShopManagerActivity.class);
        goods(manager).findViewById(R.id.rb_goods_sh).performClick();
        View failed = list(manager, "4");
        awaitText(failed, "审核失败|未通过的口罩");
        // Two rows now sit in the review list, so the row helper picks the failed one by name.
        click(failed, "未通过的口罩", "详情");
        assertEquals("请检查录入内容", Screen.toast());
        // A failed product's details only ask for a check by toast and start no activity.
        assertEquals(null, shadowOf(manager).getNextStartedActivity());
    }

    @Test
    public void theDiscountManagerListsOnlyTheTimeLimitedGoods() {
        Screen.login(context);
        storedShopId();
        DiscountManagerActivity discounts = Screen.start(DiscountManagerActivity.class);
        // Only one time-limited product of the demo shop is on sale and none is taken down; the
        // product that is not time-limited is absent.
        Screen.awaitText(discounts, "出售中( 1 )");
        Screen.awaitText(discounts, "复方甘草片 100片");
        String shown = Screen.text(discounts);
        assertTrue(shown, shown.contains("已下架( 0 )"));
        assertFalse(shown, shown.contains("999感冒灵颗粒"));
    }

    @Test
    public void aMerchantAddsAProductWithTheCategoryPicked() {
        String shopId = newMerchant();
        ShopManagerActivity manager = Screen.start(ShopManagerActivity.class);
        Screen.click(manager.getWindow().getDecorView(), "添加产品");
        Intent intent = Screen.started(manager);
        // The add button passes the merchant's shop id as SHOP_ID.
        assertEquals(shopId, intent.getStringExtra("SHOP_ID"));
        UploadGoodsActivity upload = (UploadGoodsActivity) Screen.start(intent);
        Screen.click(upload.getWindow().getDecorView(), "提交");
        // Submitting the empty form is refused with a toast asking for the name.
        StandIn.await(() -> "请填写商品名称".equals(Screen.toast()));

        upload.findViewById(R.id.tv_drug_type).performClick();
        StandIn.await(() -> upload.getSupportFragmentManager().findFragmentByTag("TYPE") != null);
        DrugTypeFragment type = (DrugTypeFragment) upload.getSupportFragmentManager().findFragmentByTag("TYPE");
        View dialog = type.getDialog().getWindow().getDecorView();
        WheelView category = dialog.findViewById(R.id.WheelView_dialog_a);
        WheelView sub = dialog.findViewById(R.id.WheelView_dialog_b);
        StandIn.await(() -> "感冒发烧".equals(sub.getContentByCurrValue()));
        category.setValue(1);
        // NumberPicker.setValue does not fire the change listener, so the listener is invoked
        // through the shadow to refill the sub-wheel.
        shadowOf(category).getOnValueChangeListener().onValueChange(category, 0, 1);
        StandIn.await(() -> "消化不良".equals(sub.getContentByCurrValue()));
        sub.setValue(1);
        dialog.findViewById(R.id.tv_wheel_dialog_right).performClick();
        // Confirming writes the picked pair into the type field as one text.
        assertEquals("肠胃用药、止泻", ((TextView) upload.findViewById(R.id.tv_drug_type)).getText().toString());

        ((EditGoodsView) upload.findViewById(R.id.et_drug_name)).setContent("蒙脱石散");
        ((EditGoodsView) upload.findViewById(R.id.et_drug_yhjg)).setContent("19.90");
        ((EditGoodsView) upload.findViewById(R.id.et_drug_yj)).setContent("25.00");
        Screen.click(upload.getWindow().getDecorView(), "提交");
        // A successful submit shows a toast and closes the upload screen.
        StandIn.await(() -> "提交成功 返回上级页面".equals(Screen.toast()));
        assertTrue(upload.isFinishing());

        manager = Screen.start(ShopManagerActivity.class);
        goods(manager).findViewById(R.id.rb_goods_sh).performClick();
        View review = list(manager, "4");
        // The new product waits in review, with the 审核中 label next to its name.
        awaitText(review, "审核中|蒙脱石散");
    }

    @Test
    public void editingATakenDownProductSavesItAndPutsItBackOnSale() {
        String shopId = newMerchant();
        product(shopId, "藿香正气水", "2", 1);
        ShopManagerActivity manager = Screen.start(ShopManagerActivity.class);
        goods(manager).findViewById(R.id.rb_goods_yxj).performClick();
        View down = list(manager, "2");
        awaitText(down, "藿香正气水");
        Screen.click(down, "编辑产品");
        UploadGoodsActivity edit = (UploadGoodsActivity) Screen.start(Screen.started(manager));
        // The form is filled from the server after the screen starts, so editing waits until the
        // name has loaded.
        StandIn.await(() -> "藿香正气水".equals(((EditGoodsView) edit.findViewById(R.id.et_drug_name)).getContent()));
        ((EditGoodsView) edit.findViewById(R.id.et_drug_yj)).setContent("12.50");
        Screen.click(edit.getWindow().getDecorView(), "提交");
        StandIn.await(() -> "提交成功 返回上级页面".equals(Screen.toast()));

        manager = Screen.start(ShopManagerActivity.class);
        View onSale = list(manager, "0");
        // Saving the edit moves the taken-down product to the on-sale list, where it shows the new
        // 12.50 price.
        awaitText(onSale, "藿香正气水");
        assertTrue(texts(onSale).contains("¥ 12.50"));
        awaitText(goods(manager), "出售中( 1 )|已下架( 0 )");
    }
}
