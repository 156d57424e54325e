package com.obnotor.masterblack.http;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * The observer of one request: the answer goes to onSuccess, a failure to onFailure as a readable
 * message, and either way onFinish follows.
 */
public abstract class ApiCallback<M> extends DisposableObserver<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure("网络错误: " + ((HttpException) e).code());
        } else {
            onFailure("网络连接失败");
        }
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
