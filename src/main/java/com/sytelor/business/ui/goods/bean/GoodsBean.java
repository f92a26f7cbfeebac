/*
 * One goods row: id, photos, name and four price strings, plus one more price given as a key and a
 * value. Fields start empty and have getters only; the prices are held as text, not numbers.
 */
package com.sytelor.business.ui.goods.bean;

public class GoodsBean {

    private String id = "";
    private String photos = "";
    private String name = "";
    private String memberPrice = "";
    private String marketPrice = "";
    private String otherPriceKey = "";
    private String otherPriceValue = "";
    private String supplyPrice = "";

    public String getId() {
        return id;
    }

    public String getPhotos() {
        return photos;
    }

    public String getName() {
        return name;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getOtherPriceKey() {
        return otherPriceKey;
    }

    public String getOtherPriceValue() {
        return otherPriceValue;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }
}
