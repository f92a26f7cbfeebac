/*
 * Full absolute web page URLs for the user agreement, privacy policy, invitation download page and
 * life circle site, unlike the relative API paths in UrlConstants.
 */
package com.sytelor.business.constants;

public class HtmlUrlConstants {
    // 用户协议
    public static final String USER_AGREEMENT = "https://vendor.example/procotol/yonghuxieyi.html";
    //隐私协议
    public static final String PERSONAL_INFORMATION = "https://vendor.example/procotol/yinsizhengce.html";
    //邀请用户
    public static final String INVITED_URL = "https://vendor.example/app-download/index.html";
    //生活圈
    public static final String SHOP_URL="https://life.vendor.example/life-circle/";


}
