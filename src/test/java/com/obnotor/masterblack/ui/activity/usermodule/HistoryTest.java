/*
 * Tests that walk from the home screen's user tab to the browsing-history screen. One checks a
 * logged-in user's list order and that tapping a row opens DrmCourseActivity. The other checks
 * that a new user's empty history gains a class once that class's page has been opened. Every
 * screen is reached through fromUserTab, which starts the home activity, selects the user radio
 * tab, taps the history entry and then launches the intent that tap recorded. Static ButterKnife
 * and EventBus state is reset before each test.
 */
package com.obnotor.masterblack.ui.activity.usermodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.DrmCourseActivity;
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

import apistandin.Rows;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The courses the user has watched, from the user tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HistoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A view bound by ButterKnife takes one tap until the next frame re-enables taps, which a test that ended right
     * after such a tap never reached; and screens of earlier tests stay registered on EventBus. Both start afresh.
     */
    @Before
    public void afresh() {
        // If the previous test's last tap left this flag false, the first click in this test would
        // be swallowed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // With the field null, EventBus.getDefault builds a new bus, so activities from earlier
        // tests no longer receive events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void idle() {
        StandIn.await(() -> true);
    }

    private Activity fromUserTab() {
        // The user tab must be selected first so that the history entry is in the view tree that
        // Screen.click searches by its text.
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_user).performClick();
        Screen.click(home.getWindow().getDecorView(), "浏览历史");
        return Screen.start(Screen.started(home));
    }

    @Test
    public void theHistoryListsWatchedCoursesNewestFirstAndOpensTheirClass() {
        Screen.login(context);
        Activity history = fromUserTab();
        Screen.awaitText(history, "中医基础理论精讲");
        String text = Screen.text(history);
        // Order is checked through indexOf positions in the screen's joined text: newest first
        // means 生理学精讲, then 内科学精讲, then 中医基础理论精讲.
        assertTrue(text, text.indexOf("生理学精讲") < text.indexOf("内科学精讲") && text.indexOf("内科学精讲") < text.indexOf("中医基础理论精讲"));

        RecyclerView list = history.findViewById(R.id.rv_history);
        // The last child is the oldest row visible, which is expected to be course "3".
        View row = list.getChildAt(list.getChildCount() - 1);
        row.performClick();
        Intent course = Screen.started(history);
        assertEquals(DrmCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("ID"));
    }

    @Test
    public void aNewUsersHistoryListsTheClassJustOpened() {
        // A fresh user from Rows has no history; writing its id under user_id makes the app act as
        // that user.
        SpUtils.put(context, "user_id", Rows.newUser("无历史用户"));
        Screen.awaitText(fromUserTab(), "暂无浏览记录");
        // Opening class "2" directly is the visit that the next history screen is expected to
        // list, together with a lesson of that class.
        Screen.awaitText(Screen.start(DrmCourseActivity.createIntent(context, "2", 0)), "临床助理医师冲刺班");
        Activity history = fromUserTab();
        Screen.awaitText(history, "临床助理医师冲刺班");
        assertTrue(Screen.text(history), Screen.text(history).contains("助理医师考点串讲"));
    }
}
