/*
 * Tests for paid and free courses. They cover the found tab's course list, a course page with its
 * chapters and preview playback, and the buy dialog and order screen, whose payment ends unpaid.
 * They also cover a user's bought courses, downloading a section and playing it from the cache,
 * and free-course paging. Screens are reached by tapping through VHomeActivity or started through
 * createIntent. After each tap, the intent it sent is read with Screen.started and launched with
 * Screen.start. Users and purchases are created through Rows and chosen by writing user_id with
 * SpUtils. tapRow, find and dialog locate rows and dialog trees by exact visible text or by
 * fragment tag.
 */
package com.obnotor.masterblack.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.ui.activity.MyCoursesActivity;
import com.obnotor.masterblack.ui.activity.college.CoursePayActivity;
import com.obnotor.masterblack.ui.activity.college.MyDrmCourseDesActivity;
import com.obnotor.masterblack.ui.player.NiceFreePlayerActivity;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.college.FreeCourseMoreActivity;
import com.obnotor.masterblack.v2.college.MoreCourseActivity;
import com.obnotor.masterblack.v2.player.SpeedIjkMediaPlayActivity;
import com.obnotor.masterblack.v2.player.downloadutil.DownloadController;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apistandin.Rows;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paid courses, a course's page, buying (unpaid), downloads, my courses and free courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CourseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the 发现 tab of the home screen and taps the tile; returns the screen it starts. */
    private Activity fromFoundTab(String tile) {
        Activity home = Screen.start(VHomeActivity.class);
        // The found tab must be selected before its tile is searched for inside the pager.
        home.findViewById(R.id.rb_home_dr).performClick();
        Screen.click(home.findViewById(R.id.v_vp), tile);
        return Screen.start(Screen.started(home));
    }

    /** Taps the list row (the item of a list) that shows the text. */
    private static void tapRow(View root, String text) {
        // Lists fill asynchronously, so the row is waited for first. The loop then climbs from the
        // matching TextView to the item view whose parent is the RecyclerView, because that item
        // is what receives the click.
        StandIn.await(() -> find(root, text) != null);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Invisible or gone subtrees are skipped, so hidden copies of a label cannot match. The
        // search is depth first and returns the first exact match in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String shown(Activity activity) {
        String text = Screen.text(activity);
        // Prints the whole screen text so the test output records what each screen showed.
        System.out.println(activity.getClass().getSimpleName() + ": " + text);
        return text;
    }

    @Test
    public void foundListsTheMajorsPaidCoursesAndOpensOne() {
        Screen.login(context);
        Activity more = fromFoundTab("精品课程");
        // As the test name says, only the user's major is listed, so the 助理 class 临床助理医师冲刺班 must
        // not appear.
        assertEquals(MoreCourseActivity.class, more.getClass());
        Screen.awaitText(more, "临床执业医师全程班");
        assertFalse(shown(more).contains("临床助理医师冲刺班"));

        tapRow(more.getWindow().getDecorView(), "临床执业医师全程班");
        Intent course = Screen.started(more);
        assertEquals(DrmCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("ID"));
        // The default of -1 makes a missing BUY extra fail; the list is expected to send 0.
        assertEquals(0, course.getIntExtra("BUY", -1));
    }

    @Test
    public void courseShowsItsChaptersAndPlaysOnlyThePreviewUnbought() {
        Screen.login(context);
        Activity course = Screen.start(DrmCourseActivity.createIntent(context, "1", 0));
        Screen.awaitText(course, "第1节 细胞膜的物质转运");
        String text = shown(course);
        assertTrue(text, text.contains("课程简介") && text.contains("生理学精讲") && text.contains("购买课程"));

        // Section 2 is not a preview, so it only toasts the prompt to buy. Section 1 plays, which
        // shows as the player surface becoming visible and the cover becoming gone.
        tapRow(course.getWindow().getDecorView(), "第2节 细胞的生物电现象");
        assertEquals("请先购买课程", Screen.toast());
        tapRow(course.getWindow().getDecorView(), "第1节 细胞膜的物质转运");
        assertEquals(View.VISIBLE, course.findViewById(R.id.playerSurfaceView).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.iv_cover_drm_class).getVisibility());
    }

    /** The root view of the dialog the screen shows under the tag. */
    private static View dialog(Activity activity, String tag) {
        // The fragment is added after the click, so the lookup waits for it. Its dialog window has
        // its own decor view, which is not under the activity's tree.
        StandIn.await(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void buyingACourseOrdersItButThePaymentStandInLeavesItUnpaid() {
        // A fresh user, so no purchase from another test can make the course show as bought.
        String buyer = Rows.newUser("买课用户");
        SpUtils.put(context, "user_id", buyer);
        Activity course = Screen.start(DrmCourseActivity.createIntent(context, "1", 0));
        Screen.awaitText(course, "临床执业医师全程班");
        Screen.click(course.getWindow().getDecorView(), "购买课程");
        View buy = dialog(course, "BUY");
        Screen.click(buy, "病理学精讲");
        // With one course chosen at 398.0, the pay button's label carries that single price.
        assertTrue(Screen.texts(buy).contains("¥ 398.0   立即支付"));
        Screen.click(buy, "¥ 398.0   立即支付");

        Intent order = Screen.started(course);
        assertEquals(CoursePayActivity.class.getName(), order.getComponent().getClassName());
        Activity pay = Screen.start(order);
        assertTrue(shown(pay).contains("病理学精讲"));
        Screen.click(pay.getWindow().getDecorView(), "支付宝");
        Screen.click(pay.getWindow().getDecorView(), "提交");
        StandIn.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity state = Screen.start(Screen.started(pay));
        // PAYSTATE "0" marks the result screen reached after 提交 when the payment did not complete.
        assertEquals("0", state.getIntent().getStringExtra("PAYSTATE"));
        // getCreatedFromResId reports which resource the ImageView's drawable was loaded from,
        // here the failed-payment image.
        assertEquals(R.mipmap.payfaild, shadowOf(((ImageView) state.findViewById(R.id.iv_pay_success)).getDrawable()).getCreatedFromResId());

        // Reopening the course page without 已购买 shows that the order left it unbought.
        Activity again = Screen.start(DrmCourseActivity.createIntent(context, "1", 0));
        Screen.awaitText(again, "病理学精讲");
        assertFalse(shown(again).contains("已购买"));
    }

    @Test
    public void buyingAsksForALoginAndForAChosenCourseAndPricesTheWholeClass() {
        // An empty user_id counts as logged out, so 购买课程 only toasts the login prompt.
        SpUtils.put(context, "user_id", "");
        Activity guest = Screen.start(DrmCourseActivity.createIntent(context, "1", 0));
        Screen.awaitText(guest, "临床执业医师全程班");
        Screen.click(guest.getWindow().getDecorView(), "购买课程");
        assertEquals("请先登录", Screen.toast());

        Screen.login(context);
        Activity course = Screen.start(DrmCourseActivity.createIntent(context, "1", 0));
        Screen.awaitText(course, "临床执业医师全程班");
        Screen.click(course.getWindow().getDecorView(), "购买课程");
        View buy = dialog(course, "BUY");
        // Paying with nothing chosen is refused with a toast.
        Screen.click(buy, "立即支付");
        assertEquals("请选择课程", Screen.toast());
        Screen.click(buy, "生理学精讲");
        Screen.click(buy, "病理学精讲");
        // Two courses at 398.0 each sum to 796.0.
        assertTrue(Screen.texts(buy).contains("¥ 796.0   立即支付"));
        Screen.click(buy, "内科学精讲");
        // With the third course chosen, the total is expected to be the class price of 1980.0, not
        // 3 × 398.0 = 1194.0.
        assertTrue(Screen.texts(buy).contains("¥ 1980.0   立即支付"));
        Screen.click(buy, "¥ 1980.0   立即支付");
        Intent order = Screen.started(course);
        assertEquals(1, order.getIntExtra("STATE", -1));
        // A delta of 0 requires the exact price; STATE 1 above marks the whole-class order.
        assertEquals(1980.0, order.getDoubleExtra("PRICE", 0), 0);
    }

    /** Opens 我的课表 from the 我的 tab of the home screen, as the logged-in user. */
    private Activity myCourses() {
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_user).performClick();
        // 我的课表 lives inside the pager's user page, so the click searches the pager rather than the
        // whole window.
        Screen.click(home.findViewById(R.id.v_vp), "我的课表");
        Intent intent = Screen.started(home);
        assertEquals(MyCoursesActivity.class.getName(), intent.getComponent().getClassName());
        return Screen.start(intent);
    }

    @Test
    public void myCoursesListsWhatTheUserBoughtAndOpensIt() {
        String user = Rows.newUser("已购课用户");
        // The two calls fill different arguments, one with "102" and one with "2"; the list is
        // then expected to show both 病理学精讲 and the class 临床助理医师冲刺班.
        Rows.buy(user, "102", "");
        Rows.buy(user, "", "2");
        SpUtils.put(context, "user_id", user);
        Activity mine = myCourses();
        Screen.awaitText(mine, "临床助理医师冲刺班");
        assertTrue(shown(mine).contains("病理学精讲"));

        tapRow(mine.getWindow().getDecorView(), "临床助理医师冲刺班");
        Activity cls = Screen.start(Screen.started(mine));
        Screen.awaitText(cls, "助理医师真题解析");
        // A bought class page shows both 下载课程 and 已购买.
        assertTrue(shown(cls).contains("下载课程") && Screen.text(cls).contains("已购买"));

        tapRow(mine.getWindow().getDecorView(), "病理学精讲");
        Activity des = Screen.start(Screen.started(mine));
        assertEquals(MyDrmCourseDesActivity.class, des.getClass());
        Screen.awaitText(des, "第1章 细胞和组织的损伤");
        ((View) find(des.getWindow().getDecorView(), "第1章 细胞和组织的损伤").getParent()).performClick();
        // The chapter header was expanded just above by clicking the title's parent; only then is
        // the section row in the tree to be tapped.
        tapRow(des.getWindow().getDecorView(), "第1节 萎缩与化生");
        assertEquals(View.VISIBLE, des.findViewById(R.id.playerSurfaceView).getVisibility());
        assertEquals(View.GONE, des.findViewById(R.id.iv_holder).getVisibility());
    }

    @Test
    public void myCoursesSaysSoWhenNothingIsBought() {
        SpUtils.put(context, "user_id", Rows.newUser("未购课用户"));
        Activity mine = myCourses();
        // A user with no purchases gets the empty-list message.
        Screen.awaitText(mine, "您尚未开课哦");
    }

    @Test
    public void aBoughtClassSectionDownloadsAndPlaysFromTheCache() {
        String user = Rows.newUser("下载用户");
        // The user buys class "1", and its page is opened with 1 instead of the 0 used for
        // unbought pages.
        Rows.buy(user, "", "1");
        SpUtils.put(context, "user_id", user);
        Activity course = Screen.start(DrmCourseActivity.createIntent(context, "1", 1));
        Screen.awaitText(course, "临床执业医师全程班");
        Screen.click(course.getWindow().getDecorView(), "下载课程");
        View download = dialog(course, "CLASS_DOWNLOAD");
        // Chapter rows in the download dialog arrive asynchronously. Clicking the title's parent
        // expands the chapter so its sections appear.
        StandIn.await(() -> find(download, "第1章 细胞的基本功能") != null);
        ((View) find(download, "第1章 细胞的基本功能").getParent()).performClick();
        tapRow(download, "第1节 细胞膜的物质转运");
        assertEquals("已加入下载列表", Screen.toast());

        // DownloadController.downloadedList is static; the test waits until a finished entry
        // carries this title, so the cache list opened next includes it.
        StandIn.await(() -> DownloadController.downloadedList.stream()
                .anyMatch(done -> done.getDownloadInfo().getTitle().equals("第1节 细胞膜的物质转运")));
        Activity cached = Screen.start(MyCoursesActivity.createIntent(context, 1));
        // The cache screen opens on another tab; 缓存课程 switches to the cached list.
        Screen.click(cached.getWindow().getDecorView(), "缓存课程");
        Screen.awaitText(cached, "缓存完成");
        tapRow(cached.getWindow().getDecorView(), "第1节 细胞膜的物质转运");
        Intent play = Screen.started(cached);
        assertEquals(SpeedIjkMediaPlayActivity.class.getName(), play.getComponent().getClassName());
        // CACHE true tells the player to play the local file.
        assertTrue(play.getBooleanExtra("CACHE", false));
        assertTrue(shown(Screen.start(play)).contains("第1节 细胞膜的物质转运"));
        // The downloaded file is named after the section title under CCDownload in external
        // storage.
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/CCDownload", "第1节 细胞膜的物质转运.mp4").exists());
    }

    /** Drags the list to its end, which asks for the next page. */
    static void loadMore(SwipeMenuRecyclerView list) {
        // Scrolling to the last item and idling the main looper lays out the end of the list. The
        // drag, a one-pixel scroll and the return to rest are then called directly, in the order a
        // real drag raises them, so that the list asks for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void aFreeCourseOpensThePlayerWithItsVideo() {
        Screen.login(context);
        Activity free = Screen.start(FreeCourseMoreActivity.createIntent(context, "临床执业医师"));
        Screen.awaitText(free, "临床医学导论公开课");
        // The list is filtered by the subclass passed in, so a course from another subclass must
        // not appear.
        assertFalse(shown(free).contains("心电图入门十讲"));

        tapRow(free.getWindow().getDecorView(), "临床医学导论公开课");
        // The player is started only after a further answer arrives, so the test polls for it
        // instead of reading it at once.
        StandIn.await(() -> shadowOf(free).peekNextStartedActivity() != null);
        Intent play = Screen.started(free);
        assertEquals(NiceFreePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("04CAE2D7FB8CA97E4270364DC268BCE5", play.getStringExtra("VID"));
        assertEquals("临床医学导论公开课", play.getStringExtra("SHARENAME"));
        // Starting the intent checks that the player screen launches with these extras.
        Screen.start(play);
    }

    @Test
    public void freeCoursesLoadMoreAddsTheNextPageBelowTheFirst() {
        // nanoTime makes the subclass unique, so courses created by other tests or runs never
        // share this list.
        String subclass = "公开课专业" + System.nanoTime();
        for (int i = 1; i <= 12; i++) {
            Rows.freeCourse("公开课第" + i + "讲", subclass);
        }
        Activity free = Screen.start(FreeCourseMoreActivity.createIntent(context, subclass));
        Screen.awaitText(free, "公开课第10讲");
        // The first page is expected to end at 10, so 11 and 12 arrive only with the next page.
        assertFalse(Screen.texts(free.getWindow().getDecorView()).contains("公开课第11讲"));

        loadMore(free.findViewById(R.id.rv_free_content));
        Screen.awaitText(free, "公开课第12讲");
        List<String> texts = Screen.texts(free.getWindow().getDecorView());
        // After loading more, the first page's items must still be present, with 11 appended below
        // them.
        assertTrue(texts.toString(), texts.contains("公开课第1讲") && texts.contains("公开课第11讲"));
    }
}
