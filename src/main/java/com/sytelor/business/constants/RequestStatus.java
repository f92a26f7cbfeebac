/*
 * Status codes: HTTP-style 200, 401 and 500, plus 1001 and 1002, named ACCESS_LOSE and
 * REFRESH_LOSE.
 */
package com.sytelor.business.constants;

public class RequestStatus {
    public static final int SUCCESS = 200;
    public static final int NO_ROOT = 401;
    public static final int ABNORMAL = 500;
    public static final int ACCESS_LOSE = 1001;
    public static final int REFRESH_LOSE = 1002;
}
