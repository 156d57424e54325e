package com.obnotor.masterblack.qb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextViewHs;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v4.fragment.HPraFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistandin.QbAccess;
import apistandin.Rows;
import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taking a question-bank paper (qb.VAnswerCardActivity, qb.DayAnswerCardActivity): answering the four question
 * types, resuming an unfinished unit, handing in, the evaluation and its wrong questions, and bookmarks.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerCardTest {

    /**
     * The application context is used both for writing login settings and for building screen
     * intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** ButterKnife's click debouncing is static and may be left switched off by an earlier test. */
    @Before
    public void enableTaps() throws Exception {
        // Set through reflection because the field is not public; the null receiver works since
        // the field is static.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A new user per test keeps bookmarks, progress and answers left by other tests out of view;
     * the course name written here is the one the premium test unlocks.
     */
    private String login() {
        String user = Rows.newUser("学员");
        SpUtils.put(context, "user_id", user);
        SpUtils.put(context, "pro", "临床执业医师");
        SpUtils.put(context, "course_name", "临床医学");
        return user;
    }

    /** Unit 第一节 慢性阻塞性肺疾病 (201) as its chapter row starts it: 20 minutes, resumable. */
    private Activity unit201() {
        Activity card = Screen.start(VAnswerCardActivity.createIntent(context, "101", "201", 20, "章节", 9));
        Screen.awaitText(card, " / 5");
        return card;
    }

    private static void idle() {
        // The condition is already true, so await only drains the main looper once and returns.
        StandIn.await(() -> true);
    }

    private static void tap(Activity activity, int id) {
        // Draining after the click lets the screen finish reacting before the next check.
        activity.findViewById(id).performClick();
        idle();
    }

    /** The view of the question page shown. */
    private static View shown(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The page whose user-visible hint is set is the one the pager shows; fragments
            // without a view are skipped.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no question shown");
    }

    /** Picks the option in the list of the shown question (0: its own, or the sub-question's). */
    private static void choose(Activity activity, int list, String... options) {
        // lists gathers list views depth-first in layout order, so index 0 is the question's own
        // list and higher indexes the sub-questions' lists.
        ListView lv = lists(shown(activity), new ArrayList<>()).get(list);
        for (String option : options) {
            int position = -1;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                // Each row view is built fresh from the adapter and matched on its first text;
                // with several options, each is clicked in turn, so a multiple choice is built up
                // one click at a time.
                if (Screen.texts(lv.getAdapter().getView(i, null, lv)).get(0).equals(option)) {
                    position = i;
                }
            }
            lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        }
        idle();
    }

    /**
     * Recursion stops at a ListView, so lists nested inside its rows are not collected.
     */
    private static List<ListView> lists(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String current(Activity card) {
        return ((TextView) card.findViewById(R.id.tv_question_current)).getText().toString();
    }

    private static int bookmark(Activity card) {
        // Compares by the resource the drawable came from, either R.mipmap.collect_y or
        // R.mipmap.collect_n.
        return shadowOf(((ImageView) card.findViewById(R.id.iv_card_collect)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Answers unit 201: 单选 right (B), 单选 wrong (A for C), 多选 wrong (A B C D for A B C), 共用选项 right
     * (A, C, B), 共用题干 half done (B, the second left open).
     */
    private static void answerUnit201(Activity card) {
        choose(card, 0, "B");
        tap(card, R.id.tv_answer_card_next);
        choose(card, 0, "A");
        tap(card, R.id.tv_answer_card_next);
        choose(card, 0, "A", "B", "C", "D");
        tap(card, R.id.tv_answer_card_next);
        // The shared-options page has one list per sub-question, so lists 0, 1 and 2 each take one
        // pick.
        choose(card, 0, "A");
        choose(card, 1, "C");
        choose(card, 2, "B");
        tap(card, R.id.tv_answer_card_next);
        // There is no tap on next after this, so the card stays on question 5.
        choose(card, 0, "B");
    }

    /** The evaluation that the last hand-in started for a result. */
    private Intent evaluationIntent;

    /** Hands the paper in through the confirm dialog and opens the evaluation it starts. */
    private Activity handIn(Activity card) {
        // Robolectric only records started activities, so the evaluation is launched from the
        // recorded intent.
        tap(card, R.id.tv_answer_handin);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("答题完成,请交卷", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Kept so a later result can be delivered to the card against the same request intent.
        evaluationIntent = Screen.started(card);
        assertEquals(VAnswerEvaluationActivity.class.getName(), evaluationIntent.getComponent().getClassName());
        Activity shown = Screen.start(evaluationIntent);
        Screen.awaitText(shown, "答题评测");
        return shown;
    }

    @Test
    public void handingInScoresEachQuestionOnceAndListsTheWrongOnes() {
        login();
        Activity card = unit201();
        assertEquals("1", current(card));
        assertTrue(Screen.text(card), Screen.text(card).contains("题型： 单选题"));
        answerUnit201(card);
        assertEquals("5", current(card));
        // Next on the last question does not move on and only shows a toast.
        tap(card, R.id.tv_answer_card_next);
        assertEquals("此次测试最后一页", Screen.toast());

        Activity evaluation = handIn(card);
        // right: the single choice B and the shared options; a multiple choice with one option too many and a
        // half-answered shared stem are wrong
        assertEquals("2", ((TextView) evaluation.findViewById(R.id.tv_answer_correct_num)).getText().toString());
        assertEquals(" / 5", ((TextView) evaluation.findViewById(R.id.tv_answer_total)).getText().toString());
        // its card marks that multiple choice wrong too
        assertEquals(R.mipmap.card_wrong, shadowOf(cell(evaluation.getWindow().getDecorView(), "3").getBackground()).getCreatedFromResId());

        // Five questions with two right leave three wrong, hence " / 3", starting with the single
        // choice answered A for C.
        Screen.click(evaluation.getWindow().getDecorView(), "错题解析");
        Activity wrong = Screen.start(Screen.started(evaluation));
        String shown = Screen.text(wrong);
        assertTrue(shown, shown.contains("错题解析|题型： 单选题|1| / 3|"));
        assertTrue(shown, shown.contains("正确答案：|C|你的答案：|A"));
    }

    @Test
    public void aCancelledHandInLeavesTheCountdownRunning() {
        login();
        Activity card = unit201();
        tap(card, R.id.tv_answer_card_card);
        // The hand-in button on the answer-card dialog leads to the same confirm dialog, which is
        // cancelled here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_handin).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        // the countdown runs on: brought to its deadline, it asks for the paper again
        ((CountdownTextViewHs) card.findViewById(R.id.cdtime)).setCountdownDeadineTime(System.currentTimeMillis());
        // Idling one second runs the tick posted with a 1000 ms delay; it finds no time left and
        // calls stop, which tells the listener only if the countdown was still running after the
        // cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog timeUp = ShadowAlertDialog.getLatestAlertDialog();
        // A different, showing dialog proves the deadline raised a new prompt rather than the old
        // confirm.
        assertTrue(timeUp != confirm && timeUp.isShowing());
        timeUp.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("时间已到,请交卷", Screen.toast());
    }

    @Test
    public void reviewedAnswerCardMarksQuestionsAsTheEvaluationScoredThem() {
        login();
        StandIn.start();
        // Built with a controller rather than Screen.start so the card can be paused, stopped and
        // restarted; StandIn.start is called first because Screen.start is bypassed.
        ActivityController<VAnswerCardActivity> controller = Robolectric.buildActivity(VAnswerCardActivity.class,
                VAnswerCardActivity.createIntent(context, "101", "201", 20, "章节", 9)).setup();
        Activity card = controller.get();
        Screen.awaitText(card, " / 5");
        answerUnit201(card);
        Activity evaluation = handIn(card);
        // Pausing and stopping the card mirrors it lying under the evaluation.
        controller.pause().stop();
        Screen.click(evaluation.getWindow().getDecorView(), "答案解析");
        assertEquals(101, shadowOf(evaluation).getResultCode());
        // Delivers the evaluation's result (code 101) to the card as Android would on return,
        // using the intent recorded by handIn.
        shadowOf(card).receiveResult(evaluationIntent, 101, shadowOf(evaluation).getResultIntent());
        controller.restart().resume();
        idle();
        // In review the hand-in button is hidden and the first question shows both the right
        // answer and the one given.
        assertEquals(View.GONE, card.findViewById(R.id.tv_answer_handin).getVisibility());
        assertEquals("1", current(card));
        assertTrue(Screen.text(card), Screen.text(card).contains("正确答案：|B|你的答案：|B"));

        tap(card, R.id.tv_answer_card_card);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Follows answerUnit201: right, wrong, wrong, right, and the half-answered fifth shows as
        // unanswered on the card though the evaluation counted it wrong.
        int[] marks = {R.mipmap.card_right, R.mipmap.card_wrong, R.mipmap.card_wrong, R.mipmap.card_right, R.mipmap.card_noanswer};
        for (int i = 0; i < marks.length; i++) {
            View cell = cell(dialog, String.valueOf(i + 1));
            assertEquals("question " + (i + 1), marks[i], shadowOf(cell.getBackground()).getCreatedFromResId());
        }
    }

    private static View cell(View root, String text) {
        // Unlike Screen's search this ignores visibility and returns the first text view,
        // depth-first, whose text is exactly the cell number.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = cell(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unfinishedUnitResumesFromTheDashboard() {
        login();
        Activity card = unit201();
        // B and then C are both right answers to the first two single choices.
        choose(card, 0, "B");
        tap(card, R.id.tv_answer_card_next);
        choose(card, 0, "C");
        long end = System.currentTimeMillis() + 300;
        // Keeps draining the main looper for at least 300 ms of wall time before the card is
        // finished.
        StandIn.await(() -> System.currentTimeMillis() > end);
        card.finish();

        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_college).performClick();
        Screen.awaitText(home, "第一节 慢性阻塞性肺疾病");
        Activity again = null;
        // First declines the resume prompt, then accepts it, each time opening the unit again from
        // the dashboard row.
        for (String answer : new String[]{"取消", "确定"}) {
            home.findViewById(R.id.ll_see_video).performClick();
            Intent resume = Screen.started(home);
            assertEquals("201", resume.getStringExtra("ID"));
            // The dashboard starts the same unit and time limit as unit201 does.
            assertEquals(20, resume.getIntExtra("TIMES", 0));
            again = Screen.start(resume);
            StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "是否按照上次顺序继续做题?".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ask.getButton("确定".equals(answer) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            Screen.awaitText(again, " / 5");
            // on with the third question, or from the start
            assertEquals(answer, "确定".equals(answer) ? "3" : "1", current(again));
            // Without the reset, the next round's wait would match the dialog just answered, which
            // has the same title.
            ShadowAlertDialog.reset();
        }
        // the two answers given before leaving come back with the questions and count at hand-in
        Activity evaluation = handIn(again);
        // The two answers kept from before leaving, B and C, are the two right ones.
        assertEquals("2", ((TextView) evaluation.findViewById(R.id.tv_answer_correct_num)).getText().toString());
    }

    @Test
    public void bookmarkIconFollowsTheQuestionShown() {
        login();
        Activity card = unit201();
        assertEquals(R.mipmap.collect_n, bookmark(card));
        tap(card, R.id.iv_card_collect);
        StandIn.await(() -> bookmark(card) == R.mipmap.collect_y);
        card.finish();

        // opened again: the first question is bookmarked, the second (built at the same time) is not
        Activity again = unit201();
        assertEquals(R.mipmap.collect_y, bookmark(again));
        tap(again, R.id.tv_answer_card_next);
        assertEquals(R.mipmap.collect_n, bookmark(again));
        tap(again, R.id.tv_answer_card_pre);
        assertEquals(R.mipmap.collect_y, bookmark(again));
        // a second tap takes the bookmark away
        tap(again, R.id.iv_card_collect);
        StandIn.await(() -> bookmark(again) == R.mipmap.collect_n);
        again.finish();
        // A third opening shows the first question as not bookmarked.
        assertEquals(R.mipmap.collect_n, bookmark(unit201()));
    }

    @Test
    public void premiumPaperOpensFromTheTabForAnOpenBank() {
        String user = login();
        // The course type matches the course name that login writes.
        QbAccess.unlock(user, "临床医学");
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_college).performClick();
        Screen.awaitText(home, "人成功打卡");
        // Keeps draining the main looper for at least 500 ms of wall time after the tab has
        // loaded, before the tap.
        long end = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > end);
        home.findViewById(R.id.tv_college_zjmk).performClick();
        Intent premium = Screen.started(home);
        assertEquals(DayAnswerCardActivity.class.getName(), premium.getComponent().getClassName());
        // The tab starts the day-paper screen with TYPE "2", a three-question paper here.
        assertEquals("2", premium.getStringExtra("TYPE"));

        Activity paper = Screen.start(premium);
        Screen.awaitText(paper, " / 3");
        assertTrue(Screen.text(paper), Screen.text(paper).contains("诊断缺铁性贫血最可靠的依据是"));
        choose(paper, 0, "C");
        // Picking an answer on this paper leaves the explanation hidden.
        assertEquals(View.GONE, shown(paper).findViewById(R.id.tv_answer_card_resolve).getVisibility());
    }

    @Test
    public void emptyPaperSaysSoAndCloses() {
        login();
        // Overrides the profession that login wrote, which gives both paper types no questions.
        SpUtils.put(context, "pro", "护理学");
        for (String type : new String[]{"1", "2"}) {
            Activity paper = Screen.start(DayAnswerCardActivity.createIntent(context, type));
            // Waits until the paper closes itself; the assertion message names the type that
            // failed.
            StandIn.await(paper::isFinishing);
            assertEquals(type, "当前课程题目暂无", Screen.toast());
        }
    }
}
