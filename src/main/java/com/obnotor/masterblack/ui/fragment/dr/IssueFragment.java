/*
 * Collects a question's title, description and pictures and posts them as a PatientQuesBean on
 * EventBus when the next button is pressed. Tapping the picture grid's add action opens a gallery
 * picker. The picked files are uploaded through the presenter, and onUploadMoreSuccess stores the
 * returned URLs in imgs for the next post. The title and description are read from the edit boxes
 * only at click time.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.DianMianAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.bean.PatientQuesBean;
import com.obnotor.masterblack.ui.presenter.UploadImagePresenter;
import com.obnotor.masterblack.ui.view.IUploadImgView;
import com.obnotor.masterblack.utils.RequestBodyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 带参附言当前问题
 * 问题标题  问题描述  问题图片
 */
public class IssueFragment extends XFragment<UploadImagePresenter> implements IUploadImgView {

    @BindView(R.id.et_issue_title)
    EditText issueTitle;
    @BindView(R.id.et_issue_des)
    EditText issueDes;
    @BindView(R.id.rv_issue)
    RecyclerView issueRv;
    DianMianAdapter adapter;

    /**
     * Picture URLs from the last upload, created in initView and sent with the question.
     */
    private ArrayList<PatientQuesBean.ImgListBean> imgs;



    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.issue_first;
    }


    @Override
    public void initView() {
        super.initView();
        imgs = new ArrayList<>();
        // Pictures are shown three to a row.
        issueRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new DianMianAdapter(getContext());
        adapter.setListener(() -> {
            //选择图片 添加到adapter里面
            PictureSelector.create(IssueFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        issueRv.setAdapter(adapter);

    }


    @OnClick(R.id.tv_check_data_next)
    void issueClick() {
        // The bean takes whatever the boxes hold now, empty text included; no field is checked
        // before posting.
        PatientQuesBean bean = new PatientQuesBean();
        bean.setTitle(issueTitle.getText().toString());
        bean.setDescribes(issueDes.getText().toString());
        bean.setImglist(imgs);

        EventBus.getDefault().post(bean);
    }

    @Override
    protected UploadImagePresenter createPresenter() {
        return new UploadImagePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each picked item becomes a File from its local path, in the order
                        // returned by the picker.
                        files.add(new File(selectList.get(i).getPath()));
                    }
                    // An empty selection sends no upload; otherwise all files go in one multipart
                    // request with the part name "file".
                    if (!files.isEmpty()) {
                        mPresenter.uploadMore(RequestBodyUtil.filesToMultipartBodyParts(files, "file"));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onUploadMoreSuccess(List<String> imgUrl) {
        // Each upload replaces the earlier pictures rather than adding to them: picking 3 and then
        // 2 leaves only the 2 new URLs.
        imgs.clear();
        for (String s : imgUrl) {
            imgs.add(new PatientQuesBean.ImgListBean(s));
        }
        // The grid shows the returned URLs, not the local files.
        adapter.setData(imgUrl);
    }

    /**
     * Single-picture upload results are not used by this fragment.
     */
    @Override
    public void onOsUpLoadImgSuccess(String imgUrl, int index) {

    }

    @Override
    public void onOsUpLoadImgFailed() {

    }
}
