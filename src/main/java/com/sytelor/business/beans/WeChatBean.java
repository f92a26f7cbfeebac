/*
 * Read-only payment data: a payType int, tn and an order number, and the signed fields appid
 * through sign, all kept as strings. Every field has a getter and none has a setter; strings
 * default to "" and payType to 0, so an unset field never reads as null.
 */
package com.sytelor.business.beans;

public class WeChatBean {

    private int payType = 0;
    private String tn = "";
    private String orderNo = "";
    private String appid = "";
    private String partnerid = "";
    private String prepayid = "";
    private String packageValue = "";
    private String noncestr = "";
    private String timestamp = "";
    private String sign = "";

    public int getPayType() {
        return payType;
    }

    public String getTn() {
        return tn;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
