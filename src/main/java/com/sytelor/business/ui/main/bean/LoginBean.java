/*
 * Holds a user's identity, profile, token and account-flag values as plain getter and setter
 * fields, each starting at an empty string, zero or false instead of null.
 */
package com.sytelor.business.ui.main.bean;

public class LoginBean {
    private String userId = "";
    private String memberName = "";
    private String memberMobile = "";
    private String userIcon = "";
    private String refreshToken = "";
    private String accessToken = "";
    /**
     * Boxed fields start at 0, but a setter can store null, and getters return whatever was set.
     */
    private Integer merchantType = 0;
    private String superiorMember = "";
    private Integer hlMember = 0;
    private String loginName = "";
    private boolean bindWeChat = false;
    private boolean hasPwd = false;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    /**
     * A value starting with "/" gets a fixed address prefix prepended and is stored back into the
     * field. Later calls return it unchanged because it no longer starts with "/". Null and other
     * values come back as set.
     */
    public String getUserIcon() {
        //相对路径的头像地址补全域名
        if (this.userIcon != null && this.userIcon.startsWith("/")) {
            this.userIcon = "https://www.merchant.example/api/v2/basic" + this.userIcon;
        }
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public String getSuperiorMember() {
        return superiorMember;
    }

    public void setSuperiorMember(String superiorMember) {
        this.superiorMember = superiorMember;
    }

    public Integer getHlMember() {
        return hlMember;
    }

    public void setHlMember(Integer hlMember) {
        this.hlMember = hlMember;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isBindWeChat() {
        return bindWeChat;
    }

    public void setBindWeChat(boolean bindWeChat) {
        this.bindWeChat = bindWeChat;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    /**
     * Lists every field from its stored value without calling getUserIcon. A relative icon path
     * therefore shows as set unless getUserIcon has already run.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "userId='" + userId + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberMobile='" + memberMobile + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", merchantType=" + merchantType +
                ", superiorMember='" + superiorMember + '\'' +
                ", hlMember=" + hlMember +
                ", loginName='" + loginName + '\'' +
                ", bindWeChat=" + bindWeChat +
                ", hasPwd=" + hasPwd +
                '}';
    }
}
