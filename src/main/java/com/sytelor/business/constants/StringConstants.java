/*
 * Key strings, such as user and store ids, plus a fixed client type value.
 */
package com.sytelor.business.constants;

public class StringConstants {
    public static final String USER_ID = "user_id";
    public static final String PHONE = "phone";
    public static final String AVATAR = "avatar";
    public static final String MAIN_ACCOUNT_ID = "main_account_id";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String STORE_ID = "store_id";
    public static final String STORE_NAME = "store_name";

    /**
     * Holds the same value, first_start, as AppConstants.FIRST_START, so both name one key.
     */
    public final static String FIRST_START = "first_start";

    public final static String CLIENT_TYPE = "android";
}
