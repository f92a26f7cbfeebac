/*
 * Codes 1 to 4 for the home screen functions, with getString giving each one's Chinese label.
 */
package com.sytelor.business.constants;

public class HomeFunctionType {
    public final static int TYPE_STOCK_IN = 1;
    public final static int TYPE_STOCK_OUT = 2;
    public final static int TYPE_OPERATOR = 3;
    public final static int TYPE_STOCK = 4;

    /**
     * Only codes 2 to 4 have their own case; 1, 0, 5 or any other value returns 入库.
     */
    public static String getString(int type){
        switch (type){
            case TYPE_STOCK_OUT:
                return "出库";
            case TYPE_OPERATOR:
                return "操作员管理";
            case TYPE_STOCK:
                return "仓库管理";
            case TYPE_STOCK_IN:
            default:
                return "入库";
        }
    }

}
