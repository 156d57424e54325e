/*
 * Shows a paged list of free courses filtered by the subclass name from the intent, and opens the
 * player for a tapped course. initView wires the adapter and the load-more listener, then fetches
 * page 1. The presenter answers through onFreeCourseSuccess or onFreeCourseFailed, and the
 * isLoadMore flag it passes back decides whether dataContent is replaced or extended. A course tap
 * stores the share name and image in fields, then asks the presenter for play data. onPlaySuccess
 * reads those fields back, so they must be set before that answer arrives.
 */
package com.obnotor.masterblack.v2.college;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.course.MyFreeCourseAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.model.FreeCourseModel;
import com.obnotor.masterblack.model.FreeCoursePlayModel;
import com.obnotor.masterblack.model.bean.CourseListBean;
import com.obnotor.masterblack.ui.presenter.FreeCoursePresenter;
import com.obnotor.masterblack.ui.view.IFreeCourseView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseMoreActivity extends XActivity<FreeCoursePresenter> implements IFreeCourseView{

    @BindView(R.id.rv_free_content)
    SwipeMenuRecyclerView content;
    @BindView(R.id.tv_title_name)
    TextView title;
    /**
     * Page sent with each list request. It starts at 1, is raised before every load-more fetch and
     * is never reset.
     */
    private int pager = 1;
    private MyFreeCourseAdapter collegeListAdapter;
    private String type = "";
    private String shareImg,shareName;
    /**
     * Rows from every page loaded so far. The adapter is handed this same list after each
     * successful load.
     */
    private List<FreeCourseModel.DataBean> dataContent = new ArrayList<>();
    /**
     * The "TYPE" extra becomes both the title and the list filter.
     */
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, FreeCourseMoreActivity.class);
        intent.putExtra("TYPE",type);
        return intent;
    }
    @Override
    protected int getLayoutID() {
        return R.layout.free_course_fragment;
    }
    @Override
    protected void initView() {
        type = getIntent().getStringExtra("TYPE");
       // Requires the "TYPE" extra. An empty value shows "全部" as the title instead.
       title.setText(type.equals("")?"全部":type);
        content.setLayoutManager(new LinearLayoutManager(this));
        content.useDefaultLoadMore();
        // The counter is raised before fetching, so the first scroll to the end asks for page 2
        // after the initial page 1.
        content.setLoadMoreListener(()->{
           pager++;
           getFreeList(true);
        });
        collegeListAdapter = new MyFreeCourseAdapter();
        content.setAdapter(collegeListAdapter);
        // The share name and image stored here are read back in onPlaySuccess. A second tap before
        // the first answer arrives overwrites them.
        collegeListAdapter.setCourseClick((id, shareName, shareImg) -> {
            this.shareImg = shareImg;
            this.shareName = shareName;
            // The upload address is read from shared preferences on every tap, with "" as the
            // default.
            mvpPresenter.getFreePlayID(id, SpUtils.getString(FreeCourseMoreActivity.this,"upload_address",""));
        });
        getFreeList(false);
    }
    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v->{
            finish();
        });
    }
    @Override
    protected FreeCoursePresenter createPresenter() {
        return new FreeCoursePresenter(this);
    }

    private void getFreeList(boolean isLoadMore){

        CourseListBean bean = new CourseListBean();
        bean.setPage(pager);
        bean.setCompanyId("youmei");
        // "全部" is sent as an empty subclass name, and an empty type stays empty, so both request
        // the unfiltered list.
        bean.setCourseTypeSubclassName(type.equals("全部")?"":type);
        mvpPresenter.getFreeList(bean,isLoadMore);
    }
    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> dataBeans) {

    }
    @Override
    public void onCoursetypeFailed() {

    }

    @Override
    public void onFreeCourseSuccess(List<FreeCourseModel.DataBean> dataBeans,boolean isLoadMore) {
        // An empty page ends load-more with nothing further to load and leaves the rows already
        // shown untouched.
        if(dataBeans.size()==0){
            content.loadMoreFinish(true,false);
            return;
        }
        content.loadMoreFinish(false,true);
        // isLoadMore is true only for fetches from the load-more listener. The first fetch from
        // initView replaces any existing rows.
        if(isLoadMore){
            dataContent.addAll(dataBeans);
        }else {
            dataContent.clear();
            dataContent.addAll(dataBeans);
        }
        collegeListAdapter.setData(dataContent);
    }

    @Override
    public void onFreeCourseFailed() {
        // A failure ends load-more the same way an empty page does, so the footer stops offering
        // more.
        content.loadMoreFinish(true,false);
    }

    @Override
    public void onPlaySuccess(FreeCoursePlayModel.DataBean dataBean) {
        // Combines the returned video id, logos and mobile with the share name and image saved at
        // tap time.
        Navigation.getInstance().startPlayerActivity(this,dataBean.getVideoId(),dataBean.getLogos(),dataBean.getMobile(),shareName,shareImg);
    }

    @Override
    public void onPlayFailed(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
