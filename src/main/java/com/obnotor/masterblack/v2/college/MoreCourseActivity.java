/*
 * Lists courses for one subclass name page by page, shaped like the free course list but without a
 * play action. initView fetches page 1. The load-more listener raises pager, sends the next
 * request, then sets isload. onCourseListSuccess appends rows when isload is true and replaces
 * them otherwise. isload is set only after the request is sent and is never cleared, so every
 * answer received after the first scroll to the end is appended.
 */
package com.obnotor.masterblack.v2.college;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyCollegeListAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CourseListModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.model.bean.CourseListBean;
import com.obnotor.masterblack.ui.presenter.CollegeCoursePresenter;
import com.obnotor.masterblack.ui.view.IcollegeCourseView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MoreCourseActivity extends XActivity<CollegeCoursePresenter> implements IcollegeCourseView{
    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView content;
    /**
     * Page sent with each request. It is raised before each load-more request and never reset.
     */
    private int pager = 1;
    private MyCollegeListAdapter collegeListAdapter;
    private String name = "";
    /**
     * Switches onCourseListSuccess from replacing rows to appending them. It stays false until the
     * first load-more.
     */
    private boolean isload = false;
    @BindView(R.id.tv_title_name)
    TextView title;
    private List<CourseListModel.DataBean> dataContent = new ArrayList<>();
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, MoreCourseActivity.class);
        intent.putExtra("TYPE",type);
        return intent;
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_course;
    }
    @Override
    protected void initView() {
        name = getIntent().getStringExtra("TYPE");
        // Requires the "TYPE" extra. An empty value shows "全部" as the title.
        title.setText(name.equals("")?"全部":name);
        content.setLayoutManager(new LinearLayoutManager(this));
        content.useDefaultLoadMore();
        content.setLoadMoreListener(()->{
            pager++;
            getCourseList(name);
            isload = true;
        });
        collegeListAdapter = new MyCollegeListAdapter();
        content.setAdapter(collegeListAdapter);
        getCourseList(name);
    }
    private void getCourseList(String courseType) {
        CourseListBean bean = new CourseListBean();
        bean.setPage(pager);
        bean.setCompanyId("youmei");
        // "全部" is sent as an empty subclass name, so the request carries no filter.
        bean.setCourseTypeSubclassName(courseType.equals("全部")?"":courseType);
        mvpPresenter.getCourseList(bean);
    }
    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v->{
            finish();
        });
    }
    @Override
    protected CollegeCoursePresenter createPresenter() {
        return new CollegeCoursePresenter(this);
    }
    @Override
    public void onCourseListSuccess(List<CourseListModel.DataBean> list) {
        // An empty page ends load-more with nothing further to load and leaves the shown rows as
        // they are.
        if(list.size()==0){
            content.loadMoreFinish(true,false);
            return;
        }
        content.loadMoreFinish(false,true);
        if(isload){
            dataContent.addAll(list);
        }else {
            dataContent.clear();
            dataContent.addAll(list);
        }
        collegeListAdapter.setData(dataContent);
    }
    /**
     * On failure, neither the rows nor the load-more footer are changed.
     */
    @Override
    public void onCourseListFailed() {

    }
    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> dataBeans) {

    }
    @Override
    public void onCoursetypeFailed() {

    }
}
