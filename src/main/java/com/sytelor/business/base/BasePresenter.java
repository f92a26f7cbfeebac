/*
 * Holds a presenter's view reference and a CompositeDisposable. attach and detach are
 * package-private, so only classes in this package set mView. cancelAllRequest disposes every
 * subscription added to the disposable.
 */
package com.sytelor.business.base;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V> {

    //当前操作的view
    public V mView = null;

    protected CompositeDisposable disposable = new CompositeDisposable();

    //绑定View，一般在初始化中调用该方法
    void attach(V view) {
        this.mView = view;
    }

    //断开view，一般在destroy中调用清空
    void detach() {
        this.mView = null;
    }

    /**
     * 停止网络请求
     */
    public void cancelAllRequest() {
        // clear, unlike dispose, leaves the container usable for new subscriptions.
        disposable.clear();
        LogUtils.e("清除网络请求");
    }

}
