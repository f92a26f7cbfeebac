/*
 * Checks StringUtil's comma splitting of picture-path lists and its mobile-number check against
 * fixed sample inputs.
 */
package com.sytelor.business.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class StringUtilTest {

    @Test
    public void splitStringSplitsAPictureListOnCommas() {
        assertEquals(Arrays.asList("/a.png", "/b.png"), StringUtil.splitString("/a.png,/b.png", ","));
        // Empty and null input both give an empty list rather than null or an exception.
        assertTrue(StringUtil.splitString("", ",").isEmpty());
        assertTrue(StringUtil.splitString(null, ",").isEmpty());
    }

    @Test
    public void isMobileNOAcceptsOnlyElevenDigitNumbersOfKnownPrefixes() {
        assertTrue(StringUtil.isMobileNO("13800000000"));
        // This case has eleven digits like the accepted one, so it fails only on its prefix; the
        // next case has ten digits and fails on length.
        assertFalse(StringUtil.isMobileNO("15400000000"));
        assertFalse(StringUtil.isMobileNO("1380000000"));
        assertFalse(StringUtil.isMobileNO(""));
    }
}
