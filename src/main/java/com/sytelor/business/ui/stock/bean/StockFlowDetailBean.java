/*
 * One goods line inside a StockFlowBean: quantity, price, name, photos and the unit text to show,
 * all strings that start empty and have only getters.
 */
package com.sytelor.business.ui.stock.bean;

public class StockFlowDetailBean {

    private String stockNum = "";
    private String price = "";
    private String goodsName = "";
    private String photos = "";
    private String unitDisPlay = "";

    public String getStockNum() {
        return stockNum;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPhotos() {
        return photos;
    }

    public String getUnitDisPlay() {
        return unitDisPlay;
    }
}
