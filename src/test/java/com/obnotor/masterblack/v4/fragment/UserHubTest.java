/*
 * Drives the home screen's user tab under Robolectric, with the account placed in SpUtils
 * beforehand: logged in through Screen.login, absent, the stored id "2", or an id the app cannot
 * find. ENTRIES and SCREENS are parallel arrays, so the view at an index must open the activity at
 * the same index. The guest test relies on that order too: the first ten entries are the ones that
 * must ask for a login, and the last three are login, messages and settings. Every test reaches
 * the tab through userTab, after its account is in place.
 */
package com.obnotor.masterblack.v4.fragment;

import android.content.Context;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.ui.activity.AddressManagerActivity;
import com.obnotor.masterblack.ui.activity.MyCollectActivity;
import com.obnotor.masterblack.ui.activity.MyCoursesActivity;
import com.obnotor.masterblack.ui.activity.askdoc.DocCheckActivity;
import com.obnotor.masterblack.ui.activity.msg.MsgActivity;
import com.obnotor.masterblack.ui.activity.shop.OpenShopActivity;
import com.obnotor.masterblack.ui.activity.usermodule.HistoryActivity;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.question.EmptyActivity;
import com.obnotor.masterblack.v2.ui.MyPublishActivity;
import com.obnotor.masterblack.v2.ui.UserHealthActivity;
import com.obnotor.masterblack.v2.ui.login.VLoginActivity;
import com.obnotor.masterblack.v2.ui.login.VUserInfoActivity;
import com.obnotor.masterblack.v2.ui.order.VOlderActivity;
import com.obnotor.masterblack.v2.ui.set.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.obnotor.masterblack.Screen.tap;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The user tab: the guest or the account it loads, and where each entry leads. */
@RunWith(RobolectricTestRunner.class)
public class UserHubTest {

    /**
     * Thirteen tappable views, in the same order as SCREENS; keep both arrays the same length and
     * order when adding an entry.
     */
    private static final int[] ENTRIES = {R.id.ll_user_order, R.id.ll_user_release, R.id.ll_user_health, R.id.ll_user_collect,
            R.id.ll_user_join, R.id.ll_user_dr, R.id.ll_user_address, R.id.ll_user_class_course, R.id.ll_user_history,
            R.id.ll_user_discount, R.id.tv_user_login, R.id.iv_user_msg, R.id.ll_user_set};
    /**
     * Where each entry leads for a logged-in user. tv_user_login maps to VUserInfoActivity here,
     * but the guest test expects VLoginActivity for the same view.
     */
    private static final Class<?>[] SCREENS = {VOlderActivity.class, MyPublishActivity.class, UserHealthActivity.class,
            MyCollectActivity.class, OpenShopActivity.class, DocCheckActivity.class, AddressManagerActivity.class,
            MyCoursesActivity.class, HistoryActivity.class, EmptyActivity.class, VUserInfoActivity.class, MsgActivity.class,
            SettingActivity.class};

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userSeesTheAccountAndEachEntryOpensItsScreen() {
        // The login has to happen before userTab, since the tab shows whatever account it finds
        // when it loads.
        Screen.login(context);
        VHomeActivity home = userTab();
        Screen.awaitText(home, "示例用户");
        Screen.awaitText(home, "示例应用欢迎您");
        for (int i = 0; i < ENTRIES.length; i++) {
            tap(home.findViewById(ENTRIES[i]));
            // Index i pairs the tapped view with its expected screen. For example, i = 0 taps
            // ll_user_order and expects VOlderActivity.
            assertEquals(SCREENS[i].getName(), Screen.started(home).getComponent().getClassName());
        }
    }

    @Test
    public void guestIsAskedToLogInExceptForLogInMessagesAndSettings() {
        VHomeActivity home = userTab();
        Screen.awaitText(home, "立即登录,解锁更多使用功能");
        // Only indices 0 to 9 go through this loop, from ll_user_order to ll_user_discount; the
        // last three entries are checked one by one below.
        for (int i = 0; i < 10; i++) {
            // Clears the toasts Robolectric has recorded, so an earlier tap's "请登录" cannot satisfy
            // this tap's check.
            ShadowToast.reset();
            tap(home.findViewById(ENTRIES[i]));
            assertEquals("请登录", Screen.toast());
            // getNextStartedActivity is null when the tap started nothing, which shows the guest
            // stayed on the tab.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        tap(home.findViewById(R.id.tv_user_login));
        assertEquals(VLoginActivity.class.getName(), Screen.started(home).getComponent().getClassName());
        tap(home.findViewById(R.id.iv_user_msg));
        assertEquals(MsgActivity.class.getName(), Screen.started(home).getComponent().getClassName());
        tap(home.findViewById(R.id.ll_user_set));
        assertEquals(SettingActivity.class.getName(), Screen.started(home).getComponent().getClassName());
    }

    @Test
    public void doctorsAccountKeepsItsDoctorId() {
        // A stored id with no login step; the tab is expected to load this account by itself.
        SpUtils.put(context, "user_id", "2");
        VHomeActivity home = userTab();
        Screen.awaitText(home, "李医生");
        // Loading the account also stores its doctor id in SpUtils.
        assertEquals("501", SpUtils.getString(context, "doctor_id", ""));
    }

    @Test
    public void unknownAccountIsLoggedOut() {
        SpUtils.put(context, "user_id", "no-such-user");
        VHomeActivity home = userTab();
        Screen.awaitText(home, "登录/注册");
        // An id the tab cannot load is wiped from SpUtils, which leaves the tab in its guest
        // state.
        assertEquals("", SpUtils.getString(context, "user_id", ""));
    }

    /**
     * Starts VHomeActivity and switches to the user tab by tapping its radio button; callers put
     * the account in place first.
     */
    private VHomeActivity userTab() {
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.rb_home_user));
        return home;
    }
}
