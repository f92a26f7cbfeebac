/*
 * Static string helpers for rounding decimals, splitting on commas, checking array membership and
 * validating a mobile number pattern.
 */
package com.sytelor.business.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil {
    /**
     * 保留一定位数的小数，四舍五入
     *
     * @param str   需要处理的字符串（数字）
     * @param count 保留的位数
     * @return 处理后的数据
     */
    public static String interceptString(String str, int count) {
        // Rounds half up with BigDecimal, so "2.345" with count 2 gives "2.35". Null or empty
        // input gives null, and non-numeric text throws NumberFormatException.
        if (str != null && !str.equals(""))
            return new BigDecimal(str).setScale(count, BigDecimal.ROUND_HALF_UP).toString();
        else
            return null;
    }


    /**
     * 保留一定位数的小数，四舍五入
     *
     * @param str   需要处理的字符串（数字）
     * @param count 保留的位数
     * @return 处理后的数据
     */
    public static Double interceptDouble(String str, int count) {
        if (str != null && !str.equals(""))
            return new BigDecimal(str).setScale(count, BigDecimal.ROUND_HALF_UP).doubleValue();
        else
            return null;
    }


    /**
     * 按逗号分割字符串
     *
     * @param str      需要分割的字符串
     * @param splitStr 未使用
     */
    public static List<String> splitString(String str, String splitStr) {
        if (str != null && !str.equals("")) {
            // Always splits on commas regardless of splitStr, and trailing empty pieces are
            // dropped, so "a,,b," gives [a, , b].
            String[] strArr = str.split(",");
            // The result is copied into an ArrayList so that callers can add or remove items.
            return new ArrayList<>(Arrays.asList(strArr));
        } else {
            return new ArrayList<>();
        }
    }


    public static boolean isArrayContains(String[] array, String value) {
        if (array == null || array.length == 0 || value == null || value.equals(""))
            return false;

        List<String> list = Arrays.asList(array);
        // Matching uses equals, so case and surrounding spaces must match exactly.
        return list.contains(value);
    }

    /**
     * 判断手机号码是否合理
     *
     */
    public static boolean isMobileNO(String mobiles) {
        // Empty input is rejected before the pattern is tried. A match needs exactly 11 digits, a
        // three-digit prefix plus eight, so "13812345678" passes and "15412345678" fails.
        if(TextUtils.isEmpty(mobiles)){
            return  false;
        }
        //号段前缀为13x、145/147/149、15x(除154)、18x、170/171/173/175/176/177/178，后接8位数字
        return mobiles.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$");
    }
}
