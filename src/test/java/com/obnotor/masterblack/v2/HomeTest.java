/*
 * Resolves the launcher activity through the manifest rather than naming it, and starts it with
 * its full lifecycle. Then clicks the four radio tabs from last to first, checking for each that
 * the pager moves to the matching page and that the page shows an expected text.
 */
package com.obnotor.masterblack.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the manifest's launcher opens with its four tab pages, filled from the API stand-in,
 * and the radio tabs switch between them. It prints what each page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensWithItsFourTabs() throws Exception {
        // StandIn.start comes before the activity is built with Robolectric directly, since
        // Screen.start is not used here.
        StandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the manifest's main launcher activity. Its class is
        // loaded by name and narrowed with asSubclass so that buildActivity receives a typed
        // class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible in order.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        Screen.awaitText(home, "章节练习");

        ViewPager pager = home.findViewById(R.id.v_vp);
        assertEquals(4, pager.getAdapter().getCount());
        int[] tabs = {R.id.rb_home, R.id.rb_college, R.id.rb_home_dr, R.id.rb_home_user};
        String[] shown = {"必考点", "章节练习", "医学圈", "登录/注册"};
        // Going from the last tab to the first means the initially current page 0 is checked only
        // after switching back to it. Index i selects the tab id, the expected pager item and the
        // expected text together.
        for (int i = tabs.length - 1; i >= 0; i--) {
            TextView tab = home.findViewById(tabs[i]);
            tab.performClick();
            assertEquals(i, pager.getCurrentItem());
            String page = String.join("|", Screen.texts(pager.getChildAt(i)));
            System.out.println(tab.getText() + ": " + page);
            assertTrue(page, page.contains(shown[i]));
        }
    }
}
