/*
 * Settings screen that shows the version code and cache size and sends every row tap through one
 * setClick switch. Login state is read from the "user_id" preference, where an empty value means
 * logged out. Both logout and a successful account deletion write that value back to empty.
 * Version checks and deletion go through UpdateAppPresenter, whose replies arrive in
 * onUpdateFailed, onUpdateSuccess and onDeleteSuccess. Clearing the cache shows a progress dialog
 * that the handler closes two seconds later.
 */
package com.obnotor.masterblack.v2.ui.set;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.YszcActivity;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CanUpdateModel;
import com.obnotor.masterblack.model.DownloadInfo;
import com.obnotor.masterblack.v2.ui.login.VUserInfoActivity;
import com.obnotor.masterblack.ui.presenter.UpdateAppPresenter;
import com.obnotor.masterblack.ui.view.IHomeUpdateView;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.ProtocolActivity;
import com.obnotor.masterblack.widget.dialog.BaseDialogFragment;
import com.obnotor.masterblack.widget.dialog.DeleteUserDialog;
import com.obnotor.masterblack.widget.dialog.UpdateAppDialog;

import java.io.File;
import java.util.List;

public class SettingActivity extends XActivity<UpdateAppPresenter> implements IHomeUpdateView{
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_cache_count)
    TextView cache;
    @BindView(R.id.tv_version)
    TextView version;
    /**
     * The handler acts only on message 1, which is posted two seconds after a cache clear. It
     * closes the progress dialog and sets the label to a fixed " 0 M" instead of measuring the
     * cache again.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                dismissProgressDialog();
                cache.setText(" 0 M");
            }
        }
    };

    private static final String TAG = "SettingActivity";
    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        title.setText("设置");
        // The +"" makes a String; passing the bare int to setText would treat it as a string
        // resource id.
        version.setText(AppUtils.getVersionCode(this)+"");
        // getTotalCacheSize may throw; in that case the label keeps whatever text the layout gave
        // it.
        try {
            cache.setText(AppUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected UpdateAppPresenter createPresenter() {
        return new UpdateAppPresenter(this);
    }

    /**
     * tv_setting_feedback and tv_setting_about have no case in the switch, so tapping them does
     * nothing.
     */
    @OnClick({R.id.tv_setting_cache,R.id.tv_setting_about,R.id.tv_setting_feedback,
            R.id.iv_title_back, R.id.tv_setting_account,
            R.id.tv_setting_law, R.id.tv_setting_version, R.id.tv_setting_exit,R.id.tv_setting_yszc,R.id.tv_setting_delete})
    void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.tv_setting_account:
                //账号设置
                if (SpUtils.getString(this, "user_id", "").equals("")) {
                    Navigation.getInstance().startLoginActivity(this);
                } else {
                    toClass(this, VUserInfoActivity.class);
                }
                break;
            case R.id.tv_setting_law://法律法规

                toClass(this, ProtocolActivity.class);

                break;
            case R.id.tv_setting_yszc://隐私政策
                toClass(this, YszcActivity.class);
                break;
            case R.id.tv_setting_version:

                //当前版本更新
                mvpPresenter.update(AppUtils.getVersionCode(this));
                break;
            case R.id.tv_setting_exit:

                //退出登录
                if (SpUtils.getString(this, "user_id", "").equals("")) {
                    toastShow("请登录之后再进行此操作");
                } else {
                    Bundle bundle = new Bundle();
                    // Both logout and deletion use the same dialog class; du_tag 2 here and 1 in
                    // the deletion case tell the two uses apart.
                    bundle.putInt("du_tag",2);
                    DeleteUserDialog deleteUserDialog = BaseDialogFragment.newInstance(DeleteUserDialog.class, bundle);
                    deleteUserDialog.setListener(new DeleteUserDialog.ICheckSubmitClickListener() {
                        @Override
                        public void checkListener(boolean check) {
                            // Only a confirmed dialog logs out, and logging out just means
                            // clearing the stored user id; no request is sent from here.
                            if (check) {
                                SpUtils.put(SettingActivity.this, "user_id", "");
                                Toast.makeText(mActivity, "退出登录成功!", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    });
                    deleteUserDialog.show(getSupportFragmentManager(), "DU");
                }
                break;
            case R.id.tv_setting_cache:
                // Every recorded download is removed by its video id, and the CCDownload folder on
                // external storage is emptied. That folder is touched only when at least one
                // download was recorded.
                AppUtils.clearAllCache(this);
                List<DownloadInfo> downloadInfos = DataSet.getDownloadInfos();
                if (downloadInfos != null && downloadInfos.size() > 0) {
                    for (int i = 0; i < downloadInfos.size(); i++) {
                        DownloadInfo downloadInfo = downloadInfos.get(i);
                        DataSet.removeDownloadInfo(downloadInfo.getVideoId());
                    }

                    File file = new File(Environment.getExternalStorageDirectory() + "/CCDownload");
                    deleteFile(file);
                }
                // The clearing above runs synchronously, so the dialog is held for a fixed 2000 ms
                // and then closed by message 1.
                showProgressDialog("清理中");
                mHandler.sendEmptyMessageDelayed(1, 2000);
                break;
            case R.id.tv_setting_delete:
                if (SpUtils.getString(this, "user_id", "").equals("")) {
                    toastShow("请登录之后再进行此操作");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("du_tag",1);
                    DeleteUserDialog deleteUserDialog = BaseDialogFragment.newInstance(DeleteUserDialog.class,bundle);
                    deleteUserDialog.setListener(new DeleteUserDialog.ICheckSubmitClickListener() {
                        @Override
                        public void checkListener(boolean check) {
                            if (check) {
                                    // The stored id is sent for deletion; the local logout happens
                                    // only when onDeleteSuccess is called.
                                    mvpPresenter.delete(SpUtils.getString(SettingActivity.this,"user_id",""));
                            }
                        }
                    });
                    deleteUserDialog.show(getSupportFragmentManager(), "DU");
                }
                break;
        }
    }
    /**
     * Removes only the direct children of a directory. listFiles returns null for a non-directory
     * or an unreadable path, and then nothing is done. File.delete does not remove non-empty
     * subdirectories, and the directory itself is kept.
     */
    private void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在

            File[] files = file.listFiles();// 声明目录下所有的文件 files[];
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                File file1 = files[i];
                if (file1.exists()) {
                    file1.delete();// 删除文件
                }
            }
        }

    }


    @Override
    public void onUpdateFailed() {
        // Gives the same "already up to date" toast as a status of "1".
        Toast.makeText(this,"当前是最新版本，不用更新",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateSuccess(CanUpdateModel model) {
        if(model!=null){
            // Status "1" means no update is needed. Any other status, including null, opens the
            // update dialog, passing the whole model under the key "URL". A null model shows
            // nothing.
            if(model.getStatus()!=null&&model.getStatus().equals("1")){
                Toast.makeText(this,"当前是最新版本，不用更新",Toast.LENGTH_SHORT).show();
            }else{
                UpdateAppDialog updateAppDialog = new UpdateAppDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("URL",model);
                updateAppDialog.setArguments(bundle);
                updateAppDialog.show(getSupportFragmentManager(),"UPDATE");
            }

        }
    }

    @Override
    public void onDeleteSuccess(String s) {
        // The account is gone (or its session no longer valid): log out as 退出登录 does.
        SpUtils.put(this, "user_id", "");
        toastShow(s);
        finish();
    }
}
