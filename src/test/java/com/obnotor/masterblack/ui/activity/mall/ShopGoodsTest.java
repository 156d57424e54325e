/*
 * Opens a shop's goods, its full list with price sorting, and a product page, then checks them
 * against what the API serves. inOrder and tapRow read only views that are laid out, and the tall
 * screen qualifier lets more rows be laid out at once. favouriteGoods queries the favourites over
 * the API, so the heart's effect is checked on the server. The @Before method resets static click
 * and EventBus state between tests.
 */
package com.obnotor.masterblack.ui.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.CollectModel;
import com.obnotor.masterblack.ui.activity.CartActivity;
import com.obnotor.masterblack.ui.activity.shop.GoodsDetailActivity;
import com.obnotor.masterblack.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apistandin.Rows;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A shop's goods, sorted, and a product's page with the cart and the favourite heart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShopGoodsTest {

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

    /** Whether the screen shows the names in the order given. */
    private static boolean inOrder(Activity activity, String... names) {
        String text = Screen.text(activity);
        // Each name must be found strictly after the previous one. With the screen text "A B C",
        // the names A then C pass (0, then 4), while C then A fail. A missing name gives -1 and
        // fails, and only each name's first occurrence counts.
        int at = -1;
        for (String name : names) {
            int next = text.indexOf(name);
            if (next <= at) {
                return false;
            }
            at = next;
        }
        return true;
    }

    /** Taps the row of the list that shows the text. */
    private static void tapRow(View list, String text) {
        // Only rows the RecyclerView has laid out are its children, so a row scrolled off screen
        // is not found and the method throws.
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            View row = ((RecyclerView) list).getChildAt(i);
            if (Screen.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + Screen.texts(list));
    }

    private List<CollectModel.DataBean> favouriteGoods(String userId) {
        // Fetches the first page of the user's favourites with productType "0"; the tests poll it
        // after each heart tap.
        Map<String, String> query = new HashMap<>();
        query.put("userId", userId);
        query.put("productType", "0");
        query.put("page", "1");
        return HttpManager.getHttpManager().getHttpService().myCollect(query).blockingFirst().getData();
    }

    @Test
    public void aShopListsItsOwnGoodsAndAllOfThemSortByPrice() {
        Screen.login(context);
        SpUtils.put(context, "shop_id", "101");   // the demo user's own shop, as ShopInfoActivity stores it
        Activity shop = Screen.start(MallOwnActivity.createIntent(context, "102"));
        Screen.awaitText(shop, "钙尔奇碳酸钙D3片 60片");
        String text = Screen.text(shop);
        assertTrue(text, text.contains("仁心大药房") && text.contains("连花清瘟胶囊 24粒") && text.contains("销量 520"));

        Screen.click(shop.getWindow().getDecorView(), "全部");
        // The 全部 tap starts another activity; its intent is taken and launched to get the full
        // list.
        Activity all = Screen.start(Screen.started(shop));
        Screen.awaitText(all, "欧姆龙电子血压计 U10");
        assertFalse(Screen.text(all).contains("999感冒灵颗粒"));

        // Two taps on 价格 give opposite orders: the second list is the first one reversed.
        Screen.click(all.getWindow().getDecorView(), "价格");
        StandIn.await(() -> inOrder(all, "欧姆龙电子血压计 U10", "钙尔奇碳酸钙D3片 60片", "连花清瘟胶囊 24粒", "蒙脱石散 3g*10袋"));
        Screen.click(all.getWindow().getDecorView(), "价格");
        StandIn.await(() -> inOrder(all, "蒙脱石散 3g*10袋", "连花清瘟胶囊 24粒", "钙尔奇碳酸钙D3片 60片", "欧姆龙电子血压计 U10"));
    }

    @Test
    public void aProductGoesIntoTheCartFromItsPage() {
        String user = Rows.newUser("购物者");
        SpUtils.put(context, "user_id", user);
        Activity shop = Screen.start(MallOwnActivity.createIntent(context, "102"));
        Screen.awaitText(shop, "蒙脱石散 3g*10袋");
        tapRow(shop.findViewById(R.id.rv_tj), "蒙脱石散 3g*10袋");
        // The row tap launches the product page with the product's id in the GOODS_ID extra, 1006
        // for this row.
        Intent detailIntent = Screen.started(shop);
        assertEquals("1006", detailIntent.getStringExtra("GOODS_ID"));

        Activity detail = Screen.start(detailIntent);
        Screen.awaitText(detail, "批准文号");
        assertTrue(Screen.text(detail).contains("¥ 15.50"));
        Screen.click(detail.getWindow().getDecorView(), "加入购物车");
        // Adding to the cart is confirmed here only by the 添加成功 toast; the cart screen opened
        // below must then list the product.
        StandIn.await(() -> "添加成功".equals(Screen.toast()));

        Screen.click(detail.getWindow().getDecorView(), "购物车");
        Intent cart = Screen.started(detail);
        // The cart button on the product page starts CartActivity.
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        Activity cartScreen = Screen.start(cart);
        Screen.awaitText(cartScreen, "蒙脱石散 3g*10袋");
    }

    @Test
    public void theHeartAddsAndTakesBackTheFavourite() {
        String user = Rows.newUser("收藏者");
        SpUtils.put(context, "user_id", user);
        Activity detail = Screen.start(GoodsDetailActivity.createIntent(context, "1007"));
        Screen.awaitText(detail, "钙尔奇碳酸钙D3片 60片");

        // Each tap on the heart toggles the favourite: it is added, taken back, then added again,
        // and each state is checked on the server through favouriteGoods.
        detail.findViewById(R.id.iv_goods_collect).performClick();
        StandIn.await(() -> favouriteGoods(user).size() == 1);
        // The one favourite is product 1007, the product this page shows.
        assertEquals("1007", favouriteGoods(user).get(0).getProductId());
        detail.findViewById(R.id.iv_goods_collect).performClick();
        StandIn.await(() -> favouriteGoods(user).isEmpty());
        detail.findViewById(R.id.iv_goods_collect).performClick();
        StandIn.await(() -> favouriteGoods(user).size() == 1);
    }
}
