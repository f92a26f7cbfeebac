/*
 * Holds one sub-account's id and phone; each stays an empty string unless a value is filled in.
 */
package com.sytelor.business.ui.manage.bean;

import java.io.Serializable;

public class OperatorBean implements Serializable {

    private String id = "";
    private String phone = "";

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
