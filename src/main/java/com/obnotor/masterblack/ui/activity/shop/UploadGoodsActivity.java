/*
 * A form screen for creating or editing one drug listing in a shop. It has about thirty text
 * fields, a two-level category picker, two checkboxes and a grid of images. initView reads the
 * shop and drug ids from the launching intent. A non-empty drug id makes it ask the presenter for
 * the stored record, and onGoodsDesSuccess then fills every field from that record. Images picked
 * in the gallery come back through onActivityResult and are uploaded by the presenter, and
 * onUploadMoreSuccess keeps the returned URLs in dataImg. The submit button copies all fields,
 * both flags and dataImg into an UploadGoodsBean, then either saves a new record or updates the
 * stored one.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.DianMianAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.GoodsDesModel;
import com.obnotor.masterblack.model.bean.UploadGoodsBean;
import com.obnotor.masterblack.ui.presenter.UploadGoodsPresenter;
import com.obnotor.masterblack.ui.view.IUploadGoodsView;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.EditGoodsView;
import com.obnotor.masterblack.widget.dialog.DrugTypeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to UploadGoodsPresenter in createPresenter and gets the results of loading,
 * uploading and saving back through the IUploadGoodsView callbacks below, which change the form
 * and the shared fields.
 */
public class UploadGoodsActivity extends XActivity<UploadGoodsPresenter> implements IUploadGoodsView {
    private static final String TAG = UploadGoodsActivity.class.getSimpleName();
    @BindView(R.id.tv_title_name)
    TextView name;


    @BindView(R.id.et_drug_name)
    EditGoodsView drugName; //产品名称

    @BindView(R.id.et_drug_function)
    EditGoodsView drugFunction; //产品功能

    @BindView(R.id.et_drug_gg)
    EditGoodsView drugGg; //规格

    @BindView(R.id.et_drug_price)
    EditGoodsView drugPrice; //产品售价

    @BindView(R.id.et_drug_yhjg)
    EditGoodsView yhjg; //产品优惠价格


    @BindView(R.id.et_drug_yj)
    EditGoodsView yj; //产品原价

    @BindView(R.id.et_drug_ggcs)
    EditGoodsView ggcs; //规格参数

    @BindView(R.id.et_drug_cpmc)
    EditGoodsView cpmc; //产品名称


    @BindView(R.id.et_drug_sccj)
    EditGoodsView sccj; //生产厂家


    @BindView(R.id.et_drug_ypbs)
    EditGoodsView ypbs; //药品标识
    @BindView(R.id.et_drug_pzwh)
    EditGoodsView pzwh; //批准文号

    @BindView(R.id.et_drug_yxq)
    EditGoodsView yxq; //有效期

    @BindView(R.id.et_drug_dw)
    EditGoodsView dw; //数量单位

    @BindView(R.id.et_drug_cc)
    EditGoodsView cc; //贮存方式

    @BindView(R.id.et_drug_syrq)
    EditGoodsView syrq; //适用人群

    @BindView(R.id.et_drug_cf)
    EditGoodsView cf; //成分


    @BindView(R.id.et_drug_xz)
    EditGoodsView xz; //性状

    @BindView(R.id.et_drug_bz)
    EditGoodsView bz; //包装

    @BindView(R.id.et_drug_syz)
    EditGoodsView syz; //适应症

    @BindView(R.id.et_drug_yl)
    EditGoodsView yl; //用量


    @BindView(R.id.et_drug_blfy)
    EditGoodsView blfy; //不良反应

    @BindView(R.id.et_drug_jj)
    EditGoodsView jj; //禁忌

    @BindView(R.id.et_drug_zysx)
    EditGoodsView zysx; //注意事项


    @BindView(R.id.et_drug_ywxhzy)
    EditGoodsView ywxhzy; //药物相互作用

    @BindView(R.id.et_drug_ylzy)
    EditGoodsView ylzy; //药理作用

    @BindView(R.id.et_drug_txm)
    EditGoodsView txm; //条形码


    @BindView(R.id.et_drug_yqts)
    EditGoodsView yqts; //温馨提示

    @BindView(R.id.tv_drug_type)
    TextView type;


    @BindView(R.id.et_drug_kc)
    EditGoodsView kc; //库存

    @BindView(R.id.et_drug_yf)
    EditGoodsView yf; //运费

    /**
     * Promotion checkbox; its checked state is mirrored into cx_state by the listener set in
     * initListener.
     */
    @BindView(R.id.cb_cx)
    CheckBox cx;

    /**
     * Recommend checkbox; its checked state is mirrored into tj_state by the listener set in
     * initListener.
     */
    @BindView(R.id.cb_tj)
    CheckBox tj;


    @BindView(R.id.rv_goods_img)
    RecyclerView imgs;

    /**
     * Shows the image URLs in the grid; its listener, set in initView, opens the gallery picker.
     */
    private DianMianAdapter adapter;
    private String shopId;
    /**
     * First- and second-level category names. Only the DrugTypeFragment callback assigns them, and
     * onGoodsDesSuccess fills the label without touching them. So they stay null until the user
     * picks a type on this screen.
     */
    private String taga;
    private String tagb;

    /**
     * URLs of the listing's images. onUploadMoreSuccess and onGoodsDesSuccess each replace the
     * whole list, and uploadGoods wraps each entry in a ShopDrugImg.
     */
    private List<String> dataImg = new ArrayList<>();
    /**
     * Kept as the strings "0" or "1" because they are sent as-is through setIsrecommend and
     * setIssales.
     */
    private String tj_state = "0";
    private String cx_state = "0";
    /**
     * Decides the mode. Null or empty means a new listing is saved, and anything else means that
     * record is updated. getStringExtra returns null when the extra is absent, so the checks below
     * test for both.
     */
    private String drug_id = "";

    @Override
    protected void initView() {
        name.setText("上传产品");
        // Both extras are put by createIntent; the shop id goes unchanged into every submitted
        // bean.
        shopId = getIntent().getStringExtra("SHOP_ID");
        drug_id = getIntent().getStringExtra("DRUG_ID");

        imgs.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DianMianAdapter(this);

        imgs.setAdapter(adapter);

        // Edit mode: load the stored record for the current user id so onGoodsDesSuccess can fill
        // the form.
        if (drug_id != null && !drug_id.equals("")) {
            mvpPresenter.getGoodsDes(SpUtils.getString(this, "user_id", ""), drug_id);
        }

        // Multiple selection of images only, capped at three. The picked files arrive in
        // onActivityResult under CHOOSE_REQUEST.
        adapter.setListener(() -> {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());

        // Each tap opens a fresh DrugTypeFragment. Its callback stores both category levels and
        // shows them joined by "、", for example "A、B".
        type.setOnClickListener(v -> {
            DrugTypeFragment drugTypeFragment = DrugTypeFragment.newInstance(DrugTypeFragment.class, new Bundle());
            drugTypeFragment.setListener((taga1, tagb1) -> {
                this.taga = taga1;
                this.tagb = tagb1;
                type.setText(taga + "、" + tagb);
            });

            drugTypeFragment.show(getSupportFragmentManager(), "TYPE");

        });

        // Keep tj_state in step with the checkbox, including the setChecked calls made by
        // onGoodsDesSuccess.
        tj.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tj_state = "1";
            } else {
                tj_state = "0";
            }
        });


        cx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cx_state = "1";
            } else {
                cx_state = "0";
            }
        });


    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_upload_goods;
    }

    @Override
    protected UploadGoodsPresenter createPresenter() {
        return new UploadGoodsPresenter(this);
    }

    /**
     * Bound to the submit button through the generated binding, which also debounces the click.
     * Every field is read as the user left it, with no checks in this method, and the drug detail
     * is always sent empty.
     */
    @OnClick({R.id.bt_update})
    void uploadGoods() {
        UploadGoodsBean uploadGoodsBean = new UploadGoodsBean();
        uploadGoodsBean.setUserId((String) SpUtils.get(this, "user_id", ""));
        uploadGoodsBean.setShopId(shopId);

        uploadGoodsBean.setDrugName(drugName.getContent());
        uploadGoodsBean.setCategoryName(taga);
        uploadGoodsBean.setCategorySubname(tagb);
        uploadGoodsBean.setHealingPowers(drugFunction.getContent());
        uploadGoodsBean.setSpecification(drugGg.getContent());
        uploadGoodsBean.setDiscountPrice(yhjg.getContent());
        uploadGoodsBean.setPrice(drugPrice.getContent());
        uploadGoodsBean.setOriginalPrice(yj.getContent());


        uploadGoodsBean.setStocks(kc.getContent());
        uploadGoodsBean.setDrugDetail("");
        uploadGoodsBean.setSpecificationParams(ggcs.getContent());
        uploadGoodsBean.setProductName(cpmc.getContent());
        uploadGoodsBean.setManufacturer(sccj.getContent());
        uploadGoodsBean.setDrugSign(ypbs.getContent());
        uploadGoodsBean.setApproval(pzwh.getContent());
        uploadGoodsBean.setPeriodValidity(yxq.getContent());
        uploadGoodsBean.setStorages(cc.getContent());
        uploadGoodsBean.setUnits(dw.getContent());
        uploadGoodsBean.setProperPeople(syrq.getContent());
        uploadGoodsBean.setElements(cf.getContent());
        uploadGoodsBean.setCharacters(xz.getContent());
        uploadGoodsBean.setPackagings(bz.getContent());
        uploadGoodsBean.setIndication(syz.getContent());


        uploadGoodsBean.setStorages(cc.getContent());
        uploadGoodsBean.setDosage(yl.getContent());
        uploadGoodsBean.setBadSymptom(blfy.getContent());
        uploadGoodsBean.setTaboo(jj.getContent());
        uploadGoodsBean.setAttentionMatter(zysx.getContent());


        uploadGoodsBean.setDrugInteractions(ywxhzy.getContent());
        uploadGoodsBean.setDrugAction(ylzy.getContent());
        uploadGoodsBean.setShapCode(txm.getContent());
        uploadGoodsBean.setFriendlyHint(yqts.getContent());


        uploadGoodsBean.setFreight(yf.getContent());
        uploadGoodsBean.setIsrecommend(tj_state);
        uploadGoodsBean.setIssales(cx_state);


        // One ShopDrugImg per URL, in the order of dataImg; if no images were uploaded or loaded,
        // an empty list is sent.
        List<UploadGoodsBean.ShopDrugImg> imgs = new ArrayList<>();
        for (String s : dataImg) {
            imgs.add(new UploadGoodsBean.ShopDrugImg(s));
        }

        uploadGoodsBean.setImgList(imgs);
        // Same check as in initView. A new listing goes to saveGoods. An existing one gets its id
        // and status "0" and goes to updateGoods.
        if (drug_id == null || drug_id.equals("")) {
            mvpPresenter.saveGoods(uploadGoodsBean);
        } else {
            uploadGoodsBean.setId(drug_id);
            uploadGoodsBean.setStatus("0");
            mvpPresenter.updateGoods(uploadGoodsBean);
        }

    }

    @Override
    public void onSaveGoodsSuccess() {

        Toast.makeText(mActivity, "提交成功 返回上级页面", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSaveGoodsFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces rather than appends: after two images are uploaded, a later pick of one image
     * leaves dataImg holding only that one URL.
     */
    @Override
    public void onUploadMoreSuccess(List<String> strings) {
        // Copy into dataImg so uploadGoods still sees the URLs; the adapter is given the
        // presenter's list itself.
        dataImg.clear();
        dataImg.addAll(strings);
        adapter.setData(strings);
    }

    @Override
    public void onOsUpLoadImgFailed() {

    }

    /**
     * Fills the form from a stored record. Numeric values are turned into text by concatenating
     * "", and the category label is built from the record's two names.
     */
    @Override
    public void onGoodsDesSuccess(GoodsDesModel.DataBean dataBean) {
        dataImg.clear();
        List<GoodsDesModel.DataBean.ImgListBean> imgLists = dataBean.getImgList();
        // Rebuild dataImg from the record's image URLs so that submitting without a new pick keeps
        // the stored images.
        for (int i = 0; i < imgLists.size(); i++) {
            dataImg.add(imgLists.get(i).getImgUrl());
        }
        adapter.setData(dataImg);
        drugName.setContent(dataBean.getDrugName());
        drugFunction.setContent(dataBean.getHealingPowers());
        drugGg.setContent(dataBean.getSpecification());
        type.setText(dataBean.getCategoryName() + "、" + dataBean.getCategorySubname());
        drugPrice.setContent(dataBean.getPrice() + "");
        yj.setContent(dataBean.getOriginalPrice() + "");
        yhjg.setContent(dataBean.getDiscountPrice() + "");
        yf.setContent(dataBean.getFreight() + "");
        // Any value other than "0" counts as checked. The state field is set directly as well as
        // through the checkbox listener.
        if (dataBean.getIsrecommend().equals("0")) {
            tj_state = "0";
            tj.setChecked(false);
        } else {
            tj_state = "1";
            tj.setChecked(true);
        }
        if (dataBean.getIssales().equals("0")) {
            cx_state = "0";
            cx.setChecked(false);
        } else {
            cx_state = "1";
            cx.setChecked(true);
        }
        ggcs.setContent(dataBean.getSpecificationParams()); //规格参数
        cpmc.setContent(dataBean.getProductName());
        sccj.setContent(dataBean.getManufacturer()); //出产厂家
        ypbs.setContent(dataBean.getDrugSign()); //药品标识
        pzwh.setContent(dataBean.getApproval()); //批准文号
        yxq.setContent(dataBean.getPeriodValidity()); //有效期
        dw.setContent(dataBean.getUnits()); //单位
        cc.setContent(dataBean.getStorages()); //贮存
        syrq.setContent(dataBean.getProperPeople()); //适用人群
        cf.setContent(dataBean.getElements()); //成分
        xz.setContent(dataBean.getCharacters()); //性状
        bz.setContent(dataBean.getPackagings()); //包装
        syz.setContent(dataBean.getIndication()); //适应症
        yl.setContent(dataBean.getDosage()); //用量
        blfy.setContent(dataBean.getBadSymptom()); //不良反应
        jj.setContent(dataBean.getTaboo()); //禁忌
        zysx.setContent(dataBean.getAttentionMatter()); //注意事项
        kc.setContent(dataBean.getStocks() + ""); //库存
        ylzy.setContent(dataBean.getDrugAction()); //药理作用
        ywxhzy.setContent(dataBean.getDrugInteractions()); //药物相互作用
        txm.setContent(dataBean.getShapCode()); //条形码
        yqts.setContent(dataBean.getFriendlyHint()); //温馨提示

    }

    /**
     * Without the record the edit cannot go on, so the message is shown and the screen closes.
     */
    @Override
    public void onGoodsDesFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Handles only a successful return from the gallery request started in initView; other results
     * go to the superclass alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // The picker's path for each item becomes a File. An empty selection sends no
                // upload request.
                files.add(new File(selectList.get(i).getPath()));
            }
            if (!files.isEmpty()) {
                // All files go in one request as multipart parts under the form name "file"; the
                // URLs come back in onUploadMoreSuccess.
                mvpPresenter.uploadMore(RequestBodyUtil.filesToMultipartBodyParts(files, "file"));
            }
        }
    }


    /**
     * Pass null or an empty id to create a listing, or an existing drug id to edit it.
     */
    public static Intent createIntent(Context context, String shopId, String id) {
        Intent instance = new Intent(context, UploadGoodsActivity.class);
        instance.putExtra("SHOP_ID", shopId);
        instance.putExtra("DRUG_ID", id);
        return instance;
    }
}
