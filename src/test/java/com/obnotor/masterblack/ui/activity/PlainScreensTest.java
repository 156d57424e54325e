/*
 * Robolectric tests that open screens with nothing to load, check their visible text, and check
 * that tapping "返回" finishes them; the placeholder screen takes its title from the user-tab entry
 * that opened it.
 */
package com.obnotor.masterblack.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.question.EmptyActivity;
import com.obnotor.masterblack.v2.ui.answercard.EveryDayExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screens with nothing to load open: the points page and the daily exam page by their own intents, and
 * the placeholder page from the user tab's entries, titled by them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thePointsPageAndTheDailyExamPageOpen() {
        // The points page's whole text must equal "我的积分", so any other visible text fails this
        // check.
        assertEquals("我的积分", Screen.text(Screen.start(IntegralActivity.class)));

        EveryDayExamActivity exam = Screen.start(EveryDayExamActivity.class);
        assertTrue(Screen.text(exam).contains("签到"));
        Screen.click(exam.getWindow().getDecorView(), "返回");
        assertTrue(exam.isFinishing());
    }

    @Test
    public void theUserTabsCouponEntryOpensThePlaceholderWithItsTitle() {
        Screen.login(context);
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_user).performClick();
        ViewPager tabs = home.findViewById(R.id.v_vp);
        Screen.awaitText(home, "示例用户");
        // The click text is looked up only inside the pager's child at index 3, which is taken as
        // the user page once the user tab is selected.
        Screen.click(tabs.getChildAt(3), "优惠券");
        Intent intent = Screen.started(home);
        assertEquals(EmptyActivity.class.getName(), intent.getComponent().getClassName());
        EmptyActivity empty = (EmptyActivity) Screen.start(intent);
        // The placeholder's texts, joined by '|', must be exactly the title passed in by the
        // coupon entry and the back text.
        assertEquals("优惠券|返回", Screen.text(empty));
        Screen.click(empty.getWindow().getDecorView(), "返回");
        assertTrue(empty.isFinishing());
    }
}
