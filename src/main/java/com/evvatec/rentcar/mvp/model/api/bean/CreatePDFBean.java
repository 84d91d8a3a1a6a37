/*
 * Holds one contract path String, which is null until set and is returned unchanged with no
 * checks.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CreatePDFBean {

    private String contract_path;

    public String getContract_path() {
        return contract_path;
    }

    public void setContract_path(String contract_path) {
        this.contract_path = contract_path;
    }
}
