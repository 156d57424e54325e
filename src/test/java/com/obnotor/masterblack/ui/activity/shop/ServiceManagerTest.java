/*
 * Drives the merchant's service manager screen under Robolectric and checks it against the backend
 * that StandIn runs. Backend state is set up directly over HTTP: service() saves a service and
 * then sets its review status, approve() puts a reviewed one on sale, and call() carries both
 * requests. On the screen side, serviceManager() starts ShopManagerActivity, the service page and
 * its per-state lists are found by fragment type and the "STATE" argument, and their visible
 * texts, joined with "|", are awaited. Each test that changes data first makes a fresh merchant,
 * so its counts start only from the services it adds itself.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.ui.activity.MerchantOrderTest;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.ui.activity.UploadServiceActivity;
import com.obnotor.masterblack.ui.fragment.shop.ServiceProductFragment;
import com.obnotor.masterblack.ui.fragment.ssmanager.ServiceManagerFragment;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.LabelsView;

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

/**
 * A merchant's services on the service page of the manager screen, taken down, deleted, added and
 * edited. The demo user's shop 103 is only read; changes go to a service shop of a merchant made for the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ServiceManagerTest {

    /**
     * The Robolectric application context, passed to SpUtils so the ids read here are the ones the
     * started screens have stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A new user with a service shop, logged in, its id stored by the shop info screen; returns the shop id. */
    private String newMerchant() {
        // The argument 1 is passed as it stands, and the shop id is then read back from what
        // ShopInfoActivity stores, not from this call.
        MerchantOrderTest.newMerchant(1);
        return storedServiceId();
    }

    /** The logged-in user's service shop id, as the shop info screen stores it. */
    private String storedServiceId() {
        Screen.start(ShopInfoActivity.class);
        // Polls because the screen stores the id only after it has loaded, and reading it at once
        // could still give the "" default.
        StandIn.await(() -> !SpUtils.getString(context, "service_id", "").isEmpty());
        return SpUtils.getString(context, "service_id", "");
    }

    /** Makes a service of the shop and gives it the review's outcome (serveStatus "1" on sale, "0" review, "4" failed). */
    private static void service(String shopId, String name, String status) {
        // Apart from shopId and serveName the fields are fixed: every service made here costs 100
        // with a discount price of 80, is a "预订" booking of "60分钟" in "中医理疗", and has no images.
        JsonObject save = new JsonObject();
        save.addProperty("shopId", shopId);
        save.addProperty("serveName", name);
        save.addProperty("price", "100");
        save.addProperty("discountPrice", "80");
        save.addProperty("paymentType", "预订");
        save.addProperty("serveTime", "60分钟");
        save.addProperty("serveType", "中医理疗");
        save.addProperty("imgUrl", "");
        save.add("imglist", new JsonArray());
        call("api/shopserve/save", save);
        JsonObject query = new JsonObject();
        query.addProperty("shopId", shopId);
        // The new service is looked up among the shop's serveStatus "3" rows, and every row with
        // this name is updated; if no row matches, the method returns without changing anything.
        query.addProperty("serveStatus", "3");
        for (JsonElement row : call("api/shopserve/list", query).getAsJsonArray("data")) {
            if (name.equals(row.getAsJsonObject().get("serveName").getAsString())) {
                JsonObject review = new JsonObject();
                review.addProperty("id", row.getAsJsonObject().get("id").getAsString());
                review.addProperty("serveStatus", status);
                call("api/shopserve/update", review);
            }
        }
    }

    private static JsonObject call(String path, JsonObject body) {
        try {
            // The path is appended to StandIn's base URL as it is, with no separator added.
            HttpURLConnection connection = (HttpURLConnection) new URL(StandIn.start().url() + path).openConnection();
            // Enabling output makes HttpURLConnection send the request as a POST once
            // getOutputStream is called.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The whole reply is read as UTF-8 and must be a JSON object, or getAsJsonObject
            // throws; an HTTP error status makes getInputStream throw an IOException instead.
            return new JsonParser().parse(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so the helpers and tests need no throws clauses
            // and fail at once.
            throw new IllegalStateException(e);
        }
    }

    /** The manager screen switched to its service page. */
    private static ShopManagerActivity serviceManager() {
        ShopManagerActivity manager = Screen.start(ShopManagerActivity.class);
        // The switch is a click on the text "商品店铺" anywhere in the window, not on a view id.
        Screen.click(manager.getWindow().getDecorView(), "商品店铺");
        return manager;
    }

    private static View services(Activity manager) {
        // An await whose condition is already true, run only for what StandIn.await does before it
        // checks, ahead of reading the fragments.
        StandIn.await(() -> true);
        // Returns the view of the first ServiceManagerFragment in the activity's fragment manager;
        // because of the cast, only a ShopManagerActivity may be passed in.
        for (Fragment page : ((ShopManagerActivity) manager).getSupportFragmentManager().getFragments()) {
            if (page instanceof ServiceManagerFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no service page");
    }

    /** The list of services in a state ("1" on sale, "2" down, "3" review) on the service page. */
    private static View list(Activity manager, String state) {
        StandIn.await(() -> true);
        for (Fragment page : ((ShopManagerActivity) manager).getSupportFragmentManager().getFragments()) {
            if (page instanceof ServiceManagerFragment) {
                // The lists are child fragments of the service page, and the first
                // ServiceProductFragment whose "STATE" argument equals the state is returned.
                for (Fragment list : page.getChildFragmentManager().getFragments()) {
                    if (list instanceof ServiceProductFragment && state.equals(list.getArguments().getString("STATE"))) {
                        return list.getView();
                    }
                }
            }
        }
        throw new AssertionError("no list of state " + state);
    }

    private static String texts(View view) {
        // Joining with "|" lets awaitText match neighbouring texts in order, as in "服务项目( 3 )|已下架(
        // 1 )", where each tab label must come directly after the one before it.
        return String.join("|", Screen.texts(view));
    }

    private static void awaitText(View view, String text) {
        // This is a substring match on the joined texts, so a name also passes when it appears
        // inside a longer text.
        StandIn.await(() -> texts(view).contains(text));
    }

    @Test
    public void theServicePageCountsAndListsTheShopsServices() {
        // Runs as the demo user, whose service shop this test only reads.
        Screen.login(context);
        // Called only for its effect: it waits until "service_id" is stored before the manager
        // screen opens.
        storedServiceId();
        ShopManagerActivity manager = serviceManager();
        String shown = Screen.text(manager);
        assertTrue(shown, shown.contains("服务管理") && shown.contains("添加服务") && shown.contains("服务店铺"));
        awaitText(services(manager), "服务项目( 3 )|已下架( 1 )|审核( 1 )");
        View onSale = list(manager, "1");
        awaitText(onSale, "肩颈理疗双人套餐|原价： ¥ 398|¥ 258");
        // startsWith checks that the first row comes right after the three sort headers, not just
        // somewhere in the list.
        assertTrue(texts(onSale).startsWith("时间|销量|价格|肩颈理疗双人套餐"));
    }

    @Test
    public void aServiceTakenDownMovesToTheDownTabAndCanThenBeDeleted() {
        String shopId = newMerchant();
        // A fresh merchant with one service already on sale, so after the take-down the on-sale
        // count is exactly 0 and the down count exactly 1.
        service(shopId, "小儿推拿", "1");
        ShopManagerActivity manager = serviceManager();
        View onSale = list(manager, "1");
        awaitText(onSale, "小儿推拿");
        Screen.click(onSale, "下架服务");
        awaitText(services(manager), "服务项目( 0 )|已下架( 1 )");
        // The same on-sale view is kept and polled until the row leaves it, showing that the list
        // refreshes in place.
        StandIn.await(() -> !texts(onSale).contains("小儿推拿"));

        // The screen is started again and the down tab is chosen through rb_goods_yxj before the
        // state "2" list is looked up.
        manager = serviceManager();
        services(manager).findViewById(R.id.rb_goods_yxj).performClick();
        View down = list(manager, "2");
        awaitText(down, "小儿推拿");
        Screen.click(down, "删除服务");
        // Deleting from the down tab brings its count back to 0.
        awaitText(services(manager), "已下架( 0 )");
    }

    @Test
    public void servicesUnderReviewCannotBeChangedAndFailedOnesOpenForACheck() {
        String shopId = newMerchant();
        // Status "0" leaves the service in review, shown with "审核中" before its name in the state
        // "3" list.
        service(shopId, "拔罐体验", "0");
        ShopManagerActivity manager = serviceManager();
        services(manager).findViewById(R.id.rb_goods_sh).performClick();
        View review = list(manager, "3");
        awaitText(review, "审核中|拔罐体验");
        Screen.click(review, "删除服务");
        // While the review is pending, delete and details are both refused with the same toast.
        assertEquals("当前不可做任何操作", Screen.toast());
        Screen.click(review, "详情");
        assertEquals("当前不可做任何操作", Screen.toast());

        String failed = "刮痧体验";
        // The failed service joins the same state "3" list as the pending one, so the list now
        // holds two rows and the button is clicked on the row that shows this name.
        service(shopId, failed, "4");
        manager = serviceManager();
        services(manager).findViewById(R.id.rb_goods_sh).performClick();
        View failedList = list(manager, "3");
        awaitText(failedList, "审核失败|" + failed);
        click(failedList, failed, "详情");
        assertEquals("请检查录入内容", Screen.toast());
        // Besides the toast, the details click starts UploadServiceActivity with a non-empty "ID"
        // extra.
        Intent edit = Screen.started(manager);
        assertEquals(UploadServiceActivity.class.getName(), edit.getComponent().getClassName());
        assertFalse(edit.getStringExtra("ID").isEmpty());
    }

    private static UploadServiceActivity add(ShopManagerActivity manager, String serviceId) {
        Screen.click(manager.getWindow().getDecorView(), "添加服务");
        Intent intent = Screen.started(manager);
        // The add button passes the stored service shop id under the key "SERVIDEID", and it must
        // equal the id newMerchant returned.
        assertEquals(serviceId, intent.getStringExtra("SERVIDEID"));
        UploadServiceActivity upload = (UploadServiceActivity) Screen.start(intent);
        // Waits for the "推拿按摩" category label, so the later click on it finds the loaded view.
        Screen.awaitText(upload, "推拿按摩");
        return upload;
    }

    @Test
    public void aNewServiceIsSavedAsABookingUnlessGroupBuyIsChosen() {
        String shopId = newMerchant();
        UploadServiceActivity upload = add(serviceManager(), shopId);
        Screen.type(upload, R.id.et_us_name, "头部按摩");
        Screen.type(upload, R.id.et_us_price, "120");
        Screen.type(upload, R.id.et_us_yh, "90");
        // No payment type is clicked for the first service, so it is saved with the default; the
        // check at the end expects "预订" for it.
        Screen.click(upload.getWindow().getDecorView(), "推拿按摩");
        Screen.click(upload.getWindow().getDecorView(), "提交");
        // A successful submit shows "上传成功" and finishes the upload screen.
        StandIn.await(() -> "上传成功".equals(Screen.toast()));
        assertTrue(upload.isFinishing());

        upload = add(serviceManager(), shopId);
        Screen.type(upload, R.id.et_us_name, "双人理疗");
        Screen.type(upload, R.id.et_us_price, "300");
        Screen.type(upload, R.id.et_us_yh, "199");
        Screen.click(upload.getWindow().getDecorView(), "团购");
        Screen.click(upload.getWindow().getDecorView(), "提交");
        StandIn.await(() -> "上传成功".equals(Screen.toast()));

        ShopManagerActivity manager = serviceManager();
        // Both new services start in review, on the state "3" list.
        services(manager).findViewById(R.id.rb_goods_sh).performClick();
        View review = list(manager, "3");
        awaitText(review, "头部按摩");
        awaitText(review, "双人理疗");

        // once approved, each opens for editing with the payment type it was saved with
        for (String name : new String[]{"头部按摩", "双人理疗"}) {
            approve(shopId, name);
        }
        // Each pair holds a name and the payment type label expected on its checked radio button;
        // the name is also the assertion message.
        for (String[] saved : new String[][]{{"头部按摩", "预订"}, {"双人理疗", "团购"}}) {
            manager = serviceManager();
            View onSale = list(manager, "1");
            awaitText(onSale, saved[0]);
            click(onSale, saved[0], "编辑服务");
            // Starts the intent that the edit button launched, then waits for the service's name
            // in the form before the radio group is read.
            UploadServiceActivity edit = (UploadServiceActivity) Screen.start(Screen.started(manager));
            Screen.awaitText(edit, saved[0]);
            RadioButton checked = edit.findViewById(((RadioGroup) edit.findViewById(R.id.rg_type_service)).getCheckedRadioButtonId());
            assertEquals(saved[0], saved[1], checked.getText().toString());
        }
    }

    /** Clicks the button of the list's row that shows the name. */
    private static void click(View list, String name, String button) {
        // getChildCount counts only the rows the RecyclerView has laid out, so rows outside them
        // are not searched, and the first row whose texts include the name is used.
        RecyclerView rows = list.findViewById(R.id.goods_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screen.texts(rows.getChildAt(i)).contains(name)) {
                Screen.click(rows.getChildAt(i), button);
                return;
            }
        }
        // The failure message carries the list's joined texts for diagnosis.
        throw new AssertionError("no row shows " + name + " in " + texts(list));
    }

    /** The review passes the shop's service of that name. */
    private static void approve(String shopId, String name) {
        // The same lookup as in service(): rows in serveStatus "3" with this name are set to "1",
        // and if none matches nothing is updated.
        JsonObject query = new JsonObject();
        query.addProperty("shopId", shopId);
        query.addProperty("serveStatus", "3");
        for (JsonElement row : call("api/shopserve/list", query).getAsJsonArray("data")) {
            if (name.equals(row.getAsJsonObject().get("serveName").getAsString())) {
                JsonObject review = new JsonObject();
                review.addProperty("id", row.getAsJsonObject().get("id").getAsString());
                review.addProperty("serveStatus", "1");
                call("api/shopserve/update", review);
            }
        }
    }

    @Test
    public void editingAServiceUpdatesItInsteadOfAddingAnother() {
        String shopId = newMerchant();
        // One service on sale with the fields that service() fixes, so the form can be checked
        // against "预订", "60分钟" and "中医理疗".
        service(shopId, "艾灸体验", "1");
        ShopManagerActivity manager = serviceManager();
        View onSale = list(manager, "1");
        awaitText(onSale, "艾灸体验");
        Screen.click(onSale, "编辑服务");
        UploadServiceActivity edit = (UploadServiceActivity) Screen.start(Screen.started(manager));
        Screen.awaitText(edit, "艾灸体验");
        // rb_yuding must be checked because service() saved the payment type "预订".
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_yuding)).isChecked());
        // the serve time is shown, so the update sends it back instead of an empty one
        assertEquals("60分钟", ((TextView) edit.findViewById(R.id.tv_service_time)).getText().toString());
        // and so is its category
        assertEquals("[中医理疗]", ((LabelsView) edit.findViewById(R.id.et_word_des)).getSelectLabelDatas().toString());
        // Only the name and the refund rule change, while the serve time and category stay as
        // loaded.
        Screen.type(edit, R.id.et_us_name, "温灸调理");
        Screen.type(edit, R.id.et_refund_service_rule, "未消费可随时退");
        Screen.click(edit.getWindow().getDecorView(), "提交");
        StandIn.await(() -> "上传成功".equals(Screen.toast()));

        manager = serviceManager();
        // Counts of 0 on sale and 1 in review show that the edit replaced the service and sent it
        // back to review; an added copy would have left 1 on sale.
        awaitText(services(manager), "服务项目( 0 )|已下架( 0 )|审核( 1 )");
        services(manager).findViewById(R.id.rb_goods_sh).performClick();
        View review = list(manager, "3");
        awaitText(review, "温灸调理");
        // The old name is gone from the review list as well.
        assertFalse(texts(review).contains("艾灸体验"));
    }
}
