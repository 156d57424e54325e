/*
 * Collects a doctor's profile data from text fields and pickers and posts it as a DrCheckBean on
 * the EventBus when the next button is tapped. The area comes from a lazily built BottomDialog
 * address selector, and education comes from a fixed list. Office, title and tag lists come from
 * DataOffieTagPresenter callbacks, which show the server data in either a wheel dialog or a
 * DrTagFragment. Each picker writes its choice straight into a TextView, and checkNext reads all
 * the views as they are, so nothing is validated before posting.
 */
package com.obnotor.masterblack.ui.fragment.drcheck;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.CityModel;
import com.obnotor.masterblack.model.DistrictModel;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.model.ProvinceModel;
import com.obnotor.masterblack.model.bean.DrCheckBean;
import com.obnotor.masterblack.ui.presenter.DataOffieTagPresenter;
import com.obnotor.masterblack.ui.view.IOfficeTagView;
import com.obnotor.masterblack.widget.EditGoodsView;
import com.obnotor.masterblack.widget.address.widget.AddressSelector;
import com.obnotor.masterblack.widget.address.widget.BottomDialog;
import com.obnotor.masterblack.widget.address.widget.OnAddressSelectedListener;
import com.obnotor.masterblack.widget.dialog.DrTagFragment;
import com.obnotor.masterblack.widget.dialog.WheelDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataCheckFragment extends XFragment<DataOffieTagPresenter> implements IOfficeTagView,OnAddressSelectedListener,
AddressSelector.OnDialogCloseListener{

    @BindView(R.id.doc_check_name)
    EditGoodsView checkName;
    @BindView(R.id.rg_doc_check_sex)
    RadioGroup sex;
    @BindView(R.id.tv_check_szdu)
    TextView area;
    @BindView(R.id.tv_check_xueli)
    TextView xueli;
    @BindView(R.id.et_check_doc_byyx)
    EditText byyx;
    @BindView(R.id.et_check_yy)
    EditText yy;
    @BindView(R.id.tv_check_ks)
    TextView ks;
    @BindView(R.id.tv_check_zc)
    TextView zc;
    @BindView(R.id.tv_check_bq)
    TextView bq;
    @BindView(R.id.tv_check_sc)
    EditText sc;
    /**
     * Holds the sex radio choice as text; it keeps this default until the group reports a change.
     */
    private String sexs = "男";

    /**
     * Fixed choices for the education picker, shown through showDialog with type 0.
     */
    private String[] xueliData = new String[]{"专科", "本科", "硕士", "博士"};

    @Override
    public void initListener() {
        super.initListener();

        // The address dialog is built on the first tap and reused after that, so its listeners and
        // colors are set only once.
        area.setOnClickListener(view -> {
            if(dialog != null){
                dialog.show();
            }else {
                dialog = new BottomDialog(getContext());
                dialog.setOnAddressSelectedListener(this);
                dialog.setDialogDismisListener(this);
                dialog.setTextSize(14);
                dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                dialog.show();
            }
        });

        // Any checked id other than rb_man yields the second string, including -1 when the group
        // is cleared.
        sex.setOnCheckedChangeListener((radioGroup, i) -> {
            if(i == R.id.rb_man){
                sexs = "男";
            }else {
                sexs = "女";
            }
        });
        
         xueli.setOnClickListener(view -> showDialog(xueliData,0,"xueli"));

        // These taps only start requests; the lists arrive later through onOfficeTagSuccess and
        // onDrTagSuccess.
        ks.setOnClickListener(view -> mPresenter.getDocOffice());
        bq.setOnClickListener(view -> mPresenter.getZc(0));
        zc.setOnClickListener(view -> mPresenter.getZc(1));
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected DataOffieTagPresenter createPresenter() {
        return new DataOffieTagPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragemnt_check_data;
    }


    @OnClick(R.id.tv_check_data_next)
    void checkNext(View v){
        // Every value is read from view text, so a field that was never picked posts whatever its
        // view currently holds.
        DrCheckBean data = new DrCheckBean();
        data.setName(checkName.getContent());
        data.setSexs(sexs);
        data.setAddress(area.getText().toString());
        data.setEdu(xueli.getText().toString());
        data.setSchool(byyx.getText().toString());
        data.setHospital(yy.getText().toString());
        data.setOffices(ks.getText().toString());
        data.setProfessional(zc.getText().toString());
        data.setSigns(bq.getText().toString());
        data.setSkilled(sc.getText().toString());

        EventBus.getDefault().post(data);
    }

    /**
     * Stays null until the area is first tapped, which is why dialogclose checks it.
     */
    private BottomDialog dialog;

    @Override
    public void onAddressSelected(ProvinceModel.DataBean provinceModel, CityModel.DataBean cityModel, DistrictModel.DataBean districtModel) {
        // Joins the three names with commas; for example, province P, city C and district D give
        // P,C,D.
        area.setText(provinceModel.getProvinceName()+","+cityModel.getCityName()+","+districtModel.getDistrictName());
    }

    @Override
    public void dialogclose() {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void onOfficeTagSuccess(List<DoctorOfficeModel.DataBean> data) {
        // An empty office list shows a toast and opens no dialog.
        if(data.size() == 0){
            Toast.makeText(mActivity, "请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> xuelis = new ArrayList<>();
        for (int i=0;i<data.size();i++){
            xuelis.add(data.get(i).getName());
        }

        String[] xueliDatas = new String[xuelis.size()];
        xuelis.toArray(xueliDatas);
        // Type 1 makes the wheel write the choice into ks. The tag xueli is shared with the
        // education picker.
        showDialog(xueliDatas,1,"xueli");

    }

    @Override
    public void onOfficeTagFailed() {

    }

    /**
     * Shows a wheel dialog over the given strings; type picks the target on confirm. With 0 it
     * writes xueli, with 1 it writes ks, and with any other value it writes zc. The left button
     * only dismisses.
     */
    private void showDialog(String[] data, int type,String tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dialog_wheel", data);
        WheelDialogFragment wheelDialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
        wheelDialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener(){

            @Override
            public void onClickLeft(DialogFragment dialogFragment, String s) {
                wheelDialogFragment.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialogFragment, String s) {
                if(type == 0) {
                    xueli.setText(s);
                    
                }else if(type == 1){
                    ks.setText(s);
                }else{
                    zc.setText(s);
                }
                wheelDialogFragment.dismiss();
            }

            @Override
            public void onValueChanged(DialogFragment dialogFragment, String s) {

            }
        });
        wheelDialogFragment.show(getChildFragmentManager(), tag);
    }


    @Override
    public void onDrTagSuccess(int type, List<DrTagModel.DataBean> data) {
        // With type 0, items whose types is 2 are offered for multiple choice in DrTagFragment.
        // Any other type keeps items whose types is 1 and shows them in a wheel.
        if(type == 0){
            List<String> bqData = new ArrayList<>();
            for (int i=0;i< data.size();i++){
                DrTagModel.DataBean item = data.get(i);
                if(item.getTypes().equals("2")){
                    bqData.add(item.getName());
                }
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("TAG_DATA", (Serializable) bqData);
            DrTagFragment fragment = (DrTagFragment) DrTagFragment.newInstance(DrTagFragment.class, bundle);
            fragment.setListener(taglist->{
                // The chosen list's toString has its brackets removed, so [a, b] becomes a, b.
                bq.setText(taglist.toString().replace("[","").replace("]",""));
            });
            fragment.show(getChildFragmentManager(),"BQ");
        }else {
            List<String> bqData = new ArrayList<>();
            bqData.clear();
            for (int i=0;i< data.size();i++){
                DrTagModel.DataBean item = data.get(i);
                if(item.getTypes().equals("1")){
                    bqData.add(item.getName());
                }
            }
            String[] bqDatas = new String[bqData.size()];
            bqData.toArray(bqDatas);
            // Type 3 matches neither 0 nor 1 in onClickRight, so the pick lands in zc.
            showDialog(bqDatas,3,"drZc");
        }
    }

    @Override
    public void onDrTagFailed(String s) {

    }

}
