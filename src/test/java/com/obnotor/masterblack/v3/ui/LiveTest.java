/*
 * Robolectric tests for the live centre reached from the home screen's 发现 tab. liveCentre stores a
 * user id and the 全部 major, opens the centre and waits for a replay title, so every test starts
 * from a filled list. tapRow finds visible text and climbs to its RecyclerView item view before
 * clicking, and the live login dialog is read through ShadowDialog. enter fills in the viewer
 * name, taps 进入 and starts whichever activity the centre launched, so a test can check which
 * player opened and what it shows.
 */
package com.obnotor.masterblack.v3.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.live.LivePlayActivity;
import com.obnotor.masterblack.v2.live.ReplayPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live centre, its coming lives and replays, and entering a live room or a replay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LiveTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** 直播课堂 of the home screen's 发现 tab, for a user who follows every major. */
    private Activity liveCentre(String userId) {
        // An empty id makes the viewer a guest, which guestsEndedAndComingLivesDoNotOpen relies
        // on.
        SpUtils.put(context, "user_id", userId);
        SpUtils.put(context, "pro", "全部");
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_dr).performClick();
        Screen.click(home.findViewById(R.id.v_vp), "直播课堂");
        // Screen.started takes the intent VHomeActivity fired for 直播课堂, and Screen.start launches
        // it as the live centre.
        Activity live = Screen.start(Screen.started(home));
        // The wait is on the replay row, so callers only read or tap once that row has been
        // rendered.
        Screen.awaitText(live, "中医基础理论答疑直播");
        return live;
    }

    private static void tapRow(View root, String text) {
        // The wait covers rows that are not drawn yet, so find is not run against a list that is
        // still filling.
        StandIn.await(() -> find(root, text) != null);
        View view = find(root, text);
        // The row's click listener sits on the RecyclerView's direct child, so the loop climbs
        // from the TextView to it; the text must lie inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Views that are not VISIBLE are skipped together with their whole subtree, so a hidden
        // copy of the text is never chosen.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled or editable text
        // still matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first, and the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The live login dialog, once shown. */
    private static Dialog loginDialog() {
        // The latest dialog could be an earlier one without the name field, so the wait also
        // requires et_live_login_name inside it.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_live_login_name) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Enters the viewer name in the live login dialog and taps 进入; returns the screen it opens. */
    private static Activity enter(Activity live, String name) {
        Dialog dialog = loginDialog();
        ((TextView) dialog.findViewById(R.id.et_live_login_name)).setText(name);
        Screen.click(dialog.getWindow().getDecorView(), "进入");
        // The activity starts only after the tap is handled, so the test waits until Robolectric
        // has recorded the intent.
        StandIn.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        return Screen.start(Screen.started(live));
    }

    @Test
    public void liveCentreShowsComingLivesAndReplaysWithTheirStatus() {
        Activity live = liveCentre("1");
        String text = Screen.text(live);
        System.out.println(text);
        assertTrue(text, text.contains("直播中心") && text.contains("直播预告|回放"));
        // Each row joins its title and status with "|"; the four titles cover four different
        // states: not started, live, ended and awaiting replay, and replay.
        assertTrue(text, text.contains("2027临床执业医师备考规划直播|尚未直播")
                && text.contains("内科学重点串讲直播|正在直播")
                && text.contains("中药学重点回顾直播|直播结束,等待回放")
                && text.contains("中医基础理论答疑直播|直播回放"));
    }

    @Test
    public void aLiveOpensItsRoomOnceTheViewerGivesAName() {
        Activity live = liveCentre("1");
        tapRow(live.getWindow().getDecorView(), "内科学重点串讲直播");
        Dialog dialog = loginDialog();
        // Tapping 进入 with an empty name is refused with a toast, and no activity starts until
        // enter supplies a name.
        Screen.click(dialog.getWindow().getDecorView(), "进入");
        assertEquals("请输入昵称", Screen.toast());

        Activity room = enter(live, "张同学");
        assertEquals(LivePlayActivity.class, room.getClass());
        assertTrue(Screen.text(room).contains("此处无法观看直播画面"));
    }

    @Test
    public void aReplayOpensTheReplayPlayer() {
        Activity live = liveCentre("1");
        tapRow(live.getWindow().getDecorView(), "中医基础理论答疑直播");
        Activity replay = enter(live, "张同学");
        assertEquals(ReplayPlayActivity.class, replay.getClass());
        assertTrue(Screen.text(replay).contains("直播回放"));
    }

    @Test
    public void guestsEndedAndComingLivesDoNotOpen() {
        Activity guest = liveCentre("");
        tapRow(guest.getWindow().getDecorView(), "内科学重点串讲直播");
        // A guest tapping a running live gets the login toast instead of the name dialog.
        assertEquals("您尚未登录，请登录后查看", Screen.toast());

        Activity live = liveCentre("1");
        tapRow(live.getWindow().getDecorView(), "中药学重点回顾直播");
        assertEquals("直播已结束,请等待回放", Screen.toast());
        // Keeping the latest dialog lets the test prove that the next tap opened no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(live.getWindow().getDecorView(), "2027临床执业医师备考规划直播");
        // Idling runs every task queued on the main looper, so anything the tap posted has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
        // null means nothing was started, so a coming live neither opens a room nor shows a
        // dialog.
        assertNull(shadowOf(live).peekNextStartedActivity());
    }
}
