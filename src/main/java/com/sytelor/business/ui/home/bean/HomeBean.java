/*
 * Holds five home-screen values, all as strings that start empty rather than null. The class has
 * getters only, so nothing outside it sets the fields except by reflection.
 */
package com.sytelor.business.ui.home.bean;

public class HomeBean {

    private String id = "";
    private String outStock = "";
    private String num = "";
    private String grossPrice = "";
    private String inStock = "";

    public String getId() {
        return id;
    }

    public String getOutStock() {
        return outStock;
    }

    public String getNum() {
        return num;
    }

    public String getGrossPrice() {
        return grossPrice;
    }

    public String getInStock() {
        return inStock;
    }
}
