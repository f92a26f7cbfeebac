/*
 * Contract for a presenter that loads one warehouse by id and saves its fields, including
 * defaultType.
 */
package com.sytelor.business.ui.home.presenter;

public interface IAddWarehousePresenter {

    void getData(String warehouseId);

    void saveWarehouse(String storeId, String id, String name, String number, String address, String contactName, String contactPhone,String remark,int defaultType);

}
