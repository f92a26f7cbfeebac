/*
 * Builds the home-screen requests for warehouses, operators, operator roles with permissions, and
 * scan-driven stock in and out. Every method starts from FrameRequest's getAppParams map, adds its
 * keys, and hands the chosen IHomeApi call and the DataCallback to BaseApi.dispose, returning its
 * Disposable. The stock methods take an int type and pick between two endpoints. TYPE_WAREHOUSING
 * selects the "In" variant and any other value selects the "Out" variant. A caller must therefore
 * pass the same type through the order lookup, the barcode lookup and the commit of one flow.
 */
package com.sytelor.business.model.impl;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.business.callback.DataCallback;
import com.sytelor.business.constants.ScanOpenType;
import com.sytelor.business.model.IHomeModel;
import com.sytelor.business.net.IHomeApi;
import com.sytelor.business.network.BaseApi;
import com.sytelor.business.network.FrameRequest;
import com.sytelor.business.ui.home.bean.StockGoodsBean;
import com.sytelor.business.ui.home.bean.StockOrderBean;
import com.sytelor.business.ui.home.bean.WarehouseDetailBean;
import com.sytelor.business.ui.home.bean.WarehouseListBean;
import com.sytelor.business.ui.manage.bean.OperatorManagementBean;
import com.sytelor.business.ui.manage.bean.PermissionBean;
import com.sytelor.business.ui.stock.bean.StockFlowBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HomeModelImpl implements IHomeModel {

    /**
     * Final proxy for the home endpoints, set once in the constructor and used by every method.
     */
    private final IHomeApi mApi;

    public HomeModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IHomeApi.class);
    }

    /**
     * Sends page, size and storeId as given, with no null checks. A null storeId is therefore put
     * into the map as is.
     */
    @Override
    public Disposable getWarehouseList(String storeId,int page,int size, DataCallback<WarehouseListBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("page",page);
        params.put("size",size);
        params.put("storeId",storeId);
        return BaseApi.dispose(mApi.getWarehouseList(params),callback);
    }

    /**
     * Looks up one warehouse by "id". Deleting a warehouse instead uses the key "warehouseId".
     */
    @Override
    public Disposable getWarehouseDetail(String id, DataCallback<WarehouseDetailBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id",id);
        return BaseApi.dispose(mApi.getWarehouseDetail(params),callback);
    }

    /**
     * Several arguments are sent under different keys: contactName as "userName", contactPhone as
     * "telephone" and remark as "remarks". The other strings go under their own names, even when
     * null. The id is added only when StringUtils.isEmpty reports it as neither null nor empty. A
     * call with id "" therefore sends no "id" key.
     */
    @Override
    public Disposable addWarehouse(String storeId,String id,String name,String number,String address,String contactName,String contactPhone,String remark,int defaultType,DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("storeId",storeId);
        params.put("name",name);
        params.put("number",number);
        params.put("address",address);
        params.put("userName",contactName);
        params.put("telephone",contactPhone);
        params.put("remarks",remark);
        params.put("defaultType",defaultType);
        if (!StringUtils.isEmpty(id)){
            params.put("id",id);
        }
        return BaseApi.dispose(mApi.addWarehouse(params),callback);
    }

    /**
     * The warehouse id goes under "warehouseId", not "id" as in getWarehouseDetail.
     */
    @Override
    public Disposable deleteWarehouse(String warehouseId, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("warehouseId",warehouseId);
        return BaseApi.dispose(mApi.deleteWarehouse(params),callback);
    }

    /**
     * Sends only the app parameters. The callback receives the role list as OperatorManagementBean
     * items.
     */
    @Override
    public Disposable getOperatorManagerList(DataCallback<List<OperatorManagementBean>> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        return BaseApi.dispose(mApi.getOperatorManagerList(params),callback);
    }

    /**
     * Removes a role by "id". Removing an operator account goes through deleteOperator, which
     * needs both roleId and subAccountId.
     */
    @Override
    public Disposable deleteOperatorManager(String id,DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id",id);
        return BaseApi.dispose(mApi.deleteOperatorManager(params),callback);
    }

    /**
     * Both ids are sent as given. The reply is a raw JSONObject.
     */
    @Override
    public Disposable deleteOperator(String roleId, String subAccountId, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("roleId",roleId);
        params.put("subAccountId",subAccountId);
        return BaseApi.dispose(mApi.deleteOperator(params),callback);
    }

    /**
     * Sends the phone, the verification code and the password under "phone", "code" and "pwd",
     * along with the role id.
     */
    @Override
    public Disposable addOperator(String roleId, String phone, String code, String pwd, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("roleId",roleId);
        params.put("phone",phone);
        params.put("code",code);
        params.put("pwd",pwd);
        return BaseApi.dispose(mApi.addOperator(params),callback);
    }

    /**
     * Takes no arguments besides the callback. The PermissionBean list it returns is where ids for
     * addOperatorManager and editOperatorManager can come from.
     */
    @Override
    public Disposable getPermissionList(DataCallback<List<PermissionBean>> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        return BaseApi.dispose(mApi.getPermissionList(params),callback);
    }

    @Override
    public Disposable addOperatorManager(String roleName, String remark, String permissionIds, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("roleName",roleName);
        params.put("remark",remark);
        // permissionIds is passed through as a single String under "permissionId". Any joining of
        // several ids must happen before this call.
        params.put("permissionId",permissionIds);
        return BaseApi.dispose(mApi.addOperatorManager(params),callback);
    }

    /**
     * Uses the same keys as addOperatorManager plus "id". permissionIds is again sent as one
     * String under "permissionId".
     */
    @Override
    public Disposable editOperatorManager(String id, String roleName, String remark, String permissionIds, DataCallback<JSONObject> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id",id);
        params.put("roleName",roleName);
        params.put("remark",remark);
        params.put("permissionId",permissionIds);
        return BaseApi.dispose(mApi.editOperatorManager(params),callback);
    }

    /**
     * storeId and barCode are added before the branch, so both endpoints get identical maps. For
     * example, type TYPE_WAREHOUSING calls getStockOrderIn, while any other value calls
     * getStockOrderOut.
     */
    @Override
    public Disposable getStockOrder(String storeId,String barCode,int type, DataCallback<StockOrderBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("storeId",storeId);
        params.put("barCode",barCode);
        // Only TYPE_WAREHOUSING picks the inbound endpoint. Every other value, including 0 and
        // negatives, goes to the outbound one with the same params.
        if (type==ScanOpenType.TYPE_WAREHOUSING){
            return BaseApi.dispose(mApi.getStockOrderIn(params),callback);
        }
        return BaseApi.dispose(mApi.getStockOrderOut(params),callback);
    }

    @Override
    public Disposable barCodeStockAddGoods(String barCode,int type, DataCallback<List<StockGoodsBean>> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("barCode",barCode);
        // Uses the same in-versus-anything-else split as getStockOrder. Only barCode is added here,
        // with no storeId.
        if (type==ScanOpenType.TYPE_WAREHOUSING){
            return BaseApi.dispose(mApi.barCodeStockAddGoodsIn(params),callback);
        }
        return BaseApi.dispose(mApi.barCodeStockAddGoodsOut(params),callback);
    }

    /**
     * warehouseId goes out as "jxcWarehouseId". freightPrice and remark are skipped only when
     * null, while an empty string is still sent. payType is an int and is always present.
     * stockGoodsModelListJson is a String that is sent as is, so the caller must have serialized
     * the goods list already. The callback receives the resulting StockFlowBean.
     */
    @Override
    public Disposable commitInOutStock(String createBy, String freightPrice, String warehouseId, int payType, String remark, String stockGoodsModelListJson, String stockOrder, int type, DataCallback<StockFlowBean> callback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("createBy",createBy);
        if (freightPrice!=null){
            params.put("freightPrice",freightPrice);
        }
        params.put("jxcWarehouseId",warehouseId);
        params.put("payType",payType);
        if (remark!=null){
            params.put("remark",remark);
        }
        params.put("stockGoodsModelListJson",stockGoodsModelListJson);
        params.put("stockOrder",stockOrder);
        // TYPE_WAREHOUSING commits inbound. Any other value commits outbound.
        if (type==ScanOpenType.TYPE_WAREHOUSING){
            return BaseApi.dispose(mApi.commitInStock(params),callback);
        }
        return BaseApi.dispose(mApi.commitOutStock(params),callback);
    }
}
