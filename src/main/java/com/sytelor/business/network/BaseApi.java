/*
 * Runs a request Observable and maps its BaseResponse code, or its failure, onto a DataCallback.
 * The request executes on an IO thread and every callback runs on the main thread.
 */
package com.sytelor.business.network;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonParseException;
import com.sytelor.business.beans.BaseResponse;
import com.sytelor.business.beans.EventBean;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.EventConstants;
import com.sytelor.business.constants.RequestStatus;
import com.sytelor.business.util.TokenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class BaseApi {

    /**
     * Disposing the returned Disposable before the response arrives stops the callback from
     * running.
     */
    public static <T> Disposable dispose(Observable<BaseResponse<T>> observable, DataCallback<T> dataCallback){
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    LogUtils.e(baseResponse.getMessage());
                    switch (baseResponse.getCode()){
                        case RequestStatus.SUCCESS:
                            dataCallback.onSuccess(baseResponse.getData(),baseResponse.getMessage());
                            break;
                        // ACCESS_LOSE only gets here when TokenInterceptor could not refresh the
                        // token or the retried request was rejected again. The stored tokens are
                        // cleared, the caller gets a fixed re-login message, and an EventBean of
                        // type NO_ROOT is posted on the default EventBus for whichever subscriber
                        // handles it.
                        case RequestStatus.NO_ROOT:
                        case RequestStatus.ACCESS_LOSE:
                        case RequestStatus.REFRESH_LOSE:
                            TokenUtil.clearToken();
                            dataCallback.onError(baseResponse.getCode(),"登录超时，请重新登录");
                            EventBean eventBean = new EventBean();
                            eventBean.setType(EventConstants.NO_ROOT);
                            EventBus.getDefault().post(eventBean);
                            break;
                        case RequestStatus.ABNORMAL:
                            dataCallback.onError(baseResponse.getCode(), "网络延迟，请稍后重试");
                            LogUtils.e(baseResponse.getMessage());
                            break;
                        default:
                            dataCallback.onError(baseResponse.getCode(),baseResponse.getMessage());
                            break;
                    }

                },throwable -> {
                    // Every failure type gets the same ABNORMAL code and message; the branches
                    // differ only in what is logged. RxJava sends an exception thrown inside the
                    // success consumer to this error consumer, so a DataCallback that throws in
                    // onSuccess also lands here and then receives onError.
                    LogUtils.e(throwable.getMessage());
                    if (throwable instanceof IOException || throwable instanceof HttpException) {
                        //网络错误
                        dataCallback.onError(RequestStatus.ABNORMAL, "网络延迟，请稍后重试");
                        LogUtils.e("网络请求失败");
                    }else if(throwable instanceof JsonParseException){
                        dataCallback.onError(RequestStatus.ABNORMAL, "网络延迟，请稍后重试");
                        LogUtils.e("数据解析出错");
                    } else {
                        //其它错误
                        dataCallback.onError(RequestStatus.ABNORMAL, "网络延迟，请稍后重试");
                        LogUtils.e(throwable.getMessage());
                    }

                });
    }
}
