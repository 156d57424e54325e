/*
 * Shows search results for one tab of a doctor search screen, reloading when a DrSearchBean search
 * event arrives on EventBus and paging further when the list is scrolled to its end. The "TAG"
 * argument picks the adapter ("0" gets the search adapter, other values the grid adapter) and the
 * request ("1" searches doctors by name through getDorList, other values search by title through
 * getDorAllList). page, isloadmore and searchContent are shared by the event handler, the
 * load-more listener and the result callbacks: an event starts again at page 1, and each load-more
 * raises the page and repeats the last search text.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.DrSearchAdapter;
import com.obnotor.masterblack.adapter.MyGridAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.DorListModel;
import com.obnotor.masterblack.model.DrSearchAllModel;
import com.obnotor.masterblack.model.bean.DrSearchAllBean;
import com.obnotor.masterblack.model.bean.DrSearchBean;
import com.obnotor.masterblack.ui.presenter.DrSearchPresenter;
import com.obnotor.masterblack.ui.view.ISearchDrView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//搜索的科室或者治疗方向
public class AllDrSearchFragment extends XFragment<DrSearchPresenter> implements ISearchDrView {
    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_empty_collect)
    TextView empty;

    private static final String TAG = "";
    /**
     * Tab key from the "TAG" argument, "0" when absent; compared with "0" to choose the adapter
     * and with "1" to choose the request.
     */
    private String tag;
    private DrSearchAdapter drSearchAdapter;
    private MyGridAdapter myGridAdapter;
    /**
     * Set by the load-more listener and cleared only by drSearch, so the callbacks append a page
     * while it is true and replace the list otherwise.
     */
    private boolean isloadmore = false;

    /**
     * Request parameters, reused for every request and cleared before each one is filled.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Page sent with the next request, starting at 1; drSearch resets it and each load-more adds
     * one.
     */
    private int page = 1;
    /**
     * Text of the last search event, sent again when load-more asks for the next page.
     */
    private String searchContent = "";

    /**
     * Rows handed to the search adapter; rows with model 0 come from getList and rows with model 1
     * from getListdoctor.
     */
    List<DrSearchAllBean> mData = new ArrayList<>();

    /** The doctors shown on the "1" tab, kept so a load-more page is added to them. */
    private List<DorListModel.DataBean> doctors = new ArrayList<>();


    public AllDrSearchFragment() {
    }

    /**
     * The tag is passed in the arguments Bundle so initView can read it back after the fragment is
     * created.
     */
    public static AllDrSearchFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("TAG", tag);
        AllDrSearchFragment fragment = new AllDrSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void attachView() {
    }
    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }

    @Override
    public void initView() {
        super.initView();
        empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        tag = getArguments().getString("TAG","0");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.useDefaultLoadMore();
        // The next page reuses searchContent, not text from the event, because no new search event
        // comes with a scroll to the end.
        recyclerView.setLoadMoreListener(()->{
            isloadmore = true;
            ++page;
            searchAction(searchContent);
        });

        if(tag.equals("0")){
            drSearchAdapter = new DrSearchAdapter();
            recyclerView.setAdapter(drSearchAdapter);
        }else{
            myGridAdapter = new MyGridAdapter(getContext(), 2);
            recyclerView.setAdapter(myGridAdapter);
        }
        // From here on every posted DrSearchBean reaches drSearch; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected DrSearchPresenter createPresenter() {
        return new DrSearchPresenter(this);
    }

    @Subscribe
    public void drSearch(DrSearchBean bean){//主要负责问收索框搜索刷新数据
        // A new search always starts from page 1 and replaces the list, whatever was loaded
        // before.
        page = 1;
        isloadmore = false;

        searchContent = bean.getDrContent();
        searchAction(bean.getDrContent());

    }


    /**
     * Builds the parameters for the current page and key and starts the request; the answer comes
     * back through the four callbacks below.
     */
    private void searchAction(String key){
        if(tag.equals("1")){//搜素的是医生名
            map.clear();
            map.put("page", "" + page);
            // A name search sends empty offices, address and professional values along with the
            // name.
            map.put("offices", "");
            map.put("address", "");
            map.put("professional", "");
            map.put("name", key);
            mPresenter.getDorList(map);


        }else{
            //否则搜索是科室和治疗方向
            map.clear();
            map.put("page", "" + page);
            map.put("title", key);
            mPresenter.getDorAllList(map);
        }
    }


    @Override
    public void onDorListSuccess(List<DorListModel.DataBean> list) {
        empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // This list is requested only when the tag is "1", and then myGridAdapter is the adapter
        // in use. A load-more page is appended to the doctors shown, and the footer ends.
        recyclerView.loadMoreFinish(list.isEmpty(), !list.isEmpty());
        if (isloadmore) {
            // The earlier doctors go in front of the new page: with 10 shown and 10 more returned,
            // the list becomes 20 with the old 10 first; the list passed in is itself changed.
            list.addAll(0, doctors);
        }
        doctors = list;
        myGridAdapter.setDorListData(list);

    }

    @Override
    public void onDorListFailed() {
        // A failed load-more only closes the footer and keeps the rows already shown; a failed
        // first page shows the empty view instead.
        if (isloadmore) {
            recyclerView.loadMoreFinish(false, false);
            return;
        }
        empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public void onDrSearchAllSuccess(DrSearchAllModel.DataBean bean) {
        if(!isloadmore){
            mData.clear();
        }

        // Ends the load-more footer; a page with no items ends paging. The failure path also
        // stops further paging.
        boolean noItems = (bean.getList() == null || bean.getList().isEmpty())
                && (bean.getListdoctor() == null || bean.getListdoctor().isEmpty());
        recyclerView.loadMoreFinish(noItems, !noItems);


        // Title rows of a page are added before its doctor rows, so on load-more a page with 2
        // titles and 3 doctors followed by one with 1 title and 1 doctor gives T,T,D,D,D,T,D.
        if(bean.getList() != null && bean.getList().size() > 0){
            for (DrSearchAllModel.DataBean.ListBeanX listBeanX : bean.getList()) {
                DrSearchAllBean model = new DrSearchAllBean();
                model.setTitle(listBeanX.getTitle());
                model.setAddtime(listBeanX.getAddtime());
                model.setPatientId(listBeanX.getPatientId());
                model.setList(listBeanX.getList());
                model.setModel(0);
                mData.add(model);
            }
        }



        if(bean.getListdoctor() != null && bean.getListdoctor().size() > 0){
            for (DrSearchAllModel.DataBean.ListdoctorBean listdoctorBean : bean.getListdoctor()) {
                DrSearchAllBean model = new DrSearchAllBean();
                model.setGrade(listdoctorBean.getGrade());
                model.setHeadImg(listdoctorBean.getHeadImg());
                model.setHospital(listdoctorBean.getHospital());
                model.setId(listdoctorBean.getId());
                model.setName(listdoctorBean.getName());
                model.setOffices(listdoctorBean.getOffices());
                model.setProfessional(listdoctorBean.getProfessional());
                model.setSigns(listdoctorBean.getSigns());
                model.setModel(1);
                mData.add(model);
            }
        }

        // The whole list is handed over again after each page.
        drSearchAdapter.setData(mData);
    }

    @Override
    public void onDrSearchAllFailed() {
        Log.e(TAG, "onDrSearchAllFailed: " );
        recyclerView.loadMoreFinish(true,false);
    }


}
