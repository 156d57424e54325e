/*
 * Collects a patient's age, sex, extra note, department and illness duration and posts them as an
 * IssuePerfectBean on EventBus when submit is pressed. Duration is picked from a fixed wheel list.
 * Department names come from the presenter: a click asks for them and onOfficeTagSuccess opens the
 * same wheel dialog with them. The tag passed to showDialog decides which text view gets the
 * picked value, and submit reads the text of both views as they are.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.model.bean.IssuePerfectBean;
import com.obnotor.masterblack.ui.presenter.DataOffieTagPresenter;
import com.obnotor.masterblack.ui.view.IOfficeTagView;
import com.obnotor.masterblack.widget.dialog.WheelDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IssuePerfectFragment extends XFragment<DataOffieTagPresenter> implements IOfficeTagView {
    @BindView(R.id.et_perfect_info_age)
    EditText age;
    @BindView(R.id.rg_pi_sex)
    RadioGroup group;
    @BindView(R.id.et_pi_yf)
    EditText yq;
    @BindView(R.id.select_office)
    TextView office;
    @BindView(R.id.select_during)
    TextView during;


    /**
     * Sex label sent on submit; starts as "男" and changes only through the radio group listener.
     */
    private String sex = "男";

    @Override
    protected DataOffieTagPresenter createPresenter() {
        return new DataOffieTagPresenter(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.perfect_info;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each radio button sets its own label; any other checked id leaves sex unchanged.
        group.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_pi_man:
                    sex = "男";
                    break;
                case R.id.rb_pi_woman:
                    sex = "女";
                    break;
                case R.id.rb_pi_yf:
                    sex = "孕妇";
                    break;
            }
        });

        // The five durations are fixed; tag 0 sends the picked one to the duration view.
        during.setOnClickListener(view -> showDialog(new String[]{"最近一周", "最近一月", "最近半年", "一年以内", "一年以上"}, 0, "DURING"));

        // Department names are fetched on every click, and the dialog opens only when the answer
        // arrives in onOfficeTagSuccess.
        office.setOnClickListener(view -> mPresenter.getDocOffice());
    }


    @OnClick(R.id.submit_issue_info)
    void info() {
        IssuePerfectBean bean = new IssuePerfectBean();
        bean.setAges(age.getText().toString());
        String yqStr = yq.getText().toString();
        // A non-empty note is joined to the sex label with "-": "男" with note "abc" becomes
        // "男-abc"; an empty note sends the label alone.
        if(yqStr == null || yqStr.equals("")){
            bean.setSexs(sex);
        }else{
            bean.setSexs(sex + "-" + yqStr);
        }
        // The two picked values are read from their text views, so an unpicked field sends
        // whatever the layout shows.
        bean.setOffices(office.getText().toString());
        bean.setTimes(during.getText().toString());

        EventBus.getDefault().post(bean);
    }


    /**
     * tag 0 writes the chosen value to during and tag 1 to office; any other tag only closes the
     * dialog. dialogtag is the fragment tag under which the dialog is shown.
     */
    private void showDialog(String[] data, int tag, String dialogtag) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("dialog_wheel", data);
        WheelDialogFragment wheelDialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, arguments);
        wheelDialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialogFragment, String s) {
                // The left button only closes the dialog; nothing is written.
                wheelDialogFragment.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialogFragment, String s) {
                if (tag == 0) {
                    during.setText(s);
                } else if (tag == 1) {
                    office.setText(s);
                }
                wheelDialogFragment.dismiss();
            }

            // Scrolling the wheel changes nothing; only the right button applies the choice.
            @Override
            public void onValueChanged(DialogFragment dialogFragment, String s) {

            }
        });
        wheelDialogFragment.show(getChildFragmentManager(), dialogtag);
    }

    @Override
    public void onOfficeTagSuccess(List<DoctorOfficeModel.DataBean> data) {
        // An empty department list shows the "请稍后" (please wait) toast and opens no dialog.
        if (data.size() == 0) {
            Toast.makeText(mActivity, "请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> tempList = new ArrayList<>();
        // The dialog gets the department names in the order returned, through a String array.
        for (int j = 0; j < data.size(); j++) {
            tempList.add(data.get(j).getName());
        }
        String[] strings = new String[tempList.size()];
        tempList.toArray(strings);
        showDialog(strings, 1, "office");
    }

    /**
     * A failed department request does nothing, so no dialog opens.
     */
    @Override
    public void onOfficeTagFailed() {

    }

    /**
     * Doctor tag results are not used by this form.
     */
    @Override
    public void onDrTagSuccess(int flag, List<DrTagModel.DataBean> data) {

    }

    @Override
    public void onDrTagFailed(String err) {

    }
}
