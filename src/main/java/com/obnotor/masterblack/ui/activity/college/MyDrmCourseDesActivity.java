/*
 * Shows one purchased course, taken from the Intent, as a chapter list with nested, expandable
 * section lists, and plays a section's video when it is tapped. initView asks the presenter for
 * all chapters, and onMyCourseAllDataSuccess fills the outer list and wires the download dialog. A
 * placeholder image covers the player until the first section plays. The last played section's
 * video id and name are kept so the player controller's download button can save that video.
 * Stopping the activity releases the shared player, and the back key goes to the player manager
 * before closing.
 */
package com.obnotor.masterblack.ui.activity.college;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CourseChapterAllListModel;
import com.obnotor.masterblack.model.MyCourseModel;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.mplayer.TxVideoPlayerController;
import com.obnotor.masterblack.ui.presenter.MyCourseDesPresenter;
import com.obnotor.masterblack.ui.view.IMyCourseDesView;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.widget.dialog.DownLoadDialog;

import java.util.ArrayList;
import java.util.List;

public class MyDrmCourseDesActivity extends XActivity<MyCourseDesPresenter> implements IMyCourseDesView {

    private static final String TAG = "MyDrmCourseDesActivity";
    @BindView(R.id.iv_play_business_logo)
    ImageView logo;
    @BindView(R.id.iv_play_business_mobile)
    TextView mobile;
    @BindView(R.id.rv_my_course_des)
    RecyclerView desChapter;
    @BindView(R.id.playerSurfaceView)
    NiceVideoPlayer player;
    @BindView(R.id.iv_holder)
    ImageView holder;

    /**
     * Video id and section name of the last section passed to coursePlay. Both stay null until a
     * section is tapped.
     */
    private String mvideoId;
    private String imgUrl;
    private String sectionName;
    private String title;
    /**
     * Becomes true on the first coursePlay, so the placeholder-to-player swap happens once.
     */
    private boolean isPlay = false;
    private MyCourseModel.DataBean dataBean;


    public static Intent createIntent(Context context, MyCourseModel.DataBean dataBean) {
        Intent intent = new Intent(context, MyDrmCourseDesActivity.class);
        intent.putExtra("DATABEAN", dataBean);
        return intent;
    }

    @Override
    protected void initView() {

        // The "DATABEAN" extra is assumed present; its image and name label downloads, and its
        // course id drives the chapter request.
        dataBean = (MyCourseModel.DataBean) getIntent().getSerializableExtra("DATABEAN");

        imgUrl = dataBean.getCourseImgUrl();
        title = dataBean.getCourseName();

        mobile.setText("");
        //初始化view
        initView1();

        // The player stays hidden behind the placeholder image until coursePlay swaps them.
        player.setVisibility(View.GONE);
        holder.setVisibility(View.VISIBLE);

        // The result arrives through onMyCourseAllDataSuccess. The failure callback leaves the
        // screen as it is.
        mvpPresenter.getMyCourseAllChapter(dataBean.getCourseId());

        //设置下载播放器按钮
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        // Share and time views are hidden. The battery view is used as a download button for the
        // last played section, labelled "course title--section name".
        controller.getmShare().setVisibility(View.GONE);
        controller.getmTime().setVisibility(View.GONE);
        controller.getmBattery().setOnClickListener(v -> {
            PlayerUtil.downloadContextVideo(this, mvideoId, "", imgUrl, title + "--" + sectionName,false);
        });
        player.setController(controller);
    }

    @Override
    protected MyCourseDesPresenter createPresenter() {
        return new MyCourseDesPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        final MyDrmCourseDesActivity activity = this;
        // In portrait the title back button closes the activity; otherwise it only switches back
        // to portrait.
        findViewById(R.id.iv_courses_back).setOnClickListener(v -> {
            if (PlayerUtil.isPortrait()){
                activity.finish();
            }else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void onMyCourseAllDataSuccess(ArrayList<CourseChapterAllListModel.DataBean> data) {
        // Each successful load replaces the adapter with one built from the new chapter list.
        desChapter.setLayoutManager(new LinearLayoutManager(this));
        desChapter.setAdapter(new MyChildChapterAdapter(data));

        findViewById(R.id.tv_zx).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // With no chapters the tap does nothing. Otherwise only the first chapter's sections
            // are offered in the dialog.
            if (data.isEmpty()) return;
            bundle.putSerializable("DOWN_COURSE",data.get(0).getCourseSections());
            DownLoadDialog dialog = (DownLoadDialog) DownLoadDialog.newInstance(DownLoadDialog.class, bundle);
            // The dialog returns the chosen section's video id and name, and the download is
            // labelled "course title--name".
            dialog.setListener((videoId, name) -> {
                PlayerUtil.downloadContextVideo(this, videoId, "", imgUrl, title + "--" + name,false);
            });
            dialog.show(getSupportFragmentManager(), "DOWNLOAD");
        });
    }

    @Override
    public void onMyCourseDataFailed() {

    }

    /**
     * Remembers the section for the download button, reveals the player on first use, then loads
     * and starts the given video id.
     */
    private void coursePlay(String videoId, String sectionName) {
        Log.e(TAG, "coursePlay: " + videoId);
        mvideoId = videoId;
        this.sectionName = sectionName;

        if (!isPlay) {
            isPlay = true;
            player.setVisibility(View.VISIBLE);
            holder.setVisibility(View.GONE);
        }
        // Runs on every call, so tapping another section switches the player to that video.
        player.setUp(videoId, null);

        player.start();
    }

    private void initView1() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by NiceVideoPlayerManager whenever the activity stops, so
        // playback does not continue off screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back key first; the activity closes only when the manager
        // reports it did not handle the key.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_drm_ijk_course;
    }

    private class MyChildChapterAdapter extends RecyclerView.Adapter<MyChildChapterAdapter.MyChildChapterViewHolder> {

        private List<CourseChapterAllListModel.DataBean> data;

        public MyChildChapterAdapter(List<CourseChapterAllListModel.DataBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyChildChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyChildChapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_child_item, parent, false));
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull MyChildChapterViewHolder holder, int position) {
            // Each chapter row shows its name and section count, and holds its own nested section
            // list.
            CourseChapterAllListModel.DataBean bean = data.get(position);
            holder.name.setText(bean.getCourseChapterName());
            holder.count.setText("共" + bean.getCourseSectionSize() + "节");

            // Every bind starts collapsed, whatever the bean's expand flag holds.
            holder.content.setVisibility(View.GONE);
            holder.expand.setImageResource(R.mipmap.right_gray);

            // The divider is hidden only on the last row.
            if (position == data.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            //创建子level
            holder.content.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            // A fresh section adapter is made on each bind from that chapter's sections.
            MySectionAdapter adapter = new MySectionAdapter(bean.getCourseSections());
            holder.content.setAdapter(adapter);


            //点击子章节扩展目录
            holder.linearLayout.setOnClickListener(v -> {
                // The flag is read before it is flipped, so the view follows the value the flag
                // had before this tap.
                if (bean.isExpand()) {
                    holder.expand.setImageResource(R.mipmap.expand_child);
                    holder.content.setVisibility(View.VISIBLE);
                } else {
                    holder.expand.setImageResource(R.mipmap.right_gray);
                    holder.content.setVisibility(View.GONE);
                }

                //子project扩展标志
                bean.setExpand(!bean.isExpand());

            });
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        public class MyChildChapterViewHolder extends RecyclerView.ViewHolder {

            TextView name;
            TextView count;
            RecyclerView content;
            ImageView expand;
            LinearLayout linearLayout;
            View line;


            public MyChildChapterViewHolder(@NonNull View itemView) {
                super(itemView);

                name = (TextView) itemView.findViewById(R.id.tv_child_chapter_name);
                count = (TextView) itemView.findViewById(R.id.tv_child_chapter_count);
                content = (RecyclerView) itemView.findViewById(R.id.rv_child_chapter);
                expand = (ImageView) itemView.findViewById(R.id.iv_chapter_expand);
                line = itemView.findViewById(R.id.line);
                linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_top_chapter);
            }
        }

    }


    /**
     * Lists one chapter's sections. Tapping a row plays its video through the activity's
     * coursePlay.
     */
    private class MySectionAdapter extends RecyclerView.Adapter<MySectionAdapter.MySectionViewHolder> {

        private List<CourseChapterAllListModel.DataBean.CourseSectionsBean> data;

        public MySectionAdapter(List<CourseChapterAllListModel.DataBean.CourseSectionsBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MySectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MySectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MySectionViewHolder holder, int position) {
            CourseChapterAllListModel.DataBean.CourseSectionsBean bean = data.get(position);
            holder.seactionName.setText(bean.getSectionName());
            // The play icon is hidden and every row shows the same playon image, whichever section
            // is playing.
            holder.play.setVisibility(View.INVISIBLE);
            holder.seactionShow.setImageResource(R.mipmap.playon);


            holder.itemView.setOnClickListener(v -> {
                coursePlay(bean.getVideoId(),bean.getSectionName());
            });
        }

        @Override
        public int getItemCount() {
            // A null section list shows as empty.
            return data != null ? data.size() : 0;
        }

        public class MySectionViewHolder extends RecyclerView.ViewHolder {


            TextView seactionName;
            ImageView play;
            ImageView seactionShow;

            public MySectionViewHolder(@NonNull View itemView) {
                super(itemView);

                seactionName = (TextView) itemView.findViewById(R.id.tv_seaction_name);
                seactionShow = (ImageView) itemView.findViewById(R.id.iv_seaction_isshow);
                play = (ImageView) itemView.findViewById(R.id.iv_play_icon_seaction);


            }
        }
    }
}
