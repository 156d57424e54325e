/*
 * Checks the settings screen: the version check, logging out, deleting the account, the entries to
 * the agreements and the profile, clearing the cache, and what a guest gets instead. Users come
 * from Screen.login, or from AccountTest.newUser with the id written to the user_id preference.
 * Confirm dialogs are reached through the DialogFragment tagged DU. Both tap helpers are imported:
 * the one-argument tap from AccountTest clicks a view, and the two-argument one from Screen taps
 * by text.
 */
package com.obnotor.masterblack.v2.ui.set;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.YszcActivity;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.bean.LoginBean;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.ProtocolActivity;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.ui.login.VLoginActivity;
import com.obnotor.masterblack.v2.ui.login.VUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apistandin.StandIn;

import static com.obnotor.masterblack.v2.ui.login.AccountTest.freshMobile;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.newUser;
import static com.obnotor.masterblack.Screen.tap;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: version check, log out, delete the account, agreements, cache, and the guest's gates. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void versionCheckShowsTheNewerVersionAlone() {
        // Settings is reached from the home user tab; a newer version shows the UPDATE fragment
        // and no up-to-date toast.
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.rb_home_user));
        tap(home.getWindow().getDecorView(), "设置");
        SettingActivity settings = (SettingActivity) Screen.start(Screen.started(home));

        tap(settings.getWindow().getDecorView(), "检查更新");
        StandIn.await(() -> settings.getSupportFragmentManager().findFragmentByTag("UPDATE") != null);
        assertNotEquals("当前是最新版本，不用更新", Screen.toast());
    }

    @Test
    public void versionCheckOfTheNewestVersionSaysUpToDate() {
        // The installed versionCode is set before the screen is created, so the check reports the
        // app as current and no UPDATE fragment appears.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 2;
        SettingActivity settings = Screen.start(SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "检查更新");
        StandIn.await(() -> "当前是最新版本，不用更新".equals(Screen.toast()));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("UPDATE"));
    }

    @Test
    public void logOutForgetsTheUser() {
        Screen.login(context);
        SettingActivity settings = Screen.start(SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "退出登录");
        // After 确定 in the confirm dialog, the toast, the cleared user_id and the finishing screen
        // are checked right after the tap.
        tap(dialog(settings), "确定");
        assertEquals("退出登录成功!", Screen.toast());
        assertEquals("", SpUtils.getString(context, "user_id", ""));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteAccountRemovesItAndLogsOut() {
        String mobile = freshMobile();
        // A fresh account, so deleting it touches no shared user.
        SpUtils.put(context, "user_id", newUser(mobile, "abc123"));
        SettingActivity settings = Screen.start(SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "注销账号");
        tap(dialog(settings), "确定");
        StandIn.await(settings::isFinishing);

        assertEquals("账号已注销", Screen.toast());
        assertEquals("", SpUtils.getString(context, "user_id", ""));
        // Logging in again through the API with the same number and password is refused as
        // unregistered, so the account is gone on the server as well.
        assertEquals("该手机号尚未注册", HttpManager.getHttpManager().getHttpService()
                .userLogin(new LoginBean(mobile, "abc123")).blockingFirst().getMessage());
    }

    @Test
    public void guestIsSentToLogInAndCannotLogOutOrDelete() {
        // No user is stored: log out and delete only show a toast, the DU dialog never appears,
        // and 账号设置 opens login instead of the profile.
        SettingActivity settings = Screen.start(SettingActivity.class);
        View root = settings.getWindow().getDecorView();
        tap(root, "退出登录");
        assertEquals("请登录之后再进行此操作", Screen.toast());
        tap(root, "注销账号");
        assertEquals("请登录之后再进行此操作", Screen.toast());
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("DU"));
        tap(root, "账号设置");
        assertEquals(VLoginActivity.class.getName(), Screen.started(settings).getComponent().getClassName());
    }

    @Test
    public void entriesOpenAgreementsProfileAndClearTheCache() {
        Screen.login(context);
        SettingActivity settings = Screen.start(SettingActivity.class);
        View root = settings.getWindow().getDecorView();
        tap(root, "法律法规");
        Activity protocol = Screen.start(Screen.started(settings));
        assertTrue(protocol instanceof ProtocolActivity);
        assertTrue(Screen.text(protocol).contains("用户协议") && Screen.text(protocol).contains("账号注销"));
        tap(root, "隐私政策");
        assertEquals(YszcActivity.class.getName(), Screen.started(settings).getComponent().getClassName());
        tap(root, "账号设置");
        assertEquals(VUserInfoActivity.class.getName(), Screen.started(settings).getComponent().getClassName());

        tap(root, "清除缓存");
        // Advances the main looper's clock by two seconds so delayed work posted by clearing runs
        // before the size label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(" 0 M", ((android.widget.TextView) settings.findViewById(R.id.tv_cache_count)).getText().toString());
    }

    private static View dialog(SettingActivity settings) {
        // The view of the confirm dialog; the DU fragment must exist, or this throws.
        return ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("DU")).getView();
    }
}
