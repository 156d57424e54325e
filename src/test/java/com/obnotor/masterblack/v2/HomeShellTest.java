/*
 * Tests for the home activity's shell around its tabs. With the default installed version, an
 * update dialog offers 1.1.0 and its download. With versionCode 2, no dialog appears. The tests
 * also cover the "+" popup, whose three entries start three publish screens, and stopping the home
 * tab's video whenever another tab is chosen. The last test checks that back must be pressed twice
 * to exit. installedVersion must run before the activity starts, since the update check reads the
 * installed version. settle gives late answers wall-clock time to arrive before asserting that
 * something is absent.
 */
package com.obnotor.masterblack.v2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.record.RecordVideoActivity;
import com.obnotor.masterblack.v2.ui.PublishExperActivity;
import com.obnotor.masterblack.v2.ui.job.PublishJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistandin.StandIn;

import static com.obnotor.masterblack.Screen.tap;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Beyond the tabs (HomeTest): the update check, the "+" menu and the double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    @Test
    public void homeOffersANewerVersionAndItsDownload() {
        VHomeActivity home = Screen.start(VHomeActivity.class);
        StandIn.await(() -> home.getSupportFragmentManager().findFragmentByTag("UPDATE") != null);
        // The dialog's content is the fragment's own view, not the activity's tree.
        View dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UPDATE")).getView();
        String shown = String.join("|", Screen.texts(dialog));
        assertTrue(shown, shown.contains("发现新版本 1.1.0") && shown.contains("新增考试日历"));

        tap(dialog, "立即更新");
        Intent download = Screen.started(home);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download is handed to another app as ACTION_VIEW on the apk's address, which must
        // end in the file for 1.1.0.
        assertTrue(download.getDataString(), download.getDataString().endsWith("files/masterblack-1.1.0.apk"));
    }

    @Test
    public void homeOfTheNewestVersionOpensNoUpdateDialog() {
        installedVersion(2);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        Screen.awaitText(home, "章节练习");
        // Waits 500 ms of real time, so a late update answer would have had the chance to add the
        // dialog before its absence is asserted.
        settle(500);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("UPDATE"));
    }

    @Test
    public void plusMenuOpensThePublishScreens() {
        installedVersion(2);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        String[] entries = {"发布经验", "录制视频", "发布工作"};
        Class<?>[] screens = {PublishExperActivity.class, RecordVideoActivity.class, PublishJobActivity.class};
        // entries and screens are paired by index. The popup is opened anew on each pass, and the
        // latest popup window is read each time.
        for (int i = 0; i < entries.length; i++) {
            tap(home.findViewById(R.id.iv_home_add));
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            tap(menu, entries[i]);
            assertEquals(screens[i].getName(), Screen.started(home).getComponent().getClassName());
        }
    }

    @Test
    public void everyOtherTabStopsTheHomeVideo() {
        installedVersion(2);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        ViewPager pager = home.findViewById(R.id.v_vp);
        Screen.awaitText(home, "细胞膜的物质转运功能");
        // For each other tab, the home tab is reselected and the first NiceVideoPlayer in page 0
        // is started. The manager must report that player as current, then report none once the
        // other tab is tapped.
        for (int tab : new int[]{R.id.rb_college, R.id.rb_home_dr, R.id.rb_home_user}) {
            tap(home.findViewById(R.id.rb_home));
            NiceVideoPlayer player = find(pager.getChildAt(0), NiceVideoPlayer.class);
            player.start();
            assertSame(player, NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
            tap(home.findViewById(tab));
            assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        }
    }

    @Test
    public void backExitsOnlyOnTheSecondPress() {
        installedVersion(2);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        // The first press only toasts and leaves the activity running; the second press finishes
        // it.
        home.onBackPressed();
        assertEquals("再次点击,退出应用", Screen.toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first, including the root itself; the first view of the type in child order is
        // returned, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes the installed app report this version code to the update check. */
    static void installedVersion(int code) {
        Context context = RuntimeEnvironment.getApplication();
        // This edits the PackageInfo that Robolectric's package manager stores, so later
        // package-info lookups by the app report the new versionCode.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = code;
    }

    /** Lets answers still on their way arrive for a while. */
    static void settle(long millis) {
        // The deadline is wall-clock time; StandIn.await keeps polling until it has passed.
        long end = System.currentTimeMillis() + millis;
        StandIn.await(() -> System.currentTimeMillis() >= end);
    }
}
