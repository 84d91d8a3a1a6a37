/*
 * Serializable nickname and id pair; id is a String here, unlike the int id in CompanyBean.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class EmployeeBean implements Serializable {

    private String nickname;
    private String id;

    public String getNickname() {
        return nickname;
    }

    public String getId() {
        return id;
    }
}
