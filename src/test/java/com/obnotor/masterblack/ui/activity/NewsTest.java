/*
 * Robolectric tests that follow the news tile from the home screen into a list of news by course
 * type and then into an article, exercise the circle search with its news and job pages, and host
 * the activities fragment in a bare AppCompatActivity. Each test starts screens by hand from the
 * intents their parents launched, then waits with Screen.awaitText or StandIn.await for text that
 * loads later. List contents are read by having each RecyclerView's adapter build and bind a fresh
 * holder for every item, so rows that are off screen count too. The @Before step resets
 * ButterKnife's click flag and EventBus's default instance so that screens from earlier tests
 * cannot affect clicks or events here.
 */
package com.obnotor.masterblack.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.adapter.OutWebActivity;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.drsearch.DrSearchActivity;
import com.obnotor.masterblack.v2.drsearch.DrSearchJobFragment;
import com.obnotor.masterblack.v2.drsearch.DrSearchNewsFragment;
import com.obnotor.masterblack.v2.fragment.circle.ActivityFragment;
import com.obnotor.masterblack.v2.ui.job.JobDesActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static com.obnotor.masterblack.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News by course type and an article, the circle search, the activities page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The application context, used to log in and to build the intents of the screens under test.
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
        // Runs every task still queued on the main looper, so work left over by the last tap
        // finishes before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the rows that the list's adapter makes for its items, a row a line. */
    private static String rows(View root, int listId) {
        // Each row's texts are joined with '|' and each row ends with a newline, so a check such
        // as contains("a|b") matches two texts that sit next to each other in one row.
        StringBuilder all = new StringBuilder();
        for (View row : rowViews(root, listId)) {
            all.append(String.join("|", Screen.texts(row))).append('\n');
        }
        return all.toString();
    }

    /**
     * Returns the first row whose joined texts contain the text as a substring, so part of a title
     * is enough to match. The test fails when no row matches.
     */
    private static View row(View root, int listId, String text) {
        for (View row : rowViews(root, listId)) {
            if (String.join("|", Screen.texts(row)).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static java.util.List<View> rowViews(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // For a SwipeMenuRecyclerView, the items are read from the adapter returned by
        // getOriginAdapter, so the counts and positions are those of the items the screen set.
        RecyclerView.Adapter adapter = list instanceof SwipeMenuRecyclerView
                ? ((SwipeMenuRecyclerView) list).getOriginAdapter() : list.getAdapter();
        java.util.List<View> rows = new java.util.ArrayList<>();
        // Each item gets a new holder that is never attached to the list, so every item yields a
        // row whatever has been scrolled or laid out. Clicking one of these rows runs the
        // listeners the adapter set while binding it.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The view of the screen's page (fragment) of that class. */
    private static View page(Activity activity, Class<? extends Fragment> cls) {
        // Only the activity's own fragment manager is searched, not child managers, and the first
        // fragment that is an instance of cls wins.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    private static int favourite(Activity article) {
        // The collect icon is identified by the resource id Robolectric recorded when its drawable
        // was created. This lets the test see that the icon changed without knowing which resource
        // means "kept".
        return shadowOf(((ImageView) article.findViewById(R.id.iv_web_collect)).getDrawable()).getCreatedFromResId();
    }

    /** A finger pulling the view's content up from its bottom, by twice the height of a load-more footer. */
    private static void pullUp(View view) {
        // Distances are in dp multiplied by density. Ten moves of 25 dp each are 10 ms apart, then
        // the finger lifts 250 dp above its start at 120 ms. For example, at density 1.0 on a view
        // 800 px tall, the finger goes from y=795 to y=545.
        float density = view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 2f;
        float from = view.getHeight() - 5;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, from - i * 25 * density, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, from - 250 * density, 0));
    }

    @Test
    public void newsTileListsNewsByCourseTypeAndOpensAnArticle() {
        Screen.login(context);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_dr).performClick();
        home.findViewById(R.id.ll_found_zxtt).performClick();
        // Screen.started(home) gives the intent that the home screen launched, and that intent is
        // started here by hand.
        Activity news = Screen.start(Screen.started(home));
        Screen.awaitText(news, "中医学");
        Screen.awaitText(news, "2027年医师资格考试时间公布");
        tap(news.getWindow().getDecorView(), "中医学");
        Screen.awaitText(news, "冬令进补，中医教你因人而异");
        tap(news.getWindow().getDecorView(), "冬令进补，中医教你因人而异");

        Activity article = Screen.start(Screen.started(news));
        Screen.awaitText(article, "冬令进补，中医教你因人而异");
        assertTrue(Screen.text(article).contains("浏览"));
        // The icon's resource id before the tap. The next step checks that one tap changes it, and
        // the third screen checks that a second tap on a new screen restores it.
        int before = favourite(article);
        article.findViewById(R.id.iv_web_collect).performClick();
        assertTrue(favourite(article) != before);
        // Drains the main looper so that the work queued by the collect tap runs before the same
        // article (id 405) is opened again.
        shadowOf(Looper.getMainLooper()).idle();

        Activity again = Screen.start(WebActivity.createIntent(context, "405"));
        // A new WebActivity loads the kept state after it starts, so the test polls until the icon
        // differs, instead of checking it at once.
        StandIn.await(() -> favourite(again) != before);
        again.findViewById(R.id.iv_web_collect).performClick();
        Activity third = Screen.start(WebActivity.createIntent(context, "405"));
        StandIn.await(() -> Screen.text(third).contains("冬令进补"));
        assertEquals(before, favourite(third));
    }

    @Test
    public void aGuestCannotKeepAnArticle() {
        // No Screen.login runs in this test, so the collect tap happens as a guest and must only
        // show the login toast.
        Activity article = Screen.start(WebActivity.createIntent(context, "401"));
        Screen.awaitText(article, "2027年医师资格考试时间公布");
        article.findViewById(R.id.iv_web_collect).performClick();
        assertEquals("请登录", Screen.toast());
    }

    @Test
    public void circleSearchFindsNewsAndPositions() {
        Activity search = Screen.start(DrSearchActivity.createIntent(context));
        View news = page(search, DrSearchNewsFragment.class);
        View jobs = page(search, DrSearchJobFragment.class);
        // Both pages load default rows before any search. The wait needs both sets of rows so that
        // the checks below can see the search results replace them.
        StandIn.await(() -> rows(news, R.id.rv_load_more).contains("冬令进补") && rows(jobs, R.id.rv_load_more).contains("护士"));
        Screen.type(search, R.id.et_search, "医师");
        tap(search.getWindow().getDecorView(), "搜索");
        // the results replace the rows shown before the search
        StandIn.await(() -> rows(news, R.id.rv_load_more).contains("中医执业医师考试大纲解读") && !rows(news, R.id.rv_load_more).contains("冬令进补"));
        // Because a row's texts are joined by '|', this matches a row where the position text is
        // directly followed by its pay text.
        StandIn.await(() -> rows(jobs, R.id.rv_load_more).contains("心内科主治医师|15-25千") && !rows(jobs, R.id.rv_load_more).contains("护士"));

        row(jobs, R.id.rv_load_more, "中医馆坐诊医师").performClick();
        // A job row launches JobDesActivity and a news row launches WebActivity. Only the
        // component of each launched intent is checked, and neither screen is started.
        assertEquals(JobDesActivity.class.getName(), Screen.started(search).getComponent().getClassName());
        row(news, R.id.rv_load_more, "2027年医师资格考试时间公布").performClick();
        assertEquals(WebActivity.class.getName(), Screen.started(search).getComponent().getClassName());
    }

    @Test
    public void aSearchWithoutMatchesSaysThereIsNoData() {
        Activity search = Screen.start(DrSearchActivity.createIntent(context));
        View jobs = page(search, DrSearchJobFragment.class);
        StandIn.await(() -> rows(jobs, R.id.rv_load_more).contains("护士"));
        Screen.type(search, R.id.et_search, "没有这样的词");
        tap(search.getWindow().getDecorView(), "搜索");
        // With no matches, the jobs page must show its tv_empty_collect view. The list itself must
        // then be hidden while "暂无数据" is among the page's texts.
        StandIn.await(() -> jobs.findViewById(R.id.tv_empty_collect).isShown());
        assertFalse(jobs.findViewById(R.id.rv_load_more).isShown());
        assertTrue(Screen.texts(jobs).contains("暂无数据"));
    }

    @Test
    public void activitiesListAndKeepTheirRowsWhenNoMoreCome() {
        FragmentActivity host = Screen.start(AppCompatActivity.class);
        // commitNow adds the fragment at once, so its view exists inside the plain host before the
        // first await.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityFragment()).commitNow();
        Screen.awaitText(host, "刷题打卡21天挑战赛");
        String shown = Screen.text(host);
        assertTrue(shown, shown.contains("执业医师考前冲刺直播公开课") && shown.contains("冬季健康义诊进社区"));

        // The pull starts at the bottom of refreshLayout. After "加载完成" appears, rows from the
        // first load must still be shown.
        pullUp(host.findViewById(R.id.refreshLayout));
        Screen.awaitText(host, "加载完成");
        shown = Screen.text(host);
        assertTrue(shown, shown.contains("执业医师考前冲刺直播公开课") && shown.contains("刷题打卡21天挑战赛"));

        // The click goes to the row's tv_activity_des view, and the screen it opens is checked
        // through the launched intent's class.
        row(host.getWindow().getDecorView(), R.id.activity_list, "冬季健康义诊进社区").findViewById(R.id.tv_activity_des).performClick();
        assertEquals(OutWebActivity.class.getName(), Screen.started(host).getComponent().getClassName());
    }
}
