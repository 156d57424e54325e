/*
 * Loads one page of questions for a user or for a doctor, filtered by the "TAG" value sent as
 * issolve, and shows them in a list or, on failure, an empty view. The arguments come from
 * newInstance, the request is sent once in initView, and the presenter answers through the two
 * callbacks.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.AnswerAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.AnswerModel;
import com.obnotor.masterblack.ui.presenter.MyAnswerPresenter;
import com.obnotor.masterblack.ui.view.IAnswerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerFragment extends XFragment<MyAnswerPresenter> implements IAnswerView {
    @BindView(R.id.rv_collect)
    RecyclerView contentrv;
    @BindView(R.id.tv_empty_collect)
    TextView empty;

    public AnswerFragment() {
    }

    /**
     * userId and docId are alternatives: initView uses docId only when userId is empty.
     */
    public static AnswerFragment newInstance(String userId, String docId, String tag) {
        Bundle args = new Bundle();
        args.putString("TAG", tag);
        args.putString("USERID", userId);
        args.putString("DOCID", docId);
        AnswerFragment fragment = new AnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        String tag = bundle.getString("TAG");
        String userId = bundle.getString("USERID", "");
        String docId = bundle.getString("DOCID", "");

        Map<String, String> map = new HashMap<>();
        // An empty userId means the list is for a doctor, so only doctorId is sent; any non-empty
        // userId wins and docId is not sent.
        if(userId.equals("")){
            map.put("doctorId", docId);
        }else{
            map.put("userId", userId);
        }
        map.put("issolve", tag);
        // Only the first page is requested and there is no paging.
        map.put("page", "1");
        mPresenter.getData(map);

    }

    @Override
    protected MyAnswerPresenter createPresenter() {
        return new MyAnswerPresenter(this);
    }

    @Override
    public void onAnswerContentSuccess(List<AnswerModel.DataBean> data) {

        contentrv.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        // The layout manager and a new adapter are set on every success, so a later answer
        // replaces the list instead of adding to it.
        contentrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentrv.setAdapter(new AnswerAdapter(data));
    }

    @Override
    public void onAnswerContentFailed() {


        // On failure the list is hidden and the empty view is shown in its place.
        contentrv.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);

    }
}
