/*
 * Read-only bank card record filled only by parsing. bank_num and bank_code are strings, so
 * leading zeros survive, and Serializable lets a card go into an Intent or Bundle.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {

    private String bank_name;
    private String address;
    private String bank_num;
    private String bank_code;
    private int id;

    public String getBank_name() {
        return bank_name;
    }

    public String getAddress() {
        return address;
    }

    public String getBank_num() {
        return bank_num;
    }

    public String getBank_code() {
        return bank_code;
    }

    public int getId() {
        return id;
    }
}
