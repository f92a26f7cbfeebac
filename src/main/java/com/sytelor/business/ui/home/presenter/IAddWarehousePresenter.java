package com.sytelor.business.ui.home.presenter;

/**
 * Loads an existing warehouse and saves the add or edit form.
 */
public interface IAddWarehousePresenter {

    void getData(String warehouseId);

    void saveWarehouse(String name, String number, String address, String userName, String telephone, String bossName, String telephone2,String id,int defaultType);

}
