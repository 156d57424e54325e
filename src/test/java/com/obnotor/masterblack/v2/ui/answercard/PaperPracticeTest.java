/*
 * Drives the past-paper and mock-exam flow: list the papers, expand one, open a unit in the answer
 * card, answer, hand in, read the score and open the wrong-answer list. Small helpers walk the
 * view tree: one finds the page of the question currently shown, others find its option lists and
 * click options by their first text. Most steps are followed by idle so that queued work and
 * replies can settle first. Access comes from QbAccess.unlock, and the tests check both the locked
 * toast and the unlocked path.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v3.PracticeSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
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
 * Past papers and mock exams (ChapterPracticeActivity → AnswerCardActivity → AnswerEvaluationActivity →
 * WrongCardActivity), from the question-bank tab and from the discover tab's practice select.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperPracticeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** ButterKnife's click debouncing is static and may be left switched off by an earlier test. */
    @Before
    public void enableTaps() throws Exception {
        // The field is static, so it is set by reflection on the class with a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static void idle() {
        // The condition already holds, so this only lets queued work run before the next step.
        StandIn.await(() -> true);
    }

    private static View find(View root, String text) {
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

    /** Expands the paper and taps its (first) unit's row. */
    private static void openUnit(Activity papers, String paper, String unit) {
        Screen.awaitText(papers, paper);
        // the screen asks for its papers twice (initView and onResume); a row rebound by the second answer drops
        // the units the first one fetched, so the tap waits for both
        long end = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > end);
        // The label's parent is the paper's whole row, which holds both its expand control and its
        // nested unit list.
        View row = (View) find(papers.getWindow().getDecorView(), paper).getParent();
        Screen.click(row, "展开");
        RecyclerView units = row.findViewById(R.id.rv_cp_chapter);
        StandIn.await(() -> units.getAdapter().getItemCount() > 0);
        // A layout pass plus idle makes the recycler create view holders, without which
        // findViewHolderForAdapterPosition returns null.
        units.requestLayout();
        idle();
        View first = units.findViewHolderForAdapterPosition(0).itemView;
        // The failure message lists the row's texts, which helps when the first unit isn't the
        // expected one.
        assertTrue(Screen.texts(first).toString(), Screen.texts(first).contains(unit));
        first.performClick();
        idle();
    }

    private static View shown(Activity activity) {
        // The first fragment that is visible to the user and has a view is the question page on
        // screen; if none matches, the test fails.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no question shown");
    }

    private static List<AbsListView> lists(View view, List<AbsListView> out) {
        // Collects list views depth-first but does not search inside a list it has found, so
        // nested rows add nothing.
        if (view instanceof AbsListView) {
            out.add((AbsListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static int position(AbsListView lv, String option) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each option row is built fresh with getView, and its first text is taken as the
            // option's label to compare.
            if (Screen.texts(lv.getAdapter().getView(i, null, lv)).get(0).equals(option)) {
                return i;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** The question's option list, or (共用选项, 共用题干) its sub-question's, scrolled to. */
    private static AbsListView options(Activity activity, int list) {
        View optionList = shown(activity).findViewById(R.id.rv_question_option);
        // A plain question has a single list view here. For shared-option or shared-stem questions
        // a RecyclerView holds one sub-question per position, each with its own list.
        if (!(optionList instanceof RecyclerView)) {
            return (AbsListView) optionList;
        }
        RecyclerView rows = (RecyclerView) optionList;
        // Scrolling to the position first makes sure its holder exists before it is read.
        rows.scrollToPosition(list);
        idle();
        return lists(rows.findViewHolderForAdapterPosition(list).itemView, new ArrayList<>()).get(0);
    }

    private static void choose(Activity activity, int list, String... options) {
        AbsListView lv = options(activity, list);
        for (String option : options) {
            int i = position(lv, option);
            // A fresh row view is clicked with position and id both i; several labels are clicked
            // in order for a multi-answer question.
            lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        }
        idle();
    }

    private static void next(Activity card) {
        card.findViewById(R.id.tv_answer_card_next).performClick();
        idle();
    }

    @Test
    public void pastPaperFromTheTabIsTakenHandedInAndItsWrongQuestionListed() {
        String user = Rows.newUser("学员");
        QbAccess.unlock(user, "临床医学");
        SpUtils.put(context, "user_id", user);
        // These preferences pick the major whose papers the question-bank tab loads.
        SpUtils.put(context, "pro", "临床执业医师");
        SpUtils.put(context, "course_name", "临床医学");
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_college).performClick();
        Screen.awaitText(home, "人成功打卡");
        // This is the same fixed half-second wait openUnit uses, so the tab's repeated loads
        // finish before the tap.
        long end = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > end);
        home.findViewById(R.id.tv_college_relive).performClick();
        Activity papers = Screen.start(Screen.started(home));
        assertTrue(Screen.text(papers), Screen.text(papers).contains("历年真题"));
        openUnit(papers, "2023年临床执业医师资格考试真题", "第一单元");

        Intent exam = Screen.started(papers);
        assertEquals(AnswerCardActivity.class.getName(), exam.getComponent().getClassName());
        // Opening the unit passes the paper id "207" and a time of 150 to the answer card.
        assertEquals("207", exam.getStringExtra("ID"));
        assertEquals(150, exam.getIntExtra("TIMES", 0));
        Activity card = Screen.start(exam);
        // " / 4" marks a card of four questions.
        Screen.awaitText(card, " / 4");
        // a past paper keeps the key and the analysis hidden
        assertEquals(View.GONE, shown(card).findViewById(R.id.ll_answer_show).getVisibility());
        assertEquals(View.GONE, shown(card).findViewById(R.id.ll_thinking).getVisibility());
        choose(card, 0, "E");
        next(card);
        choose(card, 0, "A", "B", "C");
        next(card);
        // The third question has two sub-questions, answered through lists 0 and 1.
        choose(card, 0, "C");
        choose(card, 1, "B");
        next(card);
        // the shared stem: the first sub-question right, the second wrong
        choose(card, 0, "A");
        choose(card, 1, "A");

        card.findViewById(R.id.tv_answer_handin).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("答题完成,请交卷", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Activity evaluation = Screen.start(Screen.started(card));
        Screen.awaitText(evaluation, "答题评测");
        // Three of the four questions count as correct, and the wrong-answer list then holds a
        // single question, " / 1".
        assertEquals("3", ((TextView) evaluation.findViewById(R.id.tv_answer_correct_num)).getText().toString());
        assertEquals(" / 4", ((TextView) evaluation.findViewById(R.id.tv_answer_total)).getText().toString());

        Screen.click(evaluation.getWindow().getDecorView(), "错题解析");
        Activity wrong = Screen.start(Screen.started(evaluation));
        Screen.awaitText(wrong, " / 1");
    }

    @Test
    public void anAnswerStaysAsChosenOnceTheKeyIsShown() {
        String user = Rows.newUser("学员");
        QbAccess.unlock(user, "临床医学");
        SpUtils.put(context, "user_id", user);
        // A card started directly in "章节" mode with id "207" shows the resolve button that reveals
        // the key.
        Activity card = Screen.start(AnswerCardActivity.createIntent(context, "207", 0, "章节"));
        Screen.awaitText(card, " / 4");
        choose(card, 0, "A");
        shown(card).findViewById(R.id.tv_answer_card_resolve).performClick();
        // E is the choice the first test scores as right, so a score of 0 proves the A chosen
        // before the key was shown is kept.
        choose(card, 0, "E");

        card.findViewById(R.id.tv_answer_handin).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Activity evaluation = Screen.start(Screen.started(card));
        Screen.awaitText(evaluation, "答题评测");
        assertEquals("0", ((TextView) evaluation.findViewById(R.id.tv_answer_correct_num)).getText().toString());
    }

    @Test
    public void practiceSelectAsksTheServerForAccessBeforeOpeningAUnit() {
        String user = Rows.newUser("学员");
        SpUtils.put(context, "user_id", user);
        SpUtils.put(context, "pro", "临床执业医师");
        SpUtils.put(context, "course_name", "临床医学");
        Activity home = Screen.start(VHomeActivity.class);
        // The discover tab leads to practice select rather than the question-bank tab.
        home.findViewById(R.id.rb_home_dr).performClick();
        idle();
        Screen.click(home.getWindow().getDecorView(), "题库练习");
        idle();
        Intent select = Screen.started(home);
        assertEquals(PracticeSelectActivity.class.getName(), select.getComponent().getClassName());
        Activity practice = Screen.start(select);
        // The practice screen's text must begin with "题库|".
        assertTrue(Screen.text(practice), Screen.text(practice).startsWith("题库|"));
        Screen.click(practice.getWindow().getDecorView(), "历年真题");
        idle();
        Intent past = Screen.started(practice);
        // This path passes TYPE "1" and no access extras.
        assertEquals("1", past.getStringExtra("TYPE"));
        // no access extras on this path: an unpaid user's unit stays locked, and says so
        openUnit(Screen.start(past), "2023年临床执业医师资格考试真题", "第一单元");
        assertEquals("解锁此功能需要付费", Screen.toast());

        // After unlocking, the same intent is started again, and now the unit opens the answer
        // card.
        QbAccess.unlock(user, "临床医学");
        Activity papers = Screen.start(past);
        assertTrue(Screen.text(papers), Screen.text(papers).contains("历年真题"));
        openUnit(papers, "2023年临床执业医师资格考试真题", "第一单元");
        assertEquals(AnswerCardActivity.class.getName(), Screen.started(papers).getComponent().getClassName());
    }

    @Test
    public void discoverTabAsksGuestsToLogInForPractice() {
        // No user is stored, so the practice entry asks for login and starts nothing.
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_dr).performClick();
        idle();
        Screen.click(home.getWindow().getDecorView(), "题库练习");
        idle();
        assertEquals("请登录", Screen.toast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
