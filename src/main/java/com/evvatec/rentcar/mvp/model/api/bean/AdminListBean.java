/*
 * One staff row whose fields, including the numeric-looking commission values and status, are all
 * kept as strings exactly as received, so any arithmetic must parse them first. Serializable lets
 * a row be passed in an Intent or Bundle.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class AdminListBean implements Serializable {

    private String head;
    private String realname;
    private String mobile;
    private String commission_money;
    private String commission_num;
    private String status;
    private String user_id;

    public String getHead() {
        return head;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public String getCommission_num() {
        return commission_num;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }
}
