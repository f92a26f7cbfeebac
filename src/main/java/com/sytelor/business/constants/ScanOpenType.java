/*
 * Int modes 0 to 4 for opening the scanner: default, single or multiple stock-in, and single or
 * multiple stock-out.
 */
package com.sytelor.business.constants;

public class ScanOpenType {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_WAREHOUSING = 1;
    public static final int TYPE_OUT_STOCK = 2;
    public static final int TYPE_MORE_WAREHOUSING = 3;
    public static final int TYPE_MORE_OUT_STOCK = 4;
}
