package com.obnotor.masterblack.base;

import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the requests of one screen: each request runs on the io scheduler, answers
 * on the main thread, and is disposed when the view detaches.
 */
public class BasePresenter<V> {

    protected V mView;
    protected ApiStores apiStores;
    private CompositeDisposable compositeDisposable;

    public void attachView(V view) {
        this.mView = view;
        apiStores = HttpManager.getHttpManager().getHttpService();
    }

    public void detachView() {
        mView = null;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public <M> void addSubscription(Observable<M> observable, ApiCallback<M> callback) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }
}
