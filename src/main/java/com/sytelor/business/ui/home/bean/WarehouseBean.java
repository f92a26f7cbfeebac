/*
 * Holds one warehouse's id, name, number, address, contact name and phone, all as strings that
 * start empty.
 */
package com.sytelor.business.ui.home.bean;

public class WarehouseBean {

    /**
     * Unlike the other fields, this has no default and may be null; unboxing it to int would then
     * throw.
     */
    private Integer defaultType;
    private String id = "";
    private String name = "";
    private String number = "";
    private String address = "";
    private String userName = "";
    private String telephone = "";

    public Integer getDefaultType() {
        return defaultType;
    }

    public String getId() {
        return id;
    }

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
}
