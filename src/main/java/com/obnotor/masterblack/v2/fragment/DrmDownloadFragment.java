/*
 * Shows the user's downloads in a swipeable list and lets each row be deleted from a right-side
 * swipe menu. refresh() rebuilds downloadingInfos from DownloadController's in-progress list
 * followed by its finished list, then passes it to the adapter. A delete tap looks up the row's
 * wrapper by position, removes it from the controller, deletes its .mp4 under CCDownload on
 * external storage, and refreshes. While the fragment is resumed it is registered as a
 * DownloadController observer, and update() redraws the rows on the UI thread.
 */
package com.obnotor.masterblack.v2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.v2.adapter.download.DownloadingAdapter;
import com.obnotor.masterblack.v2.player.downloadutil.DownloadController;
import com.obnotor.masterblack.v2.player.downloadutil.DownloaderWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrmDownloadFragment extends XFragment implements DownloadController.Observer {
    private static final String TAG = "DrmDownloadFragment";
    private String vcode;
    @BindView(R.id.rv_drm_download)
    SwipeMenuRecyclerView recyclerView;
    private List<DownloaderWrapper> downloadingInfos = new ArrayList<>();

    /**
     * Builds one delete item on the right menu only. With vertical orientation, a height of 0 plus
     * weight 1 lets that single item take the whole row height.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            leftMenu.setOrientation(SwipeMenu.VERTICAL);
            rightMenu.setOrientation(SwipeMenu.VERTICAL);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.red)
                    .setWidth(width)
                    .setText("删除")
                    .setTextColor(Color.parseColor("#ffffff"))
                    .setHeight(0)
                    .setWeight(1);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        /**
         * Item的Menu点击。
         *
         * @param menuBridge 提供更多的API给开发者：关闭、获取当前Item的position、获取当前Item的菜单方向等等。
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The position is read before the menu closes and indexes downloadingInfos directly,
            // so this relies on the adapter rows following that list's order.
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 右侧菜单。
            // Only right-menu taps delete. A finished wrapper goes through deleteLoaded and every
            // other status through deleteLoading.
            if (direction == -1) {
                if (downloadingInfos.get(adapterPosition).getStatus() == DownloaderWrapper.FINISH) {
                    deleteLoaded(downloadingInfos.get(adapterPosition));
                } else {
                    deleteLoading(downloadingInfos.get(adapterPosition));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.drm_download_fragment;
    }


    @Override
    public void initView() {
        super.initView();
        // Both initialisations must come before refresh(), which reads DownloadController's lists.
        DataSet.init(getContext());
        DownloadController.init(DrmDownloadFragment.this.vcode);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter has to exist before refresh(), because refresh() calls setData on it.
        myDrmDownloadAdapter = new DownloadingAdapter();
        recyclerView.setAdapter(myDrmDownloadAdapter);
        refresh();
    }


    /**
     * Downloading entries come first, then finished ones. For example, 2 downloading and 3
     * finished give positions 0–1 in progress and 2–4 finished, which is the order the menu click
     * handler indexes.
     */
    private void refresh() {
        downloadingInfos.clear();
        downloadingInfos.addAll(DownloadController.downloadingList);
        downloadingInfos.addAll(DownloadController.downloadedList);
        myDrmDownloadAdapter.setData(downloadingInfos);
    }


    /**
     * Assigned only in initView. refresh() and update() dereference it, so neither may run before
     * initView.
     */
    DownloadingAdapter myDrmDownloadAdapter;

    @Override
    public void update() {
        // Posted to the UI thread because adapter changes must happen there. It only redraws rows
        // and doesn't re-read the controller lists, so entries that were added or removed show up
        // only after refresh().
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myDrmDownloadAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onPause() {
        // Detaching here means no update() callbacks arrive while the fragment is paused.
        DownloadController.detach(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The observer is attached again, and the list is rebuilt so changes made while paused
        // become visible.
        DownloadController.attach(this);
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Deletes the partial file first, then drops the controller entry and rebuilds the list. For a
     * title "Lesson1" the path is <external storage>/CCDownload/Lesson1.mp4, and a missing file is
     * simply skipped.
     */
    private void deleteLoading(DownloaderWrapper wrapper) {
        String title = wrapper.getDownloadInfo().getTitle();
        File deleteFile = new File(Environment.getExternalStorageDirectory() + "/CCDownload", title + ".mp4");
        if (deleteFile.exists()) {
            Log.e(TAG, "deleteLoaded: " + deleteFile.getAbsolutePath());
            boolean b = deleteFile.delete();
            Log.e(TAG, "deleteLoading: " + b);
        }
        DownloadController.deleteDownloadingInfo(wrapper);
        refresh();
    }

    /**
     * Same cleanup as deleteLoading but in the opposite order: the controller entry is removed
     * before the file on disk is deleted.
     */
    private void deleteLoaded(DownloaderWrapper wrapper) {
        DownloadController.deleteDownloadedInfo(wrapper);
        String title = wrapper.getDownloadInfo().getTitle();
        File deleteFile = new File(Environment.getExternalStorageDirectory() + "/CCDownload", title + ".mp4");
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
        refresh();
    }


}
