/*
 * One stock row for a goods item: its id, photos, name, date, quantities and prices, all held as
 * text, so any sum or comparison must parse them first. Fields start as empty strings and have
 * only getters. It is Serializable, and StockFragment passes one to
 * StockDetailActivity.openActivity when its row is tapped.
 */
package com.sytelor.business.ui.stock.bean;

import java.io.Serializable;

public class StockBean implements Serializable {

    private String goodsId = "";
    private String photos = "";
    private String goodsName = "";
    private String createDate = "";
    private String stockNum = "";
    private String outStock = "";
    private String inStock = "";
    private String price = "";
    private String inPrice = "";
    private String outPrice = "";

    public String getGoodsId() {
        return goodsId;
    }

    public String getPhotos() {
        return photos;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getOutStock() {
        return outStock;
    }

    public String getInStock() {
        return inStock;
    }

    public String getPrice() {
        return price;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getOutPrice() {
        return outPrice;
    }
}
