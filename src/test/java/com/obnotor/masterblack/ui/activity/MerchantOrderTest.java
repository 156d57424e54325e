/*
 * Exercises OrderManagerActivity for the account of Screen.login and for fresh merchants built by
 * newMerchant. An order list is found as the fragment whose STATECODE argument names its status,
 * searching nested fragment managers. A row is then picked in that list's RecyclerView by order
 * number before one of its buttons is clicked. Each change is confirmed by starting a fresh
 * OrderManagerActivity and reading the list again. Screen.texts output is joined with "|", so
 * neighbouring texts can be asserted as one string.
 */
package com.obnotor.masterblack.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.model.bean.UpdateShopBean;
import com.obnotor.masterblack.ui.activity.withdraw.WithDrawActionActivity;
import com.obnotor.masterblack.ui.activity.withdraw.WithDrawListActivity;
import com.obnotor.masterblack.ui.fragment.business.BusinessChildFragment;
import com.obnotor.masterblack.ui.fragment.business.ServiceChildFragment;
import com.obnotor.masterblack.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The merchant's order screen, its tabs by role, goods orders shipped and refunds answered, service
 * bookings whose cancellation is answered, and the income page with its withdrawals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MerchantOrderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A new user, logged in, with shops of the types given (1 service, 2 goods). */
    public static void newMerchant(int... shopTypes) {
        StandIn.start();
        ApiStores api = HttpManager.getHttpManager().getHttpService();
        // Eleven digits: "134" plus the last eight decimal digits of nanoTime, zero-padded. For
        // example, nanoTime 1234567890123 gives 67890123 and "13467890123".
        String mobile = "134" + String.format("%08d", System.nanoTime() % 100000000L);
        // The code request must come first: registration below passes StandIn.smsCode(mobile), the
        // code sent to this number.
        api.getMobilecode(Collections.singletonMap("mobile", mobile)).blockingFirst();
        // The token returned by registration serves as the user id, both for the shops and for the
        // login stored below.
        String userId = api.registerUser(new RegisterBean("", "", "", 0, mobile, "123456", StandIn.smsCode(mobile),
                "临床执业医师", "")).blockingFirst().getData().getToken();
        // No types at all leaves the user without any shop, which the last case of the tabs test
        // needs.
        for (int type : shopTypes) {
            UpdateShopBean shop = new UpdateShopBean();
            shop.setUserId(userId);
            shop.setShopType(type);
            shop.setShopName("店铺" + type + mobile);
            api.updateShopInfo(shop).blockingFirst();
        }
        // Stored last, so the screens started next act as this merchant.
        SpUtils.put(RuntimeEnvironment.getApplication(), "user_id", userId);
    }

    /** Clicks the tab (of a tab bar) showing the title. */
    private static void tab(Activity activity, String title) {
        View text = find(activity.getWindow().getDecorView(), title);
        // Some tab bars put the listener on the title itself and others on its container, so the
        // parent is clicked when the text has none.
        View tab = text.hasOnClickListeners() ? text : (View) text.getParent();
        tab.performClick();
        StandIn.await(() -> true);
    }

    private static View find(View view, String text) {
        // Invisible views and everything under them are skipped, so titles on hidden pages never
        // match. The first visible match, depth-first, wins.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the order list (a BusinessChildFragment or ServiceChildFragment) of the status. */
    private static View orders(Activity activity, Class<? extends Fragment> type, String status) {
        // Fragments and their views appear asynchronously, so the lookup is polled until a match
        // exists.
        StandIn.await(() -> find(((OrderManagerActivity) activity).getSupportFragmentManager(), type, status) != null);
        return find(((OrderManagerActivity) activity).getSupportFragmentManager(), type, status).getView();
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type, String status) {
        // Depth-first through child fragment managers, since the lists sit inside tab fragments. A
        // fragment matches only once its view exists.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && status.equals(fragment.getArguments().getString("STATECODE"))
                    && fragment.getView() != null) {
                return fragment;
            }
            Fragment found = find(fragment.getChildFragmentManager(), type, status);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the button of the order row that shows the order number. */
    private static void click(View list, String orderno, String button) {
        // Waits until the order is loaded. It then takes the list's first child as the
        // RecyclerView and searches only the rows currently laid out, failing with an
        // AssertionError when none shows the number.
        StandIn.await(() -> String.join("|", Screen.texts(list)).contains(orderno));
        RecyclerView rows = (RecyclerView) ((ViewGroup) list).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (String.join("|", Screen.texts(rows.getChildAt(i))).contains(orderno)) {
                Screen.click(rows.getChildAt(i), button);
                return;
            }
        }
        throw new AssertionError("no row shows " + orderno);
    }

    private static String texts(View view) {
        return String.join("|", Screen.texts(view));
    }

    @Test
    public void theTabsFollowTheShopsTheMerchantOwns() {
        // The logged-in account owns both kinds of shop, so both order tabs and the income tab
        // show.
        Screen.login(context);
        OrderManagerActivity both = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(both, "订单管理|服务管理|收入管理");

        // A service shop alone gives the service and income tabs with the service statuses and no
        // goods status; a goods shop is the mirror case.
        newMerchant(1);
        OrderManagerActivity service = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(service, "服务管理|收入管理");
        Screen.awaitText(service, "待使用|已完成|已关闭");
        assertFalse(Screen.text(service).contains("待发货"));

        newMerchant(2);
        OrderManagerActivity goods = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(goods, "订单管理|收入管理");
        Screen.awaitText(goods, "待发货");
        assertFalse(Screen.text(goods).contains("待使用"));

        newMerchant();
        OrderManagerActivity none = Screen.start(OrderManagerActivity.class);
        // Settling first keeps the missing income tab from being just a screen still loading.
        StandIn.await(() -> true);
        assertFalse(Screen.text(none).contains("收入管理"));
    }

    @Test
    public void aPaidGoodsOrderIsShippedAndThenListedAsShipped() {
        Screen.login(context);
        OrderManagerActivity manager = Screen.start(OrderManagerActivity.class);
        // The PAID goods list is the one shown first. Shipping moves the order to DELIVERED, which
        // a fresh screen lists under 已发货 with its receiver.
        View paid = orders(manager, BusinessChildFragment.class, "PAID");
        click(paid, "订单编号：MB202611201310003009", "立即发货");

        OrderManagerActivity again = Screen.start(OrderManagerActivity.class);
        // Waiting for the default list ensures the tab bar exists before a tab is tapped.
        StandIn.await(() -> find(again.getSupportFragmentManager(), BusinessChildFragment.class, "PAID") != null);
        tab(again, "已发货");
        View delivered = orders(again, BusinessChildFragment.class, "DELIVERED");
        StandIn.await(() -> texts(delivered).contains("订单编号：MB202611201310003009"));
        assertTrue(texts(delivered).contains("收货人：赵敏"));
    }

    @Test
    public void aRefundRequestIsAgreedAndLeavesNothingToAnswer() {
        Screen.login(context);
        OrderManagerActivity manager = Screen.start(OrderManagerActivity.class);
        StandIn.await(() -> find(manager.getSupportFragmentManager(), BusinessChildFragment.class, "PAID") != null);
        // 售后 lists refunds under STATECODE refundStatus. A pending request shows both answer
        // buttons; after agreeing, the order stays listed without them.
        tab(manager, "售后");
        View refunds = orders(manager, BusinessChildFragment.class, "refundStatus");
        StandIn.await(() -> texts(refunds).contains("订单编号：MB202611171800003010|收货人：赵敏"));
        assertTrue(texts(refunds).contains("同意退款") && texts(refunds).contains("拒绝退款"));
        click(refunds, "订单编号：MB202611171800003010", "同意退款");

        OrderManagerActivity again = Screen.start(OrderManagerActivity.class);
        StandIn.await(() -> find(again.getSupportFragmentManager(), BusinessChildFragment.class, "PAID") != null);
        tab(again, "售后");
        View answered = orders(again, BusinessChildFragment.class, "refundStatus");
        StandIn.await(() -> texts(answered).contains("订单编号：MB202611171800003010"));
        assertFalse(texts(answered).contains("同意退款"));
    }

    @Test
    public void aBookingsCancellationIsAgreedOnTheClosedTab() {
        Screen.login(context);
        OrderManagerActivity manager = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(manager, "服务管理");
        // Bookings sit under the service tab: open ones as PAID and closed ones as CLONSESERVE,
        // where a cancellation is answered with 同意退款.
        tab(manager, "服务管理");
        View open = orders(manager, ServiceChildFragment.class, "PAID");
        StandIn.await(() -> texts(open).contains("MB202611192000003012|联系人赵敏"));
        assertTrue(texts(open).contains("购买项目： 全身推拿60分钟"));
        tab(manager, "已关闭");
        View closed = orders(manager, ServiceChildFragment.class, "CLONSESERVE");
        click(closed, "MB202611161000003013", "同意退款");
        StandIn.await(() -> "提交成功".equals(Screen.toast()));

        OrderManagerActivity again = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(again, "服务管理");
        tab(again, "服务管理");
        tab(again, "已关闭");
        View answered = orders(again, ServiceChildFragment.class, "CLONSESERVE");
        StandIn.await(() -> texts(answered).contains("MB202611161000003013"));
        assertFalse(texts(answered).contains("同意退款"));
    }

    @Test
    public void theIncomePageShowsTheAccountAndTheWithdrawalRecords() {
        Screen.login(context);
        OrderManagerActivity manager = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(manager, "收入管理");
        tab(manager, "收入管理");
        // The income tab shows the accumulated amount and the pending sum as neighbouring texts.
        Screen.awaitText(manager, "账户累计金额：1280");
        assertTrue(Screen.text(manager).contains("待结算|¥ 120"));

        Screen.click(manager.getWindow().getDecorView(), "提现记录");
        WithDrawListActivity records = (WithDrawListActivity) Screen.start(Screen.started(manager));
        Screen.awaitText(records, "提现 ¥ 150.00|审核中");
        String shown = Screen.text(records);
        assertTrue(shown, shown.contains("提现 ¥ 200.00|已到账"));
        assertTrue(shown, shown.contains("提现 ¥ 80.00|已驳回"));
        ((View) find(records.getWindow().getDecorView(), "提现 ¥ 200.00").getParent().getParent()).performClick();
        // The record's detail text appears only after its row is tapped; the row is the amount
        // text's grandparent.
        Screen.awaitText(records, "提现单号：7001\n申请时间：2026-11-01 10:00:00");
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsSubmittedAndCountedAsInProgress() {
        Screen.login(context);
        OrderManagerActivity manager = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(manager, "收入管理");
        tab(manager, "收入管理");
        Screen.awaitText(manager, "可提现|¥ ");
        // substring(2) drops the two-character prefix before the number, so "¥ 300" gives 300. The
        // in-progress figure is read the same way.
        int before = Integer.parseInt(((TextView) manager.findViewById(R.id.tv_shop_income_count)).getText().toString().substring(2));
        int inProgress = Integer.parseInt(((TextView) manager.findViewById(R.id.tv_income_txz)).getText().toString().substring(2));

        Screen.click(manager.getWindow().getDecorView(), "提现");
        WithDrawActionActivity action = (WithDrawActionActivity) Screen.start(Screen.started(manager));
        Screen.awaitText(action, "可提现金额：¥ " + before);
        // One more than the balance is refused with a toast, and the screen stays open.
        Screen.type(action, R.id.et_with_draw_money, String.valueOf(before + 1));
        Screen.click(action.getWindow().getDecorView(), "确认提现");
        StandIn.await(() -> "可提现金额不足".equals(Screen.toast()));
        // A valid amount is submitted and closes the screen. With a balance of 300 and 150 in
        // progress, a fresh screen shows 290 available and 160 in progress.
        Screen.type(action, R.id.et_with_draw_money, "10");
        Screen.click(action.getWindow().getDecorView(), "确认提现");
        StandIn.await(() -> "提现申请已提交".equals(Screen.toast()));
        assertTrue(action.isFinishing());

        OrderManagerActivity again = Screen.start(OrderManagerActivity.class);
        Screen.awaitText(again, "收入管理");
        tab(again, "收入管理");
        Screen.awaitText(again, "可提现|¥ " + (before - 10));
        assertTrue(Screen.text(again).contains("提现中|¥ " + (inProgress + 10)));
    }
}
