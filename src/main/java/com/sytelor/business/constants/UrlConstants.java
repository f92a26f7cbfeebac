/*
 * API endpoint paths grouped by area: auth and account, home and warehouse stock in/out, operator
 * roles, goods, stock, finance and version check. None starts with a slash, so each is meant to be
 * appended to a base ending in one, such as AppConstants.BASE_URL's api/v2/; LOGOUT, for example,
 * then gives api/v2/auth/logout. Similar names often point at different paths, so check the value,
 * not the name.
 */
package com.sytelor.business.constants;

public class UrlConstants {
    public final static String SEND_CODE = "basic/sms/send/free/vericode";
    /**
     * FORGET_PASSWORD maps to updatePassword while CHANGE_PASSWORD below maps to resetPassword;
     * the constant names and the path words are crossed.
     */
    public final static String FORGET_PASSWORD = "invoicing/account/updatePassword";
    public final static String REGISTER = "invoicing/account/register";
    public final static String LOGIN = "auth/login/3";
    public final static String LOGIN_CHOOSE_STORE = "invoicing/account/choose-store";
    public final static String REFRESH_TOKEN = "auth/token/refresh";
    public final static String LOGOUT = "auth/logout";

    /**
     * Sits under xinan/app instead of the auth or invoicing prefixes used by every other path
     * here.
     */
    public final static String TRY_LOGIN="xinan/app/xinan/registerByKey";

    //公共
    public final static String UPLOAD_FILE = "basic/upload/single/jxc-picture";

    //首页
    public final static String HOME_DATA = "invoicing/home/detail";
    /**
     * Shares its last segment, findGoodsList, with GET_GOODS_LIST but under the home prefix, so
     * the two are distinct endpoints.
     */
    public final static String WAREHOUSE_LIST = "invoicing/home/findGoodsList";
    public final static String WAREHOUSE_DETAIL = "invoicing/home/warehouseDetail";
    /**
     * One path both creates and updates a warehouse.
     */
    public final static String ADD_WAREHOUSE = "invoicing/home/warehouseAddAndUpdate";
    public final static String DELETE_WAREHOUSE = "invoicing/home/deleteWarehouse";
    public final static String GET_STOCK_ORDER_IN = "invoicing/home/getStockOrderIn";
    public final static String GET_STOCK_ORDER_OUT = "invoicing/home/getStockOrderOut";
    /**
     * In and out variants come in pairs here and for orders and commits; only the suffix RK or CK,
     * or In or Out, tells them apart.
     */
    public final static String BARCODE_STOCK_ADD_GOODS_IN = "invoicing/home/stockAddGoodsRK";
    public final static String BARCODE_STOCK_ADD_GOODS_OUT = "invoicing/home/stockAddGoodsCK";
    public final static String COMMIT_IN_STOCK = "invoicing/home/saveStockRK";
    public final static String COMMIT_OUT_STOCK = "invoicing/home/saveStockCK";
    public final static String GET_IN_OUT_STOCK_DETAIL = "invoicing/home/businessDetail";

    //操作员管理
    public final static String OPERATOR_MANAGER_LIST = "invoicing/role/list";
    public final static String GET_PERMISSION_LIST = "invoicing/permission/list";
    public final static String ADD_OPERATOR_MANAGER = "invoicing/role/add";
    public final static String EDIT_OPERATOR_MANAGER = "invoicing/role/update";
    public final static String DELETE_OPERATOR_MANAGER = "invoicing/role/del";
    /**
     * Operators are sub-accounts under the account prefix, not role paths like the three above.
     */
    public final static String ADD_OPERATOR = "invoicing/account/create-sub-account";
    public final static String DELETE_OPERATOR = "invoicing/account/del-sub-account";

    //商品
    public final static String GET_GOODS_LIST = "invoicing/goods/findGoodsList";
    public final static String GET_GOODS_DETAIL = "invoicing/goods/goodsDetail";
    public final static String ADD_GOODS = "invoicing/goods/goodsAdd";
    public final static String EDIT_GOODS = "invoicing/goods/goodsUpdate";
    public final static String DELETE_GOODS = "invoicing/goods/deleteGoods";
    public final static String AUTO_BAR_CODE = "invoicing/goods/goodsCode";

    /**
     * Attribute lists and additions use the sku paths of the goods prefix.
     */
    public final static String GET_ATTRIBUTE_LIST = "invoicing/goods/goodsSkuList";
    public final static String ADD_ATTRIBUTE = "invoicing/goods/skuAdd";


    //库存
    public final static String GET_STOCK_GOODS_LIST = "invoicing/stock/findStockGoodsList";
    /**
     * Stock goods detail resolves to the goodsPrice path.
     */
    public final static String GET_STOCK_GOODS_DETAIL = "invoicing/stock/goodsPrice";
    public final static String GET_STOCK_FLOW_LIST = "invoicing/stock/getStockFlowing";

    //财务
    public final static String GET_FINANCE_DATA = "invoicing/stock/financeModelDetail";
    public final static String GET_FINANCE_FLOW_LIST = "invoicing/stock/getFinanceFlowing";

    //账户
    public final static String GET_ACCOUNT_PERMISSIONS = "invoicing/account/permissions";
    public final static String CHANGE_PASSWORD = "invoicing/account/resetPassword";


    // 版本更新
    public static final String VERSION_REFRESH = "basic/version/findDetail";


}
