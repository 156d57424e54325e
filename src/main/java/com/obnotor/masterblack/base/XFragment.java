/*
 * Gives every page one setup order in onCreateView: inflate the layout without attaching it to the
 * container, bind the views, create the presenter, then call attachView, initView and initListener
 * before returning the view. Requests sent through addSubscription go to a private request holder.
 * That holder and the presenter are disposed in onDestroyView, so requests end with the view and
 * not with the fragment instance.
 */
package com.obnotor.masterblack.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;

/**
 * The base of every page: inflates its layout, binds its views, makes its presenter, then runs
 * attachView, initView and initListener.
 */
public abstract class XFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    /**
     * Taken in onAttach, which runs before onCreateView, so the hooks can use it.
     */
    protected Activity mActivity;
    private Unbinder unbinder;
    private final BasePresenter<Object> requests = new BasePresenter<>();

    protected abstract int getContentViewId();

    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves it to the fragment manager to add the view to the container.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        attachView();
        initView();
        initListener();
        return view;
    }

    /**
     * Empty hook for subclasses to attach themselves to mPresenter; it runs right after
     * createPresenter.
     */
    protected void attachView() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void toClass(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public ApiStores apiStores() {
        return HttpManager.getHttpManager().getHttpService();
    }

    public <M> void addSubscription(Observable<M> observable, ApiCallback<M> callback) {
        requests.addSubscription(observable, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs when the view is torn down; a fragment kept on the back stack keeps its instance,
        // and its next onCreateView creates a new presenter.
        requests.detachView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
