/*
 * Robolectric tests for HPraFragment, the question-bank tab of VHomeActivity. tab stores the user
 * and profession in SpUtils, starts the home screen, selects rb_college and waits for the
 * dashboard; page then limits lookups to the fragment's own view. Tests find text with findText,
 * tap rows and buttons, and read dialogs through ShadowDialog. Users made by Rows.newUser have the
 * bank locked unless QbAccess.unlock opens it for their course type. Stored preferences carry over
 * between tab calls within a test, which is why the last test clears pro and course_name before
 * calling tab without a profession.
 */
package com.obnotor.masterblack.v4.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.qb.VAnswerCardActivity;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.PayStateActivity;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v4.hpra.PayBankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.QbAccess;
import apistandin.Rows;
import apistandin.StandIn;

import static com.obnotor.masterblack.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The question-bank tab (rb_college = HPraFragment): its dashboard, the chapter list with its units behind the
 * login and access gates, and unlocking the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTabTest {

    /**
     * ButterKnife's click debouncing is static: a tap whose re-enabling was still queued when an earlier test ended
     * would leave every bound view deaf.
     */
    @Before
    public void enableTaps() throws Exception {
        // The static field is written with a null receiver; setAccessible allows the write
        // whatever the field's declared access.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Opens the app on the question-bank tab as the user (null: a guest) of the profession. */
    private static Activity tab(String user, String pro) {
        Context context = RuntimeEnvironment.getApplication();
        // A null user or profession skips its write, so whatever value is already stored stays in
        // place.
        if (user != null) {
            SpUtils.put(context, "user_id", user);
        }
        if (pro != null) {
            // For example, 临床执业医师 stores the course name 临床医学, while 护理学 is stored under its own
            // name.
            SpUtils.put(context, "pro", pro);
            // the course type of the profession, as picking the major stores it
            SpUtils.put(context, "course_name", pro.startsWith("临床") ? "临床医学" : pro);
        }
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_college).performClick();
        // The clock-in count text marks the dashboard as loaded.
        Screen.awaitText(home, "人成功打卡");
        // the tab's other requests (access, price, the chapters again) answer in the same moments
        long end = System.currentTimeMillis() + 500;
        // The condition looks only at the clock, so it becomes true once 500 ms have passed since
        // end was set.
        StandIn.await(() -> System.currentTimeMillis() > end);
        return home;
    }

    private static View page(Activity home) {
        // The first HPraFragment among the activity's support fragments wins; the AssertionError
        // fails the test when the tab never attached one.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HPraFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no question-bank tab");
    }

    /** Taps the list row (the item view) that shows the text, as a finger on the text does. */
    private static void tapRow(View root, String text) {
        ((View) findText(root, text).getParent()).performClick();
        StandIn.await(() -> true);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The test fails with this message when no dialog was shown or the latest one has already
        // been dismissed.
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        // Joining the texts with "|" lets a single contains check match across several labels.
        return String.join("|", Screen.texts(dialog.getWindow().getDecorView()));
    }

    private static void clickInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Expands the chapter and waits for its units. */
    private static void expand(Activity home, String chapter, String unit) {
        View page = page(home);
        // 展开 is searched only inside this chapter's row, so the right chapter expands even when
        // several rows show the button.
        View row = (View) findText(page, chapter).getParent();
        tap(row, "展开");
        // The units appear only after expanding, so the test waits for the named unit inside the
        // same row.
        StandIn.await(() -> Screen.texts(row).contains(unit));
    }

    private static View findText(View root, String text) {
        // Unlike a visibility-aware search, this matches hidden views too.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsTheUsersChaptersDayAndReport() {
        Activity home = tab("1", "临床执业医师");
        String shown = String.join("|", Screen.texts(page(home)));
        // startsWith fixes the order: profession, chapter count 2, the first chapter with 4 of 7
        // done and 50% correct, then its expand button.
        assertTrue(shown, shown.startsWith("临床执业医师|章节练习(2)|第一章 呼吸系统|已做4/总题数7;正确率50%|展开|"));
        assertTrue(shown, shown.contains("第二章 心血管系统"));
        // the unit under way (an unfinished answer today), the day's clock-in and the practice report
        assertTrue(shown, shown.contains("第一节 原发性高血压"));
        assertTrue(shown, shown.contains("未打卡"));
        // These three fields carry the report values for call days, time and correct rate: 3, 200
        // and 50.
        assertEquals("3", ((android.widget.TextView) home.findViewById(R.id.tv_hpra_call_days)).getText().toString());
        assertEquals("200", ((android.widget.TextView) home.findViewById(R.id.tv_hpra_time)).getText().toString());
        assertEquals("50", ((android.widget.TextView) home.findViewById(R.id.tv_hpra_right)).getText().toString());
    }

    @Test
    public void openChapterUnitStartsItsTimedExam() {
        // The unlock is for 临床医学, the course name tab stores for 临床执业医师, so this user's units are
        // open.
        String user = Rows.newUser("学员");
        QbAccess.unlock(user, "临床医学");
        Activity home = tab(user, "临床执业医师");
        expand(home, "第一章 呼吸系统", "第二节 支气管哮喘");
        tapRow(page(home), "第二节 支气管哮喘");

        Intent exam = Screen.started(home);
        assertEquals(VAnswerCardActivity.class.getName(), exam.getComponent().getClassName());
        // The unit's ids and its timing fields arrive as intent extras: ID 202, CATEGORYID 101,
        // TIMES 10 and ISDO 9.
        assertEquals("202", exam.getStringExtra("ID"));
        assertEquals("101", exam.getStringExtra("CATEGORYID"));
        assertEquals(10, exam.getIntExtra("TIMES", 0));
        assertEquals(9, exam.getIntExtra("ISDO", 0));
    }

    @Test
    public void lockedBankOffersTheUnlockForEveryPaidEntry() {
        // A new user who has not been unlocked hits the 198.0 price dialog on a unit and on each
        // paid entry.
        Activity home = tab(Rows.newUser("学员"), "临床执业医师");
        expand(home, "第一章 呼吸系统", "第一节 慢性阻塞性肺疾病");
        tapRow(page(home), "第一节 慢性阻塞性肺疾病");
        assertTrue(dialogText(), dialogText().contains("解锁此功能需要费用198.0元"));
        // Cancelling closes each dialog, so the final check sees the latest dialog closed.
        clickInDialog("取消");
        for (String entry : new String[]{"历年真题", "押题模考", "精品练习"}) {
            tap(page(home), entry);
            assertTrue(entry, dialogText().contains("解锁此功能需要费用198.0元"));
            clickInDialog("取消");
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guestsAreAskedToLogIn() {
        Activity home = tab(null, null);
        String shown = String.join("|", Screen.texts(page(home)));
        // A guest with no profession sees 全部 and three chapters.
        assertTrue(shown, shown.startsWith("全部|章节练习(3)|第一章 呼吸系统|"));
        for (String entry : new String[]{"历年真题", "押题模考", "精品练习", "展开"}) {
            // Counting toasts proves that each tap raised exactly one new toast, instead of an old
            // toast being read again.
            int toasts = ShadowToast.shownToastCount();
            tap(page(home), entry);
            assertEquals(entry, toasts + 1, ShadowToast.shownToastCount());
            assertEquals(entry, "请登录后使用此功能", Screen.toast());
        }
        // The daily-practice entry has its own shorter guest message.
        home.findViewById(R.id.tv_day_pra).performClick();
        assertEquals("请登录", Screen.toast());
    }

    @Test
    public void unlockingTheBankOrdersItButNothingIsPaid() {
        String user = Rows.newUser("学员");
        Activity home = tab(user, "临床执业医师");
        tap(page(home), "押题模考");
        // 去解锁 opens PayBankActivity with id qbprice2.
        clickInDialog("去解锁");
        Intent pay = Screen.started(home);
        assertEquals(PayBankActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("qbprice2", pay.getStringExtra("id"));

        Activity payBank = Screen.start(pay);
        Screen.awaitText(payBank, "¥ 198.0");
        assertTrue(Screen.text(payBank), Screen.text(payBank).contains("题库：临床执业医师"));
        tap(payBank.getWindow().getDecorView(), "立即支付");
        // The payment ends in the 支付失败 toast and a PayStateActivity started with PAYSTATE "0".
        StandIn.await(() -> "支付失败".equals(Screen.toast()));
        Intent state = Screen.started(payBank);
        assertEquals(PayStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("0", state.getStringExtra("PAYSTATE"));

        // back on the tab the bank is still locked
        Activity again = tab(user, "临床执业医师");
        // Calling tab again rebuilds the home screen for the same user; the price dialog shows
        // that no access was granted.
        tap(page(again), "历年真题");
        assertTrue(dialogText().contains("解锁此功能需要费用198.0元"));
    }

    @Test
    public void unlockNeedsAPriceAndAProfession() {
        // a profession without a price: the dialog keeps its own words and paying is refused
        Activity home = tab(Rows.newUser("学员"), "护理学");
        tap(page(home), "历年真题");
        // With no price set for 护理学, the dialog keeps its wording without an amount.
        assertTrue(dialogText(), dialogText().contains("解锁此功能需要付费"));
        clickInDialog("去解锁");
        assertEquals("暂无设置价格", Screen.toast());

        // no profession chosen: the price of the whole bank, and paying asks for a profession
        Context context = RuntimeEnvironment.getApplication();
        // Both values must be cleared here, because the earlier tab call stored them and tab with
        // a null profession would keep them.
        SpUtils.put(context, "pro", "");
        SpUtils.put(context, "course_name", "");
        Activity none = tab(Rows.newUser("学员"), null);
        tap(page(none), "历年真题");
        // With no profession, the whole bank's price of 298.0 applies in place of 198.0.
        assertTrue(dialogText(), dialogText().contains("解锁此功能需要费用298.0元"));
        clickInDialog("去解锁");
        assertEquals("请选择专业", Screen.toast());
        // The refused payment leaves the dialog closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
