/*
 * Drives the cart, checkout and address screens under Robolectric against the backend StandIn
 * starts. Each test first seeds its own user through the app's ApiStores client, then taps through
 * real activities. Each next screen is opened with Screen.start on the intent the previous screen
 * fired. Results are checked on screen and, where it matters, by querying the API again. rowOf and
 * tap confine a tap to one list row by the text that row shows, because every row carries the same
 * view ids.
 */
package com.obnotor.masterblack.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.GroupInfo;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.model.bean.AddCarrtBean;
import com.obnotor.masterblack.model.bean.SaveAddressBean;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apistandin.Rows;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart, checking out (the order stays unpaid) and the delivery addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CartCheckoutTest {

    /**
     * The application context; SpUtils stores user_id in it, and the screens started afterwards
     * act for that user.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A view bound by ButterKnife takes one tap until the next frame re-enables taps, which a test that ended right
     * after such a tap never reached; and screens of earlier tests stay registered on EventBus. Both start afresh.
     */
    @Before
    public void afresh() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // With the field null, EventBus.getDefault() builds a new bus on its next call, so
        // activities an earlier test registered no longer receive events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void idle() {
        // Awaiting a condition that is already true is used throughout to let pending work and the
        // next frame run, here so nothing a test started spills into the next one.
        StandIn.await(() -> true);
    }
    private final ApiStores api = api();

    /** The app's API client, pointed at the stand-in. */
    private static ApiStores api() {
        StandIn.start();
        return HttpManager.getHttpManager().getHttpService();
    }

    /** A new logged-in user with two of 蒙脱石散 and one 连花清瘟 (仁心大药房) and one 999感冒灵 (康健大药房) in the cart. */
    private String shopper() {
        String user = Rows.newUser("购物者");
        SpUtils.put(context, "user_id", user);
        // Pairs of drug id and count. The totals asserted later follow from these counts: two of
        // the first, one each of the others.
        String[][] goods = {{"1006", "2"}, {"1009", "1"}, {"1001", "1"}};
        for (String[] item : goods) {
            AddCarrtBean bean = new AddCarrtBean();
            bean.setUserId(user);
            bean.setDrugId(item[0]);
            bean.setCount(Integer.parseInt(item[1]));
            // Status "0" counts as success throughout these tests, so a failed add stops the test
            // here and not later as a wrong total.
            assertEquals("0", api.addCart(bean).blockingFirst().getStatus());
        }
        return user;
    }

    /**
     * Saves one address for the user through the API, so the address list reached from checkout
     * has a row to pick.
     */
    private void address(String user, String receiver) {
        SaveAddressBean bean = new SaveAddressBean();
        bean.setUserId(user);
        bean.setReceiver(receiver);
        bean.setMobile("13911112222");
        bean.setAddress("北京市北京市海淀区中关村大街1号");
        assertEquals("0", api.saveAddress(bean).blockingFirst().getStatus());
    }

    /**
     * All of the user's orders of type "0", in every status, first page. The result may be null
     * when there are none, which the pay-type test allows for.
     */
    private List<OrderModel.DataBean> orders(String user) {
        Map<String, String> query = new HashMap<>();
        query.put("userId", user);
        query.put("ordersType", "0");
        query.put("statusCode", "AllStatus");
        query.put("page", "1");
        return api.orderList(query).blockingFirst().getData();
    }

    /** The row (the parent of the text view) that shows the text. */
    private static View rowOf(View root, String text) {
        // Depth-first, and the first match wins. contentEquals compares the CharSequence whatever
        // its type, and visibility is not checked. The method returns null when nothing matches,
        // and callers dereference the result, so a missing text fails the test with a
        // NullPointerException.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static void tap(Activity activity, String rowText, int id) {
        // The id is looked up only inside the matched row. Settling afterwards lets the tap's
        // request and redraw land before the next assertion.
        rowOf(activity.getWindow().getDecorView(), rowText).findViewById(id).performClick();
        StandIn.await(() -> true);
    }

    private static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.tv_cart_total)).getText().toString();
    }

    private Activity cart() {
        Activity cart = Screen.start(CartActivity.createIntent(context));
        // Waits for the last seeded product, so both shops' goods are loaded before anything is
        // tapped.
        Screen.awaitText(cart, "999感冒灵颗粒 10g*9袋");
        return cart;
    }

    @Test
    public void theCartTotalsWhatIsCheckedAndTakesItToCheckout() {
        shopper();
        Activity cart = cart();
        String text = Screen.text(cart);
        assertTrue(text, text.contains("仁心大药房") && text.contains("康健大药房") && text.contains("连花清瘟胶囊 24粒"));
        assertEquals("合计：¥ 0.00", total(cart));

        // Checking a shop checks all of its goods: 2 × 蒙脱石散 + 1 × 连花清瘟 = 55.80.
        tap(cart, "仁心大药房", R.id.iv_cart_normal);
        assertEquals("合计：¥ 55.80", total(cart));
        // One more 连花清瘟 adds 80.60 − 55.80 = 24.80, the price of one unit.
        tap(cart, "连花清瘟胶囊 24粒", R.id.tv_add);
        assertEquals("合计：¥ 80.60", total(cart));
        // Two reductions from a count of 2: the first brings the total back to 55.80, and the
        // second stops at 1, leaving count and total unchanged.
        tap(cart, "连花清瘟胶囊 24粒", R.id.tv_reduce);
        tap(cart, "连花清瘟胶囊 24粒", R.id.tv_reduce);
        assertEquals("合计：¥ 55.80", total(cart));
        assertEquals("1", ((TextView) rowOf(cart.getWindow().getDecorView(), "连花清瘟胶囊 24粒").findViewById(R.id.tv_num)).getText().toString());

        // Checking the single item of the other shop adds its price: 72.60 − 55.80 = 16.80.
        tap(cart, "999感冒灵颗粒 10g*9袋", R.id.check_box);
        assertEquals("合计：¥ 72.60", total(cart));
        // Unchecking 蒙脱石散 leaves 24.80 + 16.80 = 41.60.
        tap(cart, "蒙脱石散 3g*10袋", R.id.check_box);
        assertEquals("合计：¥ 41.60", total(cart));
        // A shop's box follows its items. It is unchecked once any item in it is unchecked, and
        // checked when its only item is.
        assertFalse(((android.widget.CheckBox) rowOf(cart.getWindow().getDecorView(), "仁心大药房").findViewById(R.id.iv_cart_normal)).isChecked());
        assertTrue(((android.widget.CheckBox) rowOf(cart.getWindow().getDecorView(), "康健大药房").findViewById(R.id.iv_cart_normal)).isChecked());

        Screen.click(cart.getWindow().getDecorView(), "去结算");
        // The checkout intent carries the total as text and only the checked goods, grouped by
        // shop, one item per shop here.
        Intent checkout = Screen.started(cart);
        assertEquals(OrderPayActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("41.60", checkout.getStringExtra("TOTAL"));
        List<String> names = new ArrayList<>();
        for (GroupInfo group : (ArrayList<GroupInfo>) checkout.getSerializableExtra("CART")) {
            names.add(group.getShopName() + ":" + group.getCartlist().size());
        }
        assertEquals("[仁心大药房:1, 康健大药房:1]", names.toString());
    }

    @Test
    public void theCartAsksForAChoiceAndDeletesWhatIsChecked() {
        String user = shopper();
        Activity cart = cart();
        // With nothing checked, both checkout and delete refuse with a toast instead of leaving
        // the screen.
        Screen.click(cart.getWindow().getDecorView(), "去结算");
        assertEquals("请选择商品", Screen.toast());
        cart.findViewById(R.id.tv_cart_delete).performClick();
        assertEquals("请选择要删除的商品", Screen.toast());

        // Checking 康健大药房 selects its one item. The delete then removes that row on screen, and the
        // server's first cart page drops to one entry; both changes are awaited because the delete
        // runs asynchronously.
        tap(cart, "康健大药房", R.id.iv_cart_normal);
        cart.findViewById(R.id.tv_cart_delete).performClick();
        StandIn.await(() -> !Screen.text(cart).contains("999感冒灵颗粒 10g*9袋"));
        assertTrue(Screen.text(cart).contains("蒙脱石散 3g*10袋"));
        StandIn.await(() -> api.getCart(user, 1).blockingFirst().getData().size() == 1);
    }

    @Test
    public void checkingOutMakesUnpaidOrdersToThePickedAddress() {
        String user = shopper();
        // The address exists before checkout opens, so the list reached through 添加收货地址 can offer
        // it.
        address(user, "李收货");
        Activity cart = cart();
        tap(cart, "仁心大药房", R.id.iv_cart_normal);
        Screen.click(cart.getWindow().getDecorView(), "去结算");
        Activity checkout = Screen.start(Screen.started(cart));
        Screen.awaitText(checkout, "蒙脱石散 3g*10袋");
        String text = Screen.text(checkout);
        assertTrue(text, text.contains("订单结算") && text.contains("合计：¥ 55.80") && text.contains("蒙脱石散 3g*10袋"));

        Screen.click(checkout.getWindow().getDecorView(), "添加收货地址");
        Activity addresses = Screen.start(Screen.started(checkout));
        // rowOf returns the text's parent, and the list item that takes the pick is one level
        // above that. Picking finishes the list and fills the address into checkout.
        Screen.awaitText(addresses, "李收货");
        ((View) rowOf(addresses.getWindow().getDecorView(), "李收货").getParent()).performClick();
        assertTrue(addresses.isFinishing());
        assertTrue(Screen.text(checkout).contains("北京市北京市海淀区中关村大街1号"));

        // Submission ends in the 支付失败 toast, yet the order must already exist as NEW with the
        // shop's 55.80, while the other shop's goods stay in the cart.
        Screen.click(checkout.getWindow().getDecorView(), "支付宝支付");
        Screen.click(checkout.getWindow().getDecorView(), "提交订单");
        StandIn.await(() -> "支付失败".equals(Screen.toast()));
        List<OrderModel.DataBean> made = orders(user);
        assertEquals(1, made.size());
        assertEquals("NEW", made.get(0).getOrdersStatus());
        assertEquals("仁心大药房", made.get(0).getShopName());
        assertEquals("55.80", made.get(0).getPayaccount() + "");
        assertEquals(1, api.getCart(user, 1).blockingFirst().getData().size());
    }

    @Test
    public void noOrderGoesOutWithoutAPayTypeOrAnAddress() {
        String user = shopper();
        Activity cart = cart();
        tap(cart, "康健大药房", R.id.iv_cart_normal);
        Screen.click(cart.getWindow().getDecorView(), "去结算");
        Activity checkout = Screen.start(Screen.started(cart));

        // Without a pay type, submitting is refused with a toast before any order is made.
        Screen.click(checkout.getWindow().getDecorView(), "提交订单");
        assertEquals("请选择支付方式", Screen.toast());
        StandIn.await(() -> true);   // a bound view takes the next tap once the screen has drawn
        Screen.click(checkout.getWindow().getDecorView(), "微信支付");
        Screen.click(checkout.getWindow().getDecorView(), "提交订单");
        StandIn.await(() -> "支付失败,请稍后重试".equals(Screen.toast()));
        // After the failure toast no order exists; the list may come back null or empty.
        assertTrue(orders(user) == null || orders(user).isEmpty());
    }

    @Test
    public void aUserAddsEditsAndDeletesAddressesFromTheUserTab() {
        // A new user with no addresses, so the list starts at its empty text.
        String user = Rows.newUser("新用户");
        SpUtils.put(context, "user_id", user);
        Activity home = Screen.start(VHomeActivity.class);
        // The user tab loads the account, shown by its name, before 收货地址 is tapped.
        home.findViewById(R.id.rb_home_user).performClick();
        Screen.awaitText(home, "新用户");
        Screen.click(home.getWindow().getDecorView(), "收货地址");
        Activity addresses = Screen.start(Screen.started(home));
        Screen.awaitText(addresses, "暂无收货地址");

        Screen.click(addresses.getWindow().getDecorView(), "新增收货地址");
        Activity add = Screen.start(Screen.started(addresses));
        // An empty form is refused first.
        Screen.click(add.getWindow().getDecorView(), "保存");
        assertEquals("请填写完整的收货信息", Screen.toast());
        Screen.type(add, R.id.et_add_receiver, "张三");
        // The mobile "1234" is only reported once the other fields are filled, so the second save
        // brings the mobile message.
        Screen.type(add, R.id.et_add_mobile, "1234");
        // Opens the area picker dialog; its three levels are picked in order, and the field then
        // shows their names joined.
        add.findViewById(R.id.tv_add_area).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pick(picker, "广东省");
        pick(picker, "深圳市");
        pick(picker, "南山区");
        assertEquals("广东省深圳市南山区", ((TextView) add.findViewById(R.id.tv_add_area)).getText().toString());
        Screen.type(add, R.id.et_add_detail, "科技园1号");
        Screen.click(add.getWindow().getDecorView(), "保存");
        StandIn.await(() -> "请输入正确的手机号".equals(Screen.toast()));
        Screen.type(add, R.id.et_add_mobile, "13712345678");
        Screen.click(add.getWindow().getDecorView(), "保存");
        // A successful save finishes the add screen, and its toast follows.
        StandIn.await(add::isFinishing);
        assertEquals("保存成功", Screen.toast());

        // A new list screen is started to read the saved address back.
        Activity again = Screen.start(AddressManagerActivity.class);
        Screen.awaitText(again, "广东省深圳市南山区科技园1号");
        Screen.click(again.getWindow().getDecorView(), "编辑");
        Activity edit = Screen.start(Screen.started(again));
        // Editing reuses the add form under another title, prefilled from the chosen row.
        assertEquals("编辑收货地址", ((TextView) edit.findViewById(R.id.tv_title_name)).getText().toString());
        Screen.type(edit, R.id.et_add_receiver, "张三丰");
        Screen.click(edit.getWindow().getDecorView(), "保存");
        StandIn.await(edit::isFinishing);
        Activity edited = Screen.start(AddressManagerActivity.class);
        Screen.awaitText(edited, "张三丰");

        // Deleting shows the empty text at once; the server side is awaited because the request
        // runs asynchronously.
        Screen.click(edited.getWindow().getDecorView(), "删除");
        assertTrue(Screen.text(edited).contains("暂无收货地址"));
        StandIn.await(() -> api.userAddress(user, 1).blockingFirst().getData().isEmpty());
    }

    /**
     * Polls until the current level of the picker lists the name, since a level may fill only
     * after the previous pick. It then clicks that item, passing its child index as both position
     * and id.
     */
    private static void pick(View picker, String name) {
        ListView list = picker.findViewById(R.id.as_list);
        StandIn.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
    }
}
