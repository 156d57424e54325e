/*
 * Lets a shop add a new service or edit an existing one. It gathers the name, prices, a cover
 * image, a set of detail images, a category label and free-text fields, and sends them through
 * UploadServicePresenter. An empty ID extra means a new service, and only the category labels are
 * fetched. Otherwise the service is loaded first, its fields fill the form, and the labels are
 * fetched afterwards so its category can be preselected. Images are chosen with PictureSelector
 * and uploaded at once; the returned URLs, not the local files, are what the final submit sends.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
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
import com.obnotor.masterblack.adapter.DianMianAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ServiceGoodsModel;
import com.obnotor.masterblack.model.bean.ImgListBean;
import com.obnotor.masterblack.model.bean.UpdateServiceBean;
import com.obnotor.masterblack.ui.presenter.UploadServicePresenter;
import com.obnotor.masterblack.ui.view.IUploadServiceView;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.LabelsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadServiceActivity extends XActivity<UploadServicePresenter>
    implements IUploadServiceView {
  @BindView(R.id.et_service_content)
  EditText content;
  @BindView(R.id.et_other_service)
  EditText other;
  @BindView(R.id.rg_type_service)
  RadioGroup serviewType;
  @BindView(R.id.et_refund_service_rule)
  EditText rule;
  @BindView(R.id.et_word_des)
  LabelsView des;
  @BindView(R.id.et_us_name)
  EditText seviceName;
  @BindView(R.id.et_us_price)
  EditText price;
  @BindView(R.id.et_us_yh)
  EditText yh;
  @BindView(R.id.iv_xm_photo)
  ImageView cover;
  @BindView(R.id.rv_xm_des)
  RecyclerView desRv;
  @BindView(R.id.iv_upload_img_state)
  ImageView uploadState;
  @BindView(R.id.tv_title_name)
  TextView title;
  @BindView(R.id.rb_tuangou)
  RadioButton tg;
  @BindView(R.id.rb_yuding)
  RadioButton yd;
  @BindView(R.id.tv_service_time)
  EditText time;
  /**
   * Shop id from the SERVIDEID extra, sent as the service's shop.
   */
  private String servideid;
  private DianMianAdapter adapter;
  /**
   * Which picker is pending: 0 for the single cover image, 1 for the detail images.
   * onActivityResult reads it to pick the upload call.
   */
  private int type;
  /**
   * Server URL of the cover, set by a cover upload or by a loaded service.
   */
  private String coverImg = "";
  /**
   * Detail images as URL beans. The list is replaced as a whole by each multi-image upload or by a
   * loaded service, and it is sent on submit.
   */
  private List<ImgListBean> list = new ArrayList<>();
  private String service = "预订";
  /**
   * Service id from the ID extra. It is empty for a new service and also decides whether submit
   * sends an update. Callers pass an empty string rather than null, since it is compared with
   * equals.
   */
  private String id = "";
  /**
   * Category of the loaded service, selected when the labels arrive.
   */
  private String serveType = "";


  @Override
  protected int getLayoutID() {
    return R.layout.activity_upload_service;
  }

  @Override
  protected void initView() {
    title.setText("添加服务");
    Intent intent = getIntent();
    servideid = intent.getStringExtra("SERVIDEID");
    id = intent.getStringExtra("ID");
    adapter = new DianMianAdapter(this);
    desRv.setLayoutManager(new GridLayoutManager(this, 3));
    desRv.setAdapter(adapter);

    if (!id.equals("")) {
      mvpPresenter.getServiceDes(id);
    } else {
      mvpPresenter.getShopType();
    }

    // The adapter's add action opens a gallery for 3 to 8 images; a new batch replaces the earlier
    // detail images rather than adding to them.
    adapter.setListener(() -> {
      //多图
      type = 1;
      PictureSelector.create(this)
          .openGallery(PictureMimeType.ofImage())
          .maxSelectNum(8)
          .minSelectNum(3)
          .selectionMode(PictureConfig.MULTIPLE)
          .forResult(PictureConfig.CHOOSE_REQUEST);
    });

    // Any check other than the group-buy button, including the booking one, sets booking, which is
    // also the start value.
    serviewType.setOnCheckedChangeListener((group, checkedId) -> {
      if (checkedId == R.id.rb_tuangou) {
        //团购
        service = "团购";
      } else {
        //预订
        service = "预订";
      }
    });

  }

  @Override
  public void initListener() {
    super.initListener();
    findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    findViewById(R.id.iv_xm_photo).setOnClickListener(view -> {
      //单图
      uploadClick(0);
    });
  }

  @OnClick(R.id.tv_service_upload_submit)
  void submitClick() {
    UpdateServiceBean bean = new UpdateServiceBean();
    bean.setUserId((String) SpUtils.get(UploadServiceActivity.this, "user_id", ""));
    bean.setShopId(servideid);
    bean.setServeName(seviceName.getText().toString().trim());
    bean.setPrice(price.getText().toString().trim());
    bean.setDiscountPrice(yh.getText().toString());
    bean.setImgUrl(coverImg);
    bean.setContent(content.getText().toString());
    bean.setServeTime(time.getText().toString());
    bean.setBuyRule(rule.getText().toString());
    bean.setExplains(other.getText().toString());
    // The selected labels' list text loses its brackets, so a selection of [A] is sent as "A".
    // With at most one label selectable, no separators appear.
    bean.setServeType(des.getSelectLabelDatas().toString().replace("[", "").replace("]", ""));
    bean.setImglist(list);
    bean.setPaymentType(service);
    // An edit carries the service's id and is sent as an update, as in UploadGoodsActivity.
    bean.setId(id);
    mvpPresenter.uploadService(bean, !id.equals(""));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK, so a cancelled picker uploads nothing.
    if (resultCode == -1) {
      List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
      if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        if (type == 1) {
          //多图
          List<File> files = new ArrayList<>();
          // Every picked file goes into one multipart request under the part name file.
          for (int i = 0; i < result.size(); i++) {
            files.add(new File(result.get(i).getPath()));
          }
          mvpPresenter.uploadMore(RequestBodyUtil.filesToMultipartBodyParts(files, "file"));
        } else {
          //单图
          File file = new File(result.get(0).getPath());
          mvpPresenter.uploadImg(RequestBodyUtil.filesToMultipartBodyParts(file, "file"));
        }
      }
    }
  }

  /**
   * Always opens the single-image picker. index only records which result path onActivityResult
   * takes, and the only caller passes 0 for the cover.
   */
  private void uploadClick(int index) {
    this.type = index;//0；单图  1：多图
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .selectionMode(PictureConfig.SINGLE)
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  @Override
  protected UploadServicePresenter createPresenter() {
    return new UploadServicePresenter(UploadServiceActivity.this);
  }

  @Override
  public void onUpLoadSuccess(String string) {
    coverImg = string;
    // The uploaded URL is both stored for submit and shown as the cover.
    setCover(string);
  }

  private void setCover(String string) {
    Glide.with(this).load(string)
        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
        .into(cover);
    // Shows the upload mark once a cover is in place.
    uploadState.setVisibility(View.VISIBLE);
  }

  @Override
  public void onUpLoadFailed() {
    Toast.makeText(mActivity, "上传错误", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onUploadMoreSuccess(List<String> list) {
    adapter.setData(list);
    this.list.clear();
    for (String s : list) {
      ImgListBean bean = new ImgListBean();
      bean.setImgUrl(s);
      this.list.add(bean);
    }
  }

  @Override
  public void onUpLoadMoreFailed() {
    Toast.makeText(mActivity, "上传错误", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onUploadServiceSuccess() {
    Toast.makeText(mActivity, "上传成功", Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public void onShopTypeSuccess(List<String> list) {
    des.setLabels(list);
    // Labels become single-choice. When editing, the loaded category is preselected by its index
    // in the list; for example, a category at position 2 selects label 2.
    des.setMaxSelect(1);
    des.setSelectType(LabelsView.SelectType.SINGLE);
    if (list.contains(serveType)) {
      des.setSelects(Collections.singletonList(list.indexOf(serveType)));
    }
  }

  @Override
  public void onUploadServiceFailed(String msg) {
    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
  }

  public static Intent createIntent(Context context, String id, String str) {
    Intent intent = new Intent(context, UploadServiceActivity.class);
    intent.putExtra("SERVIDEID",id);
    intent.putExtra("ID", str);
    return intent;
  }

  @Override
  public void onServiceGoodsSuccess(ServiceGoodsModel.DataBean bean) {
    //将数据展示
    seviceName.setText(bean.getServeName());
    price.setText(bean.getPrice()+"");
    yh.setText(bean.getDiscountPrice()+"");
    // Only the exact text 预订 counts as booking; any other payment type selects group buy.
    if (bean.getPaymentType().equals("预订")){
      service = "预订";
      yd.setChecked(true);
    }else {
      service = "团购";
      tg.setChecked(true);
    }
    coverImg = bean.getImgUrl();
    setCover(bean.getImgUrl());
    //图片列表
    list.clear();
    List<ImgListBean> imglist = bean.getImglist();
    // Keeping the loaded images in list means a submit without a new upload sends them back
    // unchanged.
    list.addAll(imglist);//增加要上传的图片
    List<String> strings = new ArrayList<>();
    for (int i = 0; i < imglist.size(); i++) {
      strings.add(imglist.get(i).getImgUrl());
    }
    adapter.setData(strings);
    content.setText(bean.getContent());
    time.setText(bean.getServeTime());
    rule.setText(bean.getRefundRule());
    other.setText(bean.getExplains());
    // The labels load once the service's category is known, so that it can be selected.
    serveType = bean.getServeType();
    mvpPresenter.getShopType();
  }

  @Override
  public void onServiceGoodsFailed(String msg) {
    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    // A failed load closes the form instead of leaving it empty.
    finish();
  }

  @Override
  public void onShopTypeFailed() {

  }
}
