/*
 * Holds one role: its id, name, code and remark, plus the sub-accounts assigned to it. Each field
 * starts empty rather than null.
 */
package com.sytelor.business.ui.manage.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperatorManagementBean implements Serializable {

    private String id = "";
    private String roleName = "";
    private String remark = "";
    private String roleCode = "";
    /**
     * Starts as an empty list, so callers can loop over it without a null check unless a null
     * value is written in.
     */
    private List<OperatorBean> subAccounts = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public List<OperatorBean> getSubAccounts() {
        return subAccounts;
    }
}
