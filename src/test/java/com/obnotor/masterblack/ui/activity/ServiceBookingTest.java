/*
 * Robolectric tests of a service's page, its booking, and a service shop's page. Booking opens a
 * time-picker DialogFragment tagged "dataroot"; picking a slot and tapping "提交" launches the
 * payment screen, which is then started by hand. Each booking test makes its own user through
 * Rows.newUser and stores it under "user_id" with SpUtils, then reads that user's orders back
 * through the HttpManager client. Payment ends with a failure toast, so a booked order keeps the
 * status "NEW".
 */
package com.obnotor.masterblack.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.utils.SpUtils;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apistandin.MallStates;
import apistandin.Rows;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A service's page, booking a time and paying for it (it stays unpaid), and a service shop's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServiceBookingTest {

    /**
     * The application context, used for SpUtils and for the intents of the screens under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A view bound by ButterKnife takes one tap until the next frame re-enables taps, which a test that ended right
     * after such a tap never reached; and screens of earlier tests stay registered on EventBus. Both start afresh.
     */
    @Before
    public void afresh() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void idle() {
        StandIn.await(() -> true);
    }

    private String user(String name) {
        // Makes a new user the app's current user by writing its id under "user_id", so
        // bookings(user) returns only this test's orders.
        String user = Rows.newUser(name);
        SpUtils.put(context, "user_id", user);
        return user;
    }

    private List<OrderModel.DataBean> bookings(String user) {
        // Queries the order list for the user's orders with ordersType "2" in every state, first
        // page only, and blocks for the first response. The data may be null when the user has no
        // orders, which the off-sale test accepts.
        Map<String, String> query = new HashMap<>();
        query.put("muserId", user);
        query.put("ordersType", "2");
        query.put("statusCode", "AllStatus");
        query.put("page", "1");
        return HttpManager.getHttpManager().getHttpService().orderList(query).blockingFirst().getData();
    }

    /** Taps the row of a list that holds the view showing the text. */
    private static void tapRow(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text view up to the ancestor whose parent is the RecyclerView,
        // which is the row's item view. The text must therefore lie inside a row of a list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        StandIn.await(() -> true);
    }

    private static View find(View root, String text) {
        // Depth-first search for the first TextView whose whole text equals the string, or null if
        // none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the service's page, books the slot today and returns the payment screen it opens. */
    private Activity book(String serviceId, String name, String slot) {
        Activity service = Screen.start(ServiceDesActivity.createIntent(context, serviceId));
        Screen.awaitText(service, name);
        Screen.click(service.getWindow().getDecorView(), "立即预订");
        // The await lets the picker DialogFragment be added before it is looked up by its
        // "dataroot" tag.
        StandIn.await(() -> true);
        View picker = ((DialogFragment) ((FragmentActivity) service).getSupportFragmentManager()
                .findFragmentByTag("dataroot")).getDialog().getWindow().getDecorView();
        tapRow(picker, slot);
        Screen.click(picker, "提交");
        // The payment screen is started from the intent the service screen launched when the
        // booking was submitted.
        return Screen.start(Screen.started(service));
    }

    @Test
    public void aServiceIsBookedForTwoAtAChosenTimeAndStaysUnpaid() {
        String user = user("预订用户");
        Activity service = Screen.start(ServiceDesActivity.createIntent(context, "2001"));
        Screen.awaitText(service, "全身推拿60分钟");
        String text = Screen.text(service);
        // One booking shows the shop, the price "¥ 128" for one person, and another of the shop's
        // services.
        assertTrue(text, text.contains("颐和推拿养生馆") && text.contains("¥ 128") && text.contains("中医艾灸调理"));

        Activity pay = book("2001", "全身推拿60分钟", "14:30");
        // The picker books today, so the expected time is today's yyyy-MM-dd plus the chosen slot,
        // with seconds "00".
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        text = Screen.text(pay);
        assertTrue(text, text.contains("在线预订") && text.contains("全身推拿60分钟") && text.contains(day + " 14:30:00"));
        Screen.click(pay.findViewById(R.id.number_person), "+");
        // After "+" on number_person the booking is for two, so the total is 2 × 128 = 256, shown
        // with a leading space.
        assertEquals(" 256", ((TextView) pay.findViewById(R.id.price_z)).getText().toString());
        Screen.type(pay, R.id.et_pay_name, "赵预订");
        Screen.type(pay, R.id.et_service_pay_phone, "13700001111");
        Screen.click(pay.getWindow().getDecorView(), "支付宝支付");
        Screen.click(pay.getWindow().getDecorView(), "提交");
        // The payment cannot succeed here, so the flow ends with the "支付失败" toast while the order
        // is kept.
        StandIn.await(() -> "支付失败".equals(Screen.toast()));

        List<OrderModel.DataBean> made = bookings(user);
        // Exactly one order exists for the new user. It keeps the status "NEW", the chosen time,
        // and the total for two people as "256.00".
        assertEquals(1, made.size());
        assertEquals("NEW", made.get(0).getOrdersStatus());
        assertEquals(day + " 14:30:00", made.get(0).getPresetTime());
        assertEquals("256.00", made.get(0).getPayaccount());
    }

    @Test
    public void submittingWithoutATimeBooksNothing() {
        Activity service = Screen.start(ServiceDesActivity.createIntent(context, "2001"));
        Screen.awaitText(service, "全身推拿60分钟");
        Screen.click(service.getWindow().getDecorView(), "立即预订");
        StandIn.await(() -> true);
        Screen.click(((DialogFragment) ((FragmentActivity) service).getSupportFragmentManager()
                .findFragmentByTag("dataroot")).getDialog().getWindow().getDecorView(), "提交");
        // Submitting the picker with no slot chosen launches nothing, so no payment screen
        // follows.
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void aServiceTakenOffSaleIsNotBooked() {
        String user = user("预订规则用户");
        // Service 2004 books like any other up to payment, but submitting ends with the retry
        // toast and leaves the user with no order.
        Activity down = book("2004", "足疗45分钟", "13:00");
        Screen.click(down.getWindow().getDecorView(), "微信支付");
        Screen.click(down.getWindow().getDecorView(), "提交");
        StandIn.await(() -> "支付失败,请稍后重试".equals(Screen.toast()));
        assertTrue(bookings(user) == null || bookings(user).isEmpty());
    }

    @Test
    public void aServiceShopShowsItsServicesCommentsAndPictures() {
        Activity shop = Screen.start(ServiceOwnerActivity.createIntent(context, "103"));
        Screen.awaitText(shop, "颐和推拿养生馆");
        String text = Screen.text(shop);
        assertTrue(text, text.contains("推拿按摩,中医理疗") && text.contains("查看更多服务") && text.contains("查看更多团购")
                && text.contains("肩颈理疗双人套餐") && text.contains("技师手法很专业,按完肩颈轻松多了,环境也很安静。"));

        RecyclerView pictures = shop.findViewById(R.id.rv_service_own_imgs);
        // Scrolling to position 1 makes its holder exist so its image can be clicked. The
        // preview's "2/3" counter marks the second of three pictures.
        pictures.scrollToPosition(1);
        StandIn.await(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_upload_more_item).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(preview.getWindow().getDecorView()).contains("2/3"));
    }

    @Test
    public void aShopWithoutServicesOrCommentsSaysSo() {
        // The System.nanoTime suffix gives a new shop with nothing attached, so each section shows
        // its empty text, the comment count reads 0, and tapping an empty text only shows that
        // text as a toast.
        String id = MallStates.shop(1, "新开理疗馆" + System.nanoTime());
        Activity shop = Screen.start(ServiceOwnerActivity.createIntent(context, id));
        Screen.awaitText(shop, "暂无服务");
        String text = Screen.text(shop);
        assertTrue(text, text.contains("暂无团购") && text.contains("暂无评论") && text.contains("网友评论(0)"));
        Screen.click(shop.getWindow().getDecorView(), "暂无服务");
        assertEquals("暂无服务", Screen.toast());
        Screen.click(shop.getWindow().getDecorView(), "暂无团购");
        assertEquals("暂无团购", Screen.toast());
    }
}
