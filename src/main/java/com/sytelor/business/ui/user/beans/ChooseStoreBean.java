/*
 * One store the logged-in account can work in, as listed by UserBean.getStores: store name and id,
 * main account id and an int account type starting at 0.
 */
package com.sytelor.business.ui.user.beans;

import java.io.Serializable;

public class ChooseStoreBean implements Serializable {

    private String storeName = "";
    private String mainAccountId = "";
    private String storeId = "";
    private int accountType = 0;

    public String getStoreName() {
        return storeName;
    }

    public String getMainAccountId() {
        return mainAccountId;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getAccountType() {
        return accountType;
    }
}
