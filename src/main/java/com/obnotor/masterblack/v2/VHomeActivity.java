/*
 * Main screen holding a four-page pager switched by a bottom radio group, with an app update check
 * and exit handling. initView asks UpdateAppPresenter about updates using the version code, keeps
 * the LA and LO doubles from the launching intent, registers on the default EventBus and wires tab
 * changes. Each tab change posts a PlayerPauseBean and moves the pager; a HomePagerBean for page 1
 * checks the college tab, which goes through the same path. Back presses first go to the video
 * player manager, then save upload and download data and either offer background download or need
 * a second press within two seconds to exit.
 */
package com.obnotor.masterblack.v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CanUpdateModel;
import com.obnotor.masterblack.model.bean.HomePagerBean;
import com.obnotor.masterblack.model.bean.PlayerPauseBean;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.ui.presenter.UpdateAppPresenter;
import com.obnotor.masterblack.ui.view.IHomeUpdateView;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.v2.adapter.HomeBottomAdapter;
import com.obnotor.masterblack.v2.player.download.DownloadService;
import com.obnotor.masterblack.v2.player.downloadutil.DownloadController;
import com.obnotor.masterblack.v2.player.downloadutil.DownloaderWrapper;
import com.obnotor.masterblack.widget.NoTouchViewPager;
import com.obnotor.masterblack.widget.dialog.UpdateAppDialog;
import com.obnotor.masterblack.widget.pop.PopupMenuUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VHomeActivity extends XActivity<UpdateAppPresenter> implements IHomeUpdateView {

    @BindView(R.id.v_vp)
    NoTouchViewPager viewPager;

    @BindView(R.id.iv_group)
    RadioGroup radioGroup;

    @BindView(R.id.rb_home)
    RadioButton home;

    @BindView(R.id.rb_college)
    RadioButton college;

    @BindView(R.id.iv_home_add)
    ImageView add;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long firstTime = 0;

    /**
     * Coordinates read from the launch intent, 0 when absent, and exposed through getLa and getLo.
     */
    private Double la;
    private Double lo;

    @Override
    protected void initView() {
        // Update check runs first; its answer arrives in onUpdateSuccess or onUpdateFailed.
        mvpPresenter.update(AppUtils.getVersionCode(VHomeActivity.this));
        la = getIntent().getDoubleExtra("LA", 0d);
        lo = getIntent().getDoubleExtra("LO", 0d);
        // Registration is paired with unregister in onDestroy and lets switchPage receive
        // HomePagerBean events.
        EventBus.getDefault().register(this);
        // Home is checked before the change listener is attached, so the first selection posts no
        // pause event.
        home.setChecked(true);
        viewPager.setAdapter(new HomeBottomAdapter(getSupportFragmentManager()));
        radioGroup.setOnCheckedChangeListener(new MyVHomeCheckChangeListener());
        // A limit of 4 keeps every one of the four pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(4);
    }

    public Double getLa() {
        return la;
    }

    public Double getLo() {
        return lo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vhome;
    }

    @Override
    protected UpdateAppPresenter createPresenter() {
        return new UpdateAppPresenter(this);
    }

    @Override
    public void onUpdateSuccess(CanUpdateModel model) {
        // A null model shows nothing; otherwise the dialog appears unless the status is exactly
        // "1", e.g. null or "0" shows it and "1" suppresses it.
        if (model != null){
            if (model.getStatus() == null){
                UpdateAppDialog dialog = new UpdateAppDialog();
                Bundle bundle = new Bundle();
                // The whole model is passed to the dialog under the key "URL".
                bundle.putSerializable("URL", model);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(),"UPDATE");
            }else {
                if(!model.getStatus().equals("1")){
                    UpdateAppDialog dialog = new UpdateAppDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("URL", model);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(),"UPDATE");
                }
            }
        }
    }

    @Override
    public void onUpdateFailed() {

    }

    @Override
    public void onDeleteSuccess(String result) {

    }

    @OnClick(R.id.iv_home_add)
    void addClick() {
        // Opens the popup menu anchored to the add image.
        PopupMenuUtil.getInstance()._show(this, add);
    }

    private class MyVHomeCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Home posts false and the other tabs post true, which stops the home tab's video.
            // rb_home_dr is the only tab that scrolls with animation.
            switch (i) {
                case R.id.rb_home:
                    EventBus.getDefault().post(new PlayerPauseBean(false));
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_college:
                    EventBus.getDefault().post(new PlayerPauseBean(true));
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb_home_dr:
                    EventBus.getDefault().post(new PlayerPauseBean(true));
                    viewPager.setCurrentItem(2, true);
                    break;
                case R.id.rb_home_user:
                    EventBus.getDefault().post(new PlayerPauseBean(true));
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        }
    }

    /**
     * Only page 1 is handled; checking the college button fires onCheckedChanged, which posts the
     * pause event and moves the pager.
     */
    @Subscribe
    public void switchPage(HomePagerBean homePagerBean) {
        if (homePagerBean.getPage() == 1) college.setChecked(true);
    }

    /**
     * 停止下载
     */
    private void stopDownloadService() {
        // Stops DownloadService through stopService with an explicit intent.
        Intent stopIntent = new Intent(this, DownloadService.class);
        stopService(stopIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // If the player manager reports it handled the press, nothing else runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;

        // Upload and download data are saved on every back press that reaches here, before the
        // exit choice.
        DataSet.saveUploadData();
        DataSet.saveDownloadData();
        // With an active download the dialog decides how to exit and the two-press timer is
        // skipped.
        if (hasDownloadingTask()) {
            showDialog();
        } else {
            long secondTime = System.currentTimeMillis();
            // For example, a press at 10000 ms with firstTime 0 shows the toast and stores 10000;
            // a press at 11500 ms is 1500 ms later, within 2000, so the activity finishes.
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                firstTime = secondTime;//更新firstTime
                Toast.makeText(this, "再次点击,退出应用", Toast.LENGTH_LONG).show();
            } else {
                finish();
                super.onBackPressed();
            }
        }
    }

    /**
     * Only DOWNLOAD and WAIT statuses count as active; an empty list returns false.
     */
    private boolean hasDownloadingTask() {
        for (DownloaderWrapper downloaderWrapper : DownloadController.downloadingList) {
            switch (downloaderWrapper.getStatus()) {
                case DownloaderWrapper.DOWNLOAD:
                case DownloaderWrapper.WAIT:
                    return true;
            }
        }
        return false;
    }

    /**
     * Both buttons close the activity: confirm leaves downloads running by setting background
     * download true, cancel stops the service and sets it false.
     */
    private void showDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadController.setBackDownload(true);
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopDownloadService();
                        DownloadController.setBackDownload(false);
                        finish();
                    }
                }).setTitle("有正在下载的任务，是否需要后台下载？")
                .create();
        alertDialog.show();
    }
}
