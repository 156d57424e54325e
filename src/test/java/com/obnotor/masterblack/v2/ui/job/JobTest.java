/*
 * Tests the job screens: the job list and a posting, the recruit page with its filter and load
 * more, applying for a job, and publishing from the home "+" menu, with the result seen under
 * "我的发布". The recruit fragment is hosted on a bare activity, and list rows are checked by building
 * one view holder per item from the list's inner adapter. Clicks are enabled before each test and
 * the main looper is drained after it, so no debounce state carries over between tests.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.fragment.circle.RecruitFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static com.obnotor.masterblack.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs (the job list, a posting, applying, the categories of the recruit page) and publishing
 * a job from the "+" menu, seen again under 我的发布.
 */
@RunWith(RobolectricTestRunner.class)
public class JobTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** ButterKnife drops every click while a click's re-enable is still queued, even one left by an earlier test. */
    @Before
    public void clicksAreEnabled() {
        // Switches the static flag back on through reflection.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void idle() {
        // Running everything left on the main looper clears posted work, such as a queued click
        // re-enable, before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The recruit page (RecruitFragment), which no screen of the app holds, on a plain screen of its own. */
    private static FragmentActivity recruitPage() {
        FragmentActivity host = Screen.start(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecruitFragment()).commitNow();
        return host;
    }

    /** The texts of the rows that the list's adapter makes for its items, a row a line. */
    private static String rows(Activity activity, int listId) {
        SwipeMenuRecyclerView list = activity.findViewById(listId);
        // The inner adapter gives the items alone, without anything the swipe list wraps around
        // them.
        RecyclerView.Adapter adapter = list.getOriginAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a newly created and bound holder, so items not laid out on screen are
            // read as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            all.append(String.join("|", Screen.texts(holder.itemView))).append('\n');
        }
        return all.toString();
    }

    private static View row(Activity activity, int listId, String text) {
        SwipeMenuRecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getOriginAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Returns the first item whose joined texts contain the text; the bound view keeps its
            // click listener even though it is detached.
            if (String.join("|", Screen.texts(holder.itemView)).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** What the list does when a person scrolls to its end: asks the screen for the next page. */
    private static void loadMore(SwipeMenuRecyclerView list) {
        // Calls the list's own load-more dispatch by reflection, as if the end had been reached.
        ReflectionHelpers.callInstanceMethod(list, "dispatchLoadMore");
    }

    /** Turns the open wheel dialog to the value and confirms it. */
    private static void pick(FragmentActivity activity, String value) {
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("WHEEL") != null);
        DialogFragment wheel = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WHEEL");
        View dialog = wheel.getDialog().getWindow().getDecorView();
        NumberPicker picker = dialog.findViewById(R.id.wv_wheel_dialog);
        // The wheel's value is its minimum plus the label's index in the displayed values.
        picker.setValue(picker.getMinValue() + Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        tap(dialog, "确定");
    }

    @Test
    public void jobListShowsPositionsAndOpensAPosting() {
        Activity jobs = Screen.start(MoreJobActivity.class);
        // The wait is for the last expected entry, so the list has loaded before it is read.
        StandIn.await(() -> rows(jobs, R.id.rv_job_more).contains("中医馆坐诊医师"));
        String list = rows(jobs, R.id.rv_job_more);
        assertTrue(list, list.contains("#招聘|") && list.contains("心内科主治医师|15-25千|要求：负责心内科门诊"));
        assertTrue(list, list.contains("#求职|") && list.contains("护士|") && list.contains("经验：三甲医院外科护理工作4年"));

        row(jobs, R.id.rv_job_more, "护士").performClick();
        // A job-seeking row like this one opens nothing.
        assertNull(shadowOf(jobs).getNextStartedActivity());
        row(jobs, R.id.rv_job_more, "中医馆坐诊医师").performClick();
        Activity posting = Screen.start(Screen.started(jobs));
        String shown = Screen.text(posting);
        assertTrue(shown, shown.contains("职位信息") && shown.contains("中医馆坐诊医师") && shown.contains("杭州仁和中医馆")
                && shown.contains("包食宿") && shown.contains("杭州市西湖区"));
    }

    @Test
    public void aCategoryShowsItsFirstPageEvenAfterALoadMore() {
        FragmentActivity page = recruitPage();
        StandIn.await(() -> rows(page, R.id.rv_recruit).contains("#求职"));
        loadMore(page.findViewById(R.id.rv_recruit));
        // Waiting for isLoadMore to clear makes the filter tap come only after the second page has
        // arrived.
        StandIn.await(() -> !ReflectionHelpers.<Boolean>getField(page.findViewById(R.id.rv_recruit), "isLoadMore"));
        tap(page.getWindow().getDecorView(), "只看招聘");
        // After the filter only the first page of hiring posts should remain, and it still
        // includes the expected opening.
        StandIn.await(() -> !rows(page, R.id.rv_recruit).contains("#求职"));
        assertTrue(rows(page, R.id.rv_recruit).contains("心内科主治医师"));
    }

    @Test
    public void applyingNeedsALoginAndAllFourFields() {
        FragmentActivity page = recruitPage();
        tap(page.getWindow().getDecorView(), "发布求职");
        // A guest gets a toast and no screen.
        assertEquals("您尚未登录,请登录后进行操作", Screen.toast());
        assertNull(shadowOf(page).getNextStartedActivity());

        Screen.login(context);
        tap(page.getWindow().getDecorView(), "发布求职");
        Activity apply = Screen.start(Screen.started(page));
        Screen.type(apply, R.id.et_apply_job_position, "药剂师");
        Screen.type(apply, R.id.et_apply_job_name, "孙悦");
        Screen.type(apply, R.id.et_apply_job_phone, "13900001111");
        int toasts = ShadowToast.shownToastCount();
        tap(apply.getWindow().getDecorView(), "发布");
        // With experience left empty, publishing shows no toast and keeps the screen open.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(apply.isFinishing());

        Screen.type(apply, R.id.et_apply_job_exper, "医院药房工作两年");
        tap(apply.getWindow().getDecorView(), "发布");
        // With all four fields filled the post succeeds and the screen finishes.
        StandIn.await(() -> "提交成功".equals(Screen.toast()));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void plusMenuPublishesAJobThatMyPublicationsList() {
        Screen.login(context);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.iv_home_add).performClick();
        // The "+" menu is a PopupWindow, found through the application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "发布工作");
        PublishJobActivity publish = (PublishJobActivity) Screen.start(Screen.started(home));

        tap(publish.getWindow().getDecorView(), "发布");
        // Publishing without a department and title is refused with a toast.
        assertEquals("请选择科室和职称", Screen.toast());
        publish.findViewById(R.id.tv_publish_job_office).performClick();
        pick(publish, "儿科");
        publish.findViewById(R.id.tv_publish_job_title).performClick();
        pick(publish, "主治医师");
        // A timestamp in the company name makes this run's post unique, so the list check can't
        // match one left by an earlier run.
        String company = "阳光社区医院" + System.nanoTime();
        Screen.type(publish, R.id.et_publish_job_company, company);
        Screen.type(publish, R.id.et_publish_job_salary, "10-15");
        Screen.type(publish, R.id.et_publish_job_welfare, "五险一金、双休");
        tap(publish.getWindow().getDecorView(), "发布");
        StandIn.await(() -> "发布成功".equals(Screen.toast()));

        FragmentActivity page = recruitPage();
        tap(page.getWindow().getDecorView(), "我的发布");
        Activity mine = Screen.start(Screen.started(page));
        StandIn.await(() -> rows(mine, R.id.rv_publish_job).contains(company));
        String list = rows(mine, R.id.rv_publish_job);
        // The row joins department and title and adds "千" to the salary; the absence of "心内科"
        // shows the list holds only this user's posts.
        assertTrue(list, list.contains("儿科主治医师|10-15千") && !list.contains("心内科"));
    }
}
