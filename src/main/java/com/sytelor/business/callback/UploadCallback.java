package com.sytelor.business.callback;

import com.sytelor.business.beans.ProgressBean;

/**
 * Upload listener; T is the type given to onSuccess, and progress comes as a ProgressBean.
 */
public interface UploadCallback<T> {
    void onAccept(String url);

    /**
     * 上传成功回调
     *
     * @param data 数据
     */
    void onSuccess(T data);

    /**
     * 上传进度回调
     *
     * @param progressBean  progressBean
     */
    void onProgress(ProgressBean progressBean);

    /**
     * 全部完成回调
     *
     * @param url 全部完成回调
     */
    void onComplete(String url);

    /**
     * 失败回调
     *
     * @param e 异常信息
     */
    void onError(String e);
}
