/*
 * The account returned after login: user id, access and refresh tokens, phone, store name, main
 * account id, avatar, an int account type and the stores it may switch to. Strings start empty and
 * the store list starts as an empty ArrayList. The tokens here are separate from the copies
 * TokenUtil keeps; nothing in this class saves them there.
 */
package com.sytelor.business.ui.user.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBean implements Serializable {

    private String id = "";
    private String accessToken = "";
    private String refreshToken = "";
    private String phone = "";
    private String storeName = "";
    private String mainAccountId = "";
    private String avatar = "";
    private int accountType = 0;
    private List<ChooseStoreBean> stores = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMainAccountId() {
        return mainAccountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAccountType() {
        return accountType;
    }

    public List<ChooseStoreBean> getStores() {
        return stores;
    }
}
