/*
 * Collects the registration form: avatar, phone, code, password and store name. It has only
 * setters, and any field not set stays an empty string.
 */
package com.sytelor.business.ui.user.beans;

public class RegisterBean {

    private String avatar = "";
    private String phone = "";
    private String code = "";
    private String pwd = "";
    private String storeName = "";

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
