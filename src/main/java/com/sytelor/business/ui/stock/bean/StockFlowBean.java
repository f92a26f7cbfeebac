/*
 * One stock-movement record: its business id, creator, order number, date, amounts as text, remark
 * and warehouse name, plus the goods lines it moved in stockFlowingGoodsModelList. The two int
 * fields are codes that start at 0, and this class gives them no meaning of its own.
 */
package com.sytelor.business.ui.stock.bean;

import java.util.ArrayList;
import java.util.List;

public class StockFlowBean {

    private String businessId = "";
    private String createBy = "";
    private String stockOrder = "";
    private String createDate = "";
    private String realPrice = "";
    private String freightPrice = "";
    private String price = "";
    private String remark = "";
    private String warehouseName = "";
    /**
     * The getter hands out this same list object, so a caller that adds or removes lines changes
     * the record itself; it starts as an empty list.
     */
    private List<StockFlowDetailBean> stockFlowingGoodsModelList = new ArrayList<>();
    private int jxcPayType = 0;
    private int stockType = 0;

    public String getBusinessId() {
        return businessId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getStockOrder() {
        return stockOrder;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public List<StockFlowDetailBean> getStockFlowingGoodsModelList() {
        return stockFlowingGoodsModelList;
    }

    public int getJxcPayType() {
        return jxcPayType;
    }

    public int getStockType() {
        return stockType;
    }
}
