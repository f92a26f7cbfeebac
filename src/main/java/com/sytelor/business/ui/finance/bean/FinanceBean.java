/*
 * Three summary amounts, stock in, stock out and gross price, kept as strings and empty by
 * default.
 */
package com.sytelor.business.ui.finance.bean;

public class FinanceBean {

    private String inStock = "";
    private String outStock = "";
    private String grossPrice = "";

    public String getInStock() {
        return inStock;
    }

    public String getOutStock() {
        return outStock;
    }

    public String getGrossPrice() {
        return grossPrice;
    }
}
