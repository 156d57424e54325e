/*
 * Collects applicant and shop details plus five photos, and submits them as a shop application
 * through OpenShopPresenter. Tapping one of the five UploadImageView widgets records a slot number
 * in type and opens a single-image gallery picker. onActivityResult uploads the picked file with
 * that slot number. onOsUpLoadImgSuccess then stores the returned URL in the matching field and
 * previews it. submitShop packs the text fields and the stored URLs into an UpdateShopBean.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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
import com.obnotor.masterblack.model.bean.UpdateShopBean;
import com.obnotor.masterblack.ui.presenter.OpenShopPresenter;
import com.obnotor.masterblack.ui.view.IOpenShopView;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.UploadImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpenShopFragment extends XFragment<OpenShopPresenter> implements IOpenShopView {
  private static final String TAG = "OpenShopFragment";
  /**
   * Slot of the picker currently open, 1 to 5. It is passed to uploadImg when the result arrives,
   * so only one pending pick can be tracked at a time.
   */
  private int type = 0;
  /**
   * Uploaded image URLs, each set in onOsUpLoadImgSuccess. Any slot never uploaded is submitted as
   * an empty string.
   */
  private String BusinessLicense = "";
  private String Licence = "";
  private String DoorHead = "";
  private String zyzzUrl = "";
  private String shoplogo = "";

  @BindView(R.id.et_open_shop_name)
  EditText shopName;
  @BindView(R.id.et_open_shop_add)
  EditText shopAddress;
  @BindView(R.id.et_open_person_name)
  EditText peopleName;
  @BindView(R.id.et_open_person_card)
  EditText peopleCard;
  @BindView(R.id.et_open_person_phone)
  EditText peoplePhone;
  @BindView(R.id.upload_yyzz)
  UploadImageView yyzz;
  @BindView(R.id.iv_xkz_service)
  UploadImageView xkz;
  @BindView(R.id.iv_zyzg_service)
  UploadImageView zyzg;
  @BindView(R.id.iv_mtzp_service)
  UploadImageView mtzp;
  @BindView(R.id.iv_dpbz_service)
  UploadImageView dpbz;
  @BindView(R.id.empty_shop)
  View empty;

  @Override
  public void initView() {
    super.initView();
    yyzz.setContent(getString(R.string.upload_yyzz));
    xkz.setContent(getString(R.string.upload_xkz));
    zyzg.setContent(getString(R.string.upload_zyzg));
    mtzp.setContent(getString(R.string.upload_mtzp));
    dpbz.setContent(getString(R.string.upload_dpbz));
    dpbz.setLine(8);

    // These slot numbers must match the cases in onOsUpLoadImgSuccess. There, 1 maps to
    // yyzz/BusinessLicense, 2 to xkz/Licence, 3 to zyzg/zyzzUrl, 4 to mtzp/DoorHead and 5 to
    // dpbz/shoplogo.
    yyzz.setListener(() -> uploadClick(1));
    xkz.setListener(() -> uploadClick(2));
    zyzg.setListener(() -> uploadClick(3));
    mtzp.setListener(() -> uploadClick(4));
    dpbz.setListener(() -> uploadClick(5));
  }

  private void uploadClick(int type) {
    this.type = type;
    // The picker runs in single-selection mode with CHOOSE_REQUEST as the request code, and
    // onActivityResult checks that code to recognise the result.
    PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.openshop_shop;
  }

  @Override
  protected void attachView() {

  }

  @Override
  protected OpenShopPresenter createPresenter() {
    return new OpenShopPresenter(this);
  }

  @OnClick(R.id.bt_submit)
  void submitShop() {
    String name = peopleName.getText().toString().trim();
    String card = peopleCard.getText().toString().trim();
    String phone =peoplePhone.getText().toString().trim();
    String s_name =shopName.getText().toString().trim();
    String s_add =shopAddress.getText().toString().trim();
    UpdateShopBean shopBean=new UpdateShopBean();
    // user_id is read from SpUtils storage with an empty-string default, so a missing id is sent
    // as empty.
    shopBean.setUserId((String) SpUtils.get(getActivity(),"user_id",""));
    shopBean.setShopType(2);
    shopBean.setShopName(s_name);
    shopBean.setLeaderName(name);
    shopBean.setAddress(s_add);
    shopBean.setLeaderMobile(phone);
    shopBean.setBusinessLicenseUrl(BusinessLicense);
    shopBean.setLicenceUrl(Licence);
    shopBean.setDoorHeadUrl(DoorHead);
    shopBean.setShopLogo(shoplogo);
    shopBean.setIdcard(card);
    // Only the zyzg image goes into the image list, tagged 1. The other four URLs travel in their
    // own fields.
    ArrayList<UpdateShopBean.ImageBean> list=new ArrayList<>();
    list.add(new UpdateShopBean.ImageBean(zyzzUrl,1));
    shopBean.setImgList(list);
    mPresenter.submitShop(shopBean);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and other request codes are ignored. Because the picker allows a single
    // selection, only the first entry is read.
    if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
      Log.e(TAG, "onActivityResult: " + list.get(0).getPath());
      File file = new File(list.get(0).getPath());
      // The file becomes a multipart part named file and is uploaded together with the slot that
      // was current when the picker opened.
      mPresenter.uploadImg(type, RequestBodyUtil.filesToMultipartBodyParts(file, "file"));
    }
  }
  @Override
  public void onOsUpLoadImgSuccess(String url, int type) {
    switch (type) {
      case 1:
        BusinessLicense = url;
        showImg(yyzz, url);
        break;
      case 2:
        Licence = url;
        showImg(xkz, url);
        break;
      case 3:
        zyzzUrl = url;
        showImg(zyzg, url);
        break;
      case 4:
        DoorHead = url;
        showImg(mtzp, url);
        break;
      case 5:
        shoplogo=url;
        showImg(dpbz, url);
        break;
      // An unknown slot number leaves every stored URL and preview unchanged.
      default:
        break;
    }
  }
  private void showImg(UploadImageView view, String url) {
    // Center-crops first and then rounds the corners by 10 pixels, drawing into the widget's inner
    // image. setShowTag(true) is called on the widget afterwards.
    Glide.with(getContext()).load(url)
            .apply(new RequestOptions()
                    .transforms(new CenterCrop(),
                            new RoundedCorners(10)))
            .into(view.getImg());
    view.setShowTag(true);
  }

  @Override
  public void onOsUpLoadImgFailed() {

  }

  @Override
  public void onShopSubmitSuccess() {
    // After a successful submit, the form values stay as they are and only the empty view is
    // changed.
    empty.setVisibility(View.VISIBLE);
    empty.setOnClickListener(null);
    Toast.makeText(getContext(), "审核中", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onShopSubmitFailed(String msg) {
    Toast.makeText(getContext(), "出错", Toast.LENGTH_SHORT).show();
  }
}
