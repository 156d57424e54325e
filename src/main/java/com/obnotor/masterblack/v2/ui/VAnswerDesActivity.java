/*
 * Shows one question, picked by the id passed in the launch intent: its title, text, time and
 * images, plus a list of replies. initView prepares the reply list, then asks VAnswerDesPresenter
 * for the question and for the first page of replies. Each answer comes back through its own
 * success or failure callback.
 */
package com.obnotor.masterblack.v2.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.IssureDesModel;
import com.obnotor.masterblack.model.ReplyModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.drcircle.MyVReplyAdapter;
import com.obnotor.masterblack.v2.presenter.VAnswerDesPresenter;
import com.obnotor.masterblack.v2.view.IVAnswerDesView;

import java.util.List;

public class VAnswerDesActivity extends XActivity<VAnswerDesPresenter> implements IVAnswerDesView {

    @BindView(R.id.tv_answer_des_title)
    TextView issureTitle;
    @BindView(R.id.tv_ad_content)
    TextView content;
    @BindView(R.id.tv_ad_time)
    TextView time;
    @BindView(R.id.rv_ad_imgs)
    RecyclerView imgs;
    @BindView(R.id.rv_answer_list)
    RecyclerView reply;
    @BindView(R.id.tv_title_name)
    TextView title;


    private MyVReplyAdapter vReplyAdapter;

    /**
     * Page number sent with the reply request, starting at 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vanswer_des;
    }

    /**
     * Builds the launch intent; the "ID" extra key must match the one read in initView.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, VAnswerDesActivity.class);
        intent.putExtra("ID", id);
        return intent;
    }

    @Override
    protected void initView() {
        title.setText("问题详情");
        final String id = getIntent().getStringExtra("ID");


        // The adapter is assigned before the requests go out, so onReplyContentSuccess has
        // vReplyAdapter ready to fill.
        reply.setLayoutManager(new LinearLayoutManager(this));
        vReplyAdapter = new MyVReplyAdapter();
        reply.setAdapter(vReplyAdapter);

        mvpPresenter.getAskDes(id);
        // Replies are requested with the stored user id, or an empty string if none is stored,
        // together with the question id.
        mvpPresenter.getReplyContent(SpUtils.getString(this, "user_id", ""), id, page);
    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @Override
    protected VAnswerDesPresenter createPresenter() {
        return new VAnswerDesPresenter(this);
    }

    @Override
    public void onVAnswerDesSuccess(IssureDesModel.DataBean dataBean) {

        issureTitle.setText(dataBean.getTitle());
        content.setText(dataBean.getDescribes());
        time.setText(dataBean.getAddtime());
        // The image list scrolls horizontally and gets a new adapter on each successful load.
        imgs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgs.setAdapter(new ImageAdapter(dataBean.getImglist()));

    }

    @Override
    public void onVAnswerDesFailed() {

    }

    @Override
    public void onReplyContentSuccess(List<ReplyModel.DataBean> data) {

        vReplyAdapter.setData(data);
    }

    @Override
    public void onReplyContentFailed() {

    }
}
