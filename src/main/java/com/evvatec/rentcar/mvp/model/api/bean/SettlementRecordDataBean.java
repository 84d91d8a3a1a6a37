/*
 * Pairs a price held as text with a list of SettlementRecordBean entries. The price is not summed
 * from the list here.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class SettlementRecordDataBean {

    private String price;
    private List<SettlementRecordBean> list;

    public String getPrice() {
        return price;
    }

    public List<SettlementRecordBean> getList() {
        return list;
    }
}
