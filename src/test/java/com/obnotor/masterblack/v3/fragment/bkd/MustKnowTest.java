/*
 * Robolectric tests that drive the home screen's 必考点 list and the 大师考点 screen through the Screen
 * helpers. Login, the chosen major and the user id live in SpUtils preferences, which each test
 * writes before it starts an activity. A test waits for an expected title and then checks the
 * rendered text joined by "|", the list's item count, the intents started, or the share overlays
 * of single rows. The last test clears user_id partway through, so only the click after that sees
 * a user with an empty id.
 */
package com.obnotor.masterblack.v3.fragment.bkd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v3.SelectSubActivity;
import com.obnotor.masterblack.v3.ui.BkdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The must-know videos of the home tab and of 大师考点, and unlocking them by sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MustKnowTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The home screen's 必考点 page for the major (subclass name and id) the user picked. */
    private Activity home(String pro, String proId) {
        // The preferences are written before the start so that the screen is created with this
        // major already stored; nothing here updates a screen that is already running.
        Screen.login(context);
        SpUtils.put(context, "pro", pro);
        SpUtils.put(context, "pro_id", proId);
        return Screen.start(VHomeActivity.class);
    }

    private static String shown(Activity activity) {
        String text = Screen.text(activity);
        // Printed with the activity's simple class name, so the run log shows what each screen
        // rendered when an assertion fails.
        System.out.println(activity.getClass().getSimpleName() + ": " + text);
        return text;
    }

    @Test
    public void homeShowsTheMajorsVideosInATabPerThirdLevel() {
        Activity home = home("临床执业医师", "11");
        // The test waits for a video title instead of reading at once, so the text is read only
        // after the list has content.
        Screen.awaitText(home, "心脏的泵血功能");
        String text = shown(home);
        // Tab titles appear joined by "|" in order, so this checks both which third-level tabs
        // exist and their order.
        assertTrue(text, text.contains("生理学|病理学|内科学") && text.contains("细胞膜的物质转运功能"));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_bkd)).getAdapter().getItemCount());
    }

    @Test
    public void masterPointsListsTheSubclassesOfTheMajorType() {
        Screen.login(context);
        Activity home = Screen.start(VHomeActivity.class);
        // rb_home_dr switches to the tab whose pager v_vp holds the 大师考点 entry that is clicked
        // next.
        home.findViewById(R.id.rb_home_dr).performClick();
        Screen.click(home.findViewById(R.id.v_vp), "大师考点");
        // Robolectric records started intents instead of launching them, so the test checks the
        // target class and then starts the intent itself.
        Intent intent = Screen.started(home);
        assertEquals(BkdActivity.class.getName(), intent.getComponent().getClassName());
        Activity bkd = Screen.start(intent);
        Screen.awaitText(bkd, "细胞膜的物质转运功能");
        String text = shown(bkd);
        assertTrue(text, text.contains("临床执业医师|临床助理医师") && text.contains("生理学|病理学|内科学"));

        // 切换专业 must open SelectSubActivity with BKD set; because getBooleanExtra defaults to
        // false, a missing extra fails the assertion.
        Screen.click(bkd.getWindow().getDecorView(), "切换专业");
        Intent pick = Screen.started(bkd);
        assertEquals(SelectSubActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("BKD", false));
    }

    @Test
    public void aMajorWithoutVideosSaysSo() {
        // With a major that has no videos, the page shows the no-data message in place of the
        // list.
        Activity home = home("口腔执业医师", "");
        Screen.awaitText(home, "当前专业暂无数据");
    }

    /** The share overlay of the row of the home page's list. */
    private static View overlay(Activity home, int row) {
        RecyclerView list = home.findViewById(R.id.rv_bkd);
        // findViewHolderForAdapterPosition returns null until that row is laid out, so the helper
        // waits; the tall h2400dp qualifier leaves room for rows up to index 4.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.fl_bkd_share);
    }

    @Test
    public void videosAfterTheThirdStayLockedSinceSharingCannotBeDoneHere() {
        Activity home = home("临床执业医师", "");
        Screen.awaitText(home, "慢性阻塞性肺疾病的诊断");
        // Row 2 has no overlay (GONE) and row 3 has one, which fixes the boundary between open and
        // locked videos at the third video.
        assertEquals(View.GONE, overlay(home, 2).getVisibility());
        View locked = overlay(home, 3);
        assertEquals(View.VISIBLE, locked.getVisibility());

        // Tapping the overlay tries to share; the attempt ends in a toast starting with 失败, and
        // rows 3 and 4 stay locked afterwards.
        locked.performClick();
        StandIn.await(() -> Screen.toast() != null && Screen.toast().startsWith("失败"));
        assertEquals(View.VISIBLE, overlay(home, 3).getVisibility());
        assertEquals(View.VISIBLE, overlay(home, 4).getVisibility());

        // Clearing user_id after the page is up sends the next tap down the not-logged-in path,
        // which answers with its own toast.
        SpUtils.put(context, "user_id", "");
        overlay(home, 3).performClick();
        assertEquals("请先登录!", Screen.toast());
    }
}
