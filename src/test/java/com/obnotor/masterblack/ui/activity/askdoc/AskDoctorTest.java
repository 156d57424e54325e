/*
 * Robolectric tests of the ask-a-doctor screens: from departments to doctors to a doctor's page,
 * the two-step question form, a consultation's follow-up, rating and end, the asker's and a
 * doctor's lists, doctor search with load-more, topics, and patient records. Lists are read by
 * binding every adapter item into a fresh holder, and pages are found among the support fragment
 * manager's fragments in the order they were added. Wheel dialogs are found by searching fragment
 * managers and their children for a showing dialog that holds wv_wheel_dialog. Some steps skip the
 * UI: ask posts a question through the HttpManager client, and stored reads a table by reflection
 * to check data the app sends but never shows.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.bean.PatientQuesBean;
import com.obnotor.masterblack.ui.activity.AddPatientActivity;
import com.obnotor.masterblack.ui.activity.PatientArchivesActivity;
import com.obnotor.masterblack.ui.fragment.dr.AllDrSearchFragment;
import com.obnotor.masterblack.ui.fragment.dr.AnswerFragment;
import com.obnotor.masterblack.widget.LabelsView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static com.obnotor.masterblack.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Departments, doctors and a doctor's page; asking a question in two steps; following
 * a consultation (reply, rate, end); my consultations and a doctor's replies; searching doctors;
 * topics; patient records.
 */
@RunWith(RobolectricTestRunner.class)
public class AskDoctorTest {

    /**
     * The application context, used to log in and to build the screens' intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** ButterKnife drops every click while a click's re-enable is still queued, even one left by an earlier test. */
    @Before
    public void clicksAreEnabled() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Screens of earlier tests stay registered on EventBus; a fresh default bus keeps their pages out of this test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The rows that the list's adapter makes for its items, each bound as the list binds it. */
    private static List<View> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        RecyclerView.Adapter adapter = list instanceof SwipeMenuRecyclerView
                ? ((SwipeMenuRecyclerView) list).getOriginAdapter() : list.getAdapter();
        List<View> rows = new ArrayList<>();
        // The adapter != null check lets a list that has no adapter yet count as empty, so awaits
        // can poll it before its data arrives.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String shown(View root, int listId) {
        StringBuilder all = new StringBuilder();
        for (View row : rows(root, listId)) {
            all.append(String.join("|", Screen.texts(row))).append('\n');
        }
        return all.toString();
    }

    private static View row(View root, int listId, String text) {
        for (View row : rows(root, listId)) {
            if (String.join("|", Screen.texts(row)).contains(text)) {
                return row;
            }
        }
        // The failure message includes every row's joined text, to show what the list held.
        throw new AssertionError("no row shows " + text + " in " + shown(root, listId));
    }

    /** The views of the screen's pages (fragments) of that class, in the order they were added. */
    private static List<View> pages(Activity activity, Class<? extends Fragment> cls) {
        List<View> pages = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                // Pages of one class are told apart only by their position, as get(0) and get(1)
                // do for the tabs of MyAnswerActivity.
                pages.add(fragment.getView());
            }
        }
        return pages;
    }

    /** Turns the wheel dialog that is open (on the screen or one of its pages) to the value and confirms it. */
    private static void pick(FragmentActivity activity, String value) {
        StandIn.await(() -> wheel(activity.getSupportFragmentManager()) != null);
        View dialog = wheel(activity.getSupportFragmentManager()).getDialog().getWindow().getDecorView();
        NumberPicker picker = dialog.findViewById(R.id.wv_wheel_dialog);
        // The picker's value is its minimum value plus the position of the wanted text among the
        // displayed values. For example, with displayed values [A, B, C] and a minimum of 0,
        // picking "B" sets the value to 1.
        picker.setValue(picker.getMinValue() + Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        tap(dialog, "确定");
    }

    private static DialogFragment wheel(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Each fragment's own dialog is checked first. Its child fragment manager is then
            // searched depth-first, so a wheel opened by a page inside the screen is found too.
            // isAdded guards getChildFragmentManager, which throws for a fragment that is not
            // attached.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()
                    && ((DialogFragment) fragment).getDialog().findViewById(R.id.wv_wheel_dialog) != null) {
                return (DialogFragment) fragment;
            }
            if (fragment.isAdded()) {
                DialogFragment child = wheel(fragment.getChildFragmentManager());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** What the list does when a person scrolls to its end: asks the screen for the next page. */
    private static void loadMore(SwipeMenuRecyclerView list) {
        // Calls the list's private dispatchLoadMore method by reflection, skipping the scroll
        // gesture that would normally lead to it.
        ReflectionHelpers.callInstanceMethod(list, "dispatchLoadMore");
    }

    /** A new question of the demo user to a doctor, asked through the app's API client. */
    private static String ask(String doctorId) {
        // StandIn.start() runs before the API client is used. The System.nanoTime suffix makes the
        // title easy to find among earlier questions.
        StandIn.start();
        String title = "饭后胃胀怎么调理 " + System.nanoTime();
        PatientQuesBean question = new PatientQuesBean();
        question.setUserId("1");
        question.setDoctorId(doctorId);
        question.setCategory("求医问药");
        question.setTitle(title);
        question.setDescribes("最近一周饭后总是胃胀，偶尔反酸。");
        question.setAges("28");
        question.setSexs("女");
        question.setTimes("最近一周");
        question.setOffices("中医科");
        question.setImglist(new ArrayList<>());
        // The question is sent as user "1", and the call must return the status "0" for the test
        // to go on.
        assertEquals("0", HttpManager.getHttpManager().getHttpService().patientAskDr(question).blockingFirst().getStatus());
        return title;
    }

    /** The stand-in's stored rows of a table, for what the app sends but never shows. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored(String table) {
        // Reads the private "store" field of the object StandIn.start() returns, then calls its
        // table method by reflection. The rows are copied into a new ArrayList before they are
        // returned.
        Object store = ReflectionHelpers.getField(StandIn.start(), "store");
        return new ArrayList<>((List<JsonObject>) ReflectionHelpers.callInstanceMethod(store, "table",
                ReflectionHelpers.ClassParameter.from(String.class, table)));
    }

    @Test
    public void departmentsLeadToDoctorsAndADoctorsPage() {
        Activity offices = Screen.start(AskDoctorActivity.createIntent(context));
        StandIn.await(() -> shown(root(offices), R.id.rv_ask_dr_list).contains("心理科"));
        row(root(offices), R.id.rv_ask_dr_list, "内科").performClick();
        Activity doctors = Screen.start(Screen.started(offices));
        StandIn.await(() -> shown(root(doctors), R.id.rv_dr_list).contains("李建华"));
        String list = shown(root(doctors), R.id.rv_dr_list);
        // Since a row's texts are joined by '|', this checks the name, title, hospital and office,
        // rating and tags in that order, and also checks that a doctor from another office is not
        // listed.
        assertTrue(list, list.contains("李建华|主任医师|上海市第一人民医院  |  内科|4.9|专业权威|回复及时") && !list.contains("张仲文"));

        row(root(doctors), R.id.rv_dr_list, "李建华").performClick();
        Activity doctor = Screen.start(Screen.started(doctors));
        Screen.awaitText(doctor, "向李建华提问");
        String page = Screen.text(doctor);
        assertTrue(page, page.contains("内科  |  主任医师") && page.contains("高血压、冠心病、心律失常的诊治")
                && page.contains("最近总是胸闷气短怎么办"));
    }

    @Test
    public void aQuestionIsAskedInTwoSteps() {
        Screen.login(context);
        Activity doctor = Screen.start(DocDesActivity.createIntent(context, "501"));
        Screen.awaitText(doctor, "向李建华提问");
        tap(root(doctor), "向李建华提问");
        FragmentActivity issue = (FragmentActivity) Screen.start(Screen.started(doctor));
        // The question form is one activity whose title changes from "问题描述" to "完善信息" after "下一步".
        assertEquals("问题描述", ((TextView) issue.findViewById(R.id.tv_title_name)).getText().toString());
        String title = "晨起头晕是怎么回事 " + System.nanoTime();
        Screen.type(issue, R.id.et_issue_title, title);
        Screen.type(issue, R.id.et_issue_des, "这两周早上起床时头晕，持续几分钟。");
        tap(root(issue), "下一步");
        assertEquals("完善信息", ((TextView) issue.findViewById(R.id.tv_title_name)).getText().toString());

        Screen.type(issue, R.id.et_perfect_info_age, "45");
        issue.findViewById(R.id.rb_pi_woman).performClick();
        issue.findViewById(R.id.select_office).performClick();
        // The office and duration fields each open a wheel dialog, and pick waits for that dialog
        // before choosing a value.
        pick(issue, "内科");
        issue.findViewById(R.id.select_during).performClick();
        pick(issue, "最近一月");
        tap(root(issue), "提交");
        StandIn.await(() -> "提交成功,请耐心等候".equals(Screen.toast()));
        // A successful submit finishes the form.
        assertTrue(issue.isFinishing());

        Activity mine = Screen.start(MyAnswerActivity.createIntent(context, "1", ""));
        // The first AnswerFragment page must list the new title. The row must show the chosen
        // duration, sex and age.
        StandIn.await(() -> pages(mine, AnswerFragment.class).size() > 0
                && shown(pages(mine, AnswerFragment.class).get(0), R.id.rv_collect).contains(title));
        String asked = String.join("|", Screen.texts(row(pages(mine, AnswerFragment.class).get(0), R.id.rv_collect, title)));
        assertTrue(asked, asked.contains("最近一月") && asked.contains("女 | 45岁"));
    }

    @Test
    public void aConsultationTakesAReplyARatingAndEnds() {
        Screen.login(context);
        // The question to doctor 502 is made through the API rather than the form, so this test
        // begins at the consultation list.
        String title = ask("502");
        Activity mine = Screen.start(MyAnswerActivity.createIntent(context, "1", ""));
        View open = pages(mine, AnswerFragment.class).get(0);
        StandIn.await(() -> shown(open, R.id.rv_collect).contains(title));
        row(open, R.id.rv_collect, title).performClick();
        FragmentActivity consult = (FragmentActivity) Screen.start(Screen.started(mine));
        Screen.awaitText(consult, "张仲文");
        assertTrue(Screen.text(consult).contains("患者信息：女  28岁    |    患病时长：最近一周"));

        tap(root(consult), "追问");
        Screen.type(consult, R.id.et_add_content, "需要忌口吗？");
        tap(root(consult), "提交");
        StandIn.await(() -> "提交成功".equals(Screen.toast()));

        tap(root(consult), "评价");
        StandIn.await(() -> consult.getSupportFragmentManager().findFragmentByTag("PJ") != null);
        Dialog rating = ((DialogFragment) consult.getSupportFragmentManager().findFragmentByTag("PJ")).getDialog();
        assertTrue(Screen.texts(rating.getWindow().getDecorView()).contains("评价 张仲文"));
        LabelsView tags = rating.findViewById(R.id.labels_comment_dr);
        tap(tags, "讲解清楚");
        tap(rating.getWindow().getDecorView(), "提交评价");
        // The rating is not shown anywhere, so the test checks the stored doctorComment rows for
        // one addressed to doctor 502 whose textlist holds the chosen tag.
        StandIn.await(() -> stored("doctorComment").stream().anyMatch(c -> "502".equals(c.get("doctorId").getAsString())
                && c.get("textlist").toString().contains("讲解清楚")));

        tap(root(consult), "结束问诊");
        // After the consultation ends, its "结束问诊" text disappears. A new screen started from a
        // copy of the same intent shows the follow-up reply and must refuse "追问" with the ended
        // toast.
        StandIn.await(() -> !Screen.text(consult).contains("结束问诊"));
        Activity again = Screen.start(new Intent(consult.getIntent()));
        Screen.awaitText(again, "需要忌口吗？");
        tap(root(again), "追问");
        assertEquals("当前问诊已结束", Screen.toast());
    }

    @Test
    public void onlyTheAskerFollowsAnOpenConsultation() {
        Activity guest = Screen.start(AnswerDesActivity.createIntent(context, "601", ""));
        Screen.awaitText(guest, "李建华");
        // Without login, consultation 601 shows no "结束问诊" text and refuses a follow-up. After
        // login, consultation 603 is opened with the second argument "1" and refuses it as ended.
        // Neither case shows the input field.
        assertFalse(Screen.text(guest).contains("结束问诊"));
        tap(root(guest), "追问");
        assertEquals("请先登录", Screen.toast());
        assertFalse(guest.findViewById(R.id.et_add_content).isShown());

        Screen.login(context);
        Activity ended = Screen.start(AnswerDesActivity.createIntent(context, "603", "1"));
        Screen.awaitText(ended, "张仲文");
        tap(root(ended), "追问");
        assertEquals("当前问诊已结束", Screen.toast());
        assertFalse(ended.findViewById(R.id.et_add_content).isShown());
    }

    @Test
    public void myConsultationsAndADoctorsRepliesAreSortedByState() {
        // With user "1" and no doctor, MyAnswerActivity shows the asker's list. With "" and doctor
        // "502", it shows the doctor's tabs, whose second page is checked as 已解决.
        Activity mine = Screen.start(MyAnswerActivity.createIntent(context, "1", ""));
        assertTrue(Screen.text(mine).contains("我的问诊"));
        View open = pages(mine, AnswerFragment.class).get(0);
        StandIn.await(() -> shown(open, R.id.rv_collect).contains("最近总是胸闷气短怎么办"));
        assertFalse(shown(open, R.id.rv_collect).contains("长期失眠能用中药调理吗"));

        Activity doctor = Screen.start(MyAnswerActivity.createIntent(context, "", "502"));
        String tabs = Screen.text(doctor);
        assertTrue(tabs, tabs.contains("我的回复") && tabs.contains("待解决") && tabs.contains("已解决"));
        View solved = pages(doctor, AnswerFragment.class).get(1);
        StandIn.await(() -> shown(solved, R.id.rv_collect).contains("长期失眠能用中药调理吗"));
        assertFalse(shown(solved, R.id.rv_collect).contains("最近总是胸闷气短怎么办"));
        row(solved, R.id.rv_collect, "长期失眠能用中药调理吗").performClick();
        assertEquals(AnswerDesActivity.class.getName(), Screen.started(doctor).getComponent().getClassName());
    }

    @Test
    public void doctorSearchFindsQuestionsDoctorsAndKeepsThemOnLoadMore() {
        Activity search = Screen.start(DoctorSearchActivity.class);
        Screen.type(search, R.id.et_search, "失眠");
        tap(root(search), "搜索");
        // Both AllDrSearchFragment page views are fetched once and reused, so later searches are
        // read from the same views.
        List<View> tabs = pages(search, AllDrSearchFragment.class);
        StandIn.await(() -> shown(tabs.get(0), R.id.rv_load_more).contains("长期失眠能用中药调理吗"));
        assertTrue(shown(tabs.get(0), R.id.rv_load_more).contains("张仲文"));

        Screen.type(search, R.id.et_search, "张");
        tap(root(search), "搜索");
        StandIn.await(() -> shown(tabs.get(1), R.id.rv_load_more).contains("张仲文"));
        assertFalse(shown(tabs.get(1), R.id.rv_load_more).contains("李建华"));
        // Load-more is triggered directly and the looper is drained. The test then waits for the
        // list's private isLoadMore flag to turn false, after which the earlier "张仲文" row must
        // still be listed.
        loadMore(tabs.get(1).findViewById(R.id.rv_load_more));
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.await(() -> !ReflectionHelpers.<Boolean>getField(tabs.get(1).findViewById(R.id.rv_load_more), "isLoadMore"));
        assertTrue(shown(tabs.get(1), R.id.rv_load_more).contains("张仲文"));
        row(tabs.get(1), R.id.rv_load_more, "张仲文").performClick();
        assertEquals(DocDesActivity.class.getName(), Screen.started(search).getComponent().getClassName());
    }

    @Test
    public void topicsOpenTheirPage() {
        Activity topics = Screen.start(TopicSquareActivity.createIntent(context));
        StandIn.await(() -> shown(root(topics), R.id.topic_squre_rv).contains("睡个好觉"));
        assertTrue(shown(root(topics), R.id.topic_squre_rv).contains("执业医师备考"));
        // A topic row opens the topic's page, started here from the launched intent, and the page
        // must show the topic's name.
        row(root(topics), R.id.topic_squre_rv, "睡个好觉").performClick();
        Activity topic = Screen.start(Screen.started(topics));
        assertTrue(Screen.text(topic).contains("睡个好觉"));
    }

    @Test
    public void patientRecordsOpenTheFormThatNeedsAName() {
        Activity records = Screen.start(PatientArchivesActivity.class);
        assertTrue(Screen.text(records).contains("患者档案"));
        tap(root(records), "添加");
        Activity add = Screen.start(Screen.started(records));
        assertTrue(add instanceof AddPatientActivity);
        // Saving without a name shows the name toast and keeps the form open. After a name is
        // typed, saving finishes the form.
        tap(root(add), "保存");
        assertEquals("请输入患者姓名", Screen.toast());
        assertFalse(add.isFinishing());
        Screen.type(add, R.id.et_add_patient_name, "王阿姨");
        tap(root(add), "保存");
        assertTrue(add.isFinishing());
    }
}
