/*
 * Exercises the order screens opened through VOlderActivity: goods orders by status tab, paying an
 * unpaid order, confirming receipt after a load-more, refunds, service bookings and their
 * cancellation, service reviews and college orders. Orders are seeded with MallStates and a user
 * with Rows, and the user's id is written to the user_id preference. Results are checked on screen
 * and through MallStates.status or the app's own API. The helpers find views by the text they
 * show, walk nested fragments to reach the list for one status, and imitate a drag to load the
 * next page.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.ServiceDesModel;
import com.obnotor.masterblack.model.bean.OrderItemBean;
import com.obnotor.masterblack.ui.activity.ApplyRefundActivity;
import com.obnotor.masterblack.ui.activity.CommentActivity;
import com.obnotor.masterblack.ui.activity.OidPayActivity;
import com.obnotor.masterblack.ui.activity.OrderDetailActivity;
import com.obnotor.masterblack.ui.activity.RefundSuccessActivity;
import com.obnotor.masterblack.ui.activity.ServiceOrderActivity;
import com.obnotor.masterblack.ui.fragment.OrderFragment;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.widget.LabelsView;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import apistandin.MallStates;
import apistandin.Rows;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user's goods, service and college orders, paying (unpaid), receipt, refunds and reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrdersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A view bound by ButterKnife takes one tap until the next frame re-enables taps, which a test that ended right
     * after such a tap never reached; and screens of earlier tests stay registered on EventBus. Both start afresh.
     */
    @Before
    public void afresh() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Nulling the static field makes the next EventBus.getDefault() build a new bus, so no
        // screen registered by an earlier test receives events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void idle() {
        // An always-true condition serves as a settling step, here once after every test.
        StandIn.await(() -> true);
    }

    private String user(String name) {
        // The new user's id is stored as the logged-in user so the screens load that user's
        // orders.
        String user = Rows.newUser(name);
        SpUtils.put(context, "user_id", user);
        return user;
    }

    private Activity orders() {
        return Screen.start(VOlderActivity.createIntent(context, 0));
    }

    /** The goods order list of the status (its tab of 商品订单), after a tap on the tab. */
    private static View goodsTab(Activity orders, String tab, String status) {
        ((View) find(orders.findViewById(R.id.all_order_stl), tab).getParent()).performClick();   // the tab holds its title
        // Lets the tab switch settle before the pages are searched.
        StandIn.await(() -> true);
        // The list for a status is a child fragment of a top-level fragment, matched by its ORDER
        // argument, so both levels are walked.
        for (Fragment goods : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            for (Fragment page : goods.getChildFragmentManager().getFragments()) {
                if (page instanceof OrderFragment && status.equals(page.getArguments().getString("ORDER"))) {
                    return page.getView();
                }
            }
        }
        // Thrown when no child fragment's ORDER argument equals the status.
        throw new AssertionError("no list of " + status);
    }

    /** The rows the list holds (its adapter's count, the load-more footer included). */
    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.rv_order)).getAdapter().getItemCount();
    }

    /** Drags the list to its end, as a person does to load the next page. */
    private static void dragToEnd(View page) {
        RecyclerView list = page.findViewById(R.id.rv_order);
        // Scrolling to the last position, reporting a drag state and then a one-pixel scroll gives
        // a scroll listener both the state change and the movement a person's drag would produce.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        // Lets the drag state be handled before the scroll is reported.
        StandIn.await(() -> true);
        list.onScrolled(0, 1);
    }

    private static void tapRow(View row) {
        // Climbs from the text view to the list's direct child, the row view that takes the click;
        // the view must sit inside a RecyclerView, or the climb runs past the root.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View find(View root, String text) {
        // Searches depth-first in child order for the first TextView, buttons included, whose
        // whole text equals the given text; returns null when none does.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theUserTabOpensTheGoodsOrdersWithAButtonForEachState() {
        String user = user("订单用户");
        // One order per state; the unpaid id is kept to check the pay intent's extras.
        String unpaid = MallStates.order("3001", user, "NEW");
        MallStates.order("3002", user, "PAID");
        MallStates.order("3003", user, "DELIVERED");
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_user).performClick();
        // Home's user tab must show this user's name before 我的订单 is tapped.
        Screen.awaitText(home, "订单用户");
        Screen.click(home.getWindow().getDecorView(), "我的订单");
        Activity orders = Screen.start(Screen.started(home));

        // Waiting for the paid order's label shows the all-orders list has loaded.
        Screen.awaitText(orders, "发货中");
        String all = Screen.text(orders);
        assertTrue(all, all.contains("待付款|") && all.contains("立即付款") && all.contains("已付款|") && all.contains("待收货|")
                && all.contains("确认收货") && all.contains("连花清瘟胶囊 24粒") && all.contains("¥ 329.00"));
        // Each entry holds a tab title, its page's ORDER argument and the button only that state
        // shows; each page must show its button exactly once, so each tab lists only its own
        // order.
        String[][] tabs = {{"待付款", "NEW", "立即付款"}, {"代发货", "PAID", "发货中"}, {"待收货", "DELIVERED", "确认收货"}};
        for (String[] tab : tabs) {
            View page = goodsTab(orders, tab[0], tab[1]);
            StandIn.await(() -> Screen.texts(page).contains(tab[2]));
            assertEquals(tab[0], 1, Screen.texts(page).stream().filter(tab[2]::equals).count());
        }
        View unpaidTab = goodsTab(orders, "待付款", "NEW");
        StandIn.await(() -> Screen.texts(unpaidTab).contains("立即付款"));
        Screen.click(unpaidTab, "立即付款");
        // The pay button starts OidPayActivity with the order id as OID and MB followed by the id
        // as ORDERNO.
        Intent pay = Screen.started(orders);
        assertEquals(OidPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("OID"));
        assertEquals("MB" + unpaid, pay.getStringExtra("ORDERNO"));
    }

    @Test
    public void anUnpaidOrdersDetailPaysItAndItStaysUnpaid() {
        String user = user("待付款用户");
        String unpaid = MallStates.order("3001", user, "NEW");
        Activity orders = orders();
        View page = goodsTab(orders, "待付款", "NEW");
        StandIn.await(() -> Screen.texts(page).contains("连花清瘟胶囊 24粒"));
        // The row is opened by the shop name it shows.
        tapRow(find(page, "仁心大药房"));
        Activity detail = Screen.start(Screen.started(orders));
        Screen.awaitText(detail, "待付款");
        String text = Screen.text(detail);
        // An unpaid order's detail offers payment but no refund.
        assertTrue(text, text.contains("王小明") && text.contains("地址：北京市北京市朝阳区") && text.contains("¥ 24.80") && text.contains("MB" + unpaid));
        assertFalse(text.contains("申请退款"));

        Screen.click(detail.getWindow().getDecorView(), "立即付款");
        Activity pay = Screen.start(Screen.started(detail));
        assertTrue(Screen.text(pay).contains("MB" + unpaid));
        Screen.click(pay.getWindow().getDecorView(), "支付宝支付");
        // Payment here ends in the failure toast, and the order must still be NEW.
        Screen.click(pay.getWindow().getDecorView(), "提交");
        StandIn.await(() -> "支付失败".equals(Screen.toast()));
        assertEquals("NEW", MallStates.status(unpaid));
    }

    @Test
    public void confirmingReceiptAfterALoadMoreReloadsTheFirstPageOnly() {
        String user = user("收货用户");
        java.util.List<String> delivered = new java.util.ArrayList<>();
        // Twelve delivered orders, so dragging to the end loads more and the adapter count grows
        // by two.
        for (int i = 0; i < 12; i++) {
            delivered.add(MallStates.order("3003", user, "DELIVERED"));
        }
        Activity orders = orders();
        View page = goodsTab(orders, "待收货", "DELIVERED");
        StandIn.await(() -> Screen.texts(page).contains("确认收货"));
        int firstPage = rows(page);
        dragToEnd(page);
        StandIn.await(() -> rows(page) == firstPage + 2);

        // Confirming receipt reloads the list; waiting for the count to leave firstPage + 2 and
        // then asserting firstPage shows only the first page came back, and exactly one order
        // became RECEIVED.
        Screen.click(page, "确认收货");
        StandIn.await(() -> rows(page) != firstPage + 2);
        assertEquals(firstPage, rows(page));
        assertEquals(1, delivered.stream().filter(id -> "RECEIVED".equals(MallStates.status(id))).count());
    }

    @Test
    public void aPaidProductIsRefundedFromItsRow() {
        String user = user("退款用户");
        String paid = MallStates.order("3002", user, "PAID");
        Activity orders = orders();
        View page = goodsTab(orders, "代发货", "PAID");
        StandIn.await(() -> Screen.texts(page).contains("申请退款"));
        Screen.click(page, "申请退款");
        Intent refundIntent = Screen.started(orders);
        assertEquals(ApplyRefundActivity.class.getName(), refundIntent.getComponent().getClassName());

        Activity refund = Screen.start(refundIntent);
        Screen.awaitText(refund, "蒙脱石散 3g*10袋");
        // An empty reason is refused with a toast; with a reason the screen finishes, opens
        // RefundSuccessActivity and the order becomes APPLYREFUNED.
        Screen.click(refund.getWindow().getDecorView(), "提交申请");
        assertEquals("请填写退款原因", Screen.toast());
        Screen.type(refund, R.id.et_refund_reason, "买错了");
        Screen.click(refund.getWindow().getDecorView(), "提交申请");
        StandIn.await(refund::isFinishing);
        assertEquals(RefundSuccessActivity.class.getName(), Screen.started(refund).getComponent().getClassName());
        assertEquals("APPLYREFUNED", MallStates.status(paid));
    }

    @Test
    public void serviceBookingsAreCancelledTakenBackAndResubmitted() {
        String user = user("预约用户");
        // One paid booking and one whose cancellation the shop refused.
        String booked = MallStates.order("3005", user, "PAID");
        String refused = MallStates.order("3007", user, "REJECTCANCELSERVEED");
        Activity orders = orders();
        Screen.click(orders.findViewById(R.id.shop_manager_top), "服务订单");
        Screen.awaitText(orders, "取消预约");
        String text = Screen.text(orders);
        assertTrue(text, text.contains("商家拒绝您的取消预约申请") && text.contains("再次提交") && text.contains("¥ 168.00"));

        // Cancelling sets the booking to CANCELSERVE; a new order screen then lists it as waiting
        // for the shop.
        Screen.click(orders.getWindow().getDecorView(), "取消预约");
        StandIn.await(() -> "操作成功".equals(Screen.toast()));
        assertEquals("CANCELSERVE", MallStates.status(booked));
        Activity again = orders();
        Screen.click(again.findViewById(R.id.shop_manager_top), "服务订单");
        Screen.awaitText(again, "取消预约中,等待商家同意");
        // Withdrawing the request puts the booking back to PAID.
        Screen.click(again.getWindow().getDecorView(), "取消申请");
        StandIn.await(() -> "PAID".equals(MallStates.status(booked)));
        assertEquals("操作成功", Screen.toast());

        // The refused booking is resubmitted from the separate service order list, which moves it
        // to CANCELSERVE.
        Activity list = Screen.start(ServiceOrderActivity.class);
        Screen.awaitText(list, "再次提交");
        Screen.click(list.getWindow().getDecorView(), "再次提交");
        StandIn.await(() -> "CANCELSERVE".equals(MallStates.status(refused)));
        assertEquals("操作成功", Screen.toast());
    }

    @Test
    public void aUsedServiceIsReviewedWithStarsTagsAndText() {
        // A shop with a name unique to each run, so its comment count and average grade come from
        // this test's review alone.
        String shopName = "评论诊所" + System.nanoTime();
        String shopId = MallStates.shop(1, shopName);
        MallStates.ofShop(MallStates.order("3006", user("评论用户"), "RECEIVED"), shopId);
        Activity orders = orders();
        Screen.click(orders.findViewById(R.id.shop_manager_top), "服务订单");
        Screen.awaitText(orders, "立即评论");
        assertTrue(Screen.text(orders).contains("已使用"));
        Screen.click(orders.getWindow().getDecorView(), "立即评论");
        Intent review = Screen.started(orders);
        assertEquals(CommentActivity.class.getName(), review.getComponent().getClassName());

        Activity comment = Screen.start(review);
        assertEquals(shopId, review.getStringExtra("SERVER_ID"));
        assertTrue(Screen.text(comment).contains(shopName));
        // Submitting with no rating, tag or text fails with a toast; the form is filled only after
        // the next settle.
        Screen.click(comment.getWindow().getDecorView(), "评论");
        StandIn.await(() -> "评论失败".equals(Screen.toast()));
        StandIn.await(() -> true);
        String words = "洁牙很仔细";
        ((BaseRatingBar) comment.findViewById(R.id.comment_star)).setRating(4);
        Screen.click(comment.findViewById(R.id.comment_tag), "服务周到");
        Screen.type(comment, R.id.et_comment_content, words);
        Screen.click(comment.getWindow().getDecorView(), "评论");
        StandIn.await(() -> "评论成功".equals(Screen.toast()));

        ApiStores api = HttpManager.getHttpManager().getHttpService();
        // The shop's detail from the API must show one comment with the typed text and an average
        // grade of 4.
        ServiceDesModel.DataBean shop = api.serviceDes(shopId).blockingFirst().getData();
        assertEquals(1, shop.getCommentCount());
        assertEquals(words, shop.getCommentList().get(0).getComment());
        assertEquals(4f, shop.getAvgGrades(), 0f);
    }

    @Test
    public void theCollegeTabListsTheProductsOfEveryCollegeOrder() {
        String user = user("学院用户");
        ApiStores api = HttpManager.getHttpManager().getHttpService();
        // Two college orders are created through the app's submitpay call with ordersType 1, and
        // each must answer status 0 before the screen is opened.
        for (String product : new String[]{"1", "101"}) {
            OrderItemBean bean = new OrderItemBean();
            bean.setUserId(user);
            bean.setOrdersType(1);
            bean.setProductId(product);
            bean.setPayTypeCode("ALIPAY");
            assertEquals("0", api.submitpay(bean).blockingFirst().getStatus());
        }
        Activity orders = orders();
        Screen.click(orders.findViewById(R.id.shop_manager_top), "学院订单");
        Screen.awaitText(orders, "生理学精讲");
        String text = Screen.text(orders);
        assertTrue(text, text.contains("临床执业医师全程班") && text.contains("¥：1980.00") && text.contains("待付款"));
    }
}
