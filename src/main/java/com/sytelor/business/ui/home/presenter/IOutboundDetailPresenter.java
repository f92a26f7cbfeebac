package com.sytelor.business.ui.home.presenter;

public interface IOutboundDetailPresenter {

    /**
     * stockId identifies the stock record whose details are loaded.
     */
    void getData(String stockId);

}
