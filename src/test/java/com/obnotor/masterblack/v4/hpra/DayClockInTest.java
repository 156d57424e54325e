package com.obnotor.masterblack.v4.hpra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.qb.DayAnswerCardActivity;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import apistandin.Rows;
import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The daily clock-in (DayClockInActivity, from the question-bank tab's 每日打卡), its practice and the day's rank.
 */
@RunWith(RobolectricTestRunner.class)
public class DayClockInTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** ButterKnife's click debouncing is static and may be left switched off by an earlier test. */
    @Before
    public void enableTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The question-bank tab, with its day report in. */
    private static Activity tab() {
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_college).performClick();
        Screen.awaitText(home, "人成功打卡");
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the clock-in screen from the tab's 每日打卡. */
    private static Activity clockInScreen(Activity home) {
        Screen.click(home.getWindow().getDecorView(), "每日打卡");
        Intent intent = Screen.started(home);
        assertEquals(DayClockInActivity.class.getName(), intent.getComponent().getClassName());
        Activity clockIn = Screen.start(intent);
        Screen.awaitText(clockIn, "每日打卡");
        return clockIn;
    }

    @Test
    public void clockingInIsRecordedAndOpensTheDayPractice() {
        SpUtils.put(context, "user_id", Rows.newUser("学员"));
        SpUtils.put(context, "pro", "临床执业医师");
        Activity home = tab();
        assertEquals("未打卡", text(home, R.id.tv_hpra_call_state));
        Activity clockIn = clockInScreen(home);
        StandIn.await(() -> text(clockIn, R.id.tv_day_encourage).length() > 0);
        assertEquals("0", text(clockIn, R.id.tv_day_clock_call));

        Screen.click(clockIn.getWindow().getDecorView(), "打卡");
        StandIn.await(() -> org.robolectric.Shadows.shadowOf(clockIn).peekNextStartedActivity() != null);
        Intent practice = Screen.started(clockIn);
        assertEquals(DayAnswerCardActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("1", practice.getStringExtra("TYPE"));
        Activity paper = Screen.start(practice);
        Screen.awaitText(paper, " / 5");

        // the server has it: the tab shows the day clocked in and a streak of one
        Activity again = tab();
        StandIn.await(() -> "已打卡".equals(text(again, R.id.tv_hpra_call_state)));
        assertEquals("1", text(again, R.id.tv_hpra_call_days));
        // a second clock-in the same day is refused, and the practice still opens
        Activity second = clockInScreen(again);
        Screen.click(second.getWindow().getDecorView(), "打卡");
        StandIn.await(() -> "今日已打卡，明天再来吧".equals(Screen.toast()));
        assertEquals(DayAnswerCardActivity.class.getName(), Screen.started(second).getComponent().getClassName());
    }

    @Test
    public void dayRankShowsTheUserAndTheDaysLeaders() {
        Screen.login(context);
        Activity clockIn = clockInScreen(tab());
        clockIn.findViewById(R.id.tv_day_clock_rank).performClick();
        Intent intent = Screen.started(clockIn);
        assertEquals(DayRankActivity.class.getName(), intent.getComponent().getClassName());
        Activity rank = Screen.start(intent);
        // the demo user answered one question today; the leaders follow with their names and counts
        RecyclerView rows = rank.findViewById(R.id.rank_rv);
        // the load-more footer is a child too: wait for the first row of leaders
        StandIn.await(() -> text(rank, R.id.tv_day_rank_own).length() > 0 && rows.getChildCount() > 0 && !Screen.texts(rows.getChildAt(0)).isEmpty());
        assertEquals("1", text(rank, R.id.tv_day_rank_count));
        List<String> first = Screen.texts(rows.getChildAt(0));
        assertTrue(first.toString(), first.size() == 2 && Integer.parseInt(first.get(1)) >= 5);
        assertTrue(Screen.text(rank), Screen.text(rank).startsWith("排行榜|"));
    }
}
