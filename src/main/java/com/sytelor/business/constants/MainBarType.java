/*
 * Int ids 1 to 4 that name the main bar tabs.
 */
package com.sytelor.business.constants;

public class MainBarType {
    public final static int HOME = 1;
    public final static int GOODS = 2;
    public final static int STOCK = 3;
    public final static int FINANCE = 4;
}
