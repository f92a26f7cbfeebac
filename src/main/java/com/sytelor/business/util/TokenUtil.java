/*
 * Access and refresh tokens sit under two separate keys, and each getter turns a missing value
 * into an empty string. clearToken writes empty strings rather than removing the keys, and
 * SettingActivity calls it when logout succeeds.
 */
package com.sytelor.business.util;

/**
 * The login tokens, kept through SharedUtil. An unset token reads as "".
 */
public class TokenUtil {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";

    public static String getAccessToken() {
        String token = SharedUtil.getString(ACCESS_TOKEN);
        return token == null ? "" : token;
    }

    public static String getRefreshToken() {
        String token = SharedUtil.getString(REFRESH_TOKEN);
        return token == null ? "" : token;
    }

    public static void saveToken(String token) {
        SharedUtil.writeString(ACCESS_TOKEN, token);
    }

    public static void saveRefreshToken(String token) {
        SharedUtil.writeString(REFRESH_TOKEN, token);
    }

    public static void clearToken() {
        // Both keys are overwritten, so after this either getter returns an empty string.
        saveToken("");
        saveRefreshToken("");
    }
}
