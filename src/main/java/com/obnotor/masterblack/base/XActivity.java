/*
 * Besides that setup order, it offers toasts, activity launching and one progress dialog, made
 * once and reused, that the back key cannot close. Requests sent through addSubscription go to a
 * private request holder. In onDestroy that holder and the presenter are both disposed, and the
 * view bindings are released.
 */
package com.obnotor.masterblack.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;

/**
 * The base of every screen: sets the layout, binds its views, makes its presenter, then runs the
 * hooks full, initImmersionBar, initView and initListener; initResume runs on every resume.
 */
public abstract class XActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Made by createPresenter before any hook runs, so initView can already use it; it may be
     * null.
     */
    protected P mvpPresenter;
    protected Activity mActivity;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * A presenter with no view, used only to collect the requests made through addSubscription so
     * they are disposed with the screen.
     */
    private final BasePresenter<Object> requests = new BasePresenter<>();

    protected abstract int getLayoutID();

    protected abstract P createPresenter();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Binding has to come after setContentView, because the annotated views must already be
        // inflated.
        unbinder = ButterKnife.bind(this);
        mActivity = this;
        mvpPresenter = createPresenter();
        full();
        initImmersionBar();
        initView();
        initListener();
    }

    public void full() {
    }

    protected void initImmersionBar() {
    }

    public void initListener() {
    }

    public void initResume() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        initResume();
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toClass(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void showProgressDialog(String msg) {
        // Created on first use and reused after that; with setCancelable(false) the back key can't
        // close it, so it stays until dismissProgressDialog runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever made or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoading() {
        showProgressDialog("加载中...");
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public ApiStores apiStores() {
        // Returns the shared Retrofit service; its Observables should go through addSubscription
        // to run on the io scheduler and answer on the main thread.
        return HttpManager.getHttpManager().getHttpService();
    }

    public <M> void addSubscription(Observable<M> observable, ApiCallback<M> callback) {
        requests.addSubscription(observable, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog, then disposes pending requests so no callback reaches this destroyed
        // screen, and releases the view bindings last.
        dismissProgressDialog();
        requests.detachView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
