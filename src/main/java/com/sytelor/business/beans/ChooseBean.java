package com.sytelor.business.beans;

public class ChooseBean {

    private String name = "";
    private boolean checked = false;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
