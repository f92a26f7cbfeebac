package com.sytelor.business.ui.home.presenter;

public interface IOutboundDetailPresenter {

    /**
     * businessId identifies the stock-in or stock-out record whose details are loaded.
     */
    void getData(String businessId);

}
