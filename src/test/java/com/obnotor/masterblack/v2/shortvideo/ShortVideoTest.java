/*
 * Tests for the home tab's short videos and for video recording. They open the vertical player at
 * a tapped video and go from there to the author's videos. They check that a like counts at once
 * and is stored for the user, that comments post and list, and that guests are refused. Other
 * tests cover a reload after paging that must show each video once, doctor videos from the found
 * tab, and recording through a camera app registered for the test, then uploading via
 * UploadService. playFromHome reaches the player through the home grid, and tapRow and find match
 * rows by exact visible text.
 */
package com.obnotor.masterblack.v2.shortvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.record.RecordVideoActivity;
import com.obnotor.masterblack.ui.player.NiceFreePlayerActivity;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.record.upload.InputInfoActivity;
import com.obnotor.masterblack.v2.record.upload.UploadService;
import com.obnotor.masterblack.v2.ui.DrVideoListActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.Rows;
import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's short videos, doctor videos, and recording and uploading a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ShortVideoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Waits for the text to appear, then climbs from the matching TextView to the item view
     * directly under the RecyclerView, which holds the click listener.
     */
    private static void tapRow(View root, String text) {
        StandIn.await(() -> find(root, text) != null);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Skips views that are not visible and returns the first exact text match, depth first.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** Taps the video on the home tab's 医视频 page and returns the full-screen player it opens. */
    private Activity playFromHome(String title) {
        Activity home = Screen.start(VHomeActivity.class);
        Screen.awaitText(home, title);
        // Both titles are awaited, and the second must sit inside the video grid srv_home_video
        // before the tap.
        Screen.awaitText(home, "2027年医师资格考试时间公布");
        assertTrue(Screen.texts(home.findViewById(R.id.srv_home_video)).contains("2027年医师资格考试时间公布"));
        tapRow(home.findViewById(R.id.srv_home_video), title);
        Intent intent = Screen.started(home);
        assertEquals(PLVideoListActivity.class.getName(), intent.getComponent().getClassName());
        Activity player = Screen.start(intent);
        Screen.awaitText(player, title);
        return player;
    }

    private static String shown(Activity activity) {
        String text = Screen.text(activity);
        System.out.println(activity.getClass().getSimpleName() + ": " + text);
        return text;
    }

    @Test
    public void homeVideosOpenThePlayerAtTheTappedVideoAndTheAuthorsVideos() {
        Screen.login(context);
        Activity player = playFromHome("七步洗手法演示");
        assertTrue(shown(player).contains("王护士"));

        RecyclerView pages = player.findViewById(R.id.video_list);
        // The player's list shows the tapped video as its first child; that page's icon opens the
        // author's screen.
        View page = pages.getChildAt(0);
        page.findViewById(R.id.iv_video_icon).performClick();
        Activity author = Screen.start(Screen.started(player));
        Screen.awaitText(author, "七步洗手法演示");
        assertTrue(shown(author).contains("全部视频"));
        tapRow(author.getWindow().getDecorView(), "七步洗手法演示");
        Intent play = Screen.started(author);
        assertEquals(NiceFreePlayerActivity.class.getName(), play.getComponent().getClassName());
        // The VID extra is compared exactly as given.
        assertEquals("117D11FF4AA2893AE74B1E4025872988", play.getStringExtra("VID"));
    }

    @Test
    public void aLikeCountsAtOnceAndIsStoredForTheUser() {
        String user = Rows.newUser("点赞用户");
        SpUtils.put(context, "user_id", user);
        Activity player = playFromHome("冬季养生小常识");
        View page = ((RecyclerView) player.findViewById(R.id.video_list)).getChildAt(0);
        TextView likes = page.findViewById(R.id.tv_shortvideo_like);
        // The count is read before the tap, because the label is expected to rise by one at once,
        // before any answer arrives.
        int before = Integer.parseInt(likes.getText().toString());
        page.findViewById(R.id.iv_short_zan).performClick();
        assertEquals(String.valueOf(before + 1), likes.getText().toString());

        // Polls the app's own HttpService for the first page as this user. blockingFirst takes the
        // first emitted result. The check passes when the video reports islikes 1 and the raised
        // count. A page without the video returns false, so polling continues.
        StandIn.await(() -> {
            for (VideoListModel.DataBean video : HttpManager.getHttpManager().getHttpService().videoList(user, 1, 1).blockingFirst().getData()) {
                if (video.getTitle().equals("冬季养生小常识")) {
                    return video.getIslikes() == 1 && video.getLikeNumber() == before + 1;
                }
            }
            return false;
        });
    }

    @Test
    public void aCommentIsPostedAndListed() {
        String user = Rows.newUser("评论用户");
        SpUtils.put(context, "user_id", user);
        Activity player = playFromHome("一分钟学会心肺复苏");
        View page = ((RecyclerView) player.findViewById(R.id.video_list)).getChildAt(0);
        page.findViewById(R.id.tv_comment_count).performClick();
        // The comment sheet appears after a request, so the wait lasts until the latest dialog is
        // the one holding the comment input.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_sv_comment) != null);
        Dialog comments = ShadowDialog.getLatestDialog();
        View sheet = comments.getWindow().getDecorView();
        StandIn.await(() -> Screen.texts(sheet).contains("讲得很清楚，按压深度这点很关键。"));

        Screen.click(sheet, "发送");
        // An empty comment is refused with a toast before anything is sent.
        assertEquals("请输入评论内容", Screen.toast());
        ((TextView) comments.findViewById(R.id.et_sv_comment)).setText("学到了，谢谢分享");
        Screen.click(sheet, "发送");
        StandIn.await(() -> "评论成功".equals(Screen.toast()));
        StandIn.await(() -> Screen.texts(sheet).contains("学到了，谢谢分享"));
        // After a successful post, the input is cleared.
        assertEquals("", ((TextView) comments.findViewById(R.id.et_sv_comment)).getText().toString());
    }

    @Test
    public void guestsCannotLikeCommentOrShare() {
        SpUtils.put(context, "user_id", "");
        Activity player = playFromHome("艾灸的正确方法");
        View page = ((RecyclerView) player.findViewById(R.id.video_list)).getChildAt(0);
        for (int id : new int[]{R.id.iv_short_zan, R.id.tv_comment_count, R.id.iv_share_circle, R.id.iv_share_wx}) {
            // Clearing toasts before each click makes the next toast read come from that click
            // alone.
            ShadowToast.reset();
            page.findViewById(id).performClick();
            assertEquals("您尚未登录", Screen.toast());
        }
    }

    @Test
    public void returningToTheHomeVideosAfterALoadMoreShowsEachVideoOnce() {
        // nanoTime makes the titles unique, so videos from other tests or runs cannot be counted
        // as duplicates.
        String tag = "旧视频" + System.nanoTime() + "-";
        for (int i = 1; i <= 13; i++) {
            // Subtracting i gives video 1 the largest value and video 13 the smallest. The test
            // expects video 1 on the first page and video 13 only after loading more.
            Rows.shortVideo(tag + i, "svauthor", 1700000000000L - i);
        }
        StandIn.start();
        // Built directly instead of through Screen.start so the controller can later pause and
        // resume the activity.
        ActivityController<VHomeActivity> controller = Robolectric.buildActivity(VHomeActivity.class).setup();
        Activity home = controller.get();
        Screen.awaitText(home, tag + 1);
        SwipeMenuRecyclerView grid = home.findViewById(R.id.srv_home_video);
        // The same drive as CourseTest.loadMore: scroll to the end, idle, then drag, scroll and
        // rest.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        grid.onScrolled(0, 1);
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screen.awaitText(home, tag + 13);

        // Pausing and resuming reloads the grid. Video 13, which is only on the second page,
        // disappearing marks that reload as done; then each tagged title must appear once.
        controller.pause().resume();
        StandIn.await(() -> !Screen.text(home).contains(tag + 13));
        List<String> mine = new ArrayList<>();
        for (String text : Screen.texts(grid)) {
            if (text.startsWith(tag)) {
                assertFalse(text + " twice in " + mine, mine.contains(text));
                mine.add(text);
            }
        }
        // The first video must still be there after the reload.
        assertTrue(mine.contains(tag + 1));
    }

    @Test
    public void doctorVideosOpenInThePlayer() {
        Screen.login(context);
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_dr).performClick();
        // 医生视频 is a tile inside the pager's found page, so the search is limited to the pager.
        Screen.click(home.findViewById(R.id.v_vp), "医生视频");
        Intent intent = Screen.started(home);
        assertEquals(DrVideoListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Screen.start(intent);
        Screen.awaitText(list, "一分钟学会心肺复苏");
        assertTrue(shown(list).contains("医视频"));

        tapRow(list.getWindow().getDecorView(), "一分钟学会心肺复苏");
        Intent play = Screen.started(list);
        assertEquals(NiceFreePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("AD67486BAAB42B0C0EDCC517A3BA5A96", play.getStringExtra("VID"));
        Screen.start(play);
    }

    /** Taps "+" on the home screen and 录制视频 in its menu; returns the screen started. */
    private Intent recordFromHome() {
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.iv_home_add).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screen.click(menu.getContentView(), "录制视频");
        return Screen.started(home);
    }

    @Test
    public void aRecordedVideoIsTitledAndUploaded() throws Exception {
        Screen.login(context);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registering a ResolveInfo for ACTION_VIDEO_CAPTURE lets the record screen find a camera
        // app; recordingNeedsACameraApp runs without it and expects the no-camera toast.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(capture, camera);
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create();
        // bindService calls for UploadService are answered with this created service's binder, so
        // the screens bind to the same instance the test drives.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, UploadService.class), service.get().onBind(null));

        Activity record = Screen.start(recordFromHome());
        assertEquals(RecordVideoActivity.class, record.getClass());
        Uri recorded = Uri.parse("content://com.example.camera/video/1");
        // The content resolver returns these bytes for the recorded URI, so copying the video
        // yields the file whose existence is checked below.
        shadowOf(context.getContentResolver()).registerInputStream(recorded, new ByteArrayInputStream("recorded video".getBytes()));
        // Delivers RESULT_OK with the video URI to the capture request the record screen started,
        // as if the camera app had returned.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(recorded));
        Intent input = Screen.started(record);
        assertEquals(InputInfoActivity.class.getName(), input.getComponent().getClassName());
        assertTrue(new File(input.getStringExtra("filePath")).exists());

        Activity info = Screen.start(input);
        Screen.click(info.getWindow().getDecorView(), "上传");
        assertEquals("请填写视频标题", Screen.toast());
        // Idles the main looper after the refused upload so that pending work runs before the
        // title is typed.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.type(info, R.id.sv_input_name, "查房日常");
        Screen.click(info.getWindow().getDecorView(), "上传");
        assertTrue(Screen.text(info).contains("上传中 10%"));

        Intent upload = shadowOf(info).getNextStartedService();
        // Other services may have been started first; the loop skips any intent without filePath
        // to reach the upload's own.
        while (!upload.hasExtra("filePath")) {
            upload = shadowOf(info).getNextStartedService();
        }
        // Runs onStartCommand on the created service with flags 0 and startId 1.
        service.withIntent(upload).startCommand(0, 1);
        // Once the upload ends, the info screen finishes, shows 上传完成, and the record screen has
        // finished too.
        StandIn.await(info::isFinishing);
        assertTrue(Screen.text(info).contains("上传完成"));
        assertTrue(record.isFinishing());
    }

    @Test
    public void recordingNeedsACameraApp() {
        Screen.login(context);
        Activity record = Screen.start(recordFromHome());
        assertEquals("没有可用的相机", Screen.toast());
        // Without a camera app the capture intent is never started.
        assertNull(shadowOf(record).peekNextStartedActivity());
    }
}
