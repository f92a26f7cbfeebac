/*
 * Holds a stock order's number, creator, date, warehouse id and warehouse name, plus its goods.
 * OutboundOrderActivity shows these and sends several of them back on commit.
 */
package com.sytelor.business.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

public class StockOrderBean {

    private String stockOrder = "";
    private String createBy = "";
    private String createDate = "";
    private String jxcWarehouseId = "";
    private String warehouseName = "";
    /**
     * Starts empty rather than null, and the getter returns this list itself, not a copy.
     */
    private List<StockGoodsBean> stockGoodsModelList = new ArrayList<>();

    public String getStockOrder() {
        return stockOrder;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getJxcWarehouseId() {
        return jxcWarehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public List<StockGoodsBean> getStockGoodsModelList() {
        return stockGoodsModelList;
    }
}
