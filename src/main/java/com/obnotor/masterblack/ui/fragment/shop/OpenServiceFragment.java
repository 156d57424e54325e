/*
 * Collects a shop-opening application and submits it as an UpdateShopBean through
 * OpenServicePresenter. Text fields are read at submit time, and business hours come from a
 * ServiceTimeDialog. Each image is picked with PictureSelector, uploaded by the presenter, and
 * stored as a URL field that submitShop reads later. The shared uploadtType tells onActivityResult
 * and onOsUpLoadImgSuccess where a picture belongs: 0, 1 and 2 are the three UploadImageViews, 8
 * is the image of the service tag held in key, and 9 is the multi-image store-environment upload.
 * Service tags are fetched in initView and turned into a selectable FlowTagAdapter when
 * onShopTypeSuccess arrives.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obnotor.masterblack.adapter.CheckAdapter;
import com.obnotor.masterblack.adapter.DianMianAdapter;
import com.obnotor.masterblack.adapter.FlowTagAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.bean.UpdateShopBean;
import com.obnotor.masterblack.ui.presenter.OpenServicePresenter;
import com.obnotor.masterblack.ui.view.IOpenServiceView;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.UploadImageView;
import com.obnotor.masterblack.widget.dialog.BaseDialogFragment;
import com.obnotor.masterblack.widget.dialog.ServiceTimeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OpenServiceFragment extends XFragment<OpenServicePresenter> implements
        IOpenServiceView {

    @BindView(R.id.et_open_shop_add)
    EditText address;
    @BindView(R.id.et_open_shop_name)
    EditText name;
    @BindView(R.id.et_open_person_name)
    EditText peopleName;
    @BindView(R.id.et_open_person_phone)
    EditText peoplePhone;
    @BindView(R.id.et_open_person_card)
    EditText peopleCard;
    @BindView(R.id.iv_yyzz_ser)
    UploadImageView yyzz;
    @BindView(R.id.iv_mt_service)
    UploadImageView mt;
    @BindView(R.id.iv_yyzz_xkz)
    UploadImageView xkz;
    @BindView(R.id.rv_service_type)
    RecyclerView type;
    @BindView(R.id.rv_dianmian_service)
    RecyclerView dianmian;
    @BindView(R.id.tv_shop_time)
    TextView time;
    @BindView(R.id.tv_shop_remarks)
    EditText remarks;
    @BindView(R.id.view_empty)
    View empty;
    @BindView(R.id.rv_service)
    RecyclerView typeImg;

    private static final String TAG = "OpenServiceFragment";


    /**
     * 服务管理
     */
    private List<String> serveDaomainList = new ArrayList<>();

    /**
     * Lists the selected service tags; its check callback supplies the tag whose image should be
     * picked next.
     */
    private CheckAdapter adapter;

    /**
     * Selected tag to uploaded image URL. The value is "" until an image for that tag has been
     * uploaded, and submitShop turns each entry into one image bean.
     */
    private Map<String, String> tagData = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.openshop_service;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public void initView() {
        super.initView();
        // The answer arrives in onShopTypeSuccess, which builds the tag grid, so type has no
        // adapter until then.
        mPresenter.getShopType();
        typeImg.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CheckAdapter();
        typeImg.setAdapter(adapter);

        // key must be set before picking, because the upload result (type 8) is stored under
        // whatever key holds when it returns.
        adapter.setCheckListener(key -> {
            this.key = key;
            uploadClick(8);
        });

        dianmian.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dianMianAdapter = new DianMianAdapter(getActivity());
        dianmian.setAdapter(dianMianAdapter);

        // Type 9 routes the gallery result to uploadMore, with up to three images chosen at once.
        dianMianAdapter.setListener(() -> {
            uploadtType = 9;
            PictureSelector.create(OpenServiceFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)
                    .compress(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });


        yyzz.setContent(getString(R.string.upload_yyzz));
        mt.setContent(getString(R.string.upload_mtzp));
        xkz.setContent(getString(R.string.upload_xkz));


        // The three upload views map to types 0, 1 and 2, which onOsUpLoadImgSuccess stores as
        // BusinessLicense, DoorHead and Licence.
        yyzz.setListener(() -> {
            uploadClick(0);
        });

        mt.setListener(() -> {
            uploadClick(1);
        });

        xkz.setListener(() -> {
            uploadClick(2);
        });
    }

    @Override
    protected OpenServicePresenter createPresenter() {
        return new OpenServicePresenter(this);
    }

    private FlowTagAdapter flowTagAdapter;

    private DianMianAdapter dianMianAdapter;

    @Override
    public void onShopTypeSuccess(List<String> serviceList) {
        // Built only once the server list arrives; each tap in the grid flows through the toggle
        // listener below.
        type.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        flowTagAdapter = new FlowTagAdapter(serviceList);
        type.setAdapter(flowTagAdapter);

        // Each tap toggles the tag in serveDaomainList. Selecting sets its tagData URL to "",
        // deselecting removes its tagData entry.
        flowTagAdapter.setListener(item -> {
            if (serveDaomainList.contains(item)) {
                serveDaomainList.remove(item);
                tagData.remove(item);
            } else {
                serveDaomainList.add(item);
                tagData.put(item, "");
            }

            // After every toggle, CheckAdapter receives both the current selection list and the
            // URL map.
            adapter.setData(serveDaomainList, tagData);

        });

    }

    /**
     * The upload target of the most recent pick, shared by the pick callbacks and
     * onActivityResult. For example, tapping mt sets 1, the chosen file is uploaded as type 1, and
     * the URL lands in DoorHead.
     */
    private int uploadtType = 0;

    @Override
    public void onUploadMoreSuccess(List<String> obj) {
        // Each multi-upload replaces the previous set, so only the last batch of environment
        // images is submitted. Each image is tagged 2, while tag images use 1.
        dianMianAdapter.setData(obj);
        environmentImgList.clear();
        for (String str : obj) {
            environmentImgList.add(new UpdateShopBean.ImageBean(str, 2));
        }
    }

    @Override
    public void onShopTypeFailed() {

    }

    @Override
    public void onUpLoadMoreFailed() {

    }

    @OnClick({R.id.bt_submit, R.id.tv_shop_time})
    void submitShop(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                /**
                 * 负责人
                 */
                String who = peopleName.getText().toString().trim();
                /**
                 * 身份证
                 */
                String card = peopleCard.getText().toString().trim();
                /**
                 * 电话
                 */
                String phone = peoplePhone.getText().toString().trim();
                /**
                 * 店铺名称
                 */
                String shopname = name.getText().toString().trim();
                /**
                 * 地址
                 */
                String add = address.getText().toString().trim();
                /**
                 * 营业时间
                 */
                String open_time = time.getText().toString().trim();

                String remark = remarks.getText().toString().trim();

                UpdateShopBean bean = new UpdateShopBean();
                // The user id is read through SpUtils under "user_id" and cast to String. The shop
                // type is fixed at 1 in this form.
                bean.setUserId((String) SpUtils.get(getActivity(), "user_id", ""));
                bean.setShopType(1);
                bean.setShopName(shopname);
                bean.setAddress(add);
                bean.setLeaderMobile(phone);
                // These URLs stay "" if the matching image was never uploaded; this method sends
                // them as they are.
                bean.setBusinessLicenseUrl(BusinessLicense);
                bean.setLicenceUrl(Licence);
                bean.setDoorHeadUrl(DoorHead);
                bean.setShopLogo(shoplogo);

                bean.setIdcard(card);
                bean.setBusinessHours(open_time);
                bean.setRemarked(remark);

                bean.setEnvironmentImgList(environmentImgList);


                bean.setServeDaomainList(serveDaomainList);

                // Cleared first so repeated submits do not stack beans. One bean is added per
                // selected tag, with "" as its URL when no image was uploaded, and the order
                // follows the HashMap's key order rather than the order the tags were picked.
                imageBeans.clear();
                Set<String> keys = tagData.keySet();
                for (Iterator it = keys.iterator(); it.hasNext(); ) {
                    String entry = (String) it.next();
                    Log.e(TAG, "submitShop: " + tagData.get(entry));
                    imageBeans.add(new UpdateShopBean.ImageBean(tagData.get(entry), 1));
                }
                bean.setImgList(imageBeans);
                bean.setLeaderName(who);
                mPresenter.submitShop(bean);
                break;
            case R.id.tv_shop_time:
                // The dialog's pick is written to the label as start + "-" + end, for example
                // "09:00" and "18:00" give "09:00-18:00"; submit later reads that text back.
                ServiceTimeDialog timeDialog = (ServiceTimeDialog) BaseDialogFragment.newInstance(ServiceTimeDialog.class,
                        null);
                timeDialog.setListener((start, end) -> {
                    time.setText(start + "-" + end);
                });
                timeDialog.show(getChildFragmentManager(), "TAG");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery picks are handled; a cancelled pick changes nothing, and
        // uploadtType keeps its last value.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Type 9 uploads every selected file in one call. Any other type uploads only the
            // first file and passes the type along so the success callback can route the URL.
            if (uploadtType == 9) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    files.add(new File(selectList.get(i).getPath()));
                }
                mPresenter.uploadMore(RequestBodyUtil.filesToMultipartBodyParts(files, "file"));
            } else {
                Log.e(TAG, "onActivityResult: " + selectList.get(0).getPath());
                File file = new File(selectList.get(0).getPath());
                mPresenter.uploadImg(uploadtType, RequestBodyUtil.filesToMultipartBodyParts(file, "file"));
            }
        }
    }

    /**
     * Single-choice gallery pick for types 0, 1, 2 and 8. The type is saved before the gallery
     * opens so the result can be routed when it comes back.
     */
    private void uploadClick(int type) {
        uploadtType = type;
        PictureSelector.create(OpenServiceFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onOsUpLoadImgFailed() {
    }

    @Override
    public void onOsUpLoadImgSuccess(String obj, int type) {

        // Types not listed here, including 9, are ignored; 9 is handled by onUploadMoreSuccess
        // instead.
        switch (type) {
            case 0:
                BusinessLicense = obj;
                showImg(yyzz, obj);
                break;
            case 1:
                DoorHead = obj;
                showImg(mt, obj);
                break;
            case 2:
                Licence = obj;
                showImg(xkz, obj);
                break;
            case 8:
                // Stores the URL under the current key and passes the whole map to CheckAdapter so
                // the tag's row can show its image.
                tagData.put(key, obj);
                adapter.setMapData(tagData);
                break;

        }
    }

    /**
     * 营业执照
     */
    private String BusinessLicense = "";

    /**
     * 许可证
     */
    private String Licence = "";
    /**
     * 店门头
     */
    private String DoorHead = "";


    private String shoplogo = "";

    private List<UpdateShopBean.ImageBean> imageBeans = new ArrayList<>();

    private List<UpdateShopBean.ImageBean> environmentImgList = new ArrayList<>();

    /**
     * Loads the URL into the upload view's inner image, center-cropped with rounded corners of 10,
     * then switches on the view's tag flag.
     */
    private void showImg(UploadImageView iv, String imgs) {
        Glide.with(getContext())
                .load(imgs)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into(iv.getImg());
        iv.setShowTag(true);
    }

    private void showNormalImg(ImageView iv, String imgs) {
        Glide.with(getContext())
                .load(imgs)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .into(iv);
    }

    @Override
    public void onShopSubmitSuccess() {
        Toast.makeText(mActivity, "审核中...", Toast.LENGTH_SHORT).show();
        // After a successful submission, the view_empty overlay is made visible.
        empty.setVisibility(View.VISIBLE);
        empty.setOnClickListener(null);
    }

    /**
     * The service tag whose image is being picked; set by the CheckAdapter callback and read when
     * the type 8 upload returns.
     */
    private String key = "";

    @Override
    public void onShopSubmitFailed(String msg) {
        // Shows the presenter's failure message directly.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
