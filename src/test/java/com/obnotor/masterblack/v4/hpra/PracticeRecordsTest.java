/*
 * Logs in the demo user, opens the question-bank tab and taps one of its tiles, then checks the
 * screen that tile starts against the seeded figures. open() holds the shared path and asserts the
 * class of the started intent before starting it, so a tile wired to the wrong screen fails there
 * rather than in the later text checks. Screen.text joins a screen's texts with "|", which is why
 * the expected strings carry that separator.
 */
package com.obnotor.masterblack.v4.hpra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v4.ui.PraRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The question-bank tab's record screens, as the demo user (临床执业医师) opens them: the wrong-question book and
 * practice record, collected questions, the practice report and the boutique papers.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeRecordsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** ButterKnife's click debouncing is static and may be left switched off by an earlier test. */
    @Before
    public void enableTaps() throws Exception {
        // The field is private and static, so it is made accessible and set with a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps the tab's tile and opens the screen it starts. */
    private Activity open(int tile, Class<?> screen) {
        // Logging in before the home screen starts makes the tab load the demo user's profession.
        Screen.login(context);
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_college).performClick();
        // Waits for the chapter-practice label, so the tab's data is in before any tile is tapped.
        Screen.awaitText(home, "章节练习(");
        home.findViewById(tile).performClick();
        Intent intent = Screen.started(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Screen.start(intent);
    }

    @Test
    public void wrongQuestionBookListsTheProfessionsWrongQuestions() {
        Activity book = open(R.id.tv_college_cuoti, PraRecordActivity.class);
        // "共3题" is the book's total; the chapter line below counts 2 of them.
        Screen.awaitText(book, "共3题");
        String shown = Screen.text(book);
        assertTrue(shown, shown.startsWith("返回|错题本|"));
        assertTrue(shown, shown.contains("第一章 呼吸系统|2题"));
        assertTrue(shown, shown.contains("诊断慢性阻塞性肺疾病的必备条件是"));
        // its analysis shows the answer that put it in the book
        Screen.tap(book.getWindow().getDecorView(), "1. [单选题] 诊断慢性阻塞性肺疾病的必备条件是");
        // Starts the activity that tapping the question launched.
        Activity analysis = Screen.start(Screen.started(book));
        // Both answers must show: the correct C and the user's wrong A.
        assertTrue(Screen.text(analysis), Screen.text(analysis).contains("正确答案：|C|你的答案：|A"));
    }

    @Test
    public void collectedQuestionsAreListedByChapter() {
        Activity collected = open(R.id.tv_college_collect, QbCollectActivity.class);
        Screen.awaitText(collected, "第一章 呼吸系统");
        assertTrue(Screen.text(collected), Screen.text(collected).contains("我的收藏|第一章 呼吸系统|1题"));
    }

    @Test
    public void practiceReportShowsTheUsersFigures() {
        Activity report = open(R.id.tv_college_report, QbReportActivity.class);
        Screen.awaitText(report, "交卷次数：2");
        assertTrue(Screen.text(report), Screen.text(report).contains("累计做题：8"));
        assertTrue(Screen.text(report), Screen.text(report).contains("正确率：50%"));
    }

    @Test
    public void boutiquePapersOfTheProfessionOpenForPractice() {
        Activity papers = open(R.id.tv_college_netcourse, BoutiquePaperActivity.class);
        Screen.awaitText(papers, "内科学高频考点精品卷");
        // A paper from another profession must be filtered out for this user.
        assertTrue(Screen.text(papers), !Screen.text(papers).contains("中医诊断学精品卷"));
    }
}
