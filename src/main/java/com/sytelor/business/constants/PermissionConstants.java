/*
 * Permission key strings; the stock ones use hyphens in their values, STOCK-IN and STOCK-OUT, not
 * the underscores of their names.
 */
package com.sytelor.business.constants;

public class PermissionConstants {
    public final static String GOODS = "GOODS";
    public final static String INVENTORY = "INVENTORY";
    public final static String FUNDS = "FUNDS";
    public final static String STOCK_IN = "STOCK-IN";
    public final static String STOCK_OUT = "STOCK-OUT";
}
