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

    Disposable getWarehouseList(String id, int page, int pageSize, DataCallback<WarehouseListBean> callback);

    Disposable getWarehouseDetail(String id, DataCallback<WarehouseDetailBean> callback);

    /**
     * One method covers both add and edit, matching the single add-and-update path. status is
     * passed as an int.
     */
    Disposable addWarehouse(String id, String warehouseName, String name, String tel, String province_code,
                            String city_code, String district_code, String detailed_address, int status, DataCallback<JSONObject> callback);

    Disposable deleteWarehouse(String id, DataCallback<JSONObject> callback);

    Disposable getStockOrder(String startTime, String endTime, int page, DataCallback<StockOrderBean> callback);

    /**
     * The type int comes with the barcode, so one method serves a lookup that has paired IN and
     * OUT paths.
     */
    Disposable barCodeStockAddGoods(String barCode, int type, DataCallback<List<StockGoodsBean>> callback);

    /**
     * Goods info and business categories arrive as prebuilt strings, so callers serialize them.
     * isSetPrice is an int flag.
     */
    Disposable commitInOutStock(String selectedWarehouseId, String supplierCustomerId, String billPhoto,
                                int isSetPrice, String remark, String businessCategoryString,
                                String goodsInfos, int type,
                                DataCallback<StockFlowBean> callback);

    Disposable getOperatorManagerList(DataCallback<List<OperatorManagementBean>> callback);

    Disposable getPermissionList(DataCallback<List<PermissionBean>> callback);

    /**
     * Permission ids travel as one string, idString, not as a list.
     */
    Disposable addOperatorManager(String name, String describe, String idString, DataCallback<JSONObject> callback);

    Disposable editOperatorManager(String id, String name, String describe, String idString, DataCallback<JSONObject> callback);

    Disposable deleteOperatorManager(String id, DataCallback<JSONObject> callback);

    Disposable addOperator(String account, String password, String name, String roleId, DataCallback<JSONObject> callback);

    /**
     * Takes both the sub-account id and the main account id.
     */
    Disposable deleteOperator(String id, String main_account_id, DataCallback<JSONObject> callback);
}
