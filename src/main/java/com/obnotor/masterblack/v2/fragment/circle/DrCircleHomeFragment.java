/*
 * Shows the circle home list with swipe-menu rows and load-more, plus three shortcut images that
 * open other screens. Page 1 is requested on every resume, and later pages when the list scrolls
 * to its end. Both go through the presenter's getList and come back through onDrCircleSuccess or
 * onDrCircleFailed, which update mData and the load-more footer. The isLoadMore flag, set just
 * before each request, decides whether a result is appended or replaces the list.
 */
package com.obnotor.masterblack.v2.fragment.circle;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.v2.adapter.drcircle.DrCircleHomeAdapter;
import com.obnotor.masterblack.v2.presenter.DrCircleHomePresenter;
import com.obnotor.masterblack.v2.view.IDrCircleHomeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DrCircleHomeFragment extends XFragment<DrCircleHomePresenter> implements IDrCircleHomeView {

    private static final String TAG = "DrCircleHomeFragment";

    @BindView(R.id.rv_circle_home_c)
    SwipeMenuRecyclerView home;

    private DrCircleHomeAdapter adapter;
    private int page = 1;
    private boolean isLoadMore = false;
    /**
     * The single list handed to the adapter; a page-1 result replaces its contents and a load-more
     * extends it.
     */
    private List<AskExModel> mData = new ArrayList<>();


    @Override
    protected int getContentViewId() {

        return R.layout.dr_circle_home;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public void initView() {
        super.initView();
        isLoadMore = false;
        home.setLayoutManager(new LinearLayoutManager(getContext()));
        home.useDefaultLoadMore();
        home.setLoadMoreListener(() -> {
            isLoadMore = true;
            page++;
            // Every request made here passes empty strings as the first and last arguments and 1
            // as the third.
            mPresenter.getList("", page, 1, "");
        });
        adapter = new DrCircleHomeAdapter();
        home.setAdapter(adapter);

    }

    /**
     * Reloads page 1 on every resume, replacing the list, so a return does not append a page again.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        isLoadMore = false;
        mPresenter.getList("", page, 1, "");
    }

    @Override
    protected DrCircleHomePresenter createPresenter() {
        return new DrCircleHomePresenter(this);
    }

    /**
     * The three shortcut images share this handler, and the clicked view's id picks the target.
     * Two of them open the same list screen with different category strings.
     */
    @OnClick({ R.id.iv_circle_home_answer,
            R.id.iv_circle_home_experience, R.id.iv_circle_home_hot})
    void drHomeClick(View v) {
        switch (v.getId()) {

            case R.id.iv_circle_home_answer:
                Navigation.getInstance().startMoreExperAskActivity(getContext(), "求医问药");
                break;


            case R.id.iv_circle_home_experience:
                Navigation.getInstance().startMoreExperAskActivity(getContext(), "经验分享");
                break;
            case R.id.iv_circle_home_hot:
                Navigation.getInstance().startNewsMoreActivity(getContext());

                break;

            default:
                break;

        }
    }

    /**
     * The square and delete callbacks belong to the view interface but do nothing on this screen.
     */
    @Override
    public void onSqureSuccess(List<TopicSqureModel.DataBean> list) {

    }

    @Override
    public void onSqureFailed() {

    }

    @Override
    public void onDrCircleSuccess(List<AskExModel> list) {
        // An empty page stops load-more and returns before touching mData, so an empty page-1
        // result on resume leaves the old rows shown.
        if (list.size() == 0) {
            home.loadMoreFinish(true, false);
            return;
        }
        // A non-empty page signals that data arrived and more may follow, so the next scroll asks
        // for another page.
        home.loadMoreFinish(false, true);
        if (isLoadMore) {
            mData.addAll(list);
        } else {
            mData.clear();
            mData.addAll(list);
        }
        adapter.setData(mData);

    }

    @Override
    public void onDrCircleFailed() {
        // A failed request ends load-more the same way an empty page does.
        home.loadMoreFinish(true, false);

    }

    @Override
    public void onDeletePublishSuccess() {

    }

    @Override
    public void onDeletePublishFailed(String s) {

    }
}
