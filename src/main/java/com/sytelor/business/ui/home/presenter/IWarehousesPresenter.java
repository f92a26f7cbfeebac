/*
 * Contract for loading warehouses page by page for a store, and for deleting one at a list
 * position.
 */
package com.sytelor.business.ui.home.presenter;

public interface IWarehousesPresenter {

    void loadData(int pageIndex, String storeId);

    void deleteWarehouse(String warehouseId,int position);
}
