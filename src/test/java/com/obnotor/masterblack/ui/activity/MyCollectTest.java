/*
 * Seeds one favourite of each kind for a new user through the API, then checks MyCollectActivity.
 * Each tab's fragment, found by its TYPE argument, must list only its own kind. Tapping a row must
 * fire an intent whose class and extras point at that item. Rows are found by text and climbed to
 * the RecyclerView's child before the click, and Screen.started reads back the intent fired.
 */
package com.obnotor.masterblack.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.bean.CollectBean;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.DrmCourseActivity;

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
import static org.junit.Assert.assertFalse;

/** The user's favourites, one tab per kind, each row opening what it names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MyCollectTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A view bound by ButterKnife takes one tap until the next frame re-enables taps, which a test that ended right
     * after such a tap never reached; and screens of earlier tests stay registered on EventBus. Both start afresh.
     */
    @Before
    public void afresh() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void idle() {
        StandIn.await(() -> true);
    }

    private static View find(View root, String text) {
        // Invisible views and their subtrees are skipped, so text on a tab not showing cannot
        // match. The first visible match, depth-first, wins, and null comes back when there is
        // none.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab of the tab strip that shows the title (the tab holds its title). */
    private static void tab(Activity activity, String title) {
        ((View) find(activity.findViewById(R.id.st_collect), title).getParent()).performClick();
        StandIn.await(() -> true);
    }

    /** What the tab of the kind ("0" goods, "1" courses, "2" articles) shows. */
    private static String page(Activity activity, String type) {
        // Returns "" while no fragment of the kind exists yet, so a poll on contains keeps waiting
        // instead of failing.
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && type.equals(page.getArguments().getString("TYPE"))) {
                return String.join("|", Screen.texts(page.getView()));
            }
        }
        return "";
    }

    private static Intent tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs to the RecyclerView's direct child, the row view. If the text is absent, view is
        // null and the test fails here.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        return Screen.started(activity);
    }

    @Test
    public void eachTabListsItsKindOfFavouriteAndOpensIt() {
        // Started directly, as this class has no API field that would start it.
        StandIn.start();
        String user = Rows.newUser("收藏用户");
        SpUtils.put(context, "user_id", user);
        ApiStores api = HttpManager.getHttpManager().getHttpService();
        // Each entry is id, name and kind; the kinds "0", "1" and "2" are the values page matches
        // against TYPE.
        String[][] favourites = {{"1001", "999感冒灵颗粒 10g*9袋", "0"}, {"1", "临床执业医师全程班", "1"}, {"401", "2027年医师资格考试时间公布", "2"}};
        for (String[] f : favourites) {
            CollectBean bean = new CollectBean();
            bean.setUserId(user);
            bean.setProductId(f[0]);
            bean.setProductName(f[1]);
            bean.setProductImgUrl("");
            bean.setProductType(f[2]);
            assertEquals("0", api.addCollect(bean).blockingFirst().getStatus());
        }

        Activity collect = Screen.start(MyCollectActivity.class);
        StandIn.await(() -> page(collect, "0").contains("999感冒灵颗粒 10g*9袋"));
        assertFalse(page(collect, "0").contains("临床执业医师全程班"));
        // The goods row sends its product id as GOODS_ID.
        assertEquals("1001", tapRow(collect, "999感冒灵颗粒 10g*9袋").getStringExtra("GOODS_ID"));

        // The course tab's list may still be loading after the tap, so its page is polled. The row
        // then opens DrmCourseActivity with the id as ID.
        tab(collect, "课程");
        StandIn.await(() -> page(collect, "1").contains("临床执业医师全程班"));
        assertFalse(page(collect, "1").contains("999感冒灵颗粒 10g*9袋"));
        Intent course = tapRow(collect, "临床执业医师全程班");
        assertEquals(DrmCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("ID"));

        tab(collect, "文章");
        // Articles open WebActivity and also receive the product id as ID.
        StandIn.await(() -> page(collect, "2").contains("2027年医师资格考试时间公布"));
        Intent article = tapRow(collect, "2027年医师资格考试时间公布");
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("401", article.getStringExtra("ID"));
    }
}
