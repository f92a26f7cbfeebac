/*
 * Callback contract a screen implements to receive a load error message with a refresh flag.
 */
package com.sytelor.business.base;

public interface BaseView {

    //加载网络失败
    void loadError(String error, boolean isRefresh);
}
