/*
 * Shows a paged list of AskExModel entries for the topic type passed in the intent. It asks
 * DrCircleHomePresenter for each page and gets the results back through the IDrCircleHomeView
 * callbacks. initView reads the type, sets the title, wires load-more to raise the page and then
 * loads the first page. onDrCircleSuccess either appends the page to mData or replaces mData with
 * it, then hands mData to the adapter. An empty page or a failure tells the list there is no more
 * data. The square and delete callbacks do nothing here.
 */
package com.obnotor.masterblack.v2.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.publish.MyPublishCircleAdapter;
import com.obnotor.masterblack.v2.presenter.DrCircleHomePresenter;
import com.obnotor.masterblack.v2.view.IDrCircleHomeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MoreExperAskActivity extends XActivity<DrCircleHomePresenter> implements IDrCircleHomeView {

    private MyPublishCircleAdapter adapter;

    /**
     * The topic id goes under the "TYPE" extra, which initView reads back. That value picks the
     * title and is sent with every list request.
     */
    public static Intent createIntent(Context context, String topicId) {
        Intent intent = new Intent(context, MoreExperAskActivity.class);
        intent.putExtra("TYPE", topicId);
        return intent;
    }

    @BindView(R.id.tv_title_name)
    TextView title;

    /**
     * Page numbers start at 1. Each load-more adds one before the request goes out.
     */
    private int page=1;

    /**
     * Once a load-more has happened this stays true, so every later success appends instead of
     * replacing.
     */
    private boolean isLoadMore=false;

    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView home;

    private String type="";

    @Override
    protected DrCircleHomePresenter createPresenter() {
        return new DrCircleHomePresenter(this);
    }

    @Override
    protected void initView() {
        type=getIntent().getStringExtra("TYPE");
        // Only the experience-sharing value is shown as the title itself. Any other type shows the
        // Q&A title.
        if(type.equals("经验分享")){
            title.setText(type);
        }else{
            title.setText("问答");
        }
        home.setLayoutManager(new LinearLayoutManager(this));
        home.useDefaultLoadMore();
        home.setLoadMoreListener(() -> {
            isLoadMore=true;
            page++;
            loadData();
        });

        adapter=new MyPublishCircleAdapter(0);
        home.setAdapter(adapter);
        loadData();
    }

    private List<AskExModel> mData=new ArrayList<>();

    private void loadData(){
        // Sends the stored user id (empty when none is saved), the current page, the constant 1
        // and the type.
        mvpPresenter.getList(SpUtils.getString(this,"user_id",""),page,1,type);
    }


    @Override
    public void onDrCircleSuccess(List<AskExModel> list) {
        // An empty page leaves mData and the adapter untouched. It marks the list as finished with
        // no more pages, so no further load-more fires.
        if(list.size()==0){
            home.loadMoreFinish(true, false);
        }else {
            home.loadMoreFinish(false, true);
            // For example, page 1 returns 10 items, then load-more fetches page 2 with 10 items,
            // and mData holds 20.
            if(isLoadMore) {
                mData.addAll(list);
            }else {
                mData.clear();
                mData.addAll(list);
            }
            adapter.setData(mData);
        }
    }

    @Override
    public void onDrCircleFailed() {
        // A failure also reports no more data. The page number keeps its increment.
        home.loadMoreFinish(true, false);
    }

    @Override
    public void onDeletePublishSuccess() {

    }

    @Override
    public void onDeletePublishFailed(String msg) {

    }

    @Override
    public void onSqureSuccess(List<TopicSqureModel.DataBean> list) {
    }

    @Override
    public void onSqureFailed() {

    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_experask;
    }
}
