/*
 * Holds one goods line for stock in or out, with two counters. num keeps the stock figure passed
 * in through setNum or setStockNum. stockNum is the selected quantity, which starts at 1 and is
 * stepped by reduce and add. getPriceCount derives the line total from supplyPrice and stockNum
 * rather than returning the stored priceCount, so the total follows every change in quantity.
 */
package com.sytelor.business.ui.home.bean;

public class StockGoodsBean {

    /**
     * Stock figure; the stock adapter shows it on its stock line.
     */
    private int num = 1;
    private String barCode = "";
    private String classificationId = "";
    private String id = "";
    private String marketPrice = "";
    private String memberPrice = "";
    private String name = "";
    private String otherPriceKey = "";
    private String otherPriceValue = "";
    private String photos = "";
    /**
     * Selected quantity; reduce and add change it by one with no lower or upper bound, so repeated
     * reduce goes to 0 and below.
     */
    private Integer stockNum = 1;
    private Double supplyPrice = 0D;
    private Double priceCount = 0D;

    public void reduce() {
        stockNum--;
    }

    public void add() {
        stockNum++;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        // Reassigning the stock figure restarts the selection at 1.
        stockNum = 1;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherPriceKey() {
        return otherPriceKey;
    }

    public void setOtherPriceKey(String otherPriceKey) {
        this.otherPriceKey = otherPriceKey;
    }

    public String getOtherPriceValue() {
        return otherPriceValue;
    }

    public void setOtherPriceValue(String otherPriceValue) {
        this.otherPriceValue = otherPriceValue;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    // The incoming value is stored in num; stockNum stays the selected quantity
    public void setStockNum(Integer stockNum) {
        // Unboxes the argument, so null throws NullPointerException.
        num = stockNum;
    }

    public Double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(Double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public Double getPriceCount() {
        // Example: supplyPrice 2.5 and stockNum 3 give 7.5; a null supplyPrice makes this throw on
        // unboxing.
        return supplyPrice*stockNum;
    }

    public void setPriceCount(Double priceCount) {
        // Only toString reads the stored value; the getter ignores it.
        this.priceCount = priceCount;
    }

    @Override
    public String toString() {
        // Prints the stored priceCount, which can differ from getPriceCount.
        return "StockGoodsBean{" +
                "num=" + num +
                ", barCode='" + barCode + '\'' +
                ", classificationId='" + classificationId + '\'' +
                ", id='" + id + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", name='" + name + '\'' +
                ", otherPriceKey='" + otherPriceKey + '\'' +
                ", otherPriceValue='" + otherPriceValue + '\'' +
                ", photos='" + photos + '\'' +
                ", stockNum='" + stockNum + '\'' +
                ", supplyPrice=" + supplyPrice +
                ", priceCount=" + priceCount +
                '}';
    }
}
