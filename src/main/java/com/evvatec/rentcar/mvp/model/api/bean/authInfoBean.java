/*
 * Holds a single authInfo string, readable only through its getter.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class authInfoBean {

    private String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }
}
