/*
 * Screen for writing and publishing an experience post, with optional images. Typing in the text
 * box switches isCan and the colour of the publish button. The add-image item opens a gallery
 * picker, and the chosen files are uploaded through PublishExperPresenter. The returned urls
 * replace imgs and the grid's contents. Pressing publish builds a PublishExperBean from the text,
 * imgs and the stored "user_id" and submits it, and a successful submit closes the screen.
 */
package com.obnotor.masterblack.v2.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.DianMianAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.PatientQuesBean;
import com.obnotor.masterblack.model.bean.PublishExperBean;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.PublishExperPresenter;
import com.obnotor.masterblack.v2.view.IPublishExperView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布经验界面
 */
public class PublishExperActivity extends XActivity<PublishExperPresenter> implements IPublishExperView {
    @BindView(R.id.et_publish_exper)//经验内容
            EditText exper;
    /**
     * Server urls of the uploaded images, in the form sent with the post. Only onUploadMoreSuccess
     * fills it.
     */
    private ArrayList<PatientQuesBean.ImgListBean> imgs = new ArrayList<>();
    @BindView(R.id.tv_title_name)//标题
            TextView title;
    @BindView(R.id.rv_publish_imgs)//图片列表
            RecyclerView imgsRv;
    @BindView(R.id.tv_title_edit)
    TextView edit;

    private DianMianAdapter dianMianAdapter;
    /**
     * True while the text box holds at least one character. publishSubmit refuses to send while it
     * is false.
     */
    private boolean isCan = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, PublishExperActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish_exper;
    }

    @Override
    protected void initView() {
        title.setText("分享经验");
        edit.setText("发布");
        edit.setTextColor(Color.parseColor("#ffffff"));
        // The button starts greyed, matching isCan's starting value of false.
        edit.setBackgroundResource(R.drawable.tag_grayl);

        imgsRv.setLayoutManager(new GridLayoutManager(this, 3));
        dianMianAdapter = new DianMianAdapter(this);
        imgsRv.setAdapter(dianMianAdapter);
        // Up to 9 images in multiple-choice mode. Request code 188 must match the check in
        // onActivityResult, or the result is ignored.
        dianMianAdapter.setListener(() -> {
            //打开图片选择器
            PictureSelector.create(PublishExperActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(188);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        exper.addTextChangedListener(new MyPublishExPerWatcher());
    }

    @Override
    protected PublishExperPresenter createPresenter() {
        return new PublishExperPresenter(this);
    }

    /**
     * 点击提交按钮
     */
    @OnClick(R.id.tv_title_edit)
    void publishSubmit() {
        // Only the text is required. A post with no images is sent with an empty image list.
        if (!isCan) {
            toastShow("您尚未填写信息");
            return;
        }
        PublishExperBean bean = new PublishExperBean();
        bean.setUserId(SpUtils.getString(this, "user_id", ""));
        bean.setDescribes(exper.getText().toString());
        bean.setImglist(imgs);
        bean.setCategory("经验分享");
        mvpPresenter.submit(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<File> files = new ArrayList<>();
                for (int x = 0; x < selectList.size(); x++) {
                    files.add(new File(selectList.get(x).getPath()));
                }
                // Every selected file is sent in one upload as multipart parts named "file".
                mvpPresenter.uploadMore(RequestBodyUtil.filesToMultipartBodyParts(files, "file"));
            }
        }
    }


    @Override
    public void onUploadMoreSuccess(List<String> imgs1) {
        // Each upload replaces the earlier images instead of adding to them. Example: pick 3
        // images, then pick 2 more, and the post carries only those 2.
        imgs.clear();
        for (String a : imgs1) {
            imgs.add(new PatientQuesBean.ImgListBean(a));
        }
        // The grid gets the same urls that were just turned into ImgListBeans, so what is shown
        // matches what will be submitted.
        dianMianAdapter.setData(imgs1);
    }

    @Override
    public void onOsUpLoadImgFailed() {

    }

    @Override
    public void onPublishSuccess() {
        toastShow("发布成功");
        finish();
    }

    @Override
    public void onPublishFailed(String msg) {
        toastShow(msg);
    }

    private class MyPublishExPerWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any character, spaces included, enables publishing. Clearing the box disables it
            // again and turns the button grey.
            if (charSequence.toString().length() != 0) {
                isCan = true;
                edit.setBackgroundResource(R.drawable.tag_normal);
            } else {
                isCan = false;
                edit.setBackgroundResource(R.drawable.tag_grayl);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
