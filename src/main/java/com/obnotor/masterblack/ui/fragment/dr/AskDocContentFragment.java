/*
 * Lists questions for one tab of the ask screen. The tab name in "TAG" chooses the request made in
 * initView. The result is then handed with its int to the list adapter.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.AskDrListAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.DorHomeModel;
import com.obnotor.masterblack.ui.presenter.AskTabPresenter;
import com.obnotor.masterblack.ui.view.ITagOfficeNewView;
import com.obnotor.masterblack.utils.SpUtils;

//入驻医生子页面
public class AskDocContentFragment extends XFragment<AskTabPresenter> implements ITagOfficeNewView {
    @BindView(R.id.rv_list_content)
    RecyclerView contentrv;
    private AskDrListAdapter askDrListAdapter;

    private static final String TAG = "AskDocContentFragment";

    public AskDocContentFragment() {
    }

    public static AskDocContentFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("TAG", tag);
        AskDocContentFragment fragment = new AskDocContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ask_list_fragment;
    }

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        String tag = bundle.getString("TAG");
        // Logs the tab name each time the view is set up.
        Log.e(TAG, "initView: " + tag);

        contentrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        askDrListAdapter = new AskDrListAdapter();
        contentrv.setAdapter(askDrListAdapter);

        // The user id comes from SpUtils under "user_id", "" when unset. The "尚未解决" (not yet
        // solved) tab sends "0" with no department and 1 as the last value. The "全部科室" (all
        // departments) tab sends "1" with no department and 2. Any other tab name is sent as the
        // department with "1" and 2.
        if (tag.equals("尚未解决")) {
            mPresenter.getAskHomeData(SpUtils.getString(getActivity(), "user_id", ""), "0", "", 1);
        } else if (tag.equals("全部科室")) {
            mPresenter.getAskHomeData(SpUtils.getString(getActivity(), "user_id", ""), "1", "", 2);
        } else {
            //点进来的是科室项目
            mPresenter.getAskHomeData(SpUtils.getString(getActivity(), "user_id", ""), "1", tag, 2);
        }
    }

    /**
     * A failed request changes nothing, so the list stays as it was, empty on first load.
     */
    @Override
    public void onDorHomeDataFailed() {

    }


    @Override
    protected AskTabPresenter createPresenter() {
        return new AskTabPresenter(this);
    }

    @Override
    public void onDorHomeDataSuccess(DorHomeModel.DataBean data, int i) {
        // Only the patient part of the answer reaches the adapter, together with the int given to
        // this callback.
        askDrListAdapter.setAskData(data.getPatient(), i);

    }
}
