/*
 * Collects a doctor's ID number and several certificate images, uploads each picked image through
 * the presenter, and posts the results together as one DrImgBean on the EventBus. Tapping any
 * image slot sets the shared type field and opens a single-image picker. onActivityResult sends
 * the chosen file with that type to UploadImagePresenter, and onOsUpLoadImgSuccess uses the
 * returned type to store the image address in one of six string fields and show its preview. The
 * next button reads those fields as they are, so slots that were never uploaded are posted as
 * null.
 */
package com.obnotor.masterblack.ui.fragment.drcheck;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.bean.DrImgBean;
import com.obnotor.masterblack.ui.presenter.UploadImagePresenter;
import com.obnotor.masterblack.ui.view.IUploadImgView;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.widget.UploadImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckDrUploadFragment extends XFragment<UploadImagePresenter> implements IUploadImgView{

    @BindView(R.id.et_check_sfzh)
    EditText sfzh;
    @BindView(R.id.iv_sfzzm)
    ImageView sfzzm;
    @BindView(R.id.iv_upload_sfzfm)
    ImageView sfzfm;
    @BindView(R.id.iv_image_yy)
    ImageView yyState;
    @BindView(R.id.iv_image_load)
    ImageView yyz;

    @BindView(R.id.uiv_zc)
    UploadImageView zc;
    @BindView(R.id.uiv_zz)
    UploadImageView zz;
    @BindView(R.id.uiv_other)
    UploadImageView other;
    /**
     * Image addresses returned by successful uploads. Each stays null until its slot's upload
     * succeeds, and a repeat upload for the same slot overwrites it.
     */
    private String fmData,zmData,yyData,zcData,zzData,otherData;

    @Override
    public void initListener() {
        super.initListener();
        zc.setContent("上传职称证明");
        zz.setContent("上传资质证书");
        other.setContent("上传其他证书");

        // These listeners only record which slot was tapped before opening the picker. The slot
        // number travels with the upload so the success callback knows where the image belongs.
        yyz.setOnClickListener(view -> {
            type = 3;
            uploadClick();
        });

        zc.setListener(() -> {
            type = 4;
            uploadClick();
        });
        zz.setListener(() -> {
            type = 5;
            uploadClick();
        });
        other.setListener(() -> {
            type = 6;
            uploadClick();
        });
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected UploadImagePresenter createPresenter() {
        return new UploadImagePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_check_upload;
    }
    // which image is being uploaded: 1 ID card front, 2 ID card back, 3 yyz image, 4 zc, 5 zz, 6 other
    private int type = 0;
    @OnClick({R.id.iv_sfzzm,R.id.iv_upload_sfzfm,R.id.tv_check_img_next})
    void checkImgClick(View v){
        switch (v.getId()){
            case R.id.iv_sfzzm:
                type = 1;
                uploadClick();
                break;
            case R.id.iv_upload_sfzfm:
                type = 2;
                uploadClick();
                break;
            // Builds the payload from whatever has been uploaded so far; nothing is checked for
            // emptiness.
            case R.id.tv_check_img_next:
                DrImgBean data = new DrImgBean();
                data.setIdcard(sfzh.getText().toString());
                data.setFrontIdcardImg(zmData);
                data.setReverseIdcardImg(fmData);
                data.setProfessionalImg(zcData);
                data.setPracticeImg(zzData);
                data.setHeadImg(yyData);
                data.setElseImg(otherData);
                EventBus.getDefault().post(data);
                break;

        }
    }

    /**
     * Opens the picker for one image with preview, compression and free-form cropping. The result
     * returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void uploadClick() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)

                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .cropCompressQuality(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and type keeps its value until the
        // next tap.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector
                            .obtainMultipleResult(data);
                    // Because the picker runs in single selection mode, only the first entry is
                    // used.
                    LocalMedia media = selectList.get(0);
                    File file = new File(media.getPath());
                    // The current type field is sent with the file, which is packed as a multipart
                    // part named file.
                    mPresenter.uploadImg(type,RequestBodyUtil.filesToMultipartBodyParts(file,"file"));
                    break;
            }
        }
    }

    @Override
    public void onOsUpLoadImgSuccess(String image,int type) {
        switch (type){
            case 1:
                zmData = image;
                showNormalImg(sfzzm,image);
                break;
            case 2:
                fmData = image;
                showNormalImg(sfzfm,image);
                break;
            case 3:
                yyData = image;
                // Only the yyz slot also makes the separate yyState image visible on success.
                yyState.setVisibility(View.VISIBLE);
                showNormalImg(yyz,image);
                break;
            case 4:
                zcData = image;
                showImg(zc,image);
                break;
            case 5:
                zzData = image;
                showImg(zz,image);
                break;
            case 6:
                otherData = image;
                showImg(other,image);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOsUpLoadImgFailed() {

    }

    /**
     * Loads the image into the UploadImageView's inner image, center-cropped with corners rounded
     * by 10 pixels, then turns its show tag on.
     */
    private void showImg(UploadImageView imgv,String data) {
        Glide.with(getContext()).load(data)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into(imgv.getImg());
        imgv.setShowTag(true);
    }
    /**
     * Uses the same transforms as showImg, but targets a plain ImageView and sets no show tag.
     */
    private void showNormalImg(ImageView imv,String data) {
        Glide.with(getContext()).load(data)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into(imv);
    }

    @Override
    public void onUploadMoreSuccess(List<String> data) {

    }
}
