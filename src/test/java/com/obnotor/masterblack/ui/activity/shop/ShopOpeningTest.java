/*
 * Walks a freshly registered user through opening a goods or a service shop from the home screen's
 * user tab, then checks what ShopInfoActivity shows and the "shop_id" and "service_id" it stores.
 * newUser() registers through the app's ApiStores calls, openShop() reaches OpenShopActivity by
 * clicks, and shown() picks the form fragment that is not hidden. Two tests use the demo login
 * instead: one reads the demo merchant's shops, the other sets preferences directly to drive the
 * tab rules.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.widget.dialog.ServiceTimeDialog;
import com.obnotor.masterblack.widget.dialog.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A user opens a goods or a service shop from the user tab, and the shop info screen shows the shops
 * and stores their ids for the merchant screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOpeningTest {

    /**
     * The context for SpUtils, so values put here are the ones the started screens read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A user of their own, registered through the API and logged in as the register screen leaves them. */
    private String newUser() {
        // Started first so that its backend is running when HttpManager's service sends the calls
        // below.
        StandIn.start();
        ApiStores api = HttpManager.getHttpManager().getHttpService();
        // Eleven digits: "137" plus the nanosecond clock mod 10^8, zero-padded to eight; a clock
        // of 123456789012 gives "13756789012".
        String mobile = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        api.getMobilecode(Collections.singletonMap("mobile", mobile)).blockingFirst();
        // Registration uses the SMS code StandIn recorded for this number, and the token from the
        // reply is what gets stored under "user_id".
        String id = api.registerUser(new RegisterBean("", "", "", 0, mobile, "123456", StandIn.smsCode(mobile),
                "临床执业医师", "")).blockingFirst().getData().getToken();
        SpUtils.put(context, "user_id", id);
        return mobile;
    }

    /** The user tab's "我要开店", as a logged-in user reaches it. */
    private OpenShopActivity openShop(String nickname) {
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_user).performClick();
        // The nickname is "用户" plus the last four digits from substring(7), so "13756789012" gives
        // "用户9012"; waiting on it shows that the user tab has loaded this user.
        Screen.awaitText(home, nickname);
        Screen.click(home.getWindow().getDecorView(), "我要开店");
        // The shop screen is started from the intent the click launched, not directly.
        return (OpenShopActivity) Screen.start(Screen.started(home));
    }

    private static View shown(Activity activity) {
        StandIn.await(() -> true);
        // The first fragment that is not hidden is taken as the current form.
        for (Fragment fragment : ((OpenShopActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no form shown");
    }

    @Test
    public void aNewUserOpensAGoodsShopAndSeesItInShopInfo() {
        String mobile = newUser();
        OpenShopActivity open = openShop("用户" + mobile.substring(7));
        Screen.click(open.getWindow().getDecorView(), "药店/诊所");
        // The form's fields exist only once the goods type is chosen, so this waits for the name
        // field before typing.
        StandIn.await(() -> open.findViewById(R.id.et_open_shop_name) != null);
        Screen.type(open, R.id.et_open_shop_name, "新开药房" + mobile);
        Screen.type(open, R.id.et_open_shop_add, "上海市徐汇区漕溪北路1号");
        Screen.type(open, R.id.et_open_person_name, "赵新");
        Screen.type(open, R.id.et_open_person_card, "310104199001011234");
        Screen.type(open, R.id.et_open_person_phone, mobile);
        Screen.click(shown(open), "提交");
        // The goods form reports "审核中", without the dots that the service form shows.
        StandIn.await(() -> "审核中".equals(Screen.toast()));
        assertTrue(Screen.text(open).contains("审核中"));

        ShopInfoActivity info = Screen.start(ShopInfoActivity.class);
        Screen.awaitText(info, "已入驻");
        info.findViewById(R.id.ll_open_shop_shop).performClick();
        Screen.awaitText(info, "新开药房" + mobile);
        assertTrue(Screen.text(info).contains("上海市徐汇区漕溪北路1号"));
        // Only the goods shop exists, so "shop_id" is stored while "service_id" stays at the ""
        // default.
        assertFalse(SpUtils.getString(context, "shop_id", "").isEmpty());
        assertEquals("", SpUtils.getString(context, "service_id", ""));
    }

    @Test
    public void aNewUserOpensAServiceShopWithItsDomainsAndHours() {
        String mobile = newUser();
        OpenShopActivity open = openShop("用户" + mobile.substring(7));
        Screen.click(open.getWindow().getDecorView(), "健康服务");
        // Waits for the domain labels to load before two of them are picked.
        Screen.awaitText(open, "母婴护理");
        Screen.click(shown(open), "推拿按摩");
        Screen.click(shown(open), "康复训练");
        Screen.click(shown(open), "提交");
        // Submitting with no shop name is refused with a toast, and the form stays filled so the
        // hours can still be set.
        StandIn.await(() -> "请填写店铺名称".equals(Screen.toast()));

        // The hours dialog is looked up by the tag "TAG" in each fragment's child manager, and the
        // last fragment that holds it wins.
        open.findViewById(R.id.tv_shop_time).performClick();
        StandIn.await(() -> true);
        ServiceTimeDialog hours = null;
        for (Fragment form : open.getSupportFragmentManager().getFragments()) {
            if (form.getChildFragmentManager().findFragmentByTag("TAG") != null) {
                hours = (ServiceTimeDialog) form.getChildFragmentManager().findFragmentByTag("TAG");
            }
        }
        View dialog = hours.getDialog().getWindow().getDecorView();
        Screen.click(dialog, "确定");
        // With the wheels untouched, confirming is refused, so the default end time is not after
        // the default start.
        assertEquals("结束时间需晚于开始时间", Screen.toast());
        ((WheelView) dialog.findViewById(R.id.wv_service_time_start)).setValue(18);
        ((WheelView) dialog.findViewById(R.id.wv_service_time_end)).setValue(43);
        // Wheel positions count half hours from 00:00: 18 × 30 = 540 minutes is 09:00 and 43 × 30
        // = 1290 minutes is 21:30, the hours asserted on the info screen.
        Screen.click(dialog, "确定");
        Screen.type(open, R.id.et_open_shop_name, "康复馆" + mobile);
        Screen.click(shown(open), "提交");
        StandIn.await(() -> "审核中...".equals(Screen.toast()));

        ShopInfoActivity info = Screen.start(ShopInfoActivity.class);
        Screen.awaitText(info, "已入驻");
        info.findViewById(R.id.ll_open_shop_service).performClick();
        Screen.awaitText(info, "康复馆" + mobile);
        String shown = Screen.text(info);
        assertTrue(shown, shown.contains("09:00-21:30"));
        // The chosen domains are listed numbered, one per line.
        assertTrue(shown, shown.contains("1.推拿按摩\n2.康复训练"));
    }

    @Test
    public void shopInfoShowsTheDemoMerchantsTwoShopsAndStoresTheirIds() {
        Screen.login(context);
        ShopInfoActivity info = Screen.start(ShopInfoActivity.class);
        // Waits for "service_id" before both ids are read, so that goods shop 101 and service shop
        // 103 are both stored.
        StandIn.await(() -> !SpUtils.getString(context, "service_id", "").isEmpty());
        assertEquals("101", SpUtils.getString(context, "shop_id", ""));
        assertEquals("103", SpUtils.getString(context, "service_id", ""));

        info.findViewById(R.id.ll_open_shop_service).performClick();
        Screen.awaitText(info, "颐和推拿养生馆");
        assertTrue(Screen.text(info).contains("1.推拿按摩\n2.中医理疗"));
        info.findViewById(R.id.ll_open_shop_shop).performClick();
        Screen.awaitText(info, "康健大药房");
        // Switching to the shop row replaces the service shop's details instead of adding to them.
        assertFalse(Screen.text(info).contains("颐和推拿养生馆"));
    }

    @Test
    public void theOpenShopTabsFollowTheRoleAndTheStoredShops() {
        Screen.login(context);
        // Role 3 blocks both tabs, role 2 blocks only the goods tab and role 1 only the service
        // tab; with role 0, a stored id blocks the tab of its own shop type.
        String[][] cases = {
                // userrole, stored shop_id, stored service_id, then what each tab shows
                {"3", "", "", "blocked", "blocked"},
                {"2", "", "", "blocked", "form"},
                {"1", "", "", "form", "blocked"},
                {"0", "101", "", "blocked", "form"},
                {"0", "", "103", "form", "blocked"},
        };
        for (String[] c : cases) {
            // userrole is stored as an int and the ids as strings, with "" meaning no stored shop.
            SpUtils.put(context, "userrole", Integer.parseInt(c[0]));
            SpUtils.put(context, "shop_id", c[1]);
            SpUtils.put(context, "service_id", c[2]);
            // A new screen for each case, so it reads the preferences just set.
            OpenShopActivity open = Screen.start(OpenShopActivity.class);
            for (int tab = 0; tab < 2; tab++) {
                Screen.click(open.getWindow().getDecorView(), tab == 0 ? "药店/诊所" : "健康服务");
                String shown = String.join("|", Screen.texts(shown(open)));
                // The message names the case, the tab and the texts; a blocked tab must show only
                // the text "您已申请此类型店铺", and an open one anything else.
                assertEquals(String.join(",", c) + " tab " + tab + ": " + shown,
                        c[3 + tab].equals("blocked"), shown.equals("您已申请此类型店铺"));
            }
        }
    }
}
