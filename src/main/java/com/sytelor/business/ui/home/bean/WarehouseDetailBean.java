/*
 * Holds a warehouse's details and remarks for display. The strings start empty and the default
 * flag starts at 0, and the class has getters only.
 */
package com.sytelor.business.ui.home.bean;

public class WarehouseDetailBean {

    private String name = "";
    private String number = "";
    private String address = "";
    private String userName = "";
    private String telephone = "";
    private String remarks = "";
    /**
     * This is a primitive int, so unlike WarehouseBean's Integer it reads 0 rather than null when
     * unset.
     */
    private int defaultType = 0;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getDefaultType() {
        return defaultType;
    }
}
