/*
 * Holds one content string, returned as stored or null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CompanyCompactBean {

    private String content;

    public String getContent() {
        return content;
    }
}
