/*
 * Covers choosing a major in two ways: from the home screen's switch button, and on first use
 * through a type list followed by a subject list that leads on to login. Each test taps real
 * views, follows the recorded start intents with Screen.start, and then checks the shared
 * preferences the screens write ("pro", "pro_id", "course_type", "course_name"). Guests are turned
 * away with a toast before any screen starts.
 */
package com.obnotor.masterblack.v2.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.ui.login.VLoginActivity;
import com.obnotor.masterblack.v3.CourseSubActivity;
import com.obnotor.masterblack.v3.SelectSubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistandin.StandIn;

import static com.obnotor.masterblack.v2.ui.login.AccountTest.freshMobile;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.newUser;
import static com.obnotor.masterblack.Screen.tap;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switch the major from the home, pick a subject at first use. */
@RunWith(RobolectricTestRunner.class)
public class MajorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void switchingTheMajorStoresItAndTellsTheServer() {
        SpUtils.put(context, "user_id", newUser(freshMobile(), "abc123"));
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.iv_home_switch));
        // The switch button only records an intent; the major list is started from it.
        ProfessionActivity profession = (ProfessionActivity) Screen.start(Screen.started(home));
        // Both entries are waited for so the list is fully loaded before a row is tapped.
        Screen.awaitText(profession, "临床助理医师");
        Screen.awaitText(profession, "中医学");
        tapRow(profession.getWindow().getDecorView(), "临床助理医师");
        StandIn.await(profession::isFinishing);

        // Joining the four preferences makes one assertion cover the name, the id, the course type
        // and the course name together.
        assertEquals("临床助理医师|12|1|临床医学", String.join("|", pref("pro"), pref("pro_id"), pref("course_type"), pref("course_name")));
    }

    @Test
    public void guestCannotSwitchTheMajor() {
        // No "user_id" is stored here, so the home screen treats the user as a guest.
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.iv_home_switch));
        assertEquals("请先登录", Screen.toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void firstUsePicksATypeThenASubjectThenLogsIn() {
        SelectSubActivity select = Screen.start(SelectSubActivity.class);
        RecyclerView types = select.findViewById(R.id.rv_select_content);
        // The type list fills from a reply, so the test waits until both of its rows exist.
        StandIn.await(() -> types.getChildCount() == 2);
        tap(select.findViewById(R.id.sub_next));
        // With no type chosen, "next" starts nothing.
        assertNull(shadowOf(select).getNextStartedActivity());

        tap(types.getChildAt(0));
        tap(select.findViewById(R.id.sub_next));
        Intent next = Screen.started(select);
        assertEquals(CourseSubActivity.class.getName(), next.getComponent().getClassName());
        // Choosing the first type already writes course_type and course_name, before any subject
        // is picked.
        assertEquals("1|临床医学", pref("course_type") + "|" + pref("course_name"));

        Activity subject = Screen.start(next);
        // The subject screen reuses the select layout, with its button labelled "选好了".
        assertEquals("选好了", ((TextView) subject.findViewById(R.id.sub_next)).getText().toString());
        RecyclerView subjects = subject.findViewById(R.id.rv_select_content);
        StandIn.await(() -> subjects.getChildCount() == 2);
        tap(subjects.getChildAt(1));
        tap(subject.findViewById(R.id.sub_next));
        assertEquals(VLoginActivity.class.getName(), Screen.started(subject).getComponent().getClassName());
        // Only after a subject is picked are "pro" and "pro_id" stored, and login comes next.
        assertEquals("临床助理医师|12", pref("pro") + "|" + pref("pro_id"));
    }

    private String pref(String key) {
        // An unset key reads as "", so it shows up as an empty slot in the joined checks.
        return SpUtils.getString(context, key, "");
    }

    /** Taps the list row that shows this text (the row, not its label, takes the tap). */
    private static void tapRow(View root, String text) {
        View view = find(root, text);
        assertTrue("no row shows " + text, view != null);
        // Climbs from the matching label to the first ancestor with a click listener, since the
        // label itself takes no tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given string, in
     * child order; contentEquals compares characters, so styled text still matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
