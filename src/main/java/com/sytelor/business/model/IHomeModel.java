package com.sytelor.business.model;

import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;
import com.sytelor.business.ui.home.bean.WarehouseDetailBean;
import com.sytelor.business.ui.home.bean.WarehouseListBean;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.bean.PermissionBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

/**
 * Warehouse, stock order, stock in and out, and operator calls. Each returned Disposable cancels
 * its request.
 */
public interface IHomeModel {

    Disposable getWarehouseList(String storeId, int page, int pageSize, DataCallback<WarehouseListBean> callback);

    Disposable getWarehouseDetail(String id, DataCallback<WarehouseDetailBean> callback);

    /**
     * One method covers both add and edit, matching the single add-and-update path. defaultType is
     * passed as an int.
     */
    Disposable addWarehouse(String storeId, String id, String name, String number, String address,
                            String contactName, String contactPhone, String remark, int defaultType, DataCallback<JSONObject> callback);

    Disposable deleteWarehouse(String warehouseId, DataCallback<JSONObject> callback);

    Disposable getStockOrder(String storeId, String barCode, int type, DataCallback<StockOrderBean> callback);

    /**
     * The type int comes with the barcode, so one method serves a lookup that has paired IN and
     * OUT paths.
     */
    Disposable barCodeStockAddGoods(String barCode, int type, DataCallback<List<StockGoodsBean>> callback);

    /**
     * The goods list arrives as a prebuilt JSON string, so callers serialize it.
     * payType is an int.
     */
    Disposable commitInOutStock(String createBy, String freightPrice, String warehouseId,
                                int payType, String remark, String stockGoodsModelListJson,
                                String stockOrder, int type,
                                DataCallback<StockFlowBean> callback);

    Disposable getOperatorManagerList(DataCallback<List<OperatorManagementBean>> callback);

    Disposable getPermissionList(DataCallback<List<PermissionBean>> callback);

    /**
     * Permission ids travel as one string, permissionIds, not as a list.
     */
    Disposable addOperatorManager(String name, String remark, String permissionIds, DataCallback<JSONObject> callback);

    Disposable editOperatorManager(String id, String name, String remark, String permissionIds, DataCallback<JSONObject> callback);

    Disposable deleteOperatorManager(String id, DataCallback<JSONObject> callback);

    Disposable addOperator(String roleId, String phone, String code, String pwd, DataCallback<JSONObject> callback);

    /**
     * Takes both the role id and the sub-account id.
     */
    Disposable deleteOperator(String roleId, String subAccountId, DataCallback<JSONObject> callback);
}
