/*
 * Robolectric tests of SearchActivity, whose SearchFragment tabs are told apart by their "STATE"
 * argument: "0" for 全部, which also lists the search history, and "1" for 店铺. A search types the
 * words into et_search and taps "搜索"; each result is then found as a laid-out TextView with an
 * exact text and opened by clicking that view's parent. Only laid-out child views can be found,
 * which is why the tall w400dp-h1600dp configuration gives the lists room to lay out more rows.
 * Paging is driven by scroll callbacks on the 全部 list, and the goods count is read from a nested
 * rv_collect list.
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
import com.obnotor.masterblack.ui.activity.mall.MallOwnActivity;
import com.obnotor.masterblack.ui.activity.shop.GoodsDetailActivity;
import com.obnotor.masterblack.ui.fragment.SearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import apistandin.MallStates;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching goods, services and shops, with the history of searches and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchTest {

    /**
     * The application context, used to build the SearchActivity intents.
     */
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
        // Calls StandIn.await with a condition that holds at once, the same step the helpers take
        // after a tap before they read the screen.
        StandIn.await(() -> true);
    }

    /** The list of the tab ("0" 全部, "1" 店铺). */
    private static RecyclerView list(Activity search, String state) {
        for (Fragment page : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            // Every SearchFragment must carry arguments, because getArguments() is read here
            // without a null check.
            if (page instanceof SearchFragment && state.equals(page.getArguments().getString("STATE"))) {
                return page.getView().findViewById(R.id.rv_search);
            }
        }
        throw new AssertionError("no tab " + state);
    }

    /** Types the words and taps 搜索. */
    private static void search(Activity search, String words) {
        Screen.type(search, R.id.et_search, words);
        Screen.click(search.getWindow().getDecorView(), "搜索");
        StandIn.await(() -> true);
    }

    /** How many products the 全部 tab lists. */
    private static int products(Activity search) {
        // The goods grid is an rv_collect list nested inside the 全部 tab. Before any results
        // arrive, that list or its adapter may be missing, and this counts as 0 so that awaits can
        // poll safely from the start.
        RecyclerView products = list(search, "0").findViewById(R.id.rv_collect);
        return products == null || products.getAdapter() == null ? 0 : products.getAdapter().getItemCount();
    }

    private static View find(View root, String text) {
        // This is a depth-first search for the first TextView whose whole text equals the string.
        // contentEquals compares any CharSequence, such as a styled text, and a partial text does
        // not match. The method returns null when nothing matches.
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

    @Test
    public void aSearchFindsGoodsAndShopsAndIsKeptInTheHistory() {
        Activity search = Screen.start(SearchActivity.createIntent(context));
        StandIn.await(() -> Screen.texts(list(search, "1")).contains("颐和推拿养生馆"));
        ((View) find(list(search, "1"), "颐和推拿养生馆").getParent()).performClick();
        Intent serviceShop = Screen.started(search);
        assertEquals(ServiceOwnerActivity.class.getName(), serviceShop.getComponent().getClassName());
        // A service shop in the 店铺 tab opens ServiceOwnerActivity with its id under "SERVICE_ID".
        // A goods shop, further on, opens MallOwnActivity with "SHOP_ID", so the two kinds of shop
        // lead to different screens.
        assertEquals("103", serviceShop.getStringExtra("SERVICE_ID"));

        search(search, "感冒");
        StandIn.await(() -> Screen.texts(list(search, "0")).contains("999感冒灵颗粒 10g*9袋"));
        ((View) find(list(search, "0"), "999感冒灵颗粒 10g*9袋").getParent()).performClick();
        Intent goods = Screen.started(search);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra("GOODS_ID"));

        search(search, "大药房");
        StandIn.await(() -> Screen.texts(list(search, "1")).contains("仁心大药房"));
        assertTrue(Screen.texts(list(search, "1")).contains("康健大药房"));
        ((View) find(list(search, "1"), "仁心大药房").getParent()).performClick();
        Intent goodsShop = Screen.started(search);
        assertEquals(MallOwnActivity.class.getName(), goodsShop.getComponent().getClassName());
        assertEquals("102", goodsShop.getStringExtra("SHOP_ID"));

        // A fresh SearchActivity must list the earlier word "感冒" in the 全部 tab as history.
        // Clicking it fills et_search with the word and shows that word's results again.
        Activity again = Screen.start(SearchActivity.createIntent(context));
        StandIn.await(() -> Screen.texts(list(again, "0")).contains("感冒"));
        Screen.click(list(again, "0"), "感冒");
        StandIn.await(() -> Screen.texts(list(again, "0")).contains("999感冒灵颗粒 10g*9袋"));
        assertEquals("感冒", ((TextView) again.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void aNextPageAddsToTheResultsAndANewSearchStartsAtTheFirst() {
        // The System.nanoTime suffix makes the word unique, so only the 11 drugs created for this
        // shop match it.
        String words = "页" + System.nanoTime();
        String[] drugs = new String[11];
        for (int i = 0; i < drugs.length; i++) {
            drugs[i] = words + "药" + i;
        }
        MallStates.shop(2, words + "药房", drugs);
        Activity search = Screen.start(SearchActivity.createIntent(context));
        search(search, words);
        // The first page holds exactly 10 of the 11 matching drugs.
        StandIn.await(() -> products(search) == 10);

        RecyclerView all = list(search, "0");
        // These steps imitate a user dragging to the end of the list: scroll to the last item,
        // report a drag state, then report a small scroll, so that the list's scroll callbacks can
        // ask for the next page.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        StandIn.await(() -> true);
        all.onScrolled(0, 1);
        StandIn.await(() -> products(search) != 10);
        assertEquals(12, products(search));

        // A new search must start again from its first page, with the 感冒 results in the 全部 tab.
        search(search, "感冒");
        StandIn.await(() -> Screen.texts(list(search, "0")).contains("999感冒灵颗粒 10g*9袋"));
        assertTrue(products(search) >= 1);
    }
}
