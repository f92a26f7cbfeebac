/*
 * Holds a stock search reply: one page of stock items plus price and stock-count totals kept as
 * strings.
 */
package com.sytelor.business.ui.stock.bean;

public class StockSearchBean {

    /**
     * This stays null until set, and StockPresenterImpl treats a null page as a failed request.
     */
    private StockListBean listPageInfoModel = null;

    private String priceCount = "";
    private String stockCountNum = "";


    public StockListBean getListPageInfoModel() {
        return listPageInfoModel;
    }

    public void setListPageInfoModel(StockListBean listPageInfoModel) {
        this.listPageInfoModel = listPageInfoModel;
    }

    public String getPriceCount() {
        return priceCount;
    }

    public void setPriceCount(String priceCount) {
        this.priceCount = priceCount;
    }

    public String getStockCountNum() {
        return stockCountNum;
    }

    public void setStockCountNum(String stockCountNum) {
        this.stockCountNum = stockCountNum;
    }
}
