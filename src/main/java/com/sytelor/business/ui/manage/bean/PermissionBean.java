/*
 * Holds one permission's id, name and code, plus an open flag that callers can change.
 */
package com.sytelor.business.ui.manage.bean;

public class PermissionBean {

    private String id = "";
    private String name = "";
    private String code = "";
    /**
     * False until setOpen is called or a value is filled in.
     */
    private boolean open = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * The only setter, so the open flag is the only value that can change after the bean is
     * filled.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
