/*
 * Shows a summary screen with one row per message category and opens a filtered list when a row is
 * tapped. initView asks MsgPresenter for the summary using the user id stored through SpUtils. The
 * presenter answers through onMsgSuccess, which sends each item by its type to the matching row
 * via setdata. A tap builds an Intent for MsgListActivity whose TYPE extra picks the category that
 * screen loads and titles.
 */
package com.obnotor.masterblack.ui.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.MsgModel;
import com.obnotor.masterblack.ui.presenter.MsgPresenter;
import com.obnotor.masterblack.ui.view.IMsgView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.List;

public class MsgActivity extends XActivity<MsgPresenter> implements IMsgView {


    /**
     * Takes no extras; the screen gets everything it needs from the stored user id.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        return intent;
    }

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.tv_msg_time)
    TextView msgTime;
    @BindView(R.id.tv_msg_content)
    TextView msgContent;

    @BindView(R.id.tv_msg_im_time)
    TextView imTime;
    @BindView(R.id.tv_msg_im_content)
    TextView imContent;

    @BindView(R.id.tv_msg_custome_time)
    TextView customTime;
    @BindView(R.id.tv_msg_customer_content)
    TextView customeContent;

    @BindView(R.id.tv_msg_dr_time)
    TextView drTime;
    @BindView(R.id.tv_msg_dr_content)
    TextView drContent;

    @Override
    protected void initView() {
        title.setText("消息列表");
        mvpPresenter.getMsgList(SpUtils.getString(this, "user_id", ""));
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @OnClick({R.id.cl_msg_msg, R.id.cl_msg_im, R.id.cl_msg_custom, R.id.cl_msg_dr})
    void msgClick(View view) {
        // The TYPE strings are the codes MsgListActivity compares against: 1, 4 and 5. The
        // cl_msg_dr row has no case, so its Intent carries no TYPE, getStringExtra returns null
        // there, and that screen falls through to its last title branch.
        Intent intent = new Intent(this, MsgListActivity.class);
        switch (view.getId()) {
            case R.id.cl_msg_msg:
                intent.putExtra("TYPE", "1");//订单
                break;
            case R.id.cl_msg_im:
                intent.putExtra("TYPE", "4");//收益
                break;
            case R.id.cl_msg_custom:
                intent.putExtra("TYPE", "5");//系统
                break;
        }
        startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_msg;
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    /**
     * Each item fills the row of its type. An empty list leaves every row as laid out, and a null
     * item is skipped.
     */
    @Override
    public void onMsgSuccess(List<MsgModel.DataBean> mData) {
        // mData must be non-null, since size() is called before any check.
        if (mData.size() == 0) return;//如果没有数据，直接跳过
        for (MsgModel.DataBean bean : mData) {
            if (bean != null) {
                setdata(bean);
            }
        }
    }

    @Override
    public void onMsgFailed() {

    }


    private void setdata(MsgModel.DataBean bean) {
        // Types 1, 2 and 3 share the first row, while 4 and 5 each have their own row, and any
        // other value is ignored. With several items of one type, the last in list order wins
        // because each overwrites the same views. Prefixing the empty string turns showtime into
        // text whatever its type.
        switch (bean.getTypes()) {
            case 1:
            case 2:
            case 3:
                msgTime.setText("" + bean.getShowtime());
                msgContent.setText(bean.getDescribe());
                break;
            case 4:
                imTime.setText("" + bean.getShowtime());
                imContent.setText(bean.getDescribe());
                break;
            case 5:
                customTime.setText("" + bean.getShowtime());
                customeContent.setText(bean.getDescribe());
                break;
        }
    }


}
