/*
 * Binds a list of video entries to rows that each hold a video player, its controller and a share
 * overlay. setData replaces the list. onCreateViewHolder gives each holder its own controller,
 * which bindData fills with the entry's title, cover, length, logo and phone, and links to the
 * player together with the DRM server. From the fourth row on, the overlay's visibility follows
 * the per-video value kept in DataSet, and tapping the overlay reaches the IShareClock callback
 * only for a logged-in user. setShareSuccess writes 0 into DataSet for a row and the next two
 * rows, then rebinds.
 */
package com.obnotor.masterblack.v2.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.BKDModel;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;
import com.obnotor.masterblack.mplayer.TxVideoPlayerController;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.UMShareUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBKDAdapter extends BaseAdapter<MyBKDAdapter.MyBKDViewHolder> {
    private static final String TAG = "MyBKDAdapter";

    private int pos = - 1;
    private Activity activity;
    private List<BKDModel.DataBean> mData = new ArrayList<>();
    /**
     * Passed to each player's setUp together with the video id.
     */
    private DRMServer drmServerPort;

    public MyBKDAdapter(Activity activity, DRMServer drmServerPort) {
        this.activity = activity;
        this.drmServerPort = drmServerPort;
    }

    @NonNull
    @Override
    public MyBKDViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The controller is created with the holder, not on each bind, so it stays with a recycled
        // row and bindData overwrites its fields each time.
        MyBKDViewHolder viewHolder = new MyBKDViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bkd_item, viewGroup, false));
        TxVideoPlayerController controller = new TxVideoPlayerController(viewGroup.getContext());
        viewHolder.setController(controller);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyBKDViewHolder myBKDViewHolder, int i) {
        myBKDViewHolder.bindData(mData.get(i), i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<BKDModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 10 rows and pos 8, the ids at 8 and 9 get 0, and the third write is skipped
     * because 10 is not below the size. pos itself must be a valid index.
     */
    public void setShareSuccess(int pos) {
        DataSet.insertVideoPosition(mData.get(pos).getVideoId(), 0);
        if (pos + 1 < mData.size()) {
            DataSet.insertVideoPosition(mData.get(pos + 1).getVideoId(), 0);
        }
        if (pos + 2 < mData.size()) {
            DataSet.insertVideoPosition(mData.get(pos + 2).getVideoId(), 0);
        }
        notifyDataSetChanged();
    }

    public class MyBKDViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        public NiceVideoPlayer player;
        FrameLayout share;
        public TxVideoPlayerController mController;

        public MyBKDViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_bkd_title);
            player = itemView.findViewById(R.id.playerSurfaceView);
            share = itemView.findViewById(R.id.fl_bkd_share);

            ViewGroup.LayoutParams vp = player.getLayoutParams();
            vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height keeps a 16:9 frame: a screen width of 1080 gives 607.5, cut to 607. The
            // same params object is then given to the overlay, so both views share one size.
            vp.height = ((int) (9f / 16f * AppUtils.getScreenWidth(itemView.getContext())));
            player.setLayoutParams(vp);
            share.setLayoutParams(vp);
        }

        public void setController(TxVideoPlayerController controller) {
            this.mController = controller;
            player.setController(mController);
        }

        public void bindData(BKDModel.DataBean dataBean, int position) {
            // Rows 0 to 2 never show the overlay. From index 3 on, it shows only when DataSet's
            // value for this video id is not 0. The center start button is made visible on both
            // paths.
            if (position > 2 && DataSet.getVideoPosition(dataBean.getVideoId(), true) != 0) {
                share.setVisibility(View.VISIBLE);
                mController.getmCenterStart().setVisibility(View.VISIBLE);
            } else {
                share.setVisibility(View.GONE);
                mController.getmCenterStart().setVisibility(View.VISIBLE);
            }
            mController.setTitle("");
            title.setText(dataBean.getTitle());
            //设置封面
            setImage(itemView.getContext(), dataBean.getFirstImage(), mController.imageView(), R.mipmap.holder_cover);
            mController.setLenght(dataBean.getTimes());
            mController.setLogo(dataBean.getLogos());
            mController.setMoblie(dataBean.getMobile());
            player.setUp(dataBean.getVideoId(), drmServerPort);
            mController.getmBattery().setVisibility(View.GONE);
            // The controller's share and time buttons open the share sheet directly, without the
            // login check or the callback that the overlay uses.
            mController.getmShare().setOnClickListener(v -> {
                UMShareUtils.getInstance().share(activity, AppUtils.shareUrl(dataBean.getVideoId(), dataBean.getCourseTypeSubclassName()), dataBean.getTitle(), dataBean.getFirstImage());
            });
            mController.getmTime().setOnClickListener(view -> {
                UMShareUtils.getInstance().share(activity, AppUtils.shareUrl(dataBean.getVideoId(), dataBean.getCourseTypeSubclassName()), dataBean.getTitle(), dataBean.getFirstImage());
            });
            share.setOnClickListener(view -> {
                // An empty stored user_id counts as logged out: a short toast appears and the
                // callback is not reached.
                if (SpUtils.getString(activity, "user_id", "").equals("")) {
                    Toast.makeText(activity, "请先登录!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shareClock != null) {
                    shareClock.share(position, dataBean.getVideoId(), dataBean.getCourseTypeSubclassName(), dataBean.getTitle(), dataBean.getFirstImage());
                }
            });
        }
    }

    private IShareClock shareClock;

    public void setShareClock(IShareClock shareClock) {
        this.shareClock = shareClock;
    }

    /**
     * Receives the row position plus the id, subclass name, title and cover image needed to build
     * the share link.
     */
    public interface IShareClock {
        void share(int pos, String vid, String type, String title, String img);
    }
}
