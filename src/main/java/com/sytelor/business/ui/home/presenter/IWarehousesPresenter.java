package com.sytelor.business.ui.home.presenter;

/**
 * Paged warehouse listing and deletion for the warehouse list.
 */
public interface IWarehousesPresenter {

    void loadData(int pageNum, String name);

    void deleteWarehouse(String id,int postion);
}
