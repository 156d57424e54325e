/*
 * Tests the doctors' circle screens against data held by StandIn. Lists are read by building a
 * fresh view holder for each adapter item, so text checks and clicks reach rows that are not laid
 * out on screen; a row is found by the joined text of its views. Some results are read back from
 * StandIn's store by reflection, and one video row is inserted there directly. Before each test
 * ButterKnife's click flag is switched on, and after each the main looper is drained.
 */
package com.obnotor.masterblack.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.fragment.publish.CirleFragment;
import com.obnotor.masterblack.v2.fragment.publish.MyPublisdhVideoFragment;
import com.obnotor.masterblack.v2.ui.MyPublishActivity;
import com.obnotor.masterblack.v2.ui.PublishExperActivity;
import com.obnotor.masterblack.v2.ui.VAnswerDesActivity;
import com.obnotor.masterblack.v2.ui.circle.MoreExperAskActivity;
import com.obnotor.masterblack.v2.ui.circle.VCircleDesActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static com.obnotor.masterblack.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The doctors' circle from the 发现 tab, a post with its replies and likes, publishing
 * an experience from the "+" menu, a question read from a topic, and the user's own publications.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the home screen and taps a tab and then one of its entries; returns the screen it starts. */
    private static Activity fromHome(int tab, int entry) {
        // Taps go straight to performClick and rely on the flag reset before each test; the intent
        // home started is launched as the returned screen.
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(tab).performClick();
        home.findViewById(entry).performClick();
        return Screen.start(Screen.started(home));
    }

    /** The rows that the list's adapter makes for its items, each bound as the list binds it. */
    private static List<View> rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    private static List<View> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // For a SwipeMenuRecyclerView its origin adapter is used instead of getAdapter, so the
        // rows come from the adapter the app set.
        RecyclerView.Adapter adapter = list instanceof SwipeMenuRecyclerView
                ? ((SwipeMenuRecyclerView) list).getOriginAdapter() : list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is a new, detached view bound at its position; clicking it runs the
            // listeners the adapter set while binding, though it is not the view on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The first row that shows the text, or fails. */
    private static View row(Activity activity, int listId, String text) {
        for (View row : rows(activity, listId)) {
            // Texts are joined with | and searched as a substring, so a row matches on part of any
            // one text; the first match wins.
            if (String.join("|", Screen.texts(row)).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String shown(Activity activity, int listId) {
        return shown(activity.getWindow().getDecorView(), listId);
    }

    private static String shown(View root, int listId) {
        StringBuilder all = new StringBuilder();
        for (View row : rows(root, listId)) {
            // One line per row, so a contains check sees every item's texts.
            all.append(String.join("|", Screen.texts(row))).append('\n');
        }
        return all.toString();
    }

    /** The view of the screen's page (fragment) of that class. */
    private static View page(Activity activity, Class<? extends Fragment> cls) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only top-level fragments are searched, and the first instance of the class wins.
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** Opens a circle post from the 圈子 list, as a person taps its row. */
    private static Activity post(String text) {
        Activity circle = fromHome(R.id.rb_home_dr, R.id.ll_found_yxq);
        // The list loads asynchronously, so the row is awaited before it is found and clicked; the
        // post screen is started from the recorded intent.
        StandIn.await(() -> shown(circle, R.id.rv_circle_home_c).contains(text));
        row(circle, R.id.rv_circle_home_c, text).performClick();
        return Screen.start(Screen.started(circle));
    }

    private static Activity publish(String text) {
        Activity publish = Screen.start(PublishExperActivity.createIntent(RuntimeEnvironment.getApplication()));
        Screen.type(publish, R.id.et_publish_exper, text);
        Screen.click(publish.getWindow().getDecorView(), "发布");
        // The screen finishes once publishing is done, and the caller gets the finished activity.
        StandIn.await(publish::isFinishing);
        return publish;
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stand-in's stored rows of a table, for what the app sends but never shows. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored(String table) {
        // StandIn.start gives the object whose store field is read; its table method returns a
        // table's rows, copied here into a new list.
        Object store = ReflectionHelpers.getField(StandIn.start(), "store");
        return new ArrayList<>((List<JsonObject>) ReflectionHelpers.callInstanceMethod(store, "table",
                ReflectionHelpers.ClassParameter.from(String.class, table)));
    }

    /** ButterKnife drops every click while a click's re-enable is still queued, even one left by an earlier test. */
    @Before
    public void clicksAreEnabled() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void idle() {
        // Runs the main looper's queued work after each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void circleTileListsPostsAndOpensTheExperienceList() {
        Activity circle = fromHome(R.id.rb_home_dr, R.id.ll_found_yxq);
        StandIn.await(() -> shown(circle, R.id.rv_circle_home_c).contains("胸闷气短"));
        // The asked question and the shared experience are told apart by their labels and author
        // names.
        String asked = String.join("|", Screen.texts(row(circle, R.id.rv_circle_home_c, "胸闷气短")));
        assertTrue(asked, asked.contains("求医问药") && asked.contains("匿名用户"));
        String shared = String.join("|", Screen.texts(row(circle, R.id.rv_circle_home_c, "高血压患者冬季")));
        assertTrue(shared, shared.contains("经验分享") && shared.contains("李医生"));

        circle.findViewById(R.id.iv_circle_home_experience).performClick();
        Activity experiences = Screen.start(Screen.started(circle));
        assertTrue(experiences instanceof MoreExperAskActivity);
        StandIn.await(() -> shown(experiences, R.id.rv_load_more).contains("高血压患者冬季"));
        // The experience list shows only the shared post, and its row opens VCircleDesActivity.
        assertFalse(shown(experiences, R.id.rv_load_more).contains("胸闷气短"));
        row(experiences, R.id.rv_load_more, "高血压患者冬季").performClick();
        assertEquals(VCircleDesActivity.class.getName(), Screen.started(experiences).getComponent().getClassName());
    }

    @Test
    public void aPostTakesAReplyAndALike() {
        Screen.login(context);
        Activity post = post("秋冬季节养胃");
        Screen.awaitText(post, "秋冬季节养胃");
        // nanoTime makes the reply unique, so the list check cannot match a reply left by an
        // earlier run.
        String reply = "说得对，早餐一定要吃 " + System.nanoTime();
        Screen.type(post, R.id.et_add_reply, reply);
        Screen.click(post.getWindow().getDecorView(), "提交");
        StandIn.await(() -> "提交成功".equals(Screen.toast()));
        StandIn.await(() -> shown(post, R.id.rv_answer_list).contains(reply));
        assertTrue(shown(post, R.id.rv_answer_list).contains("示例用户"));

        // The like toggles: one tap counts 1, and a second takes it back to 0.
        assertEquals("0", textOf(post, R.id.tv_zan_count));
        post.findViewById(R.id.iv_zan).performClick();
        StandIn.await(() -> "1".equals(textOf(post, R.id.tv_zan_count)));
        post.findViewById(R.id.iv_zan).performClick();
        StandIn.await(() -> "0".equals(textOf(post, R.id.tv_zan_count)));
    }

    @Test
    public void aReplyAfterAMentionAnswersThePostAgain() {
        Screen.login(context);
        Activity post = post("备考执业医师的一点心得");
        StandIn.await(() -> shown(post, R.id.rv_answer_list).contains("同在备考"));
        // Tapping a reply fills the box with a mention of its author, three trailing spaces
        // included.
        row(post, R.id.rv_answer_list, "同在备考").performClick();
        assertEquals("@健康小达人   ", textOf(post, R.id.et_add_reply));
        String mention = "一起加油 " + System.nanoTime();
        // The mention stays in place and the unique text is appended.
        Screen.type(post, R.id.et_add_reply, textOf(post, R.id.et_add_reply) + mention);
        Screen.click(post.getWindow().getDecorView(), "提交");
        StandIn.await(() -> shown(post, R.id.rv_answer_list).contains(mention));
        // A second reply, typed without a mention after the first was sent.
        String again = "再补充一句 " + System.nanoTime();
        Screen.type(post, R.id.et_add_reply, again);
        Screen.click(post.getWindow().getDecorView(), "提交");
        StandIn.await(() -> shown(post, R.id.rv_answer_list).contains(again));

        String mentioned = null;
        String answered = null;
        // Replies are read from the patientReply table: the one with the mention must carry the
        // replyId the first assertion expects and the plain one an empty replyId, so a mention's
        // target does not carry over to the next reply.
        for (JsonObject reply : stored("patientReply")) {
            if (reply.get("replyContent").getAsString().contains(mention)) {
                mentioned = reply.get("replyId").getAsString();
            } else if (reply.get("replyContent").getAsString().equals(again)) {
                answered = reply.get("replyId").getAsString();
            }
        }
        assertEquals("707", mentioned);
        assertEquals("", answered);
    }

    @Test
    public void aGuestCanNeitherLikeNorReply() {
        Activity post = post("秋冬季节养胃");
        Screen.awaitText(post, "秋冬季节养胃");
        post.findViewById(R.id.iv_zan).performClick();
        assertEquals("您尚未登录", Screen.toast());
        Screen.type(post, R.id.et_add_reply, "路过");
        // The toast count is taken before submitting, so the wait sees a new toast and not the
        // like's earlier one with the same text.
        int toasts = ShadowToast.shownToastCount();
        Screen.click(post.getWindow().getDecorView(), "提交");
        StandIn.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("您尚未登录", Screen.toast());
    }

    @Test
    public void plusMenuPublishesAnExperienceWithAPhotoToTheCircle() throws Exception {
        Screen.login(context);
        Activity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.iv_home_add).performClick();
        // The + button shows a popup menu, read as the application's latest PopupWindow.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        Screen.click(menu.getContentView(), "发布经验");
        Activity publish = Screen.start(Screen.started(home));
        String text = "坚持每天快走半小时，血压稳定多了 " + System.nanoTime();
        Screen.type(publish, R.id.et_publish_exper, text);
        RecyclerView images = publish.findViewById(R.id.rv_publish_imgs);
        // The first cell of the image grid opens the picker, whose result hands back a small file
        // written to the cache directory.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_upload_more_item).performClick();
        Intent picker = Screen.started(publish);
        File photo = new File(context.getCacheDir(), "walk.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the adapter's first image entry has become the URL the upload returned,
        // before publishing.
        StandIn.await(() -> ReflectionHelpers.<List<String>>getField(images.getAdapter(), "data").get(0).startsWith("http://127.0.0.1"));
        Screen.click(publish.getWindow().getDecorView(), "发布");
        StandIn.await(() -> "发布成功".equals(Screen.toast()));
        assertTrue(publish.isFinishing());

        Activity experiences = Screen.start(MoreExperAskActivity.createIntent(context, "经验分享"));
        StandIn.await(() -> shown(experiences, R.id.rv_load_more).contains(text));
        // The published row in the experience list shows exactly one image.
        RecyclerView grid = row(experiences, R.id.rv_load_more, text).findViewById(R.id.rv_publish_circle_imgs);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyExperienceIsNotPublished() {
        Screen.login(context);
        Activity publish = Screen.start(PublishExperActivity.createIntent(context));
        // With nothing typed, publishing is refused with a toast and the screen stays open.
        Screen.click(publish.getWindow().getDecorView(), "发布");
        assertEquals("您尚未填写信息", Screen.toast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aTopicQuestionShowsItsRepliesReadOnly() {
        // A question is opened from the topic square by its title; its screen shows the replies
        // and the time label the assertion expects.
        Activity topics = Screen.start(com.obnotor.masterblack.ui.activity.askdoc.TopicSquareActivity.createIntent(context));
        Screen.awaitText(topics, "最近总是胸闷气短怎么办");
        tap(topics.getWindow().getDecorView(), "最近总是胸闷气短怎么办");
        Activity question = Screen.start(Screen.started(topics));
        assertTrue(question instanceof VAnswerDesActivity);
        Screen.awaitText(question, "需要做哪些检查");
        assertEquals("2026-12-15 09:12", ((TextView) question.findViewById(R.id.tv_ad_time)).getText().toString());
        Screen.awaitText(question, "高血压是冠心病的危险因素");
    }

    @Test
    public void myPublicationsListAndDeleteMyVideoAndPost() {
        Screen.login(context);
        String text = "今天第一次参加义诊 " + System.nanoTime();
        publish(text);
        String title = "义诊现场 " + System.nanoTime();
        // A short video for user 1 with a unique title is inserted into StandIn's shortVideo table
        // by reflection.
        JsonObject video = new JsonObject();
        video.addProperty("videoId", "5B3A1C9E27D84F60A1B2C3D4E5F60718");
        video.addProperty("types", 1);
        video.addProperty("title", title);
        video.addProperty("userId", "1");
        video.addProperty("firstImage", "");
        video.addProperty("addtime", System.currentTimeMillis());
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(StandIn.start(), "store"), "insert",
                ReflectionHelpers.ClassParameter.from(String.class, "shortVideo"), ReflectionHelpers.ClassParameter.from(JsonObject.class, video));

        Activity mine = fromHome(R.id.rb_home_user, R.id.ll_user_release);
        assertTrue(mine instanceof MyPublishActivity);
        View videos = page(mine, MyPublisdhVideoFragment.class);
        StandIn.await(() -> shown(videos, R.id.rv_load_more).contains(title));
        // 删除 is clicked on the detached row with the matching title, and the list must then no
        // longer show it.
        for (View row : rows(videos, R.id.rv_load_more)) {
            if (String.join("|", Screen.texts(row)).contains(title)) {
                Screen.click(row, "删除");
            }
        }
        assertFalse(shown(videos, R.id.rv_load_more).contains(title));
        // Drains queued work before switching to the 朋友圈 tab.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.click(mine.getWindow().getDecorView(), "朋友圈");
        View posts = page(mine, CirleFragment.class);
        StandIn.await(() -> shown(posts, R.id.rv_load_more).contains(text));
        for (View row : rows(posts, R.id.rv_load_more)) {
            if (String.join("|", Screen.texts(row)).contains(text)) {
                Screen.click(row, "删除");
            }
        }
        // Deleting the post is confirmed by a toast, and its row is gone.
        StandIn.await(() -> "删除成功".equals(Screen.toast()));
        assertFalse(shown(posts, R.id.rv_load_more).contains(text));
        // A reopened screen reloads both lists; waiting for a row that stays shows each list has
        // loaded before the deleted items are checked as absent.
        Activity reopened = Screen.start(MyPublishActivity.class);
        View again = page(reopened, CirleFragment.class);
        StandIn.await(() -> shown(again, R.id.rv_load_more).contains("备考执业医师"));
        assertFalse(shown(again, R.id.rv_load_more).contains(text));
        View videosAgain = page(reopened, MyPublisdhVideoFragment.class);
        StandIn.await(() -> shown(videosAgain, R.id.rv_load_more).contains("我的备考日常"));
        assertFalse(shown(videosAgain, R.id.rv_load_more).contains(title));
    }
}
